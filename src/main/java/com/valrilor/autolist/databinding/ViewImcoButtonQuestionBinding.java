/*
 * Binds the button question layout, which has three buttons, a clarification frame, a title and a
 * subtitle. `inflate` places the layout's views into the caller's parent and then calls `bind` on
 * that parent, so all six views are found inside it by id. `bind` fails with an exception naming
 * the first id it cannot find.
 */
package com.valrilor.autolist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.valrilor.autolist.R;

import androidx.viewbinding.ViewBindings;

public final class ViewImcoButtonQuestionBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Button centerButton;

  @NonNull
  public final FrameLayout clarificationFrame;

  @NonNull
  public final Button leftButton;

  @NonNull
  public final Button rightButton;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  private ViewImcoButtonQuestionBinding(@NonNull View rootView, @NonNull Button centerButton,
      @NonNull FrameLayout clarificationFrame, @NonNull Button leftButton,
      @NonNull Button rightButton, @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.centerButton = centerButton;
    this.clarificationFrame = clarificationFrame;
    this.leftButton = leftButton;
    this.rightButton = rightButton;
    this.subtitle = subtitle;
    this.title = title;
  }

  /**
   * Looks the ids up in field order: `centerButton`, `clarificationFrame`, `leftButton`,
   * `rightButton`, `subtitle`, `title`. For example, if both `leftButton` and `title` are missing,
   * the message names only `leftButton`, because it is checked first.
   */
  @NonNull
  public static ViewImcoButtonQuestionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.centerButton;
      Button centerButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (centerButton == null) {
        break missingId;
      }

      id = R.id.clarificationFrame;
      // Cast to `FrameLayout`. A view under this id of another container class throws
      // `ClassCastException` rather than reporting a missing id.
      FrameLayout clarificationFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (clarificationFrame == null) {
        break missingId;
      }

      id = R.id.leftButton;
      Button leftButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (leftButton == null) {
        break missingId;
      }

      id = R.id.rightButton;
      Button rightButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (rightButton == null) {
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

      return new ViewImcoButtonQuestionBinding(rootView, centerButton, clarificationFrame,
          leftButton, rightButton, subtitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewImcoButtonQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Guards against a null `parent` from Java callers, since the annotation alone does not stop
    // it at runtime.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_imco_button_question, parent);
    // `parent` now holds the inflated views, so it serves both as the search root and as the
    // binding's `rootView`.
    return ViewImcoButtonQuestionBinding.bind(parent);
  }
}
