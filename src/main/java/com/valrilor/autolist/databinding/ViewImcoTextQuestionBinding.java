/*
 * Holds typed references to the three views of the text-question layout: an editable box plus a
 * title and a subtitle. bind looks each one up below a given root view in a fixed order and stops
 * at the first absent one with a NullPointerException naming its resource. inflate adds the
 * layout's views to a parent and then binds that parent.
 */
package com.valrilor.autolist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.valrilor.autolist.R;

import androidx.viewbinding.ViewBindings;

public final class ViewImcoTextQuestionBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final EditText freeTextBox;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  private ViewImcoTextQuestionBinding(@NonNull View rootView, @NonNull EditText freeTextBox,
      @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.freeTextBox = freeTextBox;
    this.subtitle = subtitle;
    this.title = title;
  }

  @NonNull
  public static ViewImcoTextQuestionBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup so that, on leaving this block early, it still holds the ID
    // that failed. For example, if subtitle is absent, the message names the subtitle resource and
    // title is never searched for.
    missingId: {
      id = R.id.freeTextBox;
      EditText freeTextBox = ViewBindings.findChildViewById(rootView, id);
      if (freeTextBox == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ViewImcoTextQuestionBinding(rootView, freeTextBox, subtitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewImcoTextQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_imco_text_question, parent);
    return bind(parent);
  }
}
