/*
 * Gives typed references to the contact info form: one text view, five field layouts of the app's
 * own view classes (email, first name, last name, phone and ZIP), and a submit button. `inflate`
 * puts the form's views into the caller's parent. `bind` then finds all seven by id inside that
 * parent and throws naming the first one missing. Every field of a returned binding is non-null.
 */
package com.valrilor.autolist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.valrilor.autolist.R;
import com.valrilor.autolist.views.ALButton;
import com.valrilor.autolist.views.EmailFieldLayout;
import com.valrilor.autolist.views.NameFieldLayout;
import com.valrilor.autolist.views.PhoneFieldLayout;
import com.valrilor.autolist.views.ZipFieldLayout;

import androidx.viewbinding.ViewBindings;

public final class ViewImcoContactInfoBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView imcoContactReceiveOfferDetails;

  @NonNull
  public final EmailFieldLayout imcoEmailField;

  /**
   * The first and last name fields share the `NameFieldLayout` type. If the layout swaps their
   * ids, `bind` succeeds and the two fields are silently swapped.
   */
  @NonNull
  public final NameFieldLayout imcoFirstNameField;

  @NonNull
  public final NameFieldLayout imcoLastNameField;

  @NonNull
  public final PhoneFieldLayout imcoPhoneField;

  @NonNull
  public final ZipFieldLayout imcoZipField;

  @NonNull
  public final ALButton submitButton;

  /**
   * Private, so the only way to get an instance is through `bind`, which checks every view first.
   */
  private ViewImcoContactInfoBinding(@NonNull View rootView,
      @NonNull TextView imcoContactReceiveOfferDetails, @NonNull EmailFieldLayout imcoEmailField,
      @NonNull NameFieldLayout imcoFirstNameField, @NonNull NameFieldLayout imcoLastNameField,
      @NonNull PhoneFieldLayout imcoPhoneField, @NonNull ZipFieldLayout imcoZipField,
      @NonNull ALButton submitButton) {
    this.rootView = rootView;
    this.imcoContactReceiveOfferDetails = imcoContactReceiveOfferDetails;
    this.imcoEmailField = imcoEmailField;
    this.imcoFirstNameField = imcoFirstNameField;
    this.imcoLastNameField = imcoLastNameField;
    this.imcoPhoneField = imcoPhoneField;
    this.imcoZipField = imcoZipField;
    this.submitButton = submitButton;
  }

  /**
   * Runs seven lookups in field order, starting with `imcoContactReceiveOfferDetails` and ending
   * with `submitButton`. Each found view is cast to its declared class, so a view with the right
   * id but a different class throws `ClassCastException` instead of the missing-id message.
   */
  @NonNull
  public static ViewImcoContactInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imcoContactReceiveOfferDetails;
      TextView imcoContactReceiveOfferDetails = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (imcoContactReceiveOfferDetails == null) {
        break missingId;
      }

      id = R.id.imcoEmailField;
      EmailFieldLayout imcoEmailField = (EmailFieldLayout) ViewBindings.findChildViewById(rootView, id);
      if (imcoEmailField == null) {
        break missingId;
      }

      id = R.id.imcoFirstNameField;
      NameFieldLayout imcoFirstNameField = (NameFieldLayout) ViewBindings.findChildViewById(rootView, id);
      if (imcoFirstNameField == null) {
        break missingId;
      }

      id = R.id.imcoLastNameField;
      NameFieldLayout imcoLastNameField = (NameFieldLayout) ViewBindings.findChildViewById(rootView, id);
      if (imcoLastNameField == null) {
        break missingId;
      }

      id = R.id.imcoPhoneField;
      PhoneFieldLayout imcoPhoneField = (PhoneFieldLayout) ViewBindings.findChildViewById(rootView, id);
      if (imcoPhoneField == null) {
        break missingId;
      }

      id = R.id.imcoZipField;
      ZipFieldLayout imcoZipField = (ZipFieldLayout) ViewBindings.findChildViewById(rootView, id);
      if (imcoZipField == null) {
        break missingId;
      }

      id = R.id.submitButton;
      ALButton submitButton = (ALButton) ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      return new ViewImcoContactInfoBinding(rootView, imcoContactReceiveOfferDetails,
          imcoEmailField, imcoFirstNameField, imcoLastNameField, imcoPhoneField, imcoZipField,
          submitButton);
    }
    // `id` still holds the lookup that broke out of the block. Its resource name makes the
    // exception point at the exact missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewImcoContactInfoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Throws a named `NullPointerException` for a null `parent` before any inflation starts.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the form's views straight to `parent`. There is no option to inflate without
    // attaching.
    inflater.inflate(R.layout.view_imco_contact_info, parent);
    // Binds against `parent`, so an earlier view in it that shares one of these ids may be
    // returned instead of the new one.
    return ViewImcoContactInfoBinding.bind(parent);
  }
}
