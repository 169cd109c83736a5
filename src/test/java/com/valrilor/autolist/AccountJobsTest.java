package com.valrilor.autolist;

import static com.valrilor.autolist.JobsTest.settle;
import static com.valrilor.autolist.JobsTest.shownText;
import static com.valrilor.autolist.JobsTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.auth.FirebaseAuth;

import com.valrilor.autolist.auth.AuthModalActivity;
import com.valrilor.autolist.homescreen.HomeActivity;
import com.valrilor.autolist.mygarage.MyGarageActivity;
import com.valrilor.autolist.settings.AccountSettingsActivity;
import com.valrilor.autolist.settings.MoreActivity;
import com.valrilor.autolist.views.FormTextInputView;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/**
 * The account's jobs from the start, against the backend stand-in: signing up, out and in, and
 * My Garage of a signed-in user.
 */
@RunWith(AppHostRunner.class)
@Config(qualifiers = "w411dp-h891dp-port-xhdpi")
public class AccountJobsTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        AppStartTest.startBackend();
    }

    @Before
    public void allowNotifications() {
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
        ShadowActivity.IntentForResult started = shadowOf(from).getNextStartedActivityForResult();
        assertNotNull(started);
        assertEquals(AuthModalActivity.class.getName(), started.intent.getComponent().getClassName());
        AuthModalActivity auth = Robolectric.buildActivity(AuthModalActivity.class, started.intent).setup().get();
        settle();
        return auth;
    }

    /** Fills in the sign-up or log-in form and submits it. */
    static void submit(AuthModalActivity auth, boolean signUp, String email, String password) throws InterruptedException {
        auth.findViewById(signUp ? R.id.signupSelector : R.id.loginSelector).performClick();
        ((FormTextInputView) auth.findViewById(R.id.emailField)).setText(email);
        ((FormTextInputView) auth.findViewById(R.id.passwordInput)).setText(password);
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
        assertTrue(auth.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(auth).getResultCode());
        return home;
    }

    /** The screen that the bottom bar's tab opens. */
    static <T extends Activity> T openTab(Activity from, int tab, Class<T> screen) throws InterruptedException {
        ((BottomNavigationView) from.findViewById(R.id.bottom_bar)).setSelectedItemId(tab);
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        T opened = Robolectric.buildActivity(screen, next).setup().get();
        settle();
        return opened;
    }

    @Test
    public void aNewUserSignsUpSignsOutAndSignsInAgain() throws Exception {
        String email = "pat" + System.nanoTime() + "@example.com";
        HomeActivity home = signUp(email);
        MoreActivity more = openTab(home, R.id.pageMore, MoreActivity.class);
        more.findViewById(R.id.more_link_account_settings).performClick();
        AccountSettingsActivity account = Robolectric.buildActivity(AccountSettingsActivity.class,
                shadowOf(more).getNextStartedActivity()).setup().get();
        settle();
        String signedInAs = account.getString(R.string.signed_in_as, email);
        assertTrue(shownText(account.getWindow().getDecorView()).contains(signedInAs));

        // Log out asks first, then shows the guest's layout and opens the sign-in screen.
        account.findViewById(R.id.logOut).performClick();
        settle();
        DialogFragment confirm = (DialogFragment) account.getSupportFragmentManager().findFragmentByTag("dialog");
        confirm.getDialog().findViewById(R.id.positiveButton).performClick();
        settle();
        assertTrue(account.findViewById(R.id.loggedOutLayout).isShown());
        ShadowActivity.IntentForResult toSignIn = shadowOf(account).peekNextStartedActivityForResult();
        AuthModalActivity auth = signInScreen(account);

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
        shadowOf(account).receiveResult(toSignIn.intent, shadowOf(auth).getResultCode(), null);
        settle();
        assertFalse(account.findViewById(R.id.loggedOutLayout).isShown());
        assertTrue(shownText(account.getWindow().getDecorView()).contains(signedInAs));
    }

    @Test
    public void aSignedInUserAddsACarByVinToMyGarageAndRemovesIt() throws Exception {
        HomeActivity home = signUp("garage" + System.nanoTime() + "@example.com");
        MyGarageActivity garage = openTab(home, R.id.pageMyGarage, MyGarageActivity.class);
        FragmentManager dialogs = garage.getSupportFragmentManager();
        garage.findViewById(R.id.addVehicleButton).performClick();
        settle();
        View sheet = ((DialogFragment) dialogs.findFragmentByTag("dialog")).getDialog().getWindow().getDecorView();
        ((TabLayout) sheet.findViewById(R.id.tab_layout)).getTabAt(1).select();
        settle();
        ((FormTextInputView) sheet.findViewById(R.id.vinInputLayout)).setText("4T1B11HK2HD000504");
        ((FormTextInputView) sheet.findViewById(R.id.mileageVinInputLayout)).setText("41000");
        settle();
        sheet.findViewById(R.id.submitEstimateButton).performClick();
        settle();

        View car = garage.findViewById(R.id.userVehicleView);
        assertTrue(car.isShown());
        assertTrue(shownText(car).contains("[4T1B11HK2HD000504]"));
        assertTrue(((TextView) car.findViewById(R.id.marketValueText)).getText().toString().matches("\\$[0-9,]+"));
        LineChart history = car.findViewById(R.id.lineChart);
        assertTrue(history.isShown() && !history.getData().dataSets.get(0).getEntries().isEmpty());

        // The garage's edit lists the car; its trash icon, once confirmed, removes it.
        garage.findViewById(R.id.editIcon).performClick();
        settle();
        View manage = ((DialogFragment) dialogs.findFragmentByTag("dialog")).getDialog().getWindow().getDecorView();
        RecyclerView cars = manage.findViewById(R.id.userVehiclesRecyclerView);
        assertEquals(1, cars.getChildCount());
        cars.getChildAt(0).findViewById(R.id.trashIcon).performClick();
        settle();
        List<Fragment> open = dialogs.getFragments();
        ((DialogFragment) open.get(open.size() - 1)).getDialog().findViewById(R.id.positiveButton).performClick();
        settle();
        assertTrue(garage.findViewById(R.id.emptyGarageView).isShown());
        assertFalse(car.isShown());
    }
}
