/*
 * Supplies a ShortcutUtils to Dagger by passing each get() call to the module's
 * provideShortcutUtils.
 */
package com.valrilor.autolist;

import com.valrilor.autolist.utils.ShortcutUtils;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public final class AutoListDependencyModule_ProvideShortcutUtilsFactory implements Factory {
  public final AutoListDependencyModule module;

  public AutoListDependencyModule_ProvideShortcutUtilsFactory(AutoListDependencyModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    ShortcutUtils utils = module.provideShortcutUtils();
    // If the module returns null, this throws NullPointerException with the message shown instead
    // of returning it.
    Preconditions.checkNotNull(utils, "Cannot return null from a non-@Nullable @Provides method");
    return utils;
  }
}
