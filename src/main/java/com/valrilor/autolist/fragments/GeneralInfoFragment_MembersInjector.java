/*
 * Single static setter that stores a UserEngagementManager in the given GeneralInfoFragment's
 * package-private field, without checks.
 */
package com.valrilor.autolist.fragments;

import com.valrilor.autolist.utils.UserEngagementManager;

public abstract class GeneralInfoFragment_MembersInjector {
  public static void injectUserEngagementManager(GeneralInfoFragment fragment,
      UserEngagementManager userEngagementManager) {
    fragment.userEngagementManager = userEngagementManager;
  }
}
