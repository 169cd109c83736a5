/*
 * Looks up an address for a place name through GeocodeHelper.geocodeName; a GeoException is stored
 * in caughtException and the task returns null instead of throwing.
 */
package com.valrilor.autolist.utils.location;

import android.location.Address;

import com.valrilor.autolist.utils.location.exception.GeoException;

class AsyncGeocodeNameTask extends AsyncGeocodeTask {
    private String name;

    public AsyncGeocodeNameTask(GeocodeHelper geocodeHelper, String name) {
        this.geocodeHelper = geocodeHelper;
        this.name = name;
    }

    @Override
    public Address doInBackground(Void... voids) {
        try {
            return geocodeHelper.geocodeName(name);
        } catch (GeoException e) {
            caughtException = e;
        }
        return null;
    }
}
