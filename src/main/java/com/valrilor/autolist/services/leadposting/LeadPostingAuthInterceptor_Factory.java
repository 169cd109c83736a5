/*
 * Dagger factory that builds a new LeadPostingAuthInterceptor on each get call, passing the
 * IdTokenProvider that the injected provider returns at that moment.
 */
package com.valrilor.autolist.services.leadposting;

import com.valrilor.autolist.clean.adapter.web.IdTokenProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LeadPostingAuthInterceptor_Factory implements Factory {
  public final Provider<IdTokenProvider> tokenProvider;

  public LeadPostingAuthInterceptor_Factory(Provider<IdTokenProvider> tokenProvider) {
    this.tokenProvider = tokenProvider;
  }

  @Override
  public Object get() {
    return new LeadPostingAuthInterceptor(tokenProvider.get());
  }
}
