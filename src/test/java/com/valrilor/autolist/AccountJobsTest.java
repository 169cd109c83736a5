/*
 * Runs account journeys end to end under Robolectric, through the real screens and the local
 * backend, each test starting from the home screen. Robolectric records the screens an activity
 * starts but does not open them, so signInScreen, openTab and openFrom take the recorded intent,
 * assert its target class and build that screen with setup(). Results are handed back through
 * receiveResult. settle follows each user action so that network replies and delayed main-thread
 * work finish before the next assertion. The FirebaseAuth singleton is shared across tests, so
 * @After returns it to an anonymous guest.
 */
package com.valrilor.autolist;

import static com.valrilor.autolist.JobsTest.settle;
import static com.valrilor.autolist.JobsTest.shownText;
import static com.valrilor.autolist.JobsTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.auth.FirebaseAuth;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import com.valrilor.autolist.auth.AuthModalActivity;
import com.valrilor.autolist.homescreen.HomeActivity;
import com.valrilor.autolist.mygarage.MyGarageActivity;
import com.valrilor.autolist.mygarage.VehicleValuationEducationFragment;
import com.valrilor.autolist.settings.AccountSettingsActivity;
import com.valrilor.autolist.settings.CcpaOptOutActivity;
import com.valrilor.autolist.settings.GeneralInfoActivity;
import com.valrilor.autolist.settings.MoreActivity;
import com.valrilor.autolist.settings.NetworkSettingsActivity;
import com.valrilor.autolist.settings.NotificationSettingsActivity;
import com.valrilor.autolist.utils.DateTimeUtils;
import com.valrilor.autolist.views.FormTextInputView;
import com.valrilor.autolist.views.SettingsSwitchTile;

import java.io.File;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/**
 * The account's jobs from the start, against the backend stand-in: signing up, out and in, My
 * Garage and the settings of a signed-in user, and More's network settings and feedback.
 */
@RunWith(AppHostRunner.class)
@Config(qualifiers = "w411dp-h891dp-port-xhdpi")
public class AccountJobsTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        // Starts the backend once, before any test of this class runs, through the same call that
        // AppStartTest uses.
        AppStartTest.startBackend();
    }

    @Before
    public void allowNotifications() {
        // Granted before each test, so every screen finds the notification permission already
        // held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
    }

    /** The sign-in service lasts the whole run; the next test starts as a guest again. */
    @After
    public void backToAGuest() {
        FirebaseAuth.getInstance().signOut();
        FirebaseAuth.getInstance().signInAnonymously();
    }

    /** The sign-in screen that the given screen started for its result. */
    static AuthModalActivity signInScreen(Activity from) throws InterruptedException {
        // Takes the recorded start off the queue, so a later call sees the next one. It is null
        // when nothing was started for a result, which assertNotNull turns into a failure.
        ShadowActivity.IntentForResult started = shadowOf(from).getNextStartedActivityForResult();
        assertNotNull(started);
        assertEquals(AuthModalActivity.class.getName(), started.intent.getComponent().getClassName());
        // setup() drives the new screen through create, start and resume with the same intent its
        // caller sent.
        AuthModalActivity auth = Robolectric.buildActivity(AuthModalActivity.class, started.intent).setup().get();
        settle();
        return auth;
    }

    /** Fills in the sign-up or log-in form and submits it. */
    static void submit(AuthModalActivity auth, boolean signUp, String email, String password) throws InterruptedException {
        // The tab is chosen first, so the form is in sign-up or log-in mode before the fields are
        // typed.
        auth.findViewById(signUp ? R.id.signupSelector : R.id.loginSelector).performClick();
        ((FormTextInputView) auth.findViewById(R.id.emailField)).setText(email);
        ((FormTextInputView) auth.findViewById(R.id.passwordInput)).setText(password);
        // Lets the typed text's delayed work run on the main looper before the button is pressed.
        settle();
        auth.findViewById(R.id.authLogInButton).performClick();
        settle();
    }

    /** A new user signs up from the home screen's Log in. */
    static HomeActivity signUp(String email) throws InterruptedException {
        HomeActivity home = start();
        home.findViewById(R.id.loginText).performClick();
        settle();
        AuthModalActivity auth = signInScreen(home);
        submit(auth, true, email, "secret123");
        // A finished screen with RESULT_OK is how a successful sign-up shows. The caller still
        // holds home, which started the sign-in screen.
        assertTrue(auth.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(auth).getResultCode());
        return home;
    }

    /** The screen that the bottom bar's tab opens. */
    static <T extends Activity> T openTab(Activity from, int tab, Class<T> screen) throws InterruptedException {
        ((BottomNavigationView) from.findViewById(R.id.bottom_bar)).setSelectedItemId(tab);
        // Selecting the item fires the bar's listener, which starts the tab's screen;
        // getNextStartedActivity takes that start off the queue.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        T opened = Robolectric.buildActivity(screen, next).setup().get();
        settle();
        return opened;
    }

    @Test
    public void aNewUserSignsUpSignsOutAndSignsInAgain() throws Exception {
        // The nanosecond time makes the email new on each run. The first sign-up therefore
        // succeeds, and only the later repeat with the same email hits the conflict.
        String email = "pat" + System.nanoTime() + "@example.com";
        HomeActivity home = signUp(email);
        MoreActivity more = openTab(home, R.id.pageMore, MoreActivity.class);
        more.findViewById(R.id.more_link_account_settings).performClick();
        AccountSettingsActivity account = Robolectric.buildActivity(AccountSettingsActivity.class,
                shadowOf(more).getNextStartedActivity()).setup().get();
        settle();
        String signedInAs = account.getString(R.string.signed_in_as, email);
        // shownText puts brackets around each visible text, so contains succeeds only for text
        // actually on screen.
        assertTrue(shownText(account.getWindow().getDecorView()).contains(signedInAs));

        // Log out asks first, then shows the guest's layout and opens the sign-in screen.
        account.findViewById(R.id.logOut).performClick();
        settle();
        DialogFragment confirm = (DialogFragment) account.getSupportFragmentManager().findFragmentByTag("dialog");
        confirm.getDialog().findViewById(R.id.positiveButton).performClick();
        settle();
        assertTrue(account.findViewById(R.id.loggedOutLayout).isShown());
        // Peeks without taking the start off the queue, so signInScreen can still consume it. The
        // intent is kept for receiveResult at the end.
        ShadowActivity.IntentForResult toSignIn = shadowOf(account).peekNextStartedActivityForResult();
        AuthModalActivity auth = signInScreen(account);

        // Signing up again with the same email must show the conflict message. The log-in with a
        // wrong password that follows must keep the error shown and the screen open.
        submit(auth, true, email, "other456");
        TextView error = auth.findViewById(R.id.authConflictErrorMessage);
        assertTrue(error.isShown());
        assertEquals(auth.getString(R.string.account_already_exists_email), error.getText().toString());
        submit(auth, false, email, "wrong789");
        assertTrue(error.isShown() && !auth.isFinishing());

        // Forgot password: the reset screen reports the email sent, and stays until it is closed.
        auth.findViewById(R.id.forgotPasswordButton).performClick();
        settle();
        ((FormTextInputView) auth.findViewById(R.id.emailField)).setText(email);
        settle();
        auth.findViewById(R.id.submitButton).performClick();
        settle();
        TextView resetTitle = auth.findViewById(R.id.passwordResetTitle);
        assertEquals(auth.getString(R.string.password_reset_success_title), resetTitle.getText().toString());
        auth.findViewById(R.id.closeButton).performClick();
        settle();

        submit(auth, false, email, "secret123");
        assertTrue(auth.isFinishing());
        // Hands the sign-in screen's result code back to the account screen, with no data intent,
        // because Robolectric does not deliver results itself.
        shadowOf(account).receiveResult(toSignIn.intent, shadowOf(auth).getResultCode(), null);
        settle();
        assertFalse(account.findViewById(R.id.loggedOutLayout).isShown());
        assertTrue(shownText(account.getWindow().getDecorView()).contains(signedInAs));
    }

    /** The garage's add button, with a VIN and a mileage typed in its VIN tab, adds that car. */
    static void addCarByVin(MyGarageActivity garage, String vin) throws InterruptedException {
        garage.findViewById(R.id.addVehicleButton).performClick();
        settle();
        // The add button's sheet is a DialogFragment tagged dialog; its views are searched from
        // the dialog window's decor view.
        View sheet = ((DialogFragment) garage.getSupportFragmentManager().findFragmentByTag("dialog")).getDialog()
                .getWindow().getDecorView();
        ((TabLayout) sheet.findViewById(R.id.tab_layout)).getTabAt(1).select();
        settle();
        ((FormTextInputView) sheet.findViewById(R.id.vinInputLayout)).setText(vin);
        ((FormTextInputView) sheet.findViewById(R.id.mileageVinInputLayout)).setText("41000");
        settle();
        sheet.findViewById(R.id.submitEstimateButton).performClick();
        settle();
    }

    @Test
    public void aSignedInUserAddsACarByVinToMyGarageAndRemovesIt() throws Exception {
        HomeActivity home = signUp("garage" + System.nanoTime() + "@example.com");
        MyGarageActivity garage = openTab(home, R.id.pageMyGarage, MyGarageActivity.class);
        FragmentManager dialogs = garage.getSupportFragmentManager();
        addCarByVin(garage, "4T1B11HK2HD000504");

        View car = garage.findViewById(R.id.userVehicleView);
        assertTrue(car.isShown());
        // The brackets make the VIN match a whole text view rather than part of a longer text.
        assertTrue(shownText(car).contains("[4T1B11HK2HD000504]"));
        // Accepts a dollar sign followed only by digits and commas: $18,450 passes, while
        // $18,450.00 or 18,450 fail.
        assertTrue(((TextView) car.findViewById(R.id.marketValueText)).getText().toString().matches("\\$[0-9,]+"));
        LineChart history = car.findViewById(R.id.lineChart);
        // The chart must be visible and its first data set must hold at least one point of value
        // history.
        assertTrue(history.isShown() && !history.getData().dataSets.get(0).getEntries().isEmpty());

        // The garage's edit lists the car; its trash icon, once confirmed, removes it.
        garage.findViewById(R.id.editIcon).performClick();
        settle();
        View manage = ((DialogFragment) dialogs.findFragmentByTag("dialog")).getDialog().getWindow().getDecorView();
        RecyclerView cars = manage.findViewById(R.id.userVehiclesRecyclerView);
        // Counts laid-out rows, which for a single added car is 1.
        assertEquals(1, cars.getChildCount());
        cars.getChildAt(0).findViewById(R.id.trashIcon).performClick();
        settle();
        List<Fragment> open = dialogs.getFragments();
        ((DialogFragment) open.get(open.size() - 1)).getDialog().findViewById(R.id.positiveButton).performClick();
        settle();
        assertTrue(garage.findViewById(R.id.emptyGarageView).isShown());
        // The car view found before the removal must now be hidden, while the empty garage view
        // shows.
        assertFalse(car.isShown());
    }

    @Test
    public void theExplanationOfAGarageCarsValueStaysOpenWhenThePhoneTurns() throws Exception {
        HomeActivity home = signUp("turn" + System.nanoTime() + "@example.com");
        ((BottomNavigationView) home.findViewById(R.id.bottom_bar)).setSelectedItemId(R.id.pageMyGarage);
        // The controller is kept because configurationChange is called on it later.
        ActivityController<MyGarageActivity> garage =
                Robolectric.buildActivity(MyGarageActivity.class, shadowOf(home).getNextStartedActivity()).setup();
        settle();
        addCarByVin(garage.get(), "4T1B11HK2HD000504");
        garage.get().findViewById(R.id.valuationLearnMore).performClick();
        settle();
        assertTrue(garage.get().getSupportFragmentManager().findFragmentByTag("dialog") instanceof VehicleValuationEducationFragment);

        // The phone turns: the system builds the garage again, with the explanation open.
        RuntimeEnvironment.setQualifiers("+land");
        // setQualifiers adds land to the current qualifiers. configurationChange then rebuilds the
        // activity, and garage.get() returns the rebuilt one, so the dialog is looked up again
        // there.
        garage.configurationChange();
        settle();
        DialogFragment sheet = (DialogFragment) garage.get().getSupportFragmentManager().findFragmentByTag("dialog");
        assertTrue(sheet instanceof VehicleValuationEducationFragment);
        // Checks both that the sheet was restored under the same tag and that its dialog is
        // showing again.
        assertTrue(sheet.getDialog().isShowing());
    }

    /** The screen that a tap on the given view of the given screen opens. */
    static <T extends Activity> T openFrom(Activity from, int view, Class<T> screen) throws InterruptedException {
        // Same as openTab, but started by a tap on the given view.
        from.findViewById(view).performClick();
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        T opened = Robolectric.buildActivity(screen, next).setup().get();
        settle();
        return opened;
    }

    /** The backend stand-in's record of the signed-in user, or null where it holds none. */
    static JsonObject backendUser() throws Exception {
        // Reads the token's Task result directly, so the token must already be available. Calling
        // getResult on a Task that has not completed throws.
        String token = FirebaseAuth.getInstance().getCurrentUser().getIdToken(false).getResult().getToken();
        HttpURLConnection get = (HttpURLConnection) new URL("http://localhost:8089/api/current_user").openConnection();
        get.setRequestProperty("x-campaigns", token);
        // A 404 means the backend holds no user for the token. The deletion test relies on this
        // null.
        if (get.getResponseCode() == 404) {
            return null;
        }
        try (InputStreamReader in = new InputStreamReader(get.getInputStream(), StandardCharsets.UTF_8)) {
            // try-with-resources closes the reader, and with it the response stream, after
            // parsing.
            return JsonParser.parseReader(in).getAsJsonObject();
        }
    }

    @Test
    public void aSignedInUsersSettingsReachTheBackendUser() throws Exception {
        HomeActivity home = signUp("lee" + System.nanoTime() + "@example.com");
        MoreActivity more = openTab(home, R.id.pageMore, MoreActivity.class);

        // A notification switch turned over is the backend user's setting.
        NotificationSettingsActivity notifications = openFrom(more, R.id.more_link_notification_settings,
                NotificationSettingsActivity.class);
        SettingsSwitchTile priceAlerts = notifications.findViewById(R.id.user_accepts_price_alerts_setting);
        boolean wasOn = priceAlerts.getSwitchChecked();
        priceAlerts.findViewById(R.id.switchControl).performClick();
        settle();
        // Expects the opposite of the earlier state. If the switch was on, the backend must now
        // hold false.
        assertEquals(!wasOn, backendUser().get("accepts_price_alerts").getAsBoolean());

        // A California resident opts out of the sale of their data (General info's CCPA row).
        GeneralInfoActivity info = openFrom(more, R.id.more_link_general_info, GeneralInfoActivity.class);
        CcpaOptOutActivity ccpa = openFrom(info, R.id.ccpa_opt_out_setting, CcpaOptOutActivity.class);
        // The resident box is ticked before the switch. The backend must then hold both the
        // opt-out and CA as the state of residence.
        ccpa.findViewById(R.id.californiaResidentCheckbox).performClick();
        ccpa.findViewById(R.id.ccpaOptOutSwitch).findViewById(R.id.switchControl).performClick();
        settle();
        assertEquals(ccpa.getString(R.string.ccpa_body_opted_out), ((TextView) ccpa.findViewById(R.id.ccpaBody)).getText().toString());
        JsonObject user = backendUser();
        assertTrue(user.get("ccpa_opt_out").getAsBoolean());
        assertEquals("CA", user.get("state_of_residence").getAsString());

        // A new name is stored on the backend user.
        AccountSettingsActivity account = openFrom(more, R.id.more_link_account_settings, AccountSettingsActivity.class);
        ((FormTextInputView) account.findViewById(R.id.lead_form_name_layout)).setText("Lee Park");
        settle();
        user = backendUser();
        // The test expects the two words typed into the single name field to arrive as first_name
        // and last_name.
        assertEquals("Lee", user.get("first_name").getAsString());
        assertEquals("Park", user.get("last_name").getAsString());

        // Account deletion asks first, then the banner shows the request, which the backend took.
        account.findViewById(R.id.deleteAccountButton).performClick();
        settle();
        DialogFragment confirm = (DialogFragment) account.getSupportFragmentManager().findFragmentByTag("delete_confirmation");
        // Checked before confirming, so the null after the deletion shows the user was removed
        // rather than never there.
        assertNotNull(backendUser());
        confirm.getDialog().findViewById(R.id.positiveButton).performClick();
        settle();
        TextView banner = account.findViewById(R.id.deleteAccountBanner);
        assertTrue(banner.isShown());
        // The expected banner formats today's date, in the MM/dd/yyyy pattern, into the
        // confirmed-banner string.
        assertEquals(account.getString(R.string.delete_account_confirmed_banner, DateTimeUtils.currentDateByFormat("MM/dd/yyyy")),
                banner.getText().toString());
        assertNull(backendUser());
    }

    /** The feedback requests that the backend stand-in has answered (its log, target/start/backend.log). */
    static long feedbackSent() throws Exception {
        // Counts the log lines that start with the feedback POST answered 204. Callers compare
        // counts before and after an action, so lines from earlier tests don't matter.
        return Files.readAllLines(new File("target/start/backend.log").toPath()).stream()
                .filter(line -> line.startsWith("POST /autolist-client-gateway/api/feedback/v1 -> 204")).count();
    }

    @Test
    public void moreKeepsTheImageChoiceAndSendsFeedback() throws Exception {
        // Runs as the anonymous guest that @After leaves behind.
        MoreActivity more = openTab(start(), R.id.pageMore, MoreActivity.class);
        NetworkSettingsActivity network = openFrom(more, R.id.more_link_network_settings, NetworkSettingsActivity.class);
        network.findViewById(R.id.image_loading_setting).performClick();
        settle();
        ListView options = ((AlertDialog) ((DialogFragment) network.getSupportFragmentManager().findFragmentByTag("dialog"))
                .getDialog()).getListView();
        // Clicks position 2, the third option, which the test expects to be the never choice.
        // getChildAt(2) needs the list to have laid out at least three rows.
        options.performItemClick(options.getChildAt(2), 2, 2);
        settle();
        String never = "[" + more.getString(R.string.image_loading_preference_never) + "]";
        assertTrue(shownText(network.findViewById(R.id.image_loading_setting)).contains(never));
        // Network settings opened again show the choice kept.
        network = openFrom(more, R.id.more_link_network_settings, NetworkSettingsActivity.class);
        assertTrue(shownText(network.findViewById(R.id.image_loading_setting)).contains(never));

        // Feedback: an empty message is not sent; a written one is, and thanked for.
        long sent = feedbackSent();
        more.findViewById(R.id.more_link_feedback).performClick();
        settle();
        View sheet = ((DialogFragment) more.getSupportFragmentManager().findFragmentByTag("dialog")).getDialog().getWindow().getDecorView();
        sheet.findViewById(R.id.sendFeedbackCtaButton).performClick();
        settle();
        assertTrue(sheet.findViewById(R.id.feedbackMessage).isShown());
        // Pressing send with an empty message leaves the message field shown and adds no answered
        // request.
        assertEquals(sent, feedbackSent());
        ((EditText) sheet.findViewById(R.id.feedbackMessage)).setText("The price history helps a lot.");
        sheet.findViewById(R.id.sendFeedbackCtaButton).performClick();
        settle();
        assertTrue(shownText(sheet).contains("[" + more.getString(R.string.feedback_success_message) + "]"));
        // Exactly one more answered feedback request, for the one written message.
        assertEquals(sent + 1, feedbackSent());
    }
}
