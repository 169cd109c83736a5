/*
 * Writes a repository and a LocalStorage directly into the package-visible fields of the given
 * instance, one setter each.
 */
package com.valrilor.autolist.utils;

import com.valrilor.autolist.grumman.api.GrummanRepository;

public abstract class Grumman_MembersInjector {
  public static void injectRepository(Grumman instance, GrummanRepository repository) {
    instance.repository = repository;
  }

  public static void injectStorage(Grumman instance, LocalStorage storage) {
    instance.storage = storage;
  }
}
