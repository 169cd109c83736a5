/*
 * produceFlow creates a FlowResult, builds a coroutine from the given function with that result
 * passed as both the second and third arguments, and stores it as the result's nextStep.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public class ProducerHelper {
    public ProducerHelper() {
    }

    public static FlowResult produceFlow(Function2 function2) {
        FlowResult result = new FlowResult(0);
        result.nextStep = CoroutineIntrinsics.createCoroutine(function2, result, result);
        return result;
    }

    public ProducerHelper(int i) {
    }
}
