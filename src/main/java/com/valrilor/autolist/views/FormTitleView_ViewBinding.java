/*
 * Looks up the title and subtitle text views inside the source view and stores them on a
 * FormTitleView; unbind nulls both and throws IllegalStateException if it is called again.
 */
package com.valrilor.autolist.views;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.valrilor.autolist.R;

public class FormTitleView_ViewBinding implements Unbinder {
  public FormTitleView target;

  public FormTitleView_ViewBinding(FormTitleView target, View source) {
    this.target = target;

    // No listeners are attached here, so a missing id only leaves that field null.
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
