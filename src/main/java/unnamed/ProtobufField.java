/*
 * Annotation carrying a protobuf field's tag and its integer encoding, which defaults to DEFAULT.
 */
package unnamed;

import com.google.firebase.encoders.proto.Protobuf;

public @interface ProtobufField {
    Protobuf.IntEncoding intEncoding() default Protobuf.IntEncoding.DEFAULT;

    int tag();
}
