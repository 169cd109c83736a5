/*
 * A settings row with a ToggleButtonView. It reuses SettingsTile's setup by returning its own
 * layout, and it forwards selection and listener calls to the toggle.
 */
package com.valrilor.autolist.views.widgets;

import android.content.Context;
import android.util.AttributeSet;

import butterknife.BindView;

import com.valrilor.autolist.R;

public class SettingsToggleButtonTile extends SettingsTile
{
	@BindView ToggleButtonView toggleButtonView;

	public SettingsToggleButtonTile(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public void setSelectedButton(boolean isLeftButton)
	{
		toggleButtonView.setSelectedButton(isLeftButton);
	}

	public void setListener(ToggleButtonView.OnToggleButtonChangedListener listener)
	{
		toggleButtonView.setListener(listener);
	}

	/**
	 * The superclass constructor uses this value, so the layout must hold the title and subtitle
	 * views and the widget_toggle_button view.
	 */
	@Override
	protected int getLayoutResourceId()
	{
		return R.layout.setting_toggle_button_tile;
	}
}
