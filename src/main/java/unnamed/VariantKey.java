/*
 * Nine shared key constants, each built with the same argument 13. They are separate instances, so
 * they differ by identity while the int passed to TypedKey is equal for all of them.
 */
package unnamed;

public final class VariantKey extends TypedKey {

    public static final VariantKey STYLE_A;
    public static final VariantKey STYLE_B;
    public static final VariantKey STYLE_C;
    public static final VariantKey STYLE_D;
    public static final VariantKey STYLE_E;
    public static final VariantKey STYLE_F;
    public static final VariantKey STYLE_G;
    public static final VariantKey STYLE_H;
    public static final VariantKey STYLE_I;

    static {
        // Every constant receives 13, so anything that compares only that int cannot tell the nine
        // apart.
        VariantKey variantKey1 = new VariantKey(13);
        STYLE_A = variantKey1;
        VariantKey variantKey2 = new VariantKey(13);

        STYLE_B = variantKey2;
        VariantKey variantKey3 = new VariantKey(13);

        STYLE_C = variantKey3;
        VariantKey variantKey4 = new VariantKey(13);

        STYLE_D = variantKey4;
        VariantKey variantKey5 = new VariantKey(13);

        STYLE_E = variantKey5;
        VariantKey variantKey6 = new VariantKey(13);

        STYLE_F = variantKey6;
        VariantKey variantKey7 = new VariantKey(13);

        STYLE_G = variantKey7;
        VariantKey variantKey8 = new VariantKey(13);

        STYLE_H = variantKey8;
        VariantKey variantKey9 = new VariantKey(13);

        STYLE_I = variantKey9;
    }

    /**
     * The constructor is public, so instances beyond the nine constants can be created.
     */
    public VariantKey(int i) {
        super(i);
    }
}
