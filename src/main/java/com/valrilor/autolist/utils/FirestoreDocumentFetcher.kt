/*
 * Reads one Firestore document by collection and ID, returning the pending Task for the caller to
 * attach listeners to.
 */
package com.valrilor.autolist.utils

import com.google.android.gms.tasks.Task
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FirebaseFirestore

class FirestoreDocumentFetcher(private val firestore: FirebaseFirestore) {
    fun getDocument(collection: String, document: String): Task<DocumentSnapshot> =
        firestore.collection(collection).document(document).get()
}
