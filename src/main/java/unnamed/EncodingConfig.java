/*
 * Runs once, when the class is initialized, and registers the one shared protobuf encoder instance
 * for both this class and EncodedMessage on a new builder.
 */
package unnamed;

// Registers the shared encoder for this class and EncodedMessage.
public abstract class EncodingConfig {
    public static final int version;

    static {
        version = 0;
        DataEncoderRegistry builder = new DataEncoderBuilder();

        Class<EncodingConfig> publicMessageClass = EncodingConfig.class;
        ProtobufEncoder protobufEncoder = ProtobufEncoder.INSTANCE;
        builder.registerEncoder(publicMessageClass, protobufEncoder);
        builder.registerEncoder(EncodedMessage.class, protobufEncoder);
    }
}
