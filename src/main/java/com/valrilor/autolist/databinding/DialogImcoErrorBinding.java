/*
 * Binds the error dialog card layout to typed fields: the MaterialCardView root, an OK button and
 * a title text. inflate builds the tree unattached, adds it to parent on request, and passes it to
 * bind. bind looks up ok_button then title under the root and throws a NullPointerException naming
 * the first id not found.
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

public final class DialogImcoErrorBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final Button okButton;

  @NonNull
  public final TextView title;

  private DialogImcoErrorBinding(@NonNull MaterialCardView rootView, @NonNull Button okButton,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.okButton = okButton;
    this.title = title;
  }

  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogImcoErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps attachment under the caller's control through addView; a null parent is
    // only allowed when attachToParent is false.
    View root = inflater.inflate(R.layout.dialog_imco_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogImcoErrorBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first view not found.
    int id;
    missingId: {
      id = R.id.ok_button;
      Button okButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // A root that is not a MaterialCardView throws ClassCastException here, after both children
      // were found.
      return new DialogImcoErrorBinding((MaterialCardView) rootView, okButton, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
