/*
 * Builds UserManager instances for dependency injection. It holds one Provider per UserManager
 * constructor dependency and resolves them on each get call. create stores the fifteen providers
 * unchanged and resolves nothing. get calls each eager provider once, casts the raw results to the
 * expected types, and hands them to newInstance. newInstance calls the UserManager constructor in
 * the same order. Favorites is the exception: it is handed over as a dagger Lazy, so it is not
 * resolved when UserManager is built.
 */
package com.valrilor.autolist.utils;

import com.valrilor.autolist.auth.CreateAnonymousUserUseCase;
import com.valrilor.autolist.auth.UserSignInUseCase;
import com.valrilor.autolist.core.analytics.Analytics;
import com.valrilor.autolist.user.DeleteUserUseCase;
import com.valrilor.autolist.user.FetchUserUseCase;
import com.valrilor.autolist.user.UpdateUserUseCase;
import com.valrilor.autolist.user.UpsertUserSearchUseCase;

import java.util.Objects;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineScope;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import javax.inject.Provider;
import dagger.Lazy;
import dagger.internal.DoubleCheck;

public final class UserManager_Factory implements Provider {
    /**
     * Each field holds the provider for the matching UserManager constructor argument. None is
     * checked for null here, so a null provider fails only when get uses it, through a
     * NullPointerException.
     */
    private final Provider storageProvider;

    private final Provider analyticsProvider;

    private final Provider favoritesProvider;

    private final Provider grummanProvider;

    private final Provider authManagerProvider;

    private final Provider crashlyticsProvider;

    private final Provider getUserZipUseCaseProvider;

    private final Provider createAnonymousUserUseCaseProvider;

    private final Provider userSignInUseCaseProvider;

    private final Provider userUpdateUseCaseProvider;

    private final Provider userFetchUseCaseProvider;

    private final Provider userDeleteUseCaseProvider;

    private final Provider upsertUserSearchUseCaseProvider;

    private final Provider coroutineContextProvider;

    private final Provider appScopeProvider;

    /**
     * Private, so instances come only through create. It only stores references, so no dependency
     * is built until get.
     */
    private UserManager_Factory(Provider storageProvider,
                                Provider analyticsProvider, Provider favoritesProvider,
                                Provider grummanProvider, Provider authManagerProvider,
                                Provider crashlyticsProvider,
                                Provider getUserZipUseCaseProvider,
                                Provider createAnonymousUserUseCaseProvider,
                                Provider userSignInUseCaseProvider,
                                Provider userUpdateUseCaseProvider,
                                Provider userFetchUseCaseProvider,
                                Provider userDeleteUseCaseProvider,
                                Provider upsertUserSearchUseCaseProvider,
                                Provider coroutineContextProvider,
                                Provider appScopeProvider) {
        this.storageProvider = storageProvider;
        this.analyticsProvider = analyticsProvider;
        this.favoritesProvider = favoritesProvider;
        this.grummanProvider = grummanProvider;
        this.authManagerProvider = authManagerProvider;
        this.crashlyticsProvider = crashlyticsProvider;
        this.getUserZipUseCaseProvider = getUserZipUseCaseProvider;
        this.createAnonymousUserUseCaseProvider = createAnonymousUserUseCaseProvider;
        this.userSignInUseCaseProvider = userSignInUseCaseProvider;
        this.userUpdateUseCaseProvider = userUpdateUseCaseProvider;
        this.userFetchUseCaseProvider = userFetchUseCaseProvider;
        this.userDeleteUseCaseProvider = userDeleteUseCaseProvider;
        this.upsertUserSearchUseCaseProvider = upsertUserSearchUseCaseProvider;
        this.coroutineContextProvider = coroutineContextProvider;
        this.appScopeProvider = appScopeProvider;
    }

    @Override
    public UserManager get() {
        // A provider that already implements Lazy is passed as is and keeps its own caching.
        // Otherwise each get call makes a new DoubleCheck wrapper, which calls the provider on
        // first use and caches the result. Example: two get calls with a plain provider give two
        // wrappers, so favorites may be built once per UserManager but twice in all.
        Provider favoritesProvider = this.favoritesProvider;
        // Arguments are evaluated left to right, so the eager providers are called in
        // constructor-parameter order. Because every provider is a raw Provider, a provider of the
        // wrong type passes compilation and fails here with a ClassCastException. Whether the
        // values are shared or fresh per call depends on each provider's own scoping, not on this
        // factory.
        return newInstance(
                (LocalStorage) storageProvider.get(),
                (Analytics) analyticsProvider.get(),
                // Favorites are injected lazily; wrap the provider unless it already is lazy
                favoritesProvider instanceof Lazy
                        ? (Lazy) favoritesProvider
                        : DoubleCheck.lazy(Objects.requireNonNull(favoritesProvider)),
                (Grumman) grummanProvider.get(),
                (AuthManager) authManagerProvider.get(),
                (FirebaseCrashlytics) crashlyticsProvider.get(),
                (GetUserZipUseCase) getUserZipUseCaseProvider.get(),
                (CreateAnonymousUserUseCase) createAnonymousUserUseCaseProvider.get(),
                (UserSignInUseCase) userSignInUseCaseProvider.get(),
                (UpdateUserUseCase) userUpdateUseCaseProvider.get(),
                (FetchUserUseCase) userFetchUseCaseProvider.get(),
                (DeleteUserUseCase) userDeleteUseCaseProvider.get(),
                (UpsertUserSearchUseCase) upsertUserSearchUseCaseProvider.get(),
                (CoroutineContext) coroutineContextProvider.get(),
                (CoroutineScope) appScopeProvider.get());
    }

    /**
     * Parameter order must match the field order used by get. All parameters share the raw
     * Provider type, so swapping two would still compile and only fail at get time.
     */
    public static UserManager_Factory create(Provider storageProvider,
                                             Provider analyticsProvider, Provider favoritesProvider,
                                             Provider grummanProvider, Provider authManagerProvider,
                                             Provider crashlyticsProvider,
                                             Provider getUserZipUseCaseProvider,
                                             Provider createAnonymousUserUseCaseProvider,
                                             Provider userSignInUseCaseProvider,
                                             Provider userUpdateUseCaseProvider,
                                             Provider userFetchUseCaseProvider,
                                             Provider userDeleteUseCaseProvider,
                                             Provider upsertUserSearchUseCaseProvider,
                                             Provider coroutineContextProvider,
                                             Provider appScopeProvider) {
        return new UserManager_Factory(
                storageProvider,
                analyticsProvider,
                favoritesProvider,
                grummanProvider,
                authManagerProvider,
                crashlyticsProvider,
                getUserZipUseCaseProvider,
                createAnonymousUserUseCaseProvider,
                userSignInUseCaseProvider,
                userUpdateUseCaseProvider,
                userFetchUseCaseProvider,
                userDeleteUseCaseProvider,
                upsertUserSearchUseCaseProvider,
                coroutineContextProvider,
                appScopeProvider);
    }

    /**
     * Takes already-resolved values, so a UserManager can be built here without any providers. The
     * favorites argument stays a Lazy and is not resolved by this method.
     */
    public static UserManager newInstance(LocalStorage storage, Analytics analytics,
                                          Lazy favoritesProvider, Grumman grumman, AuthManager authManager,
                                          FirebaseCrashlytics crashlytics, GetUserZipUseCase getUserZipUseCase,
                                          CreateAnonymousUserUseCase createAnonymousUserUseCase,
                                          UserSignInUseCase userSignInUseCase,
                                          UpdateUserUseCase userUpdateUseCase,
                                          FetchUserUseCase userFetchUseCase,
                                          DeleteUserUseCase userDeleteUseCase,
                                          UpsertUserSearchUseCase upsertUserSearchUseCase,
                                          CoroutineContext coroutineContext,
                                          CoroutineScope appScope) {
        // Passes every argument straight through in declaration order. Any null value reaches the
        // UserManager constructor unchecked.
        return new UserManager(storage,
                analytics,
                favoritesProvider,
                grumman,
                authManager,
                crashlytics,
                getUserZipUseCase,
                createAnonymousUserUseCase,
                userSignInUseCase,
                userUpdateUseCase,
                userFetchUseCase,
                userDeleteUseCase,
                upsertUserSearchUseCase,
                coroutineContext,
                appScope);
    }
}
