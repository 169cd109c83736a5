/*
 * Base for the app's screens. onCreate injects dependencies, locks portrait orientation unless the
 * device supports a split results view, gets the launch view model, inflates and binds the layout,
 * and attaches bottom navigation. A task-root activity then runs version and Play Services checks,
 * whose results may force an upgrade or Play Services screen. Subclasses steer this through hooks
 * for layout id, bottom navigation, double back press, update prompting and transition animations.
 * A result with request code 5 shows a post-lead dialog, quick picks, or both in turn, linked
 * through the "PostLeadDismissalKey" fragment result.
 */
package com.valrilor.autolist.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import com.valrilor.autolist.AutoList;
import com.valrilor.autolist.DaggerAutoListComponent;
import com.valrilor.autolist.R;
import com.valrilor.autolist.api.Client;
import com.valrilor.autolist.clean.adapter.ui.launch.AppVersionState;
import com.valrilor.autolist.clean.adapter.ui.viewmodels.AppLaunchViewModel;
import com.valrilor.autolist.clean.adapter.ui.viewmodels.AppLaunchViewModelFactory;
import com.valrilor.autolist.core.analytics.Analytics;
import com.valrilor.autolist.fragments.PostLeadDismissalFragment;
import com.valrilor.autolist.models.Lead;
import com.valrilor.autolist.quickpicks.QuickPicksFragmentFactory;
import com.valrilor.autolist.utils.BottomBarLifecycleCallbacks;
import com.valrilor.autolist.utils.LocalStorage;
import com.valrilor.autolist.utils.PushNotificationManager;
import com.valrilor.autolist.utils.SnackbarUtils;
import com.valrilor.autolist.utils.UserEngagementManager;
import com.valrilor.autolist.utils.UserManager;
import com.valrilor.autolist.utils.ViewUtils;
import com.valrilor.autolist.vehiclevaluation.VehicleValuationStatusManager;
import com.valrilor.autolist.views.HackBottomBar;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.Observer;

public abstract class BaseActivity extends AppCompatActivity {
  /**
   * Filled by ButterKnife.bind in onCreate. They stay null when getContentViewId returns 0 or the
   * layout lacks the id, which is why setTitle and setSubTitle check for null.
   */
  @BindView(R.id.toolbar) public Toolbar toolbar;
  @BindView(R.id.toolbar_title) public TextView toolbarTitleTextView;
  @BindView(R.id.toolbar_subtitle) public TextView toolbarSubtitleTextView;

  /**
   * Assigned by the injection call at the start of onCreate, so every method that reads them must
   * run after it.
   */
  public Analytics analytics;
  public Client client;
  public FirebaseCrashlytics crashlytics;
  public LocalStorage storage;
  public QuickPicksFragmentFactory quickPicksFragmentFactory;
  public UserManager userManager;
  public UserEngagementManager userEngagementManager;
  public AppLaunchViewModelFactory appLaunchViewModelFactory;
  public PushNotificationManager pushNotificationManager;
  public VehicleValuationStatusManager vehicleValuationStatusManager;

  /**
   * Looked up by id after the layout is set. It is null when the layout has no bottom bar, and
   * then no bottom bar callbacks are attached.
   */
  public HackBottomBar bottomBar;

  public AppLaunchViewModel appLaunchViewModel;
  public BottomBarLifecycleCallbacks bottomBarLifecycleCallbacks;
  public Unbinder unbinder;
  /**
   * Time in milliseconds of the last back press that showed the exit hint. It starts at 0, so the
   * first press on a root activity always shows the hint.
   */
  public long timeBackPressed;

  @Override
  public void finish() {
    super.finish();
    // Zero resources suppress the closing animation for this exit.
    if(disableTransitionAnimation()){
      overridePendingTransition(0, 0);
    }
  }

  public void forceOpenActivity(Class<? extends BaseActivity> activityClass) {
    Intent intent = new Intent(this, activityClass);
    // NEW_TASK with CLEAR_TASK discards the activities already in the task, so the target becomes
    // the only screen and back cannot return past it.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    startActivity(intent);
  }

  public void forceOpenPlayServicesRequiredActivity() {
    forceOpenActivity(PlayServicesRequiredActivity.class);
  }

  public void forceOpenUpgradeRequiredActivity() {
    forceOpenActivity(UpgradeRequiredActivity.class);
  }

  /**
   * Return an {@link Intent} for the {@link HomeActivity} that is associated with this host.
   */
  public Intent getHomeIntent() {
    return new Intent(this, HomeActivity.class);
  }

  /**
   * Return an {@link Intent} for the last {@link SrpActivity} search. If
   * no searches have been done, a {@link HomeActivity} Intent will be returned.
   */
  public Intent getLastSearchIntent() {
    Intent intent;
    // With a stored search, the stored value becomes the intent's data; with none, the user goes
    // home.
    if (storage.isLastSearchEmpty()) {
      intent = getHomeIntent();
    } else {
      intent = new Intent(this, SrpActivity.class);
      intent.setData(storage.getLastSearch());
    }
    return intent;
  }

  public final void launchQuickPicks(Intent data, boolean launchComparisonDialog) {
    // Without a lead under "leadKey" there is nothing for quick picks to show, so only the
    // post-lead dialog appears. When quick picks do open, the dismissal listener is cleared so a
    // later post-lead dismissal cannot launch them again.
    Lead lead = data.getParcelableExtra("leadKey");
    if (lead != null) {
      quickPicksFragmentFactory.instantiate(lead, launchComparisonDialog)
              .show(getSupportFragmentManager(), "dialog");
      // Clear the result listener registered for the post-lead dialog dismissal.
      getSupportFragmentManager().clearFragmentResultListener("PostLeadDismissalKey");
    } else {
      showPostLeadDialog(data);
    }
  }

  public void logActivityResumed() {
    crashlytics.log(getClass().getSimpleName() + " resumed");
  }

  @Override
  public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // Only request code 5 with RESULT_OK and data is handled. When getShouldShowVoFlow is true,
    // the post-lead dialog shows first and quick picks wait for its dismissal result. Otherwise
    // quick picks open at once with launchComparisonDialog false.
    if (requestCode == 5 && data != null && resultCode == RESULT_OK) {
      if (vehicleValuationStatusManager.getShouldShowVoFlow()) {
        showPostLeadDialog(data);
          // Clearing before setting drops any listener left from an earlier result, so one
          // dismissal opens quick picks once, with launchComparisonDialog true.
          getSupportFragmentManager().clearFragmentResultListener("PostLeadDismissalKey");

          getSupportFragmentManager().setFragmentResultListener("PostLeadDismissalKey", this,
              (requestKey, result) -> launchQuickPicks(data, true));
      } else {
        launchQuickPicks(data, false);
      }
    }
  }

  @Override
  public void onBackPressed() {
    try {
      // Root activities that require it need two presses within 2000 ms. A press at 10000 ms
      // stores that time; a second press at 11500 ms exits because 12000 > 11500. One at 12500 ms
      // only shows the hint again and restarts the window.
      if (isTaskRoot() && requireDoubleBackPress()) {
        if (timeBackPressed + 2000 > System.currentTimeMillis()) {
          super.onBackPressed();
        } else {
          SnackbarUtils.renderSnackbar(toolbar, R.string.press_back_again_to_exit, -1, null);
          timeBackPressed = System.currentTimeMillis();
        }
      } else {
        super.onBackPressed();
      }
    } catch (IllegalStateException e) {
      crashlytics.recordException(e);
      finish();
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ((DaggerAutoListComponent) AutoList.getApp().getComponent()).inject(this);

    try {
      // Any RuntimeException from the device check or the orientation request is only recorded,
      // and the orientation is left as it was.
      if (!ViewUtils.INSTANCE.deviceSupportsSplitSrp()) {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
      }
    } catch (RuntimeException e) {
      crashlytics.recordException(e);
    }

    // Look up or create the view model in the activity's view model store.
    appLaunchViewModel = new ViewModelProvider(this, appLaunchViewModelFactory).get(AppLaunchViewModel.class);

    // setContentView must come before the bottom bar lookup and ButterKnife binding. A layout id
    // of 0 skips all three and leaves the view fields null.
    if (getContentViewId() != 0) {
      setContentView(getContentViewId());
      bottomBar = findViewById(R.id.bottom_bar);
      unbinder = ButterKnife.bind(this, getWindow().getDecorView());
    }

    // Pushes the activity's title into the toolbar TextView, which only works once binding has
    // happened.
    setTitle(getTitle());

    if (shouldShowBottomNavigation() && bottomBar != null) {
      bottomBarLifecycleCallbacks = BottomBarLifecycleCallbacks.attachToActivity(this, bottomBar);
    }

    if(disableTransitionAnimation()) {
      overridePendingTransition(0, 0);
    }

    // The global upgrade flag wins over launch setup. Only the task's root activity runs the
    // checks, so activities stacked above it do not repeat them.
    if (AutoList.updateRequired) {
      forceOpenUpgradeRequiredActivity();
    } else if (isTaskRoot()) {
      runAppLaunchSetup();
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    if (unbinder != null) {
      unbinder.unbind();
    }
  }

  @Override
  public void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    if(disableTransitionAnimation()) {
      overridePendingTransition(0, 0);
    }
  }

  public final void onPlayServicesChecked(boolean isPlayServicesAvailable) {
    if (!isPlayServicesAvailable) {
      forceOpenPlayServicesRequiredActivity();
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    logActivityResumed();
  }

  @Override
  public void onStart() {
    super.onStart();
    analytics.trackPageView(getClass().getSimpleName());
    pushNotificationManager.setNotificationsViewed();
  }

  public final void onVersionChecked(AppVersionState appVersionState) {
    if (appVersionState == AppVersionState.UPGRADE_REQUIRED) {
      forceOpenUpgradeRequiredActivity();
    } else if (appVersionState == AppVersionState.UPGRADE_RECOMMENDED) {
      promptUpdate();
    }
  }

  public final void promptUpdate() {
    // The prompt shows at most once while the static flag stays set. It only shows in subclasses
    // that override shouldPromptUpdate, since the default is false.
    if (AutoList.promptedUserToUpdate || !shouldPromptUpdate()) {
      return;
    }

    final Intent playStoreIntent = userEngagementManager.getPlayStoreIntent();

    // Without a store intent the positive button would have nothing to open, so no dialog is
    // shown.
    if (playStoreIntent == null) {
      return;
    }

    AlertDialog.Builder builder = new AlertDialog.Builder(this);
    builder.setTitle(R.string.upgrade_recommended_title);
    builder.setMessage(R.string.upgrade_recommended_message);
    builder.setPositiveButton(R.string.upgrade_recommended_positive,
        new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {
            startActivity(playStoreIntent);
          }
        });
    builder.setNegativeButton(R.string.upgrade_recommended_negative,
        new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
          }
        });

    // The flag is set only after the dialog shows. A BadTokenException leaves it false, so a later
    // call may prompt again.
    try {
      ViewUtils.INSTANCE.showAlertDialog(builder, false);
      AutoList.promptedUserToUpdate = true;
    } catch (WindowManager.BadTokenException e) {
      timber.log.Timber.Forest.c(e);
    }
  }

  public final void runAppLaunchSetup() {
    final LiveData<AppVersionState> appVersionStateLiveData = appLaunchViewModel.getAppVersionState();
    final LiveData<Boolean> playServicesLiveData = appLaunchViewModel.isPlayServicesAvailable();

    appVersionStateLiveData.observe(this, new Observer<AppVersionState>() {
      @Override
      public void onChanged(AppVersionState appVersionState) {
        // Each observer removes itself on its first value, so each check is acted on once per
        // setup even if the LiveData changes later.
        appVersionStateLiveData.removeObserver(this);
        onVersionChecked(appVersionState);
      }
    });

    playServicesLiveData.observe(this, new Observer<Boolean>() {
      @Override
      public void onChanged(Boolean isPlayServicesAvailable) {
        playServicesLiveData.removeObserver(this);
        onPlayServicesChecked(isPlayServicesAvailable);
      }
    });

    // The observers are attached before the launch tasks start.
    appLaunchViewModel.runTasksForAppLaunch();
  }

  public void setSubTitle(CharSequence subtitle) {
    if (toolbarSubtitleTextView == null) {
      return;
    }
    toolbarSubtitleTextView.setText(subtitle);
    toolbarSubtitleTextView.setVisibility(View.VISIBLE);
  }

  @Override
  public void setTitle(CharSequence title) {
    if (toolbarTitleTextView == null) {
      return;
    }
    toolbarTitleTextView.setText(title);
  }

  public final void showPostLeadDialog(Intent data) {
    String leadSourcePage = data.getStringExtra("leadSourcePage");
    // A missing extra becomes an empty string before it reaches the fragment.
    if (leadSourcePage == null) {
      leadSourcePage = "";
    }

    PostLeadDismissalFragment fragment = PostLeadDismissalFragment.Companion
            .newInstance(leadSourcePage);
    fragment.show(getSupportFragmentManager(), "dialog");
  }

  public void slideInFromRight() {
    overridePendingTransition(R.anim.transition_from_right, R.anim.transition_fade_out);
  }

  public void slideOutToLeft() {
    overridePendingTransition(R.anim.transition_fade_in, R.anim.transition_to_left);
  }

  public void slideOutToRight() {
    overridePendingTransition(R.anim.transition_fade_in, R.anim.transition_to_right);
  }

  /**
   * Start an activity from the bottom bar.
   * @param intent The intent of the Activity to start.
   */
  public void startActivityForBottomBar(Intent intent) {
    // Both bottom bar helpers do nothing unless onCreate attached the callbacks. That needs
    // shouldShowBottomNavigation to be true and a bottom bar in the layout.
    if (bottomBarLifecycleCallbacks != null) {
      bottomBarLifecycleCallbacks.startActivityForBottomBar(this, intent);
    }
  }

  /**
   * Updates bottom tab bar badges.
   */
  public void updateBottomBarBadges() {
    if (bottomBarLifecycleCallbacks != null) {
      bottomBarLifecycleCallbacks.updateBadges();
    }
  }

  /**
   * True only for request codes 2, 3 and 4.
   */
  public static boolean isLoginRequest(int requestCode) {
    return requestCode == 2
        || requestCode == 3
        || requestCode == 4;
  }

  /**
   * Subclasses return their own layout. Returning 0 skips inflation, the bottom bar lookup and
   * binding in onCreate.
   */
  public int getContentViewId() {
    return R.layout.app_layout_container;
  }

  /**
   * The base returns null; FavoritesActivity overrides it to return 2.
   */
  public Integer getBottomNavigationTabIndex() {
    return null;
  }

  /**
   * Whether to disable the default transition animation between activities.
   */
  public boolean disableTransitionAnimation() {
    return true;
  }

  /**
   * This controls whether we'll require two back button presses
   * in order to exit an Activity.
   *
   * @return Whether to require two back button presses before exiting an activity.
   */
  public boolean requireDoubleBackPress() {
    return true;
  }

  public boolean shouldPromptUpdate() {
    return false;
  }

  /**
   * Whether the activity should show the bottom navigation.
   */
  public boolean shouldShowBottomNavigation() {
    return false;
  }
}
