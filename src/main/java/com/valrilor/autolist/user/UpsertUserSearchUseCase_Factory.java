/*
 * Builds UpsertUserSearchUseCase objects through javax.inject Provider. create records a
 * repository provider and an event-emitter provider. Every get() asks each provider for a value
 * and passes the pair to newInstance, which constructs a new use case. newInstance also serves
 * callers that already hold both dependencies.
 */
package com.valrilor.autolist.user;

import com.valrilor.autolist.clean.domain.events.ApiEventEmitter;

import javax.inject.Provider;

public final class UpsertUserSearchUseCase_Factory implements Provider {
    private final Provider apiEventEmitterProvider;
    private final Provider userRepositoryProvider;

    private UpsertUserSearchUseCase_Factory(Provider userRepositoryProvider, Provider apiEventEmitterProvider) {
        this.userRepositoryProvider = userRepositoryProvider;
        this.apiEventEmitterProvider = apiEventEmitterProvider;
    }

    public static UpsertUserSearchUseCase_Factory create(Provider userRepositoryProvider, Provider apiEventEmitterProvider) {
        return new UpsertUserSearchUseCase_Factory(userRepositoryProvider, apiEventEmitterProvider);
    }

    public static UpsertUserSearchUseCase newInstance(UserRepository userRepository, ApiEventEmitter apiEventEmitter) {
        return new UpsertUserSearchUseCase(userRepository, apiEventEmitter);
    }

    /**
     * A provider that yields the wrong type makes the cast throw ClassCastException here, not in
     * create.
     */
    public UpsertUserSearchUseCase get() {
        return newInstance((UserRepository) this.userRepositoryProvider.get(), (ApiEventEmitter) this.apiEventEmitterProvider.get());
    }
}
