/*
 * Runs whole search journeys under Robolectric, each test starting the app itself and then
 * building every next screen by hand from the intent the previous one started, with `settle` run
 * after each action so background work can finish. Helpers here reach into the filters, the
 * location picker, the budget calculator and the guided search slides. They also resolve outside
 * links and voice intents through the manifest. A result from the filters is handed back to the
 * results screen with `receiveResult`, using the intent that opened them. The failure test changes
 * JVM-wide proxy properties and restores them in `finally` so later tests connect directly.
 */
package com.valrilor.autolist;

import static com.valrilor.autolist.JobsTest.settle;
import static com.valrilor.autolist.JobsTest.shownText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import com.valrilor.autolist.api.SearchParams;
import com.valrilor.autolist.clean.adapter.ui.viewmodels.VehiclesSearchViewModel;
import com.valrilor.autolist.clean.domain.entities.Vehicle;
import com.valrilor.autolist.filters.BudgetEstimateButtonView;
import com.valrilor.autolist.filters.FilterSectionView;
import com.valrilor.autolist.filters.GroupPriceFilterView;
import com.valrilor.autolist.filters.SearchFiltersActivity;
import com.valrilor.autolist.filters.SingleSelectionLauncherView;
import com.valrilor.autolist.guidedsearch.GuidedSearchActivity;
import com.valrilor.autolist.homescreen.HomeActivity;
import com.valrilor.autolist.onboarding.BudgetCalculatorViewModel;
import com.valrilor.autolist.searchalerts.AlertsActivity;
import com.valrilor.autolist.searchresults.SrpActivity;
import com.valrilor.autolist.utils.Query;
import com.valrilor.autolist.vdp.VdpActivity;
import com.valrilor.autolist.views.ALButton;
import com.valrilor.autolist.views.ConnectionErrorView;
import com.valrilor.autolist.views.FormDropdownView;
import com.valrilor.autolist.views.FormTextInputView;

import java.net.ServerSocket;
import java.util.List;
import java.util.Set;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowListPopupWindow;

/**
 * The search jobs that start outside the results list: a place chosen in the filters, links from
 * outside the app, a spoken query; and a failed search. Each from the start, against the backend
 * stand-in.
 */
@RunWith(AppHostRunner.class)
@Config(qualifiers = "w411dp-h891dp-port-xhdpi")
public class SearchJobsTest {

    /**
     * Runs once before any test in the class, so every test searches against the same backend.
     */
    @BeforeClass
    public static void startBackend() throws Exception {
        AppStartTest.startBackend();
    }

    @Before
    public void allowNotifications() {
        // Granted before each test so that no test meets a notification permission request partway
        // through a journey.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
    }

    static AutoList app() {
        // The test application is the app's own class, which is why its `storage` can be reached
        // directly.
        return (AutoList) RuntimeEnvironment.getApplication();
    }

    /** The search results, opened from the filters' caller with the filters' answer. */
    static List<Vehicle> results(SrpActivity srp) {
        // A provider built on the activity returns the view model instance already held by that
        // activity, so this reads the list the screen itself shows.
        return new ViewModelProvider(srp).get(VehiclesSearchViewModel.class).getSearchResultVehicles();
    }

    /** Opens the filters from the results and, in them, the location picker. */
    static SearchFiltersActivity openLocationPicker(SrpActivity srp, Intent[] toFilters) throws InterruptedException {
        // The tap only queues the start request, so the intent is taken from the shadow and kept
        // in `toFilters[0]`; the caller needs that same intent later to hand the filters' answer
        // back with `receiveResult`.
        srp.findViewById(R.id.filterTapTarget).performClick();
        toFilters[0] = shadowOf(srp).getNextStartedActivityForResult().intent;
        SearchFiltersActivity filters = Robolectric.buildActivity(SearchFiltersActivity.class, toFilters[0]).setup().get();
        settle();
        // Searched from the decor view because the launcher can sit deep inside a collapsible
        // filter section.
        SingleSelectionLauncherView location = locationLauncher(filters.getWindow().getDecorView());
        assertNotNull(location);
        // A launcher in a collapsed section is not shown and would not react as a user sees it;
        // the section is expanded first.
        if (!location.isShown()) {
            View section = location;
            // Walks up the parents until it reaches the enclosing `FilterSectionView`; the
            // launcher must lie inside one, because the walk has no other stop.
            while (!(section instanceof FilterSectionView)) {
                section = (View) section.getParent();
            }
            section.findViewById(R.id.expandCollapseTouchTarget).performClick();
            settle();
        }
        // Tapping the launcher opens the location picker dialog that `typePlace` then looks up by
        // its tag.
        location.performClick();
        settle();
        return filters;
    }

    /** The filters' location launcher ("Select location" until a place is chosen). */
    static SingleSelectionLauncherView locationLauncher(View v) {
        // Depth-first search in child order, so the first matching launcher in the tree wins; the
        // parameter is matched by reference against the location parameter's constant.
        if (v instanceof SingleSelectionLauncherView
                && ((SingleSelectionLauncherView) v).getParam() == SearchParams.INSTANCE.getLOCATION()) {
            return (SingleSelectionLauncherView) v;
        }
        // Leaf views that do not match end the branch here and yield null.
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                SingleSelectionLauncherView found = locationLauncher(((ViewGroup) v).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        // Null tells the caller, and each recursive level, that no launcher exists below `v`.
        return null;
    }

    /** Types the text into the open location picker; gives the list of its suggestions. */
    static RecyclerView typePlace(SearchFiltersActivity filters, String text) throws InterruptedException {
        // The picker is the dialog fragment tagged `location_dialog`; the assertion fails the test
        // if the launcher tap did not open it.
        DialogFragment picker = (DialogFragment) filters.getSupportFragmentManager().findFragmentByTag("location_dialog");
        assertNotNull(picker);
        View root = picker.getDialog().getWindow().getDecorView();
        ((FormTextInputView) root.findViewById(R.id.searchEditText)).getEditText().setText(text);
        // Each call replaces the whole field text, so repeated calls stand for fresh typing;
        // settling lets the suggestions arrive before the list is returned.
        settle();
        return root.findViewById(R.id.predictionsRecyclerView);
    }

    @Test
    public void aPlaceChosenInTheFiltersLocatesTheResultsAndTheSavedSearch() throws Exception {
        // A returning user who made the guest account (Get started), whose saved searches are kept.
        app().storage.putLastSearch(Uri.parse("?sort_filter=price%3Aasc"));
        HomeActivity home = JobsTest.start();
        home.findViewById(R.id.primaryCta).performClick();
        settle();
        // Takes the activity that Get started launched off the shadow's queue, so the next poll
        // returns the results screen that the bottom bar starts.
        shadowOf(home).getNextStartedActivity();
        ((BottomNavigationView) home.findViewById(R.id.bottom_bar)).setSelectedItemId(R.id.pageSrp);
        SrpActivity srp = Robolectric.buildActivity(SrpActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        settle();

        Intent[] toFilters = new Intent[1];
        SearchFiltersActivity filters = openLocationPicker(srp, toFilters);
        // A postal code is looked up as a place; the list must contain a row whose two texts are
        // the code and its city.
        assertTrue(shownText(typePlace(filters, "78745")).contains("[78745][Austin, TX, USA]"));
        RecyclerView suggestions = typePlace(filters, "Denver");
        assertEquals("[Denver][CO, USA]", shownText(suggestions.getChildAt(0)));
        // The first suggestion's row is tapped; the launcher then shows the short form of the city
        // and state.
        suggestions.getChildAt(0).performClick();
        settle();
        assertEquals("[Denver, CO]", shownText(locationLauncher(filters.getWindow().getDecorView())));

        // Tapped before Search so that the search saved as an alert carries the chosen place,
        // which the saved searches page checks below.
        filters.findViewById(R.id.search_create_alert_button).performClick();
        settle();
        filters.findViewById(R.id.search_button).performClick();
        // Robolectric does not route the result between hand-built activities, so the filters'
        // result code and intent are delivered to the results screen under the intent that started
        // them.
        shadowOf(srp).receiveResult(toFilters[0], shadowOf(filters).getResultCode(), shadowOf(filters).getResultIntent());
        settle();
        assertTrue(shownText(srp.getWindow().getDecorView()).contains("[Denver, CO]"));
        Query searched = new Query(srp.getSearchUri());
        // The chosen place reaches the search as coordinates, checked to within 0.01 degrees.
        assertEquals(39.74, Double.parseDouble(searched.getParamValue(SearchParams.INSTANCE.getLATITUDE())), 0.01);
        assertEquals(-104.99, Double.parseDouble(searched.getParamValue(SearchParams.INSTANCE.getLONGITUDE())), 0.01);
        // The backend searched around Denver: its dealers there, and the cars sold nationwide.
        List<Vehicle> found = results(srp);
        assertTrue(found.stream().anyMatch(car -> "Denver".equals(car.getCity())));
        // Every car must be either in the chosen state or sold nationwide; at least one must come
        // from the city itself.
        assertTrue(found.stream().allMatch(car -> "CO".equals(car.getState()) || car.isAvailableNationwide()));

        ((BottomNavigationView) srp.findViewById(R.id.bottom_bar)).setSelectedItemId(R.id.pageSavedSearches);
        Intent toAlerts = shadowOf(srp).getNextStartedActivity();
        assertEquals(AlertsActivity.class.getName(), toAlerts.getComponent().getClassName());
        AlertsActivity alerts = Robolectric.buildActivity(AlertsActivity.class, toAlerts).setup().get();
        settle();
        assertTrue(shownText(alerts.getWindow().getDecorView()).contains("[Denver, CO]"));
    }

    @Test
    public void placeTextThatNamesNoPlaceSuggestsNothing() throws Exception {
        SrpActivity srp = JobsTest.openSearchResults();
        SearchFiltersActivity filters = openLocationPicker(srp, new Intent[1]);
        // A known city gives one suggestion, text naming no place gives none, and the same city
        // typed again gives one, so the list recovers after an empty answer.
        assertEquals(1, typePlace(filters, "Denver").getAdapter().getItemCount());
        assertEquals(0, typePlace(filters, "Xyzzy").getAdapter().getItemCount());
        assertEquals(1, typePlace(filters, "Denver").getAdapter().getItemCount());
        // Whitespace alone also gives an empty list.
        assertEquals(0, typePlace(filters, " ").getAdapter().getItemCount());
        // With no suggestion tapped, the launcher still shows its unchosen prompt.
        assertEquals("[" + srp.getString(R.string.select_location) + "]",
                shownText(locationLauncher(filters.getWindow().getDecorView())));
    }

    /** Opens the link as the system does: the activity that the manifest resolves it to. */
    static Activity follow(String link) throws Exception {
        // The browsable category makes the resolution match only activities that accept links from
        // a browser.
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE);
        ResolveInfo target = app().getPackageManager().resolveActivity(view, 0);
        // The link is the assertion message, so a failure names the link that matched no activity.
        assertNotNull(link, target);
        // The class name is set so the built activity receives an explicit intent, as the system
        // delivers it after resolution.
        view.setClassName(app(), target.activityInfo.name);
        // The resolved class is loaded by name, so whichever activity the manifest declares for
        // the link is the one built.
        return Robolectric.buildActivity(Class.forName(target.activityInfo.name).asSubclass(Activity.class), view).setup().get();
    }

    @Test
    public void linksOpenTheirResultsAndACarsDetails() throws Exception {
        app().storage.putLastSearch(Uri.parse("?sort_filter=price%3Aasc"));
        JobsTest.start();
        // Links are built on the app's default API host, the host whose links the manifest is
        // expected to claim.
        String site = "https://" + app().getString(R.string.api_endpoint_default);

        // The fragment after `#` carries search parameters; the activity it resolves to does not
        // show results itself but starts the results screen.
        Activity router = follow(site + "/listings#make=Honda");
        Intent toResults = shadowOf(router).getNextStartedActivity();
        assertEquals(SrpActivity.class.getName(), toResults.getComponent().getClassName());
        SrpActivity srp = Robolectric.buildActivity(SrpActivity.class, toResults).setup().get();
        settle();
        List<Vehicle> hondas = results(srp);
        // An empty result would pass the loop below trivially, so non-empty is asserted first.
        assertTrue(!hondas.isEmpty());
        for (Vehicle car : hondas) {
            assertEquals("Honda", car.getMake());
        }

        Vehicle car = hondas.get(0);
        // A car details link, carrying the car's VIN in both the path and the fragment, goes
        // through the results screen, which then starts the details screen for that car.
        router = follow(site + "/listings/" + car.getVin() + "#vin=" + car.getVin() + "&utm_source=android");
        srp = Robolectric.buildActivity(SrpActivity.class, shadowOf(router).getNextStartedActivity()).setup().get();
        settle();
        Intent toDetails = shadowOf(srp).getNextStartedActivity();
        assertEquals(VdpActivity.class.getName(), toDetails.getComponent().getClassName());
        VdpActivity vdp = Robolectric.buildActivity(VdpActivity.class, toDetails).setup().get();
        settle();
        // The details screen must show the car's year, make and model as one phrase.
        assertTrue(shownText(vdp.getWindow().getDecorView())
                .contains(car.getYear() + " " + car.getMake() + " " + car.getModel()));

        // Pretty search links: a make and model, with a year, around a city; a path naming no make
        // searches every make.
        List<Vehicle> camrys = results(openLink(site + "/toyota-camry"));
        assertTrue(!camrys.isEmpty());
        for (Vehicle camry : camrys) {
            assertEquals("Toyota Camry", camry.getMake() + " " + camry.getModel());
        }
        List<Vehicle> civics = results(openLink(site + "/honda-civic-2018"));
        assertTrue(!civics.isEmpty());
        for (Vehicle civic : civics) {
            assertEquals("2018 Honda Civic", civic.getYear() + " " + civic.getMake() + " " + civic.getModel());
        }
        // A city and state after the make and model become the search's location parameter, and
        // the narrowed search returns fewer cars than the same make and model without a place.
        SrpActivity austin = openLink(site + "/toyota-camry-austin-tx");
        assertEquals("Austin, TX", new Query(austin.getSearchUri()).getParamValue(SearchParams.INSTANCE.getLOCATION()));
        List<Vehicle> near = results(austin);
        assertTrue(!near.isEmpty() && near.size() < camrys.size());
        for (Vehicle camry : near) {
            assertEquals("Toyota Camry", camry.getMake() + " " + camry.getModel());
        }
        // A path naming no known make searches with no make or model at all and still returns
        // cars.
        SrpActivity rocket = openLink(site + "/spaceship-rocket");
        assertTrue(new Query(rocket.getSearchUri()).getMakesModels().isEmpty());
        assertTrue(!results(rocket).isEmpty());
    }

    /** Follows a link and opens the results screen it leads to. */
    static SrpActivity openLink(String link) throws Exception {
        // `follow` builds the routing activity; the results screen is built from the intent it
        // started.
        SrpActivity srp = Robolectric.buildActivity(SrpActivity.class, shadowOf(follow(link)).getNextStartedActivity())
                .setup().get();
        settle();
        return srp;
    }

    @Test
    public void aSpokenQueryOpensResultsNarrowedByWhatItNames() throws Exception {
        app().storage.putLastSearch(Uri.parse("?sort_filter=price%3Aasc"));
        JobsTest.start();
        // The voice search action, with the spoken words in its `query` extra.
        Intent spoken = new Intent("com.google.android.gms.actions.SEARCH_ACTION").putExtra("query", "red Honda");
        ResolveInfo target = app().getPackageManager().resolveActivity(spoken, 0);
        assertNotNull(target);
        spoken.setClassName(app(), target.activityInfo.name);
        Activity voice = Robolectric.buildActivity(Class.forName(target.activityInfo.name).asSubclass(Activity.class), spoken)
                .setup().get();
        settle();
        // The voice activity only forwards the query: it is already finishing once it has started
        // the results screen.
        assertTrue(voice.isFinishing());
        Intent toResults = shadowOf(voice).getNextStartedActivity();
        assertEquals(SrpActivity.class.getName(), toResults.getComponent().getClassName());

        SrpActivity srp = Robolectric.buildActivity(SrpActivity.class, toResults).setup().get();
        settle();
        Query searched = new Query(srp.getSearchUri());
        // The spoken words are split into one make and one exterior colour, each becoming its own
        // search parameter.
        assertEquals(Set.of("Honda"), searched.getMakesModels().keySet());
        assertEquals(List.of("red"), searched.getMultiParamValues(SearchParams.INSTANCE.getEXTERIOR_COLOR()));
        List<Vehicle> found = results(srp);
        assertTrue(!found.isEmpty());
        for (Vehicle car : found) {
            assertEquals("Honda", car.getMake());
        }
    }

    @Test
    public void aModelFilterClearedShowsThePopularAndAllHeadersAgain() throws Exception {
        SrpActivity srp = JobsTest.openSearchResults();
        srp.findViewById(R.id.searchMakeModelView).performClick();
        settle();
        // Picking a make opens a second dialog, tagged `dialog`, listing that make's models.
        JobsTest.pick(srp, "Ford");
        DialogFragment models = (DialogFragment) srp.getSupportFragmentManager().findFragmentByTag("dialog");
        ((EditText) models.getDialog().findViewById(R.id.make_model_filter)).setText("for");
        settle();
        models.getDialog().findViewById(R.id.make_model_clear_filter_button).performClick();
        settle();

        // The whole list again under its headers, which are no rows to pick: a tap on one leaves the picker open.
        RecyclerView rows = models.getDialog().findViewById(R.id.make_model_recycler_view);
        for (int header : new int[] {R.string.popular, R.string.all}) {
            // Each header is found by its exact shown text; the whole row list is the assertion
            // message when one is missing.
            View row = JobsTest.rowShowing(rows, "[" + srp.getString(header) + "]");
            assertNotNull(shownText(rows), row);
            // View type 1 marks a header row, as distinct from the pickable model rows.
            assertEquals(1, rows.getChildViewHolder(row).getItemViewType());
            row.performClick();
            settle();
            // The dialog must still exist and be showing after the tap, so a header does not pick
            // or close.
            assertTrue(models.getDialog() != null && models.getDialog().isShowing());
        }
    }

    /** Opens the filters from the results. */
    static SearchFiltersActivity openFilters(SrpActivity srp, Intent[] toFilters) throws InterruptedException {
        srp.findViewById(R.id.filterTapTarget).performClick();
        // Kept in `toFilters[0]` for the same reason as in `openLocationPicker`, whose opening
        // steps this repeats.
        toFilters[0] = shadowOf(srp).getNextStartedActivityForResult().intent;
        SearchFiltersActivity filters = Robolectric.buildActivity(SearchFiltersActivity.class, toFilters[0]).setup().get();
        settle();
        return filters;
    }

    /** The guided search's slide on show. */
    static View slide(GuidedSearchActivity guided) {
        // The slide on show is the primary navigation fragment of the survey's nav host;
        // `requireView` fails if that slide has no view yet.
        return guided.getSupportFragmentManager().findFragmentById(R.id.survey_nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment().requireView();
    }

    @Test
    public void theFiltersHelpMeSearchSlidesOpenTheResultsChosen() throws Exception {
        SrpActivity srp = JobsTest.openSearchResults();
        SearchFiltersActivity filters = openFilters(srp, new Intent[1]);
        TextView help = filters.findViewById(R.id.guidedSearchCta);
        // The help button must be visible and carry the help-me-search text before it is tapped.
        assertTrue(help.isShown() && help.getText().toString().equals(filters.getString(R.string.help_me_search)));
        help.performClick();
        GuidedSearchActivity guided = Robolectric.buildActivity(GuidedSearchActivity.class,
                shadowOf(filters).getNextStartedActivity()).setup().get();
        settle();
        // The first slide uses `submitButton`; the later slides advance with `surveySubmitButton`.
        slide(guided).findViewById(R.id.submitButton).performClick();
        settle();

        // The location slide: the user refuses the phone's location, then types a place.
        slide(guided).findViewById(R.id.locationEntryView).performClick();
        // Tapping the location entry asks for the phone's location; the request is answered as
        // denied, which leads to typing a place.
        ShadowActivity.PermissionsRequest asked = shadowOf(guided).getLastRequestedPermission();
        guided.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[] {PackageManager.PERMISSION_DENIED});
        settle();
        // The place picker belongs to the slide's own fragment manager, reached through the nav
        // host's child fragment manager.
        DialogFragment picker = (DialogFragment) guided.getSupportFragmentManager().findFragmentById(R.id.survey_nav_host_fragment)
                .getChildFragmentManager().findFragmentByTag("location_dialog");
        View places = picker.getDialog().getWindow().getDecorView();
        ((FormTextInputView) places.findViewById(R.id.searchEditText)).getEditText().setText("Denver");
        settle();
        ((RecyclerView) places.findViewById(R.id.predictionsRecyclerView)).getChildAt(0).performClick();
        settle();
        slide(guided).findViewById(R.id.surveySubmitButton).performClick();
        settle();

        // Focus is taken and then dropped around the text change, as `typeAmount` does, so the
        // typed maximum is committed.
        EditText max = ((FormTextInputView) slide(guided).findViewById(R.id.maxField)).getEditText();
        assertTrue(max.requestFocus());
        max.setText("20000");
        max.clearFocus();
        settle();
        // The price, body style, year, fuel, mileage, transmission and drivetrain slides, to the sort.
        for (int i = 0; i < 7; i++) {
            slide(guided).findViewById(R.id.surveySubmitButton).performClick();
            settle();
        }
        RecyclerView sorts = slide(guided).findViewById(R.id.sortOptionsRecyclerView);
        for (int i = 0; i < sorts.getChildCount(); i++) {
            // The sort rows are matched by their shown text rather than by position.
            if (shownText(sorts.getChildAt(i)).contains(guided.getString(R.string.sort_option_least_expensive_first))) {
                sorts.getChildAt(i).performClick();
            }
        }
        slide(guided).findViewById(R.id.surveySubmitButton).performClick();
        settle();

        // Submitting the last slide finishes the guided search after it starts the results screen.
        assertTrue(guided.isFinishing());
        Intent toResults = shadowOf(guided).getNextStartedActivity();
        assertEquals(SrpActivity.class.getName(), toResults.getComponent().getClassName());
        SrpActivity chosen = Robolectric.buildActivity(SrpActivity.class, toResults).setup().get();
        settle();
        assertTrue(shownText(chosen.getWindow().getDecorView()).contains("[Denver, CO]"));
        List<Vehicle> found = results(chosen);
        assertTrue(!found.isEmpty());
        // Each car must cost at most the typed 20000 and lie in the chosen state or be sold
        // nationwide; each price must also be no lower than the one before it, which checks the
        // least-expensive-first sort.
        for (int i = 0; i < found.size(); i++) {
            Vehicle car = found.get(i);
            assertTrue(car.getPrice() <= 20000 && ("CO".equals(car.getState()) || car.isAvailableNationwide()));
            assertTrue(i == 0 || found.get(i - 1).getPrice() <= car.getPrice());
        }
    }

    /** Types the amount into a budget calculator slider's field, as the keyboard's Done leaves it. */
    static void typeAmount(View slider, String amount) throws InterruptedException {
        EditText field = ((FormTextInputView) slider.findViewById(R.id.maxField)).getEditText();
        // Fails the test if the field cannot take focus, because the amount is only committed when
        // focus leaves it.
        assertTrue(field.requestFocus());
        field.setText(amount);
        field.clearFocus();
        settle();
    }

    @Test
    public void aBudgetEstimateSetsThePriceFiltersMaximumAndCount() throws Exception {
        SrpActivity srp = JobsTest.openSearchResults();
        Intent[] toFilters = new Intent[1];
        SearchFiltersActivity filters = openFilters(srp, toFilters);
        // The estimate button is searched inside the price filter group, so the button under test
        // is the one attached to the price filter.
        GroupPriceFilterView price = JobsTest.find(filters.getWindow().getDecorView(), GroupPriceFilterView.class);
        View estimate = JobsTest.find(price, BudgetEstimateButtonView.class);
        assertTrue(shownText(estimate).contains("[" + filters.getString(R.string.build_your_budget_estimate_filter_prompt) + "]"));
        estimate.performClick();
        settle();
        // The calculator is the bottom sheet tagged `budget_estimate_bottom_sheet`.
        DialogFragment sheet = (DialogFragment) filters.getSupportFragmentManager().findFragmentByTag("budget_estimate_bottom_sheet");
        View calculator = sheet.getDialog().getWindow().getDecorView();
        typeAmount(calculator.findViewById(R.id.monthlyPaymentSlider), "400");
        typeAmount(calculator.findViewById(R.id.downPaymentSlider), "5000");
        // Digits only are kept from the shown amount, so "$17,320" reads as 17320; it must exceed
        // the 5000 down payment alone.
        int buyingPower = Integer.parseInt(((TextView) calculator.findViewById(R.id.buyingPower)).getText().toString().replaceAll("[^0-9]", ""));
        assertTrue(buyingPower > 5000);
        calculator.findViewById(R.id.applyButton).performClick();
        settle();

        // The filter's maximum is the estimate on its $500 steps.
        String shownMax = ((FormTextInputView) price.findViewById(R.id.maxField)).getText();
        int maximum = Integer.parseInt(shownMax.replaceAll("[^0-9]", ""));
        // The maximum is the estimate rounded to the nearest 500: for 17320, 17320 / 500 = 34.64,
        // rounded to 35, times 500 gives 17500.
        assertEquals(Math.round(buyingPower / 500f) * 500, maximum);
        ALButton search = filters.findViewById(R.id.search_button);
        // The button text is read before the tap, because it should already state the count that
        // the search then returns.
        String shownCount = search.getText().toString();
        search.performClick();
        shadowOf(srp).receiveResult(toFilters[0], shadowOf(filters).getResultCode(), shadowOf(filters).getResultIntent());
        settle();
        VehiclesSearchViewModel results = new ViewModelProvider(srp).get(VehiclesSearchViewModel.class);
        int count = results.getLastSearchResult().getTotalCount();
        // One result uses the singular text and any other count the plural text, each filled with
        // the count.
        assertEquals(srp.getString(count == 1 ? R.string.search_button_text_single_result : R.string.search_button_text, String.valueOf(count)), shownCount);
        assertTrue(!results.getSearchResultVehicles().isEmpty());
        for (Vehicle car : results.getSearchResultVehicles()) {
            assertTrue(car.getPrice() <= maximum);
        }
        // The filter bar shows the maximum as an "Up to" chip with the same formatted amount as
        // the field.
        assertTrue(shownText(srp.findViewById(R.id.filterBarRecyclerView)).contains("[Up to " + shownMax + "]"));
    }

    /** A credit score range chosen in the budget estimate is shown, and kept, when the estimate is opened again. */
    @Test
    public void aChosenCreditScoreRangeIsShownAndKeptWhenTheBudgetEstimateReopens() throws Exception {
        SrpActivity srp = JobsTest.openSearchResults();
        SearchFiltersActivity filters = openFilters(srp, new Intent[1]);
        View estimate = JobsTest.find(filters.getWindow().getDecorView(), BudgetEstimateButtonView.class);
        estimate.performClick();
        settle();
        // Looked up by the bottom sheet's tag, as in the budget estimate test.
        View calculator = ((DialogFragment) filters.getSupportFragmentManager().findFragmentByTag("budget_estimate_bottom_sheet")).getDialog().getWindow().getDecorView();
        typeAmount(calculator.findViewById(R.id.monthlyPaymentSlider), "400");
        // The dropdown's end icon opens its popup list of credit ranges.
        calculator.findViewById(R.id.creditScoreDropDown).findViewById(com.google.android.material.R.id.text_input_end_icon).performClick();
        settle();
        // The fourth range, "Fair (580-629)".
        ListView ranges = ShadowListPopupWindow.getLatestListPopupWindow().getListView();
        // The fourth range is clicked through the latest popup list at position 3, with that
        // position's item id.
        ranges.performItemClick(ranges.getChildAt(3), 3, ranges.getItemIdAtPosition(3));
        settle();
        calculator.findViewById(R.id.applyButton).performClick();
        settle();

        // The estimate is opened again, so the calculator's views are looked up anew from the
        // reopened sheet.
        estimate.performClick();
        settle();
        calculator = ((DialogFragment) filters.getSupportFragmentManager().findFragmentByTag("budget_estimate_bottom_sheet")).getDialog().getWindow().getDecorView();
        assertEquals("Fair (580-629)", ((FormDropdownView) calculator.findViewById(R.id.creditScoreDropDown)).getText());
        // The view model is scoped to the filters activity, so it outlives the sheet; it must hold
        // the range both as the current choice and in the stored budget values.
        BudgetCalculatorViewModel budget = new ViewModelProvider(filters).get(BudgetCalculatorViewModel.class);
        assertEquals("fair", budget.getCreditScoreRange());
        assertEquals("fair", budget.getStoredBudgetValues().getCreditRange());
    }

    /**
     * Sends the JVM's HTTPS connections through a proxy on this machine's port, as a network that
     * is down when nothing listens there; 0 connects directly again.
     */
    private static void httpsProxy(int port) {
        // Proxy properties are JVM-wide, so they affect every later connection until cleared.
        if (port > 0) {
            System.setProperty("https.proxyHost", "127.0.0.1");
            System.setProperty("https.proxyPort", String.valueOf(port));
            // The exemption list is emptied so that no host, local ones included, bypasses the
            // proxy.
            System.setProperty("http.nonProxyHosts", "");
        } else {
            System.clearProperty("https.proxyHost");
            System.clearProperty("https.proxyPort");
            System.clearProperty("http.nonProxyHosts");
        }
    }

    /** A failed first search's connection error: its link opens the web feedback page, Try again lists the cars. */
    @Test
    public void aFailedSearchShowsTheConnectionErrorWithFeedbackAndTryAgain() throws Exception {
        int deadPort;
        // Port 0 lets the system pick a free port; the socket is closed on leaving the block, so
        // nothing listens there afterwards.
        try (ServerSocket free = new ServerSocket(0)) {
            deadPort = free.getLocalPort();
        }
        try {
            // With HTTPS sent to a port where nothing listens, the first search fails as if the
            // network were down.
            httpsProxy(deadPort);
            SrpActivity srp = JobsTest.openSearchResults();
            ConnectionErrorView error = srp.findViewById(R.id.connection_error_layout_fullscreen);
            assertTrue(error.isShown());
            TextView link = error.findViewById(R.id.text_view_connection_error_bottom_link);
            assertTrue(link.isShown());
            assertEquals(srp.getString(R.string.send_feedback), link.getText().toString());
            link.performClick();
            Intent toFeedback = shadowOf(srp).getNextStartedActivity();
            assertNotNull(toFeedback);
            assertEquals(Intent.ACTION_VIEW, toFeedback.getAction());
            // The feedback link must open the same web address that the error view's engagement
            // manager builds for feedback.
            assertEquals(error.getUserEngagementManager().getWebFeedbackIntent().getData(), toFeedback.getData());
            settle();

            // The network is back: Try again lists the backend's cars.
            httpsProxy(0);
            error.findViewById(R.id.buttonRetry).performClick();
            // The run's first TLS handshake may take longer than one settle.
            for (int i = 0; i < 5 && (i == 0 || results(srp).isEmpty()); i++) {
                settle();
            }
            assertTrue(!error.isShown());
            assertTrue(!results(srp).isEmpty());
            assertTrue(JobsTest.firstCarCard(srp).isShown());
        } finally {
            // Restored even when an assertion fails, so the proxy never leaks into the next test.
            httpsProxy(0);
        }
    }
}
