/*
 * Subclass that only passes a protobuf message to its base builder.
 */
package unnamed;

public final class ProtoWrapper3 extends ProtoBuilderBase {
    public ProtoWrapper3(com.google.protobuf.n message) {
        super(message);
    }
}
