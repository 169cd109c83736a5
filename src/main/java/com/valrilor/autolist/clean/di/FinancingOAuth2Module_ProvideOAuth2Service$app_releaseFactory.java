/*
 * Provider that exposes a FinancingOAuth2Service as the OAuth2Service type. get() fetches the
 * financing service and hands it to FinancingOAuth2Module.provideOAuth2Service$app_release through
 * the static method of the same name. create only stores the module and the provider. Each get()
 * runs the module method again, so whether the same service comes back each time depends on the
 * service provider and the module.
 */
package com.valrilor.autolist.clean.di;

import com.valrilor.autolist.clean.adapter.web.FinancingOAuth2Service;
import com.valrilor.autolist.clean.adapter.web.OAuth2Service;

import javax.inject.Provider;

import java.util.Objects;

public final class FinancingOAuth2Module_ProvideOAuth2Service$app_releaseFactory
    implements Provider {
  public final FinancingOAuth2Module module;

  public final Provider<FinancingOAuth2Service> financingServiceProvider;

  public FinancingOAuth2Module_ProvideOAuth2Service$app_releaseFactory(
      FinancingOAuth2Module module, Provider<FinancingOAuth2Service> financingServiceProvider) {
    this.module = module;
    this.financingServiceProvider = financingServiceProvider;
  }

  @Override
  public OAuth2Service get() {
    return provideOAuth2Service$app_release(module, financingServiceProvider.get());
  }

  public static FinancingOAuth2Module_ProvideOAuth2Service$app_releaseFactory create(
      FinancingOAuth2Module module, Provider<FinancingOAuth2Service> financingServiceProvider) {
    return new FinancingOAuth2Module_ProvideOAuth2Service$app_releaseFactory(
        module, financingServiceProvider);
  }

  public static OAuth2Service provideOAuth2Service$app_release(
      FinancingOAuth2Module instance, FinancingOAuth2Service financingService) {
    // Throws NullPointerException with this message if the module method returns null.
    return Objects.requireNonNull(
        instance.provideOAuth2Service$app_release(financingService),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
