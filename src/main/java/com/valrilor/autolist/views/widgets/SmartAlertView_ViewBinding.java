/*
 * Binds a SmartAlertView on top of the saved search bindings. After the parent constructor runs,
 * it finds the switch and the wrapper by id, sends switch clicks to onSmartAlertSwitchClick, and
 * reads three colors from resources. unbind clears these fields and the click listener before
 * calling the parent's unbind.
 */
package com.valrilor.autolist.views.widgets;

import android.content.Context;
import androidx.core.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.valrilor.autolist.R;

public class SmartAlertView_ViewBinding extends SavedSearchView_ViewBinding
{
    private SmartAlertView target;

    /**
     * The switch is also kept here as a plain View, so unbind can remove its listener after the
     * target field has been cleared.
     */
    private View switchButtonView;

    public SmartAlertView_ViewBinding(final SmartAlertView target, View view)
    {
        super(target, view);
        this.target = target;

        View switchButton = view.findViewById(R.id.smart_alert_switch_button);
        target.smartAlertSwitch = (TextView) switchButton;
        switchButtonView = switchButton;
        switchButton.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View clickedView)
            {
                // The listener holds the final target parameter, not the field, so it keeps
                // reaching the view until unbind removes it.
                target.onSmartAlertSwitchClick();
            }
        });
        target.savedSearchWrapper = view.findViewById(R.id.saved_search_wrapper);

        // The colors are resolved once, with the view's context, at bind time.
        Context context = view.getContext();
        target.disabledColor = ContextCompat.getColor(context, R.color.lighter_gray);
        target.titleColor = ContextCompat.getColor(context, R.color.default_text_color);
        target.summaryColor = ContextCompat.getColor(context, R.color.autolist_gray_light);
    }

    @Override
    public void unbind()
    {
        SmartAlertView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is set to null first, so a second unbind throws instead of touching fields
        // that are already cleared.
        this.target = null;

        target.smartAlertSwitch = null;
        target.savedSearchWrapper = null;
        switchButtonView.setOnClickListener(null);
        switchButtonView = null;

        // The parent runs last, with its own target check, and clears the fields that the saved
        // search binding set.
        super.unbind();
    }
}
