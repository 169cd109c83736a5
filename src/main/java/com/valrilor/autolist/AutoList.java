/*
 * Sets up the process-wide application object: on creation it builds a dependency component and
 * injects its managers, then configures crash reporting, analytics, feature-flag-driven New Relic
 * monitoring, the OpenWrap ad SDK, migrations, notification channels and shortcuts. A static
 * context captured in the constructor lets any code reach this instance through getApp, which the
 * static version, signing and memory helpers rely on. The injected fields must be populated by
 * setDependencyModule before anything else in onCreate uses them. Once startup finishes, a
 * single-thread scheduler repeatedly runs user sync, Firebase sign-in, device-info sync and event
 * flushing in the background. Several reflective calls pass the application object into framework
 * or vendor classes, or clear a static activity reference, and ignore any failure.
 */
package com.valrilor.autolist;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.lifecycle.LifecycleCoroutineScope;

import com.valrilor.autolist.api.Client;
import com.valrilor.autolist.api.LegacyApiError;
import com.valrilor.autolist.api.LegacyCallbackHandler;
import com.valrilor.autolist.core.analytics.Analytics;
import com.valrilor.autolist.core.analytics.EventsLogger;
import com.valrilor.autolist.migrations.MigrationManager;
import com.valrilor.autolist.models.User;
import com.valrilor.autolist.notifications.PushNotificationManager;
import com.valrilor.autolist.utils.AuthManager;
import com.valrilor.autolist.utils.FeatureFlagsManager;
import com.valrilor.autolist.utils.ShortcutUtils;
import com.valrilor.autolist.utils.Grumman;
import com.valrilor.autolist.utils.LocalStorage;
import com.valrilor.autolist.utils.NetworkInfoUtils;
import com.valrilor.autolist.utils.UserManager;
import com.valrilor.autolist.utils.ViewUtils;
import com.google.android.libraries.places.api.net.PlacesClient;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.newrelic.agent.android.NewRelic;
import com.pubmatic.sdk.common.OpenWrapSDK;
import com.pubmatic.sdk.common.models.POBApplicationInfo;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.MalformedURLException;
import java.net.URL;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import timber.log.Timber;

public class AutoList extends Application {

    protected Client client;

    protected Analytics analytics;
    protected EventsLogger eventsLogger;
    protected LocalStorage storage;
    protected MigrationManager migrationManager;
    protected Grumman grumman;
    protected UserManager userManager;
    protected AuthManager authManager;

    protected AutoListComponent component;

    protected PlacesClient placesClient;
    public static boolean updateRequired;
    public static boolean promptedUserToUpdate;
    public static boolean promptedUserToLogIn;
    public static boolean promptedUserToLogInForAlert;
    public static boolean shouldReloadSavedSearches;
    /**
     * Read at the start of every scheduled sync run, so setting it to false skips
     * userManager.syncUser on later runs while the rest of each run still happens.
     */
    public static boolean keepSyncingUser = true;

    /**
     * Assigned in the constructor, which runs before onCreate, so getApp and getAppContext return
     * this instance throughout startup.
     */
    private static Context context;

    /**
     * This and the next two fields, like the protected managers above, are never assigned in this
     * class and are first used right after setDependencyModule calls component.inject(this).
     */
    FeatureFlagsManager featureFlagsManager;

    FirebaseCrashlytics crashlytics;

    ShortcutUtils shortcutUtils;

    public AutoList() {
        context = this;
    }

    /**
     * Registers callbacks whose only non-empty handler reacts to activity destruction; reflection
     * errors there are logged at verbose level and not rethrown.
     */
    private void fixSamsungActivityManagerMemoryLeak() {
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                try {
                    detachActivityFromActivityManager(activity);
                } catch (NoSuchFieldException e) {
                    Timber.v(e);
                } catch (IllegalAccessException e) {
                    Timber.v(e);
                }
            }

            // Reads the ActivityManager's declared mContext field and, only when that field is
            // static and currently holds the destroyed activity, sets it to null so the activity
            // is no longer reachable through it. getDeclaredField throws NoSuchFieldException when
            // the class has no such field, which onActivityDestroyed catches.
            private void detachActivityFromActivityManager(Activity target) throws NoSuchFieldException, IllegalAccessException {
                ActivityManager am = (ActivityManager) target.getSystemService(Context.ACTIVITY_SERVICE);
                Class clazz = am.getClass();

                // Get mContext field
                Field mContextField = clazz.getDeclaredField("mContext");

                // Check that we have the field and what we think is its value
                if ((mContextField.getModifiers() | Modifier.STATIC) == mContextField.getModifiers()) {
                    // The modifier test above passes only if STATIC was already set, because
                    // OR-ing it in leaves the value unchanged; get(null) and set(null, null) are
                    // valid only for static fields.
                    mContextField.setAccessible(true);
                    Object mContextFieldValue = mContextField.get(null);
                    if (mContextFieldValue == target) {
                        mContextField.set(null, null);
                    }
                }
            }
        });
    }

    /**
     * Looks up a class by name and reflectively calls its static getInstance(Context) with the
     * application object; on devices without that class Class.forName throws, and the catch
     * swallows that and any other reflective failure.
     */
    private void fixSamsungClipboardMemoryLeak() {
        try {
            Class<?> ClipboardUIManager = Class.forName("android.sec.clipboard.ClipboardUIManager");
            Method m = ClipboardUIManager.getDeclaredMethod("getInstance", Context.class);
            m.setAccessible(true);
            m.invoke(null, this);
        } catch (Exception ignored) {

        }
    }

    /**
     * Calls the static android.os.UserManager.get(Context) through reflection with the application
     * object and discards the result; any Throwable, including the method not being found, is
     * ignored.
     */
    private void fixUserManagerMemoryLeak() {
        try {
            Method m = android.os.UserManager.class.getMethod("get", Context.class);
            m.setAccessible(true);
            m.invoke(null, this);
        } catch (Throwable e) {
            // Ignore
        }
    }

    /**
     * A convenience method used by classes which aren't an AutoListActivity
     * or similar that need access to our client.
     *
     * @return the application object that represents this instance of the app
     */
    public static AutoList getApp() {
        // The cast holds because context is only ever assigned this AutoList instance.
        return ((AutoList) getAppContext());
    }

    public static Context getAppContext() {
        return context;
    }

    /**
     * The memory class is the per-app heap limit in megabytes reported by ActivityManager.
     */
    public static int getMemoryClass() {
        return ((ActivityManager) getApp().getSystemService(ACTIVITY_SERVICE)).getMemoryClass();
    }

    /**
     * Returns the manifest versionCode, or null if the package lookup throws
     * NameNotFoundException, so callers must handle a null Integer.
     */
    public static Integer getVersionId() {
        @NonNull PackageManager pm = getApp().getPackageManager();
        if (pm != null) {
            try {
                return pm.getPackageInfo(getApp().getPackageName(), 0).versionCode;
            } catch (PackageManager.NameNotFoundException e) {
            }
        }
        return null;
    }

    /**
     * Same lookup as getVersionId but for versionName; null on failure, which calculateUserAgent
     * would embed as the text null.
     */
    public static String getVersionString() {
        @NonNull PackageManager pm = getApp().getPackageManager();
        if (pm != null) {
            try {
                return pm.getPackageInfo(getApp().getPackageName(), 0).versionName;
            } catch (PackageManager.NameNotFoundException e) {
            }
        }
        return null;
    }

    /**
     * The SHA-1 of the app's signing certificate as "AB:CD:...", or null when it can't be read.
     */
    public static String getSigningKeyPrint() {
        // Only the first signature is hashed. Each of the 20 SHA-1 bytes becomes two uppercase hex
        // digits, with a colon before every pair after the first, so a non-null result is 59
        // characters; a byte of -1 formats as FF because %02X treats a Byte as unsigned.
        try {
            Signature[] signatures = getApp().getPackageManager()
                    .getPackageInfo(getApp().getPackageName(), PackageManager.GET_SIGNATURES).signatures;
            if (signatures == null || signatures.length == 0) {
                return null;
            }
            StringBuilder print = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-1").digest(signatures[0].toByteArray())) {
                if (print.length() > 0) {
                    print.append(':');
                }
                print.append(String.format("%02X", b));
            }
            return print.toString();
        } catch (PackageManager.NameNotFoundException | NoSuchAlgorithmException e) {
            return null;
        }
    }

    /**
     * Compares the heap limit to 32 MB scaled by screen density: at density 2 the threshold is 64,
     * so a memory class of 64 counts as low and 96 does not.
     */
    public static boolean isLowMemoryClass() {
        return getMemoryClass() <= 32 * ViewUtils.INSTANCE.getScreenDensity();
    }

    /**
     * One worker thread means scheduled sync runs never overlap.
     */
    private final ScheduledThreadPoolExecutor userSyncExecutor = new ScheduledThreadPoolExecutor(1);

    /**
     * Builds "Android <release> autolist/<versionName> (<package name>)", joining the three parts
     * with single spaces.
     */
    public String calculateUserAgent() {
        @NonNull String android = "Android " + Build.VERSION.RELEASE;
        @NonNull String appName = "autolist/" + getVersionString();
        @NonNull String packageName = "(" + getPackageName() + ")";
        return android + " " + appName + " " + packageName;
    }

    public boolean checkPermission(String perm) {
        return ContextCompat.checkSelfPermission(this, perm) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * The scope follows the process lifecycle rather than any single activity.
     */
    public LifecycleCoroutineScope getAppCoroutineScope() {
        return LifecycleOwnerKt.getLifecycleScope(ProcessLifecycleOwner.get());
    }

    public AutoListComponent getComponent() {
        return this.component;
    }

    /**
     * Needs storage, userManager, grumman, crashlytics and authManager already injected, so it
     * runs after setDependencyModule in onCreate; the stored user is dereferenced directly, so
     * storage.getUser must not return null here.
     */
    public void initializeUserApplicationInfo() {
        User user = storage.getUser();
        userManager.setVersionId();
        grumman.deleteLegacyParseToken();
        grumman.createOrUpdateDeviceInfo(user);

        String userId = user.getStringId();
        if (userId != null) {
            crashlytics.log("USER ID: " + userId);
        }
        crashlytics.setCustomKey("session_guid", EventsLogger.sessionGuid);

        // Each call schedules another repeating task on the shared executor. With delays of 30 and
        // 60 seconds, the first run starts about 30 s after scheduling and each later run starts
        // 60 s after the previous one finishes; if a run throws, the executor cancels all later
        // runs.
        userSyncExecutor.scheduleWithFixedDelay(() -> {
            if (keepSyncingUser) {
                userManager.syncUser();
            }
            // Connectivity is checked again before each network step rather than once per run.
            if (NetworkInfoUtils.isNetworkConnected()) {
                authManager.signInToFirebaseIfNeeded("background_scheduled_thread", new LegacyCallbackHandler<User>() {
                    @Override
                    public void onSuccess(User userResult) {
                        // do nothing
                    }

                    @Override
                    public void onFailure(@NonNull LegacyApiError error) {
                        // Only a 403 failure logs the user out; other errors leave the session as
                        // is until the next run tries again.
                        if (error.getCode() == 403) {
                            userManager.completeUserLogOut("background_scheduled_thread");
                        }
                    }
                });
            }
            grumman.syncDeviceInfo();
            if (NetworkInfoUtils.isNetworkConnected()) {
                EventsLogger.flushEvents();
            }
        }, 30, 60, TimeUnit.SECONDS); // initialDelay delays the first call, the second delay is the wait between the end of one run and the start of the next
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Must come first: every injected field used below is unset until component.inject runs.
        setDependencyModule();

        // Enable Crashlytics data collection and persist the setting
        crashlytics.setCrashlyticsCollectionEnabled(true);
        // Tracking is initialised with the user's stored CCPA opt-out choice.
        analytics.initializeTracking(userManager.getUser().getCcpaOptOut());

        // New Relic starts here only if the current flag enables it; the listener registered next
        // re-applies the buffer time and starts or stops monitoring whenever a flag fetch
        // completes.
        if (featureFlagsManager.getEnableNewRelic()) {
            NewRelic.setMaxEventBufferTime(featureFlagsManager.getNewRelicBufferTime());
            NewRelic.withApplicationToken(getString(R.string.new_relic_app_token))
                    .start(this);
        }
        featureFlagsManager.addFetchCompleteListener((results) -> updateNewRelicConfig());

        // If the constant store URL failed to parse, the keywords would be skipped too, but
        // OpenWrapSDK would still receive the otherwise empty info object.
        POBApplicationInfo appInfo = new POBApplicationInfo();
        try {
            appInfo.setStoreURL(new URL("https://play.google.com/store/apps/details?id=com.valrilor.autolist"));
            appInfo.setKeywords("used,car,for,sale,truck,search,buy,auto,autotrader,kbb," +
                    "carvana,cargurus,carmax,Carfax,new,truecar");
        } catch (MalformedURLException ignored) {
        }
        OpenWrapSDK.setApplicationInfo(appInfo);
        OpenWrapSDK.allowLocationAccess(false);

        // Migrations run before initializeUserApplicationInfo reads the stored user.
        runPendingMigrationsSafely();
        PushNotificationManager.Companion.createNotificationChannels();
        NetworkInfoUtils.checkNetworkConnection(this);
        fixUserManagerMemoryLeak();
        fixSamsungClipboardMemoryLeak();
        fixSamsungActivityManagerMemoryLeak();
        initializeUserApplicationInfo();
        if (ShortcutUtils.shortcutsSupported()) {
            shortcutUtils.enableShortcuts();
        }
        // Glide's instance is registered so it receives the application's memory and configuration
        // callbacks.
        registerComponentCallbacks(com.bumptech.glide.Glide.get(this));

        ProcessLifecycleOwner.get().getLifecycle().addObserver(featureFlagsManager.createProcessLifecycleListener());
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);

    }

    /**
     * Delegates to MigrationManager, then deletes the financing_db database if its file exists.
     */
    private void runPendingMigrationsSafely() {
        migrationManager.runPendingMigrationsSafely();

        if (getDatabasePath("financing_db").exists()) {
            deleteDatabase("financing_db");
        }
    }

    /**
     * The buffer time is refreshed on every call; New Relic is started only when enabled and not
     * yet running, and shut down only when disabled and running, so repeated calls with unchanged
     * flags change nothing else.
     */
    private void updateNewRelicConfig() {
        NewRelic.setMaxEventBufferTime(featureFlagsManager.getNewRelicBufferTime());

        if (featureFlagsManager.getEnableNewRelic() && !NewRelic.isStarted()) {
            NewRelic.withApplicationToken(getString(R.string.new_relic_app_token))
                    .start(this);
        } else if (!featureFlagsManager.getEnableNewRelic() && NewRelic.isStarted()) {
            NewRelic.shutdown();
        }
    }

    /**
     * Creates the component and injects this application; calling it again replaces the component
     * and calls inject again.
     */
    public void setDependencyModule() {
        component = AutoListComponent.Initializer.INSTANCE.init();
        component.inject(this);
    }
}
