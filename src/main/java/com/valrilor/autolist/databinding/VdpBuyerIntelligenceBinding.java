/*
 * Holds typed references to the thirteen child views of the buyer-intelligence section of a
 * vehicle detail screen, found by resource ID. inflate adds the layout into a required parent and
 * then hands that parent to bind. bind looks up every view beneath that parent, and can also be
 * called directly on a view that already contains the section. Each field is set once in the
 * private constructor, so callers read the views through the public final fields and never
 * reassign them. The first lookup that finds nothing stops binding and throws with the resource
 * name of the missing ID.
 */
package com.valrilor.autolist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.valrilor.autolist.R;
import com.valrilor.autolist.views.DetailedPriceHistoryView;
import com.valrilor.autolist.views.HotCarBannerView;

public final class VdpBuyerIntelligenceBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout buyerIntelligenceDescription;

  @NonNull
  public final TextView buyerIntelligenceHeader;

  @NonNull
  public final LinearLayout buyerIntelligenceLinks;

  @NonNull
  public final LinearLayout buyerIntelligenceValues;

  @NonNull
  public final HotCarBannerView hotCarBannerView;

  @NonNull
  public final TextView vdpBuyerIntelligenceExpandLink;

  @NonNull
  public final LinearLayout vdpBuyerIntelligenceExpandable;

  @NonNull
  public final TextView vdpCarfaxLink;

  @NonNull
  public final TextView vdpListimate;

  @NonNull
  public final TextView vdpListimateDescription;

  @NonNull
  public final TextView vdpPriceHistory;

  /**
   * Custom view that shows one row per price change; its rows are built by
   * DetailedPriceHistoryView.setData.
   */
  @NonNull
  public final DetailedPriceHistoryView vdpPriceHistoryDetailed;

  @NonNull
  public final TextView vdpTimeOnMarket;

  private VdpBuyerIntelligenceBinding(@NonNull View rootView,
      @NonNull LinearLayout buyerIntelligenceDescription,
      @NonNull TextView buyerIntelligenceHeader, @NonNull LinearLayout buyerIntelligenceLinks,
      @NonNull LinearLayout buyerIntelligenceValues, @NonNull HotCarBannerView hotCarBannerView,
      @NonNull TextView vdpBuyerIntelligenceExpandLink,
      @NonNull LinearLayout vdpBuyerIntelligenceExpandable, @NonNull TextView vdpCarfaxLink,
      @NonNull TextView vdpListimate, @NonNull TextView vdpListimateDescription,
      @NonNull TextView vdpPriceHistory,
      @NonNull DetailedPriceHistoryView vdpPriceHistoryDetailed,
      @NonNull TextView vdpTimeOnMarket) {
    this.rootView = rootView;
    this.buyerIntelligenceDescription = buyerIntelligenceDescription;
    this.buyerIntelligenceHeader = buyerIntelligenceHeader;
    this.buyerIntelligenceLinks = buyerIntelligenceLinks;
    this.buyerIntelligenceValues = buyerIntelligenceValues;
    this.hotCarBannerView = hotCarBannerView;
    this.vdpBuyerIntelligenceExpandLink = vdpBuyerIntelligenceExpandLink;
    this.vdpBuyerIntelligenceExpandable = vdpBuyerIntelligenceExpandable;
    this.vdpCarfaxLink = vdpCarfaxLink;
    this.vdpListimate = vdpListimate;
    this.vdpListimateDescription = vdpListimateDescription;
    this.vdpPriceHistory = vdpPriceHistory;
    this.vdpPriceHistoryDetailed = vdpPriceHistoryDetailed;
    this.vdpTimeOnMarket = vdpTimeOnMarket;
  }

  /**
   * The two-argument inflate call attaches the inflated content to parent at once, so there is no
   * attachToParent choice here and parent cannot be null.
   */
  @NonNull
  public static VdpBuyerIntelligenceBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked explicitly despite @NonNull, because the annotation does not stop a Java caller from
    // passing null; failing here gives the plain message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.vdp_buyer_intelligence, parent);
    // The binding is built from parent rather than from the value inflate returns, so the lookups
    // search all of parent's children, including any views it held before this call.
    return bind(parent);
  }

  @NonNull
  public static VdpBuyerIntelligenceBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break out of the labeled block, it still names the
    // view that was not found.
    int id;
    // Lookups run in a fixed order and the first absent view ends the block; for example, if only
    // the header is absent, the description has already been found, id holds
    // R.id.buyer_intelligence_header and the exception names that ID.
    missingId: {
      id = R.id.buyer_intelligence_description;
      LinearLayout buyerIntelligenceDescription = ViewBindings.findChildViewById(rootView, id);
      if (buyerIntelligenceDescription == null) {
        break missingId;
      }

      id = R.id.buyer_intelligence_header;
      TextView buyerIntelligenceHeader = ViewBindings.findChildViewById(rootView, id);
      if (buyerIntelligenceHeader == null) {
        break missingId;
      }

      id = R.id.buyer_intelligence_links;
      LinearLayout buyerIntelligenceLinks = ViewBindings.findChildViewById(rootView, id);
      if (buyerIntelligenceLinks == null) {
        break missingId;
      }

      id = R.id.buyer_intelligence_values;
      LinearLayout buyerIntelligenceValues = ViewBindings.findChildViewById(rootView, id);
      if (buyerIntelligenceValues == null) {
        break missingId;
      }

      id = R.id.hot_car_banner_view;
      HotCarBannerView hotCarBannerView = ViewBindings.findChildViewById(rootView, id);
      if (hotCarBannerView == null) {
        break missingId;
      }

      id = R.id.vdp_buyer_intelligence_expand_link;
      TextView vdpBuyerIntelligenceExpandLink = ViewBindings.findChildViewById(rootView, id);
      if (vdpBuyerIntelligenceExpandLink == null) {
        break missingId;
      }

      id = R.id.vdp_buyer_intelligence_expandable;
      LinearLayout vdpBuyerIntelligenceExpandable = ViewBindings.findChildViewById(rootView, id);
      if (vdpBuyerIntelligenceExpandable == null) {
        break missingId;
      }

      id = R.id.vdp_carfax_link;
      TextView vdpCarfaxLink = ViewBindings.findChildViewById(rootView, id);
      if (vdpCarfaxLink == null) {
        break missingId;
      }

      id = R.id.vdp_listimate;
      TextView vdpListimate = ViewBindings.findChildViewById(rootView, id);
      if (vdpListimate == null) {
        break missingId;
      }

      id = R.id.vdp_listimate_description;
      TextView vdpListimateDescription = ViewBindings.findChildViewById(rootView, id);
      if (vdpListimateDescription == null) {
        break missingId;
      }

      id = R.id.vdp_price_history;
      TextView vdpPriceHistory = ViewBindings.findChildViewById(rootView, id);
      if (vdpPriceHistory == null) {
        break missingId;
      }

      id = R.id.vdp_price_history_detailed;
      DetailedPriceHistoryView vdpPriceHistoryDetailed = ViewBindings.findChildViewById(rootView, id);
      if (vdpPriceHistoryDetailed == null) {
        break missingId;
      }

      id = R.id.vdp_time_on_market;
      TextView vdpTimeOnMarket = ViewBindings.findChildViewById(rootView, id);
      if (vdpTimeOnMarket == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded, so every constructor argument is
      // non-null.
      return new VdpBuyerIntelligenceBinding(rootView, buyerIntelligenceDescription,
          buyerIntelligenceHeader, buyerIntelligenceLinks, buyerIntelligenceValues,
          hotCarBannerView, vdpBuyerIntelligenceExpandLink, vdpBuyerIntelligenceExpandable,
          vdpCarfaxLink, vdpListimate, vdpListimateDescription, vdpPriceHistory,
          vdpPriceHistoryDetailed, vdpTimeOnMarket);
    }
    // getResourceName turns the integer ID into its package:type/entry name for the message; it
    // runs only on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
