package com.valrilor.autolist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.valrilor.autolist.auth.AuthModalActivity;
import com.valrilor.autolist.homescreen.HomeActivity;
import com.valrilor.autolist.onboarding.WelcomeSurveyActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;

/**
 * The host's part of the start (README, {@code bash tools/start.sh}): runs the backend stand-in of
 * stubs/server, lets Robolectric create the manifest's application ({@link AutoList}) and launch
 * the manifest's launcher activity, and draws the first screen to target/start/first-screen.png.
 */
@RunWith(AppHostRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-port-xhdpi")
public class AppStartTest {
    private static Process backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        // The app's endpoints are https://localhost (res/values); trust the stand-in's certificate.
        System.setProperty("javax.net.ssl.trustStore",
                new File("stubs/server/target/tls/truststore.p12").getAbsolutePath());
        System.setProperty("javax.net.ssl.trustStorePassword", "changeit");
        // One backend for the whole run: the JVM keeps the first trust store it reads.
        if (listening(8089)) {
            return;
        }
        File log = new File("target/start/backend.log");
        log.getParentFile().mkdirs();
        backend = new ProcessBuilder("bash", "stubs/server/run.sh")
                .redirectErrorStream(true).redirectOutput(log).start();
        Runtime.getRuntime().addShutdownHook(new Thread(backend::destroy));
        long deadline = System.currentTimeMillis() + 120_000;
        while (!listening(8089)) {
            if (!backend.isAlive() || System.currentTimeMillis() > deadline) {
                throw new IllegalStateException("backend stand-in did not start, see " + log);
            }
            Thread.sleep(200);
        }
    }

    static boolean listening(int port) {
        try (Socket socket = new Socket()) {
            socket.connect(new InetSocketAddress("127.0.0.1", port), 200);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    @Test
    public void appStartsAndShowsItsFirstScreen() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof AutoList);
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The start's calls to the backend answer on other threads and post back to the main one.
        for (int i = 0; i < 30; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }

        Fragment home = activity.getSupportFragmentManager().findFragmentByTag("home_fragment_tag");
        assertNotNull(home);
        assertTrue(home.isVisible());
        // The screen is laid out: its start button has a place on it.
        assertTrue(activity.findViewById(R.id.primaryCta).getHeight() > 0);

        View screen = activity.getWindow().getDecorView();
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        File png = new File("target/start/first-screen.png").getAbsoluteFile();
        try (OutputStream out = new FileOutputStream(png)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("First screen: " + png);
    }

    @Test
    public void getStartedOpensTheWelcomeSurvey() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        home.findViewById(R.id.primaryCta).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent next = shadowOf(home).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(WelcomeSurveyActivity.class.getName(), next.getComponent().getClassName());
        Activity survey = Robolectric.buildActivity(WelcomeSurveyActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(survey.getWindow().getDecorView().isShown());
        // Its first slide asks its question.
        assertTrue(JobsTest.shownText(survey.getWindow().getDecorView())
                .contains("[" + survey.getString(R.string.welcome_survey_location_title) + "]"));
    }

    @Test
    public void logInOpensTheSignInScreen() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        home.findViewById(R.id.loginText).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent next = shadowOf(home).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(AuthModalActivity.class.getName(), next.getComponent().getClassName());
        Activity signIn = Robolectric.buildActivity(AuthModalActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(signIn.getWindow().getDecorView().isShown());
    }
}
