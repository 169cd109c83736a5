package com.valrilor.autolist;

import com.valrilor.autolist.utils.badges.BadgeManager;

import m.g.b.b.i.s.b;

import n.c.c;

/**
 * Nothing is cached here: every get() calls provideBadgeManager again, and the attached message
 * says the result must not be null.
 */
public final class AutoListDependencyModule_ProvideBadgeManagerFactory implements c {
  public final AutoListDependencyModule module;

  public AutoListDependencyModule_ProvideBadgeManagerFactory(AutoListDependencyModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    BadgeManager manager = module.provideBadgeManager();
    b.b(manager, "Cannot return null from a non-@Nullable @Provides method");
    return manager;
  }
}
