/*
 * Acts as the neutral element of a modifier chain: then returns the other modifier unchanged,
 * foldIn returns the initial value without calling the operation, and all is vacuously true.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class EmptyModifier implements UiModifier {

    public static final EmptyModifier EMPTY = new EmptyModifier();

    @Override
    public final boolean all(Function1 predicate) {
        return true;
    }

    @Override
    public final Object foldIn(Object initial, Function2 operation) {
        return initial;
    }

    @Override
    public final String toString() {
        return "Modifier";
    }

    @Override
    public final UiModifier then(UiModifier other) {
        return other;
    }
}
