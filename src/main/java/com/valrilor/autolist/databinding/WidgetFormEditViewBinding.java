/*
 * Wraps the inflated form-edit layout so callers reach its edit text, title, bottom line, password
 * toggle text and email suggestion view through typed final fields. inflate builds
 * R.layout.widget_form_edit_view and hands the root to bind. bind looks up each child by ID and
 * constructs an instance only when all five are found. Otherwise it throws a NullPointerException
 * naming the absent resource, so a binding never holds a null view.
 */
package com.valrilor.autolist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.valrilor.autolist.R;
import com.valrilor.autolist.views.EmailSuggestionView;

import androidx.viewbinding.ViewBindings;

/**
 * A view containing an edit text and static text field title.
 */
public final class WidgetFormEditViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editTextAuthFormEdit;

  @NonNull
  public final View editTextBottomLineView;

  @NonNull
  public final TextView textViewAuthFormEditTitle;

  @NonNull
  public final TextView textViewTogglePassword;

  @NonNull
  public final EmailSuggestionView viewEmailSuggestion;

  private WidgetFormEditViewBinding(@NonNull LinearLayout rootView,
      @NonNull EditText editTextAuthFormEdit, @NonNull View editTextBottomLineView,
      @NonNull TextView textViewAuthFormEditTitle, @NonNull TextView textViewTogglePassword,
      @NonNull EmailSuggestionView viewEmailSuggestion) {
    this.rootView = rootView;
    this.editTextAuthFormEdit = editTextAuthFormEdit;
    this.editTextBottomLineView = editTextBottomLineView;
    this.textViewAuthFormEditTitle = textViewAuthFormEditTitle;
    this.textViewTogglePassword = textViewTogglePassword;
    this.viewEmailSuggestion = viewEmailSuggestion;
  }

  @NonNull
  public static WidgetFormEditViewBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating against parent lets its layout params apply without attaching. Attaching happens
    // on the next line only when asked, so parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.widget_form_edit_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetFormEditViewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id, so breaking out of this labeled block leaves id at
    // the first view not found. For example, if only text_view_toggle_password is absent, the
    // first three lookups pass and the message names that ID.
    missingId: {
      id = R.id.edit_text_auth_form_edit;
      EditText editTextAuthFormEdit = ViewBindings.findChildViewById(rootView, id);
      if (editTextAuthFormEdit == null) {
        break missingId;
      }

      id = R.id.edit_text_bottom_line_view;
      View editTextBottomLineView = ViewBindings.findChildViewById(rootView, id);
      if (editTextBottomLineView == null) {
        break missingId;
      }

      id = R.id.text_view_auth_form_edit_title;
      TextView textViewAuthFormEditTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewAuthFormEditTitle == null) {
        break missingId;
      }

      id = R.id.text_view_toggle_password;
      TextView textViewTogglePassword = ViewBindings.findChildViewById(rootView, id);
      if (textViewTogglePassword == null) {
        break missingId;
      }

      id = R.id.view_email_suggestion;
      EmailSuggestionView viewEmailSuggestion = ViewBindings.findChildViewById(rootView, id);
      if (viewEmailSuggestion == null) {
        break missingId;
      }

      return new WidgetFormEditViewBinding((LinearLayout) rootView, editTextAuthFormEdit,
          editTextBottomLineView, textViewAuthFormEditTitle, textViewTogglePassword,
          viewEmailSuggestion);
    }
    // getResourceName turns the numeric ID into its full resource name for a readable error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
