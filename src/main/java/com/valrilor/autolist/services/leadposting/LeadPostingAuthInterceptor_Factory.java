package com.valrilor.autolist.services.leadposting;

import com.valrilor.autolist.clean.adapter.web.IdTokenProvider;

import o.b.b;

import r.a.a;

public final class LeadPostingAuthInterceptor_Factory implements b {
  public final a<IdTokenProvider> tokenProvider;

  public LeadPostingAuthInterceptor_Factory(a<IdTokenProvider> tokenProvider) {
    this.tokenProvider = tokenProvider;
  }

  @Override
  public Object get() {
    // Each get() builds a new interceptor, asking tokenProvider for its value at that moment
    // rather than at construction.
    return new LeadPostingAuthInterceptor(tokenProvider.get());
  }
}
