/*
 * Wires a LocationEntryView's child views and its click and editor-action handlers by id, and
 * removes them on unbind. The location row is optional: it is bound and given a listener only when
 * the layout has it, and unbind checks for it. The edit text and search button get listeners with
 * no null check. Clicks on the row and on the edit text both go to onLocationClick.
 */
package com.valrilor.autolist.views.widgets;

import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import com.valrilor.autolist.R;

public class LocationEntryView_ViewBinding implements Unbinder {
  private LocationEntryView target;

  private View locationRowView;

  private View locationEditTextView;

  private View searchLocationButtonView;

  public LocationEntryView_ViewBinding(final LocationEntryView target, View source) {
    this.target = target;

    View view;
    view = source.findViewById(R.id.search_location_row);
    target.locationRow = (ViewGroup) view;
    // findViewById returns null when the layout has no row, so its listener is skipped and
    // locationRowView stays null.
    if (view != null) {
      locationRowView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onLocationClick();
        }
      });
    }
    target.locationValue = (TextView) source.findViewById(R.id.search_location_value);
    view = source.findViewById(R.id.search_location_edit_text);
    target.locationEditText = (EditText) view;
    locationEditTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLocationClick();
      }
    });
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        return target.onLocationEditorAction(v, actionId, event);
      }
    });
    target.locationProgressBar = source.findViewById(R.id.search_location_progress_bar);
    // The button is not stored on target; it is held here only to detach its listener later.
    view = source.findViewById(R.id.search_location_button);
    searchLocationButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSearchLocationButtonClick();
      }
    });
  }

  @Override
  public void unbind() {
    LocationEntryView target = this.target;
    // unbind may run only once per binding; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.locationRow = null;
    target.locationValue = null;
    target.locationEditText = null;
    target.locationProgressBar = null;

    if (locationRowView != null) {
      locationRowView.setOnClickListener(null);
      locationRowView = null;
    }
    locationEditTextView.setOnClickListener(null);
    ((TextView) locationEditTextView).setOnEditorActionListener(null);
    locationEditTextView = null;
    searchLocationButtonView.setOnClickListener(null);
    searchLocationButtonView = null;
  }
}
