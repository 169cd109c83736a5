/*
 * Binds the seller information section: a LinearLayout with dealer name, address, phone, trusted
 * badge, contact view, description and disclaimer texts, a map image and wrapper, and four
 * included map layouts. bind walks the required ids in a fixed order. Plain children are found and
 * cast to their field types. Each included map layout is found by id and passed to its own binding
 * class's bind, and the result is stored as a nested binding field. The first id that is not found
 * ends the walk and is named in the thrown NullPointerException, so a half-filled binding is never
 * returned.
 */
package com.valrilor.autolist.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valrilor.autolist.R;
import com.valrilor.autolist.views.VehicleContactView;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBindings;

public final class VdpSellerInfoBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding for an included layout; that layout's child views are reached through this
   * object, not as fields of this class.
   */
  @NonNull
  public final VdpCarmaxMapBinding carmaxMap;

  @NonNull
  public final VdpCarvanaMapBinding carvanaMap;

  @NonNull
  public final VdpRegionalMapBinding regionalMap;

  @NonNull
  public final TextView vdpDealerDisclaimerContent;

  @NonNull
  public final TextView vdpDealerDisclaimerHeader;

  @NonNull
  public final TextView vdpDescriptionContent;

  @NonNull
  public final MaterialButton vdpDescriptionExpand;

  @NonNull
  public final TextView vdpDescriptionMissing;

  @NonNull
  public final LinearLayout vdpDescriptionWrapper;

  @NonNull
  public final ImageView vdpMapImage;

  @NonNull
  public final ConstraintLayout vdpMapWrapper;

  @NonNull
  public final TextView vdpSellerInfoAddress;

  @NonNull
  public final VehicleContactView vdpSellerInfoContactView;

  @NonNull
  public final TextView vdpSellerInfoDealerName;

  @NonNull
  public final TextView vdpSellerInfoPhone;

  @NonNull
  public final ImageView vdpSellerInfoTrustedBadge;

  @NonNull
  public final VdpVroomMapBinding vroomMap;

  /**
   * Parameter order matches both the field order and the lookup order in bind; swapping two of the
   * same-typed TextView arguments would still compile but would wire the wrong views.
   */
  private VdpSellerInfoBinding(@NonNull LinearLayout rootView, @NonNull VdpCarmaxMapBinding carmaxMap,
      @NonNull VdpCarvanaMapBinding carvanaMap, @NonNull VdpRegionalMapBinding regionalMap,
      @NonNull TextView vdpDealerDisclaimerContent, @NonNull TextView vdpDealerDisclaimerHeader,
      @NonNull TextView vdpDescriptionContent, @NonNull MaterialButton vdpDescriptionExpand,
      @NonNull TextView vdpDescriptionMissing, @NonNull LinearLayout vdpDescriptionWrapper,
      @NonNull ImageView vdpMapImage, @NonNull ConstraintLayout vdpMapWrapper,
      @NonNull TextView vdpSellerInfoAddress, @NonNull VehicleContactView vdpSellerInfoContactView,
      @NonNull TextView vdpSellerInfoDealerName, @NonNull TextView vdpSellerInfoPhone,
      @NonNull ImageView vdpSellerInfoTrustedBadge, @NonNull VdpVroomMapBinding vroomMap) {
    this.rootView = rootView;
    this.carmaxMap = carmaxMap;
    this.carvanaMap = carvanaMap;
    this.regionalMap = regionalMap;
    this.vdpDealerDisclaimerContent = vdpDealerDisclaimerContent;
    this.vdpDealerDisclaimerHeader = vdpDealerDisclaimerHeader;
    this.vdpDescriptionContent = vdpDescriptionContent;
    this.vdpDescriptionExpand = vdpDescriptionExpand;
    this.vdpDescriptionMissing = vdpDescriptionMissing;
    this.vdpDescriptionWrapper = vdpDescriptionWrapper;
    this.vdpMapImage = vdpMapImage;
    this.vdpMapWrapper = vdpMapWrapper;
    this.vdpSellerInfoAddress = vdpSellerInfoAddress;
    this.vdpSellerInfoContactView = vdpSellerInfoContactView;
    this.vdpSellerInfoDealerName = vdpSellerInfoDealerName;
    this.vdpSellerInfoPhone = vdpSellerInfoPhone;
    this.vdpSellerInfoTrustedBadge = vdpSellerInfoTrustedBadge;
    this.vroomMap = vroomMap;
  }

  @NonNull
  public static VdpSellerInfoBinding bind(@NonNull View view) {
    // Tracks the id of the view being looked up so a missing one can be reported.
    int id;
    missingId: {
      id = R.id.carmaxMap;
      // Fetched as a plain View with no cast; turning it into typed fields is left to
      // VdpCarmaxMapBinding.bind.
      View carmaxMap = ViewBindings.findChildViewById(view, R.id.carmaxMap);
      if (carmaxMap == null) {
        break missingId;
      }
      // The nested bind runs before the next id is looked up, so whatever checks it makes on the
      // included layout happen ahead of the remaining lookups in this section.
      VdpCarmaxMapBinding binding_carmaxMap = VdpCarmaxMapBinding.bind(carmaxMap);

      id = R.id.carvanaMap;
      View carvanaMap = ViewBindings.findChildViewById(view, R.id.carvanaMap);
      if (carvanaMap == null) {
        break missingId;
      }
      VdpCarvanaMapBinding binding_carvanaMap = VdpCarvanaMapBinding.bind(carvanaMap);

      id = R.id.regionalMap;
      View regionalMap = ViewBindings.findChildViewById(view, R.id.regionalMap);
      if (regionalMap == null) {
        break missingId;
      }
      // VdpRegionalMapBinding.bind throws its own NullPointerException naming
      // vdp_regional_map_text or vdp_regional_map_title if either is absent inside regionalMap,
      // and it fails with ClassCastException if regionalMap is not a RelativeLayout.
      VdpRegionalMapBinding binding_regionalMap = VdpRegionalMapBinding.bind(regionalMap);

      id = R.id.vdp_dealer_disclaimer_content;
      TextView vdpDealerDisclaimerContent = (TextView) ViewBindings.findChildViewById(view, R.id.vdp_dealer_disclaimer_content);
      if (vdpDealerDisclaimerContent == null) {
        break missingId;
      }

      id = R.id.vdp_dealer_disclaimer_header;
      TextView vdpDealerDisclaimerHeader = (TextView) ViewBindings.findChildViewById(view, R.id.vdp_dealer_disclaimer_header);
      if (vdpDealerDisclaimerHeader == null) {
        break missingId;
      }

      id = R.id.vdp_description_content;
      TextView vdpDescriptionContent = (TextView) ViewBindings.findChildViewById(view, R.id.vdp_description_content);
      if (vdpDescriptionContent == null) {
        break missingId;
      }

      id = R.id.vdp_description_expand;
      MaterialButton vdpDescriptionExpand = (MaterialButton) ViewBindings.findChildViewById(view, R.id.vdp_description_expand);
      if (vdpDescriptionExpand == null) {
        break missingId;
      }

      id = R.id.vdp_description_missing;
      TextView vdpDescriptionMissing = (TextView) ViewBindings.findChildViewById(view, R.id.vdp_description_missing);
      if (vdpDescriptionMissing == null) {
        break missingId;
      }

      id = R.id.vdp_description_wrapper;
      LinearLayout vdpDescriptionWrapper = (LinearLayout) ViewBindings.findChildViewById(view, R.id.vdp_description_wrapper);
      if (vdpDescriptionWrapper == null) {
        break missingId;
      }

      id = R.id.vdp_map_image;
      ImageView vdpMapImage = (ImageView) ViewBindings.findChildViewById(view, R.id.vdp_map_image);
      if (vdpMapImage == null) {
        break missingId;
      }

      id = R.id.vdp_map_wrapper;
      // vdp_map_wrapper must be an androidx ConstraintLayout; a view of another type with this id
      // passes the null check but throws ClassCastException on this cast.
      ConstraintLayout vdpMapWrapper = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.vdp_map_wrapper);
      if (vdpMapWrapper == null) {
        break missingId;
      }

      id = R.id.vdp_seller_info_address;
      TextView vdpSellerInfoAddress = (TextView) ViewBindings.findChildViewById(view, R.id.vdp_seller_info_address);
      if (vdpSellerInfoAddress == null) {
        break missingId;
      }

      id = R.id.vdp_seller_info_contact_view;
      // Only the VehicleContactView itself is bound here; this class keeps no separate fields for
      // its inner views.
      VehicleContactView vdpSellerInfoContactView = (VehicleContactView) ViewBindings.findChildViewById(view,
          R.id.vdp_seller_info_contact_view);
      if (vdpSellerInfoContactView == null) {
        break missingId;
      }

      id = R.id.vdp_seller_info_dealer_name;
      TextView vdpSellerInfoDealerName = (TextView) ViewBindings.findChildViewById(view, R.id.vdp_seller_info_dealer_name);
      if (vdpSellerInfoDealerName == null) {
        break missingId;
      }

      id = R.id.vdp_seller_info_phone;
      TextView vdpSellerInfoPhone = (TextView) ViewBindings.findChildViewById(view, R.id.vdp_seller_info_phone);
      if (vdpSellerInfoPhone == null) {
        break missingId;
      }

      id = R.id.vdp_seller_info_trusted_badge;
      ImageView vdpSellerInfoTrustedBadge = (ImageView) ViewBindings.findChildViewById(view, R.id.vdp_seller_info_trusted_badge);
      if (vdpSellerInfoTrustedBadge == null) {
        break missingId;
      }

      id = R.id.vroomMap;
      View vroomMap = ViewBindings.findChildViewById(view, R.id.vroomMap);
      if (vroomMap == null) {
        break missingId;
      }
      // VdpVroomMapBinding.bind needs vroom_map_1_text, vroom_map_2_text and vroom_map_title
      // inside vroomMap, so if any of them is absent the exception names that inner id, even
      // though vroomMap itself was found.
      VdpVroomMapBinding binding_vroomMap = VdpVroomMapBinding.bind(vroomMap);

      // Reached only after every lookup above has succeeded; the root is cast to LinearLayout
      // here, last, so a wrong root type shows up only after all children were found.
      return new VdpSellerInfoBinding((LinearLayout) view, binding_carmaxMap, binding_carvanaMap,
          binding_regionalMap, vdpDealerDisclaimerContent, vdpDealerDisclaimerHeader,
          vdpDescriptionContent, vdpDescriptionExpand, vdpDescriptionMissing,
          vdpDescriptionWrapper, vdpMapImage, vdpMapWrapper, vdpSellerInfoAddress,
          vdpSellerInfoContactView, vdpSellerInfoDealerName, vdpSellerInfoPhone,
          vdpSellerInfoTrustedBadge, binding_vroomMap);
    }
    // For example, if vdp_seller_info_phone is absent, id still holds R.id.vdp_seller_info_phone
    // from the assignment just before its lookup, and getResourceName turns it into the
    // package:id/entry name used in the message.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
