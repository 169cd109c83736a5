package com.valrilor.autolist.clean.di;

import j.a.a;

import java.util.Objects;

import l.a.x;

/**
 * Supplies the x value from the module alone, with no provider inputs.
 */
public final class FinancingOAuth2Module_ProvidesCoroutineIODispatcher$app_releaseFactory
    implements a {
  public final FinancingOAuth2Module module;

  public FinancingOAuth2Module_ProvidesCoroutineIODispatcher$app_releaseFactory(
      FinancingOAuth2Module module) {
    this.module = module;
  }

  @Override
  public x get() {
    return providesCoroutineIODispatcher$app_release(module);
  }

  public static FinancingOAuth2Module_ProvidesCoroutineIODispatcher$app_releaseFactory create(
      FinancingOAuth2Module module) {
    return new FinancingOAuth2Module_ProvidesCoroutineIODispatcher$app_releaseFactory(module);
  }

  public static x providesCoroutineIODispatcher$app_release(
      FinancingOAuth2Module instance) {
    // A null from the module is rejected with a NullPointerException.
    return Objects.requireNonNull(
        instance.providesCoroutineIODispatcher$app_release(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
