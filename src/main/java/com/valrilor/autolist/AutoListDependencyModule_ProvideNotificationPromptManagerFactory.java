/*
 * Supplies a NotificationPromptManager that the module builds from a LocalStorage and a
 * FeatureFlagsManager. create stores the module and two raw providers. Each get() pulls one value
 * from each provider, casts them and passes both to the static method, which calls the module and
 * checks the result. No result is kept, so every get() asks both providers and the module again.
 */
package com.valrilor.autolist;

import com.valrilor.autolist.utils.FeatureFlagsManager;
import com.valrilor.autolist.utils.LocalStorage;
import com.valrilor.autolist.utils.NotificationPromptManager;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AutoListDependencyModule_ProvideNotificationPromptManagerFactory implements Provider {
    private final AutoListDependencyModule module;

    /**
     * These are raw providers, so their values come back as Object and are cast in get().
     */
    private final Provider storageProvider, featureFlagsManagerProvider;

    private AutoListDependencyModule_ProvideNotificationPromptManagerFactory(
            AutoListDependencyModule module,
               Provider storageProvider,
               Provider featureFlagsManagerProvider) {
        this.module = module;
        this.storageProvider = storageProvider;
        this.featureFlagsManagerProvider = featureFlagsManagerProvider;
    }

    public static AutoListDependencyModule_ProvideNotificationPromptManagerFactory create(
            AutoListDependencyModule module,
            Provider storageProvider,
            Provider featureFlagsManagerProvider) {
        return new AutoListDependencyModule_ProvideNotificationPromptManagerFactory(module,
            storageProvider,
            featureFlagsManagerProvider);
    }

    /**
     * Static form for callers that already hold both dependencies. The manager passes through Preconditions.checkNotNullFromProvides
     * before it is returned.
     */
    public static NotificationPromptManager provideNotificationPromptManager(
            AutoListDependencyModule instance, LocalStorage storage,
               FeatureFlagsManager featureFlagsManager) {
        NotificationPromptManager manager = instance.provideNotificationPromptManager(storage, featureFlagsManager);
        Preconditions.checkNotNullFromProvides(manager);
        return manager;
    }

    @Override
    public NotificationPromptManager get() {
        // storageProvider is asked before featureFlagsManagerProvider because Java evaluates
        // arguments left to right. A value of the wrong type throws ClassCastException at its
        // cast.
        return provideNotificationPromptManager(module, (LocalStorage) storageProvider.get(), (FeatureFlagsManager)
            featureFlagsManagerProvider.get());
    }
}
