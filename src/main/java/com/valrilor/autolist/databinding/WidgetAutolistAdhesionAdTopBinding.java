/*
 * Binds the top adhesion ad layout. It holds the same two views as the bottom variant and follows
 * the same lookup and failure path, but inflate uses a different layout resource.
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

public final class WidgetAutolistAdhesionAdTopBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView adCloseButton;

  @NonNull
  public final FrameLayout adWrapper;

  private WidgetAutolistAdhesionAdTopBinding(@NonNull View rootView,
      @NonNull ImageView adCloseButton, @NonNull FrameLayout adWrapper) {
    this.rootView = rootView;
    this.adCloseButton = adCloseButton;
    this.adWrapper = adWrapper;
  }

  @NonNull
  public static WidgetAutolistAdhesionAdTopBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order, close button then wrapper. The first null breaks out with id still set
    // to the failing lookup, and the code after the block turns it into the exception message.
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

      return new WidgetAutolistAdhesionAdTopBinding(rootView, adCloseButton, adWrapper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static WidgetAutolistAdhesionAdTopBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here, before anything is inflated. That matters because the layout is
    // attached straight into parent and parent is what gets bound, not a new child view.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.widget_autolist_adhesion_ad_top, parent);
    return bind(parent);
  }
}
