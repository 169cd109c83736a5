/*
 * Protobuf builder that can set the string value of the wrapped message.
 */
package unnamed;

public final class SettableProtoWrapper extends ProtoBuilder {
    public final void setValue(String value) {
        // Must run before the cast and write, so the write goes to a message this builder can
        // change.
        ensureMutable();
        ((StringValueMessage) this.message).setValue(value);
    }

    public SettableProtoWrapper(com.google.protobuf.n defaultInstance) {
        super(defaultInstance);
    }
}
