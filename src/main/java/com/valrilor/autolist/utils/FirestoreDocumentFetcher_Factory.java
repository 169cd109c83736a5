package com.valrilor.autolist.utils;

import com.google.firebase.firestore.FirebaseFirestore;

import unnamed.DependencyProvider;

/**
 * Builds a new FirestoreDocumentFetcher on every get(), reading the Firestore instance from the
 * provider each time.
 */
public final class FirestoreDocumentFetcher_Factory implements DependencyProvider {
  private final DependencyProvider firestoreProvider;

  private FirestoreDocumentFetcher_Factory(DependencyProvider firestoreProvider) {
    this.firestoreProvider = firestoreProvider;
  }

  @Override
  public FirestoreDocumentFetcher get() {
    // The provider must yield a FirebaseFirestore or this cast throws.
    return newInstance((FirebaseFirestore) firestoreProvider.get());
  }

  public static FirestoreDocumentFetcher_Factory create(
      DependencyProvider firestoreProvider) {
    return new FirestoreDocumentFetcher_Factory(firestoreProvider);
  }

  public static FirestoreDocumentFetcher newInstance(FirebaseFirestore firestore) {
    return new FirestoreDocumentFetcher(firestore);
  }
}
