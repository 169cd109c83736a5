/*
 * Drives the car-details screen end to end under Robolectric. Each test starts at the home screen
 * or at the search results and follows the intents the app starts into the details or favorites
 * screen, waiting with JobsTest.settle after each step so that backend replies and delayed
 * main-thread work arrive before any assertion. Expected values come from asking the backend
 * directly (backendVehicle) and formatting amounts with the app's own currency formatter, so each
 * check matches the screen's text exactly, bracketed as JobsTest.shownText writes it. The backend
 * is started once for the class, and notification permission is granted again before every test.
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
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import com.valrilor.autolist.clean.domain.entities.Vehicle;
import com.valrilor.autolist.favorites.FavoritesActivity;
import com.valrilor.autolist.homescreen.HomeActivity;
import com.valrilor.autolist.searchresults.SrpActivity;
import com.valrilor.autolist.utils.currency.CurrencyUtils;
import com.valrilor.autolist.vdp.ImageCarouselFragment;
import com.valrilor.autolist.vdp.VdpActivity;

import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The car details' jobs (issue 22), from the start, against the backend stand-in of stubs/server. */
@RunWith(AppHostRunner.class)
@Config(qualifiers = "w411dp-h891dp-port-xhdpi")
public class DetailsJobsTest {

    /**
     * Runs once before any test of the class; every test here reaches the backend, both through
     * the app and through backendVehicle.
     */
    @BeforeClass
    public static void startBackend() throws Exception {
        AppStartTest.startBackend();
    }

    /**
     * Runs before every test, so each test starts with POST_NOTIFICATIONS already granted on the
     * application it uses.
     */
    @Before
    public void allowNotifications() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
    }

    /** The backend's record of a car, as the details screen asks for it. */
    static JsonObject backendVehicle(String vin) throws Exception {
        // Fetches the backend's JSON for the given VIN, decoded as UTF-8; the reader is closed
        // even when parsing fails, and getAsJsonObject throws if the body is not a JSON object.
        try (InputStreamReader in = new InputStreamReader(
                new URL("http://localhost:8089/api/vehicles/" + vin).openStream(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(in).getAsJsonObject();
        }
    }

    /**
     * Formats the element read as an int with the app's own formatter, so the expected text
     * matches the screen's text exactly.
     */
    static String dollars(JsonElement amount) {
        return CurrencyUtils.INSTANCE.formatInt(amount.getAsInt());
    }

    @Test
    public void aCarsDetailsShowItsPriceMarketValueAndPriceHistory() throws Exception {
        // A returning user's last search: Toyotas, cheapest first (a car outside Texas whose price dropped).
        ((AutoList) RuntimeEnvironment.getApplication()).storage
                .putLastSearch(Uri.parse("?sort_filter=price%3Aasc&makes%5B%5D=Toyota"));
        // The last search must be stored before home starts, so that the Search tab reopens that
        // search (Toyotas, price ascending).
        HomeActivity home = JobsTest.start();
        ((BottomNavigationView) home.findViewById(R.id.bottom_bar)).setSelectedItemId(R.id.pageSrp);
        // Robolectric only records the intents an activity starts, so the intent from the home
        // screen is taken and built by hand through create, start and resume.
        SrpActivity srp = Robolectric.buildActivity(SrpActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        JobsTest.settle();
        JobsTest.firstCarCard(srp).performClick();
        // This intent's vin_key extra names the car that was opened, so the backend is asked about
        // that same car.
        Intent toDetails = shadowOf(srp).getNextStartedActivity();
        VdpActivity vdp = Robolectric.buildActivity(VdpActivity.class, toDetails).setup().get();
        JobsTest.settle();

        JsonObject car = backendVehicle(toDetails.getStringExtra("vin_key"));
        String shown = JobsTest.shownText(vdp.getWindow().getDecorView());
        // the snapshot's price with fees, the market value, each price of the history, the monthly payment
        assertTrue(shown, shown.contains("[" + dollars(car.get("price_plus_fees")) + "]"));
        assertTrue(shown, shown.contains("[" + dollars(car.get("imv_expected_price")) + "]"));
        // At least two price changes are required, so the loop checks a real history and not just
        // a single current price.
        assertTrue(car.getAsJsonArray("real_time_price_changes").size() > 1);
        for (JsonElement change : car.getAsJsonArray("real_time_price_changes")) {
            assertTrue(shown, shown.contains("[" + dollars(change.getAsJsonObject().get("price")) + "]"));
        }
        assertTrue(vdp.findViewById(R.id.monthlyPaymentText).isShown());
    }

    @Test
    public void twoFavoritedCarsAreComparedSideBySide() throws Exception {
        // Only the rows laid out now are visited. View type 0 marks a car row, and the loop stops
        // after the second favorite, so titles[0] and titles[1] hold the two cars to compare.
        SrpActivity srp = JobsTest.openSearchResults();
        RecyclerView results = srp.findViewById(R.id.main_recycler_view);
        String[] titles = new String[2];
        int favorited = 0;
        for (int i = 0; i < results.getChildCount() && favorited < 2; i++) {
            RecyclerView.ViewHolder row = results.getChildViewHolder(results.getChildAt(i));
            if (row.getItemViewType() == 0) {
                titles[favorited++] = ((TextView) row.itemView.findViewById(R.id.yearMakeModelView)).getText().toString();
                row.itemView.findViewById(R.id.favoriteControl).performClick();
                // Settling after each tap lets the first favorite finish before the second one is
                // made.
                JobsTest.settle();
            }
        }
        ((BottomNavigationView) srp.findViewById(R.id.bottom_bar)).setSelectedItemId(R.id.pageFavorites);
        // The Favorites tab starts its activity through an intent that is only recorded, so the
        // test builds that activity from it.
        FavoritesActivity favorites =
                Robolectric.buildActivity(FavoritesActivity.class, shadowOf(srp).getNextStartedActivity()).setup().get();
        JobsTest.settle();

        RecyclerView list = favorites.findViewById(R.id.main_recycler_view);
        int checked = 0;
        // Ticks every compare box that is shown, then requires exactly two of them, so the button
        // compares precisely the two cars favorited above.
        for (int i = 0; i < list.getChildCount(); i++) {
            View box = list.getChildAt(i).findViewById(R.id.compareCheckbox);
            if (box != null && box.isShown()) {
                box.performClick();
                JobsTest.settle();
                checked++;
            }
        }
        assertEquals(2, checked);
        View compare = favorites.findViewById(R.id.compareButton);
        assertTrue(compare.isShown() && compare.isEnabled());
        compare.performClick();
        JobsTest.settle();

        // The compare sheet sits two managers deep: the activity's main fragment holds the tray,
        // and the tray's child manager holds the dialog tagged "compare".
        Fragment tray = favorites.getSupportFragmentManager().findFragmentById(R.id.main_fragment_container)
                .getChildFragmentManager().findFragmentById(R.id.compare_tray_sheet);
        DialogFragment sheet = (DialogFragment) tray.getChildFragmentManager().findFragmentByTag("compare");
        assertNotNull(sheet);
        String shown = JobsTest.shownText(sheet.getDialog().getWindow().getDecorView());
        // Both favorited titles must appear as whole bracketed texts in the sheet's window.
        assertTrue(shown, shown.contains("[" + titles[0] + "]") && shown.contains("[" + titles[1] + "]"));
        // The on-device model is unavailable here: the sheet compares without the AI verdict.
        assertTrue(!sheet.getView().findViewById(R.id.aiVerdictCard).isShown());
    }

    @Test
    public void theDetailsGalleryPagesThroughTheCarsPhotos() throws Exception {
        // The one-element array lets openDetails hand back the opened car together with the
        // activity.
        Vehicle[] car = new Vehicle[1];
        VdpActivity vdp = JobsTest.openDetails(car);
        int photos = backendVehicle(car[0].getVin()).getAsJsonArray("photo_urls").size();
        assertTrue(photos > 1);
        RecyclerView gallery = vdp.findViewById(R.id.galleryRecyclerView);
        // Every photo has its place in the gallery, between its ads (view type 0 is a photo).
        int shown = 0;
        // Counts over the adapter's full item count rather than over laid-out children, so photos
        // that are off screen count too.
        for (int i = 0; i < gallery.getAdapter().getItemCount(); i++) {
            shown += gallery.getAdapter().getItemViewType(i) == 0 ? 1 : 0;
        }
        assertEquals(photos, shown);

        // Tapping the first gallery image opens the carousel on the first photo; its counter reads
        // position/total, for example "1/5" for five photos.
        gallery.getChildAt(0).findViewById(R.id.galleryImage).performClick();
        JobsTest.settle();
        Fragment carousel = null;
        // The last ImageCarouselFragment in the manager's list is the one kept.
        for (Fragment f : vdp.getSupportFragmentManager().getFragments()) {
            if (f instanceof ImageCarouselFragment) {
                carousel = f;
            }
        }
        assertNotNull(carousel);
        TextView counter = carousel.getView().findViewById(R.id.imageCounter);
        assertEquals("1/" + photos, counter.getText().toString());

        // A swipe to the left.
        ViewPager2 pager = carousel.getView().findViewById(R.id.carouselViewPager);
        // Twenty drags of one twentieth of the pager's width move it one full page to the left; on
        // an 822-pixel-wide pager each step is -41.1 pixels. The 16 ms of looper time after each
        // step spreads the drag over time before endFakeDrag lets it settle.
        pager.beginFakeDrag();
        for (int i = 0; i < 20; i++) {
            pager.fakeDragBy(-pager.getWidth() / 20f);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
        pager.endFakeDrag();
        JobsTest.settle();
        assertEquals("2/" + photos, counter.getText().toString());

        // The gallery scrolled to its end: its last picture is the car's last photo.
        gallery.scrollToPosition(gallery.getAdapter().getItemCount() - 1);
        JobsTest.settle();
        gallery.getChildAt(gallery.getChildCount() - 1).findViewById(R.id.galleryImage).performClick();
        JobsTest.settle();
        // Looked up again after the tap so the check reads the fragment that is now in the
        // manager, again keeping the last match.
        for (Fragment f : vdp.getSupportFragmentManager().getFragments()) {
            if (f instanceof ImageCarouselFragment) {
                carousel = f;
            }
        }
        // Opened from the end of the gallery, the counter must read total/total, for example
        // "5/5".
        assertEquals(photos + "/" + photos,
                ((TextView) carousel.getView().findViewById(R.id.imageCounter)).getText().toString());
    }
}
