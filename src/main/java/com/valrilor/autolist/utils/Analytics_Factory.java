/*
 * Dagger factory that builds Analytics from four providers, and each call to get() constructs a
 * new instance. The storage, Facebook logger and Firebase logger providers are called as soon as
 * get() runs. The favorites emitter provider is wrapped with DoubleCheck.lazy instead, so it is
 * only called on the first Lazy.get(), and that result is reused afterwards.
 */
package com.valrilor.autolist.utils;

import com.valrilor.autolist.clean.domain.analytics.FacebookLogger;
import com.valrilor.autolist.clean.domain.analytics.FirebaseLogger;
import com.valrilor.autolist.clean.domain.events.FavoritesEventEmitter;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class Analytics_Factory implements Factory<Analytics> {
  public final Provider<LocalStorage> storageProvider;

  public final Provider<FavoritesEventEmitter> favoritesEventEmitterProvider;

  public final Provider<FacebookLogger> facebookLoggerProvider;

  public final Provider<FirebaseLogger> firebaseLoggerProvider;

  public Analytics_Factory(Provider<LocalStorage> storageProvider,
      Provider<FavoritesEventEmitter> favoritesEventEmitterProvider,
      Provider<FacebookLogger> facebookLoggerProvider,
      Provider<FirebaseLogger> firebaseLoggerProvider) {
    this.storageProvider = storageProvider;
    this.favoritesEventEmitterProvider = favoritesEventEmitterProvider;
    this.facebookLoggerProvider = facebookLoggerProvider;
    this.firebaseLoggerProvider = firebaseLoggerProvider;
  }

  @Override
  public Analytics get() {
    return new Analytics(
        storageProvider.get(),
        DoubleCheck.lazy(favoritesEventEmitterProvider),
        facebookLoggerProvider.get(),
        firebaseLoggerProvider.get());
  }
}
