/*
 * Assigns the analytics dependency on a DeleteSearchConfirmationDialog instance through direct
 * field access, so the field must be reachable from this package.
 */
package com.valrilor.autolist.searchalerts;

import com.valrilor.autolist.core.analytics.Analytics;

public abstract class DeleteSearchConfirmationDialog_MembersInjector {
  /** Injects - {@link DeleteSearchConfirmationDialog#analytics} */
  public static void injectAnalytics(DeleteSearchConfirmationDialog instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
