/*
 * Operation whose execute reads its first argument as a Function1 and calls it with its second
 * argument cast to Event2.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class InvokeCallbackOp extends BaseOperation {
    /**
     * Shared instance built with intCount 0, objectCount 2 and slotCount 1.
     */
    public static final InvokeCallbackOp INSTANCE = new InvokeCallbackOp(0, 2, 1);

    @Override
    public final void execute(OperationContext operationContext, Scope scope, Session session, Environment environment, Callback2 callback) {
        // If argument 0 is not a Function1, or argument 1 is not an Event2, the call fails with
        // ClassCastException.
        Object argument = operationContext.getArgument(0);
        ((Function1) argument).invoke((Event2) operationContext.getArgument(1));
    }

    public InvokeCallbackOp(int intCount, int objectCount, int slotCount) {
        super(intCount, objectCount, slotCount);
    }
}
