/*
 * Binds a form dropdown made of one Material auto-complete text field. inflate adds the layout's
 * views into the supplied parent and binds that parent, so the field is found as a child of the
 * caller's container.
 */
package com.valrilor.autolist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.valrilor.autolist.R;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;

import unnamed.Checks;
import androidx.viewbinding.ViewBindings;

public final class FormDropdownViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MaterialAutoCompleteTextView dropdownField;

  private FormDropdownViewBinding(@NonNull View rootView,
      @NonNull MaterialAutoCompleteTextView dropdownField) {
    this.rootView = rootView;
    this.dropdownField = dropdownField;
  }

  @NonNull
  public static FormDropdownViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is reported to Checks.fail with the word parent, and null is returned without
    // inflating.
    if (parent == null) {
      Checks.fail("parent");
      return null;
    }
    inflater.inflate(R.layout.form_dropdown_view, parent);
    return bind(parent);
  }

  @NonNull
  public static FormDropdownViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dropdownField;
      // The field must be a MaterialAutoCompleteTextView or a subclass of it; any other view with
      // this id fails the cast.
      MaterialAutoCompleteTextView dropdownField =
          (MaterialAutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
      if (dropdownField == null) {
        break missingId;
      }

      return new FormDropdownViewBinding(rootView, dropdownField);
    }
    String missingId = rootView.getResources().getResourceName(id);
    Checks.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
