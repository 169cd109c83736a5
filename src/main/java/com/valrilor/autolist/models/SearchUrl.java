/*
 * Holds a search as Gson-mapped fields: a type tag, a title, a relative url and a raw
 * search_params map. Typed accessors read search_params through a Query that is built on first use
 * and cached. The web and app URIs are derived from the url and from that query. Parcelling writes
 * the whole object as one JSON string and reads it back with Gson, so the cached query is rebuilt
 * after a round trip.
 */
package com.valrilor.autolist.models;

import android.location.Location;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import com.valrilor.autolist.AutoList;
import com.valrilor.autolist.api.SearchParams;
import com.valrilor.autolist.utils.Query;
import com.valrilor.autolist.utils.SearchUtils;

import java.util.HashMap;

public class SearchUrl extends BasicGsonObject implements Parcelable {
  public static final String MM_TYPE = "MakeModelSearchUrl";
  public static final String MMCS_TYPE = "MakeModelLocationSearchUrl";
  public static final String CS_TYPE = "LocationSearchUrl";
  private static final String BASE_WEB_URI = "https://www.vehiclesearch.example/";
  /**
   * Built when the class loads, so the application returned by AutoList.getApp() must already
   * exist at that point.
   */
  private static final String BASE_APP_URI = "android-app://"
      + AutoList.getApp().getPackageName() + "/autolist/search";

  /**
   * Transient, so Gson skips it in both JSON and parcel form; getQuery fills it on demand.
   */
  private transient Query query;
  public String type;
  public String title;
  public String url;
  public HashMap<String, Object> search_params;
  public Uri webUrl() {
    return Uri.parse(BASE_WEB_URI + url);
  }
  public Uri appUrl() {
    return getQuery().toUri(BASE_APP_URI);
  }

  public boolean isMakeModel() {
    // Only the make and model type counts; MMCS_TYPE and CS_TYPE both return false.
    return MM_TYPE.equals(type);
  }

  // Methods that directly or indirectly parse search_params into more specific types.
  public Query getQuery() {
    if (query == null) {
      query = new Query(SearchUtils.getSearchParamsAsMultimap(search_params));
    }
    return query;
  }
  public String make() {
    return getQuery().getParamValue(SearchParams.INSTANCE.getMAKE());
  }
  public String model() {
    return getQuery().getParamValue(SearchParams.INSTANCE.getMODEL());
  }
  public String year() {
    return getQuery().getParamValue(SearchParams.INSTANCE.getYEAR_MIN());
  }

  public Location location() {
    try {
      Query q = getQuery();

      double latitude = Double.parseDouble(q.getParamValue(SearchParams.INSTANCE.getLATITUDE()));
      double longitude = Double.parseDouble(getQuery().getParamValue(SearchParams.INSTANCE.getLONGITUDE()));

      Location location = new Location("");
      location.setLatitude(latitude);
      location.setLongitude(longitude);

      return location;
    } catch (NumberFormatException | NullPointerException e) {
      return null;
    }
  }

  public static final Parcelable.Creator<SearchUrl> CREATOR
      = new Parcelable.Creator<SearchUrl>() {
    @Override
    public SearchUrl createFromParcel(Parcel in) {
      return new Gson().fromJson(in.readString(), SearchUrl.class);
    }

    @Override
    public SearchUrl[] newArray(int size) {
      return new SearchUrl[size];
    }
  };

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    // Serialises with Gson, so createFromParcel must read back exactly this one string.
    out.writeString(new Gson().toJson(this));
  }
}
