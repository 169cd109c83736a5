/*
 * Supplies FetchUserUseCase objects through javax.inject Provider. create stores two providers in
 * the order repository, then event emitter. get() reads both and passes them to newInstance, which
 * constructs a new FetchUserUseCase on every call.
 */
package com.valrilor.autolist.user;

import com.valrilor.autolist.clean.domain.events.ApiEventEmitter;

import javax.inject.Provider;

public final class FetchUserUseCase_Factory implements Provider {
    private final Provider apiEventEmitterProvider;
    private final Provider repositoryProvider;

    private FetchUserUseCase_Factory(Provider repositoryProvider, Provider apiEventEmitterProvider) {
        this.repositoryProvider = repositoryProvider;
        this.apiEventEmitterProvider = apiEventEmitterProvider;
    }

    public static FetchUserUseCase_Factory create(Provider repositoryProvider, Provider apiEventEmitterProvider) {
        return new FetchUserUseCase_Factory(repositoryProvider, apiEventEmitterProvider);
    }

    public static FetchUserUseCase newInstance(UserRepository userRepository, ApiEventEmitter apiEventEmitter) {
        return new FetchUserUseCase(userRepository, apiEventEmitter);
    }

    /**
     * A provider that returns an object of another type makes these casts throw ClassCastException
     * at this point rather than when the factory is created.
     */
    public FetchUserUseCase get() {
        return newInstance((UserRepository) this.repositoryProvider.get(), (ApiEventEmitter) this.apiEventEmitterProvider.get());
    }
}
