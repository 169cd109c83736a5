/*
 * Packs a color into one long. The low 6 bits index ColorSpaceTable.spaces, and the layout of the
 * other bits depends on that index. Index 0 stores 8-bit alpha, red, green and blue in the top
 * four bytes. Any other index stores red, green and blue as 16-bit half floats and alpha as a
 * 10-bit value in bits 6 to 15. The static getters decode a raw long, convert re-encodes it
 * through a cached connector, and an instance only wraps the long for equality, hashing and
 * printing.
 */
package unnamed;

public final class Color2 {

    public static final int DefaultColorSpaceIndex = 0;
    public static final long Black;
    public static final long Red;
    public static final long Blue;
    public static final long Transparent;
    public static final long Unspecified;
    public final long packedValue;

    static {
        Black = LocaleUtils.colorFromLong(0xFF000000L);
        // the remaining palette colors are built but not kept
        LocaleUtils.colorFromLong(0xFF444444L);
        LocaleUtils.colorFromLong(0xFF888888L);
        LocaleUtils.colorFromLong(0xFFCCCCCCL);
        LocaleUtils.colorFromLong(0xFFFFFFFFL);
        Red = LocaleUtils.colorFromLong(0xFFFF0000L);
        LocaleUtils.colorFromLong(0xFF00FF00L);
        Blue = LocaleUtils.colorFromLong(0xFF0000FFL);
        LocaleUtils.colorFromLong(0xFFFFFF00L);
        LocaleUtils.colorFromLong(0xFF00FFFFL);
        LocaleUtils.colorFromLong(0xFFFF00FFL);
        Transparent = LocaleUtils.colorFromInt(0);
        Unspecified = LocaleUtils.colorFromComponents(0.0F, 0.0F, 0.0F, 0.0F, ColorSpaceTable.unspecified);
    }

    public Color2(long value) {
        this.packedValue = value;
    }

    /**
     * Finds the source space from the low bits of j, gets a connector to target, and lets the
     * connector transform the whole packed value.
     */
    public static final long convert(long j, ColorSpaceEntry target) {
        ColorSpaceEntry source = getColorSpace2(j);
        int sourceId = source.id;
        int targetId = target.id;
        ColorConnector connector;
        // A negative id on either side makes the or negative, so such pairs skip the cache and
        // build a new connector on every call.
        if ((sourceId | targetId) < 0) {
            connector = ColorConnectors.connect(source, target);
        } else {
            // connectors are cached per pair of color space ids
            IntObjectCache cache = ConnectorCache.cache;
            // The target id is shifted above the source's 6 bits; for example, source 1 and target
            // 2 give key 1 | 128 = 129.
            int key = sourceId | targetId << 6;
            Object cached = cache.get(key);
            if (cached == null) {
                cached = ColorConnectors.connect(source, target);
                cache.put(key, cached);
            }
            connector = (ColorConnector) cached;
        }
        return connector.transform(j);
    }

    /**
     * Decodes the three channels and the color space of color, then repacks them with the given
     * alpha.
     */
    public static long withAlpha(float alpha, long color) {
        return LocaleUtils.colorFromComponents(getRed2(color), getGreen(color), getBlue(color), alpha, getColorSpace2(color));
    }

    public static final float getAlpha(long j) {
        ColorSpec spec = ColorSpecs.standard;
        float value;
        float max;
        // In both layouts the largest stored value maps to 1.0: 255/255 for index 0 and 1023/1023
        // otherwise.
        if ((j & (long) 63) == 0) {
            value = (float) Preconditions.unsignedValue((j >>> 56) & 255);
            max = 255.0f;
        } else {
            value = (float) Preconditions.unsignedValue((j >>> 6) & 1023);
            max = 1023.0f;
        }
        return value / max;
    }

    public static final float getBlue(long j) {
        ColorSpec spec = ColorSpecs.standard;
        if ((j & (long) 63) == 0) {
            return ((float) Preconditions.unsignedValue((j >>> 32) & 255)) / 255.0f;
        }
        // 16-bit half float to float
        short half = (short) (int) ((j >>> 16) & 65535);
        int sign = 0x8000 & half;
        int exponent = ((0xffff & half) >>> 10) & 0x1f;
        int mantissa = half & 0x3ff;
        int bits;
        // Zero exponent with zero mantissa gives a zero that keeps only the sign. A nonzero
        // mantissa is a subnormal, which is computed through the offset constant rather than by
        // moving bits.
        if (exponent == 0) {
            if (mantissa != 0) {
                float value = Float.intBitsToFloat(mantissa + 1056964608) - HalfFloatConstants.denormalOffset;
                return sign == 0 ? value : -value;
            }
            exponent = 0;
            bits = 0;
        } else {
            // The 10-bit mantissa is widened to float's 23 bits, and the exponent is rebiased by
            // 112 (from 15 to 127). For example, half 0x3C00 has exponent 15 and mantissa 0, which
            // gives exponent 127 and 1.0f.
            bits = mantissa << 13;
            // The all-ones half exponent maps to float's all-ones exponent, and a nonzero mantissa
            // gets one more bit set.
            if (exponent == 31) {
                exponent = 255;
                if (bits != 0) {
                    bits |= 4194304;
                }
            } else {
                exponent += 112;
            }
        }
        // sign is bit 15 of the half, so shifting it left by 16 puts it at bit 31 of the float.
        return Float.intBitsToFloat(exponent << 23 | sign << 16 | bits);
    }

    /**
     * The index is always in 0..63 because only the low 6 bits are kept.
     */
    public static final ColorSpaceEntry getColorSpace2(long j) {
        float[] values = ColorSpaceTable.referenceValues;
        ColorSpec spec = ColorSpecs.standard;

        return ColorSpaceTable.spaces[(int) (j & (long) 63)];
    }

    /**
     * Same decoding as getBlue: 8-bit green comes from bits 40 to 47, or the half float from bits
     * 32 to 47.
     */
    public static final float getGreen(long j) {
        ColorSpec spec = ColorSpecs.standard;
        if ((j & (long) 63) == 0) {
            return ((float) Preconditions.unsignedValue((j >>> 40) & 255)) / 255.0f;
        }
        // 16-bit half float to float
        short half = (short) (int) ((j >>> 32) & 65535);
        int sign = 0x8000 & half;
        int exponent = ((0xffff & half) >>> 10) & 0x1f;
        int mantissa = half & 0x3ff;
        int bits;
        if (exponent == 0) {
            if (mantissa != 0) {
                float value = Float.intBitsToFloat(mantissa + 1056964608) - HalfFloatConstants.denormalOffset;
                return sign == 0 ? value : -value;
            }
            exponent = 0;
            bits = 0;
        } else {
            bits = mantissa << 13;
            if (exponent == 31) {
                exponent = 255;
                if (bits != 0) {
                    bits |= 4194304;
                }
            } else {
                exponent += 112;
            }
        }
        return Float.intBitsToFloat(exponent << 23 | sign << 16 | bits);
    }

    /**
     * Same decoding as getBlue: 8-bit red comes from bits 48 to 55, or the half float from bits 48
     * to 63.
     */
    public static final float getRed2(long j) {
        ColorSpec spec = ColorSpecs.standard;
        if ((j & (long) 63) == 0) {
            return ((float) Preconditions.unsignedValue((j >>> 48) & 255)) / 255.0f;
        }
        // 16-bit half float to float
        short half = (short) (int) ((j >>> 48) & 65535);
        int sign = 0x8000 & half;
        int exponent = ((0xffff & half) >>> 10) & 0x1f;
        int mantissa = half & 0x3ff;
        int bits;
        if (exponent == 0) {
            if (mantissa != 0) {
                float value = Float.intBitsToFloat(mantissa + 1056964608) - HalfFloatConstants.denormalOffset;
                return sign == 0 ? value : -value;
            }
            exponent = 0;
            bits = 0;
        } else {
            bits = mantissa << 13;
            if (exponent == 31) {
                exponent = 255;
                if (bits != 0) {
                    bits |= 4194304;
                }
            } else {
                exponent += 112;
            }
        }
        return Float.intBitsToFloat(exponent << 23 | sign << 16 | bits);
    }

    /**
     * Builds "Color(r, g, b, a, name)" from the decoded floats and the color space name.
     */
    public static String describe(long j) {
        return StringHelpers.appendAndClose(new StringBuilder("Color(").append(getRed2(j)).append(", ")
                .append(getGreen(j)).append(", ").append(getBlue(j)).append(", ").append(getAlpha(j)).append(", "),
                getColorSpace2(j).name, ')');
    }

    @Override
    public boolean equals(Object obj) {
        return (obj instanceof Color2) && packedValue == ((Color2) obj).packedValue;
    }

    public int hashCode() {
        ColorSpec spec = ColorSpecs.standard;
        return Long.hashCode(packedValue);
    }

    public String toString() {
        return describe(packedValue);
    }
}
