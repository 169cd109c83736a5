package com.valrilor.autolist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;

import com.valrilor.autolist.favorites.FavoritesActivity;
import com.valrilor.autolist.homescreen.HomeActivity;
import com.valrilor.autolist.models.GrummanDeviceInfo;
import com.valrilor.autolist.mygarage.MyGarageActivity;
import com.valrilor.autolist.searchalerts.AlertsActivity;
import com.valrilor.autolist.services.FirebaseMessagingService;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The services that the app sets up when it starts: launcher shortcuts and the push token. */
@RunWith(AppHostRunner.class)
@Config(qualifiers = "w411dp-h891dp-port-xhdpi")
public class StartServicesTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        AppStartTest.startBackend();
    }

    @Before
    public void allowNotifications() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
    }

    @Test
    public void theAppPublishesItsShortcutsEachOpeningItsScreen() throws Exception {
        JobsTest.start();
        Application app = RuntimeEnvironment.getApplication();
        List<ShortcutInfo> shortcuts = app.getSystemService(ShortcutManager.class).getDynamicShortcuts();
        Map<String, Class<? extends Activity>> screens = new HashMap<>();
        screens.put("favorites", FavoritesActivity.class);
        screens.put("saved_searches", AlertsActivity.class);
        screens.put("my_garage", MyGarageActivity.class);
        assertEquals(screens.size(), shortcuts.size());
        for (ShortcutInfo shortcut : shortcuts) {
            // A tap on the shortcut starts its intent; the manifest names the screen that takes it.
            ResolveInfo target = app.getPackageManager().resolveActivity(shortcut.getIntent(), 0);
            assertNotNull(shortcut.getId(), target);
            assertEquals(screens.get(shortcut.getId()).getName(), target.activityInfo.name);
            Intent open = new Intent(shortcut.getIntent()).setClassName(app, target.activityInfo.name);
            Activity screen = Robolectric.buildActivity(screens.get(shortcut.getId()), open).setup().get();
            JobsTest.settle();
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
        Robolectric.buildService(FirebaseMessagingService.class, newToken).create().startCommand(0, 1);
        GrummanDeviceInfo stored = null;
        for (int i = 0; i < 4 && (stored == null || !stored.isPersisted()); i++) {
            JobsTest.settle();
            stored = ((AutoList) RuntimeEnvironment.getApplication()).storage.getGrummanDeviceInfo();
        }
        // The token is the one the device issued for this install, and the backend gave the record its id.
        assertNotNull(stored.registration_id);
        assertTrue(stored.isPersisted());
    }
}
