/*
 * Singleton Encoder whose static block calls Tags.tag("messagingClientEventExtension"). Its encode
 * throws whatever Encoders.unsupported builds from the first argument.
 */
package unnamed;

public final class MessagingExtensionEncoder implements Encoder {
    public static final MessagingExtensionEncoder INSTANCE = new MessagingExtensionEncoder();

    static {
        Tags.tag("messagingClientEventExtension");
    }

    @Override // unnamed.Encoder
    public final void encode(Object obj, Object obj2) {
        throw Encoders.unsupported(obj);
    }
}
