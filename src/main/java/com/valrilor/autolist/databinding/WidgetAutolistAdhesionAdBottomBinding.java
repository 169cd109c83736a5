/*
 * Binds the bottom adhesion ad layout to typed references. bind looks up the close button and the
 * wrapper frame under a root view and throws if either is absent. inflate adds the layout into a
 * parent and then binds that same parent.
 */
package com.valrilor.autolist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.valrilor.autolist.R;

import androidx.viewbinding.ViewBindings;

public final class WidgetAutolistAdhesionAdBottomBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView adCloseButton;

  @NonNull
  public final FrameLayout adWrapper;

  private WidgetAutolistAdhesionAdBottomBinding(@NonNull View rootView,
      @NonNull ImageView adCloseButton, @NonNull FrameLayout adWrapper) {
    this.rootView = rootView;
    this.adCloseButton = adCloseButton;
    this.adWrapper = adWrapper;
  }

  @NonNull
  public static WidgetAutolistAdhesionAdBottomBinding bind(@NonNull View rootView) {
    int id;
    // The id variable records which lookup is running, so breaking out of this block reports
    // exactly the view that was not found. If both views are absent, the close button is named,
    // because it is checked first.
    missingId: {
      id = R.id.ad_close_button;
      ImageView adCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (adCloseButton == null) {
        break missingId;
      }

      id = R.id.ad_wrapper;
      FrameLayout adWrapper = ViewBindings.findChildViewById(rootView, id);
      if (adWrapper == null) {
        break missingId;
      }

      return new WidgetAutolistAdhesionAdBottomBinding(rootView, adCloseButton, adWrapper);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the exception
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static WidgetAutolistAdhesionAdBottomBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, this call attaches the inflated views to parent itself. bind then
    // searches parent's descendants, and the stored root is parent.
    inflater.inflate(R.layout.widget_autolist_adhesion_ad_bottom, parent);
    return bind(parent);
  }
}
