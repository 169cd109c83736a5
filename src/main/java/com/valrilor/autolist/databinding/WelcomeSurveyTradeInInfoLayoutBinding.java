/*
 * Binds the fourteen child views of the welcome-survey trade-in info layout to typed final fields
 * so callers can use them without their own lookups. Both entry points end in the private
 * constructor: inflate adds the layout's views into the given parent and then binds that parent,
 * while bind works on any view that already holds the layout. bind checks every child in a fixed
 * order and builds the object only when all fourteen are found, so a returned binding never has a
 * null field; otherwise it throws. No state is shared between instances.
 */
package com.valrilor.autolist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrilor.autolist.R;

public final class WelcomeSurveyTradeInInfoLayoutBinding implements ViewBinding {
  /**
   * The view handed to bind; when the binding is built through inflate, this is the parent passed
   * in, not a newly created view.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final Button doLaterButton;

  @NonNull
  public final ImageView imageSection1;

  @NonNull
  public final ImageView imageSection2;

  @NonNull
  public final ImageView imageSection3;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView subtitleSection1;

  @NonNull
  public final TextView subtitleSection2;

  @NonNull
  public final TextView subtitleSection3;

  @NonNull
  public final TextView titleSection1;

  @NonNull
  public final TextView titleSection2;

  @NonNull
  public final TextView titleSection3;

  /**
   * Only reached from bind after every lookup has succeeded, so each argument is non-null; it just
   * stores them.
   */
  private WelcomeSurveyTradeInInfoLayoutBinding(@NonNull View rootView, @NonNull View divider1,
      @NonNull View divider2, @NonNull Button doLaterButton, @NonNull ImageView imageSection1,
      @NonNull ImageView imageSection2, @NonNull ImageView imageSection3,
      @NonNull Button nextButton, @NonNull ScrollView scrollView,
      @NonNull TextView subtitleSection1, @NonNull TextView subtitleSection2,
      @NonNull TextView subtitleSection3, @NonNull TextView titleSection1,
      @NonNull TextView titleSection2, @NonNull TextView titleSection3) {
    this.rootView = rootView;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.doLaterButton = doLaterButton;
    this.imageSection1 = imageSection1;
    this.imageSection2 = imageSection2;
    this.imageSection3 = imageSection3;
    this.nextButton = nextButton;
    this.scrollView = scrollView;
    this.subtitleSection1 = subtitleSection1;
    this.subtitleSection2 = subtitleSection2;
    this.subtitleSection3 = subtitleSection3;
    this.titleSection1 = titleSection1;
    this.titleSection2 = titleSection2;
    this.titleSection3 = titleSection3;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The layout is always added into parent, with no option to inflate it detached, and the
   * returned binding's root is parent itself.
   */
  @NonNull
  public static WelcomeSurveyTradeInInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not checked at run time, so a null parent becomes a NullPointerException naming
    // the argument before any inflation starts.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The return value is ignored because bind is handed parent directly; the inflated views
    // become its children and are found from there.
    inflater.inflate(R.layout.welcome_survey_trade_in_info_layout, parent);
    return bind(parent);
  }

  /**
   * Works on any view whose subtree holds all fourteen IDs; nothing is inflated or attached here.
   */
  @NonNull
  public static WelcomeSurveyTradeInInfoLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this labeled block and skips the return, while id still
    // holds the ID that was not found. For example, if divider1 and divider2 exist but
    // doLaterButton does not, id is R.id.doLaterButton when control reaches the throw, and the
    // later views are never looked up.
    missingId: {
      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.doLaterButton;
      Button doLaterButton = ViewBindings.findChildViewById(rootView, id);
      if (doLaterButton == null) {
        break missingId;
      }

      id = R.id.imageSection1;
      ImageView imageSection1 = ViewBindings.findChildViewById(rootView, id);
      if (imageSection1 == null) {
        break missingId;
      }

      id = R.id.imageSection2;
      ImageView imageSection2 = ViewBindings.findChildViewById(rootView, id);
      if (imageSection2 == null) {
        break missingId;
      }

      id = R.id.imageSection3;
      ImageView imageSection3 = ViewBindings.findChildViewById(rootView, id);
      if (imageSection3 == null) {
        break missingId;
      }

      id = R.id.nextButton;
      Button nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.subtitleSection1;
      TextView subtitleSection1 = ViewBindings.findChildViewById(rootView, id);
      if (subtitleSection1 == null) {
        break missingId;
      }

      id = R.id.subtitleSection2;
      TextView subtitleSection2 = ViewBindings.findChildViewById(rootView, id);
      if (subtitleSection2 == null) {
        break missingId;
      }

      id = R.id.subtitleSection3;
      TextView subtitleSection3 = ViewBindings.findChildViewById(rootView, id);
      if (subtitleSection3 == null) {
        break missingId;
      }

      id = R.id.titleSection1;
      TextView titleSection1 = ViewBindings.findChildViewById(rootView, id);
      if (titleSection1 == null) {
        break missingId;
      }

      id = R.id.titleSection2;
      TextView titleSection2 = ViewBindings.findChildViewById(rootView, id);
      if (titleSection2 == null) {
        break missingId;
      }

      id = R.id.titleSection3;
      TextView titleSection3 = ViewBindings.findChildViewById(rootView, id);
      if (titleSection3 == null) {
        break missingId;
      }

      return new WelcomeSurveyTradeInInfoLayoutBinding(rootView, divider1, divider2, doLaterButton,
          imageSection1, imageSection2, imageSection3, nextButton, scrollView, subtitleSection1,
          subtitleSection2, subtitleSection3, titleSection1, titleSection2, titleSection3);
    }
    // getResourceName turns the numeric ID back into its full resource name so the message is
    // readable; the order of checks above decides which name is reported when several views are
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
