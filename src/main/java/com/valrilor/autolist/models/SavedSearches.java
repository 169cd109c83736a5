/*
 * Holds a user's saved-search list as parsed from JSON and treats entries flagged smart_alert
 * separately: getSmartAlert returns the first flagged entry and getSavedSearches returns the
 * others. sortByDate refreshes each entry's date, then orders the list newest first. The whole
 * object parcels as its Gson JSON, which drops the transient smart-alert cache.
 */
package com.valrilor.autolist.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unused")
public class SavedSearches extends BasicGsonObject implements Parcelable {
  public ArrayList<SavedSearch> saved_searches;

  private transient SavedSearch smartAlert;

  public SavedSearches() {
    // A null list, rather than an empty one, is what makes getSavedSearches return null.
    saved_searches = null;
  }

  public SavedSearches(List<SavedSearch> searches) {
    saved_searches = new ArrayList<>(searches);
  }

  public static int compareByUpdatedDate(SavedSearch searchA, SavedSearch searchB) {
    return compareUpdatedDates(searchA, searchB);
  }

  private static int compareUpdatedDates(SavedSearch searchA, SavedSearch searchB) {
    // The arguments are swapped: if A is newer, B's date compared to A's is negative, so A sorts
    // first.
    return searchB.updatedAtDate.compareTo(searchA.updatedAtDate);
  }

  private SavedSearch findSmartAlert() {
    if (saved_searches != null) {
      for (SavedSearch searchCandidate: saved_searches) {
        if (searchCandidate.smart_alert) {
          return searchCandidate;
        }
      }
    }
    return null;
  }

  /**
   * Builds a new list of saved searches excluding the Smart Alert. Does not alter the original
   * saved_searches field.
   */
  public List<SavedSearch> getSavedSearches() {
    List<SavedSearch> mySavedSearches = null;
    if (saved_searches != null) {
      mySavedSearches = new ArrayList<>();
      for (SavedSearch savedSearch: saved_searches) {
        // Every flagged entry is dropped here, while findSmartAlert returns only the first one.
        if (!savedSearch.smart_alert) {
          mySavedSearches.add(savedSearch);
        }
      }
    }
    return mySavedSearches;
  }

  public SavedSearch getSmartAlert() {
    if (smartAlert == null) {
      // A null result is not cached, so a list with no smart alert is scanned again on every call.
      smartAlert = findSmartAlert();
    }
    return smartAlert;
  }

  /**
   * Refreshes each search's updated date and sorts the saved searches by it, newest first.
   */
  public void sortByDate() {
    if (saved_searches != null) {
      for (SavedSearch search : saved_searches) {
        // Dates are refreshed first so that the sort compares parsed updated_at values rather than
        // stale or default ones.
        search.setUpdatedDate();
      }
      saved_searches.sort(SavedSearches::compareByUpdatedDate);
    }
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(new Gson().toJson(this));
  }
  @Override
  public int describeContents() {
    return 0;
  }

  public static final Creator<SavedSearches> CREATOR = new Creator<SavedSearches>() {
    @Override
    public SavedSearches createFromParcel(Parcel source) {
      return new Gson().fromJson(source.readString(), SavedSearches.class);
    }

    @Override
    public SavedSearches[] newArray(int size) {
      return new SavedSearches[size];
    }
  };
}
