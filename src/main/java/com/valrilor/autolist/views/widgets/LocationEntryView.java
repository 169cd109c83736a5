/*
 * A location field widget that turns known coordinates, typed text or the device's current
 * position into a place name it displays. resolveLocation and user actions (typing then GO or
 * leaving the field, tapping the search button) start an asynchronous lookup through
 * LocationUtils, with this view as its GeoListener. Results arrive in onGeocodedAddress or
 * onGeocodeError, which set the text or an error, forward to an optional outer listener, then
 * reset the shared flags and show the text field again. geocodeInFlight blocks overlapping typed
 * lookups, and wasLastGeolocateDirect marks a current-location request started by the button.
 */
package com.valrilor.autolist.views.widgets;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.location.Address;
import android.location.Location;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnEditorAction;
import butterknife.Optional;

import com.valrilor.autolist.AutoList;
import com.valrilor.autolist.R;
import com.valrilor.autolist.utils.Analytics;
import com.valrilor.autolist.utils.location.LocationUtils;
import com.valrilor.autolist.utils.location.LocationUtils.CouldNotGeolocateException;
import com.valrilor.autolist.utils.location.LocationUtils.GeoException;
import com.valrilor.autolist.utils.location.LocationUtils.GeoListener;
import com.valrilor.autolist.utils.location.LocationUtils.LocationPermissionDeniedException;
import com.valrilor.autolist.views.widgets.surveyviews.HasLocationEntryView;
import com.google.common.base.Strings;

public class LocationEntryView extends BaseRelativeLayout implements GeoListener {
  @BindView(R.id.search_location_row)
  protected ViewGroup locationRow;

  @BindView(R.id.search_location_value)
  protected TextView locationValue;

  @BindView(R.id.search_location_edit_text)
  protected EditText locationEditText;

  @BindView(R.id.search_location_progress_bar)
  protected View locationProgressBar;

  Analytics analytics;

  /**
   * Set by the text watcher after any edit; losing focus starts a lookup only when this is true,
   * and every result clears it.
   */
  private volatile boolean shouldGeocode = false;
  /**
   * True from the start of a lookup until its result arrives; asyncGeocode returns early while it
   * is set.
   */
  private volatile boolean geocodeInFlight = false;
  /**
   * Marks that the pending current-location request came from the search button, which changes how
   * a could-not-geolocate error is shown.
   */
  private volatile boolean wasLastGeolocateDirect = false;

  /**
   * Optional outer listener that receives each result after this view has handled it.
   */
  private GeoListener geoListener;
  private LocationUtils locationUtils;

  public LocationEntryView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(context, attrs);
  }

  public void setGeoListener(GeoListener listener) {
    geoListener = listener;
  }

  public boolean shouldGeocode() {
    return shouldGeocode;
  }

  /**
   * True only while a button-started request is pending; a lookup started by resolveLocation sets
   * geocodeInFlight but not the direct flag, so this returns false.
   */
  public boolean isDirectGeolocateInFlight() {
    return geocodeInFlight && wasLastGeolocateDirect;
  }

  public boolean isGeocodeInFlight() {
    return geocodeInFlight;
  }

  /**
   * The layout to inflate comes from styleable index 0, so which child views get bound depends on
   * the XML; with no value the resource id falls back to 0.
   */
  private void init(Context context, AttributeSet attrs) {
    TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.LocationEntryView);
    int layoutResourceId = typedArray.getResourceId(0, 0);
    typedArray.recycle();

    inflate(context, layoutResourceId, this);
    ButterKnife.bind(this, this);

    // In the layout editor locationUtils and analytics stay null; both are used by the lookup and
    // click paths.
    if (!isInEditMode()) {
      locationUtils = new LocationUtils(this);

      AutoList app = AutoList.getApp(); // We only care about this in running builds
      app.getComponent().inject(this);
    }
  }

  /**
   * The owner calls this when done, so LocationUtils stops delivering results to this view.
   */
  public void onDestroy() {
    if (locationUtils != null)
      locationUtils.removeListener();
  }

  /**
   * Takes the first path that fits. Text with both coordinates is shown with no lookup.
   * Coordinates alone are reverse-geocoded, and text alone is geocoded. With neither, the user is
   * located if permission is granted; otherwise permission is requested when the context is an
   * Activity. One null coordinate counts as none, so (42.0, null, "Boston") geocodes "Boston".
   */
  public void resolveLocation(Double lat, Double lon, String defaultLocationText) {
    if (!Strings.isNullOrEmpty(defaultLocationText) && (lat != null) && (lon != null)) {
      // If we have an address and a lat & lon, no need to asyncGeocode
      setText(defaultLocationText);
      renderLocationTextField();
    } else if ((lat != null) && (lon != null)) {
      // Unlike the button and typed paths, lookups started here do not show the loading bar.
      geocodeInFlight = true;
      locationUtils.asyncGeocode(lat, lon);
    } else if (!Strings.isNullOrEmpty(defaultLocationText)) {
      geocodeInFlight = true;
      locationUtils.asyncGeocode(defaultLocationText);
    } else {
      if (LocationUtils.isLocationPermissionGranted()) {
        geocodeInFlight = true;
        locationUtils.asyncGeolocateUser();
      } else if (getContext() instanceof Activity) {
        // no location known, so ask for the location permission
        LocationUtils.requestLocationPermission((Activity) getContext());
      }
    }
  }

  /**
   * Sends the typed text as is; a call while any lookup is pending is ignored, so typed lookups
   * never overlap.
   */
  public void asyncGeocode() {
    if (locationEditText == null || geocodeInFlight) {
      return;
    }

    String zip = locationEditText.getText().toString();
    geocodeInFlight = true;
    renderLocationLoadingBar();
    locationUtils.asyncGeocode(zip);
  }

  @Optional
  @OnClick
  protected void onLocationClick() {
    if (locationEditText != null) {
      locationEditText.selectAll();
    }
    renderLocationInput();
  }

  /**
   * Only the GO action is consumed; returning false for any other action lets the default editor
   * handling run.
   */
  @OnEditorAction
  public boolean onLocationEditorAction(TextView v, int id, KeyEvent e) {
    if (id == EditorInfo.IME_ACTION_GO) {
      hideKeyboard(locationEditText);
      asyncGeocode();
      return true;
    }
    return false;
  }

  @OnClick
  public void onSearchLocationButtonClick() {
    // Only a pending button-started request blocks here; a pending lookup from elsewhere still
    // lets a new current-location request start.
    if (isDirectGeolocateInFlight()) {
      // don't let 2 asyncGeolocateUser requests overlap
      return;
    }
    if (LocationUtils.isLocationPermissionGranted()) {
      renderLocationLoadingBar();
      geocodeInFlight = true;
      // Set before the request so the error handler can tell the request came from the button.
      wasLastGeolocateDirect = true;
      locationUtils.asyncGeolocateUser();
      analytics.trackEvent("geo", "current_location_click",
          null, null);
    } else {
      if (getContext() instanceof Activity) {
        LocationUtils.requestLocationPermission((Activity) getContext());
      }
    }
  }

  /**
   * The row becomes INVISIBLE and keeps its space, while the edit text becomes GONE; the spinner
   * shows in their place.
   */
  private void renderLocationLoadingBar() {
    if (locationRow != null) {
      locationRow.setVisibility(View.INVISIBLE);
    }
    locationEditText.setVisibility(View.GONE);
    locationProgressBar.setVisibility(View.VISIBLE);
  }

  /**
   * Shows the row when the layout has one, else the edit text; the spinner becomes INVISIBLE, so
   * it still takes layout space.
   */
  private void renderLocationTextField() {
    locationProgressBar.setVisibility(View.INVISIBLE);
    if (locationRow == null) {
      locationEditText.setVisibility(View.VISIBLE);
    } else {
      locationRow.setVisibility(View.VISIBLE);
    }
  }

  /**
   * First offers the host context the chance to open a places autocomplete screen. The inline edit
   * text opens with the keyboard only if the context declines or does not implement
   * HasLocationEntryView.
   */
  public void renderLocationInput() {
    boolean startedPlacesActivity =
        (getContext() instanceof HasLocationEntryView && ((HasLocationEntryView) getContext())
            .startPlaceAutoCompleteActivity());

    if (!startedPlacesActivity && locationEditText != null) {
      // Attaches the text and focus listeners that drive typed lookups.
      setLocationEditTextListeners();
      locationEditText.setVisibility(View.VISIBLE);
      locationEditText.setFocusableInTouchMode(true);
      if (locationRow != null) {
        locationRow.setVisibility(View.INVISIBLE);
      }
      // The keyboard is shown only if the edit text actually took focus.
      if (locationEditText.requestFocus()) {
        showKeyboard(locationEditText);
      }
    }
  }

  private void setLocationEditTextListeners() {
    locationEditText.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        // Any edit marks a lookup as needed, including text set by setText after a result.
        shouldGeocode = true;
      }
    });

    final LocationEntryView entryView = this;
    // Leaving the field hides the keyboard, and geocodes only if the text changed since the last
    // result.
    locationEditText.setOnFocusChangeListener((View v, boolean hasFocus) -> {
      if (!hasFocus) {
        entryView.hideKeyboard(entryView.locationEditText);
        if (entryView.shouldGeocode()) {
          entryView.asyncGeocode();
        }
      }
    });
  }

  /**
   * Updates the editable field and, when the layout has one, the read-only value text.
   */
  public void setText(String text) {
    locationEditText.setText(text);
    if (locationValue != null) {
      locationValue.setText(text);
    }
  }

  private boolean hasText() {
    CharSequence text = locationEditText.getText();
    return !(text == null || text.toString().isEmpty());
  }

  /**
   * A null message clears the edit text's error and removes the end icon from the value view;
   * otherwise the red error icon is placed in the end (right) slot.
   */
  private void setError(String msg) {
    int logoResId = R.drawable.ic_error_red_24dp;

    locationEditText.setError(msg);
    if (locationValue != null) {
      if (msg == null) {
        logoResId = 0;
      }

      // The EditText shows its own error icon; the value text view
      // gets the icon set here.
      locationValue.setCompoundDrawablesWithIntrinsicBounds(0, 0, logoResId, 0);
    }
  }

  /**
   * A null address means the lookup found nothing: show the invalid-location error and clear the
   * text.
   */
  @Override
  public void onGeocodedAddress(Address address) {
    if (address == null) {
      setError(getResources().getString(R.string.invalid_location));
      setText(null);
    } else {
      setError(null);
      setText(LocationUtils.addressLocationName(address));
    }

    if (geoListener != null) {
      geoListener.onGeocodedAddress(address);
    }

    // Must run after setText: the watcher sets shouldGeocode on setText, and this reset clears it,
    // so leaving the field does not geocode the text the lookup itself wrote.
    onGeocodeResult();
  }

  /**
   * A fallback location is shown as current-location text or as coordinates rounded to two
   * decimals, so 42.3601, -71.0589 becomes "42.36, -71.06". A could-not-geolocate error shows the
   * GPS hint only for requests not started by the button. A permission denial shows an error only
   * when the field is empty, then focuses the field.
   */
  @Override
  public void onGeocodeError(GeoException e, Location loc) {
    if (loc != null) {
      setError(null);
      if (LocationUtils.isCurrentUserLocation(loc)) {
        setText(LocationUtils.getCurrentLocationText());
      } else {
        setText(String.format("%.2f, %.2f", loc.getLatitude(), loc.getLongitude()));
      }
    } else if (e instanceof CouldNotGeolocateException) {
      ((CouldNotGeolocateException)e).setGeolocateDirect(wasLastGeolocateDirect);
      // Only show the GPS error when the geolocate was not started directly by the user
      if (!wasLastGeolocateDirect && locationEditText != null) {
        setError(getResources().getString(R.string.turn_on_gps));
      }
    } else if (e instanceof LocationPermissionDeniedException) {
      // only show the error when the user hasn't typed a location in the search field
      if (!hasText()) {
        setError(getResources().getString(R.string.location_access_denied));
      }
      renderLocationTextField();
      locationEditText.requestFocus();
    }

    if (geoListener != null) {
      geoListener.onGeocodeError(e, loc);
    }

    onGeocodeResult();
  }

  /**
   * Clears all three flags and shows the text field again; every result path ends here.
   */
  private void onGeocodeResult() {
    shouldGeocode = false;
    geocodeInFlight = false;
    wasLastGeolocateDirect = false;
    renderLocationTextField();
  }
}
