/*
 * Holds typed, final references to the views of the fragment_search layout, so callers need no
 * lookups or casts. inflate creates the view tree, attaches it when asked and hands the root to
 * bind. bind looks up every required id in a fixed order inside a labeled block, and only when all
 * are found does it call the private constructor, which stores each view once. A missing id breaks
 * out of the block with id still naming that lookup, and its resource name goes into the failure
 * message. Nothing in the binding changes after construction.
 */
package com.valrilor.autolist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;

import com.valrilor.autolist.R;
import com.valrilor.autolist.views.LocationEntryView;

import unnamed.Checks;
import androidx.viewbinding.ViewBindings;

/**
 * Binds fragment_search, the form of the older filters screen (fragments/SearchFiltersFragment):
 * one row per filter with its value, the location entry, the search and save-search buttons.
 */
public final class FragmentSearchBinding {
  /**
   * Private and read through getRoot. It is the very view bind was given, cast to LinearLayout at
   * the end of bind.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding, not a view. Its own fields reach the views of the included layout, whose
   * root is the view bind finds under R.id.guided_search_banner.
   */
  @NonNull
  public final GuidedSearchBannerBinding guidedSearchBanner;

  /**
   * Typed as the app's LocationEntryView, so the view under this id must be that class or a
   * subclass of it for bind to succeed.
   */
  @NonNull
  public final LocationEntryView locationEntryWidget;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Most filters are bound as a pair: a LinearLayout row like this one and a TextView whose name
   * ends in Value, here searchBedValue. bind requires both, so a row kept without its value text
   * fails.
   */
  @NonNull
  public final LinearLayout searchBed;

  @NonNull
  public final TextView searchBedValue;

  /**
   * The body style filter is bound as this progress bar plus searchBodyStyleValue, and bind looks
   * up no search_body_style row id.
   */
  @NonNull
  public final ProgressBar searchBodyStyleProgress;

  @NonNull
  public final TextView searchBodyStyleValue;

  /**
   * The search button is a LinearLayout, so its label is the separate view searchButtonTextView
   * rather than text set on the button itself.
   */
  @NonNull
  public final LinearLayout searchButton;

  @NonNull
  public final TextView searchButtonTextView;

  @NonNull
  public final LinearLayout searchCabin;

  @NonNull
  public final TextView searchCabinValue;

  @NonNull
  public final LinearLayout searchCategory;

  @NonNull
  public final TextView searchCategoryValue;

  @NonNull
  public final LinearLayout searchColor;

  @NonNull
  public final TextView searchColorValue;

  @NonNull
  public final LinearLayout searchCondition;

  @NonNull
  public final TextView searchConditionValue;

  @NonNull
  public final TextView searchCreateAlertButton;

  @NonNull
  public final TextView searchCreateAlertTextView;

  @NonNull
  public final LinearLayout searchCylinders;

  @NonNull
  public final TextView searchCylindersValue;

  @NonNull
  public final LinearLayout searchDistance;

  @NonNull
  public final TextView searchDistanceValue;

  @NonNull
  public final LinearLayout searchDoorCount;

  @NonNull
  public final TextView searchDoorCountValue;

  @NonNull
  public final LinearLayout searchDrivetrain;

  @NonNull
  public final TextView searchDrivetrainValue;

  /**
   * The two exclusion settings are switches, so their setting is the checked state of these views,
   * not a text value.
   */
  @NonNull
  public final SwitchCompat searchExcludeNoPriceSwitch;

  @NonNull
  public final SwitchCompat searchExcludeRegionalSwitch;

  @NonNull
  public final LinearLayout searchFeatures;

  @NonNull
  public final TextView searchFeaturesValue;

  @NonNull
  public final LinearLayout searchFuelType;

  @NonNull
  public final TextView searchFuelTypeValue;

  @NonNull
  public final LinearLayout searchInteriorColor;

  @NonNull
  public final TextView searchInteriorColorValue;

  @NonNull
  public final LinearLayout searchMakeModel;

  @NonNull
  public final TextView searchMakeModelValue;

  @NonNull
  public final LinearLayout searchMileage;

  @NonNull
  public final TextView searchMileageValue;

  @NonNull
  public final LinearLayout searchMpg;

  @NonNull
  public final TextView searchMpgValue;

  @NonNull
  public final LinearLayout searchPrice;

  @NonNull
  public final TextView searchPriceValue;

  @NonNull
  public final LinearLayout searchRearWheel;

  @NonNull
  public final TextView searchRearWheelValue;

  @NonNull
  public final ImageView searchSavedRedHeart;

  @NonNull
  public final LinearLayout searchSort;

  @NonNull
  public final TextView searchSortValue;

  /**
   * Bound without a value text view, since bind looks up no search_style_type_value id.
   */
  @NonNull
  public final LinearLayout searchStyleType;

  @NonNull
  public final LinearLayout searchTransmission;

  @NonNull
  public final TextView searchTransmissionValue;

  /**
   * The trim filter binds four views: this row plus searchTrimLabel, searchTrimProgress and
   * searchTrimValue. bind requires all four.
   */
  @NonNull
  public final LinearLayout searchTrim;

  @NonNull
  public final TextView searchTrimLabel;

  @NonNull
  public final ProgressBar searchTrimProgress;

  @NonNull
  public final TextView searchTrimValue;

  @NonNull
  public final LinearLayout searchYear;

  @NonNull
  public final TextView searchYearValue;

  /**
   * This is the last view bind looks up, and once it is found every final field can be set.
   */
  @NonNull
  public final ProgressBar smallProgressBar;

  /**
   * Private, so bind is the only way to build an instance, and every field is non-null by the time
   * a caller sees it. The parameters follow the field order.
   */
  private FragmentSearchBinding(@NonNull LinearLayout rootView,
      @NonNull GuidedSearchBannerBinding guidedSearchBanner,
      @NonNull LocationEntryView locationEntryWidget,
      @NonNull ScrollView scrollView,
      @NonNull LinearLayout searchBed,
      @NonNull TextView searchBedValue,
      @NonNull ProgressBar searchBodyStyleProgress,
      @NonNull TextView searchBodyStyleValue,
      @NonNull LinearLayout searchButton,
      @NonNull TextView searchButtonTextView,
      @NonNull LinearLayout searchCabin,
      @NonNull TextView searchCabinValue,
      @NonNull LinearLayout searchCategory,
      @NonNull TextView searchCategoryValue,
      @NonNull LinearLayout searchColor,
      @NonNull TextView searchColorValue,
      @NonNull LinearLayout searchCondition,
      @NonNull TextView searchConditionValue,
      @NonNull TextView searchCreateAlertButton,
      @NonNull TextView searchCreateAlertTextView,
      @NonNull LinearLayout searchCylinders,
      @NonNull TextView searchCylindersValue,
      @NonNull LinearLayout searchDistance,
      @NonNull TextView searchDistanceValue,
      @NonNull LinearLayout searchDoorCount,
      @NonNull TextView searchDoorCountValue,
      @NonNull LinearLayout searchDrivetrain,
      @NonNull TextView searchDrivetrainValue,
      @NonNull SwitchCompat searchExcludeNoPriceSwitch,
      @NonNull SwitchCompat searchExcludeRegionalSwitch,
      @NonNull LinearLayout searchFeatures,
      @NonNull TextView searchFeaturesValue,
      @NonNull LinearLayout searchFuelType,
      @NonNull TextView searchFuelTypeValue,
      @NonNull LinearLayout searchInteriorColor,
      @NonNull TextView searchInteriorColorValue,
      @NonNull LinearLayout searchMakeModel,
      @NonNull TextView searchMakeModelValue,
      @NonNull LinearLayout searchMileage,
      @NonNull TextView searchMileageValue,
      @NonNull LinearLayout searchMpg,
      @NonNull TextView searchMpgValue,
      @NonNull LinearLayout searchPrice,
      @NonNull TextView searchPriceValue,
      @NonNull LinearLayout searchRearWheel,
      @NonNull TextView searchRearWheelValue,
      @NonNull ImageView searchSavedRedHeart,
      @NonNull LinearLayout searchSort,
      @NonNull TextView searchSortValue,
      @NonNull LinearLayout searchStyleType,
      @NonNull LinearLayout searchTransmission,
      @NonNull TextView searchTransmissionValue,
      @NonNull LinearLayout searchTrim,
      @NonNull TextView searchTrimLabel,
      @NonNull ProgressBar searchTrimProgress,
      @NonNull TextView searchTrimValue,
      @NonNull LinearLayout searchYear,
      @NonNull TextView searchYearValue,
      @NonNull ProgressBar smallProgressBar) {
    // Each parameter is stored by reference, so the binding and the view tree share the same view
    // objects.
    this.rootView = rootView;
    this.guidedSearchBanner = guidedSearchBanner;
    this.locationEntryWidget = locationEntryWidget;
    this.scrollView = scrollView;
    this.searchBed = searchBed;
    this.searchBedValue = searchBedValue;
    this.searchBodyStyleProgress = searchBodyStyleProgress;
    this.searchBodyStyleValue = searchBodyStyleValue;
    this.searchButton = searchButton;
    this.searchButtonTextView = searchButtonTextView;
    this.searchCabin = searchCabin;
    this.searchCabinValue = searchCabinValue;
    this.searchCategory = searchCategory;
    this.searchCategoryValue = searchCategoryValue;
    this.searchColor = searchColor;
    this.searchColorValue = searchColorValue;
    this.searchCondition = searchCondition;
    this.searchConditionValue = searchConditionValue;
    this.searchCreateAlertButton = searchCreateAlertButton;
    this.searchCreateAlertTextView = searchCreateAlertTextView;
    this.searchCylinders = searchCylinders;
    this.searchCylindersValue = searchCylindersValue;
    this.searchDistance = searchDistance;
    this.searchDistanceValue = searchDistanceValue;
    this.searchDoorCount = searchDoorCount;
    this.searchDoorCountValue = searchDoorCountValue;
    this.searchDrivetrain = searchDrivetrain;
    this.searchDrivetrainValue = searchDrivetrainValue;
    this.searchExcludeNoPriceSwitch = searchExcludeNoPriceSwitch;
    this.searchExcludeRegionalSwitch = searchExcludeRegionalSwitch;
    this.searchFeatures = searchFeatures;
    this.searchFeaturesValue = searchFeaturesValue;
    this.searchFuelType = searchFuelType;
    this.searchFuelTypeValue = searchFuelTypeValue;
    this.searchInteriorColor = searchInteriorColor;
    this.searchInteriorColorValue = searchInteriorColorValue;
    this.searchMakeModel = searchMakeModel;
    this.searchMakeModelValue = searchMakeModelValue;
    this.searchMileage = searchMileage;
    this.searchMileageValue = searchMileageValue;
    this.searchMpg = searchMpg;
    this.searchMpgValue = searchMpgValue;
    this.searchPrice = searchPrice;
    this.searchPriceValue = searchPriceValue;
    this.searchRearWheel = searchRearWheel;
    this.searchRearWheelValue = searchRearWheelValue;
    this.searchSavedRedHeart = searchSavedRedHeart;
    this.searchSort = searchSort;
    this.searchSortValue = searchSortValue;
    this.searchStyleType = searchStyleType;
    this.searchTransmission = searchTransmission;
    this.searchTransmissionValue = searchTransmissionValue;
    this.searchTrim = searchTrim;
    this.searchTrimLabel = searchTrimLabel;
    this.searchTrimProgress = searchTrimProgress;
    this.searchTrimValue = searchTrimValue;
    this.searchYear = searchYear;
    this.searchYearValue = searchYearValue;
    this.smallProgressBar = smallProgressBar;
  }

  /**
   * Returns the layout's top view, the one inflate created or bind was given.
   */
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout parameters for that
    // parent without adding the view. Adding is left to the next step.
    View root = inflater.inflate(R.layout.fragment_search, parent, false);
    // The view is added only on request, and then parent must be non-null. inflate(inflater,
    // container, false) returns a root with no parent yet.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so if a view is missing, the root has already been added to
    // parent.
    return bind(root);
  }

  /**
   * Takes the root of a fragment_search tree. Each required id must be found under it, and the
   * final cast to LinearLayout fails for a root of any other type.
   */
  @NonNull
  public static FragmentSearchBinding bind(@NonNull View rootView) {
    // Declared before the block so the failure code after it can read whichever id was set last.
    int id;
    // Every failed lookup breaks out of this labeled block, skipping the return at its end and
    // falling through to the failure code. Only a run in which all lookups succeed returns a
    // binding.
    missingId: {
      // Lookups run in this fixed order and stop at the first miss, so only one missing id is ever
      // reported. If both search_bed and search_year were absent, only search_bed would be named.
      id = R.id.guided_search_banner;
      View guidedSearchBanner = ViewBindings.findChildViewById(rootView, id);
      if (guidedSearchBanner == null) {
        break missingId;
      }
      // The included layout is found by its root id first, then handed to its own binding, so its
      // inner views are reached through guidedSearchBanner.
      GuidedSearchBannerBinding binding_guidedSearchBanner = GuidedSearchBannerBinding.bind(guidedSearchBanner);

      id = R.id.location_entry_widget;
      // The assignment casts the found view to LocationEntryView. A view of another class under
      // this id throws ClassCastException here instead of reaching the missing-id path.
      LocationEntryView locationEntryWidget = ViewBindings.findChildViewById(rootView, id);
      if (locationEntryWidget == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.search_bed;
      LinearLayout searchBed = ViewBindings.findChildViewById(rootView, id);
      if (searchBed == null) {
        break missingId;
      }

      // id is set before each lookup so it always names the view being sought, here
      // R.id.search_bed_value, and a miss reports that name.
      id = R.id.search_bed_value;
      TextView searchBedValue = ViewBindings.findChildViewById(rootView, id);
      if (searchBedValue == null) {
        break missingId;
      }

      // Progress bars are required like any other view, so a layout without this one makes bind
      // fail even when every filter row is present.
      id = R.id.search_body_style_progress;
      ProgressBar searchBodyStyleProgress = ViewBindings.findChildViewById(rootView, id);
      if (searchBodyStyleProgress == null) {
        break missingId;
      }

      id = R.id.search_body_style_value;
      TextView searchBodyStyleValue = ViewBindings.findChildViewById(rootView, id);
      if (searchBodyStyleValue == null) {
        break missingId;
      }

      id = R.id.search_button;
      LinearLayout searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.search_button_text_view;
      TextView searchButtonTextView = ViewBindings.findChildViewById(rootView, id);
      if (searchButtonTextView == null) {
        break missingId;
      }

      id = R.id.search_cabin;
      LinearLayout searchCabin = ViewBindings.findChildViewById(rootView, id);
      if (searchCabin == null) {
        break missingId;
      }

      id = R.id.search_cabin_value;
      TextView searchCabinValue = ViewBindings.findChildViewById(rootView, id);
      if (searchCabinValue == null) {
        break missingId;
      }

      id = R.id.search_category;
      LinearLayout searchCategory = ViewBindings.findChildViewById(rootView, id);
      if (searchCategory == null) {
        break missingId;
      }

      id = R.id.search_category_value;
      TextView searchCategoryValue = ViewBindings.findChildViewById(rootView, id);
      if (searchCategoryValue == null) {
        break missingId;
      }

      id = R.id.search_color;
      LinearLayout searchColor = ViewBindings.findChildViewById(rootView, id);
      if (searchColor == null) {
        break missingId;
      }

      id = R.id.search_color_value;
      TextView searchColorValue = ViewBindings.findChildViewById(rootView, id);
      if (searchColorValue == null) {
        break missingId;
      }

      id = R.id.search_condition;
      LinearLayout searchCondition = ViewBindings.findChildViewById(rootView, id);
      if (searchCondition == null) {
        break missingId;
      }

      id = R.id.search_condition_value;
      TextView searchConditionValue = ViewBindings.findChildViewById(rootView, id);
      if (searchConditionValue == null) {
        break missingId;
      }

      id = R.id.search_create_alert_button;
      // The create-alert button and its text are both cast to TextView, so a Button, which is a
      // TextView subclass, also passes under either id.
      TextView searchCreateAlertButton = ViewBindings.findChildViewById(rootView, id);
      if (searchCreateAlertButton == null) {
        break missingId;
      }

      id = R.id.search_create_alert_text_view;
      TextView searchCreateAlertTextView = ViewBindings.findChildViewById(rootView, id);
      if (searchCreateAlertTextView == null) {
        break missingId;
      }

      id = R.id.search_cylinders;
      LinearLayout searchCylinders = ViewBindings.findChildViewById(rootView, id);
      if (searchCylinders == null) {
        break missingId;
      }

      id = R.id.search_cylinders_value;
      TextView searchCylindersValue = ViewBindings.findChildViewById(rootView, id);
      if (searchCylindersValue == null) {
        break missingId;
      }

      id = R.id.search_distance;
      LinearLayout searchDistance = ViewBindings.findChildViewById(rootView, id);
      if (searchDistance == null) {
        break missingId;
      }

      id = R.id.search_distance_value;
      TextView searchDistanceValue = ViewBindings.findChildViewById(rootView, id);
      if (searchDistanceValue == null) {
        break missingId;
      }

      id = R.id.search_door_count;
      LinearLayout searchDoorCount = ViewBindings.findChildViewById(rootView, id);
      if (searchDoorCount == null) {
        break missingId;
      }

      id = R.id.search_door_count_value;
      TextView searchDoorCountValue = ViewBindings.findChildViewById(rootView, id);
      if (searchDoorCountValue == null) {
        break missingId;
      }

      id = R.id.search_drivetrain;
      LinearLayout searchDrivetrain = ViewBindings.findChildViewById(rootView, id);
      if (searchDrivetrain == null) {
        break missingId;
      }

      id = R.id.search_drivetrain_value;
      TextView searchDrivetrainValue = ViewBindings.findChildViewById(rootView, id);
      if (searchDrivetrainValue == null) {
        break missingId;
      }

      id = R.id.search_exclude_no_price_switch;
      // Cast to AppCompat's SwitchCompat, which does not extend the platform Switch, so a platform
      // Switch under this id would throw ClassCastException here.
      SwitchCompat searchExcludeNoPriceSwitch = ViewBindings.findChildViewById(rootView, id);
      if (searchExcludeNoPriceSwitch == null) {
        break missingId;
      }

      id = R.id.search_exclude_regional_switch;
      // If either exclusion switch is missing, bind stops before the features row is tried and
      // reports the switch.
      SwitchCompat searchExcludeRegionalSwitch = ViewBindings.findChildViewById(rootView, id);
      if (searchExcludeRegionalSwitch == null) {
        break missingId;
      }

      id = R.id.search_features;
      LinearLayout searchFeatures = ViewBindings.findChildViewById(rootView, id);
      if (searchFeatures == null) {
        break missingId;
      }

      id = R.id.search_features_value;
      TextView searchFeaturesValue = ViewBindings.findChildViewById(rootView, id);
      if (searchFeaturesValue == null) {
        break missingId;
      }

      id = R.id.search_fuel_type;
      LinearLayout searchFuelType = ViewBindings.findChildViewById(rootView, id);
      if (searchFuelType == null) {
        break missingId;
      }

      id = R.id.search_fuel_type_value;
      TextView searchFuelTypeValue = ViewBindings.findChildViewById(rootView, id);
      if (searchFuelTypeValue == null) {
        break missingId;
      }

      // Interior color is a filter of its own, apart from the color row above, with its own row
      // and value text, and both are required.
      id = R.id.search_interior_color;
      LinearLayout searchInteriorColor = ViewBindings.findChildViewById(rootView, id);
      if (searchInteriorColor == null) {
        break missingId;
      }

      id = R.id.search_interior_color_value;
      TextView searchInteriorColorValue = ViewBindings.findChildViewById(rootView, id);
      if (searchInteriorColorValue == null) {
        break missingId;
      }

      id = R.id.search_make_model;
      LinearLayout searchMakeModel = ViewBindings.findChildViewById(rootView, id);
      if (searchMakeModel == null) {
        break missingId;
      }

      id = R.id.search_make_model_value;
      TextView searchMakeModelValue = ViewBindings.findChildViewById(rootView, id);
      if (searchMakeModelValue == null) {
        break missingId;
      }

      id = R.id.search_mileage;
      LinearLayout searchMileage = ViewBindings.findChildViewById(rootView, id);
      if (searchMileage == null) {
        break missingId;
      }

      id = R.id.search_mileage_value;
      TextView searchMileageValue = ViewBindings.findChildViewById(rootView, id);
      if (searchMileageValue == null) {
        break missingId;
      }

      id = R.id.search_mpg;
      LinearLayout searchMpg = ViewBindings.findChildViewById(rootView, id);
      if (searchMpg == null) {
        break missingId;
      }

      id = R.id.search_mpg_value;
      TextView searchMpgValue = ViewBindings.findChildViewById(rootView, id);
      if (searchMpgValue == null) {
        break missingId;
      }

      id = R.id.search_price;
      LinearLayout searchPrice = ViewBindings.findChildViewById(rootView, id);
      if (searchPrice == null) {
        break missingId;
      }

      id = R.id.search_price_value;
      TextView searchPriceValue = ViewBindings.findChildViewById(rootView, id);
      if (searchPriceValue == null) {
        break missingId;
      }

      id = R.id.search_rear_wheel;
      LinearLayout searchRearWheel = ViewBindings.findChildViewById(rootView, id);
      if (searchRearWheel == null) {
        break missingId;
      }

      id = R.id.search_rear_wheel_value;
      TextView searchRearWheelValue = ViewBindings.findChildViewById(rootView, id);
      if (searchRearWheelValue == null) {
        break missingId;
      }

      id = R.id.search_saved_red_heart;
      // Matched as an ImageView, so an ImageButton, which extends ImageView, would also pass the
      // cast under this id.
      ImageView searchSavedRedHeart = ViewBindings.findChildViewById(rootView, id);
      if (searchSavedRedHeart == null) {
        break missingId;
      }

      // Sort is bound like a filter row, a LinearLayout with its searchSortValue text, and it is
      // required the same way.
      id = R.id.search_sort;
      LinearLayout searchSort = ViewBindings.findChildViewById(rootView, id);
      if (searchSort == null) {
        break missingId;
      }

      id = R.id.search_sort_value;
      TextView searchSortValue = ViewBindings.findChildViewById(rootView, id);
      if (searchSortValue == null) {
        break missingId;
      }

      id = R.id.search_style_type;
      LinearLayout searchStyleType = ViewBindings.findChildViewById(rootView, id);
      if (searchStyleType == null) {
        break missingId;
      }

      id = R.id.search_transmission;
      LinearLayout searchTransmission = ViewBindings.findChildViewById(rootView, id);
      if (searchTransmission == null) {
        break missingId;
      }

      id = R.id.search_transmission_value;
      TextView searchTransmissionValue = ViewBindings.findChildViewById(rootView, id);
      if (searchTransmissionValue == null) {
        break missingId;
      }

      id = R.id.search_trim;
      LinearLayout searchTrim = ViewBindings.findChildViewById(rootView, id);
      if (searchTrim == null) {
        break missingId;
      }

      id = R.id.search_trim_label;
      TextView searchTrimLabel = ViewBindings.findChildViewById(rootView, id);
      if (searchTrimLabel == null) {
        break missingId;
      }

      // A layout with the trim row and label but no progress bar fails here, after both of those
      // lookups have passed.
      id = R.id.search_trim_progress;
      ProgressBar searchTrimProgress = ViewBindings.findChildViewById(rootView, id);
      if (searchTrimProgress == null) {
        break missingId;
      }

      id = R.id.search_trim_value;
      TextView searchTrimValue = ViewBindings.findChildViewById(rootView, id);
      if (searchTrimValue == null) {
        break missingId;
      }

      // Year is the last filter row looked up, so every filter row before it has been found by
      // this point.
      id = R.id.search_year;
      LinearLayout searchYear = ViewBindings.findChildViewById(rootView, id);
      if (searchYear == null) {
        break missingId;
      }

      id = R.id.search_year_value;
      TextView searchYearValue = ViewBindings.findChildViewById(rootView, id);
      if (searchYearValue == null) {
        break missingId;
      }

      id = R.id.small_progress_bar;
      // This is the last lookup, and passing it is the only way to reach the return below.
      ProgressBar smallProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (smallProgressBar == null) {
        break missingId;
      }

      // Arguments go in the constructor's parameter order. Many share a type, LinearLayout or
      // TextView, so swapping two of them would go unnoticed and put the wrong view in a field.
      // The root is cast to LinearLayout here, so a root of another type throws ClassCastException
      // after all the lookups have passed.
      return new FragmentSearchBinding((LinearLayout) rootView, binding_guidedSearchBanner, locationEntryWidget, scrollView, searchBed, searchBedValue, searchBodyStyleProgress, searchBodyStyleValue, searchButton, searchButtonTextView, searchCabin, searchCabinValue, searchCategory, searchCategoryValue, searchColor, searchColorValue, searchCondition, searchConditionValue, searchCreateAlertButton, searchCreateAlertTextView, searchCylinders, searchCylindersValue, searchDistance, searchDistanceValue, searchDoorCount, searchDoorCountValue, searchDrivetrain, searchDrivetrainValue, searchExcludeNoPriceSwitch, searchExcludeRegionalSwitch, searchFeatures, searchFeaturesValue, searchFuelType, searchFuelTypeValue, searchInteriorColor, searchInteriorColorValue, searchMakeModel, searchMakeModelValue, searchMileage, searchMileageValue, searchMpg, searchMpgValue, searchPrice, searchPriceValue, searchRearWheel, searchRearWheelValue, searchSavedRedHeart, searchSort, searchSortValue, searchStyleType, searchTransmission, searchTransmissionValue, searchTrim, searchTrimLabel, searchTrimProgress, searchTrimValue, searchYear, searchYearValue, smallProgressBar);
    }
    // Reached only by a break, with id holding the id set last. getResourceName turns it into text
    // of the form package:id/search_trim for the message.
    String missingId = rootView.getResources().getResourceName(id);
    Checks.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
