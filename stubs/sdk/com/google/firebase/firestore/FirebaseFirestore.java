// Stand-in for Cloud Firestore, which no registry serves: an in-memory store of documents by path, kept for the process.
package com.google.firebase.firestore;

import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Only collection() marks the instance started, and documents live only in memory, unlike
 * Firestore, which by default also keeps an on-disk cache.
 */
public class FirebaseFirestore {
    private static final FirebaseFirestore INSTANCE = new FirebaseFirestore();
    final Map<String, Map<String, Object>> documents = new ConcurrentHashMap<>();
    private FirebaseFirestoreSettings settings = new FirebaseFirestoreSettings.Builder().build();
    private boolean started;

    public static FirebaseFirestore getInstance() {
        return INSTANCE;
    }

    public synchronized FirebaseFirestoreSettings getFirestoreSettings() {
        return settings;
    }

    /** As in Firestore, settings can change only until the instance is first used. */
    public synchronized void setFirestoreSettings(FirebaseFirestoreSettings settings) {
        if (started && !Objects.equals(this.settings, settings)) {
            throw new IllegalStateException("FirebaseFirestore has already been started and its settings can no longer be changed. You can only call setFirestoreSettings() before calling any other methods on a FirebaseFirestore object.");
        }
        this.settings = settings;
    }

    public synchronized CollectionReference collection(String collectionPath) {
        started = true;
        return new CollectionReference(this, collectionPath);
    }
}
