/*
 * Provider of FinancingRepository that hands the work to
 * CleanAppModule.providesFinancingRepository. get() fetches the financing API, local storage,
 * voucher DAO and coroutine dispatcher from their providers, in that order. It passes them with
 * the module to the static providesFinancingRepository, which rejects a null result. No value is
 * kept between calls, so how often a repository is built depends on the providers and the module,
 * not on this class.
 */
package com.valrilor.autolist.clean.di;

import com.valrilor.autolist.api.OAuth2FinancingApi;
import com.valrilor.autolist.clean.adapter.repositories.financing.FinancingRepository;
import com.valrilor.autolist.clean.persistence.FinancingVoucherDao;
import com.valrilor.autolist.utils.LocalStorage;

import javax.inject.Provider;

import java.util.Objects;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Implements the raw Provider type, so get() with its narrower return type overrides Object get().
 */
public final class CleanAppModule_ProvidesFinancingRepositoryFactory
    implements Provider {
  public final CleanAppModule module;

  public final Provider<OAuth2FinancingApi> financingApiProvider;

  public final Provider<LocalStorage> storageProvider;

  public final Provider<FinancingVoucherDao> financingVoucherDaoProvider;

  public final Provider<CoroutineDispatcher> dispatcherProvider;

  public CleanAppModule_ProvidesFinancingRepositoryFactory(
      CleanAppModule module,
      Provider<OAuth2FinancingApi> financingApiProvider,
      Provider<LocalStorage> storageProvider,
      Provider<FinancingVoucherDao> financingVoucherDaoProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.module = module;
    this.financingApiProvider = financingApiProvider;
    this.storageProvider = storageProvider;
    this.financingVoucherDaoProvider = financingVoucherDaoProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public FinancingRepository get() {
    return providesFinancingRepository(
        module,
        financingApiProvider.get(),
        storageProvider.get(),
        financingVoucherDaoProvider.get(),
        dispatcherProvider.get());
  }

  /**
   * Only stores the module and providers; nothing is fetched until get() is called.
   */
  public static CleanAppModule_ProvidesFinancingRepositoryFactory create(
      CleanAppModule module,
      Provider<OAuth2FinancingApi> financingApiProvider,
      Provider<LocalStorage> storageProvider,
      Provider<FinancingVoucherDao> financingVoucherDaoProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new CleanAppModule_ProvidesFinancingRepositoryFactory(
        module,
        financingApiProvider,
        storageProvider,
        financingVoucherDaoProvider,
        dispatcherProvider);
  }

  public static FinancingRepository providesFinancingRepository(
      CleanAppModule instance,
      OAuth2FinancingApi financingApi,
      LocalStorage storage,
      FinancingVoucherDao financingVoucherDao,
      CoroutineDispatcher dispatcher) {
    // If the module method returns null, this throws NullPointerException with the message below
    // instead of handing null to whatever depends on the repository.
    return Objects.requireNonNull(
        instance.providesFinancingRepository(
            financingApi, storage, financingVoucherDao, dispatcher),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
