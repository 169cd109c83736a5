/*
 * Supplies a CcpaEventEmitter to Dagger, built from an EventLogger and an Analytics. Each get()
 * asks both providers for a value and passes them to the module's provideCcpaEventEmitter, with no
 * caching in this class.
 */
package com.valrilor.autolist.clean.di;

import com.valrilor.autolist.clean.domain.events.CcpaEventEmitter;
import com.valrilor.autolist.clean.domain.events.EventLogger;
import com.valrilor.autolist.utils.Analytics;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CleanAppModule_ProvideCcpaEventEmitterFactory implements Factory {
  public final CleanAppModule module;

  public final Provider<EventLogger> eventLoggerProvider;

  public final Provider<Analytics> analyticsProvider;

  public CleanAppModule_ProvideCcpaEventEmitterFactory(CleanAppModule module,
      Provider<EventLogger> eventLoggerProvider, Provider<Analytics> analyticsProvider) {
    this.module = module;
    this.eventLoggerProvider = eventLoggerProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public Object get() {
    // Java evaluates arguments left to right, so the event logger provider is queried before the
    // analytics provider on every call.
    CcpaEventEmitter emitter = module.provideCcpaEventEmitter(eventLoggerProvider.get(), analyticsProvider.get());
    Preconditions.b(emitter, "Cannot return null from a non-@Nullable @Provides method");
    return emitter;
  }
}
