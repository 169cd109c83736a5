/*
 * Connects a SearchFragment to its inflated layout. The constructor looks up each view by id and
 * stores the ones the fragment reads in its fields. It also attaches listeners that forward taps
 * and switch changes to the fragment's handler methods. Each view that carries a listener is kept
 * in one of this object's own fields so unbind can detach it. unbind must run exactly once, when
 * the fragment is done with its views: it nulls the fragment's fields, removes every listener and
 * lets the parent binding clean up last.
 */
package com.valrilor.autolist.fragments;

import android.content.Context;
import androidx.core.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.valrilor.autolist.R;

public class SearchFragment_ViewBinding extends BaseSearchFragment_ViewBinding {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings were already released.
   */
  private SearchFragment target;

  /**
   * Each of the 26 fields named view7f0a... holds one view that received a listener, kept only so
   * unbind can remove that listener again.
   */
  private View view7f0a01c6;

  private View view7f0a01ee;

  private View view7f0a01c9;

  private View view7f0a01e1;

  private View view7f0a01f3;

  private View view7f0a01e9;

  private View view7f0a01f8;

  private View view7f0a01ba;

  private View view7f0a01e4;

  private View view7f0a01c2;

  private View view7f0a01d9;

  private View view7f0a01d4;

  private View view7f0a01e6;

  private View view7f0a01cd;

  private View view7f0a01c7;

  private View view7f0a01f1;

  private View view7f0a01d6;

  private View view7f0a01cb;

  private View view7f0a01c4;

  private View view7f0a01b8;

  private View view7f0a01bf;

  private View view7f0a01eb;

  private View view7f0a01ed;

  private View view7f0a01d1;

  private View view7f0a01d3; 

  private View view7f0a01b5;

  /**
   * super(target, source) runs first, so the parent binding's views are in place before this
   * subclass binds its own.
   */
  public SearchFragment_ViewBinding(final SearchFragment target, View source) {
    super(target, source);

    this.target = target;

    // Reused scratch variable: each view that gets a listener is found once, then stored both on
    // the fragment, where needed, and in a holder field.
    View view;
    // Views bound only to fields get no null check, so an id missing from the layout leaves that
    // fragment field null without an error.
    target.scrollView = (ScrollView)source.findViewById(R.id.scroll_view);
    target.distanceValueView = (TextView)source.findViewById(R.id.search_distance_value);
    target.makeModelValueView = (TextView)source.findViewById(R.id.search_make_model_value);
    target.trimValueView = (TextView)source.findViewById(R.id.search_trim_value);
    target.bodyTypeValueView = (TextView)source.findViewById(R.id.search_body_type_value);
    target.priceValueView = (TextView)source.findViewById(R.id.search_price_value);
    target.yearValueView = (TextView)source.findViewById(R.id.search_year_value);
    target.mileageValueView = (TextView)source.findViewById(R.id.search_mileage_value);
    target.colorValueView = (TextView)source.findViewById(R.id.search_color_value);
    target.interiorColorValueView = (TextView)source.findViewById(R.id.search_interior_color_value);
    target.featuresValueView = (TextView)source.findViewById(R.id.search_features_value);
    target.mpgValueView = (TextView)source.findViewById(R.id.search_mpg_value);
    target.drivetrainValueView = (TextView)source.findViewById(R.id.search_drivetrain_value);
    target.cylindersValueView = (TextView)source.findViewById(R.id.search_cylinders_value);
    target.transmissionValueView = (TextView)source.findViewById(R.id.search_transmission_value);
    target.sortValueView = (TextView)source.findViewById(R.id.search_sort_value);
    target.fuelTypeValueView = (TextView)source.findViewById(R.id.search_fuel_type_value);
    target.doorCountValueView = (TextView)source.findViewById(R.id.search_door_count_value);
    target.conditionValueView = (TextView)source.findViewById(R.id.search_condition_value);
    // The lookup is cast to Switch for the fragment field and to CompoundButton for the listener,
    // because setOnCheckedChangeListener belongs to CompoundButton.
    view = source.findViewById(R.id.search_exclude_no_price_switch);
    target.excludeNoPriceValueView = (Switch)view;
    // view7f0a01d1 keeps the no-price switch so unbind can remove its checked-change listener.
    view7f0a01d1 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(
        new CompoundButton.OnCheckedChangeListener() {
          @Override
          public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            target.onExcludeNoPriceChanged(isChecked);
          }
        });
    // Same pattern as the no-price switch, forwarding the new state to onExcludeRegionalChanged.
    view = source.findViewById(R.id.search_exclude_regional_switch);
    target.excludeRegionalValueView = (Switch)view;
    view7f0a01d3 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(
        new CompoundButton.OnCheckedChangeListener() {
          @Override
          public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            target.onExcludeRegionalChanged(isChecked);
          }
        });
    target.bedValueView = (TextView)source.findViewById(R.id.search_bed_value);
    target.cabinValueView = (TextView)source.findViewById(R.id.search_cabin_value);
    target.rearWheelValueView = (TextView)source.findViewById(R.id.search_rear_wheel_value);
    // The two progress views are stored as plain View without a cast, so any view type under these
    // ids is accepted.
    target.trimProgress = source.findViewById(R.id.search_trim_progress);
    target.trimLabel = (TextView)source.findViewById(R.id.search_trim_label);
    target.bodyTypeProgress = source.findViewById(R.id.search_body_type_progress);
    // Unlike the field-only lookups, every view given a listener must exist: a missing id makes
    // the listener call throw a NullPointerException inside this constructor.
    view = source.findViewById(R.id.search_apply_button);
    target.applyButton = (Button)view;
    view7f0a01b5 = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks until a re-enable step it
    // posts to the view has run, so a fast double tap on apply reaches onApplyClick once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onApplyClick();
        }
      });
    // SavedSearchFragment hides this link and routes onCreateAlertClick to onApplyClick, so the
    // listener stays attached even though the link is not shown there.
    view = source.findViewById(R.id.search_create_alert_button);
    target.createAlertLink = (TextView)view;
    view7f0a01c6 = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onCreateAlertClick();
        }
      });
    // From here on, the tappable rows are not stored on the fragment; only a holder field keeps
    // each view, and a tap calls the matching handler.
    view = source.findViewById(R.id.search_distance);
    view7f0a01c9 = view;
    view.setOnClickListener(
          new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
              target.onSearchDistanceClick();
            }
          });
    view = source.findViewById(R.id.search_make_model);
    view7f0a01e1 = view;
    view.setOnClickListener(
          new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
              target.onSearchMakeModelClick();
            }
          });
    // Tapping trim calls onSearchTrimClick; the row's label, value and progress views were bound
    // to fields above.
    view = source.findViewById(R.id.search_trim);
    view7f0a01f3 = view;
    view.setOnClickListener(
          new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
              target.onSearchTrimClick();
            }
          });
    view = source.findViewById(R.id.search_price);
    view7f0a01e9 = view;
    view.setOnClickListener(
          new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
              target.onSearchPriceClick();
            }
          });
    view = source.findViewById(R.id.search_year);
    view7f0a01f8 = view;
    view.setOnClickListener(
          new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
              target.onSearchYearClick();
            }
          });
    view = source.findViewById(R.id.search_body_type);
    view7f0a01ba = view;
    view.setOnClickListener(
          new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
              target.onSearchBodyTypeClick();
            }
          });
    view = source.findViewById(R.id.search_mileage);
    view7f0a01e4 = view;
    view.setOnClickListener(
          new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
              target.onSearchMileageClick();
            }
          });
    view = source.findViewById(R.id.search_color);
    view7f0a01c2 = view;
    view.setOnClickListener(
          new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
              // The search_color row calls onSearchExteriorColorClick and pairs with
              // colorValueView bound above.
              target.onSearchExteriorColorClick();
            }
          });
    view = source.findViewById(R.id.search_interior_color);
    view7f0a01d9 = view;
    view.setOnClickListener(
          new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
              target.onSearchInteriorColorClick();
            }
          });
    view = source.findViewById(R.id.search_features);
    view7f0a01d4 = view;
    view.setOnClickListener(
          new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
              target.onSearchFeaturesClick();
            }
          });
    view = source.findViewById(R.id.search_mpg);
    view7f0a01e6 = view;
    view.setOnClickListener(
          new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
              target.onSearchMpgClick();
            }
          });
    view = source.findViewById(R.id.search_drivetrain);
    view7f0a01cd = view;
    view.setOnClickListener(
          new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
              target.onSearchDrivetrainClick();
            }
          });
    view = source.findViewById(R.id.search_cylinders);
    view7f0a01c7 = view;
    view.setOnClickListener(
          new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
              target.onSearchCylindersClick();
            }
          });
    view = source.findViewById(R.id.search_transmission);
    view7f0a01f1 = view;
    view.setOnClickListener(
          new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
              target.onSearchTransmissionClick();
            }
          });
    view = source.findViewById(R.id.search_sort);
    view7f0a01ee = view;
    view.setOnClickListener(
          new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
              target.onSearchSortClick();
            }
          });
    view = source.findViewById(R.id.search_fuel_type);
    view7f0a01d6 = view;
    view.setOnClickListener(
          new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
              target.onSearchFuelTypeClick();
            }
          });
    view = source.findViewById(R.id.search_door_count);
    view7f0a01cb = view;
    view.setOnClickListener(
          new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
              target.onSearchDoorsClick();
            }
          });
    view = source.findViewById(R.id.search_condition);
    view7f0a01c4 = view;
    view.setOnClickListener(
          new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
              target.onSearchConditionClick();
            }
          });
    view = source.findViewById(R.id.search_bed);
    view7f0a01b8 = view;
    view.setOnClickListener(
          new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
              target.onSearchBedClick();
            }
          });
    view = source.findViewById(R.id.search_cabin);
    view7f0a01bf = view;
    view.setOnClickListener(
          new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
              target.onSearchCabinClick();
            }
          });
    view = source.findViewById(R.id.search_rear_wheel);
    view7f0a01eb = view;
    view.setOnClickListener(
          new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
              target.onSearchRearWheelClick();
            }
          });
    // The reset-filters button gets only a click listener here; SavedSearchFragment_ViewBinding
    // looks up the same id again to fill resetLink, so both bindings reach this view.
    view = source.findViewById(R.id.search_reset_filters_button);
    view7f0a01ed = view;
    view.setOnClickListener(
          new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
              target.onResetFiltersClick();
            }
          });

    // Both colours are resolved once, from the layout's context, when the binding is built; they
    // are ints, so unbind leaves them as they are.
    Context context = source.getContext();
    target.defaultTextColor = ContextCompat.getColor(context, R.color.default_text_color);
    target.disabledTextColor = ContextCompat.getColor(context, R.color.autolist_gray_lightest);
  }

  /**
   * Undoes the constructor: fragment fields first, then this binding's listeners, then the parent
   * binding through super.unbind.
   */
  @Override
  public void unbind() {
    SearchFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before anything else, so a repeated call fails the check above instead of
    // touching views that were already released.
    this.target = null;
    
    // Nulling these fields stops the fragment from holding views after unbind.
    target.scrollView = null;
    target.distanceValueView = null;
    target.makeModelValueView = null;
    target.trimValueView = null;
    target.bodyTypeValueView = null;
    target.priceValueView = null;
    target.yearValueView = null;
    target.mileageValueView = null;
    target.colorValueView = null;
    target.interiorColorValueView = null;
    target.featuresValueView = null;
    target.mpgValueView = null;
    target.drivetrainValueView = null;
    target.cylindersValueView = null;
    target.transmissionValueView = null;
    target.sortValueView = null;
    target.fuelTypeValueView = null;
    target.doorCountValueView = null;
    target.conditionValueView = null;
    target.excludeNoPriceValueView = null;
    target.excludeRegionalValueView = null;
    target.bedValueView = null;
    target.cabinValueView = null;
    target.rearWheelValueView = null;
    target.trimProgress = null;
    target.trimLabel = null;
    target.bodyTypeProgress = null;
    target.applyButton = null;
    target.createAlertLink = null;

    ((CompoundButton) view7f0a01d1).setOnCheckedChangeListener(null);
    view7f0a01d1 = null;
    ((CompoundButton) view7f0a01d3).setOnCheckedChangeListener(null);
    view7f0a01d3 = null;
    // Clearing each click listener drops the anonymous listener and its reference to the fragment;
    // the holder is then nulled so this binding keeps no view.
    view7f0a01b5.setOnClickListener(null);
    view7f0a01b5 = null;
    view7f0a01c6.setOnClickListener(null);
    view7f0a01c6 = null;
    view7f0a01c9.setOnClickListener(null);
    view7f0a01c9 = null;
    view7f0a01e1.setOnClickListener(null);
    view7f0a01e1 = null;
    view7f0a01f3.setOnClickListener(null);
    view7f0a01f3 = null;
    view7f0a01e9.setOnClickListener(null);
    view7f0a01e9 = null;
    view7f0a01f8.setOnClickListener(null);
    view7f0a01f8 = null;
    view7f0a01ba.setOnClickListener(null);
    view7f0a01ba = null;
    view7f0a01e4.setOnClickListener(null);
    view7f0a01e4 = null;
    view7f0a01c2.setOnClickListener(null);
    view7f0a01c2 = null;
    view7f0a01d9.setOnClickListener(null);
    view7f0a01d9 = null;
    view7f0a01d4.setOnClickListener(null);
    view7f0a01d4 = null;
    view7f0a01e6.setOnClickListener(null);
    view7f0a01e6 = null;
    view7f0a01cd.setOnClickListener(null);
    view7f0a01cd = null;
    view7f0a01c7.setOnClickListener(null);
    view7f0a01c7 = null;
    view7f0a01f1.setOnClickListener(null);
    view7f0a01f1 = null;
    view7f0a01ee.setOnClickListener(null);
    view7f0a01ee = null;
    view7f0a01d6.setOnClickListener(null);
    view7f0a01d6 = null;
    view7f0a01cb.setOnClickListener(null);
    view7f0a01cb = null;
    view7f0a01c4.setOnClickListener(null);
    view7f0a01c4 = null;
    view7f0a01b8.setOnClickListener(null);
    view7f0a01b8 = null;
    view7f0a01bf.setOnClickListener(null);
    view7f0a01bf = null;
    view7f0a01eb.setOnClickListener(null);
    view7f0a01eb = null;
    // The reset button is the last holder cleared; the resetLink field on SavedSearchFragment is
    // nulled by that subclass's own binding.
    view7f0a01ed.setOnClickListener(null);
    view7f0a01ed = null;

    // The parent binding is released last, the reverse of the constructor, where it was bound
    // first.
    super.unbind();
  }
}
