/*
 * Wraps a name string as a key whose equality and hash depend only on that string. Construction is
 * refused when StringsKt.J returns true for the name.
 */
package unnamed;

import kotlin.text.StringsKt;

public final class AttributeKey {
    public final String value;

    public AttributeKey(String value) {
        this.value = value;
        // value is assigned before this check. If fail returns, throw null raises
        // NullPointerException, so the constructor still ends abruptly and no key is returned.
        if (StringsKt.J(value)) {
            CoroutineErrors.fail("AttributeKey name must not be blank");
            throw null;
        }
    }

    @Override
    public final boolean equals(Object other) {
        return this == other || ((other instanceof AttributeKey) && this.value.equals(((AttributeKey) other).value));
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public final String toString() {
        return Encoders.appendString(new StringBuilder("AttributeKey("), this.value, ')');
    }
}
