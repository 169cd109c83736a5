/*
 * Builds UserRepository objects through javax.inject Provider from three providers: a UserApi, a
 * FirebaseAuth and a kotlin CoroutineContext. create only stores the providers. Each get()
 * resolves all three and passes them to newInstance, which constructs a new UserRepository. Code
 * that already holds the three dependencies can call newInstance directly, in the order api, auth,
 * context.
 */
package com.valrilor.autolist.user;

import com.google.firebase.auth.FirebaseAuth;

import kotlin.coroutines.CoroutineContext;

import javax.inject.Provider;

public final class UserRepository_Factory implements Provider {
    private final Provider coroutineContextProvider;
    private final Provider firebaseAuthProvider;
    private final Provider userApiProvider;

    private UserRepository_Factory(Provider userApiProvider, Provider firebaseAuthProvider, Provider coroutineContextProvider) {
        this.userApiProvider = userApiProvider;
        this.firebaseAuthProvider = firebaseAuthProvider;
        this.coroutineContextProvider = coroutineContextProvider;
    }

    public static UserRepository_Factory create(Provider userApiProvider, Provider firebaseAuthProvider, Provider coroutineContextProvider) {
        return new UserRepository_Factory(userApiProvider, firebaseAuthProvider, coroutineContextProvider);
    }

    public static UserRepository newInstance(UserApi userApi, FirebaseAuth firebaseAuth, CoroutineContext coroutineContext) {
        return new UserRepository(userApi, firebaseAuth, coroutineContext);
    }

    /**
     * Each call uses whatever the three providers return at that moment, and the casts throw
     * ClassCastException if any provider yields another type.
     */
    public UserRepository get() {
        return newInstance((UserApi) this.userApiProvider.get(), (FirebaseAuth) this.firebaseAuthProvider.get(), (CoroutineContext) this.coroutineContextProvider.get());
    }
}
