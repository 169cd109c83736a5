/*
 * Turns app events into JSON records, queues them in a Kinesis recorder and uploads them when
 * flushEvents is called. Nearly all state is static: the constructor stores storage, the recorder
 * and the feature flag manager in static fields, so every static log method uses the instance
 * built last and drops events until one exists. Each log method builds an event object and sends
 * it through logEvent, which stamps the event type, adds the shared user, session, device and A/B
 * testing fields through addCommonFieldsTo, writes one line and advances the sequence number.
 */
package com.valrilor.autolist.core.analytics;

import com.amazonaws.AmazonClientException;
import com.amazonaws.mobileconnectors.kinesis.kinesisrecorder.KinesisRecorder;
import com.amazonaws.util.StringUtils;
import com.valrilor.autolist.AutoList;
import com.valrilor.autolist.R;
import com.valrilor.autolist.utils.FeatureFlagsManager;
import com.valrilor.autolist.utils.LocalStorage;
import com.valrilor.autolist.utils.NetworkInfoUtils;
import com.google.firebase.auth.FirebaseUser;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue;
import timber.log.Timber;
import com.google.firebase.auth.UserInfo;

public class EventsLogger implements com.valrilor.autolist.clean.domain.events.EventLogger {
  private static KinesisRecorder kinesisRecorder;
  /**
   * The instance setters write these, but they are static, so all instances and the static log
   * methods share one user and one auth level.
   */
  private static String userAuthLevel;
  private static FirebaseUser currentUser;
  /**
   * Read from app resources when the class loads, so the application context must exist before
   * this class is first used.
   */
  private static final String streamName = AutoList.getAppContext().getString(R.string.k_events_str);
  public static String sessionGuid;
  protected static String clientGuidTimestamp;
  private static FeatureFlagsManager featureFlagsManager;
  private static LocalStorage storage;
  private static DateFormat dateFormat;
  /**
   * Counts events recorded since the class loaded; it restarts at 0 each time the class is loaded.
   */
  private static int sequenceNumber;
  public static JSONObject serializedFeatureFlags;
  private static HashMap<String, String> appStartAbTestingCohorts;
  public static JSONObject serializedAppStartAbTestingCohorts;

  static {
    sequenceNumber = 0;
    // One session id per class load; every event carries it.
    sessionGuid = UUID.randomUUID().toString();
    // The Z is a literal suffix; the constructor switches the format to UTC so the time matches
    // it, and logEvent records nothing before a constructor has run.
    dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
  }

  /**
   * Overwrites the shared static fields, so a second instance redirects every static log call to
   * its own storage and recorder, and it registers one more flag fetch listener.
   */
  public EventsLogger(LocalStorage aStorage, KinesisRecorder aKinesisRecorder, FeatureFlagsManager aFeatureFlagsManager) {
    storage = aStorage;
    kinesisRecorder = aKinesisRecorder;
    featureFlagsManager = aFeatureFlagsManager;

    dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
    listenForFeatureFlagsFetch();
  }

  public void log(String pEvent, Map<String, ?> properties) {
    JSONObject jsonEvent = new JSONObject(properties);

    logEvent(pEvent, jsonEvent);
  }

  public void setCurrentUser(FirebaseUser user) {
    currentUser = user;
  }

  public void setUserAuthLevel(String authLevel) {
    userAuthLevel = authLevel;
  }

  /**
   * Runs on every recorded event after event_type is set. The user fields go first, and the
   * onboarding entries go last, so they replace any field of the same name set above.
   * sequence_number is the count before this event's increment, so the first event recorded after
   * class load carries 0.
   */
  private static void addCommonFieldsTo(JSONObject jsonEvent) throws JSONException {
    addUserFieldsTo(jsonEvent);

    jsonEvent.put("app_name", "android");
    jsonEvent.put("app_version", AutoList.getVersionString());
    jsonEvent.put("event_version", 0);
    jsonEvent.put("session_guid", sessionGuid);
    jsonEvent.put("client_guid", storage.getClientGuid());
    jsonEvent.put("sequence_number", sequenceNumber);
    jsonEvent.put("timestamp", dateFormat.format(new Date()));
    jsonEvent.put("ab_testing", getFeatureFlags());
    jsonEvent.put("ab_testing_local_cohorts", getAppStartTestingData());
    jsonEvent.put("device_user_agent", AutoList.getApp().calculateUserAgent());
    jsonEvent.put("ata_client_id", retrieveClientGuidTimestamp());
    jsonEvent.put("cookie_user_agent", storage.getCookieUserAgent());
    jsonEvent.put("optimizely", featureFlagsManager.getOptimizelyEventData(false));
    jsonEvent.put("has_skipped_onboarding", storage.wasOnboardingSkipped());
    jsonEvent.put("has_completed_onboarding", storage.isOnboardingCompleted());

    Map<String, String> onboardingDataMap = storage.getOnboardingDataMap();
    for (Map.Entry<String, String> entry : onboardingDataMap.entrySet()) {
      jsonEvent.put(entry.getKey(), entry.getValue());
    }

    // Keep an existing event guid, otherwise generate a new one
    try {
      // The absence of the key, which makes getString throw JSONException, is what selects the
      // branch that generates a guid; the value read here is never used.
      String eventGuid = jsonEvent.getString("event_guid");
    } catch (JSONException e) {
      String eventGuid = UUID.randomUUID().toString();
      jsonEvent.put("event_guid", eventGuid);
    }

  }

  /**
   * user_id is always written from storage; the Firebase fields are written only when
   * setCurrentUser gave a non-null user. Provider ids lose ".com" and the "firebase" entry is
   * skipped, so providers firebase, google.com and password give ["google", "password"].
   */
  private static void addUserFieldsTo(JSONObject jsonEvent) throws JSONException {
    FirebaseUser fUser = currentUser;

    jsonEvent.put("user_id", storage.getUser().getId());

    if (fUser != null) {
      jsonEvent.put("user_guid", fUser.getUid());
      ArrayList auth_providers = new ArrayList();

      for (UserInfo user : new ArrayList<>(fUser.getProviderData())) {
        String provider = user.getProviderId().replace(".com", "");

        if (!provider.equals("firebase")) {
          auth_providers.add(provider);
        }
      }

      jsonEvent.put("auth_providers", new JSONArray(auth_providers));
      jsonEvent.put("auth_level", userAuthLevel);
    }
  }

  /**
   * Serializes on the first call, then returns the cached object; only refreshFeatureFlags
   * rebuilds it, and that also runs after each completed remote config fetch.
   */
  public static JSONObject getFeatureFlags() {
    if (serializedFeatureFlags == null) {
      refreshFeatureFlags();
    }

    return serializedFeatureFlags;
  }

  /**
   * Returns null when storage holds no cohorts. Otherwise it rebuilds the JSON only when the
   * stored map differs in content from the last copy, and it keeps that copy as its own HashMap so
   * the comparison doesn't depend on the map object storage returns.
   */
  public static JSONObject getAppStartTestingData() {
    Map cohorts = storage.getAppStartAbTestingCohorts();

    if (!cohorts.isEmpty()) {
      if (!cohorts.equals(appStartAbTestingCohorts)) {
        appStartAbTestingCohorts = new HashMap(cohorts);
        serializedAppStartAbTestingCohorts = new JSONObject(appStartAbTestingCohorts);
      }
    } else {
      serializedAppStartAbTestingCohorts = null;
    }

    return serializedAppStartAbTestingCohorts;
  }

  /**
   * One app event per permission asked for, shaped like the events for the answers: the permission
   * is the feature and the event type is "permission_requested".
   */
  public static void logPermissionsRequested(String[] permissions) {
    // An empty array logs nothing; a JSON error on one permission is logged locally and the loop
    // goes on to the next.
    for (String permission : permissions) {
      JSONObject jsonEvent = new JSONObject();
      try {
        jsonEvent.put("source_page", "");
        jsonEvent.put("feature", permission);
        jsonEvent.put("app_event_type", "permission_requested");
        jsonEvent.put("event_context", new JSONObject());
        logEvent("app_event", jsonEvent);
      } catch (JSONException e) {
        Timber.e(e);
      }
    }
  }

  /**
   * The phrase spoken and the search built from it (Query.toJson()), logged as the voice search
   * opens its results.
   */
  public static void logVoiceSearch(String voiceQuery, JSONObject queryJson) {
    JSONObject jsonEventContext = new JSONObject();
    try {
      jsonEventContext.put("voice_query", voiceQuery);
      jsonEventContext.put("query", queryJson);
    } catch (JSONException e) {
      Timber.e(e);
    }
    // Logged even if building the context failed; the context then holds only the fields put
    // before the error.
    logAppEvent("voice_search", "voice_search", "voice_search", jsonEventContext);
  }

  /** An invalid email edit brought up a "did you mean" suggestion. */
  public static void logEmailSuggestionViewed() {
    logAppEvent("", "email_suggestion", "email_suggestion_viewed", new JSONObject());
  }

  /** The user tapped the email suggestion. */
  public static void logEmailSuggestionAccepted() {
    logAppEvent("", "email_suggestion", "email_suggestion_accepted", new JSONObject());
  }

  /**
   * Shared envelope for app_event records. A JSON error while building it is logged locally and
   * the event is dropped.
   */
  private static void logAppEvent(String sourcePage, String feature, String appEventType, JSONObject eventContext) {
    JSONObject jsonEvent = new JSONObject();
    try {
      jsonEvent.put("source_page", sourcePage);
      jsonEvent.put("feature", feature);
      jsonEvent.put("app_event_type", appEventType);
      jsonEvent.put("event_context", eventContext);
      logEvent("app_event", jsonEvent);
    } catch (JSONException e) {
      Timber.e(e);
    }
  }

  /**
   * The event type is sign_in_attempt, or sign_up_attempt when isSignUp is true; the provider is
   * recorded as passed, without the .com trimming that the success and failure events apply.
   */
  public static void logAuthAttempt(String provider, boolean isSignUp, String authContext, String uxContext) {
    JSONObject jsonEventContext = new JSONObject();
    JSONObject jsonEvent = new JSONObject();

    try {
      String appEventType = "sign_in_attempt";
      if (isSignUp) {
        appEventType = "sign_up_attempt";
      }

      jsonEventContext.put("auth_provider", provider);
      jsonEventContext.put("auth_context", authContext);
      jsonEventContext.put("ux_context", uxContext);

      jsonEvent.put("source_page", "auth");
      jsonEvent.put("feature", "auth");
      jsonEvent.put("app_event_type", appEventType);
      jsonEvent.put("event_context", jsonEventContext);

      logEvent("app_event", jsonEvent);
    } catch (JSONException e) {
      Timber.e(e);
    }
  }

  public static void logAuthSuccess(String provider, boolean isSignUp, String authContext, String uxContext) {
    provider = modifyLoginProvider(provider);
    JSONObject jsonEventContext = new JSONObject();
    JSONObject jsonEvent = new JSONObject();

    try {
      String appEventType = "sign_in_success";

      if (isSignUp) {
        appEventType = "sign_up_success";
      }

      jsonEventContext.put("auth_provider", provider);
      jsonEventContext.put("auth_context", authContext);
      jsonEventContext.put("ux_context", uxContext);

      jsonEvent.put("source_page", "auth");
      jsonEvent.put("feature", "auth");
      jsonEvent.put("app_event_type", appEventType);
      jsonEvent.put("event_context", jsonEventContext);

      logEvent("app_event", jsonEvent);
    } catch (JSONException e) {
      Timber.e(e);
    }

  }

  public static void logAuthFailure(String errorMessage, String provider, String authContext, boolean isSignUp, String uxContext) {
    provider = modifyLoginProvider(provider);
    // The message reaches the local log even when the event itself is dropped for lack of a
    // recorder.
    Timber.w("auth failure: %s", errorMessage);
    JSONObject jsonEventContext = new JSONObject();
    JSONObject jsonEvent = new JSONObject();

    try {
      String appEventType = "sign_in_failure";
      if (isSignUp) {
        appEventType = "sign_up_failure";
      }

      jsonEventContext.put("error_message", errorMessage);
      jsonEventContext.put("auth_provider", provider);
      jsonEventContext.put("auth_context", authContext);
      jsonEventContext.put("ux_context", uxContext);

      jsonEvent.put("source_page", "auth");
      jsonEvent.put("feature", "auth");
      jsonEvent.put("app_event_type", appEventType);
      jsonEvent.put("event_context", jsonEventContext);

      logEvent("app_event", jsonEvent);
    } catch (JSONException e) {
      Timber.e(e);
    }
  }

  /**
   * The email change events are top-level event types, not app_event envelopes, and carry only the
   * UX context plus, on failure, the error.
   */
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
    Timber.w("email change failure: %s", error);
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

  /**
   * Removes every ".com" in the string, not only a trailing one: "google.com" becomes "google". A
   * null input returns null.
   */
  public static String modifyLoginProvider(String provider) {
    if (provider == null) {
      return null;
    }
    return provider.replace(".com", "");
  }

  private static void logEvent(String eventName, JSONObject properties) {
    logEvent(eventName, properties, false);
  }

  /**
   * Events are dropped silently, with no change to the sequence, until a constructor has supplied
   * a recorder. The fields are added to the passed object in place. A JSON error, a missing
   * dependency (NullPointerException) or a recorder failure is sent to Crashlytics and also leaves
   * the sequence number unchanged.
   */
  private static void logEvent(String eventName, JSONObject properties, boolean isDeprecated) {
    if (kinesisRecorder == null) {
      return;
    }

    if (properties == null) {
      properties = new JSONObject();
    }

    try {
      properties.put("event_type", eventName);

      if (isDeprecated) {
        properties.put("deprecated", true);
      }

      addCommonFieldsTo(properties);
      Timber.d(properties.toString());

      // Each record is one JSON object ended by a newline and encoded as UTF-8; saveRecord only
      // stores it in the recorder until flushEvents submits it.
      kinesisRecorder.saveRecord((properties.toString() + "\n").getBytes(StringUtils.UTF8), streamName);

      sequenceNumber++;
    } catch (JSONException | NullPointerException | AmazonClientException e) {
      getCrashlytics().recordException(e);
      Timber.e(e);
    }
  }

  /**
   * Uploads all queued records. A failure while the device reports a connection goes to
   * Crashlytics twice, once as the original exception and once with the network class; a failure
   * while offline only reaches the debug log.
   */
  public static void flushEvents() {
    if (kinesisRecorder != null) {
      Timber.d("flushing %d bytes of events", kinesisRecorder.getDiskBytesUsed());

      try {
        kinesisRecorder.submitAllRecords();
      } catch (AmazonClientException e) {
        Timber.d(e.getMessage());

        if (NetworkInfoUtils.isNetworkConnected()) {
          getCrashlytics().recordException(e);
          String failureMessage = "Failed to flush events with this network class: " + NetworkInfoUtils.getNetworkClass(AutoList.getAppContext());
          getCrashlytics().recordException(new Exception(failureMessage));
        }
      }
    }
  }

  private static void refreshFeatureFlags() {
    // Each remote config value is stored in its string form, whatever type it was fetched as.
    Map<String, FirebaseRemoteConfigValue> featureFlags = featureFlagsManager.getFeatureFlagConfiguration();
    HashMap<String, String> featureFlagMap = new HashMap<>();

    for (Map.Entry<String, FirebaseRemoteConfigValue> featureFlag : featureFlags.entrySet()) {
      featureFlagMap.put(featureFlag.getKey(), featureFlag.getValue().asString());
    }

    serializedFeatureFlags = new JSONObject(featureFlagMap);
  }

  private static void refreshFeatureFlagsOnFetch(Map configUpdates) {
    refreshFeatureFlags();
  }

  /**
   * Each constructor call adds one more listener, and any of them rebuilds the shared cache.
   */
  private void listenForFeatureFlagsFetch() {
    featureFlagsManager.addFetchCompleteListener(updates -> refreshFeatureFlagsOnFetch(updates));
  }

  private static FirebaseCrashlytics getCrashlytics() {
    return FirebaseCrashlytics.getInstance();
  }

  /**
   * The value is the client guid, a dot, then the creation time in seconds: a guid timestamp of
   * 12345678 ms gives "<guid>.12345". Without storage it falls back to "unknown." plus the current
   * seconds, and a later call replaces that placeholder once storage is set. After that the real
   * value stays cached.
   */
  public static String retrieveClientGuidTimestamp() {
    if (clientGuidTimestamp == null) {
      if (storage != null) {
        String creationTimestamp = String.valueOf(storage.getGuidTimestamp() / 1000);
        clientGuidTimestamp = storage.getClientGuid() + "." + creationTimestamp;
      } else {
        clientGuidTimestamp = "unknown." + String.valueOf(System.currentTimeMillis() / 1000);
      }
    } else if (clientGuidTimestamp.startsWith("unknown.")) {
      if (storage != null) {
        String creationTimestamp = String.valueOf(storage.getGuidTimestamp() / 1000);
        clientGuidTimestamp = storage.getClientGuid() + "." + creationTimestamp;
      }
    }

    return clientGuidTimestamp;
  }
}
