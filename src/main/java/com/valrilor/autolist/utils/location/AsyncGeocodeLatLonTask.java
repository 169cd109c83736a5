/*
 * Looks up an address for a latitude and longitude through GeocodeHelper.geocodeLatLon.
 * doInBackground catches a CouldNotGeocodeException, keeps it in caughtException and returns null
 * instead. onGeocodeError then passes that exception and the coordinates to the helper's listener,
 * if one is set.
 */
package com.valrilor.autolist.utils.location;

import android.location.Address;
import android.location.Location;

import com.valrilor.autolist.utils.location.exception.CouldNotGeocodeException;

class AsyncGeocodeLatLonTask extends AsyncGeocodeTask {
    private double lat;
    private double lon;

    public AsyncGeocodeLatLonTask(GeocodeHelper geocodeHelper, double lat, double lon) {
        this.geocodeHelper = geocodeHelper;
        this.lat = lat;
        this.lon = lon;
    }

    private Location getLocation() {
        // Built anew on each call, holding only the coordinates for the error report.
        Location location = new Location("");
        location.setLatitude(lat);
        location.setLongitude(lon);
        return location;
    }

    @Override
    public void onGeocodeError() {
        if (geocodeHelper.listener != null) {
            geocodeHelper.listener.onGeocodeError(caughtException, getLocation());
        }
    }

    @Override
    public Address doInBackground(Void... voids) {
        try {
            return geocodeHelper.geocodeLatLon(lat, lon);
        } catch (CouldNotGeocodeException e) {
            caughtException = e;
        }
        return null;
    }
}
