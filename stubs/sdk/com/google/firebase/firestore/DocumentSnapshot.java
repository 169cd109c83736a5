// Stand-in for Cloud Firestore's DocumentSnapshot, which no registry serves.
package com.google.firebase.firestore;

import java.util.Map;

public class DocumentSnapshot {
    private final String path;
    private final Map<String, Object> data;

    DocumentSnapshot(String path, Map<String, Object> data) {
        this.path = path;
        this.data = data;
    }

    public String getId() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public boolean exists() {
        return data != null;
    }

    /** The document's fields, or null when no such document exists. */
    public Map<String, Object> getData() {
        return data;
    }
}
