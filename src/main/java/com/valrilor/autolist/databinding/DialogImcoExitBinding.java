/*
 * Holds typed references to the views of the dialog_imco_exit layout, whose root is a
 * MaterialCardView. inflate builds the layout and passes its root to bind. bind looks up each
 * child by ID and either returns a complete binding or throws, naming the first ID it could not
 * find.
 */
package com.valrilor.autolist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.valrilor.autolist.R;
import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;

public final class DialogImcoExitBinding implements ViewBinding {
  @NonNull private final MaterialCardView rootView;

  @NonNull public final Button cancelButton;

  @NonNull public final TextView description;

  /**
   * Same object as the root: bind fills it by casting the root view, not by searching the
   * children.
   */
  @NonNull public final MaterialCardView imcoExitAlertCardView;

  @NonNull public final Button leaveButton;

  @NonNull public final TextView title;

  private DialogImcoExitBinding(
      @NonNull MaterialCardView rootView,
      @NonNull Button cancelButton,
      @NonNull TextView description,
      @NonNull MaterialCardView imcoExitAlertCardView,
      @NonNull Button leaveButton,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.description = description;
    this.imcoExitAlertCardView = imcoExitAlertCardView;
    this.leaveButton = leaveButton;
    this.title = title;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogImcoExitBinding inflate(
      @NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Always inflated detached and then added by hand, so it is attached only when attachToParent
    // is true, and the returned binding is the same either way.
    View root = inflater.inflate(R.layout.dialog_imco_exit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogImcoExitBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the ID that was missing,
    // so the code after the block reports exactly that one. A full pass returns from inside the
    // block.
    missingId: {
      id = R.id.cancelButton;
      Button cancelButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }
      id = R.id.description;
      TextView description = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }
      MaterialCardView imcoExitAlertCardView = (MaterialCardView) rootView;
      id = R.id.leaveButton;
      Button leaveButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (leaveButton == null) {
        break missingId;
      }
      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new DialogImcoExitBinding(
          (MaterialCardView) rootView,
          cancelButton,
          description,
          imcoExitAlertCardView,
          leaveButton,
          title);
    }
    // getResourceName turns the numeric ID into its resource name; for example, an absent title
    // view gives a message that ends in that view's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
