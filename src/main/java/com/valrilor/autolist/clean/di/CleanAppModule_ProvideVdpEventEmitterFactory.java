/*
 * Supplies a VdpEventEmitter to Dagger. Each get() takes an EventLogger and an Analytics from
 * their providers and passes them to the module's provideVdpEventEmitter; this class caches
 * nothing.
 */
package com.valrilor.autolist.clean.di;

import com.valrilor.autolist.clean.domain.events.EventLogger;
import com.valrilor.autolist.clean.domain.events.VdpEventEmitter;
import com.valrilor.autolist.utils.Analytics;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CleanAppModule_ProvideVdpEventEmitterFactory implements Factory {
  public final CleanAppModule module;

  public final Provider<EventLogger> eventLoggerProvider;

  public final Provider<Analytics> analyticsProvider;

  public CleanAppModule_ProvideVdpEventEmitterFactory(CleanAppModule module,
      Provider<EventLogger> eventLoggerProvider, Provider<Analytics> analyticsProvider) {
    this.module = module;
    this.eventLoggerProvider = eventLoggerProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public Object get() {
    VdpEventEmitter emitter = module.provideVdpEventEmitter(eventLoggerProvider.get(), analyticsProvider.get());
    // A null emitter throws NullPointerException with this message instead of being returned to
    // the code that asked for it.
    Preconditions.checkNotNull(emitter, "Cannot return null from a non-@Nullable @Provides method");
    return emitter;
  }
}
