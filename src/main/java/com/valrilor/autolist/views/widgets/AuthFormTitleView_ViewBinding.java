/*
 * Binds AuthFormTitleView's title and subtitle fields to the views with matching ids in the given
 * layout; unbind sets both to null, and a second unbind throws IllegalStateException because the
 * first clears target.
 */
package com.valrilor.autolist.views.widgets;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.valrilor.autolist.R;

public class AuthFormTitleView_ViewBinding implements Unbinder {
  private AuthFormTitleView target;

  @UiThread
  public AuthFormTitleView_ViewBinding(AuthFormTitleView target, View view) {
    this.target = target;

    target.authFormTitleTextView = (TextView) view.findViewById(R.id.text_view_auth_form_title);
    target.authFormSubtitleTextView = (TextView) view.findViewById(R.id.text_view_auth_form_subtitle);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Read into a local so the fields can still be cleared after this.target is nulled.
    AuthFormTitleView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.authFormTitleTextView = null;
    target.authFormSubtitleTextView = null;
  }
}
