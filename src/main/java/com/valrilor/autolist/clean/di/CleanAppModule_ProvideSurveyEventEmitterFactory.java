/*
 * Static helper that builds a SurveyEventEmitter from Analytics through
 * CleanAppModule.provideSurveyEventEmitter. A null result throws through
 * Preconditions.checkNotNull.
 */
package com.valrilor.autolist.clean.di;

import com.valrilor.autolist.clean.domain.events.SurveyEventEmitter;
import com.valrilor.autolist.core.analytics.Analytics;

import javax.inject.Provider;
import dagger.internal.Preconditions;

public abstract class CleanAppModule_ProvideSurveyEventEmitterFactory implements Provider {
  public static SurveyEventEmitter provideSurveyEventEmitter(CleanAppModule module,
      Analytics analytics) {
    SurveyEventEmitter instance = module.provideSurveyEventEmitter(analytics);
    Preconditions.checkNotNull(instance);
    return instance;
  }
}
