// Stand-in for Firebase Remote Config's ConfigUpdate, which no registry serves.
package com.google.firebase.remoteconfig;

import java.util.Set;

public interface ConfigUpdate {
    Set<String> getUpdatedKeys();
}
