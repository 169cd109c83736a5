package com.valrilor.autolist.vdp.refresh

import androidx.lifecycle.o0_2
import kotlin.jvm.internal.j_2

internal class SellerInfoObserver(private val function: Function1<Any?, Unit>) : o0_2<Any?>, j_2 {

    override fun onChanged(value: Any?) {
        function(value)
    }

    /**
     * Equality and hashCode depend only on the wrapped function. Two instances around the same
     * function are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is o0_2<*> || other !is j_2) return false
        return functionDelegate == other.functionDelegate
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }

    override fun getFunctionDelegate(): mk.f<*> {
        return function
    }
}
