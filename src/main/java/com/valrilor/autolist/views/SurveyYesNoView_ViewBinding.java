/*
 * Binds a SurveyYesNoView's two answer boxes with their text and image views, and routes a click
 * on either box to handleClick with that side's views and the answer "yes" or "no". The handlers
 * read the text and image fields at click time, so binding those fields after the listeners are
 * set still works. unbind clears every field and detaches both listeners, throwing if called a
 * second time.
 */
package com.valrilor.autolist.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.valrilor.autolist.R;

import butterknife.internal.DebouncingOnClickListener;

public final class SurveyYesNoView_ViewBinding implements Unbinder {
  public SurveyYesNoView target;

  public View view7f0a0439;

  public View view7f0a0218;

  public SurveyYesNoView_ViewBinding(final SurveyYesNoView target, View source) {
    this.target = target;

    View view;
    view = source.findViewById(R.id.yes_box_view);
    target.yesBoxView = view;
    view7f0a0439 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleClick(target.yesTextView, target.yesImageView, "yes");
      }
    });
    view = source.findViewById(R.id.no_box_view);
    target.noBoxView = view;
    view7f0a0218 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleClick(target.noTextView, target.noImageView, "no");
      }
    });
    target.yesTextView = (TextView) source.findViewById(R.id.text_view_yes);
    target.yesImageView = (ImageView) source.findViewById(R.id.image_view_yes);
    target.noTextView = (TextView) source.findViewById(R.id.text_view_no);
    target.noImageView = (ImageView) source.findViewById(R.id.image_view_no);
  }

  @Override
  public void unbind() {
    SurveyYesNoView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.yesBoxView = null;
    target.noBoxView = null;
    target.yesTextView = null;
    target.yesImageView = null;
    target.noTextView = null;
    target.noImageView = null;

    // The boxes are reached through the binding's own references because the view's box fields
    // were nulled just above.
    view7f0a0439.setOnClickListener(null);
    view7f0a0439 = null;
    view7f0a0218.setOnClickListener(null);
    view7f0a0218 = null;
  }
}
