/*
 * Provider of SurveyDataProvider. get() pulls a LocalStorage and a UserManager from their
 * providers and passes them, with the module, through the static method of the same name to
 * CleanAppModule.providesSurveyDataProvider. create only stores the providers, and each get()
 * calls the module again.
 */
package com.valrilor.autolist.clean.di;

import com.valrilor.autolist.clean.domain.financing.data_provider.SurveyDataProvider;
import com.valrilor.autolist.utils.LocalStorage;
import com.valrilor.autolist.utils.UserManager;

import javax.inject.Provider;

import java.util.Objects;

public final class CleanAppModule_ProvidesSurveyDataProviderFactory
    implements Provider {
  public final CleanAppModule module;

  public final Provider<LocalStorage> storageProvider;

  public final Provider<UserManager> userManagerProvider;

  public CleanAppModule_ProvidesSurveyDataProviderFactory(
      CleanAppModule module,
      Provider<LocalStorage> storageProvider,
      Provider<UserManager> userManagerProvider) {
    this.module = module;
    this.storageProvider = storageProvider;
    this.userManagerProvider = userManagerProvider;
  }

  @Override
  public SurveyDataProvider get() {
    // Storage is fetched before the user manager, because Java evaluates arguments left to right.
    return providesSurveyDataProvider(module, storageProvider.get(), userManagerProvider.get());
  }

  public static CleanAppModule_ProvidesSurveyDataProviderFactory create(
      CleanAppModule module,
      Provider<LocalStorage> storageProvider,
      Provider<UserManager> userManagerProvider) {
    return new CleanAppModule_ProvidesSurveyDataProviderFactory(
        module, storageProvider, userManagerProvider);
  }

  public static SurveyDataProvider providesSurveyDataProvider(
      CleanAppModule instance, LocalStorage storage, UserManager userManager) {
    // A null from the module turns into a NullPointerException carrying this message, so callers
    // never receive null.
    return Objects.requireNonNull(
        instance.providesSurveyDataProvider(storage, userManager),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
