/*
 * Serializer for Float values: decoding reads a float and boxes it, while encoding accepts any
 * Number and writes its floatValue, so a Double passed in is narrowed. One shared instance and
 * descriptor are kept.
 */
package unnamed;

public final class FloatSerializer implements ValueSerializer {
    public static final FloatSerializer INSTANCE = new FloatSerializer();
    public static final PrimitiveDescriptor FLOAT_DESCRIPTOR = new PrimitiveDescriptor("kotlin.Float", PrimitiveKinds.FLOAT);

    @Override
    public final Object deserialize(ValueDecoder decoder) {
        return Float.valueOf(decoder.decodeFloat());
    }

    @Override
    public final ElementDescriptor getDescriptor() {
        return FLOAT_DESCRIPTOR;
    }

    @Override
    public final void serialize(ValueEncoder encoder, Object obj) {
        encoder.encodeFloat(((Number) obj).floatValue());
    }
}
