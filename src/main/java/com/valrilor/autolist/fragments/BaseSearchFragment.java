/*
 * Base for search screens that holds the filter Query and resolves its location part. The query
 * comes from the arguments set by setSearchArgs and is read back in onCreate; dialogs and location
 * results then write into it. Location flows through the LocationEntryView widget. The fragment's
 * geocode callbacks write latitude, longitude and place name into the query on success, and react
 * to errors with a dialog, a snackbar or an analytics event. A one-shot listener set by
 * asyncGeocode lets runAfterGeocode defer work until the next geocode result.
 */
package com.valrilor.autolist.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Location;
import android.net.Uri;
import android.os.BadParcelableException;
import android.os.Bundle;
import android.widget.ScrollView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;

import com.valrilor.autolist.AutoList;
import com.valrilor.autolist.R;
import com.valrilor.autolist.api.SearchParams;
import com.valrilor.autolist.fragments.dialogs.BaseDialogFragment;
import com.valrilor.autolist.fragments.dialogs.SingleFilterDialogFragment;
import com.valrilor.autolist.core.analytics.Analytics;
import com.valrilor.autolist.utils.Query;
import com.valrilor.autolist.searchalerts.SavedSearchesManager;
import com.valrilor.autolist.utils.location.LocationUtils;
import com.valrilor.autolist.utils.location.exception.LocationAutocompleteException;
import com.valrilor.autolist.utils.location.exception.CouldNotGeolocateException;
import com.valrilor.autolist.utils.location.exception.GeoException;
import com.valrilor.autolist.utils.location.GeocodeHelper.GeoListener;
import com.valrilor.autolist.utils.location.exception.LocationPermissionDeniedException;
import com.valrilor.autolist.utils.params.SingleOptionsParam;
import com.valrilor.autolist.views.LocationEntryView;
import com.valrilor.autolist.views.surveyviews.HasLocationEntryView;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.places.AutocompleteFilter;
import com.google.android.gms.location.places.Place;
import com.google.android.gms.location.places.ui.PlaceAutocomplete;

import javax.inject.Inject;

/**
 * Base search fragment, provides search filter and sort query methods
 */
public abstract class BaseSearchFragment extends BaseFragment implements GeoListener, LocationEntryView.LocationEntryGeoListener {

  private static final String TAG = BaseSearchFragment.class.getSimpleName();

  /**
   * Non-null once onCreate has run: it is either the parceled query from the arguments or an empty
   * one.
   */
  protected Query query;
  @BindView(R.id.location_entry_widget) public LocationEntryView locationEntryView;
  protected SavedSearchesManager savedSearchesManager;
  /**
   * Built once in the static block and shared by every autocomplete launch; it restricts
   * suggestions to the US.
   */
  private static final AutocompleteFilter AUTOCOMPLETE_FILTER;

  static {
    AutocompleteFilter.Builder builder = new AutocompleteFilter.Builder();
    // the later type filter replaces the earlier one
    builder.setTypeFilter(5);
    builder.setTypeFilter(4);
    builder.setCountry("US");
    AUTOCOMPLETE_FILTER = builder.build();
  }

  /**
   * Installed by asyncGeocode. The next geocode success or error hands its result to this listener
   * and then clears it. A second asyncGeocode call before any result replaces the first listener.
   */
  private GeoListener singleUseGeoListener;
  /**
   * Keeps any existing arguments and adds the query parsed from the URI under "query", where
   * onCreate reads it back.
   */
  protected void setSearchArgs(Uri searchUri) {
    Bundle args;
    if (getArguments() == null) {
      args = new Bundle();
    }
    else {
      args = getArguments();
    }
    args.putParcelable("query", new Query(searchUri));
    setArguments(args);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (getArguments() != null) {
      query = getArguments().getParcelable("query");
    }
    if (query == null) {
      query = new Query();
    }
  }

  @Override
  public void onDestroyView() {
    if (locationEntryView != null) {
      locationEntryView.onDestroy();
    }
    super.onDestroyView();
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Request code 6 pairs with startPlaceAutocompleteActivity; if the fragment is no longer
    // added, the result goes to super. RESULT_OK gives the widget the parsed address. Result code
    // 2 gives it null and reports the returned status to the crash reporter. Any other code is
    // ignored.
    if (requestCode == 6
        && isAdded()) {
      if (resultCode == Activity.RESULT_OK) {
        Place place =
            PlaceAutocomplete.getPlace(
                getActivity(),
                data
            );
        Address address = new LocationUtils().getAddressFromPlacesIntent(data);
        locationEntryView.onGeocodedAddress(address);
        timber.log.Timber.d("Found address from autocomplete: %s", place.getAddress());
      }
      else if (resultCode == 2) {
        locationEntryView.onGeocodedAddress(null);
        Status status = PlaceAutocomplete.getStatus(
            getActivity(),
            data
        );
        com.crashlytics.android.Crashlytics.logException(new LocationAutocompleteException(status));
        timber.log.Timber.e(status.getStatusMessage());
      }
    }
    else {
      super.onActivityResult(requestCode, resultCode, data);
    }
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);

    // Only the first grant entry is read, which for SearchActivity's request is coarse location.
    // Empty arrays count as a denial and reach the widget as a LocationPermissionDeniedException.
    if (requestCode == 2) {
      // If request is cancelled, the result arrays are empty.
      if (grantResults.length > 0 && grantResults[0] ==
          PackageManager.PERMISSION_GRANTED) {
        if (locationEntryView != null) {
          locationEntryView.onLocationPermissionGrantResult(true);
        }
      }
      else {
        if (locationEntryView != null) {
          locationEntryView.onGeocodeError(new LocationPermissionDeniedException(), null);
        }
      }
    }
  }

  /**
   * Rewrites the radius in place with what getValueOrDefault returns for its current value, so
   * getQuery and getUri both return that radius.
   */
  public Query getQuery() {
    String radius = query.getParamValue(SearchParams.INSTANCE.getRADIUS());
    query.setParam(SearchParams.INSTANCE.getRADIUS(), SearchParams.INSTANCE.getRADIUS().getValueOrDefault(radius));
    return query;
  }

  public Uri getUri() {
    return getQuery().toUri();
  }

  /**
   * Waiting is needed when the widget still has text to geocode, a direct geolocate is running, or
   * a geocode is running and the query has no coordinates yet. For example, a geocode in flight
   * with latitude and longitude already set returns false.
   */
  protected boolean needToWaitForGeocode() {
    return locationEntryView != null &&
        ((locationEntryView.shouldGeocode() ||
            locationEntryView.isDirectGeolocateInFlight()) ||
         (locationEntryView.isGeocodeInFlight() && !query.hasLatLonParams()));
  }

  /**
   * Callers of this method pass in an anonymous {@link GeoListener} and will get
   * callbacks after the first geocode request.
   * @param geoListener the anonymous GeoListener
   */
  public void asyncGeocode(GeoListener geoListener) {
    // A geocode already in flight is not restarted; the listener gets that request's result.
    // Without a widget the listener is stored but no request starts.
    this.singleUseGeoListener = geoListener;
    if (locationEntryView != null) {
      if (!locationEntryView.isGeocodeInFlight()) locationEntryView.resolveLocation(null, null, null);
    }
  }

  /**
   * Returns true once the autocomplete screen is started. It returns false when the fragment is
   * detached or the intent cannot be built or started; those errors are logged and reported rather
   * than thrown.
   */
  public boolean startPlaceAutocompleteActivity() {
    if (isAdded()) {
      try {
        Intent intent =
            new PlaceAutocomplete.IntentBuilder(PlaceAutocomplete.MODE_OVERLAY)
                .setFilter(AUTOCOMPLETE_FILTER)
                .build(getActivity());
        startActivityForResult(intent,
            6);
        return true;
      } catch (GooglePlayServicesRepairableException |
          GooglePlayServicesNotAvailableException |
          BadParcelableException |
          ActivityNotFoundException e) {
        timber.log.Timber.e(e.getMessage());
        com.crashlytics.android.Crashlytics.logException(e);
      }
    }

    return false;
  }

  protected void setScrollViewOnTouchListener(final ScrollView scrollView) {
    if (scrollView == null) {
      return;
    }
    scrollView.setOnTouchListener(
        (v, event) -> {
          if (locationEntryView != null) {
            locationEntryView.clearFocus();
          }
          // Returning false leaves the touch unconsumed, so the scroll view still scrolls while
          // focus leaves the location field.
          return false;
        }
    );
  }

  protected void populateLocationField() {
    if (!isAdded()) {
      return;
    }

    String latStr = query.getParamValue(SearchParams.INSTANCE.getLATITUDE());
    String lonStr = query.getParamValue(SearchParams.INSTANCE.getLONGITUDE());
    String location = query.getParamValue(SearchParams.INSTANCE.getLOCATION());
    Double lat = null;
    Double lon = null;

    // Coordinates are parsed only when both are present, and a parse failure keeps whatever was
    // parsed before it. For example, a latitude of "40.5" with a longitude of "x" passes 40.5 and
    // null to resolveLocation, along with the stored place name.
    if (latStr != null && lonStr != null) {
      try {
        lat = Double.parseDouble(latStr);
        lon = Double.parseDouble(lonStr);
      } catch (NumberFormatException e) {
        // fall through
      }
    }
    locationEntryView.resolveLocation(lat, lon, location);
  }

  protected void runAfterGeocode(Runnable runnable, boolean runWithNullAddress) {
    // With nothing to wait for, the runnable runs at once. Otherwise it waits for the next result:
    // an error still runs it, while a null address runs it only when runWithNullAddress is true.
    if (needToWaitForGeocode()) {
      asyncGeocode(new GeoListener() {
        @Override
        public void onGeocodedAddress(Address address) {
          if (address != null || runWithNullAddress) {
            runnable.run();
          }
        }

        @Override
        public void onGeocodeError(GeoException exception, Location location) {
          runnable.run();
        }
      });
    }
    else {
      runnable.run();
    }
  }

  protected void launchSingleSelectionDialog(SingleOptionsParam param, int requestCode) {
    // The dialog opens on the query's current value, or the param's default when the query has
    // none, and carries the caller's request code.
    SingleFilterDialogFragment dialog = SingleFilterDialogFragment.newInstance(
        param,
        param.getValueOrDefault(query.getParamValue(param)),
        requestCode
    );
    launchDialog(dialog);
  }

  /************** GeoListener interface **************/

  @Override
  public void onGeocodedAddress(Address address) {
    // The query is updated only while the fragment is added and the address is non-null. The
    // one-shot listener is notified either way.
    if (isAdded()) {
      if (address != null) {
        query.setParam(SearchParams.INSTANCE.getLATITUDE(), String.valueOf(address.getLatitude()));
        query.setParam(SearchParams.INSTANCE.getLONGITUDE(), String.valueOf(address.getLongitude()));
        query.setParam(SearchParams.INSTANCE.getLOCATION(), new LocationUtils().addressLocationName(address));
      }
    }
    if (singleUseGeoListener != null) {
      singleUseGeoListener.onGeocodedAddress(address);
      singleUseGeoListener = null;
    }
  }

  @Override
  public void onGeocodeError(GeoException exception, Location location) {
    // A fallback location still fills latitude and longitude. Otherwise, a direct
    // CouldNotGeolocateException opens the settings dialog and an indirect one only logs
    // analytics. A permission denial shows nothing, and any other error shows a connection-error
    // snackbar.
    if (location != null) {
      query.setLatLon(location);
    }
    else if (exception instanceof CouldNotGeolocateException) {
      // tell user to turn on location services
      boolean isGeolocateDirect = ((CouldNotGeolocateException) exception).isGeolocateDirect();
      if (isGeolocateDirect) {
        launchLocationServicesDialog();
      }
      else {
        analytics.trackEvent(
            "location_services_off",
            "indirect",
            null,
            null
        );
      }
    }
    else if (!(exception instanceof LocationPermissionDeniedException)) {
      renderConnectionErrorSnackbar();
    }

    if (singleUseGeoListener != null) {
      singleUseGeoListener.onGeocodeError(exception, location);
      singleUseGeoListener = null;
    }
  }

  private void launchLocationServicesDialog() {
    if (isAdded()) {
      // Check to see if we have an activity that can handle the locationSettings intent
      final Intent locationSettingsIntent = new LocationUtils().getLocationSettingsIntent();
      // When no activity can handle the location-settings intent, a snackbar replaces the dialog
      // and an analytics event records the case.
      if (locationSettingsIntent.resolveActivity(getActivity().getPackageManager()) == null) {
        // show a snackbar if user can't turn on
        renderRedSnackbar(getString(R.string.turn_on_gps), 0);
        analytics.trackEvent(
            "location_services_off",
            "toast",
            null, null
        );

        return;
      }

      launchDialog(
          new LocationServicesDialogFragment(),
          LocationServicesDialogFragment.class.getSimpleName()
      );
    }
  }

  /************** Location Services Dialog Class **************/

  public static class LocationServicesDialogFragment extends BaseDialogFragment {
    /**
     * Injected in onCreate after super.onCreate. onCreateDialog checks it before building the
     * dialog.
     */
    @Inject protected Analytics analytics;

    @Override
    public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      AutoList.getApp().getComponent().inject(this);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
      if (!isAdded() || analytics == null) {
        return null;
      }

      AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
      builder.setTitle(R.string.location_services_dialog_title);
      builder.setMessage(R.string.location_services_dialog_message);
      builder.setPositiveButton(
          R.string.turn_on,
          (dialog, id) -> {
            startActivity(new LocationUtils().getLocationSettingsIntent());

            analytics.trackEvent(
                "location_services_off",
                "turn_on",
                null, null
            );
          }
      );
      builder.setNegativeButton(
          R.string.input_location,
          (dialog, id) -> {
            analytics.trackEvent(
              "location_services_off",
              "cancel",
              null, null
            );
            dialog.dismiss();

            // Manual entry is offered only when the host implements HasLocationEntryView and has a
            // widget. For SearchActivity this calls back into the search fragment's autocomplete
            // launch.
            if (getActivity() instanceof HasLocationEntryView
                && ((HasLocationEntryView) getActivity()).getLocationView() != null) {
              // manually show location input
              ((HasLocationEntryView) getActivity()).startPlaceAutoCompleteActivity();
            }
          }
      );

      return builder.create();
    }
  }
}
