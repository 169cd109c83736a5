/*
 * Listens for remote-config events for one RemoteConfigImpl. An error marks the owner as failed
 * and forwards the exception, while updates are ignored.
 */
package unnamed;

import com.google.firebase.remoteconfig.FirebaseRemoteConfigException;

public final class RemoteConfigErrorListener implements RemoteConfigListener {
    public final RemoteConfigImpl owner;

    public RemoteConfigErrorListener(RemoteConfigImpl remoteConfigImpl) {
        this.owner = remoteConfigImpl;
    }

    @Override
    public final void onError(FirebaseRemoteConfigException error) {
        // hasFailed is set under the owner's lock, while propagateError runs after the lock is
        // released.
        synchronized (this.owner) {
            this.owner.hasFailed = true;
        }
        this.owner.propagateError(error);
    }

    @Override
    public final void onUpdate(RemoteConfigUpdate configUpdate) {
    }
}
