/*
 * Binds the form title layout, exposing its title and subtitle TextViews as final fields. inflate
 * builds R.layout.widget_form_title and passes the root to bind, which requires both children and
 * a LinearLayout root. If a child is missing, bind throws a NullPointerException naming the first
 * missing ID, checking the subtitle before the title.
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

/**
 * A view containing a form title and subtitle.
 */
public final class WidgetFormTitleBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textViewAuthFormSubtitle;

  @NonNull
  public final TextView textViewAuthFormTitle;

  private WidgetFormTitleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textViewAuthFormSubtitle, @NonNull TextView textViewAuthFormTitle) {
    this.rootView = rootView;
    this.textViewAuthFormSubtitle = textViewAuthFormSubtitle;
    this.textViewAuthFormTitle = textViewAuthFormTitle;
  }

  @NonNull
  public static WidgetFormTitleBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. The view is attached below when attachToParent is
    // true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.widget_form_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetFormTitleBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup. So if the subtitle is found but the title is not, the
    // exception reports text_view_auth_form_title.
    missingId: {
      id = R.id.text_view_auth_form_subtitle;
      TextView textViewAuthFormSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewAuthFormSubtitle == null) {
        break missingId;
      }

      id = R.id.text_view_auth_form_title;
      TextView textViewAuthFormTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewAuthFormTitle == null) {
        break missingId;
      }

      return new WidgetFormTitleBinding((LinearLayout) rootView, textViewAuthFormSubtitle,
          textViewAuthFormTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
