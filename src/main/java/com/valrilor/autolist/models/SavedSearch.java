/*
 * A saved vehicle search as stored in JSON: the search URI, location fields, a smart-alert flag,
 * an update timestamp and a recent-vehicle count. Helpers turn these into a display title, a badge
 * count and a lazily built Query. The object crosses parcels as its own Gson JSON string.
 */
package com.valrilor.autolist.models;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.valrilor.autolist.utils.DateTimeUtils;
import com.valrilor.autolist.utils.Query;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Date;

import com.google.common.base.Joiner;

@SuppressWarnings("unused")
public class SavedSearch extends BasicGsonObject implements Parcelable {

  /**
   * Constants for query parameter names.
   */
  public static final String PARAM_CITY = "city";
  public static final String PARAM_STATE = "state";
  public static final String PARAM_ZIP = "zip";
  public static final String PARAM_USER_INITIATED = "user_initiated";

  public Integer id;
  public String search_uri;
  public String zip;
  public String state;
  public String city;
  public boolean smart_alert;
  public String updated_at;
  /**
   * Defaults to today until setUpdatedDate parses updated_at; it is not transient, so it is
   * written to JSON as well.
   */
  public Date updatedAtDate = DateTimeUtils.today();
  public Integer recent_vehicles_count;
  public int search_version = 2;

  private transient Query query;

  public SavedSearch() {}

  public String getCountString() {
    // Examples: null or 0 gives "0", 42 gives "42", 150 gives "99+".
    boolean countZero = recent_vehicles_count == null || recent_vehicles_count < 1;
    if (countZero) {
      return "0";
    } else if (recent_vehicles_count > 99) {
      return "99+";
    } else {
      return recent_vehicles_count.toString();
    }
  }

  public Query getQuery() {
    if (query == null) {
      // Built from the URI on the first call and reused after that; being transient, it is left
      // out of JSON and rebuilt after unparceling.
      query = new Query(getUri());
    }
    return query;
  }

  public String getTitleText() {
    ArrayList<String> textList = new ArrayList<>();
    textList.add(getQuery().getSearchTitleText());
    // Only the first non-blank field among city, state and zip is appended, so title T with city C
    // gives "T - C"; whitespace-only fields count as blank.
    if (city != null && !city.trim().isEmpty()) {
      textList.add(city);
    } else if (state != null && !state.trim().isEmpty()) {
      textList.add(state);
    } else if (zip != null && !zip.trim().isEmpty()) {
      textList.add(zip);
    }
    return Joiner.on(" - ").join(textList.iterator());
  }

  public Uri getUri() {
    if (search_uri == null) {
      return Uri.EMPTY;
    } else {
      return Uri.parse(search_uri);
    }
  }

  public void setUpdatedDate() {
    Date date = DateTimeUtils.parseDateFromIsoTimestamp(updated_at);
    // A null parse result keeps the previous date instead of clearing it.
    if (date != null) {
      updatedAtDate = date;
    }
  }

  public void setUri(Uri uri) {
    search_uri = (uri == null) ? null : uri.toString();
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(new Gson().toJson(this));
  }

  @Override
  public int describeContents() { return 0; }

  public static final Creator<SavedSearch> CREATOR = new Creator<SavedSearch>() {
      @Override
      public SavedSearch createFromParcel(Parcel source) {
        return new Gson().fromJson(source.readString(), SavedSearch.class);
      }

      @Override
      public SavedSearch[] newArray(int size) {
        return new SavedSearch[size];
      }
  };
}
