package com.valrilor.autolist;

import J6.a_2;

import X1.l_2;

import com.valrilor.autolist.utils.LocalStorage;

import y6.b_2;

/**
 * Each get_2 call fetches LocalStorage from storageProvider again, then asks the module for the
 * feature flag document name.
 */
public final class AutoListDependencyModule_ProvideFeatureFlagDocumentNameFactory implements b_2 {
    private final AutoListDependencyModule module;
    private final a_2 storageProvider;

    public AutoListDependencyModule_ProvideFeatureFlagDocumentNameFactory(AutoListDependencyModule module, a_2 storageProvider) {
        this.module = module;
        this.storageProvider = storageProvider;
    }

    @Override
    public String get_2() {
        return provideFeatureFlagDocumentName(this.module, (LocalStorage) this.storageProvider.get_2());
    }

    public static AutoListDependencyModule_ProvideFeatureFlagDocumentNameFactory create(AutoListDependencyModule module, a_2 storageProvider) {
        return new AutoListDependencyModule_ProvideFeatureFlagDocumentNameFactory(module, storageProvider);
    }

    /**
     * The module's result is passed through l_2.b before it is returned, and the same string is
     * what callers receive.
     */
    public static String provideFeatureFlagDocumentName(AutoListDependencyModule instance, LocalStorage storage) {
        String documentName = instance.provideFeatureFlagDocumentName(storage);
        l_2.b(documentName);
        return documentName;
    }
}
