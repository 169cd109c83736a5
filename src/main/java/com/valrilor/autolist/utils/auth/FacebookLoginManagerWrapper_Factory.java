package com.valrilor.autolist.utils.auth;

import com.facebook.login.LoginManager;

import javax.inject.Provider;

public final class FacebookLoginManagerWrapper_Factory implements Provider {
    private final Provider actualLoginManagerProvider;

    /**
     * The provider is not checked here, so a null one fails only later, in get.
     */
    private FacebookLoginManagerWrapper_Factory(Provider actualLoginManagerProvider) {
        this.actualLoginManagerProvider = actualLoginManagerProvider;
    }

    public static FacebookLoginManagerWrapper_Factory create(Provider actualLoginManagerProvider) {
        return new FacebookLoginManagerWrapper_Factory(actualLoginManagerProvider);
    }

    public static FacebookLoginManagerWrapper newInstance(LoginManager actualLoginManager) {
        return new FacebookLoginManagerWrapper(actualLoginManager);
    }

    @Override
    public FacebookLoginManagerWrapper get() {
        // The provider is asked on every call. A value that is not a LoginManager throws
        // ClassCastException here.
        return newInstance((LoginManager) actualLoginManagerProvider.get());
    }
}
