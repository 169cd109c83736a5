/*
 * Serializer for kotlin.UShort built on an inline descriptor over the short serializer. The value
 * travels as its raw 16-bit short and is wrapped or unwrapped as UnsignedShort.
 */
package unnamed;

public final class UnsignedShortSerializer implements ValueSerializer {
    public static final UnsignedShortSerializer INSTANCE = new UnsignedShortSerializer();
    public static final InlineTypeDescriptor descriptor;

    static {
        descriptor = InlineDescriptors.create(ShortValueSerializer.INSTANCE, "kotlin.UShort");
    }

    @Override
    public final Object deserialize(ValueDecoder decoder) {
        short value = decoder.decodeInlineValue(descriptor).decodeShortValue();
        return new UnsignedShort(value);
    }

    @Override
    public final TypeDescriptor getDescriptor() {
        return descriptor;
    }

    /**
     * obj must be an UnsignedShort, or the cast throws ClassCastException.
     */
    @Override
    public final void serialize(ValueEncoder encoder, Object obj) {
        short value = ((UnsignedShort) obj).data;
        encoder.encodeInlineValue(descriptor).encodeShortValue(value);
    }
}
