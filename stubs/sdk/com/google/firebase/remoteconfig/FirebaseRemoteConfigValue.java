// Stand-in for Firebase Remote Config's value type, which no registry serves.
package com.google.firebase.remoteconfig;

public interface FirebaseRemoteConfigValue {
    boolean asBoolean();

    String asString();

    int getSource();
}
