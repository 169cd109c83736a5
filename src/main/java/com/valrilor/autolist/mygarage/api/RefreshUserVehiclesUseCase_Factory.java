/*
 * Supplies RefreshUserVehiclesUseCase objects in the same way. The two providers held from create
 * feed each get call, which builds a new use case from a repository and an analytics object via
 * newInstance.
 */
package com.valrilor.autolist.mygarage.api;

import com.valrilor.autolist.core.analytics.Analytics;

import javax.inject.Provider;

public final class RefreshUserVehiclesUseCase_Factory implements Provider {
  private final Provider repositoryProvider;

  private final Provider analyticsProvider;

  private RefreshUserVehiclesUseCase_Factory(
      Provider repositoryProvider,
      Provider analyticsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static RefreshUserVehiclesUseCase_Factory create(
      Provider repositoryProvider,
      Provider analyticsProvider) {
    return new RefreshUserVehiclesUseCase_Factory(repositoryProvider, analyticsProvider);
  }

  /**
   * Builds the use case directly for callers that already hold both collaborators, skipping the
   * providers.
   */
  public static RefreshUserVehiclesUseCase newInstance(UserVehicleRepository repository,
      Analytics analytics) {
    return new RefreshUserVehiclesUseCase(repository, analytics);
  }

  @Override
  public RefreshUserVehiclesUseCase get() {
    // Casts the raw providers' results, so a provider returning another type raises
    // ClassCastException here.
    return newInstance((UserVehicleRepository) repositoryProvider.get(), (Analytics) analyticsProvider.get());
  }
}
