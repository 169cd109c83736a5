/*
 * Supplies a SearchRepository that the module builds from a VehiclesSearchRepository. create
 * stores the module and repoProvider. Each get() takes a value from repoProvider, casts it to
 * VehiclesSearchRepository and passes it to the static provideSearchRepository, which calls the
 * module and checks the result. Nothing is cached, so every get() asks the provider and the module
 * again.
 */
package com.valrilor.autolist;

import com.valrilor.autolist.clean.adapter.repositories.search.SearchRepository;
import com.valrilor.autolist.clean.adapter.repositories.search.VehiclesSearchRepository;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AutoListDependencyModule_ProvideSearchRepositoryFactory implements Provider {
    private final AutoListDependencyModule module;

    /**
     * This is a raw Provider, and its value is cast in get(), where a wrong type throws
     * ClassCastException.
     */
    private final Provider repoProvider;

    private AutoListDependencyModule_ProvideSearchRepositoryFactory(
            AutoListDependencyModule module, Provider repoProvider) {
        this.module = module;
        this.repoProvider = repoProvider;
    }

    public static AutoListDependencyModule_ProvideSearchRepositoryFactory create(
            AutoListDependencyModule module, Provider repoProvider) {
        return new AutoListDependencyModule_ProvideSearchRepositoryFactory(module,
            repoProvider);
    }

    /**
     * Static form for callers that already hold the VehiclesSearchRepository. The module's result
     * passes through Preconditions.checkNotNullFromProvides before it is returned.
     */
    public static SearchRepository provideSearchRepository(AutoListDependencyModule instance,
               VehiclesSearchRepository repo) {
        SearchRepository repository = instance.provideSearchRepository(repo);
        // Throws NullPointerException on a null result.
        Preconditions.checkNotNullFromProvides(repository);
        return repository;
    }

    @Override
    public SearchRepository get() {
        return provideSearchRepository(module, (VehiclesSearchRepository) repoProvider.get());
    }
}
