/*
 * Binds the interior color selector screen, a ScrollView root containing a single ColorSelector
 * exposed as colorSelector. The inflate overloads build the view tree detached, optionally add it
 * to the given parent, and pass the inflated root to bind. bind fails with a NullPointerException
 * naming color_selector when that view cannot be found.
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

public final class FragmentColorSelectorInteriorBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ColorSelector colorSelector;

  private FragmentColorSelectorInteriorBinding(@NonNull ScrollView rootView,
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
  public static FragmentColorSelectorInteriorBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached inflate; nothing is added to any parent, so the caller places
    // getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentColorSelectorInteriorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater itself; attaching happens only through addView
    // below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_color_selector_interior, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentColorSelectorInteriorBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with that view's id for the error message.
    int id;
    missingId: {
      id = R.id.color_selector;
      ColorSelector colorSelector = ViewBindings.findChildViewById(rootView, id);
      if (colorSelector == null) {
        break missingId;
      }

      // rootView must be the ScrollView at the top of this layout, otherwise the cast throws
      // ClassCastException after the selector lookup has already succeeded.
      return new FragmentColorSelectorInteriorBinding((ScrollView) rootView, colorSelector);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
