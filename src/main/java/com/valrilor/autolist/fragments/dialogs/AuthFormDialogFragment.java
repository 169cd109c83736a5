/*
 * Base for authentication dialog fragments: holds shared services, routes the system back press to
 * the subclass's handleBackPressed, and shows red error snackbars on the dialog's root view.
 * Subclasses set dialogRootView when building their dialog and supply setFormViews, setLoading and
 * handleBackPressed. On each resume, onResume reapplies the form views and the auth dialog
 * background. The back callback is registered in onStart and removed in onStop.
 */
package com.valrilor.autolist.fragments.dialogs;

import android.os.Bundle;
import android.view.View;

import androidx.activity.OnBackPressedCallback;

import com.valrilor.autolist.AutoList;
import com.valrilor.autolist.R;
import com.valrilor.autolist.core.analytics.Analytics;
import com.valrilor.autolist.utils.AuthManager;
import com.valrilor.autolist.utils.LocalStorage;
import com.valrilor.autolist.utils.SnackbarUtils;
import com.valrilor.autolist.utils.UserManager;
import com.google.android.material.snackbar.Snackbar;

import androidx.activity.ComponentDialog;

public abstract class AuthFormDialogFragment extends BaseDialogFragment {
  protected View dialogRootView;
  protected Analytics analytics;
  protected AuthManager authManager;
  protected LocalStorage storage;
  protected SnackbarUtils snackbarUtils;
  protected UserManager userManager;

  public abstract void setFormViews();
  public abstract void setLoading(boolean shouldShow);

  /**
   * Created enabled, so once registered it handles back presses on the dialog for as long as the
   * fragment stays started.
   */
  private final OnBackPressedCallback backCallback = new OnBackPressedCallback(true) {
    @Override
    public void handleOnBackPressed() {
      handleBackPressed();
    }
  };


  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    AutoList.getApp().getComponent().inject(this);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();

    // Cleared so showErrorSnackBar stops using a view that no longer belongs to the fragment.
    dialogRootView = null;
  }

  @Override
  public void onResume() {
    super.onResume();
    setFormViews();

    // getWindow() may return null
    if (getDialog().getWindow() != null) {
      // Apply auth prompt background
      getDialog().getWindow().setBackgroundDrawableResource(R.drawable.auth_dialog_background);
    }
  }
  
  @Override
  public void onStart() {
    super.onStart();
    ((ComponentDialog) requireDialog()).getOnBackPressedDispatcher().addCallback(this, backCallback);
  }

  @Override
  public void onStop() {
    super.onStop();
    backCallback.remove();
  }

  public abstract void handleBackPressed();

  public void showErrorSnackBar(String error) {
    if (dialogRootView == null || !isAdded()) {
      return;
    }

    snackbarUtils.renderRedSnackbar(dialogRootView, error, Snackbar.LENGTH_LONG);
  }
}
