/*
 * Provider of an OkHttpClient that FinancingOAuth2Module builds from three inputs: an
 * OAuth2Service, a FirebaseCrashlytics instance and a LocalStorage. get() fetches them in that
 * order and passes them through the static provideOkhttpClient$app_release to the module method of
 * the same name. How the client uses them is decided in the module, not here. The OkHttpClient
 * type it returns is the one the Retrofit factory and the OAuth client factory in this package
 * take.
 */
package com.valrilor.autolist.clean.di;

import com.valrilor.autolist.clean.adapter.web.OAuth2Service;
import com.valrilor.autolist.utils.LocalStorage;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import javax.inject.Provider;

import java.util.Objects;

import okhttp3.OkHttpClient;

public final class FinancingOAuth2Module_ProvideOkhttpClient$app_releaseFactory
    implements Provider {
  public final FinancingOAuth2Module module;

  public final Provider<OAuth2Service> oauth2ServiceProvider;

  public final Provider<FirebaseCrashlytics> crashlyticsProvider;

  public final Provider<LocalStorage> storageProvider;

  public FinancingOAuth2Module_ProvideOkhttpClient$app_releaseFactory(
      FinancingOAuth2Module module,
      Provider<OAuth2Service> oauth2ServiceProvider,
      Provider<FirebaseCrashlytics> crashlyticsProvider,
      Provider<LocalStorage> storageProvider) {
    this.module = module;
    this.oauth2ServiceProvider = oauth2ServiceProvider;
    this.crashlyticsProvider = crashlyticsProvider;
    this.storageProvider = storageProvider;
  }

  @Override
  public OkHttpClient get() {
    // Java evaluates arguments left to right, so the OAuth2Service provider is asked first; an
    // exception there stops the other two from being fetched.
    return provideOkhttpClient$app_release(
        module, oauth2ServiceProvider.get(), crashlyticsProvider.get(), storageProvider.get());
  }

  public static FinancingOAuth2Module_ProvideOkhttpClient$app_releaseFactory create(
      FinancingOAuth2Module module,
      Provider<OAuth2Service> oauth2ServiceProvider,
      Provider<FirebaseCrashlytics> crashlyticsProvider,
      Provider<LocalStorage> storageProvider) {
    return new FinancingOAuth2Module_ProvideOkhttpClient$app_releaseFactory(
        module, oauth2ServiceProvider, crashlyticsProvider, storageProvider);
  }

  public static OkHttpClient provideOkhttpClient$app_release(
      FinancingOAuth2Module instance,
      OAuth2Service oauth2Service,
      FirebaseCrashlytics crashlytics,
      LocalStorage storage) {
    // Refuses a null client with a NullPointerException carrying this message.
    return Objects.requireNonNull(
        instance.provideOkhttpClient$app_release(oauth2Service, crashlytics, storage),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
