package com.valrilor.autolist;

import unnamed.DependencyProvider;
import unnamed.Preconditions;
import unnamed.ViewModelFactory;

/**
 * Abstract with no state; only the static helper is used, and it rejects a null factory.
 */
public abstract class AutoListDependencyModule_ProvideDefaultViewModelFactoryFactory implements DependencyProvider {

    public static ViewModelFactory provideDefaultViewModelFactory(AutoListDependencyModule module) {
        ViewModelFactory factory = module.provideDefaultViewModelFactory();
        Preconditions.checkNotNull(factory);
        return factory;
    }
}
