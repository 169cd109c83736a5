/*
 * Turns a geocoding reply, held as a status plus a list of results, into Android Address objects.
 * getAddresses checks the status and then asks each Result for its Address. Each Result fills the
 * Address fields by looking up its address components by type tag and copying the location
 * coordinates. No field is assigned in this class, so all must be filled from outside before the
 * getters are called.
 */
package com.valrilor.autolist.api.responses;

import android.location.Address;

import java.util.ArrayList;
import java.util.Locale;

public class GeocodeResponse {
     private final static  String ZERO_RESULTS = "ZERO_RESULTS";

    ArrayList<Result> results;
    String status;

    public static class AddressComponent {
        String                 long_name;
        String                 short_name;
        ArrayList<String>       types;
    }

    public static class Geometry {

        public static class LatLng {
            Double lat;
            Double lng;
        }

        public static class Bounds {
            LatLng     northeast;
            LatLng     southwest;
        }

        LatLng      location;
        String      location_type;
        Bounds      viewport;
        Bounds      bounds;
    }

    public static class Result {
        ArrayList<AddressComponent> address_components;
        String                      formatted_address;
        Geometry                    geometry;
        ArrayList<String>           types;

        /**
         * Returns the first component, in list order, whose types list holds a string equal to
         * aType, or null if none does. Components with a null types list are skipped, but
         * address_components itself must be non-null.
         */
        private AddressComponent findComponentByType(final String aType) {

            for (final AddressComponent c : address_components) {
                if (c.types != null) {
                    for (final String type : c.types) {
                        if (type.equals(aType)) {
                            return c;
                        }
                    }
                }
            }

            return null;
        }

        private String findLongNameByType(final String aType) {

            final AddressComponent c = findComponentByType(aType);

            if (c != null) {
                return c.long_name;
            }

            return null;
        }

        private String findShortNameByType(final String aType) {

            final AddressComponent c = findComponentByType(aType);

            if (c != null) {
                return c.short_name;
            }

            return null;
        }

        /**
         * Matching is by exact type string, so an Address field stays null when no component
         * carries that exact tag. The admin area takes the short name; every other lookup takes
         * the long name.
         */
        public Address getAddress() {

            final Address a = new Address(Locale.getDefault());

            a.setSubLocality(findLongNameByType("sublocality"));

            a.setLocality(findLongNameByType("locality"));
            a.setSubAdminArea(findLongNameByType("administrative_area_level_2"));
            a.setAdminArea(findShortNameByType("administrative_area_level_1"));
            a.setPostalCode(findLongNameByType("postal_code"));
            a.setCountryName(findLongNameByType("country"));
            a.setFeatureName(formatted_address);

            if (geometry != null) {
                // lat and lng are unboxed into primitive double setters, so both must be non-null
                // whenever location is present.
                if (geometry.location != null) {
                    a.setLatitude(geometry.location.lat);
                    a.setLongitude(geometry.location.lng);
                }
            }

            return a;
        }
    }

    /**
     * There are three outcomes. Status "OK" with a results list gives one Address per Result in
     * the same order, e.g. two results give a two-item list. "ZERO_RESULTS" gives an empty list.
     * Any other status, a null status, or "OK" with null results gives null, so callers must
     * handle null.
     */
    public ArrayList<Address> getAddresses() {

        final ArrayList<Address> addresses = new ArrayList<>();

        if (status != null && status.equals("OK")) {
            if (results != null) {
                for (final Result r : results) {
                    addresses.add(r.getAddress());
                }

                return addresses;
            }
        }

        // No results is not an error: return an empty list instead of null.
        if (ZERO_RESULTS.equals(status)) {
            return addresses;
        }

        return null;
    }

    public ArrayList<Result> getResults() {
        return results;
    }

    public String getStatus() {
        return status;
    }
}
