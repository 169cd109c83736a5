/*
 * Binds the general-info settings screen, whose root is a ScrollView holding four SettingsTile
 * rows. inflate builds the layout and passes it to bind, which finds each tile by id. The binding
 * is built only when every tile is present; otherwise the first missing id is named to
 * Checks.fail.
 */
package com.valrilor.autolist.databinding;

import android.view.LayoutInflater;

import com.valrilor.autolist.R;

import unnamed.Checks;
import androidx.viewbinding.ViewBindings;

public final class FragmentGeneralInfoBinding {
  /**
   * Typed as ScrollView, unlike the ConstraintLayout roots of the other bindings. getRoot returns
   * this type.
   */
  @androidx.annotation.NonNull
  private final android.widget.ScrollView rootView;

  @androidx.annotation.NonNull
  public final com.valrilor.autolist.views.SettingsTile appVersionSetting;

  @androidx.annotation.NonNull
  public final com.valrilor.autolist.views.SettingsTile ccpaOptOutSetting;

  @androidx.annotation.NonNull
  public final com.valrilor.autolist.views.SettingsTile privacyPolicySetting;

  @androidx.annotation.NonNull
  public final com.valrilor.autolist.views.SettingsTile termsOfServiceSetting;

  private FragmentGeneralInfoBinding(@androidx.annotation.NonNull android.widget.ScrollView rootView,
      @androidx.annotation.NonNull com.valrilor.autolist.views.SettingsTile appVersionSetting,
      @androidx.annotation.NonNull com.valrilor.autolist.views.SettingsTile ccpaOptOutSetting,
      @androidx.annotation.NonNull com.valrilor.autolist.views.SettingsTile privacyPolicySetting,
      @androidx.annotation.NonNull com.valrilor.autolist.views.SettingsTile termsOfServiceSetting) {
    this.rootView = rootView;
    this.appVersionSetting = appVersionSetting;
    this.ccpaOptOutSetting = ccpaOptOutSetting;
    this.privacyPolicySetting = privacyPolicySetting;
    this.termsOfServiceSetting = termsOfServiceSetting;
  }

  @androidx.annotation.NonNull
  public android.widget.ScrollView getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static FragmentGeneralInfoBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static FragmentGeneralInfoBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false only gives the new root layout params; it is not
    // attached yet.
    android.view.View root = inflater.inflate(R.layout.fragment_general_info, parent, false);
    // Callers passing true must also pass a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static FragmentGeneralInfoBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id tracks the lookup in progress, so after a break it identifies the first tile not found.
    missingId: {
      // The snake_case ids map to camelCase fields, such as app_version_setting to
      // appVersionSetting.
      id = R.id.app_version_setting;
      com.valrilor.autolist.views.SettingsTile appVersionSetting = ViewBindings.findChildViewById(rootView, id);
      if (appVersionSetting == null) {
        break missingId;
      }

      id = R.id.ccpa_opt_out_setting;
      com.valrilor.autolist.views.SettingsTile ccpaOptOutSetting = ViewBindings.findChildViewById(rootView, id);
      if (ccpaOptOutSetting == null) {
        break missingId;
      }

      id = R.id.privacy_policy_setting;
      com.valrilor.autolist.views.SettingsTile privacyPolicySetting = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicySetting == null) {
        break missingId;
      }

      id = R.id.terms_of_service_setting;
      com.valrilor.autolist.views.SettingsTile termsOfServiceSetting = ViewBindings.findChildViewById(rootView, id);
      if (termsOfServiceSetting == null) {
        break missingId;
      }

      // Reached only when all four tiles exist; a root that is not a ScrollView makes this cast
      // throw.
      return new FragmentGeneralInfoBinding((android.widget.ScrollView) rootView, appVersionSetting,
          ccpaOptOutSetting, privacyPolicySetting, termsOfServiceSetting);
    }
    // Produces the resource name of the missing id for the failure message.
    String missingId = rootView.getResources().getResourceName(id);
    Checks.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
