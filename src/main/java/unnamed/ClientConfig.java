/*
 * Pairs a settings object with fresh state from FieldKind.newState(). The no-argument constructor
 * uses ClientSettings.DEFAULT, and a shared static adapter is built from the same defaults.
 */
package unnamed;

public final class ClientConfig {
    public static final ListenerAdapter2 DEFAULT_ADAPTER = new ListenerAdapter2(ClientSettings.DEFAULT, 3);

    public final StateHolder state;

    public final ClientSettings config;

    public ClientConfig() {
        this.state = FieldKind.newState();
        this.config = ClientSettings.DEFAULT;
    }

    public ClientConfig(ClientSettings config) {
        this.state = FieldKind.newState();
        this.config = config;
    }
}
