/*
 * Binds the button_list_layout tree, a LinearLayout holding two TextViews, so that one inflate or
 * bind call gives callers both text views and the container as fields.
 */
package com.valrilor.autolist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrilor.autolist.R;

public final class ButtonListLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView button1;

  @NonNull
  public final TextView button2;

  /**
   * Refers to the same LinearLayout as rootView; it is exposed publicly, while rootView stays
   * private behind getRoot.
   */
  @NonNull
  public final LinearLayout buttonListLayout;

  private ButtonListLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView button1,
      @NonNull TextView button2, @NonNull LinearLayout buttonListLayout) {
    this.rootView = rootView;
    this.button1 = button1;
    this.button2 = button2;
    this.buttonListLayout = buttonListLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so parent only supplies layout params. Passing attachToParent
    // true with a null parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.button_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonListLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Children are checked in order, and the first absent one ends the search, leaving its ID in
      // id for the error message below.
      id = R.id.button1;
      TextView button1 = ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) {
        break missingId;
      }

      id = R.id.button2;
      TextView button2 = ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }

      // The container is not looked up by ID because findChildViewById searches only beneath
      // rootView; the root itself is the container. The cast throws ClassCastException if the root
      // is not a LinearLayout.
      LinearLayout buttonListLayout = (LinearLayout) rootView;

      return new ButtonListLayoutBinding((LinearLayout) rootView, button1, button2,
          buttonListLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
