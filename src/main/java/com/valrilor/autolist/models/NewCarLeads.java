/*
 * Carries the details of a new-car lead: the VIN, the contact's name, email, phone and zip, the
 * source page and the dealers involved. Every field is final and set once in the constructor. The
 * object is parceled as one Gson JSON string and rebuilt by parsing it. getLeadType always reports
 * LeadType.NEW, and getPartnerType always returns null.
 */
package com.valrilor.autolist.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.valrilor.autolist.models.interfaces.HasLeadAttributes;

import com.google.gson.Gson;

import org.apache.commons.lang3.StringUtils;

import java.util.Arrays;

public class NewCarLeads implements HasLeadAttributes {

  public final String sourcePage;
  public final String zip;
  public final String vin;
  public final String phone;
  public final String name;
  public final String email;
  public final Dealers dealers;

  public static final Parcelable.Creator<NewCarLeads> CREATOR = new Parcelable.Creator<NewCarLeads>() {
    public NewCarLeads createFromParcel(Parcel in) {
      return new Gson().fromJson(in.readString(), NewCarLeads.class);
    }

    public NewCarLeads[] newArray(int size) {
      return new NewCarLeads[size];
    }
  };

  public NewCarLeads(String vin, String name, String email, String phone, String zip, String sourcePage, Dealers dealers) {
    this.vin = vin;
    this.name = name;
    this.email = email;
    this.phone = phone;
    this.zip = zip;
    this.sourcePage = sourcePage;
    this.dealers = dealers;
  }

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
    // The instanceof check also returns false for null. Strings compare null-safely. The dealers
    // match when both are null, or when the lists are equal element by element, which includes
    // each dealer's selection flag.
    if (!(o instanceof NewCarLeads)) return false;

    NewCarLeads leads = (NewCarLeads) o;
    return
        StringUtils.equals(vin, leads.vin) &&
            StringUtils.equals(name, leads.name) &&
            StringUtils.equals(email, leads.email) &&
            StringUtils.equals(phone, leads.phone) &&
            StringUtils.equals(zip, leads.zip) &&
            StringUtils.equals(sourcePage, leads.sourcePage) &&
            ((dealers == null && leads.dealers == null) ||
                dealers != null && dealers.equals(leads.dealers));
  }

  @Override
  public int hashCode() {
    // dealers is left out, as its hashCode may not agree with its equals.
    return Arrays.hashCode(new Object[] {vin, name, email, phone, zip, sourcePage});
  }

  @Override
  public String getVin() { return vin; }

  @Override
  public String getName() { return name; }

  @Override
  public String getEmail() { return email; }

  @Override
  public String getPhone() { return phone; }

  @Override
  public String getZip() { return zip; }

  @Override
  public String getSourcePage() { return sourcePage; }

  @Override
  public LeadType getLeadType() {
    return LeadType.NEW;
  }

  @Override
  public String getPartnerType() {
    // Returns null, so callers of getPartnerType must handle a missing value for new-car leads.
    return null;
  }
}
