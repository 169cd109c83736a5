/*
 * Supplies GetLastSearchResultUseCase instances, each built around the SearchRepository that the
 * stored Provider returns when get is called; create is the only way to make the factory, because
 * its constructor is private.
 */
package com.valrilor.autolist.clean.domain.search;

import com.valrilor.autolist.clean.adapter.repositories.search.SearchRepository;

import javax.inject.Provider;

public final class GetLastSearchResultUseCase_Factory implements Provider {
  private final Provider searchRepositoryProvider;

  private GetLastSearchResultUseCase_Factory(Provider searchRepositoryProvider) {
    this.searchRepositoryProvider = searchRepositoryProvider;
  }

  public static GetLastSearchResultUseCase_Factory create(Provider searchRepositoryProvider) {
    return new GetLastSearchResultUseCase_Factory(searchRepositoryProvider);
  }

  public static GetLastSearchResultUseCase newInstance(SearchRepository searchRepository) {
    return new GetLastSearchResultUseCase(searchRepository);
  }

  @Override
  public GetLastSearchResultUseCase get() {
    // The Provider is raw, so a binding of the wrong type shows up here as a ClassCastException
    // rather than at compile time.
    return newInstance((SearchRepository) searchRepositoryProvider.get());
  }
}
