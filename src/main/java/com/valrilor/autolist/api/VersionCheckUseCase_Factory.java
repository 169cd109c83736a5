package com.valrilor.autolist.api;

import com.valrilor.autolist.clean.domain.events.ApiEventEmitter;

import unnamed.DependencyProvider;

public
final class VersionCheckUseCase_Factory implements DependencyProvider {
	private final DependencyProvider versionCheckRepositoryProvider;

	private final DependencyProvider apiEventEmitterProvider;

	private VersionCheckUseCase_Factory(DependencyProvider versionCheckRepositoryProvider,
	                                    DependencyProvider apiEventEmitterProvider) {
		this.versionCheckRepositoryProvider = versionCheckRepositoryProvider;
		this.apiEventEmitterProvider = apiEventEmitterProvider;
	}

	/**
	 * Both arguments have the same declared type. Swapping them compiles, but then get() fails
	 * with ClassCastException.
	 */
	public static VersionCheckUseCase_Factory create(DependencyProvider versionCheckRepositoryProvider,
	                                                 DependencyProvider apiEventEmitterProvider) {
		return new VersionCheckUseCase_Factory(versionCheckRepositoryProvider, apiEventEmitterProvider);
	}

	public static VersionCheckUseCase newInstance(VersionCheckRepository versionCheckRepository,
	                                              ApiEventEmitter apiEventEmitter) {
		return new VersionCheckUseCase(versionCheckRepository, apiEventEmitter);
	}

	/**
	 * Resolves the repository before the emitter, and builds a new use case on every call.
	 */
	public VersionCheckUseCase get() {
		return newInstance((VersionCheckRepository) versionCheckRepositoryProvider.get(), (ApiEventEmitter) apiEventEmitterProvider.get());
	}
}
