/*
 * Binds a layout whose root is itself a TextView, so there are no children to look up. bind only
 * checks for null and casts.
 */
package com.valrilor.autolist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.valrilor.autolist.R;

import unnamed.Checks;

public final class ViewHolderTextButtonBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView label;

  /**
   * bind passes the same object for both arguments, so rootView and label refer to one TextView.
   */
  private ViewHolderTextButtonBinding(@NonNull TextView rootView, @NonNull TextView label) {
    this.rootView = rootView;
    this.label = label;
  }

  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderTextButtonBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      Checks.fail("rootView");
      return null;
    }
    // Throws ClassCastException if the root is not a TextView.
    TextView view = (TextView) rootView;
    return new ViewHolderTextButtonBinding(view, view);
  }

  @NonNull
  public static ViewHolderTextButtonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params, and the view is added to it only when attachToParent is true.
    View root = inflater.inflate(R.layout.view_holder_text_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
