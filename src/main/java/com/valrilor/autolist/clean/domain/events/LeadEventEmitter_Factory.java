package com.valrilor.autolist.clean.domain.events;

import com.valrilor.autolist.core.analytics.EventLogger;

import o.b.b;

import r.a.a;

public final class LeadEventEmitter_Factory implements b {
  public final a<EventLogger> eventLoggerProvider;

  public LeadEventEmitter_Factory(a<EventLogger> eventLoggerProvider) {
    this.eventLoggerProvider = eventLoggerProvider;
  }

  @Override
  public Object get() {
    // Each call builds a new emitter with an EventLogger taken from the provider at that moment.
    return new LeadEventEmitter(eventLoggerProvider.get());
  }
}
