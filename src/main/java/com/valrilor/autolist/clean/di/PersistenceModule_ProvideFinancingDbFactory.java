/*
 * Provider of FinancingDatabase. get() takes an AutoList from its provider and passes it through
 * the static provideFinancingDb to PersistenceModule.provideFinancingDb. The database feeds the
 * voucher DAO factory in this package, which in turn supplies the financing repository factory.
 */
package com.valrilor.autolist.clean.di;

import com.valrilor.autolist.AutoList;
import com.valrilor.autolist.clean.persistence.FinancingDatabase;

import javax.inject.Provider;

import java.util.Objects;

public final class PersistenceModule_ProvideFinancingDbFactory
    implements Provider {
  public final PersistenceModule module;

  public final Provider<AutoList> autoListProvider;

  public PersistenceModule_ProvideFinancingDbFactory(
      PersistenceModule module, Provider<AutoList> autoListProvider) {
    this.module = module;
    this.autoListProvider = autoListProvider;
  }

  @Override
  public FinancingDatabase get() {
    // Each call fetches an AutoList again and asks the module again; this class keeps no database.
    return provideFinancingDb(module, autoListProvider.get());
  }

  public static PersistenceModule_ProvideFinancingDbFactory create(
      PersistenceModule module, Provider<AutoList> autoListProvider) {
    return new PersistenceModule_ProvideFinancingDbFactory(module, autoListProvider);
  }

  public static FinancingDatabase provideFinancingDb(
      PersistenceModule instance, AutoList autoList) {
    // A null from the module becomes a NullPointerException with this message.
    return Objects.requireNonNull(
        instance.provideFinancingDb(autoList),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
