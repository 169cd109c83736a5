/*
 * Gathers the thirteen views of the feedback banner widget: a cancel icon, three header texts,
 * three ConstraintLayout sections and six ALButton buttons. inflate attaches the widget layout
 * into a required parent and binds from that parent; bind also accepts any view that already holds
 * the ids. Every lookup must succeed before the constructor runs, so a built instance never holds
 * a null field. The first absent id aborts the whole binding and is reported by resource name.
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

public final class WidgetFeedbackBannerBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView feedbackBannerCancel;

  @NonNull
  public final TextView feedbackBannerHeader;

  /**
   * The plain header and the negative and positive headers are three separate TextViews, each with
   * its own id. The binding only stores them and sets no text.
   */
  @NonNull
  public final TextView feedbackBannerHeaderNegative;

  @NonNull
  public final TextView feedbackBannerHeaderPositive;

  /**
   * The three section containers come from the feedback_banner_initial, feedback_banner_negative
   * and feedback_banner_positive ids. The binding only references them and does not decide which
   * one is visible.
   */
  @NonNull
  public final ConstraintLayout feedbackBannerInitial;

  @NonNull
  public final ConstraintLayout feedbackBannerNegative;

  @NonNull
  public final ConstraintLayout feedbackBannerPositive;

  /**
   * The six ALButton fields pair by prefix: feedback_negative_button and feedback_positive_button
   * first, then one negative-suffixed and one positive-suffixed button under each of those
   * prefixes.
   */
  @NonNull
  public final ALButton feedbackNegativeButton;

  @NonNull
  public final ALButton feedbackNegativeNegativeButton;

  @NonNull
  public final ALButton feedbackNegativePositiveButton;

  @NonNull
  public final ALButton feedbackPositiveButton;

  @NonNull
  public final ALButton feedbackPositiveNegativeButton;

  @NonNull
  public final ALButton feedbackPositivePositiveButton;

  /**
   * Arguments must follow the order of the lookups in bind. Many slots share a type (three
   * TextViews, three ConstraintLayouts, six ALButtons), so a swapped pair would compile but expose
   * the wrong view under a field's name.
   */
  private WidgetFeedbackBannerBinding(@NonNull View rootView,
      @NonNull ImageView feedbackBannerCancel, @NonNull TextView feedbackBannerHeader,
      @NonNull TextView feedbackBannerHeaderNegative,
      @NonNull TextView feedbackBannerHeaderPositive,
      @NonNull ConstraintLayout feedbackBannerInitial,
      @NonNull ConstraintLayout feedbackBannerNegative,
      @NonNull ConstraintLayout feedbackBannerPositive, @NonNull ALButton feedbackNegativeButton,
      @NonNull ALButton feedbackNegativeNegativeButton,
      @NonNull ALButton feedbackNegativePositiveButton, @NonNull ALButton feedbackPositiveButton,
      @NonNull ALButton feedbackPositiveNegativeButton,
      @NonNull ALButton feedbackPositivePositiveButton) {
    this.rootView = rootView;
    this.feedbackBannerCancel = feedbackBannerCancel;
    this.feedbackBannerHeader = feedbackBannerHeader;
    this.feedbackBannerHeaderNegative = feedbackBannerHeaderNegative;
    this.feedbackBannerHeaderPositive = feedbackBannerHeaderPositive;
    this.feedbackBannerInitial = feedbackBannerInitial;
    this.feedbackBannerNegative = feedbackBannerNegative;
    this.feedbackBannerPositive = feedbackBannerPositive;
    this.feedbackNegativeButton = feedbackNegativeButton;
    this.feedbackNegativeNegativeButton = feedbackNegativeNegativeButton;
    this.feedbackNegativePositiveButton = feedbackNegativePositiveButton;
    this.feedbackPositiveButton = feedbackPositiveButton;
    this.feedbackPositiveNegativeButton = feedbackPositiveNegativeButton;
    this.feedbackPositivePositiveButton = feedbackPositivePositiveButton;
  }

  @NonNull
  public static WidgetFeedbackBannerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent up front with the argument's name, before the inflater runs, since the
    // non-null annotation is not enforced at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Because parent is non-null and no attach flag is given, the inflated views are added to
    // parent. That is why bind is handed parent, which serves as the root from then on.
    inflater.inflate(R.layout.widget_feedback_banner, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetFeedbackBannerBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // If the lookup for feedback_banner_header_positive fails, for example, id still holds that
    // value at the break. The message then names it even though the three views before it were
    // found.
    missingId: {
      id = R.id.feedback_banner_cancel;
      // Each result is cast to its field type, so a view carrying the right id but a different
      // class throws ClassCastException instead of the missing-view error.
      ImageView feedbackBannerCancel = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (feedbackBannerCancel == null) {
        break missingId;
      }

      id = R.id.feedback_banner_header;
      TextView feedbackBannerHeader = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (feedbackBannerHeader == null) {
        break missingId;
      }

      id = R.id.feedback_banner_header_negative;
      TextView feedbackBannerHeaderNegative = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (feedbackBannerHeaderNegative == null) {
        break missingId;
      }

      id = R.id.feedback_banner_header_positive;
      TextView feedbackBannerHeaderPositive = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (feedbackBannerHeaderPositive == null) {
        break missingId;
      }

      id = R.id.feedback_banner_initial;
      ConstraintLayout feedbackBannerInitial = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (feedbackBannerInitial == null) {
        break missingId;
      }

      id = R.id.feedback_banner_negative;
      ConstraintLayout feedbackBannerNegative = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (feedbackBannerNegative == null) {
        break missingId;
      }

      id = R.id.feedback_banner_positive;
      ConstraintLayout feedbackBannerPositive = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (feedbackBannerPositive == null) {
        break missingId;
      }

      id = R.id.feedback_negative_button;
      ALButton feedbackNegativeButton = (ALButton) ViewBindings.findChildViewById(rootView, id);
      if (feedbackNegativeButton == null) {
        break missingId;
      }

      id = R.id.feedback_negative_negative_button;
      ALButton feedbackNegativeNegativeButton = (ALButton) ViewBindings.findChildViewById(rootView, id);
      if (feedbackNegativeNegativeButton == null) {
        break missingId;
      }

      id = R.id.feedback_negative_positive_button;
      ALButton feedbackNegativePositiveButton = (ALButton) ViewBindings.findChildViewById(rootView, id);
      if (feedbackNegativePositiveButton == null) {
        break missingId;
      }

      id = R.id.feedback_positive_button;
      ALButton feedbackPositiveButton = (ALButton) ViewBindings.findChildViewById(rootView, id);
      if (feedbackPositiveButton == null) {
        break missingId;
      }

      id = R.id.feedback_positive_negative_button;
      ALButton feedbackPositiveNegativeButton = (ALButton) ViewBindings.findChildViewById(rootView, id);
      if (feedbackPositiveNegativeButton == null) {
        break missingId;
      }

      id = R.id.feedback_positive_positive_button;
      ALButton feedbackPositivePositiveButton = (ALButton) ViewBindings.findChildViewById(rootView, id);
      if (feedbackPositivePositiveButton == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null views. Their order here must
      // match the constructor's parameter list.
      return new WidgetFeedbackBannerBinding(rootView, feedbackBannerCancel, feedbackBannerHeader,
          feedbackBannerHeaderNegative, feedbackBannerHeaderPositive, feedbackBannerInitial,
          feedbackBannerNegative, feedbackBannerPositive, feedbackNegativeButton,
          feedbackNegativeNegativeButton, feedbackNegativePositiveButton, feedbackPositiveButton,
          feedbackPositiveNegativeButton, feedbackPositivePositiveButton);
    }
    // getResourceName converts the integer id into its full package:type/name form for the
    // message. Because the lookups run in a fixed order, the reported id is always the earliest
    // missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
