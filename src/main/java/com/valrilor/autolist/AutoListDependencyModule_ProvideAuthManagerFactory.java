/*
 * Builds an AuthManager from six inputs: FirebaseAuth, LocalStorage, Analytics,
 * FirebaseCrashlytics and GetAuthTokenUseCase are fetched from their providers at each get, while
 * the user manager goes in as a dagger Lazy, so it is produced only when the AuthManager first
 * asks for it. The module's provideAuthManager does the construction, and the static
 * provideAuthManager rejects a null result.
 */
package com.valrilor.autolist;

import com.valrilor.autolist.auth.GetAuthTokenUseCase;
import com.valrilor.autolist.core.analytics.Analytics;
import com.valrilor.autolist.utils.AuthManager;
import com.valrilor.autolist.utils.LocalStorage;
import com.google.firebase.auth.FirebaseAuth;

import java.util.Objects;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import javax.inject.Provider;
import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

public final class AutoListDependencyModule_ProvideAuthManagerFactory implements Provider {

    private final AutoListDependencyModule module;
    private final Provider firebaseAuthProvider;
    /**
     * Kept as a raw provider and not read in get, because the module takes the user manager as a
     * Lazy.
     */
    private final Provider userManagerProvider;
    private final Provider storageProvider;
    private final Provider analyticsProvider;
    private final Provider crashlyticsProvider;
    private final Provider getAuthTokenUseCaseProvider;

    private AutoListDependencyModule_ProvideAuthManagerFactory(AutoListDependencyModule module, Provider firebaseAuthProvider, Provider userManagerProvider, Provider storageProvider, Provider analyticsProvider, Provider crashlyticsProvider, Provider getAuthTokenUseCaseProvider) {
        this.module = module;
        this.firebaseAuthProvider = firebaseAuthProvider;
        this.userManagerProvider = userManagerProvider;
        this.storageProvider = storageProvider;
        this.analyticsProvider = analyticsProvider;
        this.crashlyticsProvider = crashlyticsProvider;
        this.getAuthTokenUseCaseProvider = getAuthTokenUseCaseProvider;
    }

    public static AutoListDependencyModule_ProvideAuthManagerFactory create(AutoListDependencyModule module, Provider firebaseAuthProvider, Provider userManagerProvider, Provider storageProvider, Provider analyticsProvider, Provider crashlyticsProvider, Provider getAuthTokenUseCaseProvider) {
        return new AutoListDependencyModule_ProvideAuthManagerFactory(module, firebaseAuthProvider, userManagerProvider, storageProvider, analyticsProvider, crashlyticsProvider, getAuthTokenUseCaseProvider);
    }

    /**
     * Takes the Lazy exactly as given, so a direct caller must supply one itself;
     * Preconditions.checkNotNull throws NullPointerException if the module returns null.
     */
    public static AuthManager provideAuthManager(AutoListDependencyModule module, FirebaseAuth firebaseAuth, Lazy userManager, LocalStorage storage, Analytics analytics, FirebaseCrashlytics crashlytics, GetAuthTokenUseCase getAuthTokenUseCase) {
        AuthManager authManager = module.provideAuthManager(firebaseAuth, userManager, storage, analytics, crashlytics, getAuthTokenUseCase);
        Preconditions.checkNotNull(authManager);
        return authManager;
    }

    /**
     * Arguments are evaluated left to right, so firebaseAuthProvider is read first and the last
     * four providers after the Lazy is formed; DoubleCheck.lazy caches its first result, so every
     * call on the Lazy made in one get call yields the same user manager, while each get call
     * makes a new Lazy.
     */
    @Override
    public AuthManager get() {
        // The user manager goes in as a provider, not a value, and is never fetched here. A
        // provider that already is a FavoritesProvider is passed unchanged; any other is wrapped
        // with DoubleCheck.lazy. A null userManagerProvider throws from requireNonNull at this point.
        return provideAuthManager(this.module, ((FirebaseAuth) this.firebaseAuthProvider.get()), (this.userManagerProvider instanceof Lazy ? (Lazy) this.userManagerProvider : DoubleCheck.lazy(Objects.requireNonNull(this.userManagerProvider))), ((LocalStorage) this.storageProvider.get()), ((Analytics) this.analyticsProvider.get()), ((FirebaseCrashlytics) this.crashlyticsProvider.get()), ((GetAuthTokenUseCase) this.getAuthTokenUseCaseProvider.get()));
    }
}
