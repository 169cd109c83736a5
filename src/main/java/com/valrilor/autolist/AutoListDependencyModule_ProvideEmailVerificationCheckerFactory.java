/*
 * Supplies an EmailVerificationChecker to Dagger: each get() asks the held module for one and
 * rejects a null result.
 */
package com.valrilor.autolist;

import com.valrilor.autolist.utils.EmailVerificationChecker;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public final class AutoListDependencyModule_ProvideEmailVerificationCheckerFactory implements Factory {
  public final AutoListDependencyModule module;

  public AutoListDependencyModule_ProvideEmailVerificationCheckerFactory(AutoListDependencyModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    // Nothing is cached here, so every call reaches provideEmailVerificationChecker and returns
    // whatever the module gives back, whether new or shared.
    EmailVerificationChecker checker = module.provideEmailVerificationChecker();
    Preconditions.checkNotNull(checker, "Cannot return null from a non-@Nullable @Provides method");
    return checker;
  }
}
