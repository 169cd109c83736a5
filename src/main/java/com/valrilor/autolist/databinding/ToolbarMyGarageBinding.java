/*
 * Inflates the my-garage toolbar into a caller's parent and exposes an edit icon and a title text.
 * inflate adds the layout's views to parent and then binds against parent, so getRoot on a binding
 * made that way returns the caller's own parent. bind finds the two children by id and fails
 * through Checks.fail on the first one absent.
 */
package com.valrilor.autolist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.ImageFilterView;

import com.valrilor.autolist.R;

import unnamed.Checks;
import androidx.viewbinding.ViewBindings;

public final class ToolbarMyGarageBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageFilterView editIcon;

  @NonNull
  public final TextView myGarageTitle;

  private ToolbarMyGarageBinding(@NonNull View rootView, @NonNull ImageFilterView editIcon,
      @NonNull TextView myGarageTitle) {
    this.rootView = rootView;
    this.editIcon = editIcon;
    this.myGarageTitle = myGarageTitle;
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarMyGarageBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      Checks.fail("parent");
      return null;
    }
    inflater.inflate(R.layout.toolbar_my_garage, parent);
    return bind(parent);
  }

  @NonNull
  public static ToolbarMyGarageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.editIcon;
      // editIcon is searched first, so when both ids are missing the message names editIcon.
      ImageFilterView editIcon = (ImageFilterView) ViewBindings.findChildViewById(rootView, id);
      if (editIcon == null) {
        break missingId;
      }

      id = R.id.myGarageTitle;
      TextView myGarageTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (myGarageTitle == null) {
        break missingId;
      }

      return new ToolbarMyGarageBinding(rootView, editIcon, myGarageTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    Checks.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
