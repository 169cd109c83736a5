/*
 * Full vehicle listing model whose JSON keys, under the plain Gson used by CREATOR, match its
 * field names. Most feature data arrives as nullable Boolean flags. The exterior, interior, safety
 * and other feature getters turn each flag that is exactly true into a localized label, in a fixed
 * order, while getAllFeatures cleans the free-text features list. Several getters pass a raw value
 * and a SearchParams key to the inherited getDisplayValue. Dealer name and phone switch to their
 * regional values when isRegional holds, and getMapUrl picks a map image by screen width.
 */
package com.valrilor.autolist.models;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.valrilor.autolist.R;
import com.valrilor.autolist.api.SearchParams;

import java.util.ArrayList;

import com.google.common.base.Joiner;
import com.google.common.base.Strings;
import com.google.gson.Gson;

import org.apache.commons.lang3.BooleanUtils;

public class Vehicle extends BaseVehicle {
    // Breakpoint widths.
    public static final int SMW = 320;
    /**
     * The thresholds are exclusive: getMapUrl uses smw up to 320, mdw from 321 to 480 and lg above
     * 480.
     */
    public static final int MDW = 480;

    /**
     * isEligibleForFinancing matches this case-sensitively, so SoftPull does not count.
     */
    public static final String SOFTPULL_EXPERIENCE = "softpull";

    public static class MapUrls {
        // Map image URLs for the different breakpoint widths.
        public String smw;
        public String mdw;
        public String lg;
    }
    /**
     * These Boolean flags are nullable. Every check in this class treats null as false, except
     * show_clickoff_link, which showClickOffLink treats as true when null.
     */
    public Boolean accepts_click_off;
    public String address;
    public Boolean adaptive_cruise_control;
    public Boolean backup_camera;
    public String bed;
    public Boolean blind_spot_detection;
    public Boolean bluetooth;
    public String body_style;
    public String cabin;
    public Boolean cloth_seats;
    public Boolean collision_avoidance_system;
    public String color_exterior;
    public String color_interior;
    public Boolean dealer_direct;
    public String dealer_disclaimer;
    public String dealer_name;
    public String dealer_name_regional;
    public String description;
    public Integer door_count;
    public String driveline;
    public String engine_type;
    public Boolean entertainment;
    public Boolean fog_lights;
    public Boolean folding_rear_seat;
    public String fuel_type;
    public Boolean handicap_accessible;
    public Boolean hard_top_convertible;
    public Boolean heated_seats;
    public Boolean ipod_aux_input;
    public Boolean keyless_entry;
    public Boolean lane_departure_warning_system;
    public Boolean leather;
    /**
     * When null, getMapUrl returns null for any width.
     */
    public MapUrls map_urls;
    public String mpg;
    public Boolean navigation;
    public Boolean one_owner;
    public Boolean parking_sensors;
    public String phone;
    public String phone_regional;
    /**
     * Returned as is by getPhotoUrls when it has entries.
     */
    public ArrayList<String> photo_urls;
    public Boolean power_seats;
    public Boolean premium_audio_system;
    public Boolean premium_wheels;
    public String price;
    public String rear_wheel;
    public Boolean remote_engine_start;
    public String remote_sku;
    public Boolean roadside_assistance_service;
    public Boolean roof_rack;
    public Boolean satellite_radio;
    public Boolean security_system;
    public Boolean show_clickoff_link;
    public Boolean soft_top_convertible;
    public Boolean spoiler;
    public Boolean sunroof;
    public Boolean third_row_seats;
    public Boolean tinted_windows;
    public Boolean towing;
    public String transmission;
    public Boolean warranty;
    public Boolean wifi;
    public String zip;
    public Boolean eligibleForFinancing;
    // A value of `softpull` also marks the vehicle as eligible for financing.
    public String financingExperience;
    public JumpstartInfo jumpstartInfo;

    /**
     * Free-text entries, cleaned by getAllFeatures.
     */
    public ArrayList<String> features;

    public boolean acceptsClickOff() {
        return BooleanUtils.isTrue(accepts_click_off);
    }

    /**
     * Parts are joined in the order address, city, state, zip, with ", " between them. Any part
     * for which Strings.isNullOrEmpty returns true is skipped.
     */
    public String fullAddress() {
        ArrayList<String> addressList = new ArrayList<>();

        if (!Strings.isNullOrEmpty(address)) {
            addressList.add(address);
        }

        if (!Strings.isNullOrEmpty(city)) {
            addressList.add(city);
        }

        if (!Strings.isNullOrEmpty(state)) {
            addressList.add(state);
        }

        if (!Strings.isNullOrEmpty(zip)) {
            addressList.add(zip);
        }

        Joiner joiner = Joiner.on(", ");

        // skipNulls changes nothing here because nulls were already filtered out. Example: address
        // 12 Main St, city null, state TX and an empty zip give 12 Main St, TX; if every part is
        // empty the result is an empty string.
        return joiner.skipNulls().join(addressList);
    }

    /**
     * Example: entries " Sunroof ", null and a blank string give just Sunroof, and a null features
     * list gives an empty list. The result is always a new list, never the field.
     */
    public ArrayList<String> getAllFeatures() {
        ArrayList<String> featureList = new ArrayList<>();

        if (features != null) {
            // Skip null and blank entries and trim the rest.
            for (String feature : features) {
                if (feature != null) {
                    feature = feature.trim();
                    if (!feature.isEmpty()) {
                        featureList.add(feature);
                    }
                }
            }
        }

        return featureList;
    }

    public String getBed() {
        // Delegates to getDisplayValue, keyed by the BED search parameter. Body style, cabin, both
        // colors, fuel type, rear wheel and transmission follow the same pattern.
        return getDisplayValue(SearchParams.INSTANCE.getBED(), bed);
    }

    public String getBodyStyle() {
        return getDisplayValue(SearchParams.INSTANCE.getBODY_STYLE(), body_style);
    }

    public String getCabin() {
        return getDisplayValue(SearchParams.INSTANCE.getCABIN(), cabin);
    }

    /**
     * The regional name is used only when it is non-null and isRegional holds; otherwise
     * dealer_name is returned, which may itself be null.
     */
    public String getDealerName() {
        if (dealer_name_regional != null && isRegional()) {
            return dealer_name_regional;
        }
        return dealer_name;
    }

    public String getDoorCount() {
        // Keeps null as null rather than turning it into the text "null".
        return door_count == null ? null : door_count.toString();
    }

    /**
     * Returns the raw value; transmission, by contrast, goes through getDisplayValue.
     */
    public String getDriveline() {
        return driveline;
    }

    public String getEngineType() {
        return engine_type;
    }

    public String getExteriorColor() {
        return getDisplayValue(SearchParams.INSTANCE.getEXTERIOR_COLOR(), color_exterior);
    }

    /**
     * A label is added only for a flag that is exactly true, in the order checked here, and its
     * text comes from string resources through BaseVehicle.getString. With no flags set the list
     * is empty. The interior, other and safety lists are built the same way.
     */
    public ArrayList<String> getExteriorFeatures() {
        ArrayList<String> exteriorFeatures = new ArrayList<>();

        if (BooleanUtils.isTrue(towing)) {
            exteriorFeatures.add(BaseVehicle.getString(R.string.towing));
        }

        if (BooleanUtils.isTrue(roof_rack)) {
            exteriorFeatures.add(BaseVehicle.getString(R.string.roof_rack));
        }

        if (BooleanUtils.isTrue(fog_lights)) {
            exteriorFeatures.add(BaseVehicle.getString(R.string.fog_lights));
        }

        if (BooleanUtils.isTrue(premium_wheels)) {
            exteriorFeatures.add(BaseVehicle.getString(R.string.premium_wheels));
        }

        if (BooleanUtils.isTrue(remote_engine_start)) {
            exteriorFeatures.add(BaseVehicle.getString(R.string.remote_engine_start));
        }

        if (BooleanUtils.isTrue(soft_top_convertible)) {
            exteriorFeatures.add(BaseVehicle.getString(R.string.soft_top_convertible));
        }

        if (BooleanUtils.isTrue(hard_top_convertible)) {
            exteriorFeatures.add(BaseVehicle.getString(R.string.hard_top_convertible));
        }

        if (BooleanUtils.isTrue(spoiler)) {
            exteriorFeatures.add(BaseVehicle.getString(R.string.spoiler));
        }

        if (BooleanUtils.isTrue(tinted_windows)) {
            exteriorFeatures.add(BaseVehicle.getString(R.string.tinted_windows));
        }

        return exteriorFeatures;
    }

    public String getFuelType() {
        return getDisplayValue(SearchParams.INSTANCE.getFUEL_TYPE(), fuel_type);
    }

    public String getInteriorColor() {
        return getDisplayValue(SearchParams.INSTANCE.getINTERIOR_COLOR(), color_interior);
    }

    /**
     * Checks fifteen flags; for example, leather true, navigation null and wifi true give the
     * leather label followed by the wifi label.
     */
    public ArrayList<String> getInteriorFeatures() {
        ArrayList<String> interiorFeatures = new ArrayList<>();

        if (BooleanUtils.isTrue(leather)) {
            interiorFeatures.add(BaseVehicle.getString(R.string.leather));
        }

        if (BooleanUtils.isTrue(navigation)) {
            interiorFeatures.add(BaseVehicle.getString(R.string.navigation));
        }

        if (BooleanUtils.isTrue(bluetooth)) {
            interiorFeatures.add(BaseVehicle.getString(R.string.bluetooth));
        }

        if (BooleanUtils.isTrue(ipod_aux_input)) {
            interiorFeatures.add(BaseVehicle.getString(R.string.ipod_aux_input));
        }

        if (BooleanUtils.isTrue(sunroof)) {
            interiorFeatures.add(BaseVehicle.getString(R.string.sunroof));
        }

        if (BooleanUtils.isTrue(entertainment)) {
            interiorFeatures.add(BaseVehicle.getString(R.string.entertainment));
        }

        if (BooleanUtils.isTrue(third_row_seats)) {
            interiorFeatures.add(BaseVehicle.getString(R.string.third_row_seats));
        }

        if (BooleanUtils.isTrue(heated_seats)) {
            interiorFeatures.add(BaseVehicle.getString(R.string.heated_seats));
        }

        if (BooleanUtils.isTrue(cloth_seats)) {
            interiorFeatures.add(BaseVehicle.getString(R.string.cloth_seats));
        }

        if (BooleanUtils.isTrue(adaptive_cruise_control)) {
            interiorFeatures.add(BaseVehicle.getString(R.string.adaptive_cruise_control));
        }

        if (BooleanUtils.isTrue(folding_rear_seat)) {
            interiorFeatures.add(BaseVehicle.getString(R.string.folding_rear_seat));
        }

        if (BooleanUtils.isTrue(power_seats)) {
            interiorFeatures.add(BaseVehicle.getString(R.string.power_seats));
        }

        if (BooleanUtils.isTrue(premium_audio_system)) {
            interiorFeatures.add(BaseVehicle.getString(R.string.premium_audio_system));
        }

        if (BooleanUtils.isTrue(satellite_radio)) {
            interiorFeatures.add(BaseVehicle.getString(R.string.satellite_radio));
        }

        if (BooleanUtils.isTrue(wifi)) {
            interiorFeatures.add(BaseVehicle.getString(R.string.wifi));
        }

        return interiorFeatures;
    }

    public String getMapUrl(int width) {
        if (map_urls == null) {
            return null;
        }

        // Example: width 320 picks smw, 400 picks mdw and 481 picks lg.
        String path = width > MDW ? map_urls.lg : (width > SMW ? map_urls.mdw : map_urls.smw);

        return Uri.parse("https:" + path).toString();
    }

    /**
     * Checks three flags, in the order handicap accessible, warranty, one owner.
     */
    public ArrayList<String> getOtherFeatures() {
        ArrayList<String> otherFeatures = new ArrayList<>();

        if (BooleanUtils.isTrue(handicap_accessible)) {
            otherFeatures.add(BaseVehicle.getString(R.string.handicap_accessible));
        }

        if (BooleanUtils.isTrue(warranty)) {
            otherFeatures.add(BaseVehicle.getString(R.string.warranty));
        }

        if (BooleanUtils.isTrue(one_owner)) {
            otherFeatures.add(BaseVehicle.getString(R.string.one_owner));
        }

        return otherFeatures;
    }

    /**
     * Same rule as getDealerName: the regional phone wins only when it is non-null and isRegional
     * holds.
     */
    public String getPhone() {
        if (phone_regional != null && isRegional()) {
            return phone_regional;
        }
        return phone;
    }

    /**
     * When photo_urls has entries, the field list itself is returned, so changes made by the
     * caller reach this vehicle. Otherwise a new one-item list holds primary_photo_url, which may
     * be null.
     */
    public ArrayList<String> getPhotoUrls() {
        if (photo_urls != null && !photo_urls.isEmpty()) {
            return photo_urls;
        }

        ArrayList<String> primaryPhotos = new ArrayList<>();
        primaryPhotos.add(primary_photo_url);

        return primaryPhotos;
    }

    public String getPrice() {
        return price;
    }

    public String getRearWheel() {
        return getDisplayValue(SearchParams.INSTANCE.getREAR_WHEEL(), rear_wheel);
    }

    /**
     * Checks eight flags, from backup camera first to security system last.
     */
    public ArrayList<String> getSafetyFeatures() {
        ArrayList<String> safetyFeatures = new ArrayList<>();

        if (BooleanUtils.isTrue(backup_camera)) {
            safetyFeatures.add(BaseVehicle.getString(R.string.backup_camera));
        }

        if (BooleanUtils.isTrue(blind_spot_detection)) {
            safetyFeatures.add(BaseVehicle.getString(R.string.blind_spot_detection));
        }

        if (BooleanUtils.isTrue(collision_avoidance_system)) {
            safetyFeatures.add(BaseVehicle.getString(R.string.collision_avoidance_system));
        }

        if (BooleanUtils.isTrue(keyless_entry)) {
            safetyFeatures.add(BaseVehicle.getString(R.string.keyless_entry));
        }

        if (BooleanUtils.isTrue(lane_departure_warning_system)) {
            safetyFeatures.add(BaseVehicle.getString(R.string.lane_departure_warning_system));
        }

        if (BooleanUtils.isTrue(parking_sensors)) {
            safetyFeatures.add(BaseVehicle.getString(R.string.parking_sensors));
        }

        if (BooleanUtils.isTrue(roadside_assistance_service)) {
            safetyFeatures.add(BaseVehicle.getString(R.string.roadside_assistance_service));
        }

        if (BooleanUtils.isTrue(security_system)) {
            safetyFeatures.add(BaseVehicle.getString(R.string.security_system));
        }

        return safetyFeatures;
    }

    public String getTransmission() {
        return getDisplayValue(SearchParams.INSTANCE.getTRANSMISSION(), transmission);
    }

    public boolean isDealerDirect() {
        return BooleanUtils.isTrue(dealer_direct);
    }

    /**
     * Example: a null flag with financingExperience softpull gives true, while a false flag with a
     * null experience gives false. The result is boxed but never null.
     */
    public Boolean isEligibleForFinancing() {
        return BooleanUtils.isTrue(eligibleForFinancing)
            || org.apache.commons.lang3.StringUtils.equals(financingExperience, SOFTPULL_EXPERIENCE);
    }

    /**
     * Compares the raw body_style, not its display value; null or Truck gives false.
     */
    public boolean isPickup() {
        return "truck".equals(body_style);
    }

    /**
     * Example: accepts_click_off true with show_clickoff_link null gives true. If either one is
     * false, or accepts_click_off is null, the result is false.
     */
    public boolean showClickOffLink() {
        return acceptsClickOff() && BooleanUtils.isNotFalse(show_clickoff_link);
    }

    /**
     * Each parcel holds one JSON string, which Gson turns back into a Vehicle.
     */
    public static final Parcelable.Creator<Vehicle> CREATOR =
            new Parcelable.Creator<Vehicle>() {
                public Vehicle createFromParcel(Parcel in) {
                    return new Gson().fromJson(in.readString(), Vehicle.class);
                }

                public Vehicle[] newArray(int size) {
                    return new Vehicle[size];
                }
            };
}
