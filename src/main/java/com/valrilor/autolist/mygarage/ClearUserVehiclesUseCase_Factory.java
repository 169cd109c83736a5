package com.valrilor.autolist.mygarage;

import K6.a_2;
import z6.b_2;

import com.valrilor.autolist.mygarage.api.UserVehicleRepository;

public final class ClearUserVehiclesUseCase_Factory implements b_2 {
    private final a_2 repositoryProvider;

    public ClearUserVehiclesUseCase_Factory(a_2 repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static ClearUserVehiclesUseCase_Factory create(a_2 repositoryProvider) {
        return new ClearUserVehiclesUseCase_Factory(repositoryProvider);
    }

    /**
     * Builds the use case directly from a repository the caller already holds, without going
     * through repositoryProvider.
     */
    public static ClearUserVehiclesUseCase newInstance(UserVehicleRepository userVehicleRepository) {
        return new ClearUserVehiclesUseCase(userVehicleRepository);
    }

    @Override
    public ClearUserVehiclesUseCase get_2() {
        return newInstance((UserVehicleRepository) this.repositoryProvider.get_2());
    }
}
