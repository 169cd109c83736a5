// Stand-in for BottomBar's BottomBarTab: a tab that shows its badge count.
package com.roughike.bottombar;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

public class BottomBarTab extends TextView {
    public BottomBarTab(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
    }

    /**
     * The count replaces the tab's text here, while BottomBar draws a separate badge.
     */
    public void setBadgeCount(int count) {
        setText(count > 0 ? String.valueOf(count) : "");
    }
}
