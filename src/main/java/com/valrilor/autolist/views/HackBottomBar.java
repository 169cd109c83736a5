/*
 * Extends the BottomBar library view with a public restoring flag and zeroes each tab's badge
 * count just before state is saved. Whatever the superclass saves is therefore taken with all
 * badges at zero, and the visible badges clear as well.
 */
package com.valrilor.autolist.views;

import android.content.Context;
import android.os.Parcelable;
import android.util.AttributeSet;

import com.roughike.bottombar.BottomBar;

/**
 * Bottom bar that tracks state restoration and clears tab badges before saving state.
 */

public class HackBottomBar extends BottomBar {
  public boolean restoring = false;

  public HackBottomBar(Context context, AttributeSet attributeSet) {
    super(context, attributeSet);
  }

  @Override
  public void onRestoreInstanceState(Parcelable state) {
    // Other code can read restoring to tell changes driven by a restore apart; the flag is set
    // back to false once super returns.
    this.restoring = true;
    super.onRestoreInstanceState(state);
    this.restoring = false;
  }

  @Override
  public Parcelable onSaveInstanceState() {
    for (int i = 0; i < getTabCount(); i++){
      getTabAtPosition(i).setBadgeCount(0);
    }
    return super.onSaveInstanceState();
  }

}
