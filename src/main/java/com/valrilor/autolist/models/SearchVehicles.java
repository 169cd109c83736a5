package com.valrilor.autolist.models;

import java.util.ArrayList;
import java.util.HashMap;

public class SearchVehicles extends BasicGsonObject {
    public ArrayList<SearchVehicle> search_vehicles;
    public HashMap<String, String> error;

    /**
     * A missing search_vehicles list counts as empty.
     */
    public int size() {
        return search_vehicles == null ? 0 : search_vehicles.size();
    }

    /**
     * Generates a Favorites Gson object (array of favorites objects)
     * from searchVehicle array in searchVehicle Gson object
     */
    public Favorites asFavorites() {
        Favorites favorites = new Favorites();
        // Presized to the vehicle count. A null search list still yields an empty, non-null
        // favorites list.
        favorites.favorites = new ArrayList<>(size());

        if (search_vehicles != null) {
            for (SearchVehicle searchVehicle : search_vehicles) {
                favorites.favorites.add(new Favorite(searchVehicle));
            }
        }
        return  favorites;
    }
}
