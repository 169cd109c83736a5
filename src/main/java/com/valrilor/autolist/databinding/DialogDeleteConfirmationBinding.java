/*
 * Binds the delete-confirmation card layout, giving typed access to its MaterialCardView root, a
 * cancel button, a remove button and a title text. inflate creates the tree without attaching it,
 * optionally adds it to the parent, and then bind resolves the three children by id in a fixed
 * order. A missing child stops the lookup at that id and surfaces as a NullPointerException naming
 * the resource.
 */
package com.valrilor.autolist.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valrilor.autolist.R;
import com.google.android.material.card.MaterialCardView;

public final class DialogDeleteConfirmationBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button removeButton;

  @NonNull
  public final TextView title;

  private DialogDeleteConfirmationBinding(@NonNull MaterialCardView rootView,
      @NonNull Button cancelButton, @NonNull Button removeButton, @NonNull TextView title) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.removeButton = removeButton;
    this.title = title;
  }

  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeleteConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params; attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.dialog_delete_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeleteConfirmationBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first view not found.
    int id;
    // Ids are checked as cancel_button, remove_button, then title, so if both buttons are missing
    // the error names cancel_button because it is tried first.
    missingId: {
      id = R.id.cancel_button;
      Button cancelButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.remove_button;
      Button removeButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (removeButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root itself is cast rather than looked up, so it must be a MaterialCardView or this
      // throws ClassCastException.
      return new DialogDeleteConfirmationBinding((MaterialCardView) rootView, cancelButton,
          removeButton, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
