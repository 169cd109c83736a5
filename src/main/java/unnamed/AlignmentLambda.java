package unnamed;

import kotlin.jvm.functions.Function2;

public final class AlignmentLambda extends FunctionAlignment {
    public AlignmentLambda(Function2 function2) {
        super(function2);
    }

    @Override
    public final float measure(float offset, NodeCoordinates density, NodeCoordinates position) {
        // Offset in the high 32 bits, half the source height in the low 32 bits.
        float half = (int) (density.getSize() & 0xffffffffL) / 2.0F;
        long packedOffset = Float.floatToRawIntBits(offset);
        // Only the high 32 bits of the mapped point are returned. For a height of 100, the point
        // (offset, 50.0) is mapped and its first coordinate returned.
        return Float.intBitsToFloat((int) (position.localPositionOf(density, Float.floatToRawIntBits(half) & 0xffffffffL | packedOffset << 32) >> 32));
    }
}
