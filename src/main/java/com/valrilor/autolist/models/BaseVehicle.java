/*
 * Abstract base for a vehicle listing whose public fields are filled from JSON. It classifies the
 * vehicle (nationwide, regional, new, just listed), builds display strings and URLs, and offers
 * comparators for sorting. priceMileageLocationString and mileageCityStateString combine
 * mileageString and cityStateString. cityStateString depends on isRegional(location), which may
 * call isFarAway and LocationUtils. The result is cached in the isRegional field. Subclasses
 * supply the price and feature data through the abstract getters. Each instance gets its Client,
 * UserEngagementManager and LocationUtils from the application component when it is constructed.
 */
package com.valrilor.autolist.models;

import android.content.Intent;
import android.location.Location;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.format.DateUtils;

import com.valrilor.autolist.AutoList;
import com.valrilor.autolist.DaggerAutoListComponent;
import com.valrilor.autolist.R;
import com.valrilor.autolist.api.Client;
import com.valrilor.autolist.api.SearchParams;
import com.valrilor.autolist.utils.UserEngagementManager;
import com.valrilor.autolist.utils.location.LocationUtils;
import com.valrilor.autolist.utils.params.OptionsParam;

import com.google.common.base.Joiner;
import com.google.gson.Gson;

import com.valrilor.autolist.utils.NumberUtils;
import org.apache.commons.lang3.BooleanUtils;

import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import timber.log.Timber;

public abstract class BaseVehicle extends BasicGsonObject implements Parcelable {
    public final static String CARMAX = "carmax";
    public final static String CARVANA = "carvana";
    public final static String VROOM = "vroom";
    public final static String EXPERIENCE_LOCAL = "local";
    public final static String EXPERIENCE_REGIONAL = "regional";
    public final static String EXPERIENCE_LOCAL_IF_NEARBY = "local_if_nearby";
    /**
     * A regex alternation of a comma and the words Miles, New and Nuevo. It is handed to
     * NumberUtils.intFromStr when comparing mileage strings.
     */
    public final static String MILEAGE_REPLACE_EXP = ",|Miles|New|Nuevo";
    public final static String PRICE_REPLACE_EXP = "\\$|,|MSRP";
    /**
     * The number of milliseconds in one hour (60 × 60 × 1000). wasJustListed divides elapsed
     * milliseconds by this value.
     */
    public final static int MILLIS_TO_HOURS = 3600000;

    /**
     * These labels are resolved once, when the class is initialised. AutoList.context must
     * therefore already be set before anything touches BaseVehicle.
     */
    public final static String STR_CONTACT = getString(R.string.contact);
    public final static String STR_AVAILABLE_NATIONWIDE = getString(R.string.available_nationwide);
    public final static String STR_REGIONAL_LOCATION = getString(R.string.vehicle_info_regional_location);
    public final static String STR_CARMAX_REGIONAL_LOCATION = getString(R.string.vehicle_info_carmax_regional_location);
    public final static String STR_NEW_CONDITION = getString(R.string.new_condition);
    public final static String STR_MILES = getString(R.string.miles);
    public final static String STR_SHARE = getString(R.string.share_text);

    /**
     * The raw mileage value the server sends for a new vehicle. mileageString maps it to the
     * localized new-condition label.
     */
    public final static String SERVER_NEW_MILEAGE = "New";

    /**
     * Compared against whole elapsed hours after truncation. For example, 34 h 59 min becomes 34
     * and still counts as just listed, while 35 h does not.
     */
    public final static int JUST_LISTED_MAX_HOURS = 34;

    public static class YearComparator implements Comparator<BaseVehicle> {
        public int compare(BaseVehicle vehicle, BaseVehicle vehicle2) {
            // Delegates null handling of the boxed years to NumberUtils.nullSafeIntegerCompare.
            return NumberUtils.nullSafeIntegerCompare(vehicle.year, vehicle2.year);
        }
    }

    public static class MileageComparator implements Comparator<BaseVehicle> {
        public int compare (BaseVehicle vehicle, BaseVehicle vehicle2) {
            // Both mileage strings go through the same replace pattern before they are compared as
            // integers.
            return NumberUtils.nullSafeIntegerCompare(
                NumberUtils.intFromStr(vehicle.mileage, MILEAGE_REPLACE_EXP),
                NumberUtils.intFromStr(vehicle2.mileage, MILEAGE_REPLACE_EXP)
            );
        }
    }

    public static class PriceComparator implements Comparator<BaseVehicle> {
        public int compare (BaseVehicle vehicle, BaseVehicle vehicle2) {
            // Compares the results of priceInt(), so subclasses' getPrice() formats must be
            // parseable with PRICE_REPLACE_EXP.
            return NumberUtils.nullSafeIntegerCompare(vehicle.priceInt(), vehicle2.priceInt());
        }
    }

    /**
     * Orders vehicles nearest-first relative to the user's last known location. Vehicles without
     * coordinates go after those with coordinates.
     */
    public static class DistanceComparator implements Comparator<BaseVehicle> {
        public LocationUtils locationUtils;

        public DistanceComparator() {
            // Fetches LocationUtils directly from the application component, so this comparator
            // can be created with a plain new.
            BaseVehicle_DistanceComparator_MembersInjector.injectLocationUtils(this,
                ((DaggerAutoListComponent) ((AutoList) AutoList.context).getComponent())
                    .provideLocationUtilsProvider.get());
        }

        public int compare (BaseVehicle vehicle, BaseVehicle vehicle2) {
            // If neither vehicle has a lat/lon pair, then they are deemed equal
            if ((vehicle.lat == null || vehicle.lon == null) &&
                (vehicle2.lat == null || vehicle2.lon == null)) {
                return 0;
                // If only vehicle2 has a lat/lon pair, then vehicle2 is less than
            } else if (vehicle.lat == null || vehicle.lon == null) {
                // Here only vehicle is missing coordinates, so it is placed after vehicle2.
                return 1;
                // If only vehicle2 is missing a lat/lon pair, then it is more than
            } else if (vehicle2.lat == null || vehicle2.lon == null) {
                return -1;
            }

            Location location;
            // Without a known user location, all vehicles that have coordinates compare as equal.
            // A sort then leaves their relative order unchanged.
            if ((location = locationUtils.lastKnownUserLocation()) != null) {
                Float distance = locationUtils.milesBetween(
                        location.getLatitude(),
                        location.getLongitude(),
                        vehicle.lat,
                        vehicle.lon
                );
                Float distance2 = locationUtils.milesBetween(
                        location.getLatitude(),
                        location.getLongitude(),
                        vehicle2.lat,
                        vehicle2.lon
                );

                // If both distances are null, they are equal; a null distance sorts first
                if (distance == null && distance2 == null) {
                    return 0;
                } else if (distance == null) {
                    return -1;
                } else if (distance2 == null) {
                    return 1;
                }

                // Float.compareTo orders by ascending miles, so the closer vehicle comes first.
                return distance.compareTo(distance2);
            }

            return 0;
        }
    }

    public static String getString(int resourceID) {
        return ((AutoList) AutoList.context).getString(resourceID);
    }

    /**
     * These fields are filled by Gson from the listing JSON. Boxed types let a missing key stay
     * null, which the helpers below treat as unknown.
     */
    public String mileage;
    public String provider_name;
    public String vin;
    public String make;
    public String model;
    public String trim;
    public String condition;
    public Boolean available_nationwide;
    public Integer year;
    public Boolean is_hot;
    public Boolean recent_price_drop;
    public Boolean quick_picks_eligible;
    public Double lat;
    public Double lon;
    public String primary_photo_url;
    public Boolean active;
    /**
     * This field serves as a cache for isRegional(location): null means not computed yet. Because
     * it is not transient, Gson also writes it out in writeToParcel.
     */
    public Boolean isRegional;
    public String created_at;
    public String experience;
    public String city;
    public String state;
    public Integer provider_id;
    public Integer provider_group_id;
    public Map<String, Object> tracking_params = null;
    public Boolean accepts_leads;
    public String partnerType;

    /**
     * Transient, so Gson neither serializes nor fills these fields. They are set only by the
     * constructor's injection.
     */
    public transient Client client;
    public transient UserEngagementManager userEngagementManager;
    public transient LocationUtils locationUtils;

    public BaseVehicle() {
        super();

        // Pulls one instance from each provider on every construction. Like the static strings,
        // this needs the AutoList application context to be available.
        DaggerAutoListComponent component = (DaggerAutoListComponent) ((AutoList) AutoList.context).getComponent();
        BaseVehicle_MembersInjector.injectClient(this, component.provideClientProvider.get());
        BaseVehicle_MembersInjector.injectUserEngagementManager(this,
            component.provideUserEngagementManagerProvider.get());
        BaseVehicle_MembersInjector.injectLocationUtils(this, component.provideLocationUtilsProvider.get());
    }

    public abstract String getPrice();
    public abstract boolean showClickOffLink();
    public abstract String getPhone();
    public abstract ArrayList<String> getAllFeatures();
    public abstract ArrayList<String> getOtherFeatures();
    public abstract ArrayList<String> getInteriorFeatures();
    public abstract ArrayList<String> getSafetyFeatures();
    public abstract ArrayList<String> getExteriorFeatures();
    public abstract String getEngineType();
    public abstract String getTransmission();
    public abstract String getDriveline();

    public boolean isNationwide() {
        // A null available_nationwide counts as false.
        return BooleanUtils.isTrue(available_nationwide);
    }

    /**
     * Is the vehicle located farther from the search location than the search radius?
     *
     * @param location The search location, or null to use the last search location
     * @return whether the vehicle is 'Far Away'
     */
    private boolean isFarAway(Location location) {
        Timber.Forest.d("Calculating isFarAway() for %s", vin);

        // Fall back to the last search location
        if (location == null) {
            // Passes true to lastSearchLocation when no explicit location is given. A null result
            // means the vehicle is reported as not far away.
            location = locationUtils.lastSearchLocation(true);
        }

        // If the vehicle's lat/lon are null, it's not far away
        if (location == null || lat == null || lon == null) {
            return false;
        }

        // The search radius is read from the location's extras under the RADIUS parameter name.
        // Bundle.getInt returns 0 when the key is absent, so any positive distance then counts as
        // far away.
        int radius = location.getExtras().getInt(SearchParams.INSTANCE.getRADIUS().name);
        return locationUtils.milesBetween(
            lat,
            lon,
            location.getLatitude(),
            location.getLongitude()
        ) > radius;
    }

    public boolean isCarmax() {
        return CARMAX.equals(provider_name);
    }

    public boolean isCarvana() {
        return CARVANA.equals(provider_name);
    }

    public boolean isVroom() {
        return VROOM.equals(provider_name);
    }

    public boolean acceptsLeads() {
        // Only an explicit false rejects leads. A null accepts_leads counts as accepting them.
        return BooleanUtils.isNotFalse(accepts_leads);
    }

    public boolean isRegional() {
        return isRegional(null);
    }

    public boolean isQuickPicksEligible() {
        return BooleanUtils.isTrue(quick_picks_eligible);
    }

    public Integer getProviderId() {
        return provider_id;
    }

    public Integer getProviderGroupId() {
        return provider_group_id;
    }

    public boolean isActive() {
        // A null active flag counts as active; only an explicit false makes the vehicle inactive.
        return BooleanUtils.isNotFalse(active);
    }

    private boolean isRegional(Location location) {
        // Cache the isRegional value so we don't have to compute it every time
        if (isRegional == null) {
            // Without an experience the vehicle is not regional; this result is not cached
            if (experience == null) {
                return false;
            }

            switch (experience) {
                case EXPERIENCE_LOCAL:
                    // If the vdp has a local experience, it is not regional
                    isRegional = false;
                    break;
                case EXPERIENCE_REGIONAL:
                    // If the vdp has a regional experience, it is regional
                    isRegional = true;
                    break;
                case EXPERIENCE_LOCAL_IF_NEARBY:
                    // If the vdp has a local_if_nearby experience, it is regional if the vehicle
                    // is located too far away from the user's search location
                    isRegional = isFarAway(location);
                    break;
                default:
                    // An unrecognised experience string is cached as not regional.
                    isRegional = false;
            }
        }

        return isRegional;
    }

    public String shareTextString() {
        // The share text is the localized prefix, a space, then the listing URL with fixed utm
        // tracking parameters appended.
        return STR_SHARE + " " + listingUrl() + "?utm_source=android&utm_medium=app&utm_campaign=vdp-share";
    }

    public Intent getShareIntent() {
        return userEngagementManager.getTextShareIntent(yearMakeModelString(), shareTextString());
    }

    /**
     * The url for the listing page.
     *
     * @return String
     */
    public String listingUrl() {
        String url = String.format("https://%s", client.getBaseUri());
        if (client.getEndpointPort() != 80) url += ":" + client.getEndpointPort();
        url += "/listings/" + vin;
        return url;
    }

    public String carfaxUrl() {
        return "https://www.carfax.com/VehicleHistory/p/Report.cfx?partner=VBR_0&vin=" + vin;
    }

    /**
     * The url to leave the site to perform some user action on the provider's website.
     *
     * @param source the source page to track
     * @return String
     */
    public String clickOffListingUrl(String source) {
        // source is appended without URL encoding, so it should already be query-safe.
        return listingUrl() + "?click=true&source_page=" + source;
    }

    /**
     * @return Date object for the vehicle's creation timestamp
     */
    public Date getCreatedAt() {
        if (created_at == null) {
            return null;
        }

        // A new SimpleDateFormat is created on each call, so no formatter is shared between
        // threads. Parsing is fixed to UTC and the US locale. DateFormat.parse(String) ignores
        // text after the seconds field, such as fractional seconds or a zone suffix.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        Date createdAt;

        try {
            createdAt = format.parse(created_at);
        } catch (ParseException e) {
            // A malformed timestamp is treated the same as a missing one. Callers get null, and
            // wasJustListed and wasCreatedToday then return false.
            return null;
        }

        return createdAt;
    }

    /**
     * If we could parse created_at, is the vehicle less than or equal to the max hours we say it's
     * "just listed"?
     *
     * @return boolean
     */
    public boolean wasJustListed() {
        Date createdAt = getCreatedAt();

        if (createdAt == null) {
           return false;
        }

        // The subtraction is done in long milliseconds, then divided and truncated to whole hours.
        // A created_at in the future gives a negative value, so it still counts as just listed.
        return (int) ((System.currentTimeMillis() - createdAt.getTime()) / MILLIS_TO_HOURS) <= JUST_LISTED_MAX_HOURS;
    }

    /**
     * If we could parse created_at, was the vehicle created today?
     *
     * @return boolean
     */
    public boolean wasCreatedToday() {
        Date createdAt = getCreatedAt();

        // DateUtils.isToday checks against the device's local day, even though the timestamp was
        // parsed as UTC.
        return createdAt != null && DateUtils.isToday(createdAt.getTime());
    }

    public String getCondition() {
        return getDisplayValue(SearchParams.INSTANCE.getCONDITION(), condition);
    }

    public String getDisplayValue(OptionsParam param, String value) {
        // The lowercase value is only used for the label lookup. If no label is found, the
        // original, un-lowercased value is returned.
        String normalizedValue = value != null ? value.toLowerCase() : null;
        String displayValue = normalizedValue != null ? param.getLabelFromValue(normalizedValue, false) : null;
        return displayValue != null ? displayValue : value;
    }

    public String yearMakeModelString() {
        ArrayList<String> components = new ArrayList<>();

        // Add the year if there is.
        if (year != null) {
            components.add(year.toString());
        }

        // Add the make and model
        components.add(make);
        components.add(model);

        // skipNulls drops a missing make or model. For example, year 2015, make null and model X
        // gives "2015 X", and an all-null vehicle gives an empty string.
        Joiner joiner = Joiner.on(" ").skipNulls();
        return joiner.join(components);
    }

    /**
     * Example: 100k Miles | Los Angeles, CA
     *
     */
    public String mileageCityStateString(Location searchLocation) {
        ArrayList<String> components = new ArrayList<>();

        components.add(mileageString());
        components.add(cityStateString(searchLocation));

        // Either part may be null and is then skipped. If both are null the result is an empty
        // string, not null.
        Joiner joiner = Joiner.on(" | ").skipNulls();
        return joiner.join(components);
    }

    /**
     * Example: $12,500 | 100k Miles | Los Angeles, CA
     *
     */
    public String priceMileageLocationString() {
        ArrayList<String> components = new ArrayList<>();

        components.add(priceString());
        components.add(mileageString());
        // Passing null lets isRegional fall back to the last search location, unless a cached
        // value already exists.
        components.add(cityStateString(null));

        Joiner joiner = Joiner.on(" | ").skipNulls();
        return joiner.join(components);
    }

    public String priceString() {
        if (getPrice() == null) {
            return STR_CONTACT;
        } else {
            return getPrice();
        }
    }

    public String mileageString() {
        if (mileage == null || mileage.isEmpty()) {
            // An empty or missing mileage shows the new-condition label for new vehicles. For any
            // other vehicle it returns null, so the joiners omit the mileage.
            return isNew() ? STR_NEW_CONDITION : null;
        } else if (mileage.equals(SERVER_NEW_MILEAGE)) {
            return STR_NEW_CONDITION;
        }

        // Mileage is returned like "10,000 Miles"
        String mileageString = mileage;

        int mileageInt;
        try {
            // NumberFormat parses the leading number and ignores the rest. For example, "10,000
            // Miles" gives 10000, while text that does not start with a number is returned
            // unchanged.
            mileageInt = NumberFormat.getNumberInstance(Locale.US).parse(mileage).intValue();
        } catch (ParseException e) {
            return mileageString;
        }

        // The 999500 cut-off stops thousands from rounding up to "1000k". For example, 999499
        // becomes round(999.499) = 999, giving "999k", while 999500 becomes round(0.9995) = 1,
        // giving "1M". Likewise, 1500 gives "2k" and 999 stays "999".
        if (mileageInt >= 999500) {
            // If millions
            mileageString = Math.round(mileageInt / 1000000.0F) + "M";
        } else if (mileageInt > 999) {
            // If thousands
            mileageString = Math.round(mileageInt / 1000.0F) + "k";
        } else {
            mileageString = String.valueOf(mileageInt);
        }

        return mileageString + " " + STR_MILES;
    }

    /**
     * Example: Los Angeles, CA
     * 
     */
    private String cityStateString(Location searchLocation) {
        // The nationwide label takes precedence over regional labels. The regional check runs
        // before city and state are considered.
        if (isNationwide()) {
            return STR_AVAILABLE_NATIONWIDE;
        } else if (isRegional(searchLocation) && isCarmax()) {
            return STR_CARMAX_REGIONAL_LOCATION;
        } else if (isRegional(searchLocation)) {
            return STR_REGIONAL_LOCATION;
        }

        String location = null;

        // City and state are trimmed and joined with a comma. If only one is present it is used
        // alone, and if neither is present the result is null so joiners skip it.
        if (city != null && state != null) {
            location = city.trim() + ", " + state.trim();
        } else if (city != null) {
            location = city.trim();
        } else if (state != null) {
            location = state.trim();
        }

        return location;
    }

    public Integer priceInt() {
        return NumberUtils.intFromStr(getPrice(), PRICE_REPLACE_EXP);
    }

    public boolean isNew() {
        // A condition of exactly "new" counts as new. Otherwise, any model year equal to or later
        // than the current calendar year is treated as new.
        if (condition != null && condition.equals("new")) return true;
        if (year == null) return false;
        return year >= Calendar.getInstance().get(Calendar.YEAR);
    }

    public Map<String, Object> getTrackingParams() {
        if (this.tracking_params == null) {
            return null;
        }

        return this.tracking_params;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        // The whole object, including the cached isRegional, goes into the parcel as one Gson JSON
        // string. The transient injected helpers are left out.
        dest.writeString(new Gson().toJson(this));
    }
}
