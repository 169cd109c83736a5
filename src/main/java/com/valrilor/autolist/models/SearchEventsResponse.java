/*
 * Wraps a response whose data object holds a user and a smart-alert saved search; the top-level
 * getters return null when data is absent. The outer object and Data each parcel themselves as one
 * Gson JSON string.
 */
package com.valrilor.autolist.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

@SuppressWarnings("unused")
public class SearchEventsResponse extends BasicGsonObject implements Parcelable {

  public class Data extends BasicGsonObject implements Parcelable {
    public User user;
    public SavedSearch smart_alert;

    @SuppressWarnings("MemberName")
    public final Parcelable.Creator<Data> CREATOR = new Creator<Data>() {
      @Override
      public Data createFromParcel(Parcel source) {
        return new Gson().fromJson(source.readString(), Data.class);
      }

      @Override
      public Data[] newArray(int size) {
        return new Data[size];
      }
    };

    /**
     * With a private constructor, instances come from Gson parsing rather than from code in this
     * class.
     */
    private Data() {}

    public User getUser() {
      return user;
    }
    public SavedSearch getSmartAlert() {
      return smart_alert;
    }
    @Override
    public void writeToParcel(Parcel dest, int flags) {
      dest.writeString(new Gson().toJson(this));
    }

    @Override
    public int describeContents() {
      return 0;
    }
  }

  /**
   * Set by Gson from the JSON key data and assigned nowhere in this class, so it stays null when
   * that key is missing.
   */
  private Data data;

  public SavedSearch getSmartAlert() {
    return data == null ? null : data.getSmartAlert();
  }

  public User getUser() {
    return data == null ? null : data.getUser();
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // The nested data is serialized too, so createFromParcel rebuilds the user and the smart alert
    // from the same string.
    dest.writeString(new Gson().toJson(this));
  }
  @Override
  public int describeContents() {
    return 0;
  }

  public static final Creator<SearchEventsResponse> CREATOR = new Creator<SearchEventsResponse>() {
    @Override
    public SearchEventsResponse createFromParcel(Parcel source) {
      return new Gson().fromJson(source.readString(), SearchEventsResponse.class);
    }

    @Override
    public SearchEventsResponse[] newArray(int size) {
      return new SearchEventsResponse[size];
    }
  };
}
