/*
 * Ends a scoped coroutine when its time limit expires, implementing Runnable so the timeout can
 * run as a plain task. Run calls kotlinx.coroutines.a.f on the context, then cancels this
 * coroutine with a TimeoutCancellationException that names the coroutine if it has a name.
 * describeState appends the limit to the inherited description.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.TimeoutCancellationException

/**
 * Scoped coroutine that, when run, cancels itself with a [TimeoutCancellationException],
 * naming the coroutine in the message when it carries a [CoroutineName].
 */
class TimeoutCoroutine(
    @JvmField val timeMillis: Long,
    uCont: ContinuationImpl
) : ScopeCoroutine<Any?>(uCont, uCont.context), Runnable {
    override fun run() {
        kotlinx.coroutines.a.f(context)
        val coroutineName = context[CoroutineName.Key]?.name
        // With name fetch and 500 ms the message reads Coroutine "fetch" timed out waiting for 500
        // ms, because the first letter is lowercased after the prefix.
        val timeoutMessage = if(coroutineName != null) {
            "Coroutine \"$coroutineName\" " + "Timed out waiting for $timeMillis ms".replaceFirstChar { it.lowercaseChar() }
        } else {
            "Timed out waiting for $timeMillis ms"
        }
        cancelCoroutine(TimeoutCancellationException(timeoutMessage, this))
    }

    override fun describeState(): String {
        val super_str = super.describeState()
        // For a limit of 500 ms this appends (timeMillis=500) to the inherited state text.
        return StringBuilder(super_str).append("(timeMillis=").append(timeMillis).append(')').toString()
    }
}
