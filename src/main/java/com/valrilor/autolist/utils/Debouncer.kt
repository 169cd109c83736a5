/*
 * Builds a callback that runs action and debounceAction on its first call, then ignores further
 * calls until delayMillis after debounceAction returns.
 */
package com.valrilor.autolist.utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object Debouncer {
    fun <T> debounce(
        delayMillis: Long = 1000L,
        scope: CoroutineScope,
        action: (() -> Unit)? = null,
        debounceAction: ((T) -> Unit),
    ): (T) -> Unit {
        // Every call to the returned callback shares this job; clearing it reopens the gate.
        var debounceJob: Job? = null

        return { param: T ->
            if (debounceJob == null) {
                action?.invoke()
                debounceJob =
                    scope.launch {
                        debounceAction(param)
                        delay(delayMillis)
                        debounceJob = null
                    }
            }
        }
    }
}
