package com.valrilor.autolist;

import com.facebook.login.x_2;

import d5.k_2;

import rf.b_2;

public final class AutoListDependencyModule_ProvidesFacebookLoginManagerFactory implements b_2 {
    private final AutoListDependencyModule module;

    private AutoListDependencyModule_ProvidesFacebookLoginManagerFactory(AutoListDependencyModule module) {
        this.module = module;
    }

    public static AutoListDependencyModule_ProvidesFacebookLoginManagerFactory create(AutoListDependencyModule module) {
        return new AutoListDependencyModule_ProvidesFacebookLoginManagerFactory(module);
    }

    public static x_2 providesFacebookLoginManager(AutoListDependencyModule module) {
        x_2 loginManager = module.providesFacebookLoginManager();
        k_2.c(loginManager);
        return loginManager;
    }

    @Override
    public x_2 get_2() {
        // Each call asks the module again through the static method; this factory keeps no
        // instance of its own between calls.
        return providesFacebookLoginManager(module);
    }
}
