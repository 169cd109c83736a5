/*
 * Binds the email field layout, whose children are inflated straight into a caller-supplied
 * parent, exposing an EmailFieldLayout and an EmailSuggestionView. inflate adds the layout's views
 * to parent and then binds against parent itself, so the stored root is that parent, not a new
 * view. bind finds email_field_text_layout then view_email_suggestion and throws a
 * NullPointerException naming the first missing id.
 */
package com.valrilor.autolist.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.valrilor.autolist.R;
import com.valrilor.autolist.views.EmailFieldLayout;
import com.valrilor.autolist.views.EmailSuggestionView;

public final class EmailFieldBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final EmailFieldLayout emailFieldTextLayout;

  @NonNull
  public final EmailSuggestionView viewEmailSuggestion;

  private EmailFieldBinding(@NonNull View rootView,
      @NonNull EmailFieldLayout emailFieldTextLayout,
      @NonNull EmailSuggestionView viewEmailSuggestion) {
    this.rootView = rootView;
    this.emailFieldTextLayout = emailFieldTextLayout;
    this.viewEmailSuggestion = viewEmailSuggestion;
  }

  @NonNull
  public static EmailFieldBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation does not stop a null at runtime, so this check fails early with the parameter
    // name instead of inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent, which is why bind must search
    // parent for them.
    inflater.inflate(R.layout.email_field, parent);
    return bind(parent);
  }

  @NonNull
  public static EmailFieldBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first view not found.
    int id;
    missingId: {
      id = R.id.email_field_text_layout;
      EmailFieldLayout emailFieldTextLayout = (EmailFieldLayout) ViewBindings.findChildViewById(rootView, id);
      if (emailFieldTextLayout == null) {
        break missingId;
      }

      id = R.id.view_email_suggestion;
      EmailSuggestionView viewEmailSuggestion = (EmailSuggestionView) ViewBindings.findChildViewById(rootView, id);
      if (viewEmailSuggestion == null) {
        break missingId;
      }

      return new EmailFieldBinding(rootView, emailFieldTextLayout, viewEmailSuggestion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
