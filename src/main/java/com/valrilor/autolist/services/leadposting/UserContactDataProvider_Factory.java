package com.valrilor.autolist.services.leadposting;

import com.valrilor.autolist.utils.LocalStorage;
import com.valrilor.autolist.utils.UserManager;

import unnamed.DependencyProvider;

/**
 * Builds a new UserContactDataProvider on each get(), pulling a fresh value from both providers
 * every time.
 */
public final class UserContactDataProvider_Factory implements DependencyProvider {
    private final DependencyProvider userManagerProvider;

    private final DependencyProvider localStorageProvider;

    private UserContactDataProvider_Factory(DependencyProvider userManagerProvider,
            DependencyProvider localStorageProvider) {
        this.userManagerProvider = userManagerProvider;
        this.localStorageProvider = localStorageProvider;
    }

    @Override
    public UserContactDataProvider get() {
        // Both providers have the same declared type, so swapping them compiles but throws
        // ClassCastException here at run time.
        return newInstance((UserManager) userManagerProvider.get(), (LocalStorage) localStorageProvider.get());
    }

    public static UserContactDataProvider_Factory create(DependencyProvider userManagerProvider,
            DependencyProvider localStorageProvider) {
        return new UserContactDataProvider_Factory(userManagerProvider, localStorageProvider);
    }

    public static UserContactDataProvider newInstance(UserManager userManager,
            LocalStorage localStorage) {
        return new UserContactDataProvider(userManager, localStorage);
    }
}
