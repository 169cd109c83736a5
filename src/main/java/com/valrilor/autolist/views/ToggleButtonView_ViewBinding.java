/*
 * Binds a ToggleButtonView's left and right toggle views to its toggleLeftClick and
 * toggleRightClick handlers. It also copies four colours, an active and inactive background colour
 * and an active and inactive text colour, from the layout's Context into the view. Both toggles
 * are required, and unbind, allowed once, detaches both listeners.
 */
package com.valrilor.autolist.views;

import android.content.Context;
import android.view.View;

import butterknife.Unbinder;

import com.valrilor.autolist.R;

import butterknife.internal.DebouncingOnClickListener;

public final class ToggleButtonView_ViewBinding implements Unbinder {
    /**
     * Non-null until unbind. Unlike the other bindings, unbind clears only this binding's
     * references, not fields on the view.
     */
    public ToggleButtonView target;
    public View leftToggleRef;
    public View rightToggleRef;

    public ToggleButtonView_ViewBinding(final ToggleButtonView toggleButtonView, View view) {
        this.target = toggleButtonView;
        // No null check: a layout without left_toggle or right_toggle makes the constructor throw
        // NullPointerException.
        this.leftToggleRef = view.findViewById(R.id.left_toggle);
        this.leftToggleRef.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                toggleButtonView.toggleLeftClick();
            }
        });

        this.rightToggleRef = view.findViewById(R.id.right_toggle);
        this.rightToggleRef.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                toggleButtonView.toggleRightClick();
            }
        });

        Context context = view.getContext();
        toggleButtonView.activeBackgroundColor = context.getColor(R.color.autolist_gray_lightestest);
        toggleButtonView.inactiveBackgroundColor = context.getColor(R.color.lightest_gray);
        toggleButtonView.activeTextColor = context.getColor(R.color.autolist_gray);
        toggleButtonView.inactiveTextColor = context.getColor(R.color.autolist_gray_lightest);
    }

    @Override
    public void unbind() {
        // A second unbind throws IllegalStateException instead of doing nothing.
        if (this.target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        this.leftToggleRef.setOnClickListener(null);
        this.leftToggleRef = null;
        this.rightToggleRef.setOnClickListener(null);
        this.rightToggleRef = null;
    }
}
