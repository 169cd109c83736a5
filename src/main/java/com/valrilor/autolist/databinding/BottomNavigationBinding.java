/*
 * Binds a layout whose root is itself a BottomNavigationView; both fields refer to that one view,
 * and there are no children to look up.
 */
package com.valrilor.autolist.databinding;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import unnamed.Checks;

public final class BottomNavigationBinding {
  @NonNull
  private final BottomNavigationView rootView;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  private BottomNavigationBinding(@NonNull BottomNavigationView rootView,
      @NonNull BottomNavigationView bottomNavigation) {
    this.rootView = rootView;
    this.bottomNavigation = bottomNavigation;
  }

  @NonNull
  public static BottomNavigationBinding bind(@NonNull View rootView) {
    // A null view is reported to Checks.fail as rootView; a non-null view of another type throws
    // ClassCastException at the cast.
    if (rootView == null) {
      Checks.fail("rootView");
      return null;
    }

    BottomNavigationView bottomNavigation = (BottomNavigationView) rootView;

    return new BottomNavigationBinding((BottomNavigationView) rootView, bottomNavigation);
  }
}
