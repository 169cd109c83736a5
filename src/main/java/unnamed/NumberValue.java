/*
 * Wraps a number kept as its text, under type tag 9.
 */
package unnamed;

public final class NumberValue extends TypedValue {
    public final String value;

    public NumberValue(String str) {
        super(9);
        this.value = str;
    }

    /**
     * Compares the text exactly, so "1.0" and "1" are unequal; hashCode uses the same string,
     * which keeps the two consistent.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof NumberValue) && this.value.equals(((NumberValue) obj).value);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public final String toString() {
        return Encoders.appendClosing(new StringBuilder("Number(value="), this.value, ')');
    }
}
