/*
 * Assigns the supplied SharedPreferences to a CcpaPreferenceMigration's sharedPreferences field,
 * overwriting whatever was there.
 */
package com.valrilor.autolist.migrations;

import android.content.SharedPreferences;

public abstract class CcpaPreferenceMigration_MembersInjector {
  public static void injectSharedPreferences(CcpaPreferenceMigration instance,
      SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }
}
