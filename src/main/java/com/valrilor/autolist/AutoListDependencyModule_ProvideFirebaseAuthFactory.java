/*
 * Supplies FirebaseAuth from the module with no inputs; get calls the static provideFirebaseAuth,
 * which asks the module each time and throws through Preconditions.checkNotNull on null.
 */
package com.valrilor.autolist;

import com.google.firebase.auth.FirebaseAuth;

import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class AutoListDependencyModule_ProvideFirebaseAuthFactory implements Provider {

    private final AutoListDependencyModule module;

    private AutoListDependencyModule_ProvideFirebaseAuthFactory(AutoListDependencyModule module) {
        this.module = module;
    }

    public static AutoListDependencyModule_ProvideFirebaseAuthFactory create(AutoListDependencyModule module) {
        return new AutoListDependencyModule_ProvideFirebaseAuthFactory(module);
    }

    /**
     * Nothing here caches, so any single-instance behaviour comes from the module's own method.
     */
    public static FirebaseAuth provideFirebaseAuth(AutoListDependencyModule module) {
        FirebaseAuth firebaseAuth = module.provideFirebaseAuth();
        Preconditions.checkNotNull(firebaseAuth);
        return firebaseAuth;
    }

    @Override
    public FirebaseAuth get() {
        return provideFirebaseAuth(this.module);
    }
}
