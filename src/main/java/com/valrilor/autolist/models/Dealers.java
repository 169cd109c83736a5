/*
 * A list of Dealer that parcels itself as one Gson JSON string, and toString prints the same JSON.
 * sort orders the list in place by Dealer.compareTo, using Collections.sort before Android O and
 * the list's own sort from O on, where null asks for natural ordering.
 */
package com.valrilor.autolist.models;

import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Collections;

import com.google.gson.Gson;

public class Dealers extends ArrayList<Dealer> implements Parcelable {
  public Dealers() {
    super();
  }

  public static final Parcelable.Creator<Dealers> CREATOR = new Parcelable.Creator<Dealers>() {
    public Dealers createFromParcel(Parcel in) {
      return new Gson().fromJson(in.readString(), Dealers.class);
    }

    public Dealers[] newArray(int size) {
      return new Dealers[size];
    }
  };

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    out.writeString(new Gson().toJson(this));
  }

  @Override
  public String toString() {
    return new Gson().toJson(this);
  }

  public void sort() {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
      Collections.sort(this);
    } else {
      super.sort(null);
    }
  }
}
