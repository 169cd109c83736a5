/*
 * Supplies an AdultAgeValidator to Dagger by calling the module's provideAdultAgeValidator on
 * every get(), so any reuse of one instance is up to that method.
 */
package com.valrilor.autolist;

import com.valrilor.autolist.utils.validations.AdultAgeValidator;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public final class AutoListDependencyModule_ProvideAdultAgeValidatorFactory implements Factory {
    public final AutoListDependencyModule module;

    public AutoListDependencyModule_ProvideAdultAgeValidatorFactory(AutoListDependencyModule autoListDependencyModule) {
        this.module = autoListDependencyModule;
    }

    @Override
    public Object get() {
        AdultAgeValidator provideAdultAgeValidator = this.module.provideAdultAgeValidator();
        // A null from the module fails here with a NullPointerException instead of reaching the
        // injection site.
        Preconditions.checkNotNull(provideAdultAgeValidator, "Cannot return null from a non-@Nullable @Provides method");
        return provideAdultAgeValidator;
    }
}
