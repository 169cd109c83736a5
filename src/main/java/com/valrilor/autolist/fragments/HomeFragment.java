/*
 * Home screen of the search flow. The fragment keeps a Query and lets the user fill it from
 * popular makes, body styles, trending tiles, recent searches or make/model dialogs. It then
 * geocodes the location and opens the search results screen. Dependencies are injected in onCreate
 * and views bound in onCreateView. onStart resets the query to the last used location, so each
 * search started here begins from that location plus the tapped choice. The fragment also creates
 * saved searches, sending logged-out users through a login whose result returns in
 * onLoginSuccessful, and it starts a survey whose result is read in onActivityResult.
 */
package com.valrilor.autolist.fragments;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import c.c.a.h.BodyStylesCallback;
import c.c.a.h.CreateUserSrpCallback;
import c.c.a.h.SearchFiltersResultCallback;
import c.c.a.h.SurveyCompletedCallback;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;
import com.google.common.collect.Lists;
import com.google.firebase.perf.FirebasePerformance;

import com.valrilor.autolist.AutoList;
import com.valrilor.autolist.DaggerAutoListComponent;
import com.valrilor.autolist.R;
import com.valrilor.autolist.activities.BaseActivity;
import com.valrilor.autolist.activities.SearchFiltersActivity;
import com.valrilor.autolist.activities.SrpActivity;
import com.valrilor.autolist.activities.SurveyCoordinatorActivity;
import com.valrilor.autolist.ads.AdSlot;
import com.valrilor.autolist.ads.AdUtils;
import com.valrilor.autolist.ads.AutolistAd;
import com.valrilor.autolist.ads.StaticAdObserver;
import com.valrilor.autolist.api.Client;
import com.valrilor.autolist.api.SearchParams;
import com.valrilor.autolist.clean.domain.events.HomePageEventEmitter;
import com.valrilor.autolist.fragments.dialogs.BodyStyleDialogFragment;
import com.valrilor.autolist.fragments.dialogs.MakeDialogFragment;
import com.valrilor.autolist.fragments.dialogs.MakeModelDialogFragment;
import com.valrilor.autolist.fragments.dialogs.ModelDialogFragment;
import com.valrilor.autolist.fragments.dialogs.MultiFilterDialogFragment;
import com.valrilor.autolist.models.SavedSearch;
import com.valrilor.autolist.utils.DateTimeUtils;
import com.valrilor.autolist.utils.Query;
import com.valrilor.autolist.utils.params.MultiOptionsParam;
import com.valrilor.autolist.utils.params.Param;
import com.valrilor.autolist.views.BodyStylesLayout;
import com.valrilor.autolist.views.PopularMakesLayout;
import com.valrilor.autolist.views.RecentSearchView;
import com.valrilor.autolist.views.RecentSearchesLayout;
import com.bumptech.glide.Priority;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.perf.metrics.Trace;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class HomeFragment extends BaseFiltersFragment implements
    MultiFilterDialogFragment.SelectionListener,
    PopularMakesLayout.SelectionListener,
    BodyStylesLayout.SelectionListener,
    RecentSearchView.InteractionListener,
    MakeModelDialogFragment.OnSelectListener {

  /**
   * Set through the Dagger component in onCreate, so these are null until onCreate has run.
   */
  @Inject public AdUtils adUtils;
  @Inject public HomePageEventEmitter homePageEventEmitter;

  @BindView public RecentSearchesLayout recentSearchesLayout;
  @BindView public HorizontalScrollView recentSearchScrollView;
  @BindView public View recentSearchHeader;
  @BindView public View bodyStylesHeader;
  @BindView public View bodyStylesContainer;
  @BindView public View popularMakesHeader;
  @BindView public View popularMakesContainer;
  @BindView public PopularMakesLayout popularMakesLayout;
  @BindView public BodyStylesLayout bodyStylesLayout;
  /**
   * May be null because the inflated layout need not contain this view; onCreateView checks both
   * hero images before loading into them.
   */
  @Nullable @BindView public ImageView heroFullImage;
  @Nullable @BindView public ImageView heroCroppedImage;
  @BindView public ImageView trendingPickupsImage;
  @BindView public ImageView trendingSedansImage;
  @BindView public ImageView trendingFamilyVehiclesImage;
  @BindView public ImageView trendingSportsCarsImage;

  @BindView public AutolistAd autolistAd;

  /**
   * Default options applied to every Glide request in onCreateView, cropping images to fill their
   * ImageView.
   */
  public static final RequestOptions IMAGE_OPTIONS = new RequestOptions()
      .centerCrop();

  /**
   * Registered in a field initializer because AndroidX requires registration before the fragment
   * is created. Results of the filters screen launched from onRecentSearchEditClick go to
   * SearchFiltersResultCallback.
   */
  public ActivityResultLauncher<Intent> searchFiltersActivityResultLauncher =
      registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new SearchFiltersResultCallback(this));

  public static HomeFragment newInstance(Query query) {
    HomeFragment fragment = new HomeFragment();
    fragment.setSearchArgs(query.toUri());

    return fragment;
  }

  public final void createSavedSearch(final Uri searchUri,
                                 String sourceType) {
    // With no user, the URI is parked in a Bundle under savedSearchUri and a login prompt is
    // shown. onLoginSuccessful reads that key back and calls this method again with a null source
    // type.
    if (!userManager.isPresent()) {
      Bundle args = new Bundle();
      args.putString("savedSearchUri", searchUri.toString());
      promptLoginForAlertCreate(args, sourceType);
      return;
    }
    // An anonymous user is prompted to log in, but unlike the case above the saved search is still
    // created right away.
    if (userManager.isAnonymous()) {
      promptSimpleLoginForAlert(sourceType);
    }
    savedSearchesManager.createSavedSearch(new Query(searchUri), "home_page",
        new Client.Handler<SavedSearch>() {
          @Override public void onFailure(Client.ApiError error) {
            if (error instanceof Client.GeocodeApiError) {
              renderRedSnackbar(error.getMessage(), Snackbar.LENGTH_LONG);
            } else {
              renderConnectionErrorSnackbar();
            }
          }

          @Override public void onSuccess(SavedSearch savedSearch) {
            // The response can arrive after the fragment has been detached, when its views and
            // snackbars can no longer be used.
            if (!isAdded()) {
              return;
            }

            // Raises the app-wide flag that asks for saved searches to be reloaded, then marks the
            // matching recent-search card as saved.
            AutoList.shouldReloadSavedSearches = true;
            recentSearchesLayout.setSearchIsSaved(searchUri);
            renderAlertCreatedSnackbar();
          }
        });
  }

  /**
   * Sets one body style and a price ceiling on the current query, keeping its other params such as
   * location. For example, the pickups tile gives body style [truck] and max price 10000 before
   * geocoding starts the search.
   */
  public final void handleTrendingBodyStyleClick(String bodyStyle, String maxPrice) {
    query.setMultiParam(SearchParams.INSTANCE.getBODY_STYLE(), Lists.newArrayList(new String[]{bodyStyle}));
    query.setParam(SearchParams.INSTANCE.getPRICE_MAX(), maxPrice);
    startSrpAfterGeocoding();
  }

  /**
   * Same as the body-style variant but sets the category param; the sports tile gives category
   * sport with max price 15000.
   */
  public final void handleTrendingCategoryClick(String category, String maxPrice) {
    query.setParam(SearchParams.INSTANCE.getCATEGORY(), category);
    query.setParam(SearchParams.INSTANCE.getPRICE_MAX(), maxPrice);
    startSrpAfterGeocoding();
  }

  public final void loadAd() {
    if (getContext() == null || autolistAd == null) {
      return;
    }

    // Wide screens get the tablet slot and others get MBOX1. The early return above covers a
    // missing context or a layout without the ad view.
    AdSlot slot = AutolistAd.isWideEnoughForTabletAd(getContext()) ? AdSlot.TABLET : AdSlot.MBOX1;
    adUtils.loadHomepageAd(autolistAd, slot, "home_page");
  }

  @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // 8 is the request code passed by startSurveyCoordinatorActivityForResult, so only a completed
    // survey reaches this branch; every other result goes to the base class.
    if (requestCode == 8 &&
            resultCode == Activity.RESULT_OK) {
      // Stores today's date in yyyy-MM-dd form as the survey completion mark.
      userManager.setSurveyCompletion(DateTimeUtils.currentDateByFormat("yyyy-MM-dd"));
      // Use the query returned by the survey when there is one
      Query dataQuery = (Query) data.getParcelableExtra("dataQuery");
      if (dataQuery != null) {
        query = dataQuery;
      }
      // Geocoding runs after the query swap, so SurveyCompletedCallback works on the survey's
      // query when one was returned.
      runAfterGeocode(true, new SurveyCompletedCallback(this));
    } else {
      super.onActivityResult(requestCode, resultCode, data);
    }
  }

  @OnClick public void onBodyStyleButtonClick() {
    DialogFragment bodyStylesFragment =
        BodyStyleDialogFragment.newInstance(null,
            query.getMultiParamValues(SearchParams.INSTANCE.getBODY_STYLE()), query);

    launchDialog(bodyStylesFragment);
    homePageEventEmitter.logSearchByTap("body_style");
  }

  /**
   * A null name opens the full body-style dialog instead of searching. A name becomes a one-item
   * selection and starts a search at once; the tap is logged in both cases.
   */
  @Override public void onBodyStyleSelection(String name) {
    if (name == null) {
      onBodyStyleButtonClick();
    } else {
      onMultiParamSelected(
          SearchParams.INSTANCE.getBODY_STYLE(),
          Lists.newArrayList(new String[]{name}),
          null
      );
    }
    homePageEventEmitter.logBodyStyleTap();
  }

  @OnClick public void onBrowseAllClick() {
    analytics.trackEvent("search", "view_all", null, null);
    startSrpAfterGeocoding();
    homePageEventEmitter.logSearchByTap("view_all");
  }

  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ((DaggerAutoListComponent) AutoList.getApp().getComponent()).inject(this);
  }

  @Override
  public View onCreateView(LayoutInflater inflater,
      @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    // The trace covers inflation, binding and image setup, and it stops just before the view is
    // returned.
    Trace t = FirebasePerformance.startTrace("homeFragmentOnCreateView");
    View view = inflater.inflate(R.layout.fragment_home, container, false);
    unbinder = ButterKnife.bind(this, view);

    RequestManager glide = Glide.with(this)
        .applyDefaultRequestOptions(IMAGE_OPTIONS);

    if (heroFullImage != null) {
      glide.load(R.drawable.autolist_hero)
          .apply(IMAGE_OPTIONS.priority(Priority.IMMEDIATE))
          .into(heroFullImage);
    }

    if (heroCroppedImage != null) {
      glide.load(R.drawable.autolist_hero_cropped)
          .apply(IMAGE_OPTIONS.priority(Priority.IMMEDIATE))
          .into(heroCroppedImage);
    }

    glide.load(R.drawable.trending_pickups).into(trendingPickupsImage);
    glide.load(R.drawable.trending_sedans).into(trendingSedansImage);
    glide.load(R.drawable.trending_family_vehicles).into(trendingFamilyVehiclesImage);
    glide.load(R.drawable.trending_sports_cars).into(trendingSportsCarsImage);
    locationEntryView.setGeoListener(this);
    populateLocationField();

    // On low-memory devices the body styles section, the popular makes section and the ad are
    // hidden. Otherwise a StaticAdObserver is attached to the fragment's lifecycle.
    if (AutoList.isLowMemoryClass()) {
      // Remove body styles and popular makes on low-mem devices
      bodyStylesHeader.setVisibility(View.GONE);
      bodyStylesContainer.setVisibility(View.GONE);
      popularMakesHeader.setVisibility(View.GONE);
      popularMakesContainer.setVisibility(View.GONE);

      // Remove the ad on low-memory devices
      autolistAd.hide();
    } else {
      getLifecycle().addObserver(new StaticAdObserver(autolistAd, false));
    }

    // The layouts report taps back through the listener interfaces this fragment implements.
    bodyStylesLayout.setSelectionListener(this);
    popularMakesLayout.setSelectionListener(this);
    recentSearchesLayout.setInteractionListener(this);

    t.stop();
    return view;
  }

  @Override public void onLoginSuccessful(int requestCode, Bundle args) {
    // Only login request 3 carrying the parked URI resumes creating the saved search.
    if (requestCode == 3 &&
            args != null && args.containsKey("savedSearchUri")) {
      createSavedSearch(Uri.parse(args.getString("savedSearchUri")), null);
    }
  }

  @OnClick public void onMakeAndModelButtonClick() {
    DialogFragment makeAndModelFragment =
        MakeDialogFragment.newInstance(query.getParamValue(SearchParams.INSTANCE.getMAKE()),
        query.getParamValue(SearchParams.INSTANCE.getMODEL()), false);

    launchDialog(makeAndModelFragment);
    homePageEventEmitter.logSearchByTap("make_model");
  }

  /**
   * Body style is cleared so a make/model pick is not narrowed by a body style chosen earlier.
   */
  @Override public void onMakeModelSelect(String make, String model, boolean clear) {
    analytics.trackMakeModelChanged("search", "make_model", make, model);
    query.setParam(SearchParams.INSTANCE.getMAKE(), make);
    query.setParam(SearchParams.INSTANCE.getMODEL(), model);
    query.setMultiParam(SearchParams.INSTANCE.getBODY_STYLE(), null);
    startSrpAfterGeocoding();
  }

  /**
   * A null name opens the full make dialog; a named make opens the model dialog for that make.
   */
  @Override public void onMakeSelection(String name) {
    if (name == null) {
      onMakeAndModelButtonClick();
    } else {
      DialogFragment makeFragment = ModelDialogFragment.newInstance(name,
          null, null, false, false, false);
      launchDialog(makeFragment);
    }
    homePageEventEmitter.logPopularMakesTap();
  }

  @Override public void onMultiParamSelected(MultiOptionsParam param,
      List<String> options, List<String> optionNames) {
    // Sorts in place, so options must be a mutable list. Sorting makes the tracked value
    // independent of tap order, e.g. [suv, coupe] is tracked and stored as [coupe, suv].
    Collections.sort(options);
    analytics.trackParamChange("search", param, options.toString());
    query.setMultiParam(param, options);
    startSrpAfterGeocoding();
  }

  /**
   * Does nothing when the fragment is not attached, since the intent needs its activity.
   */
  @Override public void onRecentSearchEditClick(Uri searchUri) {
    if (isAdded()) {
        Intent filterIntent = new Intent(getActivity(), SearchFiltersActivity.class);
        filterIntent.setData(searchUri);
        searchFiltersActivityResultLauncher.launch(filterIntent, null);
    }
  }

  @Override public void onRecentSearchSaveClick(Uri searchUri) {
    createSavedSearch(searchUri, "create_ss_recent_search");
  }

  @Override public void onRecentSearchViewClick(Uri searchUri) {
    startSrpActivity(searchUri);
    homePageEventEmitter.logRecentSearchTap();
  }

  @Override public void onStart() {
    super.onStart();
    // Recent searches are reloaded each time the screen starts, so searches run elsewhere show up
    // on return.
    populateRecentSearches();
    if (!AutoList.isLowMemoryClass()) {
      loadAd();
    }

    // Clear the query and put in the last entered search location
    query = new Query();
    Query locationQuery = new Query(storage.getLastSearchWithLocation());
    // Only the location params are copied from the last located search, so make, body style and
    // other filters are dropped. A null location name leaves the field text unchanged.
    for (Param param : SearchParams.INSTANCE.getLOCATION_PARAMS()) {
      query.setParam(param, locationQuery.getParamValue(param));
    }

    if (query.getLocationName() != null) {
      locationEntryView.setText(query.getLocationName());
    }
  }

  @OnClick public void onTrendingFamilyVehiclesClick() {
    analytics.trackEvent("search", "trending_family_vehicles", null, null);
    handleTrendingCategoryClick("family", "10000");
    homePageEventEmitter.logTrendingSearchTap();
  }

  @OnClick public void onTrendingPickupsClick() {
    analytics.trackEvent("search", "trending_pickups", null, null);
    handleTrendingBodyStyleClick("truck", "10000");
    homePageEventEmitter.logTrendingSearchTap();
  }

  @OnClick public void onTrendingSportsCarsClick() {
    analytics.trackEvent("search", "trending_coupes", null, null);
    handleTrendingCategoryClick("sport", "15000");
    homePageEventEmitter.logTrendingSearchTap();
  }

  @OnClick public void onTrendingSedansClick() {
    analytics.trackEvent("search", "trending_sedans", null, null);
    handleTrendingBodyStyleClick("sedan", "5000");
    homePageEventEmitter.logTrendingSearchTap();
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    homePageEventEmitter.logHomePageViewEvent();
  }

  public final void populateRecentSearches() {
    ArrayList<Uri> searchUris = storage.getRecentSearches();
    // With no recent searches, both the header and the scroll row are removed from the layout.
    if (searchUris.size() > 0) {
      recentSearchHeader.setVisibility(View.VISIBLE);
      recentSearchScrollView.setVisibility(View.VISIBLE);
    } else {
      recentSearchHeader.setVisibility(View.GONE);
      recentSearchScrollView.setVisibility(View.GONE);
    }
    recentSearchesLayout.setUris(searchUris);
    // Resets the row to its first card each time the list is refilled.
    recentSearchScrollView.scrollTo(0, 0);
  }

  public final void startSrpActivity() {
    // An empty query shows the please-enter-location snackbar instead of opening results.
    if (query.isEmpty()) {
      renderRedSnackbar(R.string.please_enter_location, Snackbar.LENGTH_SHORT);
      return;
    }
    startSrpActivity(getUri());
  }

  public final void startSrpActivity(Uri uri) {
    // Nothing happens when the fragment is detached or its host is not a BaseActivity. Otherwise
    // the results screen opens through BaseActivity's bottom-bar navigation.
    if (isAdded() && getActivity() instanceof BaseActivity) {
      Intent i = new Intent(getActivity(), SrpActivity.class);
      i.setData(uri);
      ((BaseActivity) getActivity()).startActivityForBottomBar(i);
    }
  }

  public final void startSrpAfterGeocoding() {
    // When no previous search is stored, a user is created first and CreateUserSrpCallback runs
    // after geocoding; otherwise BodyStylesCallback runs.
    if (storage.isLastSearchEmpty()) {
      userManager.createUser();
      runAfterGeocode(true, new CreateUserSrpCallback(this));
    } else {
      runAfterGeocode(true, new BodyStylesCallback(this));
    }
  }

  public final void startSurveyCoordinatorActivityForResult() {
    if (isAdded()) {
      Intent intent = new Intent(getContext(), SurveyCoordinatorActivity.class);
      intent.putExtra("surveyType", "welcome");
      intent.setData(getUri());
      // Request code 8 is matched in onActivityResult, which reads the survey's dataQuery extra.
      startActivityForResult(intent, 8);
    }
  }
}
