/*
 * Provider of FinancingVoucherDao. get() fetches a FinancingDatabase and hands it through the
 * static provideFinancingVoucherDao to PersistenceModule.provideFinancingVoucherDao. Each get()
 * asks the database provider again, so whether the DAOs share one database depends on how that
 * provider is wired. The DAO is one of the inputs of the financing repository factory.
 */
package com.valrilor.autolist.clean.di;

import com.valrilor.autolist.clean.persistence.FinancingDatabase;
import com.valrilor.autolist.clean.persistence.FinancingVoucherDao;

import javax.inject.Provider;

import java.util.Objects;

public final class PersistenceModule_ProvideFinancingVoucherDaoFactory
    implements Provider {
  public final PersistenceModule module;

  public final Provider<FinancingDatabase> dbProvider;

  public PersistenceModule_ProvideFinancingVoucherDaoFactory(
      PersistenceModule module, Provider<FinancingDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public FinancingVoucherDao get() {
    return provideFinancingVoucherDao(module, dbProvider.get());
  }

  public static PersistenceModule_ProvideFinancingVoucherDaoFactory create(
      PersistenceModule module, Provider<FinancingDatabase> dbProvider) {
    return new PersistenceModule_ProvideFinancingVoucherDaoFactory(module, dbProvider);
  }

  public static FinancingVoucherDao provideFinancingVoucherDao(
      PersistenceModule instance, FinancingDatabase db) {
    // A null DAO is refused with a NullPointerException carrying this message.
    return Objects.requireNonNull(
        instance.provideFinancingVoucherDao(db),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
