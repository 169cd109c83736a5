/*
 * Connects a SettingsTile to its layout. The constructor finds the title and subtitle views by id
 * and stores them in the tile's fields, and unbind clears them again.
 */
package com.valrilor.autolist.views.widgets;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.valrilor.autolist.R;

public class SettingsTile_ViewBinding implements Unbinder
{
    private SettingsTile target;

    public SettingsTile_ViewBinding(SettingsTile target, View view)
    {
        this.target = target;

        target.titleView = (TextView) view.findViewById(R.id.title);
        target.subtitleView = (TextView) view.findViewById(R.id.subtitle);
    }

    @Override
    public void unbind()
    {
        SettingsTile target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is set to null before the fields are cleared, so a second unbind throws
        // IllegalStateException.
        this.target = null;

        target.titleView = null;
        target.subtitleView = null;
    }
}
