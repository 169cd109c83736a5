/*
 * A zero-argument supplier that gets an EngineValue by calling invoke on the engine's b with an
 * IndexedFunction. Kind 0 passes 27 and every other kind passes 29; apart from that number the two
 * branches are identical.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class WrappedEngineProvider implements Function0 {
    public final int kind;
    public final aws.smithy.kotlin.runtime.http.engine.b engine;

    public WrappedEngineProvider(aws.smithy.kotlin.runtime.http.engine.b engine, int i) {
        this.kind = i;
        this.engine = engine;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        aws.smithy.kotlin.runtime.http.engine.b engine = this.engine;
        // the created value is wrapped unless it already is a wrapper
        switch (i) {
            case 0:
                EngineValue value = (EngineValue) engine.b.invoke(new IndexedFunction(27));
                // Checking first means a value that is already a WrappedEngineValue is returned as
                // it is rather than wrapped twice.
                return !(value instanceof WrappedEngineValue) ? new WrappedEngineValue(value) : value;
            default:
                EngineValue value2 = (EngineValue) engine.b.invoke(new IndexedFunction(29));
                return !(value2 instanceof WrappedEngineValue) ? new WrappedEngineValue(value2) : value2;
        }
    }
}
