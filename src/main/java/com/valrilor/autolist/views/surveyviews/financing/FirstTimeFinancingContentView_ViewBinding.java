/*
 * Binds the six yes/no box, text and image views of a FirstTimeFinancingContentView to children of
 * a source view found by resource id, and nulls them again on unbind. The constructor sets target,
 * and a second unbind throws because the first one clears it.
 */
package com.valrilor.autolist.views.surveyviews.financing;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.valrilor.autolist.R;

public final class FirstTimeFinancingContentView_ViewBinding implements Unbinder {
  public FirstTimeFinancingContentView target;

  public FirstTimeFinancingContentView_ViewBinding(
      FirstTimeFinancingContentView target,
      View source
  ) {
    this.target = target;

    // findViewById yields null for an id absent from source, leaving that field null; the casts
    // below throw ClassCastException if a view has another type.
    target.yesBoxView = source.findViewById(R.id.yes_box_view);
    target.noBoxView = source.findViewById(R.id.no_box_view);
    target.yesTextView = (TextView) source.findViewById(R.id.text_view_yes);
    target.yesImageView = (ImageView) source.findViewById(R.id.image_view_yes);
    target.noTextView = (TextView) source.findViewById(R.id.text_view_no);
    target.noImageView = (ImageView) source.findViewById(R.id.image_view_no);
  }

  @Override
  public void unbind() {
    FirstTimeFinancingContentView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding drops its view reference and any later call fails
    // the check above.
    this.target = null;

    target.yesBoxView = null;
    target.noBoxView = null;
    target.yesTextView = null;
    target.yesImageView = null;
    target.noTextView = null;
    target.noImageView = null;
  }
}
