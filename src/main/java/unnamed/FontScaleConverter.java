/*
 * Converts font sizes between two parallel lookup tables, one of sp values and one of dp values.
 * Each direction passes the input and both tables to Interpolation.interpolate, with the tables
 * swapped for the reverse direction. Equality, hashing and text form use the array contents, not
 * their identities.
 */
package unnamed;

import java.util.Arrays;

public final class FontScaleConverter implements FontScaleSource {
    public final float[] fromSpValues;
    public final float[] toDpValues;

    public FontScaleConverter(float[] fromSpValues, float[] toDpValues) {
        // The tables must have equal, nonzero length. For example, lengths 3 and 4, or two empty
        // arrays, are rejected before any field is set.
        if (fromSpValues.length != toDpValues.length || fromSpValues.length == 0) {
            CoroutineErrors.fail("Array lengths must match and be nonzero");
            throw null;
        }
        // The arrays are stored as given, so later writes by the caller change conversions,
        // equality and the hash.
        this.fromSpValues = fromSpValues;
        this.toDpValues = toDpValues;
    }

    @Override
    public final float convertToDp(float f) {
        return Interpolation.interpolate(f, this.fromSpValues, this.toDpValues);
    }

    @Override
    public final float convertToSp(float f) {
        // Same interpolation with the table roles reversed: the dp input is located in toDpValues
        // and mapped onto fromSpValues.
        return Interpolation.interpolate(f, this.toDpValues, this.fromSpValues);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj != null && (obj instanceof FontScaleConverter)) {
                FontScaleConverter fontScaleConverter = (FontScaleConverter) obj;
                if (Arrays.equals(this.fromSpValues, fontScaleConverter.fromSpValues) && Arrays.equals(this.toDpValues, fontScaleConverter.toDpValues)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Computes 31 * hash(fromSpValues) + hash(toDpValues) from contents, which keeps it
        // consistent with the Arrays.equals checks in equals.
        return Arrays.hashCode(this.toDpValues) + (Arrays.hashCode(this.fromSpValues) * 31);
    }

    @Override
    public final String toString() {
        String fromText = Arrays.toString(this.fromSpValues);
        fromText.getClass();
        String toText = Arrays.toString(this.toDpValues);
        toText.getClass();
        return "FontScaleConverter{fromSpValues=" + fromText + ", toDpValues=" + toText + "}";
    }
}
