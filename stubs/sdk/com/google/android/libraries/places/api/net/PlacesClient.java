// Stand-in for the Places SDK for Android (its served build needs libraries no registry serves): the client's requests; PlaceListClient answers them.
package com.google.android.libraries.places.api.net;

import com.google.android.gms.tasks.Task;

public interface PlacesClient {
    Task<FindAutocompletePredictionsResponse> findAutocompletePredictions(FindAutocompletePredictionsRequest request);

    /**
     * Only these two requests are declared; the SDK's client also has findCurrentPlace and
     * fetchPhoto.
     */
    Task<FetchPlaceResponse> fetchPlace(FetchPlaceRequest request);
}
