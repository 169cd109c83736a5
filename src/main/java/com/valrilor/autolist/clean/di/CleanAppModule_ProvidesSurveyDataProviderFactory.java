package com.valrilor.autolist.clean.di;

import com.valrilor.autolist.clean.domain.financing.data_provider.SurveyDataProvider;
import com.valrilor.autolist.utils.LocalStorage;
import com.valrilor.autolist.utils.UserManager;

import j.a.a;

import java.util.Objects;

/**
 * Supplies SurveyDataProvider from CleanAppModule, given storage and the user manager.
 */
public final class CleanAppModule_ProvidesSurveyDataProviderFactory
    implements a {
  public final CleanAppModule module;

  public final a<LocalStorage> storageProvider;

  public final a<UserManager> userManagerProvider;

  public CleanAppModule_ProvidesSurveyDataProviderFactory(
      CleanAppModule module,
      a<LocalStorage> storageProvider,
      a<UserManager> userManagerProvider) {
    this.module = module;
    this.storageProvider = storageProvider;
    this.userManagerProvider = userManagerProvider;
  }

  @Override
  public SurveyDataProvider get() {
    return providesSurveyDataProvider(module, storageProvider.get(), userManagerProvider.get());
  }

  public static CleanAppModule_ProvidesSurveyDataProviderFactory create(
      CleanAppModule module,
      a<LocalStorage> storageProvider,
      a<UserManager> userManagerProvider) {
    return new CleanAppModule_ProvidesSurveyDataProviderFactory(
        module, storageProvider, userManagerProvider);
  }

  public static SurveyDataProvider providesSurveyDataProvider(
      CleanAppModule instance, LocalStorage storage, UserManager userManager) {
    // A null from the module method fails here with a NullPointerException, so callers never
    // receive null.
    return Objects.requireNonNull(
        instance.providesSurveyDataProvider(storage, userManager),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
