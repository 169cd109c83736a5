/*
 * Offers only the static provideDefaultViewModelFactory, which returns the module's
 * ViewModelProvider.Factory and throws through Preconditions.checkNotNull if that is null.
 */
package com.valrilor.autolist;

import javax.inject.Provider;
import dagger.internal.Preconditions;
import androidx.lifecycle.ViewModelProvider;

public abstract class AutoListDependencyModule_ProvideDefaultViewModelFactoryFactory implements Provider {

    public static ViewModelProvider.Factory provideDefaultViewModelFactory(AutoListDependencyModule module) {
        ViewModelProvider.Factory factory = module.provideDefaultViewModelFactory();
        Preconditions.checkNotNull(factory);
        return factory;
    }
}
