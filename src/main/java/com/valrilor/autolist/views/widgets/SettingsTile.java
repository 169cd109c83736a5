/*
 * Builds a settings row. The constructor inflates the layout returned by getLayoutResourceId,
 * fills the title and subtitle from XML attributes, and gives the row the theme's selectable
 * background. Subclasses change the layout by overriding getLayoutResourceId, so that layout must
 * still contain the title and subtitle views that setTitle and setSubtitle write to.
 */
package com.valrilor.autolist.views.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valrilor.autolist.R;
import com.google.common.base.Strings;

public class SettingsTile extends RelativeLayout
{
	@BindView TextView titleView;
	@BindView TextView subtitleView;

	public SettingsTile(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		init(context, attrs);
	}

	protected void init(Context context, AttributeSet attrs)
	{
		// Inflation comes first so the child views exist before they are bound and written to.
		inflate(context, getLayoutResourceId(), this);
		ButterKnife.a(this);

		if (attrs != null)
		{
			TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SettingsTile);
			// The title is read from index 1 and the subtitle from index 0.
			String titleText = typedArray.getString(1);
			String subtitleText = typedArray.getString(0);

			// Both strings are copied out before recycle, because the TypedArray must not be read
			// after it is recycled.
			typedArray.recycle();

			setTitle(titleText);
			setSubtitle(subtitleText);
		}

		// selectable touch background
		TypedValue outValue = new TypedValue();

		// With resolveRefs set to true, outValue.resourceId holds the drawable resource, which is
		// then set as the background.
		getContext().getTheme().resolveAttribute(android.R.attr.selectableItemBackground, outValue, true);

		setBackgroundResource(outValue.resourceId);
	}

	public void setTitle(String title)
	{
		titleView.setText(title);
	}

	public void setSubtitle(String subtitle)
	{
		subtitleView.setVisibility(Strings.a(subtitle) ? View.GONE : View.VISIBLE);

		subtitleView.setText(subtitle);
	}

	protected int getLayoutResourceId()
	{
		return R.layout.settings_tile;
	}
}
