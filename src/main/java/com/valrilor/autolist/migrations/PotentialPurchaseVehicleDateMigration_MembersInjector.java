/*
 * Sets the sharedPreferences field of a PotentialPurchaseVehicleDateMigration from outside its
 * constructor, by assigning directly to a field visible in this package.
 */
package com.valrilor.autolist.migrations;

import android.content.SharedPreferences;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public abstract class PotentialPurchaseVehicleDateMigration_MembersInjector {
  /**
   * Injects the members of the supplied {@code instance}.
   */
  public static void injectSharedPreferences(
      PotentialPurchaseVehicleDateMigration instance,
      SharedPreferences sharedPreferences) {
    // No null check is made, and any earlier value is overwritten.
    instance.sharedPreferences = sharedPreferences;
  }
}
