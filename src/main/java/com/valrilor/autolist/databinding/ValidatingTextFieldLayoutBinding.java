/*
 * Binds a validating text field made of a TextInputLayout and a TextInputEditText. inflate places
 * the layout's views straight into parent and binds parent itself, so parent is the root kept by
 * the binding. bind searches below any given root for the two ids and fails on the first one it
 * cannot find.
 */
package com.valrilor.autolist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.valrilor.autolist.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBindings;

public final class ValidatingTextFieldLayoutBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextInputEditText validatingEditText;

  @NonNull
  public final TextInputLayout validatingTextInputLayout;

  private ValidatingTextFieldLayoutBinding(@NonNull View rootView,
      @NonNull TextInputEditText validatingEditText,
      @NonNull TextInputLayout validatingTextInputLayout) {
    this.rootView = rootView;
    this.validatingEditText = validatingEditText;
    this.validatingTextInputLayout = validatingTextInputLayout;
  }

  @NonNull
  public static ValidatingTextFieldLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent throws at once with the message "parent", because parent is both where the
    // views go and the root stored by bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, this inflate overload attaches the views, so the view it returns is
    // ignored and parent is bound instead.
    inflater.inflate(R.layout.validating_text_field_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static ValidatingTextFieldLayoutBinding bind(@NonNull View rootView) {
    // The first required child that is missing breaks out and is reported by its resource name.
    int id;
    missingId: {
      // The resource ids are snake_case while the fields are camelCase, so a missing child is
      // reported by its resource entry name, such as validating_edit_text.
      id = R.id.validating_edit_text;
      TextInputEditText validatingEditText = ViewBindings.findChildViewById(rootView, id);
      if (validatingEditText == null) {
        break missingId;
      }

      id = R.id.validating_text_input_layout;
      TextInputLayout validatingTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (validatingTextInputLayout == null) {
        break missingId;
      }

      // No cast is applied to rootView, so the root may be any View that holds both children.
      return new ValidatingTextFieldLayoutBinding(rootView, validatingEditText,
          validatingTextInputLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
