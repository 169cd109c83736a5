package com.valrilor.autolist.utils;

import unnamed.DependencyProvider;

/**
 * Builds a new MonthlyPaymentCalculator on every get(); both dependencies are read from their
 * providers at that time.
 */
public final class MonthlyPaymentCalculator_Factory implements DependencyProvider {
  private final DependencyProvider interestRateRepositoryProvider;

  private final DependencyProvider storageProvider;

  /**
   * Both parameters share a type, so the repository, then storage order must be kept.
   */
  private MonthlyPaymentCalculator_Factory(
      DependencyProvider interestRateRepositoryProvider,
      DependencyProvider storageProvider) {
    this.interestRateRepositoryProvider = interestRateRepositoryProvider;
    this.storageProvider = storageProvider;
  }

  @Override
  public MonthlyPaymentCalculator get() {
    return newInstance((InterestRateRepository) interestRateRepositoryProvider.get(), (LocalStorage) storageProvider.get());
  }

  public static MonthlyPaymentCalculator_Factory create(
      DependencyProvider interestRateRepositoryProvider,
      DependencyProvider storageProvider) {
    return new MonthlyPaymentCalculator_Factory(interestRateRepositoryProvider, storageProvider);
  }

  public static MonthlyPaymentCalculator newInstance(InterestRateRepository interestRateRepository,
      LocalStorage storage) {
    return new MonthlyPaymentCalculator(interestRateRepository, storage);
  }
}
