/*
 * Wraps a one-argument function as a LiveData Observer that passes every changed value to it.
 * Equality and hash code follow the wrapped function, so two wrappers around the same function
 * count as the same observer when observers are compared.
 */
package com.valrilor.autolist.vdp.refresh

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter
internal class PriceAnalysisObserver(private val function: Function1<Any?, Unit>) : Observer<Any?>, FunctionAdapter {

    override fun onChanged(value: Any?) {
        function(value)
    }

    override fun equals(other: Any?): Boolean {
        if (other !is Observer<*> || other !is FunctionAdapter) return false
        return functionDelegate == other.functionDelegate
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }
}
