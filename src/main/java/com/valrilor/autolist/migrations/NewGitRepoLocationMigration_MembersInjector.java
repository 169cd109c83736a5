/*
 * Assigns the given LocalGitRepo to a NewGitRepoLocationMigration's localGitRepo field,
 * overwriting any earlier value.
 */
package com.valrilor.autolist.migrations;

import com.valrilor.autolist.utils.LocalGitRepo;

public abstract class NewGitRepoLocationMigration_MembersInjector {
  public static void injectLocalGitRepo(NewGitRepoLocationMigration instance,
      LocalGitRepo localGitRepo) {
    instance.localGitRepo = localGitRepo;
  }
}
