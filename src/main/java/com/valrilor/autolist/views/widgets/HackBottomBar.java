package com.valrilor.autolist.views.widgets;

import android.content.Context;
import android.os.Parcelable;
import android.util.AttributeSet;

import com.roughike.bottombar.BottomBar;

public class HackBottomBar extends BottomBar {
  /**
   * True only while the superclass restores state, so code reached from inside that restore can
   * tell it apart from a live change.
   */
  public boolean restoring = false;

  public HackBottomBar(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  public Parcelable onSaveInstanceState() {
    // Zero out the badge counts before saving, so the saved state keeps
    // a badge count of 0 while the selected tab is still saved.
    for (int i = 0; i < getTabCount(); i++) {
      // This also clears the badges currently on screen, not only those in the saved state.
      getTabAtPosition(i).setBadgeCount(0);
    }
    return super.onSaveInstanceState();
  }

  @Override
  public void onRestoreInstanceState(Parcelable state) {
    restoring = true;
    super.onRestoreInstanceState(state);
    restoring = false;
  }
}
