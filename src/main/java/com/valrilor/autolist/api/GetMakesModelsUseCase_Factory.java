package com.valrilor.autolist.api;

import unnamed.DependencyProvider;

public
final class GetMakesModelsUseCase_Factory implements DependencyProvider {
	private final DependencyProvider vehicleInfoRepositoryProvider;

	private GetMakesModelsUseCase_Factory(DependencyProvider vehicleInfoRepositoryProvider) {
		this.vehicleInfoRepositoryProvider = vehicleInfoRepositoryProvider;
	}

	/**
	 * Nothing is resolved here; the provider is only stored.
	 */
	public static GetMakesModelsUseCase_Factory create(DependencyProvider vehicleInfoRepositoryProvider) {
		return new GetMakesModelsUseCase_Factory(vehicleInfoRepositoryProvider);
	}

	public static GetMakesModelsUseCase newInstance(VehicleInfoRepository vehicleInfoRepository) {
		return new GetMakesModelsUseCase(vehicleInfoRepository);
	}

	/**
	 * Resolves the repository again on each call, so a provider of the wrong type fails here with
	 * ClassCastException, not in create.
	 */
	public GetMakesModelsUseCase get() {
		return newInstance((VehicleInfoRepository) vehicleInfoRepositoryProvider.get());
	}
}
