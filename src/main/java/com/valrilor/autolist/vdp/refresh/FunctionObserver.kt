package com.valrilor.autolist.vdp.refresh

import androidx.lifecycle.o0_2
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.j_2

internal class FunctionObserver(private val function: Function1<Any?, Unit>) :
    o0_2<Any?>, j_2 {
    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    /**
     * Equality and hash follow the wrapped function, so two wrappers around one function count as
     * the same observer.
     */
    override fun equals(other: Any?): Boolean {
        if (other is o0_2<*> && other is j_2) {
            return this.functionDelegate == other.functionDelegate
        }
        return false
    }

    override fun hashCode(): Int = functionDelegate.hashCode()

    override val functionDelegate: mk.f
        get() = function
}
