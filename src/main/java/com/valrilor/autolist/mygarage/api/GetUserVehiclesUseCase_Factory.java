/*
 * Supplies GetUserVehiclesUseCase objects. create captures a repository provider and an analytics
 * provider, and each get call draws one value from each and builds a new use case through
 * newInstance. Callers that already hold both objects can call newInstance directly.
 */
package com.valrilor.autolist.mygarage.api;

import com.valrilor.autolist.core.analytics.Analytics;

import javax.inject.Provider;

public final class GetUserVehiclesUseCase_Factory implements Provider {
  private final Provider repositoryProvider;

  private final Provider analyticsProvider;

  private GetUserVehiclesUseCase_Factory(
      Provider repositoryProvider,
      Provider analyticsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static GetUserVehiclesUseCase_Factory create(
      Provider repositoryProvider,
      Provider analyticsProvider) {
    return new GetUserVehiclesUseCase_Factory(repositoryProvider, analyticsProvider);
  }

  public static GetUserVehiclesUseCase newInstance(UserVehicleRepository repository,
      Analytics analytics) {
    return new GetUserVehiclesUseCase(repository, analytics);
  }

  @Override
  public GetUserVehiclesUseCase get() {
    // Both providers are asked on every call, repository first and analytics second, and nothing
    // is cached here.
    return newInstance((UserVehicleRepository) repositoryProvider.get(), (Analytics) analyticsProvider.get());
  }
}
