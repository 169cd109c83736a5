/*
 * Adapts a Kotlin function to a lifecycle Observer, forwarding onChanged to it and basing equals
 * and hashCode on the wrapped function, so two wrappers of one function compare equal.
 */
package com.valrilor.autolist.fragments

import androidx.lifecycle.Observer

@Suppress("detekt:ALL")
private class FunctionObserver<T>(private val function: kotlin.jvm.functions.Function1<T?, Unit>) :
    Observer<T?>,
    kotlin.jvm.internal.FunctionAdapter {
    override fun onChanged(t: T?) {
        function.invoke(t)
    }

    override fun equals(other: Any?): Boolean =
        when {
            other !is Observer<*> -> false
            other !is kotlin.jvm.internal.FunctionAdapter -> false
            else -> this.functionDelegate == other.functionDelegate
        }

    override fun getFunctionDelegate(): kotlin.Function<*> = function

    override fun hashCode(): Int = functionDelegate.hashCode()
}
