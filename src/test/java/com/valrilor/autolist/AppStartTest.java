/*
 * Starts the backend script once per JVM and waits until port 8089 accepts connections.
 * AccountJobsTest reuses the same method, so whichever class runs first starts the backend. Each
 * test builds the home screen and follows clicks by taking the intent that a screen started and
 * building the next activity from it. In between, the test runs the main looper so that posted
 * work and replies get handled. Native graphics mode lets the first test draw the laid-out screen
 * into a real bitmap and save it as a PNG.
 */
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
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.valrilor.autolist.api.SearchParams;
import com.valrilor.autolist.auth.AuthModalActivity;
import com.valrilor.autolist.clean.domain.entities.Vehicle;
import com.valrilor.autolist.homescreen.HomeActivity;
import com.valrilor.autolist.onboarding.WelcomeSurveyActivity;
import com.valrilor.autolist.searchresults.SrpActivity;
import com.valrilor.autolist.utils.Query;
import com.valrilor.autolist.views.FormTextInputView;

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
import java.util.List;

/**
 * The host's part of the start (README, {@code bash tools/start.sh}): runs the backend stand-in of
 * stubs/server, lets Robolectric create the manifest's application ({@link AutoList}) and launch
 * the manifest's launcher activity, and draws the first screen to target/start/first-screen.png.
 */
@RunWith(AppHostRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-port-xhdpi")
public class AppStartTest {
    /**
     * This is set only when this JVM started the process, and it stays null when the port was
     * already listening.
     */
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
        // Error output is merged into the log, and writing to the file this way starts it empty,
        // so the log holds only this backend's lines.
        backend = new ProcessBuilder("bash", "stubs/server/run.sh")
                .redirectErrorStream(true).redirectOutput(log).start();
        // The backend process is stopped when the JVM exits.
        Runtime.getRuntime().addShutdownHook(new Thread(backend::destroy));
        // The backend gets 120 000 ms, that is two minutes, polled every 200 ms. If the script
        // exits early, the start fails at once instead of waiting out the deadline.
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
        // Robolectric created the application class that the manifest names.
        assertTrue(RuntimeEnvironment.getApplication() instanceof AutoList);
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The start's calls to the backend answer on other threads and post back to the main one.
        for (int i = 0; i < 30; i++) {
            // The loop makes 30 rounds of a 100 ms sleep, about three seconds in all. After each
            // sleep the main looper runs whatever the background replies have posted.
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }

        Fragment home = activity.getSupportFragmentManager().findFragmentByTag("home_fragment_tag");
        assertNotNull(home);
        assertTrue(home.isVisible());
        // The screen is laid out: its start button has a place on it.
        assertTrue(activity.findViewById(R.id.primaryCta).getHeight() > 0);

        View screen = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out width and height, so it matches the
        // qualifiers' screen size.
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        File png = new File("target/start/first-screen.png").getAbsoluteFile();
        try (OutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality of 100 has no effect on the output.
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("First screen: " + png);
    }

    @Test
    public void getStartedOpensTheWelcomeSurvey() throws Exception {
        // The grant comes before the home screen is built, since a new application starts without
        // it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        home.findViewById(R.id.primaryCta).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The click must have started exactly the welcome survey screen.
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

    /** The welcome survey's slide shown now. */
    private static View slide(WelcomeSurveyActivity survey) {
        // The visible slide is the nav host's primary navigation fragment. requireView throws if
        // that fragment has no view yet.
        return survey.getSupportFragmentManager().findFragmentById(R.id.survey_nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment().requireView();
    }

    /** Taps the view of the survey's slide shown now. */
    private static void tap(WelcomeSurveyActivity survey, int id) throws InterruptedException {
        slide(survey).findViewById(id).performClick();
        JobsTest.settle();
    }

    /** Taps the row of the survey's make/model sheet that shows the given name. */
    private static void pick(WelcomeSurveyActivity survey, String name) throws InterruptedException {
        // The make and model sheet is held by the nav host's child fragment manager, not the
        // activity's, under the tag "dialog".
        DialogFragment sheet = (DialogFragment) survey.getSupportFragmentManager()
                .findFragmentById(R.id.survey_nav_host_fragment).getChildFragmentManager().findFragmentByTag("dialog");
        RecyclerView rows = sheet.getDialog().findViewById(R.id.recyclerView);
        // Only rows that are currently laid out as children are searched. A name outside them is
        // reported as missing, together with the list's shown text.
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (JobsTest.shownText(rows.getChildAt(i)).contains("[" + name + "]")) {
                rows.getChildAt(i).performClick();
                JobsTest.settle();
                return;
            }
        }
        throw new AssertionError(name + " not in " + JobsTest.shownText(rows));
    }

    @Test
    public void theWelcomeSurveyUsesMyLocationAndOpensItsSearch() throws Exception {
        // The location permissions let the first slide use the host's location fix, which fills in
        // the place name.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        HomeActivity home = JobsTest.start();
        home.findViewById(R.id.primaryCta).performClick();
        WelcomeSurveyActivity survey = Robolectric.buildActivity(WelcomeSurveyActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        JobsTest.settle();
        // The phone's location (the host's default, Austin, TX 78701) names the place.
        assertTrue(JobsTest.shownText(slide(survey)).contains("[Austin, TX]"));
        tap(survey, R.id.surveySubmitButton);
        // Bought a used car before, buying as soon as possible, knows the make and model.
        tap(survey, R.id.yesButton);
        tap(survey, R.id.asapButton);
        tap(survey, R.id.yesButton);
        pick(survey, "Ford");
        pick(survey, "F-150");
        // Any model year; knows the budget.
        tap(survey, R.id.surveySubmitButton);
        tap(survey, R.id.yesButton);
        EditText max = ((FormTextInputView) slide(survey).findViewById(R.id.maxField)).getEditText();
        // The text is set while the field has focus, and then focus is released, as when typing
        // ends.
        assertTrue(max.requestFocus());
        max.setText("30000");
        max.clearFocus();
        tap(survey, R.id.surveySubmitButton);
        // No financing, no trade-in: the survey ends.
        tap(survey, R.id.noButton);
        tap(survey, R.id.noButton);

        Intent toResults = shadowOf(survey).getNextStartedActivity();
        assertEquals(SrpActivity.class.getName(), toResults.getComponent().getClassName());
        SrpActivity srp = Robolectric.buildActivity(SrpActivity.class, toResults).setup().get();
        JobsTest.settle();
        // The search URI's parameters are read through Query, using the names that SearchParams
        // gives.
        Query searched = new Query(srp.getSearchUri());
        assertEquals("Austin, TX", searched.getParamValue(SearchParams.INSTANCE.getLOCATION()));
        // The latitude must be within 0.01 of 30.27.
        assertEquals(30.27, Double.parseDouble(searched.getParamValue(SearchParams.INSTANCE.getLATITUDE())), 0.01);
        // The backend searched around Austin: its dealer's F-150 under $30,000.
        List<Vehicle> found = SearchJobsTest.results(srp);
        // The empty check comes first, so the loop below cannot pass with nothing to check.
        assertTrue(!found.isEmpty());
        for (Vehicle car : found) {
            assertEquals("Ford F-150 TX", car.getMake() + " " + car.getModel() + " " + car.getState());
            // Every result must be within the 30000 budget entered on the budget slide.
            assertTrue(car.getPrice() <= 30000);
        }
    }
}
