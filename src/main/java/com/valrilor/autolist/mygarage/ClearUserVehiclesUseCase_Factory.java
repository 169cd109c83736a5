/*
 * Supplies ClearUserVehiclesUseCase instances to Dagger. The factory holds a provider of the
 * repository, and each get call pulls a repository from it and builds a new use case through
 * newInstance.
 */
package com.valrilor.autolist.mygarage;

import javax.inject.Provider;
import dagger.internal.Factory;

import com.valrilor.autolist.mygarage.api.UserVehicleRepository;

public final class ClearUserVehiclesUseCase_Factory implements Factory {
    private final Provider repositoryProvider;

    public ClearUserVehiclesUseCase_Factory(Provider repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static ClearUserVehiclesUseCase_Factory create(Provider repositoryProvider) {
        return new ClearUserVehiclesUseCase_Factory(repositoryProvider);
    }

    public static ClearUserVehiclesUseCase newInstance(UserVehicleRepository userVehicleRepository) {
        return new ClearUserVehiclesUseCase(userVehicleRepository);
    }

    @Override
    public ClearUserVehiclesUseCase get() {
        // The provider's result is cast without a check, so it must yield a UserVehicleRepository.
        return newInstance((UserVehicleRepository) this.repositoryProvider.get());
    }
}
