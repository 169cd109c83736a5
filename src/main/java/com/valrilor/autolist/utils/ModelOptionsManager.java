/*
 * Fetches the trim names and body styles of a make and model through the API client and keeps each
 * answer in static maps. Because the maps are static, a later call with the same key answers at
 * once from memory, even from another instance. Each load method checks its map first. On a miss
 * it enqueues an API call, and on success stores the result before passing it to the caller's
 * handler. Failures go straight to the handler and are not stored. loadBodyTypes is built on
 * loadBodyStyles and so shares its cache.
 */
package com.valrilor.autolist.utils;

import com.valrilor.autolist.AutoList;
import com.valrilor.autolist.api.Client;
import com.valrilor.autolist.api.ErrorHandlingAdapter;
import com.valrilor.autolist.clean.adapter.repositories.search.SearchResultResponseV2;
import com.valrilor.autolist.models.BodyStyles;
import com.valrilor.autolist.models.BodyTypes;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class ModelOptionsManager {
    /**
     * Trim lists keyed by the four-element list of make, model and both raw year strings; entries
     * are only added, never removed.
     */
    private static HashMap<Object, ArrayList<String>> modelTrimsHashMap = new HashMap<>();
    /**
     * Body styles keyed by "make|model", shared by every instance; entries are only added, never
     * removed.
     */
    private static HashMap<String, BodyStyles> modelBodyStylesHashMap = new HashMap<>();

    Client client;

    public ModelOptionsManager() {
    // The application's component sets client here, so a load call made after construction can use
    // it.
    AutoList.getApp().getComponent().inject(this);
  }

  /**
   * The trims of a make and model, within the year range where one is given (a bound that is no
   * number is left out); each make, model and range is fetched once.
   */
  public void loadTrims(String make, String model, String minYear, String maxYear,
                        final Client.Handler<ArrayList<String>> handler) {
    // Arrays.asList compares by elements, so a new list with the same four strings, nulls
    // included, finds the stored entry.
    final Object key = Arrays.asList(make, model, minYear, maxYear);
    if (modelTrimsHashMap.containsKey(key)) {
      handler.onSuccess(modelTrimsHashMap.get(key));
      return;
    }
    // Bounds go out as Integers, while the key keeps the raw strings; so "abc" and null send the
    // same null bound but are cached under separate keys.
    client.api.trimsCall(make, model, year(minYear), year(maxYear))
        .enqueue(ErrorHandlingAdapter.generateCallback(new Client.Handler<ArrayList<String>>() {
          @Override
          public void onSuccess(ArrayList<String> trims) {
            // A null answer is passed on but not stored, so the next call for this key asks the
            // server again.
            if (trims != null) {
              modelTrimsHashMap.put(key, trims);
            }
            handler.onSuccess(trims);
          }

          @Override
          public void onFailure(Client.ApiError apiError) {
            handler.onFailure(apiError);
          }
        }, false));
  }

  /**
   * The body styles that a make and model's listings come in: the body-style counts of a
   * count-only search for them; fetched once per make and model.
   */
  public void loadBodyStyles(String make, String model, final Client.Handler<BodyStyles> handler) {
    final String key = make + "|" + model;
    if (modelBodyStylesHashMap.containsKey(key)) {
      handler.onSuccess(modelBodyStylesHashMap.get(key));
      return;
    }
    client.api.facetCountsCall(make, model)
        .enqueue(ErrorHandlingAdapter.generateCallback(new Client.Handler<SearchResultResponseV2>() {
          @Override
          public void onSuccess(SearchResultResponseV2 result) {
            BodyStyles bodyStyles = new BodyStyles();
            // A missing result, facet map or body_style entry gives an empty set, which is still
            // stored below, so that make and model is not fetched again.
            Map<String, Integer> counts = result == null || result.getFacetCounts() == null
                ? null : result.getFacetCounts().get("body_style");
            if (counts != null) {
              bodyStyles.addAll(counts.keySet());
            }
            modelBodyStylesHashMap.put(key, bodyStyles);
            handler.onSuccess(bodyStyles);
          }

          @Override
          public void onFailure(Client.ApiError apiError) {
            handler.onFailure(apiError);
          }
        }, false));
  }

  /** The body styles as the older body-type values (a truck is a "pickup"). */
  public void loadBodyTypes(String make, String model, final Client.Handler<BodyTypes> handler) {
    loadBodyStyles(make, model, new Client.Handler<BodyStyles>() {
      @Override
      public void onSuccess(BodyStyles bodyStyles) {
        BodyTypes bodyTypes = new BodyTypes();
        for (String bodyStyle : bodyStyles) {
          // Only the exact lowercase "truck" is renamed; for example sedan and truck give sedan
          // and pickup.
          bodyTypes.add("truck".equals(bodyStyle) ? "pickup" : bodyStyle);
        }
        handler.onSuccess(bodyTypes);
      }

      @Override
      public void onFailure(Client.ApiError apiError) {
        handler.onFailure(apiError);
      }
    });
  }

  private static Integer year(String value) {
    try {
      // For example "2015" gives 2015, while null, "" or "20x5" give null instead of throwing.
      return value == null ? null : Integer.valueOf(value);
    } catch (NumberFormatException e) {
      return null;
    }
  }
}
