/*
 * Looks up the price entry field, seek bar and the min and max price labels of a
 * SurveyMaxPriceContentView by id and stores them in its fields; unbind nulls the same four fields
 * and may be called only once.
 */
package com.valrilor.autolist.views.widgets.surveyviews;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.valrilor.autolist.R;
import com.valrilor.autolist.views.widgets.BaseSeekBar;
import com.valrilor.autolist.views.widgets.FormEditView;

public final class SurveyMaxPriceContentView_ViewBinding implements Unbinder {
  private SurveyMaxPriceContentView target;

  public SurveyMaxPriceContentView_ViewBinding(SurveyMaxPriceContentView target, View source) {
    this.target = target;

    // Each cast must match the layout's view type or construction throws ClassCastException; a
    // missing id leaves the field null.
    target.priceEditView = (FormEditView)source.findViewById(R.id.max_price_survey_slide_edit_view);
    target.seekBar = (BaseSeekBar)source.findViewById(R.id.max_price_survey_slide_seek_bar);
    target.minPriceTextView = (TextView)source.findViewById(R.id.min_price_text_view);
    target.maxPriceTextView = (TextView)source.findViewById(R.id.max_price_text_view);
  }

  @Override
  public void unbind() {
    SurveyMaxPriceContentView target = this.target;
    // Clearing target first makes any second call throw here instead of touching the view again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.priceEditView = null;
    target.seekBar = null;
    target.minPriceTextView = null;
    target.maxPriceTextView = null;
  }
}
