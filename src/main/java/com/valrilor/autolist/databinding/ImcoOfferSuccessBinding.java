/*
 * Gives typed, non-null handles to the twenty-one views of the offer success layout. `inflate`
 * adds the layout's views directly into a caller's parent, then `bind` looks each view up by id
 * inside that parent, so the parent becomes the binding's root. `bind` checks the ids in a fixed
 * order and throws on the first one it cannot find. Because of that, a binding that is returned
 * never has a null field. Instances come only from `bind`, because the constructor is private.
 */
package com.valrilor.autolist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valrilor.autolist.R;
import com.valrilor.autolist.views.ALButton;

import androidx.viewbinding.ViewBindings;

public final class ImcoOfferSuccessBinding {
  /**
   * Holds whatever view was passed to `bind`. After `inflate`, this is the caller's parent
   * `ViewGroup`, not a view from the layout. It is private and has no accessor here.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView cgLogo;

  /**
   * Typed as the app's `ALButton`. If the layout places any other class under this id, the cast in
   * `bind` throws `ClassCastException` instead of the missing-view message.
   */
  @NonNull
  public final ALButton continueOfferButton;

  /**
   * Kept as a plain `View`, so `bind` does no cast for it and any view type under this id is
   * accepted; `headerDivider` works the same way.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView greenCheckStep1;

  @NonNull
  public final ImageView greenCheckStep2;

  @NonNull
  public final ImageView greenCheckStep3;

  @NonNull
  public final View headerDivider;

  @NonNull
  public final TextView legalText;

  @NonNull
  public final TextView mileage;

  @NonNull
  public final TextView mileageTitle;

  @NonNull
  public final TextView offerAmount;

  @NonNull
  public final TextView offerExpiry;

  @NonNull
  public final ImageView placeholderVehicleImage;

  @NonNull
  public final ImageView stockVehicleImage;

  /**
   * `bind` casts the view found under this id to `ConstraintLayout`, so the layout must use that
   * class, or a subclass, there.
   */
  @NonNull
  public final ConstraintLayout successBannerWrapper;

  @NonNull
  public final TextView successHeader;

  @NonNull
  public final ImageView vehicleImageBackground;

  @NonNull
  public final TextView vehicleInfo;

  @NonNull
  public final TextView vehicleTitle;

  @NonNull
  public final TextView vin;

  @NonNull
  public final TextView vinTitle;

  /**
   * Stores the references exactly as given, with no checks of its own. It relies on `bind` having
   * already rejected every null.
   */
  private ImcoOfferSuccessBinding(@NonNull View rootView, @NonNull ImageView cgLogo,
      @NonNull ALButton continueOfferButton, @NonNull View divider,
      @NonNull ImageView greenCheckStep1, @NonNull ImageView greenCheckStep2,
      @NonNull ImageView greenCheckStep3, @NonNull View headerDivider, @NonNull TextView legalText,
      @NonNull TextView mileage, @NonNull TextView mileageTitle, @NonNull TextView offerAmount,
      @NonNull TextView offerExpiry, @NonNull ImageView placeholderVehicleImage,
      @NonNull ImageView stockVehicleImage, @NonNull ConstraintLayout successBannerWrapper,
      @NonNull TextView successHeader, @NonNull ImageView vehicleImageBackground,
      @NonNull TextView vehicleInfo, @NonNull TextView vehicleTitle, @NonNull TextView vin,
      @NonNull TextView vinTitle) {
    this.rootView = rootView;
    this.cgLogo = cgLogo;
    this.continueOfferButton = continueOfferButton;
    this.divider = divider;
    this.greenCheckStep1 = greenCheckStep1;
    this.greenCheckStep2 = greenCheckStep2;
    this.greenCheckStep3 = greenCheckStep3;
    this.headerDivider = headerDivider;
    this.legalText = legalText;
    this.mileage = mileage;
    this.mileageTitle = mileageTitle;
    this.offerAmount = offerAmount;
    this.offerExpiry = offerExpiry;
    this.placeholderVehicleImage = placeholderVehicleImage;
    this.stockVehicleImage = stockVehicleImage;
    this.successBannerWrapper = successBannerWrapper;
    this.successHeader = successHeader;
    this.vehicleImageBackground = vehicleImageBackground;
    this.vehicleInfo = vehicleInfo;
    this.vehicleTitle = vehicleTitle;
    this.vin = vin;
    this.vinTitle = vinTitle;
  }

  /**
   * Runs the lookups inside a labeled block. Any null breaks out past the `return` and reaches the
   * `throw`, so the constructor only ever sees views that were all found.
   */
  @NonNull
  public static ImcoOfferSuccessBinding bind(@NonNull View rootView) {
    // Declared outside the block so that, after a `break`, it still holds the id of the lookup
    // that failed.
    int id;
    missingId: {
      id = R.id.cgLogo;
      // `findChildViewById` searches below `rootView`. A view that exists with this id but is not
      // an `ImageView` fails here with `ClassCastException`, not with the missing-view message.
      ImageView cgLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (cgLogo == null) {
        break missingId;
      }

      id = R.id.continueOfferButton;
      ALButton continueOfferButton = (ALButton) ViewBindings.findChildViewById(rootView, id);
      if (continueOfferButton == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.greenCheckStep1;
      ImageView greenCheckStep1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (greenCheckStep1 == null) {
        break missingId;
      }

      id = R.id.greenCheckStep2;
      ImageView greenCheckStep2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (greenCheckStep2 == null) {
        break missingId;
      }

      id = R.id.greenCheckStep3;
      ImageView greenCheckStep3 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (greenCheckStep3 == null) {
        break missingId;
      }

      id = R.id.headerDivider;
      View headerDivider = ViewBindings.findChildViewById(rootView, id);
      if (headerDivider == null) {
        break missingId;
      }

      id = R.id.legalText;
      TextView legalText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (legalText == null) {
        break missingId;
      }

      id = R.id.mileage;
      TextView mileage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (mileage == null) {
        break missingId;
      }

      id = R.id.mileageTitle;
      TextView mileageTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (mileageTitle == null) {
        break missingId;
      }

      id = R.id.offerAmount;
      TextView offerAmount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (offerAmount == null) {
        break missingId;
      }

      id = R.id.offerExpiry;
      TextView offerExpiry = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (offerExpiry == null) {
        break missingId;
      }

      id = R.id.placeholderVehicleImage;
      ImageView placeholderVehicleImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (placeholderVehicleImage == null) {
        break missingId;
      }

      id = R.id.stockVehicleImage;
      ImageView stockVehicleImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (stockVehicleImage == null) {
        break missingId;
      }

      id = R.id.successBannerWrapper;
      ConstraintLayout successBannerWrapper = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (successBannerWrapper == null) {
        break missingId;
      }

      id = R.id.successHeader;
      TextView successHeader = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (successHeader == null) {
        break missingId;
      }

      id = R.id.vehicleImageBackground;
      ImageView vehicleImageBackground = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (vehicleImageBackground == null) {
        break missingId;
      }

      id = R.id.vehicleInfo;
      TextView vehicleInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (vehicleInfo == null) {
        break missingId;
      }

      id = R.id.vehicleTitle;
      TextView vehicleTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (vehicleTitle == null) {
        break missingId;
      }

      id = R.id.vin;
      TextView vin = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (vin == null) {
        break missingId;
      }

      id = R.id.vinTitle;
      TextView vinTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (vinTitle == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups returned non-null, so every public field of the
      // result is set.
      return new ImcoOfferSuccessBinding(rootView, cgLogo, continueOfferButton, divider,
          greenCheckStep1, greenCheckStep2, greenCheckStep3, headerDivider, legalText, mileage,
          mileageTitle, offerAmount, offerExpiry, placeholderVehicleImage, stockVehicleImage,
          successBannerWrapper, successHeader, vehicleImageBackground, vehicleInfo, vehicleTitle,
          vin, vinTitle);
    }
    // Turns the failed id back into its resource name. For example, if `mileage` is absent, `id`
    // still holds `R.id.mileage`, and the message ends with a name in the `package:id/mileage`
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ImcoOfferSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // `@NonNull` is not enforced at runtime, so a Java caller passing null gets this named
    // `NullPointerException` before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument `inflate` with a non-null parent attaches the layout's views to `parent`.
    // Its return value is ignored, because binding is done against `parent` itself.
    inflater.inflate(R.layout.imco_offer_success, parent);
    // `bind` searches all of `parent`. If the parent already held a view with one of these ids,
    // the lookup may return that view instead of the new one.
    return ImcoOfferSuccessBinding.bind(parent);
  }
}
