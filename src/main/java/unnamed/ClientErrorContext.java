/*
 * Value object holding a key string and a message made by prefixing that string. Equality and
 * hashing use only value, which stays consistent because message is derived from value.
 */
package unnamed;

public final class ClientErrorContext {
    public final String value;
    public final String message;

    /**
     * _value must not be null, because String.concat throws on a null argument.
     */
    public ClientErrorContext(String _value) {
        this.value = _value;
        this.message = "Early retry termination: ".concat(_value);
    }

    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || o.getClass() != ClientErrorContext.class) return false;

        var that = (ClientErrorContext) o;
        if (!this.value.equals(that.value)) return false;

        return true;
    }

    public final int hashCode() {
        return(this.value.hashCode() - 1056431119);
    }

    public final String toString() {

        return(MiscHelpers.appendTwo(
                new StringBuilder("ClientErrorContext(key='Early retry termination', value='"),
                this.value, "')"));
    }
}
