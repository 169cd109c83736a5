/*
 * Passes a protobuf reader straight to ProtoBuilderBase and adds nothing else.
 */
package unnamed;

public final class ProtoAdapter extends ProtoBuilderBase {
    public ProtoAdapter(com.google.protobuf.n reader) {
        super(reader);
    }
}
