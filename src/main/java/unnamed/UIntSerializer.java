/*
 * Serializer that stores a UIntValue as an inline value over the int serializer, under a
 * descriptor named kotlin.UInt. The stored int bits are written and read back unchanged.
 */
package unnamed;

public final class UIntSerializer implements ValueSerializer {
    public static final UIntSerializer INSTANCE = new UIntSerializer();
    public static final InlineDescriptor UINT_DESCRIPTOR;

    static {
        UINT_DESCRIPTOR = InlineClassDescriptors.create(IntValueSerializer.INSTANCE, "kotlin.UInt");
    }

    @Override
    public final Object deserialize(ValueDecoder decoder) {
        // The inline decoder must match the descriptor used by serialize, so the same
        // UINT_DESCRIPTOR is used on both paths.
        int value = decoder.decodeInline(UINT_DESCRIPTOR).decodeInt();
        return new UIntValue(value);
    }

    @Override
    public final ElementDescriptor getDescriptor() {
        return UINT_DESCRIPTOR;
    }

    @Override
    public final void serialize(ValueEncoder encoder, Object obj) {
        // Writes the raw 32 bits, so deserialize rebuilds an equal UIntValue from the same int.
        int value = ((UIntValue) obj).value;
        encoder.encodeInline(UINT_DESCRIPTOR).encodeInt(value);
    }
}
