/*
 * Robolectric tests of what the app does as it starts or is woken by the platform: its dynamic
 * launcher shortcuts, a renewed push token reaching the backend, a price-drop push becoming a
 * notification, the screen shown without Play services, and a one-time rewrite of stored searches
 * after an update. AppStartTest.startBackend runs once for the class, and each test first grants
 * the notification permission. Most tests open the app with JobsTest.start and let queued work
 * finish with JobsTest.settle before asserting. The tests that rerun the app's start call
 * newProcess first, which resets static state the JVM would otherwise carry over from earlier
 * tests.
 */
package com.valrilor.autolist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import com.valrilor.autolist.clean.adapter.ui.viewmodels.AppLaunchViewModel;
import com.valrilor.autolist.favorites.FavoritesActivity;
import com.valrilor.autolist.homescreen.HomeActivity;
import com.valrilor.autolist.imco.ImcoOffer;
import com.valrilor.autolist.migrations.Migration;
import com.valrilor.autolist.models.GrummanDeviceInfo;
import com.valrilor.autolist.mygarage.MyGarageActivity;
import com.valrilor.autolist.searchalerts.AlertsActivity;
import com.valrilor.autolist.services.FirebaseMessagingService;
import com.valrilor.autolist.utils.platform.PlayServicesRequiredActivity;
import com.valrilor.autolist.vdp.VdpActivity;

import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/** The services that the app sets up when it starts: launcher shortcuts and the push token. */
@RunWith(AppHostRunner.class)
@Config(qualifiers = "w411dp-h891dp-port-xhdpi")
public class StartServicesTest {

    /**
     * Runs once before any test in the class, so every test shares whatever
     * AppStartTest.startBackend sets up.
     */
    @BeforeClass
    public static void startBackend() throws Exception {
        AppStartTest.startBackend();
    }

    /**
     * Granted before each test because POST_NOTIFICATIONS is a runtime permission, and the
     * price-drop test counts the notifications the app posts.
     */
    @Before
    public void allowNotifications() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
    }

    @Test
    public void theAppPublishesItsShortcutsEachOpeningItsScreen() throws Exception {
        JobsTest.start();
        Application app = RuntimeEnvironment.getApplication();
        // Only dynamic shortcuts are read, so the app must have published them by the time
        // JobsTest.start returns.
        List<ShortcutInfo> shortcuts = app.getSystemService(ShortcutManager.class).getDynamicShortcuts();
        Map<String, Class<? extends Activity>> screens = new HashMap<>();
        screens.put("favorites", FavoritesActivity.class);
        screens.put("saved_searches", AlertsActivity.class);
        screens.put("my_garage", MyGarageActivity.class);
        // The counts must match exactly, so an extra or missing shortcut fails here before any id
        // is looked up.
        assertEquals(screens.size(), shortcuts.size());
        for (ShortcutInfo shortcut : shortcuts) {
            // A tap on the shortcut starts its intent; the manifest names the screen that takes it.
            ResolveInfo target = app.getPackageManager().resolveActivity(shortcut.getIntent(), 0);
            // The shortcut's id is the failure message, which names the shortcut whose intent no
            // activity resolves.
            assertNotNull(shortcut.getId(), target);
            // An id outside the three keys gets null from the map and fails with a
            // NullPointerException, not an assertion.
            assertEquals(screens.get(shortcut.getId()).getName(), target.activityInfo.name);
            // The copy keeps the shortcut's action and data, and setClassName makes it explicit,
            // so the screen built is exactly the one the package manager resolved.
            Intent open = new Intent(shortcut.getIntent()).setClassName(app, target.activityInfo.name);
            Activity screen = Robolectric.buildActivity(screens.get(shortcut.getId()), open).setup().get();
            JobsTest.settle();
            // This fails for a screen that finishes itself while it is set up, for example because
            // it rejects the intent, and for one whose decor view is not shown.
            assertTrue(!screen.isFinishing() && screen.getWindow().getDecorView().isShown());
        }
    }

    @Test
    public void aNewPushTokenSendsThisInstallsDeviceInfoToTheBackend() throws Exception {
        HomeActivity home = JobsTest.start();
        // Get started makes the user whose device the record is.
        home.findViewById(R.id.primaryCta).performClick();
        JobsTest.settle();
        // Play services hand the app's messaging service a new token, as on a device.
        Intent newToken = new Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", "renewed");
        // startCommand uses flags 0 and start id 1, so the NEW_TOKEN intent enters the service the
        // way a platform start would deliver it.
        Robolectric.buildService(FirebaseMessagingService.class, newToken).create().startCommand(0, 1);
        GrummanDeviceInfo stored = null;
        // This polls for up to four settle rounds and stops once the stored record is persisted;
        // if nothing was ever stored, stored stays null and the next line throws a
        // NullPointerException.
        for (int i = 0; i < 4 && (stored == null || !stored.isPersisted()); i++) {
            JobsTest.settle();
            stored = ((AutoList) RuntimeEnvironment.getApplication()).storage.getGrummanDeviceInfo();
        }
        // The token is the one the device issued for this install, and the backend gave the record its id.
        assertNotNull(stored.registration_id);
        assertTrue(stored.isPersisted());
    }

    @Test
    public void aPriceDropPushShowsItsNotificationWhoseTapOpensTheCarsDetails() throws Exception {
        JobsTest.start();
        Application app = RuntimeEnvironment.getApplication();
        String vin = null;
        try (InputStreamReader in = new InputStreamReader(new URL("http://localhost:8089/api/v3/search?sort_filter=price%3Aasc")
                .openStream(), StandardCharsets.UTF_8)) {
            for (JsonElement car : JsonParser.parseReader(in).getAsJsonObject().getAsJsonArray("records")) {
                if (vin == null && car.getAsJsonObject().get("recent_price_drop").getAsBoolean()) {
                    vin = car.getAsJsonObject().get("vin").getAsString();
                }
            }
        }
        // Play services deliver a high-priority push as a broadcast to Firebase's receiver, which starts
        // the app's messaging service with it; the host runs the service for each start, as a device does.
        Intent push = new Intent("com.google.android.c2dm.intent.RECEIVE").setPackage(app.getPackageName())
                .addFlags(Intent.FLAG_RECEIVER_FOREGROUND).putExtra("google.message_id", "0:" + vin)
                .putExtra("type", "price_drop").putExtra("uri", "autolist://vdp/" + vin)
                .putExtra("title", "Price drop").putExtra("body", "A car you looked at costs less");
        // The broadcast is ordered and needs no receiver permission, so the manifest receiver for
        // the RECEIVE action gets it; the receiver only requests a service start, and the loop
        // below carries that start out.
        app.sendOrderedBroadcast(push, null);
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        // One service instance is created up front and reused for every start the receiver
        // requests.
        ServiceController<FirebaseMessagingService> service = Robolectric.buildService(FirebaseMessagingService.class).create();
        // Waits at most 50 rounds of 100 ms, about five seconds, and stops as soon as any
        // notification is posted; each round drains the main looper, then replays the recorded
        // service starts, using the round number as start id.
        for (int i = 0; i < 50 && shadowOf(manager).size() == 0; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            // getNextStartedService removes each intent it returns, so each start is replayed only
            // once, and starts aimed at other services are dropped.
            for (Intent next; (next = shadowOf(app).getNextStartedService()) != null; ) {
                if (new ComponentName(app, FirebaseMessagingService.class).equals(next.getComponent())) {
                    service.withIntent(next).startCommand(0, i);
                }
            }
        }
        List<Notification> shown = shadowOf(manager).getAllNotifications();
        assertEquals(1, shown.size());
        Notification notification = shown.get(0);
        assertEquals("Price drop", notification.extras.getString(Notification.EXTRA_TITLE));
        // It shows on the price alerts' channel, which the app made as it started.
        assertEquals(app.getString(R.string.user_accepts_price_alerts_title),
                manager.getNotificationChannel(notification.getChannelId()).getName());
        // A tap sends its intent: the car's details, loaded from the backend by the push's VIN.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        // The saved intent must name VdpActivity explicitly; an implicit one has a null component
        // and throws here.
        assertEquals(VdpActivity.class.getName(), tap.getComponent().getClassName());
        VdpActivity vdp = Robolectric.buildActivity(VdpActivity.class, tap).setup().get();
        JobsTest.settle();
        // The expected year, make, model and price come from the backend's own record for the VIN,
        // not from the push.
        JsonObject car = DetailsJobsTest.backendVehicle(vin);
        String text = JobsTest.shownText(vdp.getWindow().getDecorView());
        // car.get("year") is joined as a JsonElement, so its JSON form is used: a numeric year
        // prints as digits, but a string year would keep its quotes and fail the match.
        assertTrue(text, text.contains(car.get("year") + " " + car.get("make").getAsString() + " " + car.get("model").getAsString()));
        assertTrue(text, text.contains("[" + DetailsJobsTest.dollars(car.get("price_plus_fees")) + "]"));
    }

    /**
     * A new process of the app, as a device starts one: what the app keeps for a process starts anew (the
     * launch tasks' once-a-process flag, the migrations' tracker built on this install's storage), where
     * the host's JVM would keep it from an earlier test.
     */
    static void newProcess() {
        // The flag is static, so the JVM keeps it across tests; without this reset the launch
        // setup would count as already run. The existing tracker is then injected again from this
        // application's component.
        ReflectionHelpers.setStaticField(AppLaunchViewModel.class, "didLaunchSetupRun", false);
        ((AutoList) RuntimeEnvironment.getApplication()).getComponent()
                .inject(ReflectionHelpers.<Migration.Tracker>getStaticField(Migration.class, "tracker"));
    }

    @Test
    public void aPhoneWithoutPlayServicesOpensThePlayServicesScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Removing the gms package makes Play services look uninstalled to the package manager
        // before the app starts.
        shadowOf(app.getPackageManager()).removePackage("com.google.android.gms");
        newProcess();
        // The launcher intent resolves to whichever activity the manifest marks as the entry
        // point, so the test never names it.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity first = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        JobsTest.settle();
        // getNextStartedActivity returns null if the entry screen started nothing, and the next
        // assertion catches that.
        Intent next = shadowOf(first).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(PlayServicesRequiredActivity.class.getName(), next.getComponent().getClassName());
        Activity screen = Robolectric.buildActivity(PlayServicesRequiredActivity.class, next).setup().get();
        JobsTest.settle();
        assertTrue(JobsTest.shownText(screen.getWindow().getDecorView())
                .contains("[" + app.getString(R.string.play_services_required_title) + "]"));
        // Play services' own dialog asks to install them.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(JobsTest.shownText(dialog.getWindow().getDecorView())
                .contains("[" + app.getString(R.string.common_google_play_services_install_title) + "]"));
    }

    @Test
    public void anUpdateRewritesTheOlderVersionsSearchesOnce() throws Exception {
        AutoList app = (AutoList) RuntimeEnvironment.getApplication();
        // What an older version left in the storage: its last searches, with the body_type filter it had.
        PreferenceManager.getDefaultSharedPreferences(app).edit().clear()
                .putString(app.getString(R.string.last_search_key), "[\"?body_type=pickup\",\"?body_type=luxury\"]").commit();
        // The updated app starts: it runs the migrations, then its start's calls to the backend answer.
        newProcess();
        // onCreate runs again on the same application object, so the start's work, migrations
        // included, reads the preferences written just above.
        app.onCreate();
        JobsTest.settle();
        List<Uri> searches = app.storage.getRecentSearches();
        assertEquals(2, searches.size());
        // body_type=pickup must become body_style[]=truck with body_type removed, while
        // body_type=luxury must become category=luxury.
        assertEquals(List.of("truck"), searches.get(0).getQueryParameters("body_style[]"));
        assertNull(searches.get(0).getQueryParameter("body_type"));
        assertEquals("luxury", searches.get(1).getQueryParameter("category"));
        // An instant offer the user gets after the update stays at the next start: nothing runs again.
        app.storage.saveImcoOffer(new ImcoOffer(1, "1FTEW1EP5KFA00001", "2019 Ford F-150", null, "closed",
                null, null, null, null));
        // If the second start left the searches equal and offer 1 still present, the migrations
        // changed nothing this time.
        newProcess();
        app.onCreate();
        JobsTest.settle();
        // List equality compares each Uri in order, so the order and every query parameter must be
        // unchanged.
        assertEquals(searches, app.storage.getRecentSearches());
        assertNotNull(app.storage.getImcoOffer(1));
    }
}
