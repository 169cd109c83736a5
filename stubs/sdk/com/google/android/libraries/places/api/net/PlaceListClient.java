// Stand-in for the Places service (a server that can't be had here): a client that answers from places.csv beside it, a small list of US places (city, state, ZIP, latitude, longitude).
package com.google.android.libraries.places.api.net;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.CharacterStyle;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.libraries.places.api.model.AddressComponent;
import com.google.android.libraries.places.api.model.AddressComponents;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.Place;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Typed text that begins a ZIP code gives that ZIP (a "postal_code" place); typed text that begins
 * a "city, state" name gives the city (a "locality" place, at the coordinates of its first row).
 * Up to five predictions, in the list's order. A place id names the place's type and key, and
 * fetching it gives the fields asked for: coordinates, address and its parts.
 */
public final class PlaceListClient implements PlacesClient {
    private static final int MAX_PREDICTIONS = 5;
    private static final String POSTAL_CODE = "postal_code";
    private static final String LOCALITY = "locality";
    private static List<String[]> places;

    /** The rows of places.csv: city, state, ZIP, latitude, longitude. */
    private static synchronized List<String[]> places() {
        if (places == null) {
            List<String[]> rows = new ArrayList<>();
            try (BufferedReader in = new BufferedReader(new InputStreamReader(
                    PlaceListClient.class.getResourceAsStream("places.csv"), StandardCharsets.UTF_8))) {
                in.readLine();
                for (String line = in.readLine(); line != null; line = in.readLine()) {
                    if (!line.isBlank()) {
                        rows.add(line.split(","));
                    }
                }
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            places = rows;
        }
        return places;
    }

    /** Lower case, with runs of anything but letters and digits as one space: "Denver, CO" is "denver co". */
    private static String normalize(String text) {
        return text == null ? "" : text.toLowerCase(Locale.US).replaceAll("[^\\p{L}\\p{N}]+", " ").trim();
    }

    @Override
    public Task<FindAutocompletePredictionsResponse> findAutocompletePredictions(FindAutocompletePredictionsRequest request) {
        String typed = normalize(request.getQuery());
        List<String> types = request.getTypesFilter();
        List<AutocompletePrediction> found = new ArrayList<>();
        Set<String> cities = new HashSet<>();
        // A country list that lacks "US" gives no predictions at all, because every row is a US
        // place; the Places service instead searches the countries named.
        boolean inCountries = request.getCountries().isEmpty() || request.getCountries().contains("US");
        for (String[] p : places()) {
            if (typed.isEmpty() || !inCountries || found.size() == MAX_PREDICTIONS) {
                break;
            }
            if ((types.isEmpty() || types.contains(POSTAL_CODE)) && p[2].startsWith(typed)) {
                // The place id is made from the type and key, such as "postal_code/12345", and
                // fetchPlace splits it back on "/"; ids that the Places service gives are opaque
                // and match no row here.
                found.add(new Prediction(POSTAL_CODE + "/" + p[2], p[2], p[0] + ", " + p[1] + ", USA", typed.length()));
            } else if ((types.isEmpty() || types.contains(LOCALITY)) && normalize(p[0] + " " + p[1]).startsWith(typed)
                    && cities.add(p[0] + "/" + p[1])) {
                found.add(new Prediction(LOCALITY + "/" + p[0] + "/" + p[1], p[0], p[1] + ", USA", typed.length()));
            }
        }
        // The task is already complete when it is returned, where the SDK's request completes
        // later, once the Places service answers.
        return Tasks.forResult(new FindAutocompletePredictionsResponse() {
            @Override
            public List<AutocompletePrediction> getAutocompletePredictions() {
                return found;
            }
        });
    }

    @Override
    public Task<FetchPlaceResponse> fetchPlace(FetchPlaceRequest request) {
        String[] id = request.getPlaceId().split("/");
        for (String[] p : places()) {
            boolean zip = id[0].equals(POSTAL_CODE) && id.length == 2 && p[2].equals(id[1]);
            if (zip || id[0].equals(LOCALITY) && id.length == 3 && p[0].equals(id[1]) && p[1].equals(id[2])) {
                Place place = new ListedPlace(p, zip, request.getPlaceFields());
                return Tasks.forResult(new FetchPlaceResponse() {
                    @Override
                    public Place getPlace() {
                        return place;
                    }
                });
            }
        }
        return Tasks.forException(new ApiException(new Status(CommonStatusCodes.ERROR, "NOT_FOUND: no place " + request.getPlaceId())));
    }

    private static final class Prediction extends AutocompletePrediction {
        private final String placeId;
        private final String primary;
        private final String secondary;
        private final int matched;

        Prediction(String placeId, String primary, String secondary, int matched) {
            this.placeId = placeId;
            this.primary = primary;
            this.secondary = secondary;
            this.matched = Math.min(matched, primary.length());
        }

        @Override
        public String getPlaceId() {
            return placeId;
        }

        /** The name, with the typed part in the given style (none when it is null). */
        @Override
        public SpannableString getPrimaryText(CharacterStyle matchStyle) {
            SpannableString text = new SpannableString(primary);
            if (matchStyle != null) {
                text.setSpan(CharacterStyle.wrap(matchStyle), 0, matched, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            return text;
        }

        @Override
        public SpannableString getSecondaryText(CharacterStyle matchStyle) {
            return new SpannableString(secondary);
        }
    }

    /** A listed city or ZIP, holding only the fields that were asked for (the others are null). */
    private static final class ListedPlace extends Place {
        private final LatLng latLng;
        private final String formattedAddress;
        private final AddressComponents addressComponents;

        ListedPlace(String[] p, boolean zip, List<Place.Field> fields) {
            latLng = fields.contains(Field.LOCATION) ? new LatLng(Double.parseDouble(p[3]), Double.parseDouble(p[4])) : null;
            formattedAddress = !fields.contains(Field.FORMATTED_ADDRESS) ? null
                    : zip ? p[0] + ", " + p[1] + " " + p[2] + ", USA" : p[0] + ", " + p[1] + ", USA";
            List<AddressComponent> parts = new ArrayList<>();
            if (zip) {
                parts.add(new Part(p[2], p[2], POSTAL_CODE));
            }
            parts.add(new Part(p[0], p[0], LOCALITY, "political"));
            parts.add(new Part(p[1], p[1], "administrative_area_level_1", "political"));
            parts.add(new Part("United States", "US", "country", "political"));
            addressComponents = !fields.contains(Field.ADDRESS_COMPONENTS) ? null : new AddressComponents() {
                @Override
                public List<AddressComponent> asList() {
                    return parts;
                }
            };
        }

        @Override
        public LatLng getLatLng() {
            return latLng;
        }

        @Override
        public String getFormattedAddress() {
            return formattedAddress;
        }

        @Override
        public AddressComponents getAddressComponents() {
            return addressComponents;
        }
    }

    private static final class Part extends AddressComponent {
        private final String name;
        private final String shortName;
        private final List<String> types;

        Part(String name, String shortName, String... types) {
            this.name = name;
            this.shortName = shortName;
            this.types = List.of(types);
        }

        @Override
        public String getName() {
            return name;
        }

        @Override
        public String getShortName() {
            return shortName;
        }

        @Override
        public List<String> getTypes() {
            return types;
        }
    }
}
