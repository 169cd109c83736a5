/*
 * Binds the price chart marker layout. bind finds the single markerText view under a
 * RelativeLayout root and keeps both. There is no inflate here, so the caller must already hold
 * the inflated view.
 */
package com.valrilor.autolist.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.valrilor.autolist.R;

import unnamed.Checks;
import androidx.viewbinding.ViewBindings;

public final class MyGaragePriceChartMarkerBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView markerText;

  private MyGaragePriceChartMarkerBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView markerText) {
    this.rootView = rootView;
    this.markerText = markerText;
  }

  @NonNull
  public static MyGaragePriceChartMarkerBinding bind(@NonNull View rootView) {
    // With only one required child there is no labeled block; the missing id is resolved to its
    // name directly.
    TextView markerText = (TextView) ViewBindings.findChildViewById(rootView, R.id.markerText);
    if (markerText == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.markerText);
      Checks.fail("Missing required view with ID: ".concat(missingId));
      return null;
    }

    return new MyGaragePriceChartMarkerBinding((RelativeLayout) rootView, markerText);
  }
}
