/*
 * Shows a saved search, styled by whether smart alerts are on, and lets the user switch alerts on
 * or off. init injects the user manager and storage (skipped in the layout editor), inflates and
 * binds the views, keeps the wrapper's original background, then calls refresh. refresh picks the
 * enabled or disabled text, colors and background. A tap on the switch flips the user setting,
 * syncs the user and refreshes, and opening the search works only while alerts count as enabled.
 */
package com.valrilor.autolist.views.widgets;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valrilor.autolist.AutoList;
import com.valrilor.autolist.R;
import com.valrilor.autolist.utils.LocalStorage;
import com.valrilor.autolist.utils.UserManager;

public class SmartAlertView extends SavedSearchView
{
	protected UserManager userManager;
	protected LocalStorage storage;
	@BindView protected View savedSearchWrapper;
	@BindView protected TextView smartAlertSwitch;
	@BindColor protected int disabledColor;
	@BindColor protected int summaryColor;
	@BindColor protected int titleColor;

	Drawable defaultWrapperBackground;

	public SmartAlertView(Context context)
	{
		super(context);
	}

	@Override
	protected void init(Context context)
	{
		if (!isInEditMode())
		{
			AutoList.getApp().getComponent().inject(this);
		}

		inflate(context, R.layout.smart_alert, this);

		ButterKnife.a(this, this);

		// The original background is kept so refresh can put it back after the disabled state has
		// set it to null.
		defaultWrapperBackground = savedSearchWrapper.getBackground();

		refresh();
	}

	public void refresh()
	{
		if (isInEditMode())
		{
			return;
		}

		if (isSmartAlertsEnabled())
		{
			smartAlertSwitch.setText(R.string.disable);
			titleView.setText(R.string.smart_alert_title_enabled);
			countView.setText(savedSearch.getCountString());
			titleView.setTextColor(titleColor);
			// The zero color is used only when the count string is exactly "0". Any other string,
			// such as "12", gets countPositiveColor.
			countView.setTextColor(savedSearch.getCountString().equals("0") ? countZeroColor : countPositiveColor);
			summaryView.setTextColor(summaryColor);
			savedSearchWrapper.setBackground(defaultWrapperBackground);
		}
		else
		{
			smartAlertSwitch.setText(R.string.enable);
			titleView.setText(R.string.smart_alert_title_disabled);
			countView.setText(R.string.zero);
			titleView.setTextColor(disabledColor);
			countView.setTextColor(disabledColor);
			summaryView.setTextColor(disabledColor);
			savedSearchWrapper.setBackground(null);
		}
	}

	private boolean isSmartAlertsEnabled()
	{
		// Both conditions are needed: a view with no savedSearch always shows the disabled look,
		// whatever the user setting is.
		return savedSearch != null && userManager.isSmartAlertsEnabled();
	}

	@Override
	protected void updateViewOnBind()
	{
		refresh();

		// updateCount runs after refresh, so its override below applies disabledColor last
		// whenever alerts are off, even after the superclass has updated the count.
		updateCount();
	}

	@Override
	protected void updateCount()
	{
		super.updateCount();

		if (countView != null)
		{
			if (!isSmartAlertsEnabled())
			{
				countView.setTextColor(disabledColor);
			}
		}
	}

	@OnClick
	protected void onSmartAlertSwitchClick()
	{
		if (isInEditMode())
		{
			return;
		}

		// This tests only the user setting, not savedSearch, so the switch still works when no
		// search is bound. Enabling also records in storage that the user turned alerts on
		// explicitly.
		if (userManager.isSmartAlertsEnabled())
		{
			userManager.disableSmartAlerts();
		}
		else
		{
			userManager.enableSmartAlerts();
			storage.setExplicitlyEnabledSmartAlerts();
		}

		userManager.syncUser(null);

		refresh();
	}

	@Override
	protected void viewSavedSearch()
	{
		// Taps on the search do nothing while alerts are off or no search is set.
		if (isSmartAlertsEnabled())
		{
			super.viewSavedSearch();
		}
	}
}
