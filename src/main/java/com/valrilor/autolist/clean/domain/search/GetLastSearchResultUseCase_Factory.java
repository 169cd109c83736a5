package com.valrilor.autolist.clean.domain.search;

import com.valrilor.autolist.clean.adapter.repositories.search.SearchRepository;

import unnamed.DependencyProvider;

/**
 * Builds a GetLastSearchResultUseCase from a SearchRepository provider.
 */
public final class GetLastSearchResultUseCase_Factory implements DependencyProvider {
  private final DependencyProvider searchRepositoryProvider;

  private GetLastSearchResultUseCase_Factory(DependencyProvider searchRepositoryProvider) {
    this.searchRepositoryProvider = searchRepositoryProvider;
  }

  public static GetLastSearchResultUseCase_Factory create(DependencyProvider searchRepositoryProvider) {
    return new GetLastSearchResultUseCase_Factory(searchRepositoryProvider);
  }

  public static GetLastSearchResultUseCase newInstance(SearchRepository searchRepository) {
    return new GetLastSearchResultUseCase(searchRepository);
  }

  @Override
  public GetLastSearchResultUseCase get() {
    // The repository is fetched from the provider on each call, so each get() makes a new use
    // case. The provider must yield a SearchRepository, or the cast throws.
    return newInstance((SearchRepository) searchRepositoryProvider.get());
  }
}
