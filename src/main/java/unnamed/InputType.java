/*
 * Value type over an int code, with equality and hash by code. Code 1 prints as Touch and code 2
 * as Keyboard.
 */
package unnamed;

public final class InputType
{
    public final int code;
    
    public InputType(final int code) {
        this.code = code;
    }
    
    @Override
    public final boolean equals(final Object value) {
        if (value instanceof InputType) {
            final int otherCode = ((InputType)value).code;
            if (this.code == otherCode) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public final int hashCode() {
        return Integer.hashCode(this.code);
    }
    
    @Override
    public final String toString() {
        final int code = this.code;
        // Any other code prints as Error, for example 0 or 3.
        String s = "Error";
        if (code == 1) {
            s = "Touch";
        }
        else if (code == 2) {
            s = "Keyboard";
        }
        return s;
    }
}
