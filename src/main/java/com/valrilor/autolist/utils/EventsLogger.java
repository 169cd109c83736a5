/*
 * Records app events as JSON lines in an AWS Kinesis recorder. Each public log method builds a
 * small JSON payload and passes it, directly or through another log method, to logEvent. logEvent
 * wraps the payload under "android" with an event type, adds user, auth, app, session, sequence,
 * timestamp and A/B-test fields through addCommonFields, and saves the line to the stream named by
 * a string resource. All collaborators live in static fields set by the constructor, so until an
 * instance has been built kinesisRecorder is null and events are dropped. JSON errors are caught
 * and logged with Timber instead of reaching callers.
 */
package com.valrilor.autolist.utils;

import android.os.Build;
import android.os.Handler;

import com.amazonaws.AmazonClientException;
import com.amazonaws.mobileconnectors.kinesis.kinesisrecorder.KinesisRecorder;
import com.amazonaws.util.StringUtils;
import com.valrilor.autolist.AutoList;
import com.valrilor.autolist.DaggerAutoListComponent;
import com.valrilor.autolist.R;
import com.valrilor.autolist.clean.domain.events.EventLogger;
import com.valrilor.autolist.models.BaseVehicle;
import com.valrilor.autolist.utils.badges.BadgeManager;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.UserInfo;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;


import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * Implements EventLogger through log(), so injected callers and static callers share the same
 * Kinesis path and the same static state.
 */
public class EventsLogger implements EventLogger {
  public static AuthManager authManager;
  public static FeatureFlagsManager featureFlagsManager;
  public static LocalStorage storage;
  public static BadgeManager badgeManager;
  public static KinesisRecorder kinesisRecorder;
  /**
   * Cached A/B cohorts. They are parsed from storage the first time a non-empty value is seen and
   * then reused for every later event, so later storage changes are not read while this stays set.
   */
  public static JSONObject abTestingCohorts;
  /**
   * Read from resources when the class is initialised, so AutoList.context must be set before any
   * member of this class is touched.
   */
  public static String streamName = AutoList.context.getString(R.string.k_events_str);
  /**
   * Sent with every event; this class never changes it from 0.
   */
  public static int eventVersion = 0;
  /**
   * Counts the records saved in this process. Each event carries the count of records saved before
   * it: the first event gets 0, the next 1.
   */
  public static int sequenceNumber = 0;
  /**
   * Created once at class initialisation, so every event from one process run shares the same
   * session ID.
   */
  public static String sessionGuid = UUID.randomUUID().toString();
  /**
   * The quoted 'Z' is literal text, so timestamps are only true UTC once the constructor has set
   * the UTC zone on this shared formatter.
   */
  public static DateFormat dateFormat =
      new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");

  public EventsLogger(
    AuthManager authManager,
    FeatureFlagsManager featureFlags,
    LocalStorage localStorage,
    KinesisRecorder kinesisRecorder,
    BadgeManager badgeManager
  ) {
    ((DaggerAutoListComponent) ((AutoList) AutoList.context).getComponent()).inject(this);

    EventsLogger.authManager = authManager;
    EventsLogger.featureFlagsManager = featureFlags;
    EventsLogger.storage = localStorage;
    EventsLogger.kinesisRecorder = kinesisRecorder;
    EventsLogger.badgeManager = badgeManager;
    dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
  }

  /**
   * Adds the fields shared by every event, mutating and returning the same object. authManager and
   * storage must already be set; a null one throws NullPointerException, which logEvent catches.
   */
  public static JSONObject addCommonFields(JSONObject event) throws JSONException {
    FirebaseUser firebaseUser = authManager.getCurrentUser();

    event.put("user_id", storage.getUser().getId());

    // Signed-out users get no user_guid, auth_providers or auth_level keys.
    if (firebaseUser != null) {
      event.put("user_guid", firebaseUser.getUid());
      List<String> providers = new ArrayList<>();

      List<Object> infos = new ArrayList<>(firebaseUser.getProviderData());
      for (Object info : infos) {
        // Firebase's own provider entry is not reported.
        String providerId = ((UserInfo) info).getProviderId().replace(".com", "");
        if (providerId.equals("firebase")) continue;
        providers.add(providerId);
      }

      event.put("auth_providers", new JSONArray(providers));
      event.put("auth_level", authManager.getUserAuthLevel());
    }

    event.put("app_name", "android");
    event.put("app_version", AutoList.getVersionString());
    event.put("event_version", eventVersion);
    // A new random ID for each event, unlike session_guid and client_guid, which repeat across
    // events.
    event.put("event_guid", UUID.randomUUID());
    event.put("session_guid", sessionGuid);
    event.put("client_guid", storage.getClientGuid());
    // The value before this event is saved. logEvent increments it only after a successful save,
    // so a failed save leaves the next event with the same number.
    event.put("sequence_number", sequenceNumber);
    event.put("timestamp", dateFormat.format(new Date()));

    // With empty stored cohorts the field stays null. org.json put with a null value removes the
    // key, so ab_testing is then left out of the event.
    if (abTestingCohorts == null && !storage.getABTestingCohorts().isEmpty()) {
      abTestingCohorts = new JSONObject(storage.getABTestingCohorts());
    }
    event.put("ab_testing", abTestingCohorts);

    return event;
  }

  /**
   * Builds {lat, lon} from the string latitude and longitude in params. For example, "40.7" and
   * "-74.0" give lat 40.7 and lon -74.0 as floats. Returns null when the check below passes or a
   * value cannot be parsed; callers store that null, which leaves the geopoint key absent.
   */
  public static JSONObject getLocationGeopointJson(JSONObject params) {
    JSONObject locationGeopoint = new JSONObject();

    try {
      String latitude = params.has("latitude") ? params.getString("latitude") : null;
      String longitude = params.has("longitude") ? params.getString("longitude") : null;

      if (StringUtils.a((CharSequence) latitude) || StringUtils.a((CharSequence) longitude)) {
        return null;
      }
      // Float.valueOf throws NumberFormatException on text such as "abc", and the catch below
      // turns that into a null result.
      locationGeopoint.put("lat", Float.valueOf(latitude));
      locationGeopoint.put("lon", Float.valueOf(longitude));

      return locationGeopoint;
    } catch (JSONException | NumberFormatException e) {
      Timber.e(e);
      return null;
    }
  }

  public static void logAggListingsViewMoreClick(JSONObject params) {
    JSONObject event = new JSONObject();

    try {
      // The caller's params are nested whole under "params", next to the fixed engagement type.
      event.put("params", params);
      event.put("engagement_type", "view_more");
      logEvent("aggregated_listings_engagement", event);
    } catch (JSONException e) {
      Timber.e(e);
    }
  }

  public static void logAuthAttempt(
    String provider,
    boolean isSignup,
    String uxContext
  ) {
    // Unlike success and failure, an attempt records the provider string as passed, without
    // stripping ".com".
    JSONObject event = new JSONObject();

    try {
      event.put("auth_provider", provider);
      event.put("ux_context", uxContext);
      event.put("is_signup", isSignup);
      logEvent("auth_sign_in_attempt", event);
    } catch (JSONException e) {
      Timber.e(e);
    }
  }

  public static void logAuthFailure(
    String error,
    String provider,
    String context,
    boolean isSignup,
    String uxContext
  ) {
    // Normalises "facebook.com" to "facebook", in the same way addCommonFields shortens the names
    // in auth_providers.
    provider = modifyLoginProvider(provider);
    Timber.Forest.b(error);
    JSONObject event = new JSONObject();

    try {
      event.put("error_message", error);
      event.put("auth_provider", provider);
      event.put("auth_context", context);
      event.put("is_signup", isSignup);
      event.put("ux_context", uxContext);
      logEvent("auth_sign_in_failure", event);
    } catch (JSONException e) {
      Timber.e(e);
    }
  }

  public static void logAuthSkip(String uxContext) {
    JSONObject event = new JSONObject();

    try {
      event.put("ux_context", uxContext);
      logEvent("auth_sign_in_skip", event);
    } catch (JSONException e) {
      Timber.e(e);
    }
  }

  public static void logAuthSuccess(String provider, boolean isSignup, String uxContext) {
    provider = modifyLoginProvider(provider);
    JSONObject event = new JSONObject();

    try {
      event.put("auth_provider", provider);
      event.put("ux_context", uxContext);
      event.put("is_signup", isSignup);
      logEvent("auth_sign_in_success", event);
    } catch (JSONException e) {
      Timber.e(e);
    }
  }

  public static void logClickoff(String vin) {
    JSONObject event = new JSONObject();

    try {
      event.put("vin", vin);
      logEvent("clickoff", event);
    } catch (JSONException e) {
      Timber.e(e);
    }
  }

  public static void logEmailChangeAttempt(String uxContext) {
    JSONObject event = new JSONObject();
    try {
      event.put("ux_context", uxContext);
      logEvent("email_change_attempt", event);
    } catch (JSONException e) {
      Timber.e(e);
    }
  }

  public static void logEmailChangeFailure(String error, String uxContext) {
    Timber.Forest.b(error);
    JSONObject event = new JSONObject();
    try {
      event.put("error_message", error);
      event.put("ux_context", uxContext);
      logEvent("email_change_failure", event);
    } catch (JSONException e) {
      Timber.e(e);
    }
  }

  public static void logEmailChangeSuccess(String uxContext) {
    JSONObject event = new JSONObject();
    try {
      event.put("ux_context", uxContext);
      logEvent("email_change_success", event);
    } catch (JSONException e) {
      Timber.e(e);
    }
  }

  public static void logEmailSuggestionAccepted() {
    // No payload fields are set, so no JSONException can arise here; logEvent still adds the type
    // and the common fields.
    JSONObject event = new JSONObject();
    logEvent("email_suggestion_accepted", event);
  }

  public static void logEmailSuggestionViewed() {
    JSONObject event = new JSONObject();
    logEvent("email_suggestion_viewed", event);
  }

  public static void logEmailValidationAttempt(String vin, String context, UUID requestId) {
    JSONObject event = new JSONObject();
    try {
      event.put("vin", vin);
      event.put("context", context);
      event.put("request_id", requestId);
      logEvent("email_validation_attempt", event);
    } catch (JSONException e) {
      Timber.e(e);
    }
  }

  public static void logEmailValidationFailure(
    String vin, String context, UUID requestId, String error
  ) {
    JSONObject event = new JSONObject();
    try {
      event.put("vin", vin);
      event.put("context", context);
      event.put("request_id", requestId);
      event.put("error_message", error);
      logEvent("email_validation_failure", event);
    } catch (JSONException e) {
      Timber.e(e);
    }
  }

  public static void logEmailValidationSuccess(
    String vin, String context, UUID requestId, JSONObject responseData
  ) {
    JSONObject event = new JSONObject();
    try {
      event.put("vin", vin);
      event.put("context", context);
      event.put("request_id", requestId);

      // The response is included only when present.
      if (responseData != null) {
        event.put("response_data", responseData);
      }

      logEvent("email_validation_success", event);
    } catch (JSONException e) {
      Timber.e(e);
    }
  }

  /**
   * Central sink for every event in this class. It wraps the caller's payload under "android",
   * adds the common fields, and saves one newline-terminated JSON line to streamName. With no
   * recorder the event is dropped without any log.
   */
  public static void logEvent(String eventType, JSONObject android) {
    if (kinesisRecorder == null) return;

    JSONObject event = new JSONObject();

    try {
      event.put("event_type", eventType);
      event.put("android", android);
      EventsLogger.addCommonFields(event);

      Timber.d("EventsLogger recording %s", event.toString());
      // saveRecord stores the record with the recorder; nothing in this method submits it. The
      // trailing newline keeps each record on its own line when records are joined.
      kinesisRecorder.saveRecord(event.toString() + "\n", streamName);
      // Reached only after a successful save, so a failed event does not advance the counter.
      sequenceNumber++;
    } catch (JSONException | NullPointerException | AmazonClientException e) {
      m.e.a.a.a(e.getMessage());
      Timber.e(e);
    }
  }

  public static void logFavoriteDestroy(String vin) {
    JSONObject event = new JSONObject();
    try {
      event.put("vin", vin);
      logEvent("favorite_delete", event);
    } catch (JSONException e) {
      Timber.e(e);
    }
  }

  public static void logPageView(String pageName) {
    // new Handler() binds to the calling thread's Looper, so this must be called on a thread that
    // has one. The event is recorded later, once that thread handles the posted message.
    new Handler().post(() -> {
      JSONObject event = new JSONObject();

      try {
        event.put("page_name", pageName);
        logEvent("page_view", event);
      } catch (JSONException e) {
        Timber.e(e);
      }
    });
  }

  public static void logListingImpression(BaseVehicle vehicle, String type) {
    // Short form for impressions without position data; every optional key is left out.
    logListingImpression(vehicle, type, null, null, null, null, null);
  }

  /**
   * vehicle must not be null: it is read before any null check, and the resulting
   * NullPointerException is not caught here. Each nullable position is written only when given.
   */
  public static void logListingImpression(
    BaseVehicle vehicle,
    String type,
    Integer page,
    Integer searchResultIndex,
    Integer verticalPositionWithAds,
    Integer verticalPositionWithoutAds,
    Integer horizontalPosition
  ) {
    JSONObject event = new JSONObject();

    try {
      event.put("vin", vehicle.vin);
      event.put("provider_id", vehicle.getProviderId());
      event.put("provider_group_id", vehicle.getProviderGroupId());
      event.put("platform", "android");
      event.put("type", type);
      event.put("badges", badgeManager.eventData(vehicle));

      if (page != null) {
        event.put("page", page);
      }

      if (searchResultIndex != null) {
        event.put("search_result_index", searchResultIndex);
      }

      if (verticalPositionWithAds != null) {
        event.put("vertical_position_with_ads", verticalPositionWithAds);
      }

      if (verticalPositionWithoutAds != null) {
        event.put("vertical_position_without_ads", verticalPositionWithoutAds);
      }

      if (horizontalPosition != null) {
        event.put("horizontal_position", horizontalPosition);
      }

      if (vehicle.getTrackingParams() != null) {
        event.put("tracking_params", new JSONObject(vehicle.getTrackingParams()));
      }

      logEvent("listing_impression", event);
    } catch (JSONException e) {
      Timber.e(e);
    }
  }

  public static void logLoginPrompt(String uxContext) {
    JSONObject event = new JSONObject();

    try {
      event.put("ux_context", uxContext);
      logEvent("auth_login_prompt", event);
    } catch (JSONException e) {
      Timber.e(e);
    }
  }

  public static void logPermissionDenied(String permission) {
    JSONObject event = new JSONObject();

    try {
      event.put("permission_name", permission);
      logEvent("permission_denied", event);
    } catch (JSONException e) {
      Timber.e(e);
    }
  }

  public static void logPermissionGranted(String permission) {
    JSONObject event = new JSONObject();

    try {
      event.put("permission_name", permission);
      logEvent("permission_granted", event);
    } catch (JSONException e) {
      Timber.e(e);
    }
  }

  public static void logPermissionRequested(String permission) {
    JSONObject event = new JSONObject();

    try {
      event.put("permission_name", permission);
      logEvent("permission_requested", event);
    } catch (JSONException e) {
      Timber.e(e);
    }
  }

  public static void logPermissionsRequested(String[] permissions) {
    // Logs one permission_requested event per entry, in array order; an empty array logs nothing.
    for (String permission : permissions) {
      logPermissionRequested(permission);
    }
  }

  public static void logReauthenticationAttempt(String provider, String uxContext) {
    // Like the sign-in attempt, this keeps the raw provider string, while the reauthentication
    // failure and success events strip ".com".
    JSONObject event = new JSONObject();

    try {
      event.put("auth_provider", provider);
      event.put("ux_context", uxContext);
      logEvent("reauth_attempt", event);
    } catch (JSONException e) {
      Timber.e(e);
    }
  }

  public static void logReauthenticationFailure(
    String error, String provider, String uxContext) {
    provider = modifyLoginProvider(provider);
    Timber.Forest.b(error);
    JSONObject event = new JSONObject();

    try {
      event.put("error_message", error);
      event.put("auth_provider", provider);
      event.put("ux_context", uxContext);
      logEvent("reauth_failure", event);
    } catch (JSONException e) {
      Timber.e(e);
    }
  }

  public static void logReauthenticationSuccess(String provider, String uxContext) {
    provider = modifyLoginProvider(provider);
    JSONObject event = new JSONObject();

    try {
      event.put("auth_provider", provider);
      event.put("ux_context", uxContext);
      logEvent("reauth_success", event);
    } catch (JSONException e) {
      Timber.e(e);
    }
  }

  /**
   * Mutates the caller's params by adding location_geopoint before nesting them. A null geopoint
   * removes any location_geopoint key already there.
   */
  public static void logSavedSearchCreate(String eventName, JSONObject params) {
    JSONObject event = new JSONObject();

    try {
      params.put("location_geopoint", getLocationGeopointJson(params));
      event.put("params", params);
      logEvent(eventName, event);
    } catch (JSONException e) {
      Timber.e(e);
    }
  }

  public static void logSavedSearchDestroy(JSONObject params) {
    JSONObject event = new JSONObject();

    try {
      params.put("location_geopoint", getLocationGeopointJson(params));
      event.put("params", params);
      logEvent("saved_search_delete", event);
    } catch (JSONException e) {
      Timber.e(e);
    }
  }

  public static void logSavedSearchEdit(JSONObject oldParams, JSONObject params) {
    JSONObject event = new JSONObject();

    try {
      // Old and new geopoints use different keys on their own objects, so one edit event carries
      // both locations.
      oldParams.put("old_location_geopoint", getLocationGeopointJson(oldParams));
      params.put("new_location_geopoint", getLocationGeopointJson(params));
      event.put("old_params", oldParams);
      event.put("params", params);
      logEvent("saved_search_edit", event);
    } catch (JSONException e) {
      Timber.e(e);
    }
  }

  public static void logSearch(JSONObject params) {
    JSONObject event = new JSONObject();

    try {
      params.put("location_geopoint", getLocationGeopointJson(params));
      event.put("params", params);
      logEvent("search", event);
    } catch (JSONException e) {
      Timber.e(e);
    }
  }

  public static void logSearchResultsReceived(JSONObject params, int count, int total) {
    JSONObject event = new JSONObject();

    try {
      event.put("params", params);
      event.put("count", count);
      event.put("total", total);
      logEvent("search_results_received", event);
    } catch (JSONException e) {
      Timber.e(e);
    }
  }

  /**
   * Logs two events in order: application_lifecycle with becameActive, then session_started with
   * device and configuration details. Each has its own try, so an error in the first does not stop
   * the second.
   */
  public static void logSessionStarted() {
    JSONObject event = new JSONObject();
    try {
      event.put("lifecycle_event", "becameActive");
      logEvent("application_lifecycle", event);
    } catch (JSONException e) {
      Timber.e(e);
    }

    try {
      JSONObject deviceEvent = new JSONObject();

      deviceEvent.put("platform_type", "android");
      deviceEvent.put("os_name", "Android");
      // The API level as an integer, not the release name.
      deviceEvent.put("os_version", Build.VERSION.SDK_INT);
      deviceEvent.put("device_name", Build.MODEL);
      deviceEvent.put("device_id", Build.SERIAL);
      deviceEvent.put("configuration_version", featureFlagsManager.getField("version", featureFlagsManager.version));

      logEvent("session_started", deviceEvent);
    } catch (JSONException e) {
      m.e.a.a.a(e);
      Timber.Forest.b("Could not log a session start: %s", e.getMessage());
    }
  }

  public static void logShareAppClick() {
    JSONObject event = new JSONObject();

    try {
      event.put("category", "more_settings");
      event.put("type", "app");
      logEvent("social_share", event);
    } catch (JSONException e) {
      Timber.e(e);
    }
  }

  public static void logSrpListingImpression(
    BaseVehicle vehicle,
    int page,
    int searchResultIndex,
    int verticalPositionWithAds,
    int verticalPositionWithoutAds,
    Integer horizontalPosition
  ) {
    logListingImpression(
      vehicle,
      "srp_result",
      page,
      searchResultIndex,
      verticalPositionWithAds,
      verticalPositionWithoutAds,
      horizontalPosition
    );
  }

  public static void logUserIsInInconsistentMode(boolean isInInconsistentMode) {
    JSONObject event = new JSONObject();
    try {
      event.put("is_inconsistent", isInInconsistentMode);
      logEvent("inconsistent_mode", event);
    } catch (JSONException e) {
      Timber.e(e);
    }
  }

  public static void logVdpView(String vin) {
    JSONObject event = new JSONObject();

    try {
      event.put("vin", vin);
      logEvent("vdp_view", event);
    } catch (JSONException e) {
      Timber.e(e);
    }
  }

  /**
   * The event name is derived from the screen: screenName "srp" gives "srp_engagement".
   */
  public static void logVehiclesListEngagement(
    String screenName,
    String engagementType,
    BaseVehicle vehicle,
    Integer searchResultIndex,
    Integer verticalPositionWithAds,
    Integer verticalPositionWithoutAds,
    Integer horizontalPosition
  ) {
    JSONObject event = new JSONObject();
    try {
      // Written without a null check, unlike the positions below. A null index removes the key, so
      // the result is the same as skipping it.
      event.put("search_result_index", searchResultIndex);

      if (verticalPositionWithAds != null) {
        event.put("vertical_position_with_ads", verticalPositionWithAds);
      }

      if (verticalPositionWithoutAds != null) {
        event.put("vertical_position_without_ads", verticalPositionWithoutAds);
      }

      if (horizontalPosition != null) {
        event.put("horizontal_position", horizontalPosition);
      }

      event.put("engagement_type", engagementType);
      event.put("badges", badgeManager.eventData(vehicle));

      logEvent(String.format("%s_engagement", screenName), event);
    } catch (JSONException e) {
      Timber.e(e);
    }
  }

  /**
   * Builds the payload first and logs it even if building failed partway, so a JSON error yields
   * an event that holds only the fields put before it. The vehicle is optional; without it the
   * provider, tracking and badge fields are omitted.
   */
  public static void logVinLeadFormAction(
      String formActionName,
      String vin,
      String sourcePage,
      BaseVehicle vehicle,
      String errorMessage) {
    JSONObject event = new JSONObject();
    try {
      event.put("vin", vin);
      event.put("source_page", sourcePage);

      if (vehicle != null) {
        event.put("provider_id", vehicle.getProviderId());
        event.put("provider_group_id", vehicle.getProviderGroupId());

        if (vehicle.getTrackingParams() != null) {
          event.put("tracking_params", new JSONObject(vehicle.getTrackingParams()));
        }
        event.put("badges", badgeManager.eventData(vehicle));
      }

      if (errorMessage != null) {
        event.put("error_message", errorMessage);
      }
    } catch (JSONException e) {
      Timber.e(e);
    }

    String eventName;

    // formActionName must not be null, because switching on a null String throws
    // NullPointerException. Known actions are renamed for the stream: lead_submission_attempt
    // becomes submit_vin_lead, and vin_lead_form_view keeps its name.
    switch (formActionName) {
      case "vin_lead_form_view":
        eventName = "vin_lead_form_view";
        break;
      case "lead_submission_attempt":
        eventName = "submit_vin_lead";
        break;
      case "lead_submission_success":
        eventName = "vin_lead_success";
        break;
      case "lead_submission_failure":
        eventName = "vin_lead_failure";
        break;
      default:
        // Unknown actions are still logged under their own name.
        eventName = formActionName;
        Timber.Forest.e("Unexpected lead action: %s", formActionName);
    }

    logEvent(eventName, event);
  }

  public static void logVoiceSearch(String voiceQuery, JSONObject params) {
    JSONObject event = new JSONObject();

    try {
      // Like logSearch, this adds location_geopoint to the caller's params, and it also records
      // the raw voice query next to them.
      params.put("location_geopoint", getLocationGeopointJson(params));
      event.put("params", params);
      event.put("voice_query", voiceQuery);
      logEvent("voice_search", event);
    } catch (JSONException e) {
      Timber.e(e);
    }
  }

  /**
   * Removes every ".com", so "google.com" gives "google". Null returns null, which callers put
   * into the event, where it leaves the auth_provider key out.
   */
  public static String modifyLoginProvider(String provider) {
    if (provider == null) {
      return null;
    }

    return provider.replace(".com", "");
  }

  /**
   * Entry point for the EventLogger interface. The property map becomes the payload JSONObject and
   * goes through the same static logEvent path, so it is also dropped when no recorder is set.
   */
  @Override
  public void log(String eventName, Map<String, ?> eventProperties) {
    EventsLogger.logEvent(eventName, new JSONObject(eventProperties));
  }
}
