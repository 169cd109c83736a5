/*
 * Supplies a QuickPicksAnimationConfig by calling CleanAppModule.provideQuickPicksAnimationConfig,
 * which takes no arguments, so the only state here is the module.
 */
package com.valrilor.autolist.clean.di;

import com.valrilor.autolist.quickpicks.QuickPicksAnimationConfig;

import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class CleanAppModule_ProvideQuickPicksAnimationConfigFactory implements Provider {
  private final CleanAppModule module;

  private CleanAppModule_ProvideQuickPicksAnimationConfigFactory(CleanAppModule module) {
    this.module = module;
  }

  public static CleanAppModule_ProvideQuickPicksAnimationConfigFactory create(
      CleanAppModule module) {
    return new CleanAppModule_ProvideQuickPicksAnimationConfigFactory(module);
  }

  public static QuickPicksAnimationConfig provideQuickPicksAnimationConfig(CleanAppModule module) {
    QuickPicksAnimationConfig instance = module.provideQuickPicksAnimationConfig();
    // A null config from the module is rejected with a NullPointerException, so callers never get
    // null.
    Preconditions.checkNotNull(instance);
    return instance;
  }

  @Override
  public QuickPicksAnimationConfig get() {
    // Delegates straight to the static method on every call, so the module decides whether
    // repeated calls share a config.
    return provideQuickPicksAnimationConfig(module);
  }
}
