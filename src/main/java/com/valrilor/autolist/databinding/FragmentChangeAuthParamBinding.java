/*
 * Wraps the view tree of R.layout.fragment_change_auth_param: a ScrollView root holding two
 * FormEditView fields, a PillButton and a FormTitleView, each exposed as a final field. Both
 * inflate overloads end in bind, and callers holding an existing view tree can call bind directly.
 * bind looks up each child by ID and throws if any is absent, so a built binding always has every
 * field set.
 */
package com.valrilor.autolist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrilor.autolist.R;
import com.valrilor.autolist.views.FormEditView;
import com.valrilor.autolist.views.FormTitleView;
import com.valrilor.autolist.views.PillButton;

public final class FragmentChangeAuthParamBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final FormEditView authFormEditExistingParam;

  @NonNull
  public final FormEditView authFormEditNewParam;

  @NonNull
  public final PillButton authFormSubmitButton;

  @NonNull
  public final FormTitleView authFormTitleView;

  private FragmentChangeAuthParamBinding(@NonNull ScrollView rootView,
      @NonNull FormEditView authFormEditExistingParam, @NonNull FormEditView authFormEditNewParam,
      @NonNull PillButton authFormSubmitButton, @NonNull FormTitleView authFormTitleView) {
    this.rootView = rootView;
    this.authFormEditExistingParam = authFormEditExistingParam;
    this.authFormEditNewParam = authFormEditNewParam;
    this.authFormSubmitButton = authFormSubmitButton;
    this.authFormTitleView = authFormTitleView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangeAuthParamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangeAuthParamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than the parent,
    // while a non-null parent still supplies its layout params. The root is added by hand
    // afterwards, so parent must be non-null whenever attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.fragment_change_auth_param, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangeAuthParamBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching. On the first miss, the break leaves id
    // holding exactly that ID, and the code after the block names it in the exception. Later
    // lookups are skipped.
    missingId: {
      id = R.id.auth_form_edit_existing_param;
      FormEditView authFormEditExistingParam = ViewBindings.findChildViewById(rootView, id);
      if (authFormEditExistingParam == null) {
        break missingId;
      }

      id = R.id.auth_form_edit_new_param;
      FormEditView authFormEditNewParam = ViewBindings.findChildViewById(rootView, id);
      if (authFormEditNewParam == null) {
        break missingId;
      }

      id = R.id.auth_form_submit_button;
      PillButton authFormSubmitButton = ViewBindings.findChildViewById(rootView, id);
      if (authFormSubmitButton == null) {
        break missingId;
      }

      id = R.id.auth_form_title_view;
      FormTitleView authFormTitleView = ViewBindings.findChildViewById(rootView, id);
      if (authFormTitleView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ScrollView; any other root type throws
      // ClassCastException here.
      return new FragmentChangeAuthParamBinding((ScrollView) rootView, authFormEditExistingParam,
          authFormEditNewParam, authFormSubmitButton, authFormTitleView);
    }
    // getResourceName turns the numeric ID into its full resource name, giving a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
