/*
 * Binds the multi-choice question layout: an options `RecyclerView`, a subtitle and a title.
 * `inflate` merges the layout into the caller's parent and looks the three views up there by id. A
 * missing id ends `bind` with an exception naming it.
 */
package com.valrilor.autolist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valrilor.autolist.R;

import androidx.viewbinding.ViewBindings;

public final class ViewImcoMultiQuestionBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView optionsRecyclerView;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  private ViewImcoMultiQuestionBinding(@NonNull View rootView,
      @NonNull RecyclerView optionsRecyclerView, @NonNull TextView subtitle,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.optionsRecyclerView = optionsRecyclerView;
    this.subtitle = subtitle;
    this.title = title;
  }

  @NonNull
  public static ViewImcoMultiQuestionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.optionsRecyclerView;
      // The first lookup, so a layout missing this list reports it even if the title views are
      // also absent.
      RecyclerView optionsRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (optionsRecyclerView == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ViewImcoMultiQuestionBinding(rootView, optionsRecyclerView, subtitle, title);
    }
    // Converts the failed id held in `id` into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewImcoMultiQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The inflated views become children of `parent`, and `parent` is then passed to `bind` as the
    // search root.
    inflater.inflate(R.layout.view_imco_multi_question, parent);
    return ViewImcoMultiQuestionBinding.bind(parent);
  }
}
