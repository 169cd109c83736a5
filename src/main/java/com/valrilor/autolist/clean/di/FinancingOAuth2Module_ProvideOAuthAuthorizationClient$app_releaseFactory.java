/*
 * Provider of OAuth2AuthorizationClient. get() takes a d_2 from oAuth2ClientProvider and passes it
 * through the static provideOAuthAuthorizationClient$app_release to the module method of that
 * name. The resulting client has the type that FinancingOAuth2Service_Factory takes as its client.
 * create stores the module and provider without calling either.
 */
package com.valrilor.autolist.clean.di;

import com.valrilor.autolist.clean.adapter.web.OAuth2AuthorizationClient;

import f.a.a.d_2;

import javax.inject.Provider;

import java.util.Objects;

public final class FinancingOAuth2Module_ProvideOAuthAuthorizationClient$app_releaseFactory
    implements Provider {
  public final FinancingOAuth2Module module;

  public final Provider<d_2> oAuth2ClientProvider;

  public FinancingOAuth2Module_ProvideOAuthAuthorizationClient$app_releaseFactory(
      FinancingOAuth2Module module, Provider<d_2> oAuth2ClientProvider) {
    this.module = module;
    this.oAuth2ClientProvider = oAuth2ClientProvider;
  }

  @Override
  public OAuth2AuthorizationClient get() {
    return provideOAuthAuthorizationClient$app_release(module, oAuth2ClientProvider.get());
  }

  public static FinancingOAuth2Module_ProvideOAuthAuthorizationClient$app_releaseFactory create(
      FinancingOAuth2Module module, Provider<d_2> oAuth2ClientProvider) {
    return new FinancingOAuth2Module_ProvideOAuthAuthorizationClient$app_releaseFactory(
        module, oAuth2ClientProvider);
  }

  public static OAuth2AuthorizationClient provideOAuthAuthorizationClient$app_release(
      FinancingOAuth2Module instance, d_2 oAuth2Client) {
    // A null result is refused with a NullPointerException carrying this message.
    return Objects.requireNonNull(
        instance.provideOAuthAuthorizationClient$app_release(oAuth2Client),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
