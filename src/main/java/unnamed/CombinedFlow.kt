/*
 * Collects according to mode: mode 0 treats flows as one flow and passes a shared boolean flag,
 * while other modes treat flows as an array paired with a two-, three- or four-argument transform.
 */
package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.`FlowKt__ZipKt$combine$$inlined$combineUnsafe$FlowKt__ZipKt$1$2`
import kotlinx.coroutines.flow.`FlowKt__ZipKt$combine$$inlined$combineUnsafe$FlowKt__ZipKt$2$2`
import kotlinx.coroutines.flow.`FlowKt__ZipKt$combine$$inlined$combineUnsafe$FlowKt__ZipKt$3$2`
import kotlinx.coroutines.flow.internal.b

class CombinedFlow(val flows: Any, val transform: ZipTransform, val mode: Int) : ValueFlow<Any?> {
    /**
     * The casts follow mode alone, so a flows or transform object of the wrong type for the chosen
     * mode fails with ClassCastException when collect runs.
     */
    override suspend fun collect(collector: ValueCollector<Any?>) {
        when (mode) {
            0 -> {
                // A fresh flag is made for each collect call, so every collection starts from its
                // own false value.
                val state = Ref.BooleanRef()
                (flows as ValueFlow<Any?>).collect(
                    kotlinx.coroutines.flow.i(state, collector, transform as Function2<*, *, *>)
                )
            }
            1 -> { b.a(
                collector,
                flows as Array<ValueFlow<Any?>>,
                `FlowKt__ZipKt$combine$$inlined$combineUnsafe$FlowKt__ZipKt$1$2`(null, transform as CombineTransform2)
            )
            }
            2 -> {
                b.a(collector, flows as Array<ValueFlow<Any?>>, `FlowKt__ZipKt$combine$$inlined$combineUnsafe$FlowKt__ZipKt$2$2`(
                    null, transform as CombineTransform3
                ))
            }
            else -> {
                // Any mode other than 0, 1 or 2, negatives included, lands here and needs a
                // four-argument transform.
                b.a(
                    collector,
                    flows as Array<ValueFlow<Any?>>,
                    `FlowKt__ZipKt$combine$$inlined$combineUnsafe$FlowKt__ZipKt$3$2`(
                    null, transform as CombineTransform4
                ))
            }
        }
    }
}
