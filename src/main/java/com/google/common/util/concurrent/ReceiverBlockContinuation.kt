/*
 * The receiver variant of the block continuation. It passes the stored receiver as the first
 * argument and this continuation as the second. It uses the same 0, 1, 2 label progression, so the
 * block starts once and one resumption yields the final result.
 */
package com.google.common.util.concurrent

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Runs the block with its receiver once as the body of a coroutine; on resumption returns the result it was resumed with.
@Suppress("UNCHECKED_CAST")
class ReceiverBlockContinuation(
    outerCompletion: Continuation<Any?>,
    outerContext: CoroutineContext?,
    completion: Continuation<Any?>?,
    context: CoroutineContext?,
    val block: Function2<Any?, Continuation<Any?>, Any?>,
    val receiver: Any?
) : ContinuationImpl(completion, context) {
    val outerCompletion: Continuation<Any?> = outerCompletion
    val outerContext: CoroutineContext? = outerContext
    private var label = 0

    /**
     * Both branches call getOrThrow first. A failed Result is rethrown before the block starts,
     * and on resumption the passed exception or value becomes the outcome.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (label) {
            0 -> {
                this.label = 1
                result.getOrThrow()
                return block.invoke(receiver, this)
            }
            1 -> {
                this.label = 2
                // A third call reaches the else branch and throws IllegalStateException.
                return result.getOrThrow()
            }
            else -> throw IllegalStateException("This coroutine had already completed".toString())
        }
    }
}
