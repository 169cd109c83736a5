/*
 * Binds four children of R.layout.fragment_ccpa_opt_out to typed fields under a LinearLayout root:
 * a checkbox, a FrameLayout, a text view and a SettingsSwitchTile. inflate creates the tree and
 * passes it to bind. bind resolves the ids in order and constructs the binding only if each is
 * found; a missing id is named through Checks.fail and null is returned.
 */
package com.valrilor.autolist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valrilor.autolist.R;
import com.valrilor.autolist.views.SettingsSwitchTile;
import com.google.android.material.checkbox.MaterialCheckBox;

import unnamed.Checks;
import androidx.viewbinding.ViewBindings;

public final class FragmentCcpaOptOutBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The checkbox and its container have separate ids and are checked one after the other; the
   * checkbox is looked up first, so it is the one reported if both are absent.
   */
  @NonNull
  public final MaterialCheckBox californiaResidentCheckbox;

  @NonNull
  public final FrameLayout californiaResidentCheckboxContainer;

  @NonNull
  public final TextView ccpaBody;

  @NonNull
  public final SettingsSwitchTile ccpaOptOutSwitch;

  private FragmentCcpaOptOutBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCheckBox californiaResidentCheckbox,
      @NonNull FrameLayout californiaResidentCheckboxContainer, @NonNull TextView ccpaBody,
      @NonNull SettingsSwitchTile ccpaOptOutSwitch) {
    this.rootView = rootView;
    this.californiaResidentCheckbox = californiaResidentCheckbox;
    this.californiaResidentCheckboxContainer = californiaResidentCheckboxContainer;
    this.ccpaBody = ccpaBody;
    this.ccpaOptOutSwitch = ccpaOptOutSwitch;
  }

  /**
   * Returns the same LinearLayout that bind received, cast once at construction.
   */
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentCcpaOptOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so root is the layout's own LinearLayout and bind can cast it.
    View root = inflater.inflate(R.layout.fragment_ccpa_opt_out, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout; ids found under it but holding a class other than the
   * declared one fail their casts.
   */
  public static FragmentCcpaOptOutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.californiaResidentCheckbox;
      MaterialCheckBox californiaResidentCheckbox = (MaterialCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (californiaResidentCheckbox == null) {
        break missingId;
      }

      id = R.id.californiaResidentCheckboxContainer;
      FrameLayout californiaResidentCheckboxContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (californiaResidentCheckboxContainer == null) {
        break missingId;
      }

      id = R.id.ccpaBody;
      TextView ccpaBody = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ccpaBody == null) {
        break missingId;
      }

      id = R.id.ccpaOptOutSwitch;
      SettingsSwitchTile ccpaOptOutSwitch = (SettingsSwitchTile) ViewBindings.findChildViewById(rootView, id);
      if (ccpaOptOutSwitch == null) {
        break missingId;
      }

      // Reached after four successful lookups.
      return new FragmentCcpaOptOutBinding((LinearLayout) rootView, californiaResidentCheckbox,
          californiaResidentCheckboxContainer, ccpaBody, ccpaOptOutSwitch);
    }
    // For instance, a layout without ccpaBody stops after two successful lookups, and the reported
    // name ends in id/ccpaBody.
    String missingId = rootView.getResources().getResourceName(id);
    Checks.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
