/*
 * Assigns the supplied SharedPreferences to the sharedPreferences field of a
 * ClearPostPurchaseJobsMigration, overwriting any earlier value.
 */
package com.valrilor.autolist.migrations;

import android.content.SharedPreferences;

public abstract class ClearPostPurchaseJobsMigration_MembersInjector {
  public static void injectSharedPreferences(ClearPostPurchaseJobsMigration instance,
      SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }
}
