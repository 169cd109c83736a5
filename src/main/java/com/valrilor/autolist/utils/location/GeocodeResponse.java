/*
 * Holds a parsed geocoding reply whose fields mirror its JSON keys, and turns its results into
 * Android Address objects. getAddresses checks the status first, then has each Result map its
 * typed address components and geometry onto one Address. Component lookups are linear searches
 * over each result's component list.
 */
package com.valrilor.autolist.utils.location;

import android.location.Address;

import java.util.ArrayList;
import java.util.Locale;

public class GeocodeResponse {
    public static final String ZERO_RESULTS = "ZERO_RESULTS";

    public static class Result {
        public ArrayList<GeocodeResponse.AddressComponent> address_components;
        public String formatted_address;
        public Geometry geometry;
        public ArrayList<String> types;

        /**
         * Returns the first component, in list order, whose types list contains the given type, or
         * null when none does; components with a null types list are skipped.
         */
        private AddressComponent findComponentByType(String type) {
            for (AddressComponent component : address_components) {
                if (component.types != null) {
                    for (String t: component.types) {
                        if (t.equals(type)) {
                            return component;
                        }
                    }
                }
            }
            return null;
        }

        private String findLongNameByType(String type) {
            AddressComponent component = findComponentByType(type);
            if (component != null) {
                return component.long_name;
            } else {
                return null;
            }
        }

        private String findShortNameByType(String type) {
            AddressComponent component = findComponentByType(type);
            if (component != null) {
                return component.short_name;
            } else {
                return null;
            }
        }

        public Address getAddress() {
            Address address = new Address(Locale.getDefault());
            address.setSubLocality(findLongNameByType("sublocality"));
            address.setLocality(findLongNameByType("locality"));
            address.setSubAdminArea(findLongNameByType("administrative_area_level_2"));
            // Only the level-1 admin area takes the short name; every other component field takes
            // the long name.
            address.setAdminArea(findShortNameByType("administrative_area_level_1"));
            address.setPostalCode(findLongNameByType("postal_code"));
            address.setCountryName(findLongNameByType("country"));
            // The feature name holds the whole formatted address, not a single component.
            address.setFeatureName(formatted_address);
            // Without a location, latitude and longitude stay unset, so the Address reports it has
            // neither.
            if (geometry != null && geometry.location != null) {
                address.setLatitude(geometry.location.lat);
                address.setLongitude(geometry.location.lng);
            }
            return address;
        }
    }

    public static class AddressComponent {
        public String long_name;
        public String short_name;
        public ArrayList<String> types;
    }

    public static class Geometry {
        static public class Bounds {
            public LatLng northeast;
            public LatLng southwest;
        }

        static public class LatLng {
            public Double lat;
            public Double lng;
        }

        public Bounds bounds;
        public LatLng location;
        public String location_type;
        public Bounds viewport;
    }

    public ArrayList<GeocodeResponse.Result> results;
    public String status;

    /**
     * A null return means an error, which callers can tell apart from an empty list for no
     * matches. For example, status "OK" with three results gives three addresses, while
     * "ZERO_RESULTS" gives an empty list. Any other status, a null status, or "OK" with null
     * results gives null.
     */
    public ArrayList<Address> getAddresses() {
        ArrayList<Address> addresses = new ArrayList<>();
        if (status != null && status.equals("OK") && results != null) {
            for (Result r : results) {
                addresses.add(r.getAddress());
            }
            return addresses;
        } else if (ZERO_RESULTS.equals(status)) {
            // This just means "no results", so we return an empty list.
            return addresses;
        }
        return null;
    }


    public ArrayList<GeocodeResponse.Result> getResults() {
        return results;
    }

    public String getStatus() {
        return status;
    }
}
