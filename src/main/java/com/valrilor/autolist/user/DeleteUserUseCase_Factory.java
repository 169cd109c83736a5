/*
 * Supplies DeleteUserUseCase objects through the javax.inject Provider interface. create keeps a
 * repository provider and an event-emitter provider, and each get() pulls one value from each and
 * builds a new use case through newInstance, which code that already holds both dependencies can
 * call directly.
 */
package com.valrilor.autolist.user;

import com.valrilor.autolist.clean.domain.events.ApiEventEmitter;

import javax.inject.Provider;

public final class DeleteUserUseCase_Factory implements Provider {
    private final Provider apiEventEmitterProvider;
    private final Provider repositoryProvider;

    private DeleteUserUseCase_Factory(Provider repositoryProvider, Provider apiEventEmitterProvider) {
        this.repositoryProvider = repositoryProvider;
        this.apiEventEmitterProvider = apiEventEmitterProvider;
    }

    public static DeleteUserUseCase_Factory create(Provider repositoryProvider, Provider apiEventEmitterProvider) {
        return new DeleteUserUseCase_Factory(repositoryProvider, apiEventEmitterProvider);
    }

    public static DeleteUserUseCase newInstance(UserRepository userRepository, ApiEventEmitter apiEventEmitter) {
        return new DeleteUserUseCase(userRepository, apiEventEmitter);
    }

    /**
     * The raw providers are cast here, so a provider of the wrong type fails with
     * ClassCastException when get() runs, not at create().
     */
    public DeleteUserUseCase get() {
        return newInstance((UserRepository) this.repositoryProvider.get(), (ApiEventEmitter) this.apiEventEmitterProvider.get());
    }
}
