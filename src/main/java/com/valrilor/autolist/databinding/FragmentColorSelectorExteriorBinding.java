/*
 * Wraps the exterior color selector screen, whose layout is a ScrollView root holding one
 * ColorSelector reached through colorSelector. Both inflate overloads inflate without attaching,
 * add the result to the parent themselves if asked, and hand it to bind. bind looks up the
 * selector and throws with its resource name if it is absent.
 */
package com.valrilor.autolist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrilor.autolist.R;
import com.valrilor.autolist.views.colorselector.ColorSelector;

public final class FragmentColorSelectorExteriorBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ColorSelector colorSelector;

  private FragmentColorSelectorExteriorBinding(@NonNull ScrollView rootView,
      @NonNull ColorSelector colorSelector) {
    this.rootView = rootView;
    this.colorSelector = colorSelector;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentColorSelectorExteriorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add getRoot to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentColorSelectorExteriorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets its layout params apply to the root, while false defers attaching to the
    // check below. With attachToParent true, parent must be non-null because addView is called on
    // it.
    View root = inflater.inflate(R.layout.fragment_color_selector_exterior, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentColorSelectorExteriorBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with that view's id for the error message.
    int id;
    missingId: {
      id = R.id.color_selector;
      ColorSelector colorSelector = ViewBindings.findChildViewById(rootView, id);
      if (colorSelector == null) {
        break missingId;
      }

      // The cast assumes the bound view is the layout's ScrollView root, and any other view type
      // throws ClassCastException.
      return new FragmentColorSelectorExteriorBinding((ScrollView) rootView, colorSelector);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
