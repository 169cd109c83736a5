/*
 * Gives typed access to the fragment_more layout, whose root is a ScrollView. It holds two
 * app-share TextViews, a RelativeLayout named moreLinkGodmode and six SettingsTile rows. Either
 * inflate overload produces the tree and forwards its root to bind. bind looks up the nine
 * children in field order and builds the holder only when every one exists; otherwise it reports
 * the first absent id by resource name through Checks.fail.
 */
package com.valrilor.autolist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valrilor.autolist.R;
import com.valrilor.autolist.views.SettingsTile;

import unnamed.Checks;
import androidx.viewbinding.ViewBindings;

public final class FragmentMoreBinding {
  /**
   * A ScrollView takes only one direct child, yet the nine ids below are still found, because
   * findChildViewById runs findViewById through each child's whole subtree.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView appShareLinkButton;

  @NonNull
  public final TextView appShareLinkTitleView;

  @NonNull
  public final SettingsTile moreLinkAccountSettings;

  @NonNull
  public final SettingsTile moreLinkFeedback;

  @NonNull
  public final SettingsTile moreLinkGeneralInfo;

  /**
   * The one row bound as a RelativeLayout rather than a SettingsTile; its lookup cast fails if the
   * layout places a different type under this id.
   */
  @NonNull
  public final RelativeLayout moreLinkGodmode;

  @NonNull
  public final SettingsTile moreLinkMonthlyPayment;

  @NonNull
  public final SettingsTile moreLinkNetworkSettings;

  @NonNull
  public final SettingsTile moreLinkNotificationSettings;

  /**
   * Six SettingsTile and two TextView parameters share types, so swapping two of them at the call
   * in bind would compile but bind the wrong rows.
   */
  private FragmentMoreBinding(@NonNull ScrollView rootView, @NonNull TextView appShareLinkButton,
      @NonNull TextView appShareLinkTitleView, @NonNull SettingsTile moreLinkAccountSettings,
      @NonNull SettingsTile moreLinkFeedback, @NonNull SettingsTile moreLinkGeneralInfo,
      @NonNull RelativeLayout moreLinkGodmode, @NonNull SettingsTile moreLinkMonthlyPayment,
      @NonNull SettingsTile moreLinkNetworkSettings,
      @NonNull SettingsTile moreLinkNotificationSettings) {
    this.rootView = rootView;
    this.appShareLinkButton = appShareLinkButton;
    this.appShareLinkTitleView = appShareLinkTitleView;
    this.moreLinkAccountSettings = moreLinkAccountSettings;
    this.moreLinkFeedback = moreLinkFeedback;
    this.moreLinkGeneralInfo = moreLinkGeneralInfo;
    this.moreLinkGodmode = moreLinkGodmode;
    this.moreLinkMonthlyPayment = moreLinkMonthlyPayment;
    this.moreLinkNetworkSettings = moreLinkNetworkSettings;
    this.moreLinkNotificationSettings = moreLinkNotificationSettings;
  }

  /**
   * Returns the view given to bind, cast to ScrollView.
   */
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * No parent is passed, so the root gets no layout params from a container and stays unattached.
   */
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the ScrollView root itself, which bind expects;
    // parent only lends layout params, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentMoreBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // Lookups run in field order; the first null one breaks out with id still holding its value,
    // and no later id is checked.
    missingId: {
      // The cast only requires a TextView or subclass, so a Button, which extends TextView, would
      // also bind under this id.
      id = R.id.app_share_link_button;
      TextView appShareLinkButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (appShareLinkButton == null) {
        break missingId;
      }

      id = R.id.app_share_link_title_view;
      TextView appShareLinkTitleView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (appShareLinkTitleView == null) {
        break missingId;
      }

      id = R.id.more_link_account_settings;
      SettingsTile moreLinkAccountSettings = (SettingsTile) ViewBindings.findChildViewById(rootView, id);
      if (moreLinkAccountSettings == null) {
        break missingId;
      }

      id = R.id.more_link_feedback;
      SettingsTile moreLinkFeedback = (SettingsTile) ViewBindings.findChildViewById(rootView, id);
      if (moreLinkFeedback == null) {
        break missingId;
      }

      id = R.id.more_link_general_info;
      SettingsTile moreLinkGeneralInfo = (SettingsTile) ViewBindings.findChildViewById(rootView, id);
      if (moreLinkGeneralInfo == null) {
        break missingId;
      }

      id = R.id.more_link_godmode;
      RelativeLayout moreLinkGodmode = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (moreLinkGodmode == null) {
        break missingId;
      }

      id = R.id.more_link_monthly_payment;
      SettingsTile moreLinkMonthlyPayment = (SettingsTile) ViewBindings.findChildViewById(rootView, id);
      if (moreLinkMonthlyPayment == null) {
        break missingId;
      }

      id = R.id.more_link_network_settings;
      SettingsTile moreLinkNetworkSettings = (SettingsTile) ViewBindings.findChildViewById(rootView, id);
      if (moreLinkNetworkSettings == null) {
        break missingId;
      }

      id = R.id.more_link_notification_settings;
      SettingsTile moreLinkNotificationSettings = (SettingsTile) ViewBindings.findChildViewById(rootView, id);
      if (moreLinkNotificationSettings == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null; the cast requires the layout root to
      // be a ScrollView.
      return new FragmentMoreBinding((ScrollView) rootView, appShareLinkButton,
          appShareLinkTitleView, moreLinkAccountSettings, moreLinkFeedback, moreLinkGeneralInfo,
          moreLinkGodmode, moreLinkMonthlyPayment, moreLinkNetworkSettings,
          moreLinkNotificationSettings);
    }
    // E.g. if more_link_feedback is missing, id still holds R.id.more_link_feedback, so its
    // package:type/entry name is reported even if later rows such as more_link_godmode are also
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    Checks.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
