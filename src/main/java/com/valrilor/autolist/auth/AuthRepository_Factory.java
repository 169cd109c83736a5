/*
 * Builds AuthRepository objects from nine providers that create stores. On each get, eight
 * providers are queried at once and their values cast to the types newInstance expects. The
 * favorites manager provider is passed on as a Lazy instead, so its value is produced only when
 * first requested. Arguments follow the constructor's parameter order.
 */
package com.valrilor.autolist.auth;

import com.valrilor.autolist.core.analytics.Analytics;
import com.valrilor.autolist.utils.Grumman;
import com.valrilor.autolist.utils.LocalStorage;
import com.valrilor.autolist.utils.auth.GoogleAuthProviderWrapper;
import com.google.firebase.auth.FirebaseAuth;

import java.util.Objects;

import kotlin.coroutines.CoroutineContext;

import javax.inject.Provider;
import dagger.Lazy;
import dagger.internal.DoubleCheck;

public
final class AuthRepository_Factory implements Provider {
	private final Provider authApiProvider;
	private final Provider authTokenApiProvider;
	private final Provider firebaseAuthProvider;
	private final Provider storageProvider;
	private final Provider grummanProvider;
	private final Provider analyticsProvider;
	private final Provider googleAuthProviderWrapperProvider;
	/**
	 * Unlike the other providers, this one is never queried inside get; it is only handed to the
	 * repository as a Lazy.
	 */
	private final Provider favoritesManagerProvider;
	private final Provider coroutineContextProvider;

	/**
	 * Private, so instances come only through create.
	 */
	private AuthRepository_Factory(Provider authApiProvider,
	                               Provider authTokenApiProvider,
	                               Provider firebaseAuthProvider,
	                               Provider storageProvider,
	                               Provider grummanProvider,
	                               Provider analyticsProvider,
	                               Provider googleAuthProviderWrapperProvider,
	                               Provider favoritesManagerProvider,
	                               Provider coroutineContextProvider) {
		this.authApiProvider = authApiProvider;
		this.authTokenApiProvider = authTokenApiProvider;
		this.firebaseAuthProvider = firebaseAuthProvider;
		this.storageProvider = storageProvider;
		this.grummanProvider = grummanProvider;
		this.analyticsProvider = analyticsProvider;
		this.googleAuthProviderWrapperProvider = googleAuthProviderWrapperProvider;
		this.favoritesManagerProvider = favoritesManagerProvider;
		this.coroutineContextProvider = coroutineContextProvider;
	}

	public static AuthRepository_Factory create(Provider authApiProvider,
	                                            Provider authTokenApiProvider,
	                                            Provider firebaseAuthProvider,
	                                            Provider storageProvider,
	                                            Provider grummanProvider,
	                                            Provider analyticsProvider,
	                                            Provider googleAuthProviderWrapperProvider,
	                                            Provider favoritesManagerProvider,
	                                            Provider coroutineContextProvider) {
		return new AuthRepository_Factory(authApiProvider, authTokenApiProvider, firebaseAuthProvider, storageProvider, grummanProvider, analyticsProvider, googleAuthProviderWrapperProvider, favoritesManagerProvider, coroutineContextProvider);
	}

	/**
	 * Because favoritesManager is a Lazy, no favorites manager has to exist when the repository is
	 * built; its provider runs only when get is called on the Lazy.
	 */
	public static AuthRepository newInstance(AuthApi authApi, AuthTokenApi authTokenApi,
	                                         FirebaseAuth firebaseAuth, LocalStorage storage,
	                                         Grumman grumman, Analytics analytics,
	                                         GoogleAuthProviderWrapper googleAuthProviderWrapper,
	                                         Lazy favoritesManager,
	                                         CoroutineContext coroutineContext) {
		return new AuthRepository(authApi, authTokenApi, firebaseAuth, storage, grumman, analytics, googleAuthProviderWrapper, favoritesManager, coroutineContext);
	}

	/**
	 * Any cast throws ClassCastException if its provider returns another type. DoubleCheck.lazy
	 * memoizes, so the favorites manager provider runs at most once per repository, on first
	 * access, and later accesses reuse that value. requireNonNull throws NullPointerException here
	 * if the factory was created with a null favorites provider.
	 */
	public AuthRepository get() {
		return newInstance((AuthApi) authApiProvider.get(),
				(AuthTokenApi) authTokenApiProvider.get(),
				(FirebaseAuth) firebaseAuthProvider.get(),
				(LocalStorage) storageProvider.get(),
				(Grumman) grummanProvider.get(),
				(Analytics) analyticsProvider.get(),
				(GoogleAuthProviderWrapper) googleAuthProviderWrapperProvider.get(),
				// Reuse the provider when it is already lazy, otherwise wrap it.
				favoritesManagerProvider instanceof Lazy
				? (Lazy) favoritesManagerProvider
				: DoubleCheck.lazy(Objects.requireNonNull(favoritesManagerProvider)),
				(CoroutineContext) coroutineContextProvider.get());
	}
}
