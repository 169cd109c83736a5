/*
 * Obtains a QuickPicksRepository from CleanAppModule.provideQuickPicksRepository for the given
 * HttpClient; a null result is turned into a NullPointerException so callers never see null.
 */
package com.valrilor.autolist.clean.di;

import com.valrilor.autolist.clean.adapter.repositories.HttpClient;
import com.valrilor.autolist.quickpicks.domain.QuickPicksRepository;

import javax.inject.Provider;

public abstract class CleanAppModule_ProvideQuickPicksRepositoryFactory implements Provider {
  public static QuickPicksRepository provideQuickPicksRepository(CleanAppModule instance,
      HttpClient httpClient) {
    QuickPicksRepository result = instance.provideQuickPicksRepository(httpClient);
    if (result == null) throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    return result;
  }
}
