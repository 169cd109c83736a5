// Stand-in for Cloud Firestore's CollectionReference, which no registry serves.
package com.google.firebase.firestore;

public class CollectionReference {
    private final FirebaseFirestore firestore;
    private final String path;

    CollectionReference(FirebaseFirestore firestore, String path) {
        if (segments(path) % 2 != 1) {
            throw new IllegalArgumentException("Invalid collection reference. Collection references must have an odd number of segments, but " + path + " has " + segments(path));
        }
        this.firestore = firestore;
        this.path = path;
    }

    /**
     * Only lookup by path is kept here; Firestore's collection also has document() with a
     * generated id, add and queries.
     */
    public DocumentReference document(String documentPath) {
        String full = path + "/" + documentPath;
        if (segments(full) % 2 != 0) {
            throw new IllegalArgumentException("Invalid document reference. Document references must have an even number of segments, but " + full + " has " + segments(full));
        }
        return new DocumentReference(firestore, full);
    }

    static int segments(String path) {
        int n = 0;
        for (String s : path.split("/")) {
            if (!s.isEmpty()) n++;
        }
        return n;
    }
}
