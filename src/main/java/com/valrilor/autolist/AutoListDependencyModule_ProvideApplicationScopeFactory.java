/*
 * Supplies the CoroutineScope that the module builds from the AutoList application, which
 * appProvider yields on every get; a null scope from the module stops at
 * Preconditions.checkNotNull.
 */
package com.valrilor.autolist;

import kotlinx.coroutines.CoroutineScope;
import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class AutoListDependencyModule_ProvideApplicationScopeFactory implements Provider {

    private final AutoListDependencyModule module;
    private final Provider appProvider;

    private AutoListDependencyModule_ProvideApplicationScopeFactory(AutoListDependencyModule module, Provider appProvider) {
        this.module = module;
        this.appProvider = appProvider;
    }

    public static AutoListDependencyModule_ProvideApplicationScopeFactory create(AutoListDependencyModule module, Provider appProvider) {
        return new AutoListDependencyModule_ProvideApplicationScopeFactory(module, appProvider);
    }

    public static CoroutineScope provideApplicationScope(AutoListDependencyModule module, AutoList app) {
        CoroutineScope scope = module.provideApplicationScope(app);
        Preconditions.checkNotNull(scope);
        return scope;
    }

    @Override
    public CoroutineScope get() {
        // No scope is kept here; each call fetches the app again and asks the module for a scope,
        // so sharing one scope across callers depends on the module.
        return provideApplicationScope(this.module, ((AutoList) this.appProvider.get()));
    }
}
