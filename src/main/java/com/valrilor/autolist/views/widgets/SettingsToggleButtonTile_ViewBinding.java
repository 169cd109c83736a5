/*
 * Adds the toggle to the tile binding. The parent constructor binds the title and subtitle first,
 * and then the toggle is found by id.
 */
package com.valrilor.autolist.views.widgets;

import android.view.View;

import com.valrilor.autolist.R;

public class SettingsToggleButtonTile_ViewBinding extends SettingsTile_ViewBinding
{
    private SettingsToggleButtonTile target;

    public SettingsToggleButtonTile_ViewBinding(SettingsToggleButtonTile target, View view)
    {
        super(target, view);
        this.target = target;

        target.toggleButtonView = (ToggleButtonView) view.findViewById(R.id.widget_toggle_button);
    }

    @Override
    public void unbind()
    {
        SettingsToggleButtonTile target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Each class in the chain checks and clears its own target, so a repeated unbind already
        // throws here.
        this.target = null;

        target.toggleButtonView = null;

        // The parent runs last and clears the title and subtitle fields.
        super.unbind();
    }
}
