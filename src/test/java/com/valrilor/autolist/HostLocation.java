// Host stand-in (test code): the device's location fix and its Geocoder, answered from the Places stand-in's place list.
package com.valrilor.autolist;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLocationManager;

/**
 * Host stand-in for the device's location (the device is not rebuilt): its location service holds
 * a network fix at the position of the system property {@code host.location} ("latitude,longitude",
 * by default Austin, TX 78701), and its {@link Geocoder} (Robolectric shadow, named in
 * robolectric.properties) answers from the place list that the Places stand-in reads
 * (places.csv: city, state, ZIP, latitude, longitude): a name gives the places whose ZIP or
 * "city, state" it names, coordinates give the nearest place, and nothing found gives an empty list.
 */
@Implements(Geocoder.class)
public class HostLocation {
    /**
     * Read once, when the class loads, as "latitude,longitude" with optional spaces around each
     * part; the default gives latitude 30.2672 and longitude -97.7431.
     */
    public static final String POSITION = System.getProperty("host.location", "30.2672,-97.7431");
    /**
     * Parsed rows of the place list, filled on first use by places() and shared by every geocoder
     * call after that; access goes through the synchronized loader.
     */
    private static List<String[]> places;

    /** Gives the device's location service its fix. */
    public static void install(Application app) {
        // The fix becomes NETWORK_PROVIDER's last known location, with 100 m accuracy and the
        // current time, and the provider is enabled, so any request for the last network location
        // gets this position.
        String[] position = POSITION.split(",");
        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        fix.setLatitude(Double.parseDouble(position[0].trim()));
        fix.setLongitude(Double.parseDouble(position[1].trim()));
        fix.setAccuracy(100);
        fix.setTime(System.currentTimeMillis());
        ShadowLocationManager service = shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE));
        service.setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        service.setLastKnownLocation(LocationManager.NETWORK_PROVIDER, fix);
    }

    /**
     * Loads places.csv from the test classpath once, skipping the header line and blank lines.
     * Rows are split on bare commas with no quoting, giving city, state, ZIP, latitude and
     * longitude at indexes 0 to 4.
     */
    private static synchronized List<String[]> places() {
        if (places == null) {
            places = new ArrayList<>();
            try (BufferedReader in = new BufferedReader(new InputStreamReader(HostLocation.class.getResourceAsStream(
                    "/com/google/android/libraries/places/api/net/places.csv"), StandardCharsets.UTF_8))) {
                in.readLine();
                for (String line = in.readLine(); line != null; line = in.readLine()) {
                    if (!line.isBlank()) {
                        places.add(line.split(","));
                    }
                }
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return places;
    }

    /**
     * Builds a US address from one row; the latitude and longitude are parsed here, so a malformed
     * number throws NumberFormatException.
     */
    private static Address address(String[] p) {
        Address a = new Address(Locale.US);
        a.setLocality(p[0]);
        a.setAdminArea(p[1]);
        a.setPostalCode(p[2]);
        a.setLatitude(Double.parseDouble(p[3]));
        a.setLongitude(Double.parseDouble(p[4]));
        a.setCountryCode("US");
        return a;
    }

    /**
     * Lower-cases the text and turns every run of characters that are neither letters nor digits
     * into one space, so "Austin, TX", "austin-tx" and " AUSTIN  tx " all become "austin tx".
     */
    private static String normalize(String text) {
        return text.toLowerCase(Locale.US).replaceAll("[^\\p{L}\\p{N}]+", " ").trim();
    }

    /**
     * Always reports a geocoder as present, so code that checks first goes on to use the lookups
     * below.
     */
    @Implementation
    protected static boolean isPresent() {
        return true;
    }

    /** The nearest listed place. */
    @Implementation
    protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
        // Scans every row for the smallest distance, writing each distance into the shared
        // one-element array. maxResults is not consulted, so the result holds one address, or none
        // only when the place list is empty. A new ArrayList is returned, so callers may change
        // it.
        float[] distance = new float[1];
        return places().stream().min(Comparator.comparingDouble(p -> {
            Location.distanceBetween(latitude, longitude, Double.parseDouble(p[3]), Double.parseDouble(p[4]), distance);
            return distance[0];
        })).map(p -> new ArrayList<>(List.of(address(p)))).orElseGet(ArrayList::new);
    }

    /** The listed places of the ZIP or the "city, state" that the name gives ("78701", "Austin, TX", "austin-tx"). */
    @Implementation
    protected List<Address> getFromLocationName(String name, int maxResults) {
        // Drops a trailing " us" or " usa" after normalizing, so "Austin, TX, USA" becomes "austin
        // tx". That value then matches a row's raw ZIP, its "city state", or its "city state zip"
        // such as "austin tx 78701". Results keep file order and stop at maxResults.
        String wanted = normalize(name).replaceAll(" usa?$", "");
        List<Address> found = new ArrayList<>();
        for (String[] p : places()) {
            if (found.size() < maxResults && (wanted.equals(p[2]) || wanted.equals(normalize(p[0] + " " + p[1]))
                    || wanted.equals(normalize(p[0] + " " + p[1] + " " + p[2])))) {
                found.add(address(p));
            }
        }
        return found;
    }

    @Implementation
    protected void getFromLocation(double latitude, double longitude, int maxResults, Geocoder.GeocodeListener listener) {
        // The listener variants answer at once on the calling thread, before the method returns.
        listener.onGeocode(getFromLocation(latitude, longitude, maxResults));
    }

    @Implementation
    protected void getFromLocationName(String name, int maxResults, Geocoder.GeocodeListener listener) {
        listener.onGeocode(getFromLocationName(name, maxResults));
    }
}
