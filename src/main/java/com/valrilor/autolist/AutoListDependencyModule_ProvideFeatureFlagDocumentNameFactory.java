/*
 * Supplies the feature-flag document name through Dagger's Factory interface. get delegates to
 * get_2, which takes a LocalStorage from the stored provider on every call. It then passes that
 * storage to the static provideFeatureFlagDocumentName, which asks the module for the name and
 * rejects null.
 */
package com.valrilor.autolist;

import javax.inject.Provider;

import dagger.internal.Preconditions;

import com.valrilor.autolist.utils.LocalStorage;

import dagger.internal.Factory;

public final class AutoListDependencyModule_ProvideFeatureFlagDocumentNameFactory implements Factory {
    private final AutoListDependencyModule module;
    private final Provider storageProvider;

    public AutoListDependencyModule_ProvideFeatureFlagDocumentNameFactory(AutoListDependencyModule module, Provider storageProvider) {
        this.module = module;
        this.storageProvider = storageProvider;
    }

    @Override
    public String get() {
        return get_2();
    }

    public String get_2() {
        // The raw Provider's result is cast to LocalStorage, so a provider yielding another type
        // throws ClassCastException here.
        return provideFeatureFlagDocumentName(this.module, (LocalStorage) this.storageProvider.get());
    }

    public static AutoListDependencyModule_ProvideFeatureFlagDocumentNameFactory create(AutoListDependencyModule module, Provider storageProvider) {
        return new AutoListDependencyModule_ProvideFeatureFlagDocumentNameFactory(module, storageProvider);
    }

    public static String provideFeatureFlagDocumentName(AutoListDependencyModule instance, LocalStorage storage) {
        String documentName = instance.provideFeatureFlagDocumentName(storage);
        // A null name from the module throws NullPointerException instead of reaching consumers.
        Preconditions.checkNotNullFromProvides(documentName);
        return documentName;
    }
}
