/*
 * Binds the network settings fragment's single image loading tile and forwards debounced taps on
 * it to the fragment; unbind reverses both and may run only once.
 */
package com.valrilor.autolist.fragments;

import android.view.View;

import butterknife.Unbinder;

import com.valrilor.autolist.R;
import com.valrilor.autolist.views.SettingsTile;

import butterknife.internal.DebouncingOnClickListener;

public class NetworkSettingsFragment_ViewBinding implements Unbinder {
  public NetworkSettingsFragment target;

  public View imageLoadingSetting;

  public NetworkSettingsFragment_ViewBinding(final NetworkSettingsFragment target, View source) {
    this.target = target;

    View view;
    view = source.findViewById(R.id.image_loading_setting);
    // The same view is cast into the fragment's tile field and kept here as a plain View, so a
    // layout view that isn't a SettingsTile throws ClassCastException before any listener is set.
    target.imageLoadingTile = (SettingsTile)view;
    imageLoadingSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImageLoadingSettingClick();
      }
    });
  }

  @Override
  public void unbind() {
    NetworkSettingsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageLoadingTile = null;

    imageLoadingSetting.setOnClickListener(null);
    imageLoadingSetting = null;
  }
}
