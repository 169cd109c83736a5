/*
 * Assigns the passed SnackbarUtils to a ManageGarageFragment's field, replacing any earlier value.
 */
package com.valrilor.autolist.mygarage;

import com.valrilor.autolist.utils.SnackbarUtils;

public abstract class ManageGarageFragment_MembersInjector {
  public static void injectSnackbarUtils(ManageGarageFragment instance, SnackbarUtils snackbarUtils) {
    instance.snackbarUtils = snackbarUtils;
  }
}
