/*
 * Maps make names to their model lists and keeps makes in insertion order, as a LinkedHashMap
 * does. Each Models value parcels itself as one Gson JSON string and is rebuilt by parsing that
 * string, so the parcel form and the JSON form match.
 */
package com.valrilor.autolist.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.LinkedHashMap;

@SuppressWarnings("unused")
public class MakeModelMap extends LinkedHashMap<String,MakeModelMap.Models> {

  public static class Models implements Parcelable {
    public ArrayList<String> all;
    public ArrayList<String> popular;
    public ArrayList<String> getAll() {
      // A missing list comes back as a new empty list on each call, so adding to the result does
      // not change this object.
      return all == null ? new ArrayList<String>() : all;
    }
    public ArrayList<String> getPopular() {
      return popular == null ? new ArrayList<String>() : popular;
    }
    @Override
    public void writeToParcel(Parcel dest, int flags) {
      dest.writeString(new Gson().toJson(this));
    }
    @Override
    public int describeContents() { return 0; }

    public static final Creator<Models> CREATOR = new Creator<Models>() {
      @Override
      public Models createFromParcel(Parcel source) {
        return new Gson().fromJson(source.readString(), Models.class);
      }

      @Override
      public Models[] newArray(int size) {
        return new Models[size];
      }
    };
  }

  public ArrayList<String> getMakeNames() {
    // Returns a fresh copy of the keys in insertion order, so changing it leaves the map
    // untouched.
    return new ArrayList<>(keySet());
  }
}
