/*
 * Binds the account settings screen: a RelativeLayout root whose children include sign-in text,
 * log-out and delete-account controls, a LinearLayout, and three nested layouts for loading,
 * logged-out and shared user form fields. Callers inflate with or without a parent, or call bind
 * on an existing root, and both inflate forms end in bind. bind looks up eight children in field
 * order, wraps each of the three nested ones in its own binding as soon as it is found, and stops
 * at the first absent id, passing its resource name to Checks.fail.
 */
package com.valrilor.autolist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valrilor.autolist.R;
import com.google.android.material.button.MaterialButton;

import unnamed.Checks;
import androidx.viewbinding.ViewBindings;

public final class FragmentAccountSettingsBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView deleteAccountBanner;

  @NonNull
  public final MaterialButton deleteAccountButton;

  @NonNull
  public final LoadingLayoutFullscreenBinding loadingLayout;

  @NonNull
  public final MaterialButton logOut;

  @NonNull
  public final LinearLayout loggedInLayout;

  @NonNull
  public final LoggedOutViewBinding loggedOutLayout;

  @NonNull
  public final TextView signedInAs;

  @NonNull
  public final UserFormSharedFieldsBinding userFormSharedFields;

  private FragmentAccountSettingsBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView deleteAccountBanner, @NonNull MaterialButton deleteAccountButton,
      @NonNull LoadingLayoutFullscreenBinding loadingLayout, @NonNull MaterialButton logOut,
      @NonNull LinearLayout loggedInLayout, @NonNull LoggedOutViewBinding loggedOutLayout,
      @NonNull TextView signedInAs, @NonNull UserFormSharedFieldsBinding userFormSharedFields) {
    this.rootView = rootView;
    this.deleteAccountBanner = deleteAccountBanner;
    this.deleteAccountButton = deleteAccountButton;
    this.loadingLayout = loadingLayout;
    this.logOut = logOut;
    this.loggedInLayout = loggedInLayout;
    this.loggedOutLayout = loggedOutLayout;
    this.signedInAs = signedInAs;
    this.userFormSharedFields = userFormSharedFields;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root's layout params from the layout resource
    // are not applied to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the returned view is the layout's own root. It is added to
    // parent by hand only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_account_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountSettingsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.deleteAccountBanner;
      TextView deleteAccountBanner = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (deleteAccountBanner == null) {
        break missingId;
      }

      id = R.id.deleteAccountButton;
      MaterialButton deleteAccountButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (deleteAccountButton == null) {
        break missingId;
      }

      id = R.id.loadingLayout;
      // loadingLayout is found as a plain View and passed to LoadingLayoutFullscreenBinding.bind.
      // That nested bind runs before logOut is looked up, so its checks come first.
      View loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }
      LoadingLayoutFullscreenBinding binding_loadingLayout = LoadingLayoutFullscreenBinding.bind(loadingLayout);

      id = R.id.logOut;
      MaterialButton logOut = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (logOut == null) {
        break missingId;
      }

      id = R.id.loggedInLayout;
      LinearLayout loggedInLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (loggedInLayout == null) {
        break missingId;
      }

      id = R.id.loggedOutLayout;
      // loggedOutLayout is converted the same way as loadingLayout. Both it and loggedInLayout are
      // required, so the screen must contain both at once for bind to succeed.
      View loggedOutLayout = ViewBindings.findChildViewById(rootView, id);
      if (loggedOutLayout == null) {
        break missingId;
      }
      LoggedOutViewBinding binding_loggedOutLayout = LoggedOutViewBinding.bind(loggedOutLayout);

      id = R.id.signedInAs;
      TextView signedInAs = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (signedInAs == null) {
        break missingId;
      }

      id = R.id.userFormSharedFields;
      // userFormSharedFields is the last lookup; reaching the constructor means all eight ids were
      // found and all three nested binds returned.
      View userFormSharedFields = ViewBindings.findChildViewById(rootView, id);
      if (userFormSharedFields == null) {
        break missingId;
      }
      UserFormSharedFieldsBinding binding_userFormSharedFields = UserFormSharedFieldsBinding.bind(userFormSharedFields);

      // Only here is the root cast to RelativeLayout, so a root of another type fails the cast
      // even when every child was found.
      return new FragmentAccountSettingsBinding((RelativeLayout) rootView, deleteAccountBanner,
          deleteAccountButton, binding_loadingLayout, logOut, loggedInLayout,
          binding_loggedOutLayout, signedInAs, binding_userFormSharedFields);
    }
    // getResourceName turns the numeric id left in id into its package:type/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    Checks.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
