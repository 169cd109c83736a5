/*
 * Gives typed access to the image and the make and model labels in a make-and-model category row.
 * bind checks the three IDs in order (bodyImage, makeLabel, modelLabel) and stops at the first one
 * absent. inflate builds R.layout.view_holder_make_model_category and always finishes through
 * bind.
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

public final class ViewHolderMakeModelCategoryBinding {
  @NonNull
  public final ImageView bodyImage;

  @NonNull
  public final TextView makeLabel;

  @NonNull
  public final TextView modelLabel;

  /**
   * Must be a ConstraintLayout; bind casts the given view to it only after all three children are
   * found.
   */
  @NonNull
  private final ConstraintLayout rootView;

  private ViewHolderMakeModelCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bodyImage, @NonNull TextView makeLabel, @NonNull TextView modelLabel) {
    this.rootView = rootView;
    this.bodyImage = bodyImage;
    this.makeLabel = makeLabel;
    this.modelLabel = modelLabel;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderMakeModelCategoryBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up, so the code after the block reports exactly the one that
    // caused the break.
    int id;
    missingId: {
      id = R.id.bodyImage;
      // The casts assume the layout's view types: a view under this ID of another type throws
      // ClassCastException rather than reaching the failure message.
      ImageView bodyImage = (ImageView)ViewBindings.findChildViewById(rootView, id);
      if (bodyImage == null) {
        break missingId;
      }

      id = R.id.makeLabel;
      TextView makeLabel = (TextView)ViewBindings.findChildViewById(rootView, id);
      if (makeLabel == null) {
        break missingId;
      }

      id = R.id.modelLabel;
      TextView modelLabel = (TextView)ViewBindings.findChildViewById(rootView, id);
      if (modelLabel == null) {
        break missingId;
      }

      return new ViewHolderMakeModelCategoryBinding((ConstraintLayout) rootView, bodyImage,
          makeLabel, modelLabel);
    }
    // Only reached by a break. The message carries the full resource name, e.g.
    // "com.valrilor.autolist:id/makeLabel".
    String missingId = rootView.getResources().getResourceName(id);
    Checks.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }

  @NonNull
  public static ViewHolderMakeModelCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. The view joins parent only when attachToParent is
    // true, and the new root goes to bind either way.
    View root = inflater.inflate(R.layout.view_holder_make_model_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
