/*
 * Serializes kotlin.Short values by passing them straight to the encoder's and decoder's short
 * methods.
 */
package unnamed;

public final class ShortSerializer implements KSerializer {
    public static final PrimitiveDescriptor SHORT_DESCRIPTOR;
    public static final ShortSerializer INSTANCE;

    public final ElementDescriptor getDescriptor() {
        return SHORT_DESCRIPTOR;
    }

    public final Object deserialize(Decoder decoder) {
        return Short.valueOf(decoder.decodeShort());
    }

    public final void serialize(Encoder encoder, Object obj) {
        // Any Number is accepted and narrowed with shortValue, so 70000 is written as 4464.
        encoder.encodeShort(((Number) obj).shortValue());
    }

    static {
        INSTANCE = new ShortSerializer();
        SHORT_DESCRIPTOR = new PrimitiveDescriptor("kotlin.Short", PrimitiveKind.SHORT);
    }
}
