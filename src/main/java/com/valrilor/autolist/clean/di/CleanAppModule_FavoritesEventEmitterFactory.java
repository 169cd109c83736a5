package com.valrilor.autolist.clean.di;

import com.valrilor.autolist.clean.domain.events.EventLogger;
import com.valrilor.autolist.clean.domain.events.FavoritesEventEmitter;

import k.f.b.b.e.n.e;

import l.c.c;

import o.a.a;

public final class CleanAppModule_FavoritesEventEmitterFactory implements c {
  public final CleanAppModule module;

  public final a<EventLogger> eventLoggerProvider;

  public CleanAppModule_FavoritesEventEmitterFactory(CleanAppModule module,
      a<EventLogger> eventLoggerProvider) {
    this.module = module;
    this.eventLoggerProvider = eventLoggerProvider;
  }

  @Override
  public Object get() {
    // A new logger is pulled from the provider and passed to the module on every get(). Nothing is
    // cached here.
    FavoritesEventEmitter provided = module.favoritesEventEmitter(eventLoggerProvider.get());
    e.a(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }
}
