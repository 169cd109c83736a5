/*
 * Creates UserVehicleMonitor instances from a use case that gets user vehicles, one that refreshes
 * them, and a coroutine context. create stores three providers. get() resolves all three, casts
 * them and passes them to newInstance, which calls the constructor directly. Every get() returns a
 * new monitor, so this factory never shares an instance.
 */
package com.valrilor.autolist.mygarage;

import com.valrilor.autolist.mygarage.api.GetUserVehiclesUseCase;
import com.valrilor.autolist.mygarage.api.RefreshUserVehiclesUseCase;

import kotlin.coroutines.CoroutineContext;

import javax.inject.Provider;

public final class UserVehicleMonitor_Factory implements Provider {
  private final Provider userVehiclesUseCaseProvider;

  private final Provider refreshUserVehiclesUseCaseProvider;

  private final Provider dispatcherProvider;

  private UserVehicleMonitor_Factory(
      Provider userVehiclesUseCaseProvider,
      Provider refreshUserVehiclesUseCaseProvider,
      Provider dispatcherProvider) {
    this.userVehiclesUseCaseProvider = userVehiclesUseCaseProvider;
    this.refreshUserVehiclesUseCaseProvider = refreshUserVehiclesUseCaseProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public UserVehicleMonitor get() {
    // The third value is cast to CoroutineContext, so any CoroutineDispatcher fits, since it is a
    // CoroutineContext subtype; any other type throws ClassCastException.
    return newInstance((GetUserVehiclesUseCase) userVehiclesUseCaseProvider.get(), (RefreshUserVehiclesUseCase) refreshUserVehiclesUseCaseProvider.get(), (CoroutineContext) dispatcherProvider.get());
  }

  public static UserVehicleMonitor_Factory create(
      Provider userVehiclesUseCaseProvider,
      Provider refreshUserVehiclesUseCaseProvider,
      Provider dispatcherProvider) {
    return new UserVehicleMonitor_Factory(userVehiclesUseCaseProvider, refreshUserVehiclesUseCaseProvider, dispatcherProvider);
  }

  /**
   * Builds without providers for callers already holding all three values; the arguments reach the
   * constructor unchanged and in the same order.
   */
  public static UserVehicleMonitor newInstance(GetUserVehiclesUseCase getUserVehiclesUseCase,
      RefreshUserVehiclesUseCase refreshUserVehiclesUseCase, CoroutineContext dispatcher) {
    return new UserVehicleMonitor(getUserVehiclesUseCase, refreshUserVehiclesUseCase, dispatcher);
  }
}
