/*
 * Wires a max-price survey view with ButterKnife: the constructor finds the "any" text view, price
 * edit view and seek bar by id under the given root, and unbind() later clears all three and
 * forgets the target.
 */
package com.valrilor.autolist.views.surveyviews.welcome;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.valrilor.autolist.R;
import com.valrilor.autolist.views.BaseSeekBar;
import com.valrilor.autolist.views.FormEditView;

public final class SurveyMaxPriceContentView_ViewBinding implements Unbinder {
    public SurveyMaxPriceContentView target;

    public SurveyMaxPriceContentView_ViewBinding(SurveyMaxPriceContentView surveyMaxPriceContentView, View view) {
        this.target = surveyMaxPriceContentView;
        // findViewById returns null when an id is absent under this root, so a missing child
        // leaves its field null instead of failing here.
        surveyMaxPriceContentView.anyTextView = (TextView) view.findViewById(R.id.any_text_view);
        surveyMaxPriceContentView.priceEditView = (FormEditView) view.findViewById(R.id.max_price_survey_slide_edit_view);
        surveyMaxPriceContentView.seekBar = (BaseSeekBar) view.findViewById(R.id.max_price_survey_slide_seek_bar);
    }

    @Override
    public void unbind() {
        SurveyMaxPriceContentView surveyMaxPriceContentView = this.target;
        if (surveyMaxPriceContentView != null) {
            this.target = null;
            surveyMaxPriceContentView.anyTextView = null;
            surveyMaxPriceContentView.priceEditView = null;
            surveyMaxPriceContentView.seekBar = null;
            return;
        }
        // Reached when target is already null, so a second unbind() throws.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
