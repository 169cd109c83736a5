/*
 * Holds references to the image and the label inside a body-style row layout. bind finds both
 * children under the given root and reports the first one that is missing. inflate creates the
 * layout from R.layout.view_holder_body_style and passes it to bind.
 */
package com.valrilor.autolist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valrilor.autolist.R;

import unnamed.Checks;
import androidx.viewbinding.ViewBindings;

public final class ViewHolderBodyStyleBinding {
  @NonNull
  public final ImageView bodyImage;

  @NonNull
  public final TextView label;

  @NonNull
  private final ConstraintLayout rootView;

  private ViewHolderBodyStyleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bodyImage, @NonNull TextView label) {
    this.rootView = rootView;
    this.bodyImage = bodyImage;
    this.label = label;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderBodyStyleBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the failure path can name the missing view. For example, if
    // bodyImage is found but label is not, id holds R.id.label and the message ends with
    // "id/label".
    int id;
    missingId: {
      id = R.id.bodyImage;
      ImageView bodyImage = (ImageView)ViewBindings.findChildViewById(rootView, id);
      if (bodyImage == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = (TextView)ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      return new ViewHolderBodyStyleBinding((ConstraintLayout) rootView, bodyImage, label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    Checks.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }

  @NonNull
  public static ViewHolderBodyStyleBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent's layout params apply without adding the view. The view is
    // added below only when attachToParent is true.
    View root = inflater.inflate(R.layout.view_holder_body_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
