/*
 * Binds a ToggleButtonView to its layout. It finds both buttons by id, stores them in the view,
 * sends each button's clicks to toggleLeftClick or toggleRightClick, and fills the four default
 * colors from resources. unbind nulls the view's fields, then detaches both listeners, and it can
 * run only once.
 */
package com.valrilor.autolist.views.widgets;

import android.content.Context;
import androidx.core.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import com.valrilor.autolist.R;

public class ToggleButtonView_ViewBinding implements Unbinder
{
    private ToggleButtonView target;

    /**
     * These keep the clicked views so unbind can still remove the listeners after the target's
     * fields have been nulled.
     */
    private View leftToggleButtonView;
    private View rightToggleButtonView;

    public ToggleButtonView_ViewBinding(final ToggleButtonView target, View view)
    {
        this.target = target;

        View left = view.findViewById(R.id.toggle_button_left);
        target.leftToggleButton = (TextView) left;
        leftToggleButtonView = left;
        left.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View clickedView)
            {
                // The listener holds the final target parameter, so it keeps calling the view
                // until unbind removes it.
                target.toggleLeftClick();
            }
        });
        View right = view.findViewById(R.id.toggle_button_right);
        target.rightToggleButton = (TextView) right;
        rightToggleButtonView = right;
        right.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View clickedView)
            {
                target.toggleRightClick();
            }
        });

        // These are only defaults; the view's init replaces them with attribute colors when
        // attributes are given.
        Context context = view.getContext();
        target.defActiveBackgroundColor = ContextCompat.getColor(context, R.color.autolist_gray_lightestest);
        target.defInactiveBackgroundColor = ContextCompat.getColor(context, R.color.lightest_gray);
        target.defActiveTextColor = ContextCompat.getColor(context, R.color.autolist_gray);
        target.defInactiveTextColor = ContextCompat.getColor(context, R.color.autolist_gray_lightest);
    }

    @Override
    public void unbind()
    {
        ToggleButtonView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is set to null first, so any later unbind throws IllegalStateException.
        this.target = null;

        target.leftToggleButton = null;
        target.rightToggleButton = null;
        leftToggleButtonView.setOnClickListener(null);
        leftToggleButtonView = null;
        rightToggleButtonView.setOnClickListener(null);
        rightToggleButtonView = null;
    }
}
