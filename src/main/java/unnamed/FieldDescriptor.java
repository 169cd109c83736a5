/*
 * Holds a field's kind, a mutable cursor starting at 0, and a set of traits. Calling getClass() on
 * both arguments throws NullPointerException for null, and toString renders the kind and traits
 * after an "SdkFieldDescriptor." prefix.
 */
package unnamed;

import java.util.Set;

import kotlin.collections.CollectionsKt;

public class FieldDescriptor {
    public final FieldKind type;
    public int cursor;
    public final Set traits;

    public FieldDescriptor(FieldKind type, Set traits) {
        type.getClass();
        traits.getClass();
        this.type = type;
        this.cursor = 0;
        this.traits = traits;
    }

    @Override
    public final String toString() {
        return Encoders.appendClosing(new StringBuilder("SdkFieldDescriptor.").append(type).append("(traits="), CollectionsKt.K((Iterable) traits, ",", null, null, null, 62), ')');
    }
}
