/*
 * Supplies a PushNotificationManager from the module's provideNotificationManager, and the module
 * given to create is its only input. get() passes the module to the static method, which checks
 * the result before returning it. Nothing is cached, so each get() reaches the module again.
 */
package com.valrilor.autolist;

import com.valrilor.autolist.notifications.PushNotificationManager;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AutoListDependencyModule_ProvideNotificationManagerFactory implements Provider {
    private final AutoListDependencyModule module;

    private AutoListDependencyModule_ProvideNotificationManagerFactory(
            AutoListDependencyModule module) {
        this.module = module;
    }

    public static AutoListDependencyModule_ProvideNotificationManagerFactory create(
            AutoListDependencyModule module) {
        return new AutoListDependencyModule_ProvideNotificationManagerFactory(module);
    }

    /**
     * The manager that the module returns passes through Preconditions.checkNotNullFromProvides before it reaches the caller.
     */
    public static PushNotificationManager provideNotificationManager(AutoListDependencyModule instance) {
        PushNotificationManager manager = instance.provideNotificationManager();
        // A null manager ends here with NullPointerException rather than reaching the caller.
        Preconditions.checkNotNullFromProvides(manager);
        return manager;
    }

    @Override
    public PushNotificationManager get() {
        return provideNotificationManager(module);
    }
}
