/*
 * Builds UpdateUserUseCase objects through the javax.inject Provider interface. create holds a
 * UserRepository provider and an ApiEventEmitter provider, and each get() resolves both and hands
 * them to newInstance. newInstance constructs a new use case each time and can be called directly
 * when both dependencies are at hand.
 */
package com.valrilor.autolist.user;

import com.valrilor.autolist.clean.domain.events.ApiEventEmitter;

import javax.inject.Provider;

public final class UpdateUserUseCase_Factory implements Provider {
    private final Provider apiEventEmitterProvider;
    private final Provider userRepositoryProvider;

    private UpdateUserUseCase_Factory(Provider userRepositoryProvider, Provider apiEventEmitterProvider) {
        this.userRepositoryProvider = userRepositoryProvider;
        this.apiEventEmitterProvider = apiEventEmitterProvider;
    }

    public static UpdateUserUseCase_Factory create(Provider userRepositoryProvider, Provider apiEventEmitterProvider) {
        return new UpdateUserUseCase_Factory(userRepositoryProvider, apiEventEmitterProvider);
    }

    public static UpdateUserUseCase newInstance(UserRepository userRepository, ApiEventEmitter apiEventEmitter) {
        return new UpdateUserUseCase(userRepository, apiEventEmitter);
    }

    /**
     * The casts happen here, so a provider of the wrong type fails with ClassCastException on this
     * call.
     */
    public UpdateUserUseCase get() {
        return newInstance((UserRepository) this.userRepositoryProvider.get(), (ApiEventEmitter) this.apiEventEmitterProvider.get());
    }
}
