/*
 * Connects a LocationEntryView to its layout by filling the locationRow, locationValue,
 * locationEditText and locationProgressBar fields. Clicks on the row and on the edit text go to
 * onLocationClick, editor actions go to onLocationEditorAction, and the search button goes to
 * onSearchLocationButtonClick. The clicked views are kept in view fields so that unbind can clear
 * the target's fields and detach each listener.
 */
package com.valrilor.autolist.views;

import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;

import com.valrilor.autolist.R;

import butterknife.internal.DebouncingOnClickListener;

public class LocationEntryView_ViewBinding implements Unbinder {
  public LocationEntryView target;

  public View view7f0a0368;

  public View view7f0a0366;

  public View view7f0a0365;

  public LocationEntryView_ViewBinding(LocationEntryView target, View source) {
    this.target = target;

    View view;
    view = source.findViewById(R.id.search_location_row);
    target.locationRow = (ViewGroup) view;
    // The row may be missing from the layout, so its listener and view field are set only when it
    // is found. Unbind checks for null to match.
    if (view != null) {
      view7f0a0368 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onLocationClick();
        }
      });
    }
    target.locationValue = (TextView) source.findViewById(R.id.search_location_value);
    // Unlike the row, the edit text and the search button are used without a null check, so the
    // layout must contain both.
    view = source.findViewById(R.id.search_location_edit_text);
    target.locationEditText = (EditText) view;
    view7f0a0366 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLocationClick();
      }
    });
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        return target.onLocationEditorAction(textView, actionId, event);
      }
    });
    target.locationProgressBar = source.findViewById(R.id.search_location_progress_bar);
    view = source.findViewById(R.id.search_location_button);
    view7f0a0365 = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.locationRow = null;
    target.locationValue = null;
    target.locationEditText = null;
    target.locationProgressBar = null;

    if (view7f0a0368 != null) {
      view7f0a0368.setOnClickListener(null);
      view7f0a0368 = null;
    }
    // The edit text carries two listeners, and both are detached before its field is cleared.
    view7f0a0366.setOnClickListener(null);
    ((TextView) view7f0a0366).setOnEditorActionListener(null);
    view7f0a0366 = null;
    view7f0a0365.setOnClickListener(null);
    view7f0a0365 = null;
  }
}
