// Stand-in for Cloud Firestore's settings, which no registry serves: nothing in them changes the in-memory store.
package com.google.firebase.firestore;

/**
 * Any two settings are equal here, while Firestore's settings compare their fields.
 */
public final class FirebaseFirestoreSettings {
    private FirebaseFirestoreSettings() {
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof FirebaseFirestoreSettings;
    }

    @Override
    public int hashCode() {
        return 1;
    }

    public static final class Builder {
        public FirebaseFirestoreSettings build() {
            return new FirebaseFirestoreSettings();
        }
    }
}
