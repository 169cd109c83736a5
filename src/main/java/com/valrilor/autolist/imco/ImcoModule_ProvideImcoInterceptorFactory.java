/*
 * Wraps the module's interceptor method as a Provider: get() delegates to the static
 * provideImcoInterceptor, which calls the module and rejects a null result before returning it.
 */
package com.valrilor.autolist.imco;

import com.valrilor.autolist.imco.api.ImcoInterceptor;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ImcoModule_ProvideImcoInterceptorFactory implements Provider<ImcoInterceptor> {
  private final ImcoModule module;

  private ImcoModule_ProvideImcoInterceptorFactory(ImcoModule module) {
    this.module = module;
  }

  @Override
  public ImcoInterceptor get() {
    return provideImcoInterceptor(module);
  }

  public static ImcoModule_ProvideImcoInterceptorFactory create(ImcoModule module) {
    return new ImcoModule_ProvideImcoInterceptorFactory(module);
  }

  public static ImcoInterceptor provideImcoInterceptor(ImcoModule instance) {
    ImcoInterceptor interceptor = instance.provideImcoInterceptor();
    // Throws instead of letting a null interceptor reach anything that depends on it.
    Preconditions.checkNotNullFromProvides(interceptor);
    return interceptor;
  }
}
