/*
 * Binds the monthly-payment exit dialog layout, exposing its card root, apply and discard buttons,
 * a description and a title. bind resolves children by id in the order apply_button, description,
 * discard_button, title and throws a NullPointerException naming the first one absent. The card
 * root is exposed twice, through getRoot and through monthlyPaymentExitDialogView, which hold the
 * same object.
 */
package com.valrilor.autolist.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valrilor.autolist.R;
import com.google.android.material.card.MaterialCardView;

public final class DialogMonthlyPaymentExitBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final Button applyButton;

  @NonNull
  public final TextView description;

  @NonNull
  public final Button discardButton;

  /**
   * Same instance as rootView; no id lookup fills it.
   */
  @NonNull
  public final MaterialCardView monthlyPaymentExitDialogView;

  @NonNull
  public final TextView title;

  private DialogMonthlyPaymentExitBinding(@NonNull MaterialCardView rootView,
      @NonNull Button applyButton, @NonNull TextView description, @NonNull Button discardButton,
      @NonNull MaterialCardView monthlyPaymentExitDialogView, @NonNull TextView title) {
    this.rootView = rootView;
    this.applyButton = applyButton;
    this.description = description;
    this.discardButton = discardButton;
    this.monthlyPaymentExitDialogView = monthlyPaymentExitDialogView;
    this.title = title;
  }

  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMonthlyPaymentExitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachment happens through addView, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_monthly_payment_exit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMonthlyPaymentExitBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first view not found.
    int id;
    missingId: {
      id = R.id.apply_button;
      Button applyButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (applyButton == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.discard_button;
      Button discardButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (discardButton == null) {
        break missingId;
      }

      // Taken from the root itself instead of a lookup, so this step cannot break out of the
      // block; the cast throws ClassCastException when the root is not a MaterialCardView, before
      // title is checked.
      MaterialCardView monthlyPaymentExitDialogView = (MaterialCardView) rootView;

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new DialogMonthlyPaymentExitBinding((MaterialCardView) rootView, applyButton,
          description, discardButton, monthlyPaymentExitDialogView, title);
    }
    // Only reached through a break, so id holds the failing lookup; getResourceName turns it into
    // the full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
