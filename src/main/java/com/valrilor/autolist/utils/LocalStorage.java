/*
 * Persists app settings and user state in an Android SharedPreferences instance, as primitives,
 * string sets and Gson JSON for objects, maps and lists. Private typed helpers wrap each read and
 * write, and the public methods map domain operations onto fixed keys or keys taken from string
 * resources. Several values are cached in fields after their first read. Such a cache is refreshed
 * only by this class's own setters, not by changes made to the same preferences elsewhere. The set
 * edits are read-copy-modify-write sequences, and every write goes through apply(), which commits
 * in memory at once and reaches disk later.
 */
package com.valrilor.autolist.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;

import com.valrilor.autolist.AutoList;
import com.valrilor.autolist.R;
import com.valrilor.autolist.api.SearchParams;
import com.valrilor.autolist.models.GrummanDeviceInfo;
import com.valrilor.autolist.models.LeadContactData;
import com.valrilor.autolist.models.User;
import com.valrilor.autolist.onboarding.BudgetCalculatorValues;
import com.valrilor.autolist.imco.ImcoOffer;
import com.valrilor.autolist.vehiclevaluation.postpurchase.PotentialPurchaseStorageVehicle;
import com.valrilor.autolist.vehiclevaluation.postpurchase.PotentialPurchaseVehicle;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.File;
import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.apache.commons.io.FileUtils;
import com.google.gson.GsonBuilder;
import unnamed.Log;
import com.google.common.collect.HashMultimap;
import com.google.common.base.Strings;
import com.google.gson.reflect.TypeToken;

public class LocalStorage {
    /**
     * Removes a file or a whole directory tree on the calling thread and swallows every failure. A
     * null file is a no-op.
     */
    private static void deleteFileBlocking(final File file) {
        if (file == null) {
            return;
        }
        try {
            // FileUtils.deleteDirectory removes the contents recursively. For a plain file this
            // branch is skipped and the delete below does the work.
            if (file.isDirectory()) {
                FileUtils.deleteDirectory(file);
            }
        } catch (Exception e) {
            // Nothing we can do and nothing we want to do if this fails
        }
        // Runs even when the directory step threw, so a partly emptied directory still gets one
        // more delete attempt.
        try {
            file.delete();
        } catch (Exception e) {
            // Nothing we can do and nothing we want to do if this fails
        }
    }

    /**
     * Lazily filled caches. A null field means not read yet, so the next getter reads preferences
     * once and stores the result. The matching setter writes preferences and updates the field
     * together.
     */
    private String memoizedPrivacyString;
    private Boolean memoizedNotificationPromptHandled;

    private Boolean memoizedOnboardingCompleted;
    private Boolean memoizedOnboardingSkipped;
    private ArrayList<Uri> memoizedRecentSearches;
    private User memoizedUser;
    private Float memoizedSalesTax;
    private Integer memoizedTradeInValue;
    private String memoizedClientGuid;
    /**
     * Uses 0 rather than null as its not-loaded marker. It is set to 0 in the constructor, and
     * getGuidTimestamp treats 0 as absent.
     */
    private Long memoizedGuidTimestamp;
    private HashMap<String, String> memoizedOnboardingDataMap;
    /**
     * Final and mutated in place, so a map returned by getAppStartAbTestingCohorts stays the same
     * object after later puts.
     */
    private final HashMap<String, String> memoizedAppStartTestCohorts;
    private String memoizedUserAgent;

    private final Context context;
    private final Gson gson;
    /**
     * The recent-searches key and the three image-loading values come from string resources and
     * are resolved once, in the constructor.
     */
    private final String LAST_SEARCH_KEY;
    private final String IMAGE_LOADING_ALWAYS;
    private final String IMAGE_LOADING_NEVER;
    private final String IMAGE_LOADING_WIFI_ONLY;

    private SharedPreferences sharedPreferences;

    /**
     * The context comes from the application, not from the preferences passed in, so resource
     * strings can be read before any method runs.
     */
    public LocalStorage(SharedPreferences sharedPreferences) {
        this.context = AutoList.getAppContext();

        LAST_SEARCH_KEY = context.getString(R.string.last_search_key);
        IMAGE_LOADING_ALWAYS = context.getString(R.string.image_loading_preference_always);
        IMAGE_LOADING_NEVER = context.getString(R.string.image_loading_preference_never);
        IMAGE_LOADING_WIFI_ONLY = context.getString(R.string.image_loading_preference_wifi_only);

        // Dates inside stored JSON use this pattern: hour "kk" runs 1 to 24 and "Z" is a numeric
        // zone offset. Changing it changes how Date fields already saved, such as
        // potential-purchase save dates, are parsed back.
        GsonBuilder builder = new GsonBuilder();
        try {
            new SimpleDateFormat("yyyy-MM-dd kk:mm:ssZ");
        } catch (IllegalArgumentException e) {
            throw new IllegalArgumentException("The date pattern 'yyyy-MM-dd kk:mm:ssZ' is not valid", e);
        }
        builder.setDateFormat("yyyy-MM-dd kk:mm:ssZ");
        gson = builder.create();

        // Zero marks the guid timestamp as not loaded; see getGuidTimestamp.
        memoizedGuidTimestamp = (long) 0;
        memoizedAppStartTestCohorts = new HashMap<>();

        this.sharedPreferences = sharedPreferences;
    }

    /**
     * Reads a copy of the set, adds the value and writes the whole set back, then returns the new
     * set. Synchronized so two calls on this instance cannot interleave their read and write and
     * drop an element. Adding a value already present still rewrites the same set.
     */
    private synchronized Set<String> addStringToSet(String key, String value) {
        Set<String> output = getStringSet(key);
        output.add(value);
        sharedPreferences.edit().putStringSet(key, output).apply();
        return output;
    }

    private boolean getBoolean(String key) {
        return sharedPreferences.getBoolean(key, false);
    }

    /**
     * Used only when no preference is stored. A screen wider than 480 px on a device not in the
     * low-memory class gets wifi-only; for example, 720 px gives wifi-only, while exactly 480 px
     * gives never.
     */
    private String getDefaultImageLoadingPreference() {
        if (ViewUtils.INSTANCE.getScreenWidthPx() > 480 && !AutoList.isLowMemoryClass()) {
            return context.getString(R.string.image_loading_preference_wifi_only);
        } else {
            return context.getString(R.string.image_loading_preference_never);
        }
    }

    private float getFloat(String key, float defaultValue) {
        return sharedPreferences.getFloat(key, defaultValue);
    }

    /**
     * A missing key yields a new empty HashMap, so callers can add entries and write the map back
     * without a null check. The cast is unchecked, so the Type passed in must match T.
     */
    private <T> HashMap<String, T> getHashMap(String key, Type hashMapClass) {
        String json = getString(key);
        if (json == null) {
            return new HashMap<>();
        }

        return (HashMap<String, T>) gson.fromJson(json, TypeToken.get(hashMapClass));
    }

    private int getInt(String key, int defaultValue) {
        return sharedPreferences.getInt(key, defaultValue);
    }

    private long getLong(String key, long defaultValue) {
        return sharedPreferences.getLong(key, defaultValue);
    }

    /**
     * Same as getHashMap but typed by both key and value. The result of a missing key is an empty
     * mutable HashMap.
     */
    private <K, V> Map<K, V> getMapOfType(String key, Type mapClass) {
        String json = getString(key);
        if (json == null) {
            return new HashMap<>();
        }
        return (Map<K, V>) gson.fromJson(json, TypeToken.get(mapClass));
    }

    private String getString(String key) {
        return sharedPreferences.getString(key, null);
    }

    /**
     * Wraps the stored set in a new HashSet. Callers may then change the result without touching
     * the instance held by SharedPreferences, and a missing key gives an empty mutable set.
     */
    private Set<String> getStringSet(String key) {
        return new HashSet<>(sharedPreferences.getStringSet(key, new HashSet<>()));
    }

    private String getStringWithDefault(final String key, String defaultValue) {
        return defaultValue;
    }

    /**
     * Three outcomes: no stored string gives null, an empty stored string gives Uri.EMPTY, and
     * anything else is parsed.
     */
    private Uri getUri(String key) {
        String uriString = getString(key);
        if (uriString != null) {
            if (uriString.isEmpty()) {
                return Uri.EMPTY;
            } else {
                return Uri.parse(uriString);
            }
        }

        return null;
    }

    /**
     * Backs isVinViewed and putViewedVin; viewed VINs accumulate, because nothing here removes
     * them.
     */
    private Set<String> getViewedVins() {
        return getStringSet("viewedVins");
    }

    private void putBoolean(String key, Boolean value) {
        sharedPreferences.edit().putBoolean(key, value).apply();
    }

    private void putFloat(String key, float value) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putFloat(key, value);
        editor.apply();
    }

    private void putInt(String key, int value) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(key, value);
        editor.apply();
    }

    /**
     * Any value, including null, goes through Gson. A null value is stored as the JSON text
     * "null", not removed.
     */
    private <T> void putJson(String key, T value) {
        putString(key, gson.toJson(value));
    }

    private void putLong(String key, long value) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putLong(key, value);
        editor.apply();
    }

    private <K, V> void putMapOfType(String key, Map<K, V> value) {
        putString(key, gson.toJson(value));
    }

    private void putString(String key, String value) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(key, value);
        editor.apply();
    }

    private void remove(String key) {
        sharedPreferences.edit().remove(key).apply();
    }

    /**
     * Queues every removal on one editor and applies once, so all keys go in a single commit.
     */
    private void removeAll(Collection<String> keys) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        for (String key : keys) {
            editor.remove(key);
        }
        editor.apply();
    }

    /**
     * Mirror of addStringToSet: copy, remove, write back and return the result. Removing an absent
     * value still rewrites the set unchanged.
     */
    private synchronized Set<String> removeStringFromSet(String key, String value) {
        Set<String> current = getStringSet(key);
        current.remove(value);
        sharedPreferences.edit().putStringSet(key, current).apply();
        return current;
    }

    public void addRunMigrationName(String migrationName) {
        addStringToSet("RunMigrationNames", migrationName);
    }

    public void clearAccountRequestedDeletion() {
        remove("accountRequestedDeletionTimestamp");
    }

    public void clearExplicitlyEnabledSmartAlerts() {
        remove("explicitlyEnabledSmartAlerts");
    }

    public void clearFavoriteRetryVins() {
        remove("FavoriteRetryVins");
    }

    public void clearFavoritedVins() {
        remove("FavoritedVins");
    }

    /**
     * Stores JSON "null" rather than removing the key. getLeadContactData then parses it to null.
     * The reviewed flag is reset so new contact data must be reviewed again.
     */
    public void clearLeadContactData() {
        putLeadContactData(null);
        markContactDataReviewed(false);
    }

    public void clearNotificationsReceived() {
        remove("notificationsReceived");
    }

    public void clearPriceDropNotificationsReceived() {
        remove("priceDropNotificationsReceived");
    }

    /**
     * The cache is dropped too, or getRecentSearches would keep returning the old list.
     */
    public void clearRecentSearches() {
        remove(LAST_SEARCH_KEY);
        memoizedRecentSearches = null;
    }

    public void clearSearchAlertNotificationsReceived() {
        remove("searchAlertNotificationsReceived");
    }

    /**
     * Each submitted VIN also has its own timestamp key named by the VIN, written by
     * putSubmittedVin. Those keys are removed first, while the set that lists them still exists.
     */
    public void clearSubmittedVins() {
        removeAll(getSubmittedVins());
        remove("SubmittedVins");
    }

    /**
     * Synchronized with getUser and putUser, so a reader never sees the cache cleared while the
     * stored copy remains. After this, getUser returns a new empty User.
     */
    synchronized public void clearUser() {
        memoizedUser = null;
        Log.userChanged(new Object[0]);
        remove(context.getString(R.string.user_object_key));
    }

    /**
     * Starts a new thread for each call and returns at once, so the file may still exist when the
     * caller continues.
     */
    public void deleteFileNonBlocking(final File file) {
        new Thread(() -> deleteFileBlocking(file)).start();
    }

    /**
     * Additions are applied before removals, so a VIN present in both collections ends up
     * unfavorited. For example, old {A}, new {B, C} and unfavorited {C} gives {A, B}.
     */
    synchronized public void editFavoritedVins(Collection<String> newFavorites, Collection<String> unfavorited) {
        Set<String> oldFavorites = getFavoritedVins();
        oldFavorites.addAll(newFavorites);
        oldFavorites.removeAll(unfavorited);

        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putStringSet("FavoritedVins", oldFavorites);
        editor.apply();
    }

    public String getAccountRequestedDeletion() {
        return getString("accountRequestedDeletionTimestamp");
    }

    /**
     * Only a non-null stored value stays cached. While the key is missing, each call reads
     * preferences again.
     */
    public String getAdPrivacyString() {
        String result = memoizedPrivacyString;
        if (result == null) {
            result = getString("IABUSPrivacy_String");
            memoizedPrivacyString = result;
        }
        return result;
    }

    public boolean getAiDeviceCompatible() {
        return getBoolean("aiDeviceCompatible");
    }

    /**
     * The cache reloads from preferences whenever it is empty, including when the stored map was
     * empty. The live cached map is returned, so callers share it.
     */
    public Map<String, String> getAppStartAbTestingCohorts() {
        if (memoizedAppStartTestCohorts.isEmpty()) {
            Type mapClass = new TypeToken<HashMap<String, String>>(){}.getType();
            String key = "appStartABTestingCohorts";
            HashMap<String, String> persistedCohorts = getHashMap(key, mapClass);
            memoizedAppStartTestCohorts.putAll(persistedCohorts);
        }
        return memoizedAppStartTestCohorts;
    }

    /**
     * Read from preferences on every call, with no cache. A missing key gives an empty map.
     */
    public Map<String, OptimizelyFlagData> getAppStartOptimizelyFlagDataMap() {
        String key = "optimizelyFlagDataMap";
        Type mapClass = new TypeToken<HashMap<String, OptimizelyFlagData>>(){}.getType();
        return getMapOfType(key, mapClass);
    }
        
    /** Network setting: https on 443 when true, else http on getBackendApiPort(). */
    public boolean getAllowSsl() {
        return sharedPreferences.getBoolean("allow_ssl", true);
    }

    /** Network setting: the backend port used without SSL; -1 means none. */
    public int getBackendApiPort() {
        return getInt("backend_api_port", -1);
    }

    public String getBackendApiEndpoint() {
        return getStringWithDefault(context.getString(R.string.backend_api_endpoint_key), context.getString(R.string.api_endpoint_default));
    }

    private Map<String, ImcoOffer> getImcoOfferMap() {
        return getHashMap("imcoOfferMap", new TypeToken<HashMap<String, ImcoOffer>>(){}.getType());
    }

    /**
     * Offers are stored in one JSON map keyed by the id as text, so vehicle 42 is looked up under
     * "42".
     */
    public ImcoOffer getImcoOffer(int userVehicleId) {
        return getImcoOfferMap().get(String.valueOf(userVehicleId));
    }

    /**
     * Reads the whole map, replaces any offer with the same user vehicle id and rewrites the full
     * JSON.
     */
    public void saveImcoOffer(ImcoOffer offer) {
        Map<String, ImcoOffer> offers = getImcoOfferMap();
        offers.put(String.valueOf(offer.getUserVehicleId()), offer);
        putJson("imcoOfferMap", offers);
    }

    private Map<String, PotentialPurchaseStorageVehicle> getPotentialPurchaseMap() {
        return getHashMap("potentialPurchases", new TypeToken<HashMap<String, PotentialPurchaseStorageVehicle>>(){}.getType());
    }

    /**
     * Storage entries hold the vehicle plus its save date. toEntity turns one back into a vehicle,
     * and an unknown VIN gives null.
     */
    public PotentialPurchaseVehicle getPotentialPurchaseVehicle(String vin) {
        PotentialPurchaseStorageVehicle stored = getPotentialPurchaseMap().get(vin);
        return stored == null ? null : stored.toEntity();
    }

    /**
     * Stamps the entry with the current time, which clearExpiredPotentialPurchaseVehicles uses to
     * order entries. Saving a VIN again replaces the entry and its date.
     */
    public void savePotentialPurchaseVehicle(PotentialPurchaseVehicle vehicle) {
        Map<String, PotentialPurchaseStorageVehicle> vehicles = getPotentialPurchaseMap();
        vehicles.put(vehicle.getVin(), new PotentialPurchaseStorageVehicle(vehicle, new Date()));
        putJson("potentialPurchases", vehicles);
    }

    /**
     * Drops the entry for this VIN and every entry saved before it: their post-purchase
     * notifications, scheduled with the same delay, are already due.
     */
    public void clearExpiredPotentialPurchaseVehicles(String vin) {
        Map<String, PotentialPurchaseStorageVehicle> vehicles = getPotentialPurchaseMap();
        PotentialPurchaseStorageVehicle current = vehicles.remove(vin);
        if (current != null) {
            // Only entries saved strictly before the removed one are dropped. For VINs saved at
            // times 1, 2 and 3, clearing the VIN saved at 2 leaves just the one at 3. An unknown
            // VIN leaves the map as it was, but it is still rewritten.
            vehicles.values().removeIf(v -> v.getSaveDate().before(current.getSaveDate()));
        }
        putJson("potentialPurchases", vehicles);
    }

    public void clearAllPotentialPurchaseVehicles() {
        sharedPreferences.edit().remove("potentialPurchases").apply();
    }

    /**
     * A missing key hands null to Gson, which returns null, so callers get null when nothing has
     * been saved.
     */
    public BudgetCalculatorValues getBudgetCalculatorValues() {
        String json = getString("budgetCalculatorValues");
        return gson.fromJson(json, BudgetCalculatorValues.class);
    }

    /**
     * Generates a random UUID on first use and persists it, so the same guid is returned for the
     * life of this storage. A concurrent first call on two threads could each generate one; the
     * later write wins in preferences.
     */
    public String getClientGuid() {
        if (memoizedClientGuid != null) {
            return memoizedClientGuid;
        }
        memoizedClientGuid = getString("clientGuid");
        if (memoizedClientGuid == null) {
            putString("clientGuid", memoizedClientGuid = UUID.randomUUID().toString());
        }
        return memoizedClientGuid;
    }

    public boolean getCompletedNewOnboardingExp() {
        return getBoolean("new_onboarding_done");
    }

    public String getCookieUserAgent() {
        String result = memoizedUserAgent;
        if (result == null) {
            result = getString("cookieUserAgent");
            memoizedUserAgent = result;
        }
        return result;
    }

    public boolean getExplicitlyEnabledSmartAlerts() {
        return sharedPreferences.getBoolean("explicitlyEnabledSmartAlerts", false);
    }

    public Set<String> getFavoriteRetryVins() {
        return getStringSet("FavoriteRetryVins");
    }

    public Set<String> getFavoritedVins() {
        return getStringSet("FavoritedVins");
    }

    /**
     * Counts the stored set on every call; nothing is cached.
     */
    public int getFavoritesCount() {
        return getFavoritedVins().size();
    }

    /**
     * Joins the guid and its creation time in milliseconds with a dot, giving "<guid>.<millis>".
     * Both parts are created and persisted on first use if absent.
     */
    public String getFormattedGuidTimestamp() {
        return getClientGuid() + "." + getGuidTimestamp();
    }

    /**
     * An empty stored string counts as unset, the same as a missing key, and falls back to the
     * screen-based default.
     */
    public String getFullSizeImageLoadingPreference() {
        String result = getString(context.getString(R.string.image_loading_preference_key));
        return !Strings.isNullOrEmpty(result)
                ? result
                : getDefaultImageLoadingPreference();
    }

    /**
     * Never returns null: a missing key parses to null, which is replaced by a new default
     * instance.
     */
    public GrummanDeviceInfo getGrummanDeviceInfo() {
        String deviceInfoJson = getString("GrummanDeviceInfo");
        GrummanDeviceInfo deviceInfo = gson.fromJson(deviceInfoJson, GrummanDeviceInfo.class);
        return deviceInfo == null
            ? new GrummanDeviceInfo()
            : deviceInfo;
    }

    /**
     * A stored value of 0 is indistinguishable from a missing one, so the current time is written.
     * After that the value is fixed and cached.
     */
    public Long getGuidTimestamp() {
        if (memoizedGuidTimestamp != 0) {
            return memoizedGuidTimestamp;
        }
        String key = "clientGuidTimestamp";
        memoizedGuidTimestamp = getLong(key, 0);
        if (memoizedGuidTimestamp == 0) {
            putLong(key, memoizedGuidTimestamp = Calendar.getInstance().getTimeInMillis());
        }
        return memoizedGuidTimestamp;
    }

    public boolean getHasRespondedNotificationPermissionPrompt() {
        return getBoolean("hasRespondedNotificationPermissionPrompt");
    }

    public boolean getInitialMigrationsRunFlag() {
        return getBoolean("InitialMigrationsRun");
    }

    /**
     * A missing key yields an empty map, never null.
     */
    public Map<String, Float> getInterestRates() {
        String key = "fetched_interest_rates";
        Type type = new TypeToken<HashMap<String, Float>>() {
        }.getType();
        Map<String, Float> rates = getHashMap(key, type);

        return rates;
    }

    public int getLastFavoritesSortIndex(int defaultOption) {
        return getInt(context.getString(R.string.last_favorites_sort_index_key), defaultOption);
    }

    /**
     * The newest search is at index 0, because putLastSearch inserts there.
     */
    public Uri getLastSearch() {
        List<Uri> recent = getRecentSearches();
        return recent.isEmpty() ? null : recent.get(0);
    }

    /**
     * Walks from newest to oldest and returns the first search whose location parameter holds a
     * non-whitespace character.
     */
    public Uri getLastSearchWithLocation() {
        List<Uri> recent = getRecentSearches();
        for (Uri result : recent) {
            String param = result.getQueryParameter(SearchParams.INSTANCE.getLOCATION().name);

            // allMatch on an empty stream is true, so an empty location value like "location="
            // counts as having no location, the same as "   ".
            boolean hasLocation = param != null && !param.codePoints().allMatch(Character::isWhitespace);

            if (hasLocation) {
                return result;
            }
        }
        return null;
    }

    /**
     * Malformed JSON gives null instead of throwing. A missing key or a stored "null" also gives
     * null.
     */
    public LeadContactData getLeadContactData() {
        String leadContactDataJson = getString("LeadContactData");

        try {
            return gson.fromJson(leadContactDataJson, LeadContactData.class);
        } catch (JsonSyntaxException e) {
            return null;
        }
    }

    /**
     * Defaults to 0 when unset, and the default is cached like a real value.
     */
    public int getMonthlyPaymentTradeInValue() {
        Integer result = memoizedTradeInValue;
        if (result == null) {
            result = getInt("monthlyPaymentTradeIn", 0);
            memoizedTradeInValue = result;
        }
        return result;
    }

    public int getNotificationPermissionPromptCount() {
        return getInt("promptedForNotificationsCount", 0);
    }

    /**
     * Once read as false, the cached false stays until markNotificationPromptHandled sets both the
     * preference and the cache.
     */
    public boolean getNotificationPromptHandled() {
        Boolean notificationPromptHandled = memoizedNotificationPromptHandled;
        if (notificationPromptHandled == null) {
            notificationPromptHandled = getBoolean("notificationPromptHandled");
            memoizedNotificationPromptHandled = notificationPromptHandled;
        }
        return notificationPromptHandled;
    }

    public int getNotificationsReceived() {
        return getInt("notificationsReceived", 0);
    }

    /**
     * Cached after the first read, and the returned map is the cache itself, which
     * updateOnboardingDataMap edits in place.
     */
    public Map<String, String> getOnboardingDataMap() {
        if (memoizedOnboardingDataMap == null) {
            String key = "onboardingDataMap";
            Type mapClass = new TypeToken<HashMap<String, String>>(){}.getType();
            memoizedOnboardingDataMap = getHashMap(key, mapClass);

            // With no stored answers, every selection key is seeded with the string "null", not a
            // Java null. These defaults live only in memory until updateOnboardingDataMap writes
            // the whole map.
            if (memoizedOnboardingDataMap.isEmpty()) {
                memoizedOnboardingDataMap.put("onboarding_selection_experience", "null");
                memoizedOnboardingDataMap.put("onboarding_selection_timeline", "null");
                memoizedOnboardingDataMap.put("onboarding_selection_known_make_model", "null");
                memoizedOnboardingDataMap.put("onboarding_selection_other_makes_and_models", "null");
                memoizedOnboardingDataMap.put("onboarding_selection_vehicle_type", "null");
                memoizedOnboardingDataMap.put("onboarding_selection_max_year", "null");
                memoizedOnboardingDataMap.put("onboarding_selection_max_price", "null");
                memoizedOnboardingDataMap.put("onboarding_selection_financing", "null");
                memoizedOnboardingDataMap.put("onboarding_selection_trade_in", "null");
                memoizedOnboardingDataMap.put("onboarding_selection_down_payment", "null");
                memoizedOnboardingDataMap.put("onboarding_selection_monthly_payment", "null");
                memoizedOnboardingDataMap.put("onboarding_selection_credit_range", "null");
                memoizedOnboardingDataMap.put("onboarding_selection_budget_estimate", "null");
            }
        }

        return memoizedOnboardingDataMap;
    }

    public Set<String> getPendingNotifications() {
        return getStringSet("pendingNotifications");
    }

    public int getPriceDropNotificationsReceived() {
        return getInt("priceDropNotificationsReceived", 0);
    }

    /**
     * Parsed once and cached. The returned list is the cache, and putLastSearch edits that same
     * list.
     */
    public ArrayList<Uri> getRecentSearches() {
        if (memoizedRecentSearches != null) {
            return memoizedRecentSearches;
        }

        memoizedRecentSearches = new ArrayList<>();
        String recentSearchesJson = getString(LAST_SEARCH_KEY);
        if (recentSearchesJson == null) {
            return memoizedRecentSearches;
        }

        // Stored as a JSON array of URI strings, because Uri itself is not serialized directly. If
        // the JSON is malformed the exception is ignored and the cached list stays empty until the
        // next write or clear.
        try {
            Type listStringType = new TypeToken<ArrayList<String>>() {
            }.getType();
            ArrayList<String> recentSearchStrings =
                    (ArrayList<String>) gson.fromJson(recentSearchesJson, TypeToken.get(listStringType));
            for (String searchString : recentSearchStrings) {
                memoizedRecentSearches.add(Uri.parse(searchString));
            }
        } catch (JsonSyntaxException e) {}

        return memoizedRecentSearches;
    }

    public Set<String> getRunMigrationNames() {
        return getStringSet("RunMigrationNames");
    }

    /**
     * Defaults to 0 when unset, and the default is cached.
     */
    public float getSalesTax() {
        Float salesTax = memoizedSalesTax;
        if (salesTax == null) {
            salesTax = getFloat("salesTax", 0);
            memoizedSalesTax = salesTax;
        }
        return salesTax;
    }

    public int getSearchAlertNotificationsReceived() {
        return getInt("searchAlertNotificationsReceived", 0);
    }

    public int getSessions() {
        return getInt(context.getString(R.string.sessions_key), 0);
    }

    public Uri getSmartAlertUri() {
        return getUri("smartAlertUri");
    }

    public Set<String> getSubmittedVins() {
        return getStringSet("SubmittedVins");
    }

    /**
     * The cache keeps the parsed User, which may be null. A null is never returned: callers get a
     * new User instead, and it is not stored.
     */
    synchronized public User getUser() {
        User user = memoizedUser;
        if (user == null) {
            String userJson = getString(context.getString(R.string.user_object_key));
            user = gson.fromJson(userJson, User.class);
            memoizedUser = user;
        }
        return user == null ? new User() : user;
    }

    /**
     * The VIN itself is the preference key, written by putSubmittedVin. -1 means never submitted.
     */
    public Long getVinSubmissionTimestamp(String vin) {
        return sharedPreferences.getLong(vin, -1);
    }

    /**
     * The caller's default applies only when no dismissal has been stored.
     */
    public long getVoCaptureDismissedTimeStamp(Long defaultTimestamp) {
        return getLong("voCaptureDismissedTimestamp", defaultTimestamp);
    }

    public boolean getWasReviewSubmitted() {
        return getBoolean("wasReviewSubmitted");
    }

    public boolean hasSearchHistory() {
        return getString(LAST_SEARCH_KEY) != null;
    }

    public boolean hasSeenLocationPermissionPrompt() {
        return getBoolean("hasBeenPromptedForLocation");
    }

    public boolean hasShownNotificationPromptFromFavorite() {
        return getBoolean("notificationPromptShownFromFavorite");
    }

    public boolean hasShownNotificationPromptFromLeadSubmit() {
        return getBoolean("notificationPromptShownFromLeadSubmit");
    }

    public boolean hasShownNotificationPromptFromSavedSearch() {
        return getBoolean("notificationPromptShownFromSavedSearch");
    }

    public boolean hasShownNotificationPromptFromSrp() {
        return getBoolean("notificationPromptShownFromSrp");
    }

    /**
     * For a VIN never submitted, -1 plus one day is far in the past, so the result is false. A VIN
     * submitted 23 hours ago gives true, and one submitted 25 hours ago gives false.
     */
    public boolean hasVinBeenSubmitted(String vin) {
        // A submission counts for one day
        return (getVinSubmissionTimestamp(vin) + 86400000L > System.currentTimeMillis());
    }

    /**
     * Missing counters start from 0, so the first call stores 1. The read and the write are
     * separate steps.
     */
    public void incrNotificationsReceived() {
        putInt("notificationsReceived", getNotificationsReceived() + 1);
    }

    public void incrPriceDropNotificationsReceived() {
        putInt("priceDropNotificationsReceived", getPriceDropNotificationsReceived() + 1);
    }

    public void incrSearchAlertNotificationsReceived() {
        putInt("searchAlertNotificationsReceived", getSearchAlertNotificationsReceived() + 1);
    }

    public void incrementNotificationPermissionPromptCount() {
        putInt("promptedForNotificationsCount", getNotificationPermissionPromptCount() + 1);
    }

    public void incrementSessions() {
        putSessions(getSessions() + 1);
    }

    public boolean isContactDataReviewed() {
        return getBoolean("contact_data_reviewed");
    }

    public boolean isFirstFavoriteComplete() {
        return getBoolean("first_favorite_complete");
    }

    /**
     * True when there is no recent search or the newest one is Uri.EMPTY.
     */
    public boolean isLastSearchEmpty() {
        Uri lastSearch = getLastSearch();
        return (lastSearch == null || lastSearch.equals(Uri.EMPTY));
    }

    public boolean isOnboardingCompleted() {
        Boolean onboardingCompleted = memoizedOnboardingCompleted;
        if (onboardingCompleted == null) {
            onboardingCompleted = getBoolean("has_completed_onboarding");
            memoizedOnboardingCompleted = onboardingCompleted;
        }
        return onboardingCompleted;
    }

    public boolean isVinViewed(String vin) {
        return getViewedVins().contains(vin);
    }

    public void markContactDataReviewed(boolean value) {
        putBoolean("contact_data_reviewed", value);
    }

    public void markFirstFavoriteComplete() {
        putBoolean("first_favorite_complete", true);
    }

    public void markHasRespondedNotificationPermissionPrompt() {
        putBoolean("hasRespondedNotificationPermissionPrompt", true);
    }

    public void markNewOnboardingExpCompleted() {
        putBoolean("new_onboarding_done", true);
    }

    /**
     * The cache is set along with the preference, so getNotificationPromptHandled does not go back
     * to a cached false.
     */
    public void markNotificationPromptHandled() {
        putBoolean("notificationPromptHandled", true);
        memoizedNotificationPromptHandled = true;
    }

    public void markNotificationPromptShownFromFavorite() {
        putBoolean("notificationPromptShownFromFavorite", true);
    }

    public void markNotificationPromptShownFromLeadSubmit() {
        putBoolean("notificationPromptShownFromLeadSubmit", true);
    }

    public void markNotificationPromptShownFromSavedSearch() {
        putBoolean("notificationPromptShownFromSavedSearch", true);
    }

    public  void markNotificationPromptShownFromSrp() {
        putBoolean("notificationPromptShownFromSrp", true);
    }

    public void markOnboardingCompleted() {
        putBoolean("has_completed_onboarding", true);
        memoizedOnboardingCompleted = true;
    }

    public void markOnboardingSkipped() {
        putBoolean("has_skipped_onboarding", true);
        this.memoizedOnboardingSkipped = true;
    }

    public void markPromptedForLocation() {
        putBoolean("hasBeenPromptedForLocation", true);
    }

    public void markVehicleCaptured(Boolean vehicleCaptured) {
        putBoolean("vehicleEvaluated", vehicleCaptured);
    }

    public void putAccountRequestedDeletion(String timestamp) {
        putString("accountRequestedDeletionTimestamp", timestamp);
    }

    public void putAdPrivacyString(String privacyString) {
        putString("IABUSPrivacy_String", privacyString);
        memoizedPrivacyString = privacyString;
    }

    public void putAiDeviceCompatible(boolean isCompatible) {
        putBoolean("aiDeviceCompatible", isCompatible);
    }

    public void putAppStartAbTestingCohorts(Map<String, String> fetchedAppStartABTestingCohorts) {
        putJson("appStartABTestingCohorts", fetchedAppStartABTestingCohorts);
        // If the persisted object has changed, the copy in memory must also be updated.
        if (fetchedAppStartABTestingCohorts != memoizedAppStartTestCohorts) {
            memoizedAppStartTestCohorts.clear();
            memoizedAppStartTestCohorts.putAll(fetchedAppStartABTestingCohorts);
        }
    }

    /**
     * Stored as JSON and not cached, so getAppStartOptimizelyFlagDataMap parses it again each
     * time.
     */
    public void putAppStartOptimizelyFlagDataMap(Map<String, OptimizelyFlagData> fetchedAppStartOptimizelyFlagDataMap) {
        putMapOfType("optimizelyFlagDataMap", fetchedAppStartOptimizelyFlagDataMap);
    }

    /**
     * Null removes the key rather than storing JSON "null", so getBudgetCalculatorValues returns
     * null afterwards.
     */
    public void putBudgetCalculatorValues(BudgetCalculatorValues budgetCalculatorValues) {
        if (budgetCalculatorValues == null) {
            remove("budgetCalculatorValues");
        } else {
            putJson("budgetCalculatorValues", budgetCalculatorValues);
        }
    }

    public void putFavoriteRetryVin(String vin) {
        addStringToSet("FavoriteRetryVins", vin);
    }

    public void putFavoritedVin(String vin) {
        addStringToSet("FavoritedVins", vin);
    }

    public void putFeedbackReceived(boolean value) {
        putBoolean(context.getString(R.string.feedback_received_key), value);
    }

    public void putFullSizeImageLoadingPreference(String value) {
        putString(context.getString(R.string.image_loading_preference_key), value);
    }

    public void putGoogleAdRdpFlag() {
        putInt("gad_rdp", 1);
    }

    public void putGrummanDeviceInfo(GrummanDeviceInfo grummanDeviceInfo) {
        putString("GrummanDeviceInfo", gson.toJson(grummanDeviceInfo));
    }

    public void putInterestRates(Map<String, Float> rates) {
        putJson("fetched_interest_rates", rates);
    }

    public void putLastFavoritesSortIndex(int lastSortIndex) {
        putInt(context.getString(R.string.last_favorites_sort_index_key), lastSortIndex);
    }

    /**
     * Keeps at most 7 searches, newest first. An earlier search is treated as a duplicate of the
     * new one when its query parameters are equal once sort and radius are set to null on both.
     * The duplicate is moved to the front in the new form, not added twice.
     */
    public void putLastSearch(Uri url) {
        ArrayList<Uri> recentSearches = getRecentSearches();
        Uri matchingUri = null;
        SearchParams params = SearchParams.INSTANCE;

        // Sort and radius are set to null only on copies used for comparison. The new URL itself
        // is stored unchanged.
        Query queryForNewUrl = new Query(url);
        queryForNewUrl.setParam(params.getSORT(), null);
        queryForNewUrl.setParam(params.getRADIUS(), null);
        final HashMultimap<String, String> newUriParams = queryForNewUrl.getParams();

        // Only the first match is taken. The list never holds two entries that compare equal,
        // because each insert removes the older one.
        for (Uri listUrl : recentSearches) {
            Query queryForListUrl = new Query(listUrl);
            queryForListUrl.setParam(params.getSORT(), null);
            queryForListUrl.setParam(params.getRADIUS(), null);

            final HashMultimap<String, String> listUrlParams = queryForListUrl.getParams();
            if (listUrlParams.equals(newUriParams)) {
                matchingUri = listUrl;
                break;
            }
        }

        // For example, a list of 7 where the third entry differs from the new URL only by sort:
        // that entry is removed, the new URL goes first, and the size stays 7.
        if (matchingUri != null) {
            recentSearches.remove(matchingUri);
        }

        recentSearches.add(0, url);

        // With no match, a full list grows to 8 and its oldest entry, at the end, is dropped.
        if (recentSearches.size() > 7) {
            recentSearches.remove(recentSearches.size() - 1);
        }
        memoizedRecentSearches = recentSearches;

        // The cache is already updated. The persisted copy is rebuilt from the same list as JSON
        // strings so getRecentSearches can parse it back.
        ArrayList<String> recentSearchStrings = new ArrayList<>();
        for (Uri searchUrl : recentSearches) {
            recentSearchStrings.add(searchUrl.toString());
        }

        String json = gson.toJson(recentSearchStrings);
        putString(LAST_SEARCH_KEY, json);
    }

    /**
     * A null argument is stored as JSON "null", which clearLeadContactData relies on.
     */
    public void putLeadContactData(LeadContactData newLeadContactData) {
        Log.leadContactChanged(new Object[0]);
        putString("LeadContactData", gson.toJson(newLeadContactData));
    }

    /**
     * The preference and the cache are written together, so getMonthlyPaymentTradeInValue returns
     * the new value without a reread.
     */
    public void putMonthlyPaymentTradeIn(Integer tradeInValue) {
        putInt("monthlyPaymentTradeIn", tradeInValue);
        this.memoizedTradeInValue = tradeInValue;
    }

    /**
     * Returns the full set after the add, so callers can see every pending notification id.
     */
    public Set<String> putPendingNotification(String uuid) {
        return addStringToSet("pendingNotifications", uuid);
    }

    /**
     * The preference and the cache are written together, so getSalesTax returns the new value at
     * once.
     */
    public void putSalesTax(Float tax) {
        putFloat("salesTax", tax);
        this.memoizedSalesTax = tax;
    }

    public void putSessions(int sessions) {
        putInt(context.getString(R.string.sessions_key), sessions);
    }

    /**
     * The set entry and the VIN-named timestamp go through one editor and one apply, so they are
     * committed together. A repeat submission refreshes the timestamp and restarts the one-day
     * window.
     */
    synchronized public void putSubmittedVin(String vin) {
        Set<String> currentVins = getSubmittedVins();
        currentVins.add(vin);

        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putStringSet("SubmittedVins", currentVins);
        editor.putLong(vin, System.currentTimeMillis());
        editor.apply();
    }

    /**
     * Updates the cache first, then persists the User as JSON under the resource-named key.
     */
    synchronized public void putUser(User user) {
        memoizedUser = user;
        Log.userChanged(new Object[0]);
        putString(context.getString(R.string.user_object_key), gson.toJson(user));
    }

    synchronized public void putViewedVin(String vin) {
        addStringToSet("viewedVins", vin);
    }

    public void putWasReviewSubmitted(boolean wasSubmitted) {
        putBoolean("wasReviewSubmitted", wasSubmitted);
    }

    public void removeFavoriteRetryVin(String vin) {
         removeStringFromSet("FavoriteRetryVins", vin);
    }

    public void removeFavoritedVin(String vin) {
        removeStringFromSet("FavoritedVins", vin);
    }

    /**
     * Returns the remaining set after the removal.
     */
    public Set<String> removePendingNotification(String token) {
        return removeStringFromSet("pendingNotifications", token);
    }

    /**
     * Removes the VIN from the set and deletes its timestamp key in one commit. Afterwards
     * hasVinBeenSubmitted returns false for it.
     */
    synchronized public void removeSubmittedVin(String vin) {
        Set<String> currentVins = getSubmittedVins();
        currentVins.remove(vin);

        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putStringSet("SubmittedVins", currentVins);
        editor.remove(vin);
        editor.apply();
    }

    /**
     * Writes only when the agent is non-null and differs from the current value, so repeated calls
     * with the same agent cost one comparison.
     */
    public void setCookieUserAgent(String userAgent) {
        if (userAgent != null
                && !userAgent.equals(getCookieUserAgent())) {
            putString("cookieUserAgent", userAgent);
            memoizedUserAgent = userAgent;
        }
    }

    public void setExplicitlyEnabledSmartAlerts() {
        putBoolean("explicitlyEnabledSmartAlerts", true);
    }

    public void setInitialMigrationsRunFlag() {
        putBoolean("InitialMigrationsRun", true);
    }

    /**
     * The stored preference is compared with the three resource values. Any other string falls
     * through to false, and so does wifi-only when wifi is not connected.
     */
    public boolean shouldLoadFullSizeImage() {
        String prefSetting = getFullSizeImageLoadingPreference();

        if (prefSetting.equals(IMAGE_LOADING_ALWAYS)) {
            return true;
        } else if (prefSetting.equals(IMAGE_LOADING_NEVER)) {
            return false;
        } else if (prefSetting.equals(IMAGE_LOADING_WIFI_ONLY)) {
            // Checks the wifi network alone; other connected networks, such as mobile data, do not
            // count.
            ConnectivityManager cm = (ConnectivityManager) AutoList.getApp().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo wifiInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

            if (wifiInfo != null && wifiInfo.isConnected()) {
                return true;
            }
        }

        return false;
    }

    public void storeVoCaptureDismissedTimeStamp() {
        putLong("voCaptureDismissedTimestamp", System.currentTimeMillis());
    }

    /**
     * Edits the cached map, seeded defaults included, then persists the whole map. The first
     * update therefore also stores every "null" default.
     */
    public void updateOnboardingDataMap(String key, String value) {
        final Map<String, String> map = getOnboardingDataMap();
        map.put(key, value);
        putMapOfType("onboardingDataMap", map);
    }

    public boolean wasFeedbackReceived() {
        return getBoolean(context.getString(R.string.feedback_received_key));
    }

    /**
     * Cached on first read. markOnboardingSkipped sets the cache to true along with the
     * preference.
     */
    public boolean wasOnboardingSkipped() {
        Boolean onboardingSkipped = this.memoizedOnboardingSkipped;
        if (onboardingSkipped == null) {
            onboardingSkipped = getBoolean("has_skipped_onboarding");
            this.memoizedOnboardingSkipped = onboardingSkipped;
        }
        return onboardingSkipped;
    }

    public boolean wasVehicleCaptured() {
        return getBoolean("vehicleEvaluated");
    }
}
