/*
 * Shared base for the app's activities. onCreate injects dependencies, locks portrait unless the
 * device supports split search results, and resolves an AppLaunchViewModel. It then inflates the
 * layout and binds the toolbar and bottom-bar views, and either forces the upgrade-required screen
 * or, for a task-root activity, starts the launch checks. Those checks report version and Play
 * Services state through one-shot LiveData observers. Each report may force a blocking activity or
 * show an update dialog, whose answer comes back through a fragment result listener. A back-press
 * callback makes task-root screens need two presses within two seconds to exit.
 */
package com.valrilor.autolist.baseactivities;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.valrilor.autolist.AutoList;
import com.valrilor.autolist.R;
import com.valrilor.autolist.clean.adapter.ui.launch.AppVersionState;
import com.valrilor.autolist.clean.adapter.ui.viewmodels.AppLaunchViewModel;
import com.valrilor.autolist.clean.adapter.ui.viewmodels.AppLaunchViewModelFactory;
import com.valrilor.autolist.core.analytics.Analytics;
import com.valrilor.autolist.core.analytics.events.AppEvent;
import com.valrilor.autolist.fragments.dialogs.AutolistAlertDialog;
import com.valrilor.autolist.fragments.dialogs.SelectedAlertButton;
import com.valrilor.autolist.homescreen.HomeActivity;
import com.valrilor.autolist.notifications.PushNotificationManager;
import com.valrilor.autolist.quickpicks.QuickPicksFragmentFactory;
import com.valrilor.autolist.searchresults.SrpActivity;
import com.valrilor.autolist.utils.BottomBarLifecycleCallbacks;
import com.valrilor.autolist.utils.FeatureFlagsManager;
import com.valrilor.autolist.utils.LocalStorage;
import com.valrilor.autolist.utils.SnackbarUtils;
import com.valrilor.autolist.utils.UserEngagementManager;
import com.valrilor.autolist.utils.UserManager;
import com.valrilor.autolist.utils.ViewUtils;
import com.valrilor.autolist.utils.platform.PlayServicesRequiredActivity;
import com.valrilor.autolist.utils.platform.UpgradeRequiredActivity;
import com.valrilor.autolist.vehiclevaluation.VehicleValuationStatusManager;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.Collections;
import java.util.HashMap;

import javax.inject.Inject;

import androidx.appcompat.app.AppCompatActivity;
import androidx.activity.OnBackPressedCallback;
import kotlin.reflect.KClass;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.activity.result.ActivityResultLauncher;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelStore;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import kotlin.jvm.internal.Reflection;
import androidx.lifecycle.ViewModelProvider;

/** The parent view for all controllers within the app. */
@SuppressWarnings("MemberName")
public abstract class BaseActivity extends AppCompatActivity {

  /**
   * Set in onCreate before any launch checks run, and read by runAppLaunchSetup.
   */
  protected AppLaunchViewModel appLaunchViewModel;

  /**
   * Entry point for the fragment result listener that onCreate registers under the update-prompt
   * request key; it forwards to the private handler.
   */
  public static void onUpgradeDialogResult(BaseActivity baseActivity, String result, Bundle b) {
    baseActivity.handleUpgradeDialogResult(result, b);
  }

  public static void onNotificationPermissionResult(
      BaseActivity baseActivity, Boolean isPermissionGranted) {
    baseActivity.handleNotificationPermissionResult(isPermissionGranted);
  }

  /**
   * Registered as a field initializer so it exists before the activity is created, as the Activity
   * Result API requires; the granted flag goes to handleNotificationPermissionResult.
   */
  public final ActivityResultLauncher notificationsPermissionResultLauncher =
      registerForActivityResult(
          new ActivityResultContracts.RequestPermission(),
          isGranted -> onNotificationPermissionResult(this, (Boolean) isGranted));

  private void handleNotificationPermissionResult(Boolean isPermissionGranted) {
    // Records that the user answered, whatever the answer, before any analytics are sent.
    storage.markHasRespondedNotificationPermissionPrompt();

    // POST_NOTIFICATIONS exists only from API 33, so on older devices the answer is stored but not
    // tracked.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
      if (isPermissionGranted) {
        this.analytics.trackEvent(
            new AppEvent("", Manifest.permission.POST_NOTIFICATIONS, "permission_granted", Collections.EMPTY_MAP));
      } else {
        this.analytics.trackEvent(
            new AppEvent("", Manifest.permission.POST_NOTIFICATIONS, "permission_denied", Collections.EMPTY_MAP));
      }
    }
  }

  /**
   * Enabled from construction. It removes itself before re-dispatching so the next callback or the
   * default behavior handles the same press instead of looping back here.
   */
  private final OnBackPressedCallback baseBackPressedCallback = new OnBackPressedCallback(true) {
    @Override
    public void handleOnBackPressed() {
      try {
        if (isTaskRoot() && requireDoubleBackPress()) {
          // Example: a first press at t=10000 stores the time and shows the snackbar. A second
          // press at t=11500 falls within 10000+2000 and exits, while one at t=12500 shows the
          // snackbar again and restarts the window.
          if (timeBackPressed + 2000L > System.currentTimeMillis()) {
            remove();
            getOnBackPressedDispatcher().onBackPressed();
          } else {
            snackbarUtils.renderSnackbar(bottomBar, R.string.press_back_again_to_exit, -1,
                null);
            timeBackPressed = System.currentTimeMillis();
          }
        } else {
          // Non-root screens, and roots that opt out, go back on the first press.
          remove();
          getOnBackPressedDispatcher().onBackPressed();
        }
      } catch (IllegalStateException e) {
        crashlytics.recordException(e);
        HashMap<String, String> map = new HashMap<>();
        map.put("errorMessage", e.getMessage());
        analytics.trackEvent(
              new AppEvent("baseActivity", "baseActivity",
              "exception_caught", map)
            );
        finish();
      }
    }
  };

  /**
   * Hook for subclasses; the double-press rule applies only while this activity is the task root.
   */
  public boolean requireDoubleBackPress() {
    return true;
  }

  /**
   * Hook gating the recommended-upgrade dialog; it is false here, so only overriding subclasses
   * can show it.
   */
  public boolean shouldPromptUpdate() {
    return false;
  }

  /**
   * Wall-clock millis of the last press that showed the exit snackbar. It is 0 until then, so the
   * first press never exits.
   */
  @SuppressWarnings("checkstyle:ImportOrder")
  private long timeBackPressed;

  /**
   * Bound from R.id.toolbar_title in optionallySetContentView; null when the layout lacks that id
   * or no layout is set.
   */
  public TextView toolbarTitleTextView;

  public TextView toolbarSubtitleTextView;

  /**
   * Null unless the layout has R.id.bottom_bar; the bottom-bar callbacks are attached only when it
   * exists.
   */
  protected BottomNavigationView bottomBar;

  /**
   * All injected fields are filled by the component's inject call early in onCreate, and nothing
   * may use them before that.
   */
  @Inject protected Analytics analytics;
  @Inject protected SnackbarUtils snackbarUtils;
  @Inject protected LocalStorage storage;
  @Inject protected UserEngagementManager userEngagementManager;
  @Inject protected UserManager userManager;
  @Inject protected FirebaseCrashlytics crashlytics;
  @Inject protected PushNotificationManager pushNotificationManager;
  @Inject VehicleValuationStatusManager vehicleValuationStatusManager;
  @Inject protected FeatureFlagsManager featureFlagsManager;
  @Inject QuickPicksFragmentFactory quickPicksFragmentFactory;
  @Inject AppLaunchViewModelFactory appLaunchViewModelFactory;

  protected Toolbar toolbar;

  /**
   * Null unless bottom navigation is shown and a bottom bar exists, which is why
   * updateBottomBarBadges checks it.
   */
  protected BottomBarLifecycleCallbacks bottomBarLifecycleCallbacks;

  /**
   * Takes effect only when called right after startActivity or finish.
   */
  public void slideInFromRight() {
    overridePendingTransition(R.anim.transition_from_right, R.anim.transition_fade_out);
  }

  public void slideOutToRight() {
    overridePendingTransition(R.anim.transition_fade_in, R.anim.transition_to_right);
  }

  public void slideOutToLeft() {
    overridePendingTransition(R.anim.transition_fade_in, R.anim.transition_to_left);
  }

  public void logActivityResumed() {
    String simpleName = getClass().getSimpleName();
    crashlytics.log(simpleName + " resumed");
  }

  /**
   * Null means the screen has no bottom-navigation tab; subclasses return their tab position.
   */
  public Integer getBottomNavigationTabIndex() {
    return null;
  }

  public boolean shouldShowBottomNavigation() {
    return false;
  }

  @SuppressWarnings("MagicNumber")
  public static boolean isLoginRequest(int requestCode) {
    return requestCode == 2 || requestCode == 3 || requestCode == 4;
  }

  /**
   * Returning 0 skips setContentView and all view binding, which leaves the toolbar and bottom-bar
   * fields null.
   */
  public int getContentViewId() {
    return R.layout.app_layout_container;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // A finishing activity skips injection and all later setup, including the back callback.
    if (isFinishing()) {
      return;
    }
    // Must come before everything below, because it all reads injected fields.
    AutoList.getApp().getComponent().inject(this);
    // An orientation failure is recorded instead of crashing creation.
    try {
      if (!ViewUtils.INSTANCE.deviceSupportsSplitSrp()) {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
      }
    } catch (RuntimeException e) {
      crashlytics.recordException(e);
    }

    // resolve the view model from this activity's store under its class-based key
    ViewModelStore viewModelStore = getViewModelStore();
    CreationExtras defaultExtras = getDefaultViewModelCreationExtras();
    ViewModelProvider viewModelLookup = new ViewModelProvider(
        viewModelStore,
        appLaunchViewModelFactory,
        defaultExtras);
    // The key uses ViewModelProvider's default key format (prefix plus qualified class name), so a
    // plain get(Class) lookup would find this same instance.
    KClass modelClass = Reflection.getOrCreateKotlinClass(AppLaunchViewModel.class);
    String qualifiedName = modelClass.getQualifiedName();
    // Local and anonymous classes have no qualified name, so no default key can be built for them.
    if (qualifiedName == null) {
      throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
    }
    appLaunchViewModel = (AppLaunchViewModel) viewModelLookup.get(
        "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName), modelClass);

    // Views must be bound before setTitle and the bottom-bar check, which depend on them.
    optionallySetContentView();
    // Routes the activity title into the custom toolbar title view through the override below.
    setTitle(getTitle());
    if (shouldShowBottomNavigation() && bottomBar != null) {
      bottomBarLifecycleCallbacks = BottomBarLifecycleCallbacks.attachToActivity(
          this, bottomBar);
    }
    if (disableTransitionAnimation()) {
      overridePendingTransition(0, 0);
    }

    // Process-wide flag: once it is set, every new activity redirects to the upgrade screen and
    // skips the launch checks, the update listener and the back callback.
    if (AutoList.updateRequired) {
      forceOpenUpgradeRequiredActivity();
      return;
    }

    // Launch checks run only for the first activity of a task, not for every screen pushed on top.
    if (isTaskRoot()) {
      runAppLaunchSetup();
    }

    // Receives the update dialog's answer under the same request key that promptUpdate gives the
    // dialog.
    getSupportFragmentManager().setFragmentResultListener("prompt_update_request_key",
          this,
          (requestKey, result) -> onUpgradeDialogResult(this, requestKey, result));

    // Tied to this activity's lifecycle, so the callback is active only while the activity is
    // started.
    getOnBackPressedDispatcher().addCallback(this, baseBackPressedCallback);
  }

  private void runAppLaunchSetup() {
    // Observed with this activity as owner, so values arrive only while it is started.
    LiveData appVersionStateLiveData = appLaunchViewModel.getAppVersionState();
    LiveData playServicesLiveData = appLaunchViewModel.isPlayServicesAvailable();
    // each observer detaches itself after the first value
    appVersionStateLiveData.observe(this, new Observer() {
      @Override
      public void onChanged(Object value) {
        appVersionStateLiveData.removeObserver(this);
        onVersionChecked((AppVersionState) value);
      }
    });
    playServicesLiveData.observe(this, new Observer() {
      @Override
      public void onChanged(Object value) {
        playServicesLiveData.removeObserver(this);
        onPlayServicesChecked((Boolean) value);
      }
    });
    // Starts the checks whose results the two observers above handle.
    appLaunchViewModel.runTasksForAppLaunch();
  }

  @Override
  public void onStart() {
    super.onStart();
    // Runs each time the activity becomes visible, not only on creation.
    pushNotificationManager.setNotificationsViewed();
  }

  public Intent getHomeIntent() {
    return new Intent(this, HomeActivity.class);
  }

  public Intent getLastSearchIntent() {
    // The new-onboarding flag opens search results even with no history; otherwise an empty
    // history falls back to getHomeIntent, which subclasses may override.
    if (storage.hasSearchHistory() || featureFlagsManager.getEnableNewOnboarding()) {
      Intent searchIntent = new Intent(this, SrpActivity.class);
      searchIntent.setData(storage.getLastSearch());
      return searchIntent;
    } else {
      return getHomeIntent();
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    logActivityResumed();
  }

  @Override
  public void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    // Suppresses the animation when an existing instance is brought forward with a new intent.
    if (disableTransitionAnimation()) {
      overridePendingTransition(0, 0);
    }
  }

  @Override
  public void finish() {
    super.finish();
    // Applied after super.finish so it replaces the exit animation.
    if (disableTransitionAnimation()) {
      overridePendingTransition(0, 0);
    }
  }

  public boolean disableTransitionAnimation() {
    return true;
  }

  public void updateBottomBarBadges() {
    if (bottomBarLifecycleCallbacks != null) {
      bottomBarLifecycleCallbacks.updateBadges();
    }
  }

  /**
   * Sends the title only to the custom toolbar view, without calling super; with no such view the
   * title is dropped.
   */
  @Override
  public void setTitle(CharSequence title) {
    if (toolbarTitleTextView != null) {
      toolbarTitleTextView.setText(title);
    }
  }

  /** Does nothing in layouts without a subtitle view; shows it once text is set. */
  public void setSubTitle(CharSequence subtitle) {
    if (toolbarSubtitleTextView != null) {
      toolbarSubtitleTextView.setText(subtitle);
      toolbarSubtitleTextView.setVisibility(View.VISIBLE);
    }
  }

  /**
   * Only the bundle is read. With no Play Store intent it returns without tracking anything.
   */
  private void handleUpgradeDialogResult(String result, Bundle b) {
    SelectedAlertButton selectedButton = AutolistAlertDialog.Companion.getSelectedButton(b);
    Intent playStoreIntent = userEngagementManager.getPlayStoreIntent();
    if (playStoreIntent == null) {
      return;
    }

    // Positive opens the store and tracks update_now; any other button value tracks later.
    if (selectedButton == SelectedAlertButton.Positive.INSTANCE) {
      startActivity(playStoreIntent);
      analytics.trackEvent("upgrade", "recommended", "update_now", null);
    } else {
      analytics.trackEvent("upgrade", "recommended", "later", null);
    }
  }

  public void forceOpenUpgradeRequiredActivity() {
    forceOpenActivity(UpgradeRequiredActivity.class);
  }

  public void forceOpenPlayServicesRequiredActivity() {
    forceOpenActivity(PlayServicesRequiredActivity.class);
  }

  public void forceOpenActivity(Class<? extends BaseActivity> activity) {
    Intent intent = new Intent(this, activity);
    // NEW_TASK with CLEAR_TASK clears the whole back stack, so the target becomes the only
    // activity and back cannot return to the blocked screens.
    intent.addFlags(
        Intent.FLAG_ACTIVITY_NEW_TASK
            | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    startActivity(intent);
  }

  @SuppressWarnings("MagicNumber")
  private void onPlayServicesChecked(boolean isAvailable) {
    if (!isAvailable) {
      forceOpenPlayServicesRequiredActivity();
    }
  }

  /**
   * Any other state leaves the user on the current screen.
   */
  private void onVersionChecked(AppVersionState versionState) {
    if (versionState == AppVersionState.UPGRADE_REQUIRED) {
      forceOpenUpgradeRequiredActivity();
    } else if (versionState == AppVersionState.UPGRADE_RECOMMENDED) {
      promptUpdate();
    }
  }

  /**
   * A layout missing any of these ids leaves that field null, and the users of these fields check
   * for null.
   */
  private void optionallySetContentView() {
    if (getContentViewId() == 0) {
      return;
    }

    setContentView(getContentViewId());
    toolbar = findViewById(R.id.toolbar);
    toolbarTitleTextView = findViewById(R.id.toolbar_title);
    toolbarSubtitleTextView = findViewById(R.id.toolbar_subtitle);
    bottomBar = findViewById(R.id.bottom_bar);
  }

  private void promptUpdate() {
    // The process-wide flag limits the dialog to once per process, across all activities.
    if (!AutoList.promptedUserToUpdate
        && shouldPromptUpdate()
        && userEngagementManager.getPlayStoreIntent() != null
    ) {
      new AutolistAlertDialog.Builder()
          .setTitle(R.string.upgrade_recommended_title)
          .setBody(R.string.upgrade_recommended_message)
          .setPositiveButtonText(R.string.upgrade_recommended_positive)
          .setNegativeButtonText(R.string.upgrade_recommended_negative)
          .setRequestKey("prompt_update_request_key")
          .build()
          .show(getSupportFragmentManager(), "dialog");
      // Set after showing so later activities skip the prompt.
      AutoList.promptedUserToUpdate = true;
    }
  }
}
