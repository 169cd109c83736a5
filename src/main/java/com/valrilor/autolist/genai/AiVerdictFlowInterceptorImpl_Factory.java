/*
 * Supplies AiVerdictFlowInterceptorImpl, which takes no dependencies. create always returns the
 * single factory held by InstanceHolder, while get builds a new interceptor on every call.
 */
package com.valrilor.autolist.genai;

import javax.inject.Provider;

public final class AiVerdictFlowInterceptorImpl_Factory implements Provider<AiVerdictFlowInterceptorImpl> {
  @Override
  public AiVerdictFlowInterceptorImpl get() {
    return newInstance();
  }

  public static AiVerdictFlowInterceptorImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AiVerdictFlowInterceptorImpl newInstance() {
    return new AiVerdictFlowInterceptorImpl();
  }

  /**
   * The holder class defers building the shared factory until create first reads INSTANCE.
   */
  public static abstract class InstanceHolder {
    static final AiVerdictFlowInterceptorImpl_Factory INSTANCE = new AiVerdictFlowInterceptorImpl_Factory();
  }
}
