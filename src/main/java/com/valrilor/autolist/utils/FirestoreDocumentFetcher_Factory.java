/*
 * Builds a FirestoreDocumentFetcher from one Provider. get casts that provider's value to
 * FirebaseFirestore and passes it to newInstance; a value of the wrong type throws
 * ClassCastException there.
 */
package com.valrilor.autolist.utils;

import com.google.firebase.firestore.FirebaseFirestore;

import javax.inject.Provider;

public final class FirestoreDocumentFetcher_Factory implements Provider {
  private final Provider firestoreProvider;

  private FirestoreDocumentFetcher_Factory(Provider firestoreProvider) {
    this.firestoreProvider = firestoreProvider;
  }

  @Override
  public FirestoreDocumentFetcher get() {
    return newInstance((FirebaseFirestore) firestoreProvider.get());
  }

  public static FirestoreDocumentFetcher_Factory create(
      Provider firestoreProvider) {
    return new FirestoreDocumentFetcher_Factory(firestoreProvider);
  }

  public static FirestoreDocumentFetcher newInstance(FirebaseFirestore firestore) {
    return new FirestoreDocumentFetcher(firestore);
  }
}
