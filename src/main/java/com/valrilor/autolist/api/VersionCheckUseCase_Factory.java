/*
 * Builds VersionCheckUseCase objects from a VersionCheckRepository provider and an ApiEventEmitter
 * provider. Each get queries both providers and constructs a new use case, so whether the
 * repository and emitter are shared between use cases depends only on how those providers are
 * scoped.
 */
package com.valrilor.autolist.api;

import com.valrilor.autolist.clean.domain.events.ApiEventEmitter;

import javax.inject.Provider;

public
final class VersionCheckUseCase_Factory implements Provider {
	private final Provider versionCheckRepositoryProvider;

	private final Provider apiEventEmitterProvider;

	private VersionCheckUseCase_Factory(Provider versionCheckRepositoryProvider,
	                                    Provider apiEventEmitterProvider) {
		this.versionCheckRepositoryProvider = versionCheckRepositoryProvider;
		this.apiEventEmitterProvider = apiEventEmitterProvider;
	}

	public static VersionCheckUseCase_Factory create(Provider versionCheckRepositoryProvider,
	                                                 Provider apiEventEmitterProvider) {
		return new VersionCheckUseCase_Factory(versionCheckRepositoryProvider, apiEventEmitterProvider);
	}

	/**
	 * Takes its arguments in constructor order: repository first, emitter second.
	 */
	public static VersionCheckUseCase newInstance(VersionCheckRepository versionCheckRepository,
	                                              ApiEventEmitter apiEventEmitter) {
		return new VersionCheckUseCase(versionCheckRepository, apiEventEmitter);
	}

	/**
	 * The repository provider is queried before the emitter provider, and a provider returning
	 * another type makes its cast throw ClassCastException.
	 */
	public VersionCheckUseCase get() {
		return newInstance((VersionCheckRepository) versionCheckRepositoryProvider.get(), (ApiEventEmitter) apiEventEmitterProvider.get());
	}
}
