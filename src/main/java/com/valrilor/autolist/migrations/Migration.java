/*
 * Keeps a process-wide, ordered registry of one-off migrations keyed by class simple name, and
 * runs each one at most once per install. register appends to static lists, and
 * runPendingMigrations filters them through the Tracker, which reads and writes run names and the
 * initial-run flag in LocalStorage. On an upgrade, pending migrations execute in registration
 * order and the first failure stops the batch. On a fresh install they are only marked as run.
 * Everything must be registered before runPendingMigrations is called.
 */
package com.valrilor.autolist.migrations;

import com.valrilor.autolist.AutoList;
import com.valrilor.autolist.utils.LocalStorage;

import java.util.ArrayList;
import java.util.HashSet;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import timber.log.Timber;

public abstract class Migration {
  private static ArrayList<Migration> registeredMigrations = new ArrayList<>();
  private static HashSet<String> allRegisteredMigrationNames = new HashSet<>();
  /**
   * Created when the Migration class is initialized; its constructor fills storage by asking the
   * app component to inject it.
   */
  private static final Tracker tracker = new Tracker();

  /**
   * Extends Throwable rather than Exception, so a catch (Exception e) block will not catch it; it
   * carries the migration that threw.
   */
  public static class MigrationFailed extends Throwable {
    private Migration failedMigration;

    public MigrationFailed(String s, Throwable throwable, Migration failedMigration) {
      super(s, throwable);
      this.failedMigration = failedMigration;
    }

    public Migration getFailedMigration() {
      return failedMigration;
    }
  }

  public static class Tracker {
    protected LocalStorage storage;

    public Tracker() {
      AutoList.getApp().getComponent().inject(this);
    }

    public boolean getInitialRunFlag() {
      return storage.getInitialMigrationsRunFlag();
    }

    public boolean isMigrationRun(Migration migration) {
      return storage.getRunMigrationNames()
          .contains(migration.getName());
    }
    /**
     * @return True if this app was previously installed on this device.
     */
    public boolean isUpgrade() {
      return getInitialRunFlag() || storage.hasSearchHistory();
    }

    public void markMigrationRun(Migration migration) {
      storage.addRunMigrationName(migration.getName());
    }

    public void setInitialRunFlag() {
      storage.setInitialMigrationsRunFlag();
    }
  }

  public abstract void migrate();

  public String getName() {
    // Because the key is the simple class name, two instances of one class collide in register and
    // in the stored run list, and register keeps only the first.
    return getClass().getSimpleName();
  }

  private static ArrayList<Migration> getPendingMigrationsInOrder() {
    ArrayList<Migration> result = new ArrayList<>();

    for (Migration migration : registeredMigrations) {
      if (!tracker.isMigrationRun(migration)) {
        result.add(migration);
      }
    }

    return result;
  }

  /**
   * Register a migration to be run if necessary.
   * Migrations are run in the order in which they were registered.
   */
  public static void register(Migration migration) {
    if (!allRegisteredMigrationNames.contains(migration.getName())) {
      registeredMigrations.add(migration);
      allRegisteredMigrationNames.add(migration.getName());
    } else {
      Timber.w("Duplicate migration name %s", migration.getName());
    }
  }

  /**
   * Example: registered A, B, C with B already recorded gives pending A, C; if A throws, A stays
   * unmarked, C never runs, the initial-run flag is not set, and the next call retries A first.
   */
  public static void runPendingMigrations() throws MigrationFailed {
    if (tracker.isUpgrade()) {
      // Run migrations
      for (Migration migration : getPendingMigrationsInOrder()) {
        Timber.d("running migration %s", migration.getName());

        try {
          migration.migrate();
          tracker.markMigrationRun(migration);
          Timber.d("ran migration %s", migration.getName());
        } catch (Throwable throwable) {
          Timber.e("migration %s failed: %s", migration.getName(), throwable.getMessage());
          // log in Crashlytics
          FirebaseCrashlytics.getInstance()
              .recordException(throwable);
          // halt migration
          throw new MigrationFailed("Could not run migration", throwable, migration);
        }
      }
    } else {
      // Skip migrations on first install
      for (Migration migration : getPendingMigrationsInOrder()) {
        Timber.d("skipping migration %s", migration.getName());
        // Marking without running means these migrations never execute on this install, even once
        // isUpgrade turns true through the flag set below.
        tracker.markMigrationRun(migration);
      }
    }
    tracker.setInitialRunFlag();
    Timber.d("migrations done");
  }
}
