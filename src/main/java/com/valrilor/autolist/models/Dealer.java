/*
 * Holds one dealer's details in public fields, plus a selection flag that starts true. A dealer is
 * parceled by writing itself as one Gson JSON string and is rebuilt by parsing that string, so
 * every serialized field survives, the selection flag included. compareTo orders dealers by
 * distance for Dealers.sort, fullAddress builds a display line, and allowsSelectAll reads the
 * optional flag that decides whether the other dealers stay selected.
 */
package com.valrilor.autolist.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.HashMap;

import com.google.common.base.Joiner;
import com.google.common.base.Strings;
import com.google.gson.Gson;

import org.apache.commons.lang3.StringUtils;

public class Dealer extends BasicGsonObject implements Parcelable, Comparable {
  public String dedup_key;
  public String display_name;
  public String city;
  public String state;
  public String address;
  public Integer dealer_distance_miles;
  public ArrayList<HashMap<String, Object>> provider_bids;
  public Boolean allows_select_all;

  public boolean isSelected = true;

  public static final Parcelable.Creator<Dealer> CREATOR = new Parcelable.Creator<Dealer>() {
    public Dealer createFromParcel(Parcel in) {
      return new Gson().fromJson(in.readString(), Dealer.class);
    }

    public Dealer[] newArray(int size) {
      return new Dealer[size];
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
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || Dealer.class != o.getClass()) return false;

    Dealer dealer = (Dealer) o;

    // Selection counts toward equality, so the same dealer compares unequal when one copy is
    // selected and the other is not. List equality in Dealers and NewCarLeads inherits this.
    if (isSelected != dealer.isSelected) return false;
    if (dedup_key != null ? !dedup_key.equals(dealer.dedup_key) : dealer.dedup_key != null) return false;
    if (display_name != null ? !display_name.equals(dealer.display_name) : dealer.display_name != null) return false;
    if (city != null ? !city.equals(dealer.city) : dealer.city != null) return false;
    if (state != null ? !state.equals(dealer.state) : dealer.state != null) return false;
    if (address != null ? !address.equals(dealer.address) : dealer.address != null) return false;
    if (dealer_distance_miles != null ? !dealer_distance_miles.equals(dealer.dealer_distance_miles) : dealer.dealer_distance_miles != null)
      return false;
    if (allows_select_all != null ? !allows_select_all.equals(dealer.allows_select_all) : dealer.allows_select_all != null)
      return false;
    return provider_bids != null ? provider_bids.equals(dealer.provider_bids) : dealer.provider_bids == null;
  }

  /**
   * Lowercases the address and city but keeps the state as given, skips empty parts and
   * capitalizes only the first character. For example, Oak Rd, Dover, DE gives Oak rd, dover, DE.
   * With no parts it returns an empty string.
   */
  public String fullAddress() {
    ArrayList<String> addressList = new ArrayList<>();

    if (!Strings.isNullOrEmpty(address)) {
      addressList.add(address == null ? null : address.toLowerCase());
    }
    if (!Strings.isNullOrEmpty(city)) {
      addressList.add(city == null ? null : city.toLowerCase());
    }
    if (!Strings.isNullOrEmpty(state)) {
      addressList.add(state);
    }

    // join the non-empty parts with commas
    Joiner separatorJoiner = Joiner.on(", ");
    Joiner joiner = separatorJoiner.skipNulls();
    return StringUtils.capitalize(joiner.join(addressList));
  }

  public boolean allowsSelectAll() {
    // Only an explicit false disables select-all; a missing value counts as allowed.
    return org.apache.commons.lang3.BooleanUtils.isNotFalse(allows_select_all);
  }

  public boolean isSelected() {
    return isSelected;
  }

  public void setSelected(boolean selected) {
    isSelected = selected;
  }

  @Override
  public int compareTo(Object another) {
    // The result stays -1 when this dealer has no distance or the other object is not a Dealer. A
    // dealer with a distance compared to one without gives 1. Two distances compare numerically,
    // so 5 miles sorts before 12.
    int result = -1;

    if (another instanceof Dealer) {
      if (this.dealer_distance_miles != null) {
        Dealer otherDealer = (Dealer) another;
        if (otherDealer.dealer_distance_miles == null) {
          result = 1;
        } else {
          result = this.dealer_distance_miles.compareTo(otherDealer.dealer_distance_miles);
        }
      }
    }

    return result;
  };
}
