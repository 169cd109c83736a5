/*
 * Provider of a CoroutineDispatcher that needs no other inputs. get() calls the static
 * providesCoroutineIODispatcher$app_release, which asks the module for the dispatcher and rejects
 * null. CoroutineDispatcher is the last input of the financing repository factory in this package.
 */
package com.valrilor.autolist.clean.di;

import javax.inject.Provider;

import java.util.Objects;

import kotlinx.coroutines.CoroutineDispatcher;

public final class FinancingOAuth2Module_ProvidesCoroutineIODispatcher$app_releaseFactory
    implements Provider {
  public final FinancingOAuth2Module module;

  public FinancingOAuth2Module_ProvidesCoroutineIODispatcher$app_releaseFactory(
      FinancingOAuth2Module module) {
    this.module = module;
  }

  @Override
  public CoroutineDispatcher get() {
    return providesCoroutineIODispatcher$app_release(module);
  }

  public static FinancingOAuth2Module_ProvidesCoroutineIODispatcher$app_releaseFactory create(
      FinancingOAuth2Module module) {
    return new FinancingOAuth2Module_ProvidesCoroutineIODispatcher$app_releaseFactory(module);
  }

  public static CoroutineDispatcher providesCoroutineIODispatcher$app_release(
      FinancingOAuth2Module instance) {
    // Throws NullPointerException with this message if the module returns null.
    return Objects.requireNonNull(
        instance.providesCoroutineIODispatcher$app_release(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
