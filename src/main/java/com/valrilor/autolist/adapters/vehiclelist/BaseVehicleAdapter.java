/*
 * RecyclerView adapter that shows a list of vehicles, inserts an ad row after every five vehicles
 * and ends with an optional status row. Subclasses decide whether ads and the end row appear, and
 * they build the vehicle and end holders. This class maps between row positions and list indexes,
 * binds rows, and keeps six ad views that row types 3 to 8 reuse. The inner listener classes turn
 * taps, favorites, contacts and image swipes into calls on the event emitter and the supplied
 * listeners. Ads are built in the constructor, loaded once setAdDataFromSearchResult supplies ad
 * info, and then stopped, resumed or destroyed through the matching methods.
 */
package com.valrilor.autolist.adapters.vehiclelist;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valrilor.autolist.AutoList;
import com.valrilor.autolist.R;
import com.valrilor.autolist.adapters.BaseRecyclerAdapter;
import com.valrilor.autolist.adapters.vehiclelist.viewholders.AdBindListener;
import com.valrilor.autolist.adapters.vehiclelist.viewholders.AdViewHolder;
import com.valrilor.autolist.adapters.vehiclelist.viewholders.SearchVehicleViewHolder;
import com.valrilor.autolist.adapters.vehiclelist.viewholders.SearchViewHolder;
import com.valrilor.autolist.adapters.vehiclelist.viewholders.VehicleViewHolder;
import com.valrilor.autolist.ads.AdInfo;
import com.valrilor.autolist.ads.AdSlot;
import com.valrilor.autolist.ads.AdUtils;
import com.valrilor.autolist.ads.AutolistAd;
import com.valrilor.autolist.ads.PreLoadAd;
import com.valrilor.autolist.clean.adapter.ui.vehicles.VehicleDisplayUtils;
import com.valrilor.autolist.clean.domain.entities.Vehicle;
import com.valrilor.autolist.models.SearchResult;
import com.valrilor.autolist.services.leadposting.LeadTrackingBuilder;
import com.valrilor.autolist.settings.monthlypayment.MonthlyPaymentActivity;
import com.valrilor.autolist.vdp.imv.ImvComparison;
import com.valrilor.autolist.utils.LocalStorage;
import com.valrilor.autolist.utils.MonthlyPaymentCalculator;
import com.valrilor.autolist.views.FavoriteControl;

import java.util.List;
import java.util.Map;

import kotlin.Unit;

public abstract class BaseVehicleAdapter extends BaseRecyclerAdapter<SearchViewHolder> {
 /**
  * This and the other package-visible dependency fields without modifiers are set through
  * BaseVehicleAdapter_MembersInjector and stay null until then.
  */
 LocalStorage storage;
 MonthlyPaymentCalculator monthlyPaymentCalculator;
 VehicleDisplayUtils vehicleDisplayUtils;
 LeadTrackingBuilder leadTrackingBuilder;
 /**
  * Created lazily by getAdBindListener and shared by every ad row holder.
  */
 private AdBindListener adBindListener;
 private final OnSearchVehicleInteractionListener vehicleInteractionListener;
 protected final OnEndViewInteractionListener endViewInteractionListener;
 protected final LayoutInflater inflater;
 private final FavoriteControl.OnFavoriteListener onFavoriteListener;
 protected final Context context;
 /**
  * This is the caller's list itself, not a copy, so appendVehicles and replaceVehicles change it
  * in place.
  */
 protected final List<Vehicle> vehicles;
 VehicleListingEventEmitter vehicleListingEventEmitter;
 private final String VEHICLE_TAP = "vehicle_tap";
 protected String feature;
 private AdInfo adInfo;
 AdUtils adUtils;
 /**
  * One row in six is an ad, so AD_FREQUENCY - 1 = 5 vehicles sit between ads; all the position
  * math below relies on this.
  */
 private final int AD_FREQUENCY = 6;
 /**
  * Ad views for the first two ad rows, used by view types 3 and 4; only initializeAds fills them.
  */
 private final com.valrilor.autolist.ads.AutolistAd[] regularAds = new com.valrilor.autolist.ads.AutolistAd[2];
 /**
  * Four breaker ad views, used in turn by view types 5 to 8 for every ad row from the third one
  * on.
  */
 private final com.valrilor.autolist.ads.AutolistAd[] breakerAds = new com.valrilor.autolist.ads.AutolistAd[4];
 protected String sourcePage;
 private EndViewState endViewState = EndViewState.END;

  public BaseVehicleAdapter(
      Context context,
      List<Vehicle> vehicles,
      OnSearchVehicleInteractionListener vehicleInteractionListener,
      FavoriteControl.OnFavoriteListener onFavoriteListener,
      OnEndViewInteractionListener endViewInteractionListener
  ) {
    this.vehicleInteractionListener = vehicleInteractionListener;
    this.endViewInteractionListener = endViewInteractionListener;
    this.inflater = LayoutInflater.from(context);
    this.onFavoriteListener = onFavoriteListener;
    this.context = context;
    this.vehicles = vehicles;
    // Set before the emitter call below so that the emitter receives this value.
    this.feature = "listing_card";

    // shouldShowAds runs here, before subclass field initializers, so an override must not rely on
    // subclass fields; ad views are built only when it returns true.
    if (shouldShowAds()) {
      initializeAds();
    }
    AutoList.getApp().getComponent().inject(this);
    // Placed after inject because the emitter field is null until it is injected.
    vehicleListingEventEmitter.setFeature(feature);
  }

  @Override
  public SearchViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // Each ad view type maps to one fixed AutolistAd, so every row of that type shares a single ad
    // view; unknown types, including 0, become vehicle rows.
    switch (viewType) {
      case 1:
        return createEndViewHolder(parent);
      case 3:
        return createAdViewHolder(parent, regularAds[0]);
      case 4:
        return createAdViewHolder(parent, regularAds[1]);
      case 5:
        return createAdViewHolder(parent, breakerAds[0]);
      case 6:
        return createAdViewHolder(parent, breakerAds[1]);
      case 7:
        return createAdViewHolder(parent, breakerAds[2]);
      case 8:
        return createAdViewHolder(parent, breakerAds[3]);
      default:
        return createVehicleViewHolder(parent);
    }
  }

 public abstract boolean shouldShowAds();

 public abstract SearchViewHolder createEndViewHolder(ViewGroup parent);

 public abstract VehicleViewHolder createVehicleViewHolder(ViewGroup parent);

 public boolean shouldShowEndView() {
   return true;
 }

 @Override
 public int getItemCount() {
    // An empty list gives 0, so neither the end row nor any ad shows. Otherwise the count is
    // vehicles, plus one end row, plus one ad per five vehicles: 20 vehicles with both gives 20 +
    // 1 + 4 = 25 rows.
    return vehicles.isEmpty()
        ? 0
        : vehicles.size()
        + (shouldShowEndView() ? 1 : 0)
        + (shouldShowAds() ? vehicles.size() / (AD_FREQUENCY - 1) : 0);
 }

  @Override
  public int getItemViewType(int position) {
    // Switches to a 1-based position so that ad rows fall on multiples of six.
    position++;

    if (getItemCount() == 0) {
      return 0;
    }

    // The end row is checked first, so while it is shown the last row is the end row even on a
    // multiple of six.
    if (position == getItemCount() && shouldShowEndView()) {
      return 1;
    }

    // Ads at 1-based 6 and 12 use the two regular views. From 18 on, every sixth row cycles
    // through the breakers: 18 and 42 give 5, 24 and 48 give 6, 30 gives 7, 36 gives 8.
    if (shouldShowAds()) {
      if (position == 6) {
        return 3;
      } else if (position == 12) {
        return 4;
      } else if (position >= 18) {
        if ((position - 18) % 24 == 0) {
          return 5;
        } else if ((position - 18) % 24 == 6) {
          return 6;
        } else if ((position - 18) % 12 == 0) {
          return 7;
        } else if ((position - 18) % 6 == 0) {
          return 8;
        }
      }
    }
    // Any row that is not the end row or an ad is a vehicle row; with ads off, this covers every
    // row except the end row.
    return 0;
  }

  /**
   * Adjusts a position to be the index
   * of the search vehicle in the backing array of {@code this.vehicles}.
   * @param viewHolderPosition the position of the {@link RecyclerView.ViewHolder}
   *                           bound to the vehicle
   * @return position of the search vehicle
   */
  public int getSearchVehicleIndex(int viewHolderPosition) {
    // Subtracts one for each ad row before this position: holder 6 follows the ad at 5, so 6 - 6/6
    // = 5. Only valid for vehicle rows.
    return viewHolderPosition - (shouldShowAds() ? viewHolderPosition / AD_FREQUENCY : 0);
  }

  /**
   * Adjusts a search vehicle index to be the position of
   * the search vehicle in the {@link RecyclerView}. The values may be different if ads are being displayed.
   * @param searchVehicleIndex the index of the search vehicle in {@code this.vehicles}
   * @param adjustForFavoritesFeeBanner when true, no adjustment for ads is applied
   * @return position of the search vehicle
   */
  public int getSearchVehiclePosition(int searchVehicleIndex, boolean adjustForFavoritesFeeBanner) {
    // Inverse of getSearchVehicleIndex: index 5 gives 5 + 5/5 = 6. With the flag true the index
    // comes back unchanged, which is how the loggers get a ranking that ignores ads.
    int adAdjustment = !adjustForFavoritesFeeBanner && shouldShowAds() ? searchVehicleIndex / (AD_FREQUENCY - 1) : 0;
    return searchVehicleIndex + adAdjustment;
  }

  @Override
  public void onBindViewHolder(SearchViewHolder holder, int holderPosition) {
    // Only type 0 rows carry a vehicle; the cast relies on onCreateViewHolder building a
    // VehicleViewHolder for that type.
    if (getItemViewType(holderPosition) == 0) {
      Vehicle vehicle = vehicles.get(getSearchVehicleIndex(holderPosition));
      ((VehicleViewHolder) holder).bindSearchVehicle(vehicle);
    } else {
      holder.bind();
    }
  }

  private AdBindListener getAdBindListener() {
    if (adBindListener == null) {
      adBindListener = createAdBindListener();
    }
    return adBindListener;
  }

  private void loadAdFor(AutolistAd ad, AdSlot slot, AdInfo info) {
    // A failed load hides the ad view; the callback returns Unit.INSTANCE because it is a Kotlin
    // function type.
    adUtils.loadAd(ad, slot, info, sourcePage, error -> {
        ad.hide(false);
        return Unit.INSTANCE;
    });
  }

  private AdBindListener createAdBindListener() {
    // Does nothing until setAdDataFromSearchResult has stored ad info. For 5 to 8, the same
    // numbers as the breaker view types, it loads the next breaker in the cycle 0, 1, 2, 3, 0.
    return position -> {
      if (adInfo != null) {
        if (position == 5) {
          loadAdFor(breakerAds[1], AdSlot.BREAKER, adInfo);
        } else if (position == 6) {
          loadAdFor(breakerAds[2], AdSlot.BREAKER, adInfo);
        } else if (position == 7) {
          loadAdFor(breakerAds[3], AdSlot.BREAKER, adInfo);
        } else if (position == 8) {
          loadAdFor(breakerAds[0], AdSlot.BREAKER, adInfo);
        }
      }
    };
  }

  private SearchViewHolder createAdViewHolder(ViewGroup parent, AutolistAd ad) {
    // Inflated with attachToRoot false, because RecyclerView attaches holder views itself.
    View view = inflater.inflate(R.layout.scrollview_ad, parent, false);
    return new AdViewHolder(view, ad, getAdBindListener());
  }

  public abstract class BaseVehicleViewHolderInteractionListener
      implements VehicleViewHolder.VehicleViewHolderInteractionListener {
    /**
     * When true, vehicle taps and contacts record the row position as the lead page position.
     */
    private final boolean setAdapterPositionForLeads;

    public BaseVehicleViewHolderInteractionListener(boolean setAdapterPositionForLeads) {
      this.setAdapterPositionForLeads = setAdapterPositionForLeads;
    }

    @Override
    public void onViewHolderClicked(View view, Vehicle vehicle, int position) {
      logVehicleEngagement(VEHICLE_TAP, vehicle, position);
      vehicleInteractionListener.onSearchVehicleClick(vehicle, position);

      // Track the adapter position being the ranking.
      if (setAdapterPositionForLeads) {
        leadTrackingBuilder.setPagePosition(position);
      }
    }

    @Override
    public void onFavoriteStatusChanged(Vehicle vehicle, boolean favorited, int position) {
      // Without a favorite listener, favorite changes are neither logged nor forwarded.
      if (onFavoriteListener == null) { return; }
      if (favorited) {
        logVehicleEngagement("favorite_tap", vehicle, position);
        onFavoriteListener.onFavorite(vehicle);
      } else {
        logVehicleEngagement("remove_favorite_tap", vehicle, position);
        onFavoriteListener.onUnFavorite(vehicle);
      }
    }

    @Override
    public void onContact(Vehicle vehicle, int position) {
      vehicleInteractionListener.onSearchVehicleContact(vehicle);
      logVehicleEngagement("email_tap", vehicle, position);

      // Track the adapter position being the ranking.
      if (setAdapterPositionForLeads) {
        leadTrackingBuilder.setPagePosition(position);
      }
    }

  @Override
  public void onFeeButtonClick(Vehicle vehicle) {
    vehicleInteractionListener.onFeeButtonClick(vehicle);
  }

    @Override
    public void onMonthlyPriceTap(Vehicle vehicle, int position) {
      // Logs the adapter position and the ad-free index; the ranking equals the index because the
      // flag is true. For example, row 12 gives index 10 and ranking 10.
      int searchVehicleIndex = getSearchVehicleIndex(position);
      int searchVehiclePosition = getSearchVehiclePosition(searchVehicleIndex, true);
      vehicleListingEventEmitter.logMonthlyPaymentTap(sourcePage, vehicle.getTrackingParams(),
              position, searchVehiclePosition, searchVehicleIndex);
      // Opens the monthly payment screen from the adapter's context, with no extras.
      Intent intent = new Intent(context, MonthlyPaymentActivity.class);
      context.startActivity(intent);
    }

    @Override
    public void onImageChanged(Vehicle vehicle, int beforePosition, int afterPosition, int position) {
      int searchVehicleIndex = getSearchVehicleIndex(position);
      int searchVehiclePosition = getSearchVehiclePosition(searchVehicleIndex, true);
      String action = null;
      // Equal before and after positions give no action, so nothing is logged.
      if (afterPosition > beforePosition) {
        action = "image_scroll_fwd";
      } else if (afterPosition < beforePosition) {
        action = "image_scroll_bk";
      }
      if (action != null) {
        vehicleListingEventEmitter.logListingViewEngagement(sourcePage, vehicle.getTrackingParams(),
            position, searchVehiclePosition, searchVehicleIndex, action, beforePosition);
      }
    }
  }

  /**
   * For SRP listing rows of lists with no compare, negotiate or market-value screens (single
   * provider, saved search): fee taps go to the vehicle listener, the rest as in the base.
   */
  protected class ListingInteractionListener extends BaseVehicleViewHolderInteractionListener
      implements SearchVehicleViewHolder.SrpViewHolderInteractionListener {
    public ListingInteractionListener() {
      super(true);
    }

    @Override
    public void onMarketValueBannerTap(Vehicle vehicle, int adapterPosition, ImvComparison imvComparison) {}

    @Override
    public void onFeeButtonClick(Vehicle vehicle, int adapterPosition) {
      // Resolves to the one-argument onFeeButtonClick inherited from the base listener, which
      // forwards to the vehicle listener without the position.
      onFeeButtonClick(vehicle);
    }

    @Override
    public void onNegotiateClick(Vehicle vehicle, int adapterPosition) {}

    @Override
    public void onCompareSelect(Vehicle vehicle, int position, boolean isSelecting) {}
  }

  private void logVehicleEngagement(String event, Vehicle vehicle, int position) {
    Integer pagePosition = null;
    Integer rankingPosition = null;
    Integer extraPagePosition = null;

    // Similar-listing rows send the raw position only as extraPagePosition and leave page and
    // ranking null. Other rows send the adapter position as the page and the ad-free index as both
    // index and ranking: row 6 with ads gives page 6, index 5, ranking 5.
    if ("similar_listings".equals(feature)) {
      extraPagePosition = position;
    } else {
      pagePosition = position;
      position = getSearchVehicleIndex(position);
      rankingPosition = getSearchVehiclePosition(position, true);
    }

    // A null vehicle is logged with null tracking params.
    Map<String, Object> trackingParams = vehicle != null ? vehicle.getTrackingParams() : null;

    vehicleListingEventEmitter.logListingViewEngagement(sourcePage, trackingParams,
        pagePosition, rankingPosition, position, event, extraPagePosition);
  }

  /**
   * Expects initializeAds to have filled both ad arrays, since every element is dereferenced.
   */
  public void setAdDataFromSearchResult(SearchResult result) {
    adInfo = result.getAdInfo();

    // With no ad info, all six ad views are hidden with GONE.
    if (adInfo == null) {
      for (AutolistAd ad : regularAds) {
        ad.setVisibility(View.GONE);
      }
      for (AutolistAd ad : breakerAds) {
        ad.setVisibility(View.GONE);
      }
    } else {
      for (AutolistAd ad : regularAds) {
        ad.setVisibility(View.VISIBLE);
      }
      for (AutolistAd ad : breakerAds) {
        ad.setVisibility(View.VISIBLE);
      }

      // Loads only the slots the result can reach: 5 vehicles fill the first ad, 10 the second and
      // 15 the first breaker. The other breakers are loaded only through the bind listener.
      int total = result.getTotalCount();

      if (total >= 5) {
        loadAdFor(regularAds[0], AdSlot.MBOX1, adInfo);
      }
      if (total >= 10) {
        loadAdFor(regularAds[1], AdSlot.MBOX2, adInfo);
      }
      if (total >= 15) {
        loadAdFor(breakerAds[0], AdSlot.BREAKER, adInfo);
      }
    }
  }

  public void initializeAds() {
    for (int i = 0; i < 2; i++) {
      // Each view uses the srp_vdp_ad style; this must run before anything touches the arrays.
      regularAds[i] = new PreLoadAd(context, null, 0, R.style.srp_vdp_ad);
    }
    for (int i = 0; i < 4; i++) {
      breakerAds[i] = new PreLoadAd(context, null, 0, R.style.srp_vdp_ad);
    }
  }

  /**
   * This method and the stop and resume methods pass the lifecycle call to all six ad views, and
   * each needs initializeAds to have run first.
   */
  public void destroyAds() {
    for (AutolistAd ad : regularAds) {
      ad.destroyAd();
    }
    for (AutolistAd ad : breakerAds) {
      ad.destroyAd();
    }
  }

  public void stopAds() {
    for (AutolistAd ad : regularAds) {
      ad.onStopped();
    }
    for (AutolistAd ad : breakerAds) {
      ad.onStopped();
    }
  }

  public void resumeAds() {
    for (AutolistAd ad : regularAds) {
      ad.onResumed();
    }
    for (AutolistAd ad : breakerAds) {
      ad.onResumed();
    }
  }

  public void appendVehicles(List<Vehicle> moreVehicles) {
    // Does not notify the RecyclerView; the caller must notify it or call refreshData before the
    // new rows appear.
    vehicles.addAll(moreVehicles);
  }

  public void notifySearchVehicleChanged(String vin) {
    // vin must be non-null. Only the first vehicle with this VIN is refreshed, and its index is
    // shifted for ads to find its row.
    for (int index = 0; index < vehicles.size(); index++) {
      if (vin.equals(vehicles.get(index).getVin())) {
        notifyItemChanged(getSearchVehiclePosition(index, false));
        return;
      }
    }
  }

  public void replaceVehicles(List<Vehicle> newVehicles) {
    // This also clears the caller's list, since it is the same object.
    vehicles.clear();
    vehicles.addAll(newVehicles);
    notifyDataSetChanged();
  }

  public void refreshData() {
    notifyDataSetChanged();
  }

  public void setEndViewState(EndViewState endViewState) {
    this.endViewState = endViewState;
    // Refreshes the last row, which is the end row while shouldShowEndView is true.
    notifyItemChanged(getItemCount() - 1);
  }

  public EndViewState getEndViewState() {
    return endViewState;
  }

  public interface OnEndViewInteractionListener {
    void onBackToTopClick();

    void onExpandSearchClick();

    void onRetrySearchClick();
  }

  public enum EndViewState {
    END,
    LOADING,
    ERROR,
  }

  public interface OnSearchVehicleInteractionListener {
    void onSearchVehicleClick(Vehicle vehicle, Integer position);

    void onSearchVehicleContact(Vehicle vehicle);

    void onFeeButtonClick(Vehicle vehicle);
  }
}
