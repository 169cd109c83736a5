/*
 * Exposes an AndroidLocationDistanceCalculator as the LocationDistanceCalculator interface through
 * CleanAppModule.provideDistanceCalculator. The class is abstract with only this static method,
 * and a null from the module throws instead of being returned.
 */
package com.valrilor.autolist.clean.di;

import com.valrilor.autolist.clean.adapter.common.AndroidLocationDistanceCalculator;
import com.valrilor.autolist.clean.domain.common.LocationDistanceCalculator;

import javax.inject.Provider;
import dagger.internal.Preconditions;

public abstract class CleanAppModule_ProvideDistanceCalculatorFactory implements Provider {
  public static LocationDistanceCalculator provideDistanceCalculator(CleanAppModule module,
      AndroidLocationDistanceCalculator implementation) {
    LocationDistanceCalculator instance = module.provideDistanceCalculator(implementation);
    Preconditions.checkNotNull(instance);
    return instance;
  }
}
