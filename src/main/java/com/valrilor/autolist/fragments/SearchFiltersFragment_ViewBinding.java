/*
 * Connects a SearchFiltersFragment to its inflated filter screen. The constructor first lets the
 * base binding do its part. It then looks up each filter row, value label, switch and button in
 * the source view, stores most of them in the fragment's fields, and attaches listeners that
 * forward checks and clicks to the fragment's handler methods. Last, it sets two colors and a
 * drawable from the view's context. Every view given a listener is also kept in one of this
 * object's own fields, so unbind can detach those listeners, clear the fragment's fields and then
 * hand over to the base binding.
 */
package com.valrilor.autolist.fragments;

import android.content.Context;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.valrilor.autolist.R;

import androidx.core.content.ContextCompat;

import butterknife.internal.DebouncingOnClickListener;

/**
 * One instance serves one fragment and one inflated view, and stays usable until unbind is called
 * once.
 */
public class SearchFiltersFragment_ViewBinding extends BaseFiltersFragment_ViewBinding {
  /**
   * The fragment being bound. It is set in the constructor and cleared at the start of unbind,
   * where null marks that the bindings are already gone.
   */
  public SearchFiltersFragment target;

  /**
   * Holds the exclude-no-price switch so unbind can remove its check listener. Each View field
   * below likewise holds one row, switch or button that received a listener in the constructor,
   * whether or not the fragment also keeps it.
   */
  public View view7f0a032e;

  public View view7f0a032f;

  public View view7f0a0317;

  public View view7f0a0323;

  public View view7f0a0327;

  public View view7f0a033e;

  public View view7f0a0350;

  public View view7f0a0345;

  public View view7f0a0355;

  public View view7f0a034d;

  public View view7f0a031c;

  public View view7f0a0340;

  public View view7f0a031f;

  public View view7f0a0336;

  public View view7f0a0330;

  public View view7f0a0342;

  public View view7f0a032b;

  public View view7f0a0325;

  public View view7f0a034e;

  public View view7f0a034a;

  public View view7f0a0333;

  public View view7f0a0329;

  public View view7f0a0321;

  public View view7f0a0313;

  public View view7f0a031a;

  public View view7f0a0347;

  /**
   * Binds target to the views found under source. Every view that gets a listener must exist in
   * the layout, and every cast must match the view's type. Otherwise the constructor throws a
   * NullPointerException or ClassCastException part way through, leaving the fragment partly
   * bound.
   */
  public SearchFiltersFragment_ViewBinding(final SearchFiltersFragment target, View source) {
    // The base binding runs first, so the fields and listeners inherited from BaseFiltersFragment
    // are in place before this class adds its own.
    super(target, source);

    this.target = target;

    // Reused for each view that needs both a fragment field and a listener, so each such view is
    // looked up only once.
    View view;
    // These value labels are only stored on the fragment and get no listener, so a missing one
    // leaves its field null instead of failing here.
    target.scrollView = (ScrollView) source.findViewById(R.id.scroll_view);
    target.distanceValueView = (TextView) source.findViewById(R.id.search_distance_value);
    target.makeModelValueView = (TextView) source.findViewById(R.id.search_make_model_value);
    target.trimValueView = (TextView) source.findViewById(R.id.search_trim_value);
    target.bodyStyleValueView = (TextView) source.findViewById(R.id.search_body_style_value);
    target.categoryValueView = (TextView) source.findViewById(R.id.search_category_value);
    target.priceValueView = (TextView) source.findViewById(R.id.search_price_value);
    target.yearValueView = (TextView) source.findViewById(R.id.search_year_value);
    target.mileageValueView = (TextView) source.findViewById(R.id.search_mileage_value);
    target.colorValueView = (TextView) source.findViewById(R.id.search_color_value);
    target.interiorColorValueView = (TextView) source.findViewById(R.id.search_interior_color_value);
    target.featuresValueView = (TextView) source.findViewById(R.id.search_features_value);
    target.mpgValueView = (TextView) source.findViewById(R.id.search_mpg_value);
    target.drivetrainValueView = (TextView) source.findViewById(R.id.search_drivetrain_value);
    target.cylindersValueView = (TextView) source.findViewById(R.id.search_cylinders_value);
    target.transmissionValueView = (TextView) source.findViewById(R.id.search_transmission_value);
    target.sortValueView = (TextView) source.findViewById(R.id.search_sort_value);
    target.fuelTypeValueView = (TextView) source.findViewById(R.id.search_fuel_type_value);
    target.doorCountValueView = (TextView) source.findViewById(R.id.search_door_count_value);
    target.conditionValueView = (TextView) source.findViewById(R.id.search_condition_value);
    // Each of the two switches reports its new checked state straight to the fragment. A
    // CompoundButton listener fires on every change of state, including changes made from code
    // with setChecked, not only on taps.
    view = source.findViewById(R.id.search_exclude_no_price_switch);
    target.excludeNoPriceValueView = (SwitchCompat) view;
    view7f0a032e = view;
    ((CompoundButton) view).setOnCheckedChangeListener(
      new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton p0, boolean p1) {
          // p1 is the new checked state. The button argument p0 is not needed because each switch
          // has its own listener.
          target.onExcludeNoPriceChanged(p1);
        }
      });
    view = source.findViewById(R.id.search_exclude_regional_switch);
    target.excludeRegionalValueView = (SwitchCompat) view;
    view7f0a032f = view;
    ((CompoundButton) view).setOnCheckedChangeListener(
      new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton p0, boolean p1) {
          target.onExcludeRegionalChanged(p1);
        }
      });
    target.bedValueView = (TextView) source.findViewById(R.id.search_bed_value);
    target.cabinValueView = (TextView) source.findViewById(R.id.search_cabin_value);
    target.rearWheelValueView = (TextView) source.findViewById(R.id.search_rear_wheel_value);
    // Kept as a plain View, so any view type in the layout is accepted. The body style progress
    // view below is bound the same way.
    target.trimProgress = source.findViewById(R.id.search_trim_progress);
    target.trimLabel = (TextView) source.findViewById(R.id.search_trim_label);
    target.bodyStyleProgress = source.findViewById(R.id.search_body_style_progress);
    view = source.findViewById(R.id.search_button);
    target.searchButton = view;
    view7f0a0317 = view;
    // Click handlers use ButterKnife's DebouncingOnClickListener, which ignores clicks that follow
    // the previous one too closely, so a quick double tap calls onApplyClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onApplyClick();
      }
    });
    target.searchButtonText = (TextView) source.findViewById(R.id.search_button_text_view);
    target.saveSearchText = (TextView) source.findViewById(R.id.search_create_alert_text_view);
    view = source.findViewById(R.id.search_create_alert_button);
    target.saveSearchButton = view;
    view7f0a0323 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCreateAlertClick();
      }
    });
    target.saveSearchHeart = (ImageView) source.findViewById(R.id.search_saved_red_heart);
    target.loadingSpinner = (ProgressBar) source.findViewById(R.id.small_progress_bar);
    // From here on the filter rows are not stored on the fragment. They are looked up only to
    // receive a click listener, and the field on this binding is the only reference kept for
    // unbinding.
    view = source.findViewById(R.id.search_distance);
    view7f0a0327 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchDistanceClick();
      }
    });
    view = source.findViewById(R.id.search_make_model);
    view7f0a033e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchMakeModelClick();
      }
    });
    view = source.findViewById(R.id.search_trim);
    view7f0a0350 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchTrimClick();
      }
    });
    view = source.findViewById(R.id.search_price);
    view7f0a0345 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchPriceClick();
      }
    });
    view = source.findViewById(R.id.search_year);
    view7f0a0355 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchYearClick();
      }
    });
    // The id search_style_type feeds onSearchBodyStyleClick, and search_color below feeds
    // onSearchExteriorColorClick, so the id and handler names do not match word for word.
    view = source.findViewById(R.id.search_style_type);
    view7f0a034d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchBodyStyleClick();
      }
    });
    view = source.findViewById(R.id.search_category);
    view7f0a031c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchCategoryClick();
      }
    });
    view = source.findViewById(R.id.search_mileage);
    view7f0a0340 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchMileageClick();
      }
    });
    view = source.findViewById(R.id.search_color);
    view7f0a031f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchExteriorColorClick();
      }
    });
    view = source.findViewById(R.id.search_interior_color);
    view7f0a0336 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchInteriorColorClick();
      }
    });
    view = source.findViewById(R.id.search_features);
    view7f0a0330 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchFeaturesClick();
      }
    });
    view = source.findViewById(R.id.search_mpg);
    view7f0a0342 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchMpgClick();
      }
    });
    view = source.findViewById(R.id.search_drivetrain);
    view7f0a032b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchDrivetrainClick();
      }
    });
    view = source.findViewById(R.id.search_cylinders);
    view7f0a0325 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchCylindersClick();
      }
    });
    view = source.findViewById(R.id.search_transmission);
    view7f0a034e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchTransmissionClick();
      }
    });
    view = source.findViewById(R.id.search_sort);
    view7f0a034a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchSortClick();
      }
    });
    view = source.findViewById(R.id.search_fuel_type);
    view7f0a0333 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchFuelTypeClick();
      }
    });
    view = source.findViewById(R.id.search_door_count);
    view7f0a0329 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchDoorsClick();
      }
    });
    view = source.findViewById(R.id.search_condition);
    view7f0a0321 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchConditionClick();
      }
    });
    // The bed, cabin and rear wheel rows are wired like all the other rows. Their value labels
    // were bound earlier, next to the switches.
    view = source.findViewById(R.id.search_bed);
    view7f0a0313 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchBedClick();
      }
    });
    view = source.findViewById(R.id.search_cabin);
    view7f0a031a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchCabinClick();
      }
    });
    view = source.findViewById(R.id.search_rear_wheel);
    view7f0a0347 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchRearWheelClick();
      }
    });

    // Taken from the bound view, so the colors and drawable below come from the same context the
    // layout was created with.
    Context context = source.getContext();
    // defaultTextColor, disabledTextColor and moreDrawable are set once here and are not among the
    // fields unbind clears.
    target.defaultTextColor = ContextCompat.b(context, R.color.default_text_color);
    target.disabledTextColor = ContextCompat.b(context, R.color.autolist_gray_lightest);
    // Context.getDrawable needs API level 21 or later.
    target.moreDrawable = context.getDrawable(R.drawable.ic_more_horiz_grey400_24dp);
  }

  /**
   * Undoes the constructor: it clears the fragment's view fields, detaches every listener added
   * here, then lets the base binding do the same for its part. It may be called only once.
   */
  @Override
  public void unbind() {
    SearchFiltersFragment target = this.target;
    // A second call finds target already null and fails here with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest, so the binding counts as used even if a later step throws.
    this.target = null;

    // After this the fragment no longer holds references into the old view hierarchy.
    target.scrollView = null;
    target.distanceValueView = null;
    target.makeModelValueView = null;
    target.trimValueView = null;
    target.bodyStyleValueView = null;
    target.categoryValueView = null;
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
    target.bodyStyleProgress = null;
    target.searchButton = null;
    target.searchButtonText = null;
    target.saveSearchText = null;
    target.saveSearchButton = null;
    target.saveSearchHeart = null;
    target.loadingSpinner = null;

    ((CompoundButton) view7f0a032e).setOnCheckedChangeListener(null);
    view7f0a032e = null;
    ((CompoundButton) view7f0a032f).setOnCheckedChangeListener(null);
    view7f0a032f = null;
    view7f0a0317.setOnClickListener(null);
    view7f0a0317 = null;
    view7f0a0323.setOnClickListener(null);
    view7f0a0323 = null;
    view7f0a0327.setOnClickListener(null);
    view7f0a0327 = null;
    view7f0a033e.setOnClickListener(null);
    view7f0a033e = null;
    view7f0a0350.setOnClickListener(null);
    view7f0a0350 = null;
    view7f0a0345.setOnClickListener(null);
    view7f0a0345 = null;
    view7f0a0355.setOnClickListener(null);
    view7f0a0355 = null;
    view7f0a034d.setOnClickListener(null);
    view7f0a034d = null;
    view7f0a031c.setOnClickListener(null);
    view7f0a031c = null;
    view7f0a0340.setOnClickListener(null);
    view7f0a0340 = null;
    view7f0a031f.setOnClickListener(null);
    view7f0a031f = null;
    view7f0a0336.setOnClickListener(null);
    view7f0a0336 = null;
    view7f0a0330.setOnClickListener(null);
    view7f0a0330 = null;
    view7f0a0342.setOnClickListener(null);
    view7f0a0342 = null;
    view7f0a032b.setOnClickListener(null);
    view7f0a032b = null;
    view7f0a0325.setOnClickListener(null);
    view7f0a0325 = null;
    view7f0a034e.setOnClickListener(null);
    view7f0a034e = null;
    view7f0a034a.setOnClickListener(null);
    view7f0a034a = null;
    view7f0a0333.setOnClickListener(null);
    view7f0a0333 = null;
    view7f0a0329.setOnClickListener(null);
    view7f0a0329 = null;
    view7f0a0321.setOnClickListener(null);
    view7f0a0321 = null;
    view7f0a0313.setOnClickListener(null);
    view7f0a0313 = null;
    view7f0a031a.setOnClickListener(null);
    view7f0a031a = null;
    view7f0a0347.setOnClickListener(null);
    view7f0a0347 = null;

    // Called last, so this class's references are gone before the base binding clears its own.
    super.unbind();
  }
}
