/*
 * Shows the detail screen for one vehicle. A hosted VdpFragment, found by its class-name tag, does
 * the content work, while the activity owns the toolbar, options menu, loading overlay, window
 * transitions and an adhesion ad. onNewIntent handles both the launch intent and later intents: it
 * reads the vin, swaps in a new fragment when needed and fills the toolbar. toggleToolbarCollapse
 * shows or hides the ad and records isToolbarCollapsed, which onPrepareOptionsMenu reads to
 * restyle the menu. Back, home and split-screen exits all go through closeActivity.
 */
package com.valrilor.autolist.activities;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.TaskStackBuilder;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import c.c.a.b.g1;
import c.c.a.b.h1;
import c.c.a.b.i1;
import c.f.b.d.f.o.h_2;

import com.valrilor.autolist.AutoList;
import com.valrilor.autolist.DaggerAutoListComponent;
import com.valrilor.autolist.R;
import com.valrilor.autolist.ads.AdInfo;
import com.valrilor.autolist.ads.AdSlot;
import com.valrilor.autolist.ads.AdUtils;
import com.valrilor.autolist.ads.AdUxContext;
import com.valrilor.autolist.ads.AdhesionAdStateManager;
import com.valrilor.autolist.ads.AutolistAdhesionAd;
import com.valrilor.autolist.ads.ReloadingAdObserver;
import com.valrilor.autolist.clean.adapter.ui.vehicles.VehicleDisplayUtils;
import com.valrilor.autolist.clean.domain.entities.Vehicle;
import com.valrilor.autolist.databinding.ActivityVdpBinding;
import com.valrilor.autolist.fragments.VdpFragment;
import com.valrilor.autolist.fragments.factories.VDPFragmentFactory;
import com.valrilor.autolist.onetapcontact.OneTapLeadFragment;
import com.valrilor.autolist.utils.AnimationUtils;
import com.valrilor.autolist.utils.FavoritesManager;
import com.valrilor.autolist.utils.UserEngagementManager;
import com.valrilor.autolist.utils.ViewUtils;
import com.valrilor.autolist.views.FavoriteControl;
import com.valrilor.autolist.views.FeedbackBannerView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentTransaction;

import java.util.List;

public class VdpActivity extends BaseActivity
    implements FavoriteControl.OnFavoriteListener,
    VdpFragment.OnToolbarChangeListener,
    OneTapLeadFragment.DismissListener,
    VdpFragment.OpenLeadFormSubmissionListener {

  public static final int DEFAULT_FLAG = 0;
  public AdUtils adUtils;
  public AdhesionAdStateManager adStateManager;
  public AnimationUtils animationUtils;
  public FeedbackBannerView feedbackBanner;
  public AutolistAdhesionAd adhesionAd;
  /**
   * Survives recreation through onSaveInstanceState and the restore in onCreate; canShowAd is
   * false while it is null.
   */
  public AdInfo adInfo;
  public View loadingViews;
  public View toolbarShadow;
  /**
   * Set from the current intent in onNewIntent and logActivityResumed, and null when the intent
   * has neither a data path nor a "vin" extra; onPrepareOptionsMenu skips its styling while it is
   * null.
   */
  public String vin;
  public VehicleDisplayUtils vehicleDisplayUtils;

  public UserEngagementManager feedback;
  public FavoritesManager favorites;
  public VDPFragmentFactory vdpFragmentFactory;

  /**
   * Written only by toggleToolbarCollapse and read by onPrepareOptionsMenu to pick dark or light
   * styling; false until the first toggle.
   */
  public boolean isToolbarCollapsed;

  // Entry point used by the back-press callback to reach the default back handling.
  public static void access$001(VdpActivity activity) {
    // Runs the platform back handling directly, skipping this class's onBackPressed override and
    // with it the deep-link redirect in closeActivity.
    activity.superOnBackPressed();
  }

  public final boolean canShowAd() {
    // All four must hold: injected AdUtils, a bound ad view, the view's own shouldShow, and ad
    // info from setAdInfo or restored state.
    return (VdpActivity.this.adUtils != null
        && adhesionAd != null
        && adhesionAd.shouldShow()
        && adInfo != null);
  }

  public final void closeActivity(Runnable finishAction) {
    // If we were opened from a deep link we want to go back to the search page
    if (Intent.ACTION_VIEW.equals(getIntent().getAction())) {
      Intent intent = getLastSearchIntent();
      intent.putExtra("lastViewedVin", getVinFromIntent(getIntent()));

      TaskStackBuilder.create(this).addNextIntentWithParentStack(intent).startActivities();
    } else {
      finishAction.run();
    }
  }

  @NonNull
  public final Bundle createVdpFragmentArgs(Vehicle vehicle, boolean shouldCollectOneTapLeadDetails) {
    // Reads the vin field rather than a parameter, so onNewIntent assigns vin before calling this;
    // shouldHideFavoriteIcon is always true, while the activity menu carries its own favorite
    // item.
    Bundle args = new Bundle();
    args.putString("vin", vin);
    args.putParcelable("searchVehicle", vehicle);
    args.putBoolean("shouldHideFavoriteIcon", true);
    args.putBoolean(
        "shouldHandleEmailVerification",
        shouldCollectOneTapLeadDetails
    );
    return args;
  }

  // We apply a slide-out-to-right transition when closing the activity.
  @Override
  public void finish() {
    super.finish();
    slideOutToRight();
  }

  @Override
  public boolean disableTransitionAnimation() { return false; }

  @Override
  public int getContentViewId() { return R.layout.activity_vdp; }

  @Nullable
  public final VdpFragment getVdpFragment() {
    // Returns null when nothing holds the tag or when a fragment of another type is stored under
    // it.
    try {
      return (VdpFragment) getSupportFragmentManager().findFragmentByTag(VdpFragment.class.getName());
    } catch (ClassCastException cce) {
      return null;
    }
  }

  public final void hideAdhesionAd() {
    // Clears the ready flag that maybeShowAdhesionAd sets, then destroys and hides the ad; does
    // nothing if the view was never bound.
    if (adhesionAd != null) {
      adhesionAd.setHostReadyForAd(false);
      adhesionAd.destroyAd();
      adhesionAd.hide();
    }
  }

  @Override
  public void logActivityResumed() {
    // Refreshes vin from the current intent as well as logging, so the field follows the latest
    // setIntent.
    vin = getVinFromIntent(getIntent());
    crashlytics.log(getClass().getSimpleName() + " resumed. " + vin);
  }

  public final void maybeShowAdhesionAd() {
    // The ready flag is set even when the checks below fail. Each call that passes loads the ad,
    // fades it in and adds a new ReloadingAdObserver, primed with the current adInfo, to the
    // lifecycle.
    adhesionAd.setHostReadyForAd(true);
    if (!this.isDestroyed() && canShowAd()) {
      final AutolistAdhesionAd ad = adhesionAd;

      adUtils.loadAd(ad, AdSlot.ADHESION, adInfo, null, "vdp");

      animationUtils.fadeViewIn(ad);

      final ReloadingAdObserver observer =
          new ReloadingAdObserver(ad, adInfo, adUtils, "vdp");
      getLifecycle().addObserver(observer);
      observer.updateAdInfo(adInfo);
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent intent) {
    super.onActivityResult(requestCode, resultCode, intent);

    VdpFragment vdpFragment = getVdpFragment();
    // Results that arrive before the fragment exists are ignored.
    if (vdpFragment == null) {
      return;
    }

    // Only request codes 5 and 10 with RESULT_OK refresh the vehicle and rebuild the menu, which
    // redraws the favorite icon.
    if (requestCode == 5 || requestCode == 10) {
      if (Activity.RESULT_OK == resultCode) {
        vdpFragment.notifyVehicleChanged();
        invalidateOptionsMenu();
      }
    }
  }

  @Override
  public void onBackPressed() {
    // The i1 object is passed as the finish action, run only when no deep-link redirect applies.
    closeActivity(new i1(this) );
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Window features must be requested before the content view exists, so this runs ahead of
    // super.onCreate.
    setUpWindow(getWindow());
    super.onCreate(savedInstanceState);
    // View binding's bind wraps the root that is already in the window instead of inflating a new
    // one, so this must follow super.onCreate.
    ActivityVdpBinding binding = ActivityVdpBinding.bind(findViewById(R.id.vdpActivityRootView));
    feedbackBanner = binding.feedbackBanner;
    toolbarShadow = binding.toolbarShadow.getRoot();
    adhesionAd = binding.vdpAdAdhesion;
    loadingViews = binding.loadingViewsContainer;

    ViewUtils viewUtils = ViewUtils.INSTANCE;
    // In split-screen search mode the screen closes at once, and the rest of setup, injection
    // included, is skipped.
    if (viewUtils.isSrpSplitScreen()) {
      closeActivity(this::finish);
      return;
    }

    if (savedInstanceState != null) {
      // On a fresh launch adInfo stays null until setAdInfo is called, so no ad can load before
      // then.
      setAdInfo((AdInfo) savedInstanceState.getParcelable("adInfo"));
    }

    AutoList app = AutoList.getApp();
    ((DaggerAutoListComponent) app.getComponent()).inject(this);

    // register this activity to use the VDPFragmentFactory
    getSupportFragmentManager().setFragmentFactory(vdpFragmentFactory);

    if (toolbar != null) {
      // Pads the toolbar top by the status bar height so its content clears the status bar.
      toolbar.setPadding(0, viewUtils.getStatusBarHeight(), 0, 0);
    }
    setSupportActionBar(toolbar);

    // Handles the launch intent like a new one, after injection and factory setup, because
    // onNewIntent uses the fragment factory and vehicleDisplayUtils.
    onNewIntent(getIntent());

    slideInFromRight();

    adhesionAd.setAdUxContext(AdUxContext.VDP);
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    super.onCreateOptionsMenu(menu);
    getMenuInflater().inflate(R.menu.vdp, menu);
    return true;
  }

  @Override
  public void onDestroy() {
    // adStateManager is still null when onCreate returned early for split screen, before
    // injection.
    if (adStateManager != null) {
      adStateManager.clearAdClosedForContext(AdUxContext.VDP);
    }
    super.onDestroy();
  }

  @Override
  public void onFavorite(Vehicle vehicle) {
    // The fragment passed on may be null. The menu is then rebuilt so the heart icon follows the
    // new favorite state.
    feedback.promptLoginOrFeedbackOnFavorite(
        "vdp_favorite",
        getVdpFragment(),
        feedbackBanner,
        shouldShowBottomNavigation()
    );
    invalidateOptionsMenu();
  }

  @Override
  public void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    // setIntent comes first, so getIntent and the vin lookups elsewhere read this intent.
    setIntent(intent);

    if (intent == null) {
      return;
    }

    VdpFragment vdpFragment = getVdpFragment();
    vin = getVinFromIntent(intent);
    // getIntent returns this same intent after setIntent above.
    Vehicle vehicle = (Vehicle) getIntent().getParcelableExtra("searchVehicle");

    // Add the fragment to our activity as long as we don't already have the fragment, or it has a
    // different vin.
    boolean shouldCollectOneTapLeadDetails = (
        (intent.getData() != null) && (intent.getData().getQueryParameter("ev") != null));
    // && binds before ||: a new fragment is made when none exists, or when h_2.i0(vin) is false
    // and vin differs from the fragment's vin.
    if (vdpFragment == null
        || !(h_2.i0(vin))
        && !vin.equals(vdpFragment.getVin())) {

      // Instantiating through the manager's factory lets vdpFragmentFactory, set in onCreate,
      // build the fragment.
      final Fragment newFragment = getSupportFragmentManager()
          .getFragmentFactory()
          .instantiate(
              getClassLoader(),
              VdpFragment.class.getName());

      newFragment.setArguments(createVdpFragmentArgs(vehicle, shouldCollectOneTapLeadDetails));

      FragmentManager manager = getSupportFragmentManager();
      FragmentTransaction ft = manager.beginTransaction();
      // The class-name tag is what getVdpFragment looks up.
      ft.f(
          R.id.vdp_fragment,
          newFragment,
          VdpFragment.class.getName());
      ft.d();

    }

    // Set title bar text while model fragment is initializing
    if (getSupportActionBar() != null) {
      getSupportActionBar().m(true);
      // Without a search vehicle the toolbar keeps its text until updateToolbar is called.
      if (vehicle != null) {
        toolbarTitleTextView.setText(vehicleDisplayUtils.yearMakeModelString(vehicle));
        toolbarSubtitleTextView.setText(vehicleDisplayUtils.priceMileageLocationString(vehicle));
      }
    }

    // An ACTION_VIEW intent is acknowledged as a pending notification and tracked as a price-drop
    // push open.
    if (Intent.ACTION_VIEW.equals(intent.getAction())) {
      pushNotificationManager.ackPendingNotification(intent);
      analytics.trackPushOpened("price_drop");
    }
  }

  @Override
  public void onOneTapFragmentDismiss(boolean leadSent) {
    // Only a sent lead refreshes the vehicle; a plain dismiss changes nothing.
    if (leadSent) {
      VdpFragment vdpFragment = getVdpFragment();
      if (vdpFragment != null) {
        vdpFragment.notifyVehicleChanged();
      }
    }
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
      // Home goes through closeActivity like back, so deep-link launches also return to search.
      closeActivity(this::finish);
      return true;
    } else if (item.getItemId() == R.id.vdp_menu_item_share) {
      VdpFragment vdpFragment = getVdpFragment();
      // No activity starts when the fragment has no share intent.
      if (vdpFragment != null && vdpFragment.getShareIntent() != null) {
        startActivity(vdpFragment.getShareIntent());
      }
      return true;
    } else if (item.getItemId() == R.id.vdp_menu_item_favorite) {
      VdpFragment vdpFragment = getVdpFragment();
      if (vdpFragment != null) {
        vdpFragment.clickFavoriteIcon();
      }
      return true;
    }
    return super.onOptionsItemSelected(item);
  }

  @Override
  public boolean onPrepareOptionsMenu(Menu menu) {
    super.onPrepareOptionsMenu(menu);

    final MenuItem shareItem = menu.findItem(R.id.vdp_menu_item_share);
    MenuItem favoriteItem = menu.findItem(R.id.vdp_menu_item_favorite);

    // If any of these is missing, the icons and status bar keep their last styling, but the menu
    // is still shown.
    if (getSupportActionBar() != null
        && this.vin != null
        && shareItem != null
        && favoriteItem != null
    ) {
      // Collapsed, the toolbar is white, so the status bar turns white with the light-status flag
      // and the share and empty-heart icons are dark; expanded, the bar is transparent and those
      // icons are white. A favorited vin shows the red heart in both states.
      if (isToolbarCollapsed) {
        getWindow().setStatusBarColor(androidx.core.content.ContextCompat.getColor(this, R.color.white));
        getWindow().getDecorView().setSystemUiVisibility(
            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        );
        shareItem.setIcon(R.drawable.ic_share_dark_grey_24dp);
        if (favorites.isFavorite(this.vin)) {
          favoriteItem.setIcon(R.drawable.ic_heart_red_32dp);
        } else {
          favoriteItem.setIcon(R.drawable.ic_heart_border_black_32dp);
        }
      } else {
        getWindow().setStatusBarColor(androidx.core.content.ContextCompat.getColor(this, R.color.transparent));
        getWindow().getDecorView().setSystemUiVisibility(
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        );
        shareItem.setIcon(R.drawable.ic_share_white_24dp);
        if (favorites.isFavorite(this.vin)) {
          favoriteItem.setIcon(R.drawable.ic_heart_red_32dp);
        } else {
          favoriteItem.setIcon(R.drawable.ic_heart_border_white_32dp);
        }
      }
      getSupportActionBar().n(R.drawable.ic_left_arrow_grey);
    }
    return true;
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // Pairs with the restore in onCreate so the ad can still load after recreation.
    outState.putParcelable("adInfo", adInfo);
  }

  @Override
  public void onUnFavorite(Vehicle vehicle) {
    // Unlike onFavorite, only asks the fragment to prompt for login; that is skipped when the
    // fragment is missing, but the menu is rebuilt regardless.
    VdpFragment fragment = getVdpFragment();
    if (fragment != null) {
      fragment.promptLoginIfNecessary("vdp_favorite");
    }
    invalidateOptionsMenu();
  }

  public void renderDeletedVehicleDialog() {
    AlertDialog.Builder builder = new AlertDialog.Builder(this);
    // The same cancel listener handles a dialog cancel and, wrapped in h1, the negative button.
    g1 cancelListener = new g1(this);
    builder.setMessage(R.string.vdp_inactive_listing);
    builder.setOnCancelListener(cancelListener);
    builder.setNegativeButton(R.string.vdp_inactive_leave, new h1(cancelListener));
    ViewUtils.INSTANCE.showAlertDialog(builder, false);
  }

  @Override
  public void setAdInfo(AdInfo adInfo) {
    this.adInfo = adInfo;
  }

  public final void setUpWindow(Window window) {
    // Request content and activity transitions
    window.requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);
    window.requestFeature(Window.FEATURE_ACTIVITY_TRANSITIONS);

    // Disable reenter transitions, including for shared elements.
    window.setReenterTransition(null);
    window.setSharedElementReenterTransition(null);
  }

  @Override
  public void toggleToolbarCollapse(boolean shouldCollapse) {
    // Returns before touching anything, so isToolbarCollapsed and the ad stay as they were.
    if (toolbar == null || toolbarTitleTextView == null || toolbarSubtitleTextView == null) {
      return;
    }

    // Collapsing shows a white toolbar with title, subtitle and shadow and tries to show the ad;
    // expanding restores the gradient, hides those views and removes the ad.
    if (shouldCollapse) {
      toolbar.setBackgroundColor(getResources().getColor(R.color.white));
      toolbarTitleTextView.setVisibility(View.VISIBLE);
      toolbarSubtitleTextView.setVisibility(View.VISIBLE);
      toolbarShadow.setVisibility(View.VISIBLE);

      maybeShowAdhesionAd();
    } else {
      toolbar.setBackgroundResource(R.drawable.gradient_toolbar);
      toolbarTitleTextView.setVisibility(View.INVISIBLE);
      toolbarSubtitleTextView.setVisibility(View.INVISIBLE);
      toolbarShadow.setVisibility(View.INVISIBLE);

      hideAdhesionAd();
    }

    // Stored before invalidateOptionsMenu because onPrepareOptionsMenu reads it.
    isToolbarCollapsed = shouldCollapse;
    invalidateOptionsMenu();

    // Both labels fade in from alpha 0 on every toggle, including when they were just made
    // invisible.
    ObjectAnimator.ofFloat(toolbarTitleTextView, View.ALPHA, 0, 1).start();
    ObjectAnimator.ofFloat(toolbarSubtitleTextView, View.ALPHA, 0, 1).start();
  }

  @Override
  public void updateLoadingUI(boolean isLoading) {
    if (isLoading) {
      loadingViews.setVisibility(View.VISIBLE);
    } else {
      loadingViews.setVisibility(View.GONE);
    }
  }

  @Override
  public void updateToolbar(String topText, String underText) {
    // No-op until the toolbar text views exist.
    if (toolbarTitleTextView == null || toolbarSubtitleTextView == null) {
      return;
    }

    toolbarTitleTextView.setText(topText);
    toolbarSubtitleTextView.setText(underText);
  }

  public static String getVinFromIntent(Intent intent) {
    // A data URI wins over the extra: its last path segment is the vin, so a path with segments a,
    // b, c yields c. With no data or an empty path, the "vin" string extra is returned, which may
    // be null.
    Uri data = intent.getData();
    if (data != null) {
      List<String> path_segments = data.getPathSegments();
      if (path_segments.size() > 0) {
        return path_segments.get(path_segments.size() - 1);
      }
    }
    return intent.getStringExtra("vin");
  }

  private void superOnBackPressed() {
    super.onBackPressed();
  }
}
