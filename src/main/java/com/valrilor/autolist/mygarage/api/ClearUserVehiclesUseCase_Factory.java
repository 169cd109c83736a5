/*
 * Builds ClearUserVehiclesUseCase objects on demand. create stores a repository provider, and each
 * get call pulls a repository from it and hands it to newInstance, so every call yields a new use
 * case.
 */
package com.valrilor.autolist.mygarage.api;

import javax.inject.Provider;

public final class ClearUserVehiclesUseCase_Factory implements Provider {
  private final Provider repositoryProvider;

  private ClearUserVehiclesUseCase_Factory(Provider repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static ClearUserVehiclesUseCase_Factory create(Provider repositoryProvider) {
    return new ClearUserVehiclesUseCase_Factory(repositoryProvider);
  }

  public static ClearUserVehiclesUseCase newInstance(UserVehicleRepository repository) {
    return new ClearUserVehiclesUseCase(repository);
  }

  @Override
  public ClearUserVehiclesUseCase get() {
    // The raw provider's result is cast here, so a provider returning another type fails at this
    // line.
    return newInstance((UserVehicleRepository) repositoryProvider.get());
  }
}
