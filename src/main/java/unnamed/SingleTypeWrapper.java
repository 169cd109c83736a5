/*
 * JSON array value that reads as a scalar only when it holds exactly one element: asBoolean, asInt
 * and asString all go through getSingle. Equality and hashing follow the element list, and
 * iteration walks that list directly.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public final class SingleTypeWrapper extends JsonValue implements Iterable {

    public final ArrayList elements = new ArrayList();

    public final boolean asBoolean() {
        return getSingle().asBoolean();
    }

    public final int asInt() {
        return getSingle().asInt();
    }

    public final boolean equals(Object obj) {
        return obj == this || ((obj instanceof SingleTypeWrapper) && ((SingleTypeWrapper) obj).elements.equals(this.elements));
    }

    public final String asString() {
        return getSingle().asString();
    }

    public final int hashCode() {
        return this.elements.hashCode();
    }

    public final JsonValue getSingle() {
        int size = this.elements.size();
        // Both empty and multi-element arrays fail here, with a message built from the actual
        // size.
        if (size != 1) {
            CoroutineErrors.fail(StringHelpers.withNumber(size, "Array must have size 1, but has size "));
            return (JsonValue) null;
        }
        return (JsonValue) this.elements.get(0);
    }

    public final Iterator iterator() {
        return this.elements.iterator();
    }
}
