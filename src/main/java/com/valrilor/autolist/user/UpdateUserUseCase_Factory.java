package com.valrilor.autolist.user;

import com.valrilor.autolist.clean.domain.events.ApiEventEmitter;

import unnamed.DependencyProvider;

public final class UpdateUserUseCase_Factory implements DependencyProvider {
    private final DependencyProvider apiEventEmitterProvider;
    private final DependencyProvider userRepositoryProvider;

    private UpdateUserUseCase_Factory(DependencyProvider userRepositoryProvider, DependencyProvider apiEventEmitterProvider) {
        this.userRepositoryProvider = userRepositoryProvider;
        this.apiEventEmitterProvider = apiEventEmitterProvider;
    }

    /**
     * Arguments go repository first, then emitter. Swapping them compiles but fails with
     * ClassCastException in get().
     */
    public static UpdateUserUseCase_Factory create(DependencyProvider userRepositoryProvider, DependencyProvider apiEventEmitterProvider) {
        return new UpdateUserUseCase_Factory(userRepositoryProvider, apiEventEmitterProvider);
    }

    /**
     * Builds a use case from ready dependencies without any providers.
     */
    public static UpdateUserUseCase newInstance(UserRepository userRepository, ApiEventEmitter apiEventEmitter) {
        return new UpdateUserUseCase(userRepository, apiEventEmitter);
    }

    /**
     * Queries both providers on every call, so each call returns a fresh use case.
     */
    public UpdateUserUseCase get() {
        return newInstance((UserRepository) this.userRepositoryProvider.get(), (ApiEventEmitter) this.apiEventEmitterProvider.get());
    }
}
