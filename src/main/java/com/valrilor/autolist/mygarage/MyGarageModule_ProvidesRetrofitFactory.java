package com.valrilor.autolist.mygarage;

import com.valrilor.autolist.AutoList;

import okhttp3.OkHttpClient;

import unnamed.kh;
import unnamed.p04;
import unnamed.pa4;
import unnamed.qa4;

public final class MyGarageModule_ProvidesRetrofitFactory implements p04 {
  private final MyGarageModule module;

  private final p04 builderProvider;

  private final p04 clientProvider;

  private final p04 appProvider;

  private MyGarageModule_ProvidesRetrofitFactory(MyGarageModule module,
      p04 builderProvider, p04 clientProvider,
      p04 appProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
    this.clientProvider = clientProvider;
    this.appProvider = appProvider;
  }

  @Override
  public qa4 get() {
    // Resolves the builder, client and app providers in that order on each call; a mismatched type
    // throws ClassCastException before the module runs.
    return providesRetrofit(module, (pa4) builderProvider.get(), (OkHttpClient) clientProvider.get(), (AutoList) appProvider.get());
  }

  public static MyGarageModule_ProvidesRetrofitFactory create(MyGarageModule module,
      p04 builderProvider, p04 clientProvider,
      p04 appProvider) {
    return new MyGarageModule_ProvidesRetrofitFactory(module, builderProvider, clientProvider, appProvider);
  }

  /**
   * Returns the module's result after kh.d; nothing is cached here.
   */
  public static qa4 providesRetrofit(MyGarageModule instance, pa4 builder,
      OkHttpClient client, AutoList app) {
    qa4 retrofit = instance.providesRetrofit(builder, client, app);
    kh.d(retrofit);
    return retrofit;
  }
}
