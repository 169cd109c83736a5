/*
 * Exposes the LoginManager that AutoListDependencyModule builds as a javax.inject Provider. create
 * binds the factory to one module. Each get goes through get_2 to the static
 * providesFacebookLoginManager, which calls the module method again, so reuse depends on what that
 * method returns.
 */
package com.valrilor.autolist;

import com.facebook.login.LoginManager;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AutoListDependencyModule_ProvidesFacebookLoginManagerFactory implements Provider {
    private final AutoListDependencyModule module;

    private AutoListDependencyModule_ProvidesFacebookLoginManagerFactory(AutoListDependencyModule module) {
        this.module = module;
    }

    public static AutoListDependencyModule_ProvidesFacebookLoginManagerFactory create(AutoListDependencyModule module) {
        return new AutoListDependencyModule_ProvidesFacebookLoginManagerFactory(module);
    }

    public static LoginManager providesFacebookLoginManager(AutoListDependencyModule module) {
        LoginManager loginManager = module.providesFacebookLoginManager();
        // Throws if the module returned null, so callers of get or get_2 never receive a null
        // LoginManager.
        Preconditions.checkNotNullFromProvides(loginManager);
        return loginManager;
    }

    @Override
    public LoginManager get() {
        return get_2();
    }

    public LoginManager get_2() {
        return providesFacebookLoginManager(module);
    }
}
