/*
 * Builds a new LeadEventEmitter on each get call. The EventLogger is taken from the provider at
 * that moment rather than when the factory is constructed.
 */
package com.valrilor.autolist.clean.domain.events;

import com.valrilor.autolist.clean.domain.events.EventLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LeadEventEmitter_Factory implements Factory {
  public final Provider<EventLogger> eventLoggerProvider;

  public LeadEventEmitter_Factory(Provider<EventLogger> eventLoggerProvider) {
    this.eventLoggerProvider = eventLoggerProvider;
  }

  @Override
  public Object get() {
    return new LeadEventEmitter(eventLoggerProvider.get());
  }
}
