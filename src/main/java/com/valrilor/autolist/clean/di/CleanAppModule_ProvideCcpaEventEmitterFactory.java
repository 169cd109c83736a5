package com.valrilor.autolist.clean.di;

import com.valrilor.autolist.clean.domain.events.CcpaEventEmitter;
import com.valrilor.autolist.clean.domain.events.EventLogger;
import com.valrilor.autolist.utils.Analytics;

import m.g.b.b.i.s.b;

import n.c.c;

import q.a.a;

public final class CleanAppModule_ProvideCcpaEventEmitterFactory implements c {
  public final CleanAppModule module;

  public final a<EventLogger> eventLoggerProvider;

  public final a<Analytics> analyticsProvider;

  public CleanAppModule_ProvideCcpaEventEmitterFactory(CleanAppModule module,
      a<EventLogger> eventLoggerProvider, a<Analytics> analyticsProvider) {
    this.module = module;
    this.eventLoggerProvider = eventLoggerProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public Object get() {
    // Every get() pulls EventLogger and Analytics from their providers and calls the module again,
    // so whether instances are shared depends on those providers, not on this class.
    CcpaEventEmitter emitter = module.provideCcpaEventEmitter(eventLoggerProvider.get(), analyticsProvider.get());
    b.b(emitter, "Cannot return null from a non-@Nullable @Provides method");
    return emitter;
  }
}
