/*
 * A Dagger factory for FacebookLogger. Each get() call builds a new FacebookLogger and passes it
 * whatever AppEventsLogger the injected provider returns at that moment.
 */
package com.valrilor.autolist.clean.domain.analytics;

import com.facebook.appevents.AppEventsLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FacebookLogger_Factory implements Factory<FacebookLogger> {
  public final Provider<AppEventsLogger> eventLoggerProvider;

  public FacebookLogger_Factory(Provider<AppEventsLogger> eventLoggerProvider) {
    this.eventLoggerProvider = eventLoggerProvider;
  }

  @Override
  public FacebookLogger get() {
    return new FacebookLogger(eventLoggerProvider.get());
  }
}
