// Stand-in for BottomBar (com.roughike:bottom-bar; not on Maven Central): a horizontal row of BottomBarTab children; keeps the selected tab across state saves.
package com.roughike.bottombar;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Tabs are simply this view's children here, unlike BottomBar, which builds them from the tab XML
 * resource named in its attributes.
 */
public class BottomBar extends LinearLayout {
    private int selectedPosition;

    public BottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public int getTabCount() {
        return getChildCount();
    }

    public BottomBarTab getTabAtPosition(int position) {
        return (BottomBarTab) getChildAt(position);
    }

    private void selectTabAtPosition(int position) {
        selectedPosition = position;
        for (int i = 0; i < getTabCount(); i++) {
            getTabAtPosition(i).setSelected(i == position);
        }
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Bundle state = new Bundle();
        state.putParcelable("super", super.onSaveInstanceState());
        state.putInt("selected", selectedPosition);
        return state;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        if (state instanceof Bundle) {
            Bundle bundle = (Bundle) state;
            super.onRestoreInstanceState(bundle.getParcelable("super"));
            selectTabAtPosition(bundle.getInt("selected"));
        } else {
            super.onRestoreInstanceState(state);
        }
    }
}
