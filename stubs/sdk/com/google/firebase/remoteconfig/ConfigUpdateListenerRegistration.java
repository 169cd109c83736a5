// Stand-in for Firebase Remote Config's listener registration, which no registry serves.
package com.google.firebase.remoteconfig;

public interface ConfigUpdateListenerRegistration {
    void remove();
}
