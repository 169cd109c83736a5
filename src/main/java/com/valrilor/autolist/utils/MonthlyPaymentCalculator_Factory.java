/*
 * Builds MonthlyPaymentCalculator objects from two Providers stored by create. Each get reads the
 * interest rate repository, then storage, casts both, and passes them to newInstance in
 * constructor order. A provider yielding the wrong type throws ClassCastException at get time.
 */
package com.valrilor.autolist.utils;

import javax.inject.Provider;

public final class MonthlyPaymentCalculator_Factory implements Provider {
  private final Provider interestRateRepositoryProvider;

  private final Provider storageProvider;

  private MonthlyPaymentCalculator_Factory(
      Provider interestRateRepositoryProvider,
      Provider storageProvider) {
    this.interestRateRepositoryProvider = interestRateRepositoryProvider;
    this.storageProvider = storageProvider;
  }

  @Override
  public MonthlyPaymentCalculator get() {
    return newInstance((InterestRateRepository) interestRateRepositoryProvider.get(), (LocalStorage) storageProvider.get());
  }

  public static MonthlyPaymentCalculator_Factory create(
      Provider interestRateRepositoryProvider,
      Provider storageProvider) {
    return new MonthlyPaymentCalculator_Factory(interestRateRepositoryProvider, storageProvider);
  }

  public static MonthlyPaymentCalculator newInstance(InterestRateRepository interestRateRepository,
      LocalStorage storage) {
    return new MonthlyPaymentCalculator(interestRateRepository, storage);
  }
}
