/*
 * Sets an ImcoOfferDateMigration's SharedPreferences field directly; this needs to happen before
 * the migration uses that field.
 */
package com.valrilor.autolist.migrations;

import android.content.SharedPreferences;

public abstract class ImcoOfferDateMigration_MembersInjector {
  public static void injectSharedPreferences(ImcoOfferDateMigration instance,
      SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }
}
