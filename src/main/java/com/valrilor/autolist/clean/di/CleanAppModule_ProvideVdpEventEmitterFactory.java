package com.valrilor.autolist.clean.di;

import com.valrilor.autolist.clean.domain.events.EventLogger;
import com.valrilor.autolist.clean.domain.events.VdpEventEmitter;
import com.valrilor.autolist.utils.Analytics;

import m.g.b.b.i.s.b;

import n.c.c;

import q.a.a;

public final class CleanAppModule_ProvideVdpEventEmitterFactory implements c {
  public final CleanAppModule module;

  public final a<EventLogger> eventLoggerProvider;

  public final a<Analytics> analyticsProvider;

  public CleanAppModule_ProvideVdpEventEmitterFactory(CleanAppModule module,
      a<EventLogger> eventLoggerProvider, a<Analytics> analyticsProvider) {
    this.module = module;
    this.eventLoggerProvider = eventLoggerProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public Object get() {
    // Java evaluates the arguments left to right, so eventLogger is fetched before analytics on
    // each call. Nothing here caches the emitter, and it must not be null.
    VdpEventEmitter emitter = module.provideVdpEventEmitter(eventLoggerProvider.get(), analyticsProvider.get());
    b.b(emitter, "Cannot return null from a non-@Nullable @Provides method");
    return emitter;
  }
}
