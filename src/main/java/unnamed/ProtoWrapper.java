/*
 * Adds no behaviour; hands the protobuf message to the ProtoBuilderBase constructor.
 */
package unnamed;

public final class ProtoWrapper extends ProtoBuilderBase {
    public ProtoWrapper(com.google.protobuf.n proto) {
        super(proto);
    }
}
