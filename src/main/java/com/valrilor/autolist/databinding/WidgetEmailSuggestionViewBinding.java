/*
 * Binds a small layout with two text views, one for an email suggestion and one for changing it,
 * under a LinearLayout root. inflate creates the layout's own root, optionally adds it to parent,
 * and hands that root to bind. bind finds both texts by id and returns a binding, or throws naming
 * the first id it could not find.
 */
package com.valrilor.autolist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.valrilor.autolist.R;

import androidx.viewbinding.ViewBindings;

public final class WidgetEmailSuggestionViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textViewEmailSuggestion;

  @NonNull
  public final TextView textViewEmailSuggestionChange;

  private WidgetEmailSuggestionViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textViewEmailSuggestion,
      @NonNull TextView textViewEmailSuggestionChange) {
    this.rootView = rootView;
    this.textViewEmailSuggestion = textViewEmailSuggestion;
    this.textViewEmailSuggestionChange = textViewEmailSuggestionChange;
  }

  @NonNull
  public static WidgetEmailSuggestionViewBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_email_suggestion_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetEmailSuggestionViewBinding bind(@NonNull View rootView) {
    // The first required child that is missing breaks out and is reported by its resource name.
    int id;
    missingId: {
      // The ids are snake_case while the fields are camelCase, so a missing view is reported under
      // names like text_view_email_suggestion.
      id = R.id.text_view_email_suggestion;
      TextView textViewEmailSuggestion = ViewBindings.findChildViewById(rootView, id);
      if (textViewEmailSuggestion == null) {
        break missingId;
      }

      id = R.id.text_view_email_suggestion_change;
      TextView textViewEmailSuggestionChange = ViewBindings.findChildViewById(rootView, id);
      if (textViewEmailSuggestionChange == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root. A root of another type throws ClassCastException
      // here, after both texts were found.
      return new WidgetEmailSuggestionViewBinding((LinearLayout) rootView, textViewEmailSuggestion,
          textViewEmailSuggestionChange);
    }
    // id holds the lookup that returned null. getResourceName turns it into package:type/entry
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
