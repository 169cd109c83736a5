/*
 * Builds InterestRateRepository objects from three Providers stored by create. Each get calls the
 * providers in constructor order, casting to FirestoreDocumentFetcher, Analytics and LocalStorage,
 * and passes the results to newInstance. Casts on the raw providers fail with ClassCastException
 * at get time if a provider yields the wrong type. Nothing is cached between calls.
 */
package com.valrilor.autolist.utils;

import com.valrilor.autolist.core.analytics.Analytics;

import javax.inject.Provider;

public final class InterestRateRepository_Factory implements Provider {
  private final Provider firestoreDocumentFetcherProvider;

  private final Provider analyticsProvider;

  private final Provider storageProvider;

  private InterestRateRepository_Factory(
      Provider firestoreDocumentFetcherProvider,
      Provider analyticsProvider, Provider storageProvider) {
    this.firestoreDocumentFetcherProvider = firestoreDocumentFetcherProvider;
    this.analyticsProvider = analyticsProvider;
    this.storageProvider = storageProvider;
  }

  @Override
  public InterestRateRepository get() {
    return newInstance((FirestoreDocumentFetcher) firestoreDocumentFetcherProvider.get(), (Analytics) analyticsProvider.get(), (LocalStorage) storageProvider.get());
  }

  public static InterestRateRepository_Factory create(
      Provider firestoreDocumentFetcherProvider,
      Provider analyticsProvider, Provider storageProvider) {
    return new InterestRateRepository_Factory(firestoreDocumentFetcherProvider, analyticsProvider, storageProvider);
  }

  public static InterestRateRepository newInstance(
      FirestoreDocumentFetcher firestoreDocumentFetcher, Analytics analytics,
      LocalStorage storage) {
    return new InterestRateRepository(firestoreDocumentFetcher, analytics, storage);
  }
}
