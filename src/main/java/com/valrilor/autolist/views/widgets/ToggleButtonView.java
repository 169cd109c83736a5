/*
 * A two-button toggle. init inflates the layout, binds the buttons, then reads colors, labels and
 * the starting side from XML attributes and paints that side as selected. setSelectedButton only
 * repaints the buttons, while a tap repaints and also tells the listener which side was chosen.
 * Calling setSelectedButton from code therefore never notifies the listener.
 */
package com.valrilor.autolist.views.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valrilor.autolist.R;

public class ToggleButtonView extends LinearLayout
{
	@BindView TextView leftToggleButton;
	@BindView TextView rightToggleButton;

	@BindColor int defActiveBackgroundColor;
	@BindColor int defInactiveBackgroundColor;
	@BindColor int defActiveTextColor;
	@BindColor int defInactiveTextColor;

	/**
	 * These are the colors in use, taken from attributes with the def values as fallbacks. Without
	 * attributes they stay 0 and the labels stay null.
	 */
	int activeBackgroundColor;
	int inactiveBackgroundColor;
	int activeTextColor;
	int inactiveTextColor;
	String leftButtonText;
	String rightButtonText;

	private OnToggleButtonChangedListener listener;

	public ToggleButtonView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		init(context, attrs);
	}

	protected void init(Context context, AttributeSet attrs)
	{
		inflate(context, getLayoutResourceId(), this);
		ButterKnife.a(this);

		// The def colors must already be set before this block, because they are the fallbacks
		// passed to getColor.
		if (attrs != null)
		{
			TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ToggleButtonView);
			activeBackgroundColor = typedArray.getColor(0, defActiveBackgroundColor);
			inactiveBackgroundColor = typedArray.getColor(2, defInactiveBackgroundColor);
			activeTextColor = typedArray.getColor(1, defActiveTextColor);
			inactiveTextColor = typedArray.getColor(3, defInactiveTextColor);
			leftButtonText = typedArray.getString(5);
			rightButtonText = typedArray.getString(6);
			// If the attribute is missing, the left button starts selected.
			boolean isLeftSelected = typedArray.getBoolean(4, true);

			typedArray.recycle();

			// This runs after recycle because it only uses the fields that were already copied
			// out.
			setSelectedButton(isLeftSelected);
		}
	}

	@OnClick
	public void toggleLeftClick()
	{
		setSelectedButton(true);
		notifyButtonChanged(true);
	}

	@OnClick
	public void toggleRightClick()
	{
		setSelectedButton(false);
		notifyButtonChanged(false);
	}

	public void setSelectedButton(boolean isLeftButton)
	{
		// The labels are reset from the stored texts on every call, so any text set directly on a
		// button is overwritten at the next selection.
		leftToggleButton.setText(leftButtonText);
		rightToggleButton.setText(rightButtonText);

		// For example, false gives the right button the active colors and the left button the
		// inactive ones.
		TextView selectedButton = isLeftButton ? leftToggleButton : rightToggleButton;
		TextView notSelectedlButton = isLeftButton ? rightToggleButton : leftToggleButton;

		selectedButton.setTextColor(activeTextColor);
		selectedButton.setBackgroundColor(activeBackgroundColor);

		notSelectedlButton.setTextColor(inactiveTextColor);
		notSelectedlButton.setBackgroundColor(inactiveBackgroundColor);
	}

	public void notifyButtonChanged(boolean isLeftButton)
	{
		// With no listener set, a tap still repaints the buttons but reports nothing.
		if (listener != null)
		{
			listener.onToggleButtonChanged(this, isLeftButton);
		}
	}

	public OnToggleButtonChangedListener getListener()
	{
		return listener;
	}

	public void setListener(OnToggleButtonChangedListener listener)
	{
		this.listener = listener;
	}

	protected int getLayoutResourceId()
	{
		return R.layout.widget_toggle_button;
	}

	public interface OnToggleButtonChangedListener
	{
		void onToggleButtonChanged(ToggleButtonView toggleButtonView, boolean isLeft);
	}
}
