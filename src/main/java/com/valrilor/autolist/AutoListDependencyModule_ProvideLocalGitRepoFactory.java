/*
 * Supplies a LocalGitRepo from the module's provideLocalGitRepo. get() passes the stored module to
 * the static method, which checks the result. No result is kept between calls.
 */
package com.valrilor.autolist;

import com.valrilor.autolist.utils.LocalGitRepo;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AutoListDependencyModule_ProvideLocalGitRepoFactory implements Provider {
    /**
     * Set once by create and used on every get().
     */
    private final AutoListDependencyModule module;

    private AutoListDependencyModule_ProvideLocalGitRepoFactory(AutoListDependencyModule module) {
        this.module = module;
    }

    public static AutoListDependencyModule_ProvideLocalGitRepoFactory create(AutoListDependencyModule module) {
        return new AutoListDependencyModule_ProvideLocalGitRepoFactory(module);
    }

    /**
     * Static form that can be called without a factory. The repo passes through Preconditions.checkNotNullFromProvides before it is
     * returned.
     */
    public static LocalGitRepo provideLocalGitRepo(AutoListDependencyModule instance) {
        LocalGitRepo repo = instance.provideLocalGitRepo();
        // Throws NullPointerException if the module returns null.
        Preconditions.checkNotNullFromProvides(repo);
        return repo;
    }

    @Override
    public LocalGitRepo get() {
        return provideLocalGitRepo(module);
    }
}
