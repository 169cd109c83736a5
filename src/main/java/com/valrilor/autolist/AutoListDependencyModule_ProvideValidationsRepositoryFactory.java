/*
 * Supplies a ValidationsRepository from the module's provideValidationsRepository, with the module
 * as the only input. create stores the module, and get() passes it to the static method, which
 * checks the result. No result is kept, so each get() calls the module again.
 */
package com.valrilor.autolist;

import com.valrilor.autolist.utils.validations.ValidationsRepository;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AutoListDependencyModule_ProvideValidationsRepositoryFactory implements Provider {
    private final AutoListDependencyModule module;

    /**
     * Private, so instances come only from create.
     */
    private AutoListDependencyModule_ProvideValidationsRepositoryFactory(
            AutoListDependencyModule module) {
        this.module = module;
    }

    public static AutoListDependencyModule_ProvideValidationsRepositoryFactory create(
            AutoListDependencyModule module) {
        return new AutoListDependencyModule_ProvideValidationsRepositoryFactory(module);
    }

    /**
     * Static form that can be called without a factory instance. The repository passes through
     * Preconditions.checkNotNullFromProvides first.
     */
    public static ValidationsRepository provideValidationsRepository(AutoListDependencyModule instance) {
        ValidationsRepository repository = instance.provideValidationsRepository();
        // A null result throws NullPointerException here.
        Preconditions.checkNotNullFromProvides(repository);
        return repository;
    }

    @Override
    public ValidationsRepository get() {
        return provideValidationsRepository(module);
    }
}
