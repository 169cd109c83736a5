/*
 * A ButterKnife binding that assigns the title and subtitle text views of a form title view from
 * the source view. unbind clears its own target reference before nulling both fields, so a second
 * unbind throws IllegalStateException.
 */
package com.valrilor.autolist.views.widgets;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.valrilor.autolist.R;

public class FormTitleView_ViewBinding implements Unbinder {
  private FormTitleView target;

  public FormTitleView_ViewBinding(FormTitleView target, View source) {
    this.target = target;

    target.formTitleTextView = (TextView) source.findViewById(R.id.text_view_auth_form_title);
    target.formSubtitleTextView = (TextView) source.findViewById(R.id.text_view_auth_form_subtitle);
  }

  @Override
  public void unbind() {
    FormTitleView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.formTitleTextView = null;
    target.formSubtitleTextView = null;
  }
}
