/*
 * Binds a form text input made of one TextInputEditText. inflate adds the layout's views into the
 * given parent and binds that parent, and bind returns a binding only when editText is found
 * beneath the root.
 */
package com.valrilor.autolist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.valrilor.autolist.R;
import com.google.android.material.textfield.TextInputEditText;

import unnamed.Checks;
import androidx.viewbinding.ViewBindings;

public final class FormTextInputViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextInputEditText editText;

  private FormTextInputViewBinding(@NonNull View rootView, @NonNull TextInputEditText editText) {
    this.rootView = rootView;
    this.editText = editText;
  }

  @NonNull
  public static FormTextInputViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent goes to Checks.fail with the word parent, and null is returned before
    // inflating.
    if (parent == null) {
      Checks.fail("parent");
      return null;
    }
    // With a non-null root this inflate attaches the views to parent, so parent is the view bind
    // searches.
    inflater.inflate(R.layout.form_text_input_view, parent);
    return bind(parent);
  }

  @NonNull
  public static FormTextInputViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.editText;
      TextInputEditText editText = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      return new FormTextInputViewBinding(rootView, editText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    Checks.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
