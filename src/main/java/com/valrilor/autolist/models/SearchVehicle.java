/*
 * Search-result vehicle model that reuses BaseVehicle data and answers detail-only getters with a
 * placeholder string or a one-item placeholder list. getCachedPhotoUrl picks the photo once per
 * instance. It asks shouldLoadFullSizeImage, which reads the image-loading preference from the
 * injected LocalStorage and, for the Wi-Fi-only option, the current Wi-Fi state, then stores the
 * answer in cachedPhotoIndex. Both constructors run injection first, so storage is set before any
 * photo lookup. The second constructor also copies a domain Vehicle into this shape. shouldParcel
 * checks a list against two size limits.
 */
package com.valrilor.autolist.models;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Parcel;
import android.os.Parcelable;

import com.valrilor.autolist.AutoList;
import com.valrilor.autolist.DaggerAutoListComponent;
import com.valrilor.autolist.R;
import com.valrilor.autolist.clean.domain.entities.Vehicle.Experience;
import com.valrilor.autolist.utils.LocalStorage;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;

import m.e.a.a;
import com.google.gson.Gson;

public class SearchVehicle extends BaseVehicle {
    /**
     * A list with this many entries or more fails shouldParcel.
     */
    public static final int ARR_LENGTH_LIMIT = 200;
    /**
     * shouldParcel also fails a list whose string form reaches this many characters.
     */
    public static final int ARR_STR_LENGTH_LIMIT = 120000;

    /**
     * These four strings are read from resources through AutoList.context when the class is first
     * initialized. That context must be set before this class is used, and the values then stay
     * fixed for the life of the process.
     */
    public static final String IMAGE_LOADING_ALWAYS =
            ((AutoList) AutoList.context).getString(R.string.image_loading_preference_always);
    public static final String IMAGE_LOADING_NEVER =
            ((AutoList) AutoList.context).getString(R.string.image_loading_preference_never);
    public static final String IMAGE_LOADING_WIFI_ONLY =
            ((AutoList) AutoList.context).getString(R.string.image_loading_preference_wifi_only);
    public static final String PLACEHOLDER =
            ((AutoList) AutoList.context).getString(R.string.placeholder);

    /**
     * Each parcel holds one JSON string. Because SearchVehicle has a no-argument constructor, Gson
     * calls it when rebuilding the object, so injection runs and storage is set even though that
     * field is transient.
     */
    public static final Parcelable.Creator<SearchVehicle> CREATOR =
            new Parcelable.Creator<SearchVehicle>() {
                public SearchVehicle createFromParcel(Parcel in) {
                    return new Gson().fromJson(in.readString(), SearchVehicle.class);
                }

                public SearchVehicle[] newArray(int size) {
                    return new SearchVehicle[size];
                }
            };

    /**
     * Sort key for FavoriteCreatedAtComparator; the domain-Vehicle constructor leaves it null.
     */
    public String favCreatedAt;
    /**
     * Returned as is by getPrice; the domain-Vehicle constructor fills it with a dollar-formatted
     * price.
     */
    public String price_mobile;
    /**
     * Returned by getCachedPhotoUrl when full-size images are not chosen.
     */
    public String thumbnail_url_large;

    /**
     * -1 means no choice yet; otherwise 0 selects primary_photo_url and 1 selects
     * thumbnail_url_large. The field is not transient, so Gson reads it from JSON like the other
     * fields.
     */
    public int cachedPhotoIndex = -1;

    /**
     * Transient, so Gson neither writes nor reads it; the constructors set it through injection.
     */
    public transient LocalStorage storage;

    /**
     * The component's inject call fills storage, which shouldLoadFullSizeImage reads, so it must
     * run before any photo lookup.
     */
    public SearchVehicle() {
        super();

        ((DaggerAutoListComponent) ((AutoList) AutoList.context).getComponent()).inject(this);
    }

    /**
     * 0 means full size and 1 means thumbnail, matching how getCachedPhotoUrl reads
     * cachedPhotoIndex.
     */
    private int getPhotoUrlIndex() {
        // Return the index of the URL (load full-size or thumbnails)
        return shouldLoadFullSizeImage() ? 0 : 1;
    }

    /**
     * A new list is built on each call, so a caller that changes it affects no other caller.
     */
    private ArrayList<String> getPlaceholderFeatures() {
        // Return a list containing a single placeholder feature
        ArrayList<String> placeholderFeatures = new ArrayList<>(1);
        placeholderFeatures.add(PLACEHOLDER);
        return placeholderFeatures;
    }

    /**
     * Preference values matching none of the three settings fall through to false, the same as the
     * never setting. Example: with the Wi-Fi-only setting while only mobile data is up, the Wi-Fi
     * check fails and thumbnails are used.
     */
    private boolean shouldLoadFullSizeImage() {
        String loadingPreference = storage.getFullSizeImageLoadingPreference();

        if (loadingPreference.equals(IMAGE_LOADING_ALWAYS)) {
            return true;
        }

        if (loadingPreference.equals(IMAGE_LOADING_NEVER)) {
            return false;
        }

        if (loadingPreference.equals(IMAGE_LOADING_WIFI_ONLY)) {
            ConnectivityManager cm = (ConnectivityManager) ((AutoList) AutoList.context)
                    .getSystemService(Context.CONNECTIVITY_SERVICE);

            // getNetworkInfo can return null when the device does not support the Wi-Fi type,
            // hence the null check below.
            NetworkInfo wifiInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

            return (wifiInfo != null && wifiInfo.isConnected());
        }

        return false;
    }

    /**
     * Example: 150 vehicles whose list string is 130000 characters fail the second check, while
     * 199 vehicles with a short string pass. Building that string for a large list can run out of
     * memory; the error is caught, passed to a.a, and the method returns false.
     */
    public static boolean shouldParcel(ArrayList<SearchVehicle> vehicles) {
        try {
            if (vehicles.size() >= ARR_LENGTH_LIMIT) {
                return false;
            }

            // toString joins the string form of every element, so its cost grows with the list.
            if (vehicles.toString().length() >= ARR_STR_LENGTH_LIMIT) {
                return false;
            }

            return true;

        } catch (OutOfMemoryError e) {
            a.a(e);
        }

        return false;
    }

    /**
     * Returns a new empty list; unlike the other feature getters here, no placeholder entry is
     * added.
     */
    public ArrayList<String> getAllFeatures() {
        return new ArrayList<>();
    }

    /**
     * The choice is made on the first call and then kept, so a later change of preference or
     * network does not change the URL this instance returns.
     */
    public String getCachedPhotoUrl() {
        if (cachedPhotoIndex == -1) {
            cachedPhotoIndex = getPhotoUrlIndex();
        }

        return cachedPhotoIndex == 0 ? primary_photo_url : thumbnail_url_large;
    }

    /**
     * This getter, getEngineType and getTransmission return PLACEHOLDER instead of any field
     * value.
     */
    public String getDriveline() {
        return PLACEHOLDER;
    }

    public String getEngineType() {
        return PLACEHOLDER;
    }

    /**
     * The exterior, interior, other and safety feature getters each return a fresh one-item list
     * holding PLACEHOLDER.
     */
    public ArrayList<String> getExteriorFeatures() {
        return getPlaceholderFeatures();
    }

    public ArrayList<String> getInteriorFeatures() {
        return getPlaceholderFeatures();
    }

    public ArrayList<String> getOtherFeatures() {
        return getPlaceholderFeatures();
    }

    public String getPrice() {
        return price_mobile;
    }

    /**
     * Always returns null for search results.
     */
    public String getPhone() {
        return null;
    }

    public ArrayList<String> getSafetyFeatures() {
        return getPlaceholderFeatures();
    }

    public String getTransmission() {
        return PLACEHOLDER;
    }

    public boolean showClickOffLink() {
        return false;
    }

    /**
     * Puts vehicles with a null favCreatedAt first, then orders the rest by plain string
     * comparison. That matches time order only when all values share one fixed-width format.
     */
    public static class FavoriteCreatedAtComparator implements Comparator<SearchVehicle> {

        public int compare(SearchVehicle v1, SearchVehicle v2) {
            // Example: a null value against any non-null value gives -1, so the null one sorts
            // first; two nulls compare equal.
            if (Objects.isNull(v1.favCreatedAt) && Objects.isNull(v2.favCreatedAt)) {
                return 0;
            } else if (Objects.isNull(v1.favCreatedAt)) {
                return -1;
            } else if (Objects.isNull(v2.favCreatedAt)) {
                return 1;
            } else {
                // Ascending date created_at order
                return v1.favCreatedAt.compareTo(v2.favCreatedAt);
            }
        }
    }

    /**
     * Compares by identity against each singleton INSTANCE; null or any other Experience yields an
     * empty string.
     */
    private String getExperienceString(Experience experience) {
        if (experience == Experience.Regional.INSTANCE) {
            return "regional";
        } else if (experience == Experience.Local.INSTANCE) {
            return "local";
        } else if (experience == Experience.LocalIfNearby.INSTANCE) {
            return "local_if_nearby";
        } else {
            return "";
        }
    }

    /**
     * Copies a domain Vehicle field by field. Fields not set here, such as favCreatedAt and
     * thumbnail_url_large, keep their default values.
     */
    public SearchVehicle(com.valrilor.autolist.clean.domain.entities.Vehicle softlistedFavorite) {
        super();
        ((DaggerAutoListComponent) ((AutoList) AutoList.context).getComponent()).inject(this);

        this.active = softlistedFavorite.active;
        this.accepts_leads = softlistedFavorite.acceptsLeads;
        this.city = softlistedFavorite.city;
        this.state = softlistedFavorite.state;
        this.lat = softlistedFavorite.lat;
        this.lon = softlistedFavorite.lon;
        this.make = softlistedFavorite.make;
        this.model = softlistedFavorite.model;
        this.condition = softlistedFavorite.condition;
        this.mileage = softlistedFavorite.mileage;
        this.trim = softlistedFavorite.trim;
        this.vin = softlistedFavorite.vin;
        this.year = softlistedFavorite.year;
        // The output has no zone suffix, so the UTC zone set below is implied. Readers of
        // created_at must assume UTC.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        // SimpleDateFormat.format takes a Date or a Number; a null createdAt throws
        // IllegalArgumentException.
        this.created_at = simpleDateFormat.format(softlistedFavorite.createdAt);
        this.recent_price_drop = softlistedFavorite.recentPriceDrop;
        this.primary_photo_url = softlistedFavorite.primaryPhotoUrl;
        this.available_nationwide = softlistedFavorite.availableNationwide;
        // Maps the domain Experience object to the string form kept in the experience field.
        this.experience = getExperienceString(softlistedFavorite.experience);
        this.provider_name = softlistedFavorite.providerName;
        this.is_hot = softlistedFavorite.isHot;
        this.quick_picks_eligible = softlistedFavorite.quickPicksEligible;
        this.provider_id = softlistedFavorite.providerId;
        this.provider_group_id = softlistedFavorite.providerGroupId;
        this.tracking_params = softlistedFavorite.trackingParams;
        // Example: a price of 23456 becomes $23,456, and fractions are rounded to a whole number.
        // The grouping separator comes from the default locale.
        this.price_mobile = new DecimalFormat("$#,###").format(softlistedFavorite.price);
    }
}
