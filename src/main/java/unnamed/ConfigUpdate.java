/*
 * Immutable value holding the set of config keys reported as updated, compared and hashed by that
 * set alone.
 */
package unnamed;

import java.util.HashSet;

public final class ConfigUpdate extends RemoteConfigUpdate {


    public ConfigUpdate(HashSet updatedKeys) {
        this.updatedKeys = updatedKeys;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof RemoteConfigUpdate) {
            HashSet updatedKeys = ((ConfigUpdate) (RemoteConfigUpdate) obj).updatedKeys;
            return this.updatedKeys.equals(updatedKeys);
        }
        return false;
    }


    public final HashSet updatedKeys;

    @Override
    public final int hashCode() {
        // XOR with 1000003 mixes a fixed constant into the set's hash; equal key sets still
        // produce equal hashes.
        return updatedKeys.hashCode() ^ 1000003;
    }

    @Override
    public final String toString() {
        return "ConfigUpdate{updatedKeys=" + updatedKeys + "}";
    }
}
