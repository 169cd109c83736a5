/*
 * Builds UserContactDataProvider objects from a UserManager and a LocalStorage. create keeps the
 * two providers. Each get() resolves both, casts them and calls newInstance, which runs the
 * constructor, so every call returns a new UserContactDataProvider.
 */
package com.valrilor.autolist.services.leadposting;

import com.valrilor.autolist.utils.LocalStorage;
import com.valrilor.autolist.utils.UserManager;

import javax.inject.Provider;

public final class UserContactDataProvider_Factory implements Provider {
    private final Provider userManagerProvider;

    private final Provider localStorageProvider;

    private UserContactDataProvider_Factory(Provider userManagerProvider,
            Provider localStorageProvider) {
        this.userManagerProvider = userManagerProvider;
        this.localStorageProvider = localStorageProvider;
    }

    @Override
    public UserContactDataProvider get() {
        // userManagerProvider is resolved before localStorageProvider, following argument order,
        // so an exception from the first means the second is never asked.
        return newInstance((UserManager) userManagerProvider.get(), (LocalStorage) localStorageProvider.get());
    }

    public static UserContactDataProvider_Factory create(Provider userManagerProvider,
            Provider localStorageProvider) {
        return new UserContactDataProvider_Factory(userManagerProvider, localStorageProvider);
    }

    public static UserContactDataProvider newInstance(UserManager userManager,
            LocalStorage localStorage) {
        return new UserContactDataProvider(userManager, localStorage);
    }
}
