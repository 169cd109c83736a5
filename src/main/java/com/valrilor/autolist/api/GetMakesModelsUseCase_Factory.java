/*
 * Builds a new GetMakesModelsUseCase on each get by taking a VehicleInfoRepository from the stored
 * provider and handing it to newInstance. create only wraps the provider, and newInstance can be
 * called directly when a repository is already at hand.
 */
package com.valrilor.autolist.api;

import javax.inject.Provider;

public
final class GetMakesModelsUseCase_Factory implements Provider {
	/**
	 * This provider is queried on every get, so its scoping decides whether use cases share one
	 * repository.
	 */
	private final Provider vehicleInfoRepositoryProvider;

	private GetMakesModelsUseCase_Factory(Provider vehicleInfoRepositoryProvider) {
		this.vehicleInfoRepositoryProvider = vehicleInfoRepositoryProvider;
	}

	public static GetMakesModelsUseCase_Factory create(Provider vehicleInfoRepositoryProvider) {
		return new GetMakesModelsUseCase_Factory(vehicleInfoRepositoryProvider);
	}

	public static GetMakesModelsUseCase newInstance(VehicleInfoRepository vehicleInfoRepository) {
		return new GetMakesModelsUseCase(vehicleInfoRepository);
	}

	public GetMakesModelsUseCase get() {
		return newInstance((VehicleInfoRepository) vehicleInfoRepositoryProvider.get());
	}
}
