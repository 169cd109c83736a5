/*
 * Binds the buyer intelligence section: a header, a hot car banner, a price history view, the
 * carfax icon, text header and tap area, several dividers, two ConstraintLayout Groups and an
 * included market value button layout. inflate adds the layout's views into the parent and binds
 * that parent, so getRoot then returns the parent. bind looks up twelve required ids in a fixed
 * order and nests MarketValueButtonBinding for the included button. It throws NullPointerException
 * naming the first id it cannot find, so only a fully filled binding is returned.
 */
package com.valrilor.autolist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;

import com.valrilor.autolist.R;
import com.valrilor.autolist.vdp.PriceHistoryView;
import com.valrilor.autolist.views.HotCarBannerView;

import androidx.viewbinding.ViewBindings;

public final class ViewBuyerIntelligenceBinding {
  @NonNull
  private final View rootView;

  /**
   * The divider fields and carfaxTapArea are plain View, so a view of any type with the matching
   * id satisfies bind.
   */
  @NonNull
  public final View buyerIntelligenceCarfaxDivider;

  /**
   * A ConstraintLayout Group applies its visibility to the views it references; which views those
   * are is set in the layout, not here.
   */
  @NonNull
  public final Group buyerIntelligenceGroup;

  @NonNull
  public final TextView buyerIntelligenceHeader;

  @NonNull
  public final Group carfaxGroup;

  @NonNull
  public final ImageView carfaxIcon;

  @NonNull
  public final View carfaxTapArea;

  @NonNull
  public final TextView carfaxTextHeader;

  @NonNull
  public final HotCarBannerView hotCarBannerView;

  @NonNull
  public final View hotCarBuyerIntelligenceDivider;

  /**
   * Nested binding of the included button layout; its views are reached through this field.
   */
  @NonNull
  public final MarketValueButtonBinding marketValueButton;

  @NonNull
  public final View priceHistoryDivider;

  @NonNull
  public final PriceHistoryView priceHistoryView;

  private ViewBuyerIntelligenceBinding(@NonNull View rootView,
      @NonNull View buyerIntelligenceCarfaxDivider, @NonNull Group buyerIntelligenceGroup,
      @NonNull TextView buyerIntelligenceHeader, @NonNull Group carfaxGroup,
      @NonNull ImageView carfaxIcon, @NonNull View carfaxTapArea,
      @NonNull TextView carfaxTextHeader, @NonNull HotCarBannerView hotCarBannerView,
      @NonNull View hotCarBuyerIntelligenceDivider, @NonNull MarketValueButtonBinding marketValueButton,
      @NonNull View priceHistoryDivider, @NonNull PriceHistoryView priceHistoryView) {
    this.rootView = rootView;
    this.buyerIntelligenceCarfaxDivider = buyerIntelligenceCarfaxDivider;
    this.buyerIntelligenceGroup = buyerIntelligenceGroup;
    this.buyerIntelligenceHeader = buyerIntelligenceHeader;
    this.carfaxGroup = carfaxGroup;
    this.carfaxIcon = carfaxIcon;
    this.carfaxTapArea = carfaxTapArea;
    this.carfaxTextHeader = carfaxTextHeader;
    this.hotCarBannerView = hotCarBannerView;
    this.hotCarBuyerIntelligenceDivider = hotCarBuyerIntelligenceDivider;
    this.marketValueButton = marketValueButton;
    this.priceHistoryDivider = priceHistoryDivider;
    this.priceHistoryView = priceHistoryView;
  }

  /**
   * Returns the view passed to bind, which after inflate is the parent ViewGroup rather than a
   * newly inflated root.
   */
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBuyerIntelligenceBinding bind(@NonNull View view) {
    // Tracks the id of the view being looked up so a missing one can be reported.
    int id;
    missingId: {
      id = R.id.buyerIntelligenceCarfaxDivider;
      View buyerIntelligenceCarfaxDivider = ViewBindings.findChildViewById(view, R.id.buyerIntelligenceCarfaxDivider);
      if (buyerIntelligenceCarfaxDivider == null) {
        break missingId;
      }

      id = R.id.buyerIntelligenceGroup;
      // The cast requires androidx.constraintlayout.widget.Group; a view of another type with this
      // id throws ClassCastException instead of the missing-id exception.
      Group buyerIntelligenceGroup = (Group) ViewBindings.findChildViewById(view, R.id.buyerIntelligenceGroup);
      if (buyerIntelligenceGroup == null) {
        break missingId;
      }

      id = R.id.buyerIntelligenceHeader;
      TextView buyerIntelligenceHeader = (TextView) ViewBindings.findChildViewById(view, R.id.buyerIntelligenceHeader);
      if (buyerIntelligenceHeader == null) {
        break missingId;
      }

      id = R.id.carfaxGroup;
      Group carfaxGroup = (Group) ViewBindings.findChildViewById(view, R.id.carfaxGroup);
      if (carfaxGroup == null) {
        break missingId;
      }

      id = R.id.carfaxIcon;
      ImageView carfaxIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.carfaxIcon);
      if (carfaxIcon == null) {
        break missingId;
      }

      id = R.id.carfaxTapArea;
      View carfaxTapArea = ViewBindings.findChildViewById(view, R.id.carfaxTapArea);
      if (carfaxTapArea == null) {
        break missingId;
      }

      id = R.id.carfaxTextHeader;
      TextView carfaxTextHeader = (TextView) ViewBindings.findChildViewById(view, R.id.carfaxTextHeader);
      if (carfaxTextHeader == null) {
        break missingId;
      }

      id = R.id.hotCarBannerView;
      HotCarBannerView hotCarBannerView = (HotCarBannerView) ViewBindings.findChildViewById(view, R.id.hotCarBannerView);
      if (hotCarBannerView == null) {
        break missingId;
      }

      id = R.id.hotCarBuyerIntelligenceDivider;
      View hotCarBuyerIntelligenceDivider = ViewBindings.findChildViewById(view, R.id.hotCarBuyerIntelligenceDivider);
      if (hotCarBuyerIntelligenceDivider == null) {
        break missingId;
      }

      id = R.id.marketValueButton;
      // Fetched as a plain View and handed to MarketValueButtonBinding.bind, which runs before
      // priceHistoryDivider is looked up.
      View marketValueButton = ViewBindings.findChildViewById(view, R.id.marketValueButton);
      if (marketValueButton == null) {
        break missingId;
      }
      MarketValueButtonBinding binding_marketValueButton = MarketValueButtonBinding.bind(marketValueButton);

      id = R.id.priceHistoryDivider;
      View priceHistoryDivider = ViewBindings.findChildViewById(view, R.id.priceHistoryDivider);
      if (priceHistoryDivider == null) {
        break missingId;
      }

      id = R.id.priceHistoryView;
      PriceHistoryView priceHistoryView = (PriceHistoryView) ViewBindings.findChildViewById(view, R.id.priceHistoryView);
      if (priceHistoryView == null) {
        break missingId;
      }

      // Reached only when all twelve lookups have succeeded; the root is passed without a cast
      // because rootView is a plain View.
      return new ViewBuyerIntelligenceBinding(view, buyerIntelligenceCarfaxDivider,
          buyerIntelligenceGroup, buyerIntelligenceHeader, carfaxGroup, carfaxIcon, carfaxTapArea,
          carfaxTextHeader, hotCarBannerView, hotCarBuyerIntelligenceDivider,
          binding_marketValueButton, priceHistoryDivider, priceHistoryView);
    }
    // Example: a layout without priceHistoryView leaves id at R.id.priceHistoryView, so the
    // message ends with that id's package:id/priceHistoryView resource name even though the eleven
    // earlier ids were all found.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewBuyerIntelligenceBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The check runs ahead of inflation despite the annotation, which is not enforced at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The inflated root returned here is unused; the bind on the next line searches parent, so the
    // new views must land inside it.
    inflater.inflate(R.layout.view_buyer_intelligence, parent);
    return bind(parent);
  }
}
