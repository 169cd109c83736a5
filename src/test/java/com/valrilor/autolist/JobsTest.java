/*
 * Runs the app's main journeys under Robolectric, from the launcher's home screen through the
 * screens the app itself starts, against the local backend. Each step is one pattern: act on a
 * view, take the intent Robolectric recorded, check its target, build that screen from the intent
 * with setup(), then call settle. Helpers find views and texts in the view tree. shownText
 * brackets each visible text so that assertions match whole texts. Other test classes reuse start,
 * settle and shownText. The app's LocalStorage and user manager are read straight from the
 * application to check what a journey saved.
 */
package com.valrilor.autolist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.auth.FirebaseAuth;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import com.valrilor.autolist.api.SearchParams;
import com.valrilor.autolist.clean.adapter.ui.viewmodels.VehiclesSearchViewModel;
import com.valrilor.autolist.clean.domain.entities.Vehicle;
import com.valrilor.autolist.favorites.FavoritesActivity;
import com.valrilor.autolist.filters.FilterSectionView;
import com.valrilor.autolist.filters.PriceFilterView;
import com.valrilor.autolist.filters.SearchFiltersActivity;
import com.valrilor.autolist.homescreen.HomeActivity;
import com.valrilor.autolist.models.LeadContactData;
import com.valrilor.autolist.mygarage.MyGarageActivity;
import com.valrilor.autolist.searchalerts.AlertsActivity;
import com.valrilor.autolist.searchresults.SrpActivity;
import com.valrilor.autolist.settings.MoreActivity;
import com.valrilor.autolist.settings.monthlypayment.MonthlyPaymentActivity;
import com.valrilor.autolist.utils.LocalStorage;
import com.valrilor.autolist.utils.Query;
import com.valrilor.autolist.vdp.VdpActivity;
import com.valrilor.autolist.views.ALButton;
import com.valrilor.autolist.views.FormTextInputView;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;

/**
 * The app's jobs, each from the start (the launcher's home screen) through the screens that the
 * app itself opens, against the backend stand-in of stubs/server.
 */
@RunWith(AppHostRunner.class)
@Config(qualifiers = "w411dp-h891dp-port-xhdpi")
public class JobsTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        // Starts the same backend as AppStartTest, once for the class.
        AppStartTest.startBackend();
    }

    @Before
    public void allowNotifications() {
        // Granted before each test, so every screen finds the notification permission already
        // held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
    }

    /**
     * Lets 3 s pass: the backend's answers, which arrive on other threads, post back to the main
     * thread, and the main thread's delayed work (debounces, animations) runs on its clock.
     */
    static void settle() throws InterruptedException {
        // Alternates real sleeps with idling the main looper 100 ms on its own clock, 30 times.
        // The sleep gives background threads time to receive replies. The following idle then runs
        // whatever they posted, along with any delayed task that has come due.
        for (int i = 0; i < 30; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    static HomeActivity start() throws InterruptedException {
        // With no intent given, Robolectric builds the launch intent for HomeActivity. setup()
        // runs it up to resumed and visible.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        settle();
        return home;
    }

    /** A returning user: the app keeps the last search, and the Search tab reopens it. */
    static SrpActivity openSearchResults() throws InterruptedException {
        return openSearchResultsScreen().get();
    }

    /** As openSearchResults, with the screen's controller (through which the system turns the phone). */
    static ActivityController<SrpActivity> openSearchResultsScreen() throws InterruptedException {
        // The default last search sorts by ascending price; %3A decodes to the colon in price:asc.
        return openSearchResultsScreen(Uri.parse("?sort_filter=price%3Aasc"));
    }

    /** As openSearchResultsScreen, for a user whose last search is the one given. */
    static ActivityController<SrpActivity> openSearchResultsScreen(Uri lastSearch) throws InterruptedException {
        ((AutoList) RuntimeEnvironment.getApplication()).storage.putLastSearch(lastSearch);
        HomeActivity home = start();
        BottomNavigationView bar = home.findViewById(R.id.bottom_bar);
        bar.setSelectedItemId(R.id.pageSrp);
        Intent toResults = shadowOf(home).getNextStartedActivity();
        assertNotNull(toResults);
        assertEquals(SrpActivity.class.getName(), toResults.getComponent().getClassName());
        // The controller is returned as well as the screen, so callers can change the
        // configuration.
        ActivityController<SrpActivity> results = Robolectric.buildActivity(SrpActivity.class, toResults).setup();
        settle();
        return results;
    }

    @Test
    public void searchResultsListTheBackendsCars() throws Exception {
        SrpActivity srp = openSearchResults();
        RecyclerView list = srp.findViewById(R.id.main_recycler_view);
        // The list must hold at least one row after the first page loads.
        assertTrue(list.getAdapter().getItemCount() > 0);
        // The bottom bar marks the Search tab as the one shown.
        assertEquals(R.id.pageSrp, ((BottomNavigationView) srp.findViewById(R.id.bottom_bar)).getSelectedItemId());
    }

    /** The car rows of the results list (its other rows are banners, ads and the end view). */
    static int carRows(RecyclerView list) {
        // Counts adapter items rather than laid-out children, so rows scrolled off screen count
        // too. For item types 0, 1, 0, 2 the result is 2.
        int cars = 0;
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            if (list.getAdapter().getItemViewType(i) == 0) {
                cars++;
            }
        }
        return cars;
    }

    @Test
    public void turningThePhoneAfterTheNextPageStillListsEachCarOnce() throws Exception {
        ActivityController<SrpActivity> results = openSearchResultsScreen();
        RecyclerView list = results.get().findViewById(R.id.main_recycler_view);
        // The test keeps this list and checks its size again after the scroll, with no second call
        // to the view model.
        List<Vehicle> found = new ViewModelProvider(results.get()).get(VehiclesSearchViewModel.class).getSearchResultVehicles();
        int firstPage = found.size();
        // Scrolling to the end of the list loads the next page.
        list.scrollBy(0, 1_000_000);
        settle();
        assertTrue(found.size() > firstPage);
        // Equal counts of cars and distinct VINs mean the next page repeated no car of the first.
        assertEquals(found.size(), found.stream().map(Vehicle::getVin).distinct().count());

        // The phone turns: the system builds the results screen again.
        RuntimeEnvironment.setQualifiers("+land");
        results.configurationChange();
        settle();
        // After the rebuild, the adapter's car rows must match every loaded car, once each.
        assertEquals(found.size(), carRows(results.get().findViewById(R.id.main_recycler_view)));
    }

    @Test
    public void closingTheFilterPillOfAModelWhoseNameStartsWithAnotherModelsKeepsTheOther() throws Exception {
        Query twoModels = new Query(Uri.parse("?sort_filter=price%3Aasc"));
        // One model name begins with the other, so a match on the prefix alone would pick both.
        twoModels.addMakeModels("Ford", List.of("F-150", "F-150 Lightning"));
        SrpActivity srp = openSearchResultsScreen(twoModels.toUri("")).get();
        RecyclerView pills = srp.findViewById(R.id.filterBarRecyclerView);
        View lightning = rowShowing(pills, "[Ford F-150 Lightning]");
        assertNotNull(shownText(pills), lightning);
        lightning.findViewById(R.id.closeButton).performClick();
        settle();
        // Query parses the search the screen now holds; only the shorter model may remain for the
        // make.
        assertEquals(List.of("F-150"), new Query(srp.getSearchUri()).getModels("Ford"));
        // The closing bracket makes the check exact. The longer model's text also starts with
        // [Ford F-150, but continues with  Lightning].
        assertNotNull(shownText(pills), rowShowing(pills, "[Ford F-150]"));
    }

    /** From the search results, a tap on the first car's card opens its details. */
    static VdpActivity openDetails(Vehicle[] shown) throws InterruptedException {
        SrpActivity srp = openSearchResults();
        firstCarCard(srp).performClick();
        Intent toDetails = shadowOf(srp).getNextStartedActivity();
        assertNotNull(toDetails);
        assertEquals(VdpActivity.class.getName(), toDetails.getComponent().getClassName());
        // The card must pass the VIN under vin_key and the full vehicle under search_vehicle_key.
        assertNotNull(toDetails.getStringExtra("vin_key"));
        shown[0] = toDetails.getParcelableExtra("search_vehicle_key");
        VdpActivity vdp = Robolectric.buildActivity(VdpActivity.class, toDetails).setup().get();
        settle();
        return vdp;
    }

    @Test
    public void aCarsCardOpensItsDetails() throws Exception {
        Vehicle[] car = new Vehicle[1];
        VdpActivity vdp = openDetails(car);
        assertTrue(!vdp.isFinishing() && vdp.getWindow().getDecorView().isShown());
        // The details must show year, make and model with single spaces, for example 2019 Ford
        // F-150.
        assertTrue(shownText(vdp.getWindow().getDecorView())
                .contains(car[0].getYear() + " " + car[0].getMake() + " " + car[0].getModel()));
    }

    @Test
    public void theDetailsLeadFormSendsTheBuyersRequest() throws Exception {
        // Granted first so the form can fill its ZIP from the device location.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        Vehicle[] car = new Vehicle[1];
        VdpActivity vdp = openDetails(car);
        View form = vdp.findViewById(R.id.newLeadForm);
        ((FormTextInputView) form.findViewById(R.id.nameInput)).setText("Pat Doe");
        ((FormTextInputView) form.findViewById(R.id.emailInput)).setText("pat.doe@example.com");
        ((FormTextInputView) form.findViewById(R.id.phoneInput)).setText("5125550123");
        // The ZIP comes from the phone's location (the host's default, Austin, TX 78701).
        assertEquals("78701", ((FormTextInputView) form.findViewById(R.id.zipInput)).getEditText().getText().toString());
        EditText message = ((TextInputLayout) form.findViewById(R.id.messageInputLayout)).getEditText();
        message.setText("Can I see it on Saturday?");
        settle();
        View submit = form.findViewById(R.id.submitButton);
        // The button must be enabled once name, email, phone, ZIP and message are filled and
        // settle has run.
        assertTrue(submit.isEnabled());
        submit.performClick();
        settle();
        assertTrue(shownText(form.findViewById(R.id.successView)).contains("[" + vdp.getString(R.string.request_sent) + "]"));
        // The app unmarks the car if the backend refuses the lead.
        LocalStorage storage = ((AutoList) RuntimeEnvironment.getApplication()).storage;
        // After sending, the VIN must be among the submitted ones, and the typed message must be
        // kept with the contact data. The test expects call as the kept contact method, though it
        // chooses none itself.
        assertTrue(storage.getSubmittedVins().contains(car[0].getVin()));
        assertEquals("Can I see it on Saturday?", storage.getLeadContactData().getMessage());
        assertEquals("call", storage.getLeadContactData().getPreferredContactMethod());
    }

    /** The texts that the screen shows, each in brackets. */
    static String shownText(View v) {
        // Walks the tree depth first, in child order. Each TextView that isShown, meaning it and
        // all its ancestors are visible, adds its text in brackets, so a title over a price gives
        // [2019 Ford F-150][$18,450]. Hidden texts add nothing.
        StringBuilder b = new StringBuilder();
        if (v instanceof TextView && v.isShown()) {
            b.append('[').append(((TextView) v).getText()).append(']');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                b.append(shownText(((ViewGroup) v).getChildAt(i)));
            }
        }
        return b.toString();
    }

    /** The first car's card in the search results (the list's other rows are banners and ads). */
    static View firstCarCard(SrpActivity srp) {
        // Only laid-out children are searched, so the first car must be on screen. A list of
        // banners and ads alone throws the AssertionError.
        RecyclerView list = srp.findViewById(R.id.main_recycler_view);
        for (int i = 0; i < list.getChildCount(); i++) {
            RecyclerView.ViewHolder holder = list.getChildViewHolder(list.getChildAt(i));
            if (holder.getItemViewType() == 0) {
                return holder.itemView;
            }
        }
        throw new AssertionError("no car in the search results");
    }

    @Test
    public void aFavoritedCarIsListedUnderFavorites() throws Exception {
        SrpActivity srp = openSearchResults();
        // The favorite is set on the results screen before the Favorites tab is chosen.
        firstCarCard(srp).findViewById(R.id.favoriteControl).performClick();
        settle();
        BottomNavigationView bar = srp.findViewById(R.id.bottom_bar);
        bar.setSelectedItemId(R.id.pageFavorites);
        Intent toFavorites = shadowOf(srp).getNextStartedActivity();
        assertNotNull(toFavorites);
        assertEquals(FavoritesActivity.class.getName(), toFavorites.getComponent().getClassName());

        FavoritesActivity favorites = Robolectric.buildActivity(FavoritesActivity.class, toFavorites).setup().get();
        settle();
        RecyclerView list = favorites.findViewById(R.id.main_recycler_view);
        // The favorites list must be visible and hold at least one row.
        assertTrue(list.isShown() && list.getAdapter().getItemCount() > 0);
    }

    @Test
    public void myGarageShowsTheGuestsEmptyGarage() throws Exception {
        HomeActivity home = start();
        BottomNavigationView bar = home.findViewById(R.id.bottom_bar);
        bar.setSelectedItemId(R.id.pageMyGarage);
        Intent toGarage = shadowOf(home).getNextStartedActivity();
        assertNotNull(toGarage);
        assertEquals(MyGarageActivity.class.getName(), toGarage.getComponent().getClassName());

        MyGarageActivity garage = Robolectric.buildActivity(MyGarageActivity.class, toGarage).setup().get();
        settle();
        // A guest has no cars, so the empty view and its add button show.
        assertTrue(garage.findViewById(R.id.emptyGarageView).isShown());
        assertTrue(garage.findViewById(R.id.addVehicleButton).isShown());
        // The empty garage says what to do, above the bottom bar at the screen's foot.
        String shown = shownText(garage.getWindow().getDecorView());
        assertTrue(shown.contains("[" + garage.getString(R.string.my_garage_voc_title) + "]"));
        assertTrue(shown.contains("[" + garage.getString(R.string.add_my_vehicle_cta) + "]"));
        int[] barAt = new int[2];
        int[] addAt = new int[2];
        garage.findViewById(R.id.bottomBar).getLocationInWindow(barAt);
        View add = garage.findViewById(R.id.addVehicleButton);
        add.getLocationInWindow(addAt);
        // Positions are in window pixels. The button's bottom edge, its top plus its height, must
        // not pass the bar's top. A button at 1500 with height 120 ends at 1620 and passes above a
        // bar at 1640. A height above 0 proves it was laid out.
        assertTrue(add.getHeight() > 0 && barAt[1] >= addAt[1] + add.getHeight());
    }

    @Test
    public void savedSearchesShowTheGuestsEmptyList() throws Exception {
        HomeActivity home = start();
        // Get started makes the guest's account, whose saved searches the tab shows.
        home.findViewById(R.id.primaryCta).performClick();
        settle();
        // Takes the screen that Get started opened off the queue, so the next read gets the tab's
        // screen.
        shadowOf(home).getNextStartedActivity();
        BottomNavigationView bar = home.findViewById(R.id.bottom_bar);
        bar.setSelectedItemId(R.id.pageSavedSearches);
        Intent toAlerts = shadowOf(home).getNextStartedActivity();
        assertNotNull(toAlerts);
        assertEquals(AlertsActivity.class.getName(), toAlerts.getComponent().getClassName());

        AlertsActivity alerts = Robolectric.buildActivity(AlertsActivity.class, toAlerts).setup().get();
        settle();
        assertTrue(alerts.findViewById(R.id.emptyAlertsView).isShown());
        // The empty list must show without the full-screen connection error.
        assertTrue(!alerts.findViewById(R.id.connection_error_layout_fullscreen).isShown());
    }

    /** Taps the row of a make/model dialog's list that shows the given name. */
    static void pick(SrpActivity srp, String name) throws InterruptedException {
        // The make and model picker is looked up by the tag dialog on each call, so the same
        // helper serves the make step and the model step.
        DialogFragment dialog = (DialogFragment) srp.getSupportFragmentManager().findFragmentByTag("dialog");
        assertNotNull(dialog);
        RecyclerView rows = dialog.getDialog().findViewById(R.id.make_model_recycler_view);
        for (int i = 0; i < rows.getChildCount(); i++) {
            // Only laid-out rows are searched; the bracket match picks the row whose text is
            // exactly the name. If none matches, the AssertionError lists what the rows showed.
            if (shownText(rows.getChildAt(i)).contains("[" + name + "]")) {
                rows.getChildAt(i).performClick();
                settle();
                return;
            }
        }
        throw new AssertionError(name + " not in " + shownText(rows));
    }

    @Test
    public void aMakePickedInTheSearchBoxNarrowsTheResults() throws Exception {
        SrpActivity srp = openSearchResults();
        VehiclesSearchViewModel search = new ViewModelProvider(srp).get(VehiclesSearchViewModel.class);
        // The make is taken from the first result, so the picker must offer it.
        String make = search.getSearchResultVehicles().get(0).getMake();
        srp.findViewById(R.id.searchMakeModelView).performClick();
        settle();
        pick(srp, make);
        // The second row's label joins the all-models string with the make in parentheses, for
        // example search_all_models followed by (Ford).
        pick(srp, srp.getString(R.string.search_all_models) + " (" + make + ")");

        List<Vehicle> found = search.getSearchResultVehicles();
        assertTrue(!found.isEmpty());
        for (Vehicle car : found) {
            // Every loaded car must have the picked make.
            assertEquals(make, car.getMake());
        }
    }

    @Test
    public void sortingByHighestPriceReordersTheResults() throws Exception {
        SrpActivity srp = openSearchResults();
        srp.findViewById(R.id.sortTapTarget).performClick();
        settle();
        DialogFragment sort = (DialogFragment) srp.getSupportFragmentManager().findFragmentByTag("sort_dialog");
        assertNotNull(sort);
        ListView options = ((AlertDialog) sort.getDialog()).getListView();
        // The row is taken at the same index that price:desc has in SearchParams' sort values, so
        // the dialog must list options in that order.
        int highestFirst = java.util.Arrays.asList(SearchParams.INSTANCE.getSORT().values).indexOf("price:desc");
        options.performItemClick(options.getChildAt(highestFirst), highestFirst, highestFirst);
        settle();

        List<Vehicle> found = new ViewModelProvider(srp).get(VehiclesSearchViewModel.class).getSearchResultVehicles();
        assertTrue(found.size() > 1);
        for (int i = 1; i < found.size(); i++) {
            // Each price must be at least the next one, with ties allowed: 20,000, 20,000, 18,500
            // passes.
            assertTrue(found.get(i - 1).getPrice() >= found.get(i).getPrice());
        }
    }

    /** The first view of the given class in the tree, depth first. */
    static <T extends View> T find(View v, Class<T> type) {
        // Pre-order, depth first: the view itself is checked before its children, and the first
        // match wins. The result is null when the tree has no view of the class.
        if (type.isInstance(v)) {
            return type.cast(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T found = find(((ViewGroup) v).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void aMaximumPriceSetInTheFiltersNarrowsTheResults() throws Exception {
        SrpActivity srp = openSearchResults();
        srp.findViewById(R.id.filterTapTarget).performClick();
        Intent toFilters = shadowOf(srp).getNextStartedActivityForResult().intent;
        assertEquals(SearchFiltersActivity.class.getName(), toFilters.getComponent().getClassName());
        SearchFiltersActivity filters = Robolectric.buildActivity(SearchFiltersActivity.class, toFilters).setup().get();
        settle();

        PriceFilterView price = find(filters.getWindow().getDecorView(), PriceFilterView.class);
        assertNotNull(price);
        // A closed section opens with a tap on its header.
        View section = price;
        // Climbs from the price view to its enclosing section, whose header toggles it.
        while (!(section instanceof FilterSectionView)) {
            section = (View) section.getParent();
        }
        // The header is tapped only while the price field is hidden, so an open section is left as
        // it is.
        if (!price.isShown()) {
            section.findViewById(R.id.expandCollapseTouchTarget).performClick();
            settle();
        }
        EditText max = ((FormTextInputView) price.findViewById(R.id.maxField)).getEditText();
        assertTrue(max.requestFocus());
        // The text is typed while the field has focus, and focus is then cleared, as a user
        // leaving the field would; settle then lets the screen update.
        max.setText("15000");
        max.clearFocus();
        settle();
        // The search button counts the cars that the filters match.
        ALButton search = filters.findViewById(R.id.search_button);
        // The button text is read before the click, since the click finishes the filters screen.
        String shownCount = search.getText().toString();
        search.performClick();
        assertTrue(filters.isFinishing());
        // Passes the filters' result code and intent back to the results screen, as Robolectric
        // does not deliver results.
        shadowOf(srp).receiveResult(toFilters, shadowOf(filters).getResultCode(), shadowOf(filters).getResultIntent());
        settle();

        VehiclesSearchViewModel results = new ViewModelProvider(srp).get(VehiclesSearchViewModel.class);
        List<Vehicle> found = results.getSearchResultVehicles();
        assertTrue(!found.isEmpty());
        for (Vehicle car : found) {
            assertTrue(car.getPrice() <= 15000);
        }
        int count = results.getLastSearchResult().getTotalCount();
        // The button's text must use the single-result string when the total is 1, and the plural
        // one otherwise, for example with 37 filled in.
        assertEquals(srp.getString(count == 1 ? R.string.search_button_text_single_result : R.string.search_button_text, String.valueOf(count)), shownCount);
        // 15000 typed must show in the filter bar as Up to $15,000, with a thousands comma.
        assertTrue(shownText(srp.findViewById(R.id.filterBarRecyclerView)).contains("[Up to $15,000]"));
    }

    @Test
    public void aSimilarCarOpensItsOwnDetails() throws Exception {
        Vehicle[] car = new Vehicle[1];
        VdpActivity vdp = openDetails(car);
        // The similar cars list is the first RecyclerView found under its container.
        RecyclerView similar = find(vdp.findViewById(R.id.similarListingsContainer), RecyclerView.class);
        assertNotNull(similar);
        assertTrue(similar.getChildCount() > 0);
        similar.getChildAt(0).performClick();
        Intent next = shadowOf(vdp).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(VdpActivity.class.getName(), next.getComponent().getClassName());
        Vehicle other = next.getParcelableExtra("search_vehicle_key");
        // The similar card must carry a different car than the one whose details are open.
        assertTrue(!car[0].getVin().equals(other.getVin()));

        VdpActivity otherDetails = Robolectric.buildActivity(VdpActivity.class, next).setup().get();
        settle();
        // The second details screen must show its own car's year, make and model.
        assertTrue(shownText(otherDetails.getWindow().getDecorView())
                .contains(other.getYear() + " " + other.getMake() + " " + other.getModel()));
    }

    @Test
    public void sharingACarOffersItsLinkToOtherApps() throws Exception {
        Vehicle[] car = new Vehicle[1];
        VdpActivity vdp = openDetails(car);
        vdp.findViewById(R.id.shareButton).performClick();
        Intent chooser = shadowOf(vdp).getNextStartedActivity();
        assertNotNull(chooser);
        // The share button starts a chooser that wraps the send intent, and the link text must
        // carry the VIN.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(car[0].getVin()));
    }

    @Test
    public void aCarTheBackendNoLongerListsIsReportedInactive() throws Exception {
        // The app is started from home as in the other tests. The details screen then gets only
        // vin_key, with no search_vehicle_key.
        start();
        Intent toDetails = new Intent(RuntimeEnvironment.getApplication(), VdpActivity.class)
                .putExtra("vin_key", "1HGCM82633A004352");
        VdpActivity vdp = Robolectric.buildActivity(VdpActivity.class, toDetails).setup().get();
        settle();
        Fragment details = vdp.getSupportFragmentManager().findFragmentById(R.id.container);
        // The inactive notice is a dialog tagged dialog on the details fragment's child manager,
        // not on the activity's.
        DialogFragment dialog = (DialogFragment) details.getChildFragmentManager().findFragmentByTag("dialog");
        assertNotNull(dialog);
        assertTrue(shownText(dialog.getDialog().getWindow().getDecorView())
                .contains(vdp.getString(R.string.vdp_inactive_listing)));
    }

    @Test
    public void theLeadFormHoldsBackAnInvalidEmail() throws Exception {
        VdpActivity vdp = openDetails(new Vehicle[1]);
        View form = vdp.findViewById(R.id.newLeadForm);
        ((FormTextInputView) form.findViewById(R.id.nameInput)).setText("Pat Doe");
        ((FormTextInputView) form.findViewById(R.id.emailInput)).setText("pat.doe@");
        ((FormTextInputView) form.findViewById(R.id.zipInput)).setText("78701");
        settle();
        // An email with nothing after the @ keeps the submit button disabled.
        assertTrue(!form.findViewById(R.id.submitButton).isEnabled());
    }

    /** More's "Monthly payment" row opens the payment settings, where a typed rate is saved. */
    @Test
    public void anInterestRateTypedInTheMonthlyPaymentSettingsIsSaved() throws Exception {
        HomeActivity home = start();
        BottomNavigationView bar = home.findViewById(R.id.bottom_bar);
        bar.setSelectedItemId(R.id.pageMore);
        Intent toMore = shadowOf(home).getNextStartedActivity();
        assertNotNull(toMore);
        MoreActivity more = Robolectric.buildActivity(MoreActivity.class, toMore).setup().get();
        settle();
        View row = more.findViewById(R.id.more_link_monthly_payment);
        // The row must show only the monthly payment label, one text in brackets.
        assertEquals("[" + more.getString(R.string.monthly_payment_label) + "]", shownText(row));
        row.performClick();
        Intent toPayment = shadowOf(more).getNextStartedActivity();
        assertEquals(MonthlyPaymentActivity.class.getName(), toPayment.getComponent().getClassName());
        MonthlyPaymentActivity payment = Robolectric.buildActivity(MonthlyPaymentActivity.class, toPayment).setup().get();
        settle();

        EditText rate = ((TextInputLayout) payment.findViewById(R.id.interestRateField)).getEditText();
        assertTrue(rate.requestFocus());
        rate.setText("5.5");
        payment.findViewById(R.id.savePreferences).performClick();
        settle();
        assertTrue(payment.isFinishing());
        // The typed 5.5 must reach the user's interest rate, compared as a float within 0.001.
        assertEquals(5.5f, ((AutoList) RuntimeEnvironment.getApplication()).userManager.getUser().getInterestRate(), 0.001f);
    }

    /** The id of the backend's saved search of this install's user whose link holds the text, or -1. */
    static int backendSavedSearch(String text) throws Exception {
        // Asks the backend for the current user's saved searches, with the user id in the
        // x-campaigns header.
        URLConnection get = new URL("http://localhost:8089/api/saved_searches").openConnection();
        get.setRequestProperty("x-campaigns", FirebaseAuth.getInstance().getCurrentUser().getUid());
        try (Reader in = new InputStreamReader(get.getInputStream(), StandardCharsets.UTF_8)) {
            JsonArray saved = JsonParser.parseReader(in).getAsJsonObject().getAsJsonArray("saved_searches");
            for (JsonElement s : saved) {
                // Returns the id of the first search whose link contains the text. With no match,
                // -1 follows the loop.
                if (s.getAsJsonObject().get("search_uri").getAsString().contains(text)) {
                    return s.getAsJsonObject().get("id").getAsInt();
                }
            }
        }
        return -1;
    }

    /** The row of the list that shows the text, or null. */
    static View rowShowing(RecyclerView list, String text) {
        // Only laid-out rows are checked, and the first whose shown text contains the text wins.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (shownText(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    @Test
    public void aSavedSearchIsListedOpensItsResultsAndIsDeletedAfterConfirming() throws Exception {
        HomeActivity home = start();
        // Get started makes the guest's account, whose saved searches the tab shows.
        home.findViewById(R.id.primaryCta).performClick();
        settle();
        // Discards the screen that Get started opened, so the next read is the Saved searches tab.
        shadowOf(home).getNextStartedActivity();
        ((BottomNavigationView) home.findViewById(R.id.bottom_bar)).setSelectedItemId(R.id.pageSavedSearches);
        AlertsActivity alerts = Robolectric.buildActivity(AlertsActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        settle();

        // The toolbar's add button opens the filters, whose button saves the search.
        alerts.findViewById(R.id.alerts_menu_item_new_search).performClick();
        Intent toFilters = shadowOf(alerts).getNextStartedActivityForResult().intent;
        // As on a device, the filters get their own copy of the intent (they change it and hand it back).
        SearchFiltersActivity filters = Robolectric.buildActivity(SearchFiltersActivity.class, new Intent(toFilters)).setup().get();
        settle();
        // A saved search needs a place: the user picks one in the location section.
        View location = SearchJobsTest.locationLauncher(filters.getWindow().getDecorView());
        if (!location.isShown()) {
            View section = location;
            while (!(section instanceof FilterSectionView)) {
                section = (View) section.getParent();
            }
            section.findViewById(R.id.expandCollapseTouchTarget).performClick();
            settle();
        }
        location.performClick();
        settle();
        SearchJobsTest.typePlace(filters, "78216").getChildAt(0).performClick();
        settle();
        filters.findViewById(R.id.search_button).performClick();
        settle();
        assertTrue(filters.isFinishing());
        // The backend must hold the search before the result reaches the list screen.
        assertTrue(backendSavedSearch("Antonio") > 0);
        shadowOf(alerts).receiveResult(toFilters, shadowOf(filters).getResultCode(), shadowOf(filters).getResultIntent());
        settle();

        RecyclerView list = alerts.findViewById(R.id.main_recycler_view);
        // The new row must show the place that the ZIP resolved to.
        View card = rowShowing(list, "[San Antonio, TX]");
        assertNotNull(shownText(list), card);
        card.performClick();
        Intent toResults = shadowOf(alerts).getNextStartedActivity();
        assertEquals(SrpActivity.class.getName(), toResults.getComponent().getClassName());
        // Started from the saved searches, the results are not the root of the app's task.
        ActivityController<SrpActivity> results = Robolectric.buildActivity(SrpActivity.class, toResults);
        // Set before setup(), so the screen already sees it is not the task root while it is
        // created.
        shadowOf(results.get()).setIsTaskRoot(false);
        SrpActivity srp = results.setup().get();
        settle();
        List<Vehicle> found = new ViewModelProvider(srp).get(VehiclesSearchViewModel.class).getSearchResultVehicles();
        // At least one car must be in the saved city, and each must be in the state or available
        // nationwide.
        assertTrue(found.stream().anyMatch(car -> "San Antonio".equals(car.getCity())));
        assertTrue(found.stream().allMatch(car -> "TX".equals(car.getState()) || car.isAvailableNationwide()));

        // The same card view found before opening the results is still the list's row for this
        // search.
        card.findViewById(R.id.removeButton).performClick();
        settle();
        DialogFragment confirm = (DialogFragment) alerts.getSupportFragmentManager().findFragmentByTag("dialog");
        View dialog = confirm.getDialog().getWindow().getDecorView();
        assertTrue(shownText(dialog).contains("[" + alerts.getString(R.string.delete_search_dialog_title) + "]"));
        dialog.findViewById(R.id.positiveButton).performClick();
        settle();
        assertEquals(null, rowShowing(list, "[San Antonio, TX]"));
        // After the confirmation, the row must be gone from the list and the search from the
        // backend.
        assertEquals(-1, backendSavedSearch("Antonio"));
    }

    @Test
    public void aDeletedSavedSearchCanBeSavedAgain() throws Exception {
        HomeActivity home = start();
        home.findViewById(R.id.primaryCta).performClick();
        settle();
        shadowOf(home).getNextStartedActivity();
        ((BottomNavigationView) home.findViewById(R.id.bottom_bar)).setSelectedItemId(R.id.pageSavedSearches);
        AlertsActivity alerts = Robolectric.buildActivity(AlertsActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        settle();
        // The setup save must succeed, or the deletion below would have nothing to remove.
        assertTrue(savedAround(alerts, "78216"));
        RecyclerView list = alerts.findViewById(R.id.main_recycler_view);
        rowShowing(list, "[San Antonio, TX]").findViewById(R.id.removeButton).performClick();
        settle();
        DialogFragment confirm = (DialogFragment) alerts.getSupportFragmentManager().findFragmentByTag("dialog");
        confirm.getDialog().getWindow().getDecorView().findViewById(R.id.positiveButton).performClick();
        settle();
        assertEquals(-1, backendSavedSearch("Antonio"));

        // The same search, saved again, is saved and listed again.
        assertTrue(savedAround(alerts, "78216"));
        assertTrue(backendSavedSearch("Antonio") > 0);
        assertNotNull(shownText(list), rowShowing(list, "[San Antonio, TX]"));
    }

    /** Saves a search around the ZIP from the Saved searches' add button; whether the filters saved it. */
    static boolean savedAround(AlertsActivity alerts, String zip) throws InterruptedException {
        alerts.findViewById(R.id.alerts_menu_item_new_search).performClick();
        Intent toFilters = shadowOf(alerts).getNextStartedActivityForResult().intent;
        SearchFiltersActivity filters = Robolectric.buildActivity(SearchFiltersActivity.class, new Intent(toFilters)).setup().get();
        settle();
        View location = SearchJobsTest.locationLauncher(filters.getWindow().getDecorView());
        if (!location.isShown()) {
            View section = location;
            while (!(section instanceof FilterSectionView)) {
                section = (View) section.getParent();
            }
            section.findViewById(R.id.expandCollapseTouchTarget).performClick();
            settle();
        }
        location.performClick();
        settle();
        SearchJobsTest.typePlace(filters, zip).getChildAt(0).performClick();
        settle();
        filters.findViewById(R.id.search_button).performClick();
        settle();
        // A filters screen that stays open did not save. In that case no result is delivered and
        // false is returned.
        if (!filters.isFinishing()) {
            return false;
        }
        // On success, the filters' result is passed back to the list screen, as Robolectric does
        // not deliver it.
        shadowOf(alerts).receiveResult(toFilters, shadowOf(filters).getResultCode(), shadowOf(filters).getResultIntent());
        settle();
        return true;
    }

    @Test
    public void oneTapContactFromAResultsCardShowsThePostLeadScreenThenQuickPicks() throws Exception {
        SrpActivity srp = openSearchResults();
        // A returning buyer: the app kept the contact details of an earlier request.
        LocalStorage storage = ((AutoList) RuntimeEnvironment.getApplication()).storage;
        // Stores contact details before the tap, so the one-tap sheet finds them kept.
        storage.putLeadContactData(new LeadContactData("Pat Doe", "pat.doe@example.com", "5125550123", "78701", null, "email", true, false));
        Vehicle car = new ViewModelProvider(srp).get(VehiclesSearchViewModel.class).getSearchResultVehicles().get(0);
        firstCarCard(srp).findViewById(R.id.contactButton).performClick();
        settle();

        // The one-tap sheet shows the kept details; its button sends the request.
        DialogFragment oneTap = (DialogFragment) srp.getSupportFragmentManager().findFragmentByTag("dialog");
        View sheet = oneTap.getDialog().getWindow().getDecorView();
        assertTrue(shownText(sheet).contains("[pat.doe@example.com]"));
        sheet.findViewById(R.id.oneTapButton).performClick();
        // Runs only the main-thread tasks already due, without moving the clock, so the post-lead
        // screen is checked before any delayed step replaces it.
        shadowOf(Looper.getMainLooper()).idle();

        // The post-lead screen says the request is sent, then offers to value a trade-in.
        DialogFragment postLead = (DialogFragment) srp.getSupportFragmentManager().findFragmentByTag("dialog");
        View confirmation = postLead.getDialog().getWindow().getDecorView();
        assertTrue(shownText(confirmation).contains("[" + srp.getString(R.string.request_sent) + "]"));
        settle();
        // The app unmarks the car if the backend refuses the lead.
        assertTrue(storage.getSubmittedVins().contains(car.getVin()));
        // The skip text must be exactly the post-lead skip string. Tapping it leads to quick
        // picks.
        View noThanks = confirmation.findViewById(R.id.skipTextView);
        assertEquals("[" + srp.getString(R.string.post_lead_skip_text) + "]", shownText(noThanks));
        noThanks.performClick();
        settle();

        // Quick picks then offers similar cars.
        DialogFragment quickPicks = (DialogFragment) srp.getSupportFragmentManager().findFragmentByTag("QuickPicksDialog");
        View picks = quickPicks.getDialog().getWindow().getDecorView();
        RecyclerView cards = picks.findViewById(R.id.quick_picks_card_stack);
        // More than one card must be in the stack.
        assertTrue(cards.getAdapter().getItemCount() > 1);
        JsonObject first;
        try (Reader in = new InputStreamReader(new URL("http://localhost:8089/api/vehicles/" + car.getVin() + "/quick_picks")
                .openStream(), StandardCharsets.UTF_8)) {
            // Reads the first record the backend returns for this car's quick picks, to build the
            // expected title.
            first = JsonParser.parseReader(in).getAsJsonObject().getAsJsonArray("records").get(0).getAsJsonObject();
        }
        String title = first.get("year").getAsInt() + " " + first.get("make").getAsString() + " " + first.get("model").getAsString();
        // Only the opening bracket is matched, so the shown title may continue past year, make and
        // model.
        assertTrue(shownText(picks).contains("[" + title));
    }
}
