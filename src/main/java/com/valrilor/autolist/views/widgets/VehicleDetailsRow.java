/*
 * A label and value row. setText stores the value and, when it is non-empty, posts an update that
 * sets the label and fades in the value, capitalized and trimmed. show and hide set visibility,
 * and show hides the row when the stored value is null or empty.
 */
package com.valrilor.autolist.views.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valrilor.autolist.R;
import com.valrilor.autolist.utils.ViewUtils;

import org.apache.commons.lang3.text.WordUtils;

public class VehicleDetailsRow extends LinearLayout
{
	private String value;

	@BindView protected TextView labelView;
	@BindView protected TextView valueView;

	public VehicleDetailsRow(Context context, AttributeSet attrs)
	{
		super(context, attrs);

		init(context);
	}

	private void init(Context context)
	{
		inflate(context, R.layout.vehicle_details_row, this);

		ButterKnife.a(this, this);
	}

	public void setText(String label, String value)
	{
		this.value = value;

		// Null or empty values return before anything is posted. The views keep any earlier text,
		// but the stored value is now empty, so show will hide the row.
		if (value == null || value.isEmpty())
		{
			return;
		}

		// post runs the update on the UI thread after this call returns, so getValue called right
		// away may still return the old text.
		post(() ->
		{
			labelView.setText(label);
			// For example, " blue sedan" becomes " Blue Sedan" after capitalize and "Blue Sedan"
			// after trim.
			ViewUtils.fadeTextIn(valueView, WordUtils.capitalize(value).trim());
		});
	}

	public void show()
	{
		if (value == null || value.isEmpty())
		{
			setVisibility(GONE);
			return;
		}

		setVisibility(VISIBLE);
	}

	public void hide()
	{
		setVisibility(GONE);
	}

	public String getValue()
	{
		// getValue reads the displayed text, not the stored field, so it can differ from the value
		// last passed to setText.
		if (valueView == null)
		{
			return null;
		}

		return valueView.getText().toString();
	}
}
