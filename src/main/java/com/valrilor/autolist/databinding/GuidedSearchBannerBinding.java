/*
 * Wraps the guided search banner, whose outer view is a ConstraintLayout, and exposes its title,
 * description and two buttons as typed fields. bind looks up four ids under the view in order and
 * stops at the first one it cannot find. The banner field and getRoot refer to the same object,
 * the view that was passed in.
 */
package com.valrilor.autolist.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.valrilor.autolist.R;

import unnamed.Checks;
import androidx.viewbinding.ViewBindings;

public final class GuidedSearchBannerBinding {
  private final ConstraintLayout rootView;

  public final TextView description;

  public final Button guideMeCta;

  public final ConstraintLayout guidedSearchBanner;

  public final Button guidedSearchCta;

  public final TextView title;

  private GuidedSearchBannerBinding(ConstraintLayout rootView, TextView description,
      Button guideMeCta, ConstraintLayout guidedSearchBanner, Button guidedSearchCta,
      TextView title) {
    this.rootView = rootView;
    this.description = description;
    this.guideMeCta = guideMeCta;
    this.guidedSearchBanner = guidedSearchBanner;
    this.guidedSearchCta = guidedSearchCta;
    this.title = title;
  }

  /**
   * Returns the ConstraintLayout given to bind, which is also the guidedSearchBanner field.
   */
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static GuidedSearchBannerBinding bind(View view) {
    int id;
    missingId: {
      id = R.id.description;
      TextView description = (TextView) ViewBindings.findChildViewById(view, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.guideMeCta;
      Button guideMeCta = (Button) ViewBindings.findChildViewById(view, id);
      if (guideMeCta == null) {
        break missingId;
      }

      // The banner is the bound view itself, so there is no lookup and id is not changed here. If
      // view is not a ConstraintLayout, this cast throws before guidedSearchCta is looked up.
      ConstraintLayout guidedSearchBanner = (ConstraintLayout) view;

      id = R.id.guidedSearchCta;
      Button guidedSearchCta = (Button) ViewBindings.findChildViewById(view, id);
      if (guidedSearchCta == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(view, id);
      if (title == null) {
        break missingId;
      }

      // view is cast a second time for the root field, so rootView and guidedSearchBanner hold the
      // same reference.
      return new GuidedSearchBannerBinding((ConstraintLayout) view, description, guideMeCta, guidedSearchBanner, guidedSearchCta, title);
    }
    // After a break, id holds the last id tried, for example R.id.title when only the title is
    // absent.
    Checks.fail("Missing required view with ID: "
                .concat(view.getResources().getResourceName(id)));
    return null;
  }
}
