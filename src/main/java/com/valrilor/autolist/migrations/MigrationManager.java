/*
 * Wraps the static Migration registry: the constructor registers six migrations in a fixed order,
 * which is their run order, and runPendingMigrationsSafely runs them without letting a failure
 * escape.
 */
package com.valrilor.autolist.migrations;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public class MigrationManager {
  private FirebaseCrashlytics crashlytics;

  public MigrationManager(FirebaseCrashlytics crashlytics) {
    this.crashlytics = crashlytics;
    // Because the registry is static, a second MigrationManager registers these names again, and
    // each one is dropped as a duplicate.
    register(new UserNotificationFieldsMigration());
    register(new NewGitRepoLocationMigration());
    register(new BodyStyleFilterMigration());
    register(new CcpaPreferenceMigration());
    register(new DeleteImcosMigration());
    register(new ClearPostPurchaseJobsMigration());
  }

  private void register(Migration migration) {
    Migration.register(migration);
  }

  public void runPendingMigrationsSafely() {
    try {
      Migration.runPendingMigrations();
    } catch (Migration.MigrationFailed exc) {
      // exception has been logged in Crashlytics already
      crashlytics.setCustomKey("FailedMigration", exc.getFailedMigration().getName());
    }
  }
}
