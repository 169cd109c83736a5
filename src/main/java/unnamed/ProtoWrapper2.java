/*
 * Protobuf builder subclass built from a default message instance, adding nothing further.
 */
package unnamed;

public final class ProtoWrapper2 extends ProtoBuilder {
    public ProtoWrapper2(com.google.protobuf.n defaultInstance) {
        super(defaultInstance);
    }
}
