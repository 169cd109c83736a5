/*
 * Singleton Encoder whose static block calls Tags.tag("clsId"). Its encode throws whatever
 * Encoders.unsupported builds from the first argument.
 */
package unnamed;

public final class ClsIdEncoder implements Encoder {
    public static final ClsIdEncoder INSTANCE = new ClsIdEncoder();

    static {
        Tags.tag("clsId");
    }

    @Override // unnamed.Encoder
    public final void encode(Object obj, Object obj2) {
        throw Encoders.unsupported(obj);
    }
}
