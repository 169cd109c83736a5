/*
 * Static helper that exposes a LocalStorageRecentSearchRepository as the RecentSearchRepository
 * interface through CleanAppModule.provideRecentSearchRepository. A null from the module throws
 * rather than being returned.
 */
package com.valrilor.autolist.clean.di;

import com.valrilor.autolist.clean.adapter.repositories.LocalStorageRecentSearchRepository;
import com.valrilor.autolist.clean.domain.common.RecentSearchRepository;

import javax.inject.Provider;
import dagger.internal.Preconditions;

public abstract class CleanAppModule_ProvideRecentSearchRepositoryFactory implements Provider {
  public static RecentSearchRepository provideRecentSearchRepository(CleanAppModule module,
      LocalStorageRecentSearchRepository implementation) {
    RecentSearchRepository instance = module.provideRecentSearchRepository(implementation);
    Preconditions.checkNotNull(instance);
    return instance;
  }
}
