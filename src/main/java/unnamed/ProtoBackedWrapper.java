/*
 * Passes the given protobuf message straight to the ProtoBuilderBase constructor.
 */
package unnamed;

public final class ProtoBackedWrapper extends ProtoBuilderBase {
    public ProtoBackedWrapper(com.google.protobuf.n message) {
        super(message);
    }
}
