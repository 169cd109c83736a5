/*
 * Runs a geocoding lookup off the main thread and reports the outcome to the listener of the
 * attached GeocodeHelper. A non-null caughtException at completion sends the error callback
 * instead of the address callback. geocodeHelper must be set before completion, because both paths
 * dereference it. A null listener makes either result go unreported.
 */
package com.valrilor.autolist.utils.location;

import android.location.Address;
import android.os.AsyncTask;

import com.valrilor.autolist.utils.location.exception.GeoException;

abstract class AsyncGeocodeTask extends AsyncTask<Void, Void, Address> {
    GeoException caughtException;
    GeocodeHelper geocodeHelper;

    public AsyncGeocodeTask() {
    }

    public void onGeocodeError() {
        GeocodeHelper.GeoListener instrumentedGeoListener = this.geocodeHelper.listener;
        if (instrumentedGeoListener != null) {
            instrumentedGeoListener.onGeocodeError(this.caughtException, null);
        }
    }

    @Override // android.os.AsyncTask
    public void onPostExecute(Address address) {
        if (this.caughtException != null) {
            onGeocodeError();
            return;
        }
        GeocodeHelper.GeoListener instrumentedGeoListener = this.geocodeHelper.listener;
        if (instrumentedGeoListener != null) {
            instrumentedGeoListener.onGeocodedAddress(address);
        }
    }
}
