package com.valrilor.autolist.views.surveyviews.welcome

import androidx.lifecycle.j0_2
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.d_2

private class ObserverFunctionAdapter(
    private val function: Function1<Any?, Unit>,
) : j0_2<Any?>, d_2{
    override val functionDelegate: Function<*> = function

    /**
     * Equality and hash depend only on the wrapped function, so two adapters around the same
     * function compare equal.
     */
    override fun equals(other: Any?): Boolean = other is j0_2<*>
            && other is d_2
            && functionDelegate == other.functionDelegate

    override fun hashCode(): Int = functionDelegate.hashCode()

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }
}
