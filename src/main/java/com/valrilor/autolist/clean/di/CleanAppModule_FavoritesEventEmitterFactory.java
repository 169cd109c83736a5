/*
 * Supplies a FavoritesEventEmitter to Dagger by passing the EventLogger from its provider into
 * CleanAppModule.favoritesEventEmitter. The logger is fetched again on every get() call. Before it
 * is returned, the result goes to Preconditions.a together with the non-null message.
 */
package com.valrilor.autolist.clean.di;

import com.valrilor.autolist.clean.domain.events.EventLogger;
import com.valrilor.autolist.clean.domain.events.FavoritesEventEmitter;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CleanAppModule_FavoritesEventEmitterFactory implements Factory {
  public final CleanAppModule module;

  public final Provider<EventLogger> eventLoggerProvider;

  public CleanAppModule_FavoritesEventEmitterFactory(CleanAppModule module,
      Provider<EventLogger> eventLoggerProvider) {
    this.module = module;
    this.eventLoggerProvider = eventLoggerProvider;
  }

  @Override
  public Object get() {
    FavoritesEventEmitter provided = module.favoritesEventEmitter(eventLoggerProvider.get());
    Preconditions.a(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }
}
