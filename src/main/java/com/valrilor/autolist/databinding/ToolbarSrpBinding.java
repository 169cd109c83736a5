/*
 * Binds the search results toolbar, whose root is a Toolbar holding filter and sort controls plus
 * a make and model text view. bind searches below the root for seven child ids in a fixed order,
 * leaving in id the one being sought so that the first missing id can be named through
 * Checks.fail. Only after all seven are found is the root cast to Toolbar and the instance built.
 * getRoot and toolbarSrp both return that same root Toolbar.
 */
package com.valrilor.autolist.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import com.valrilor.autolist.R;

import unnamed.Checks;
import androidx.viewbinding.ViewBindings;

public final class ToolbarSrpBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final ImageView filterIcon;

  /**
   * filterTapTarget and sortTapTarget are typed as plain View and bind reads them without any
   * cast, so any view type is accepted under those ids.
   */
  @NonNull
  public final View filterTapTarget;

  @NonNull
  public final TextView filterText;

  @NonNull
  public final TextView searchMakeModelView;

  @NonNull
  public final ImageView sortIcon;

  @NonNull
  public final View sortTapTarget;

  @NonNull
  public final TextView sortText;

  @NonNull
  public final Toolbar toolbarSrp;

  private ToolbarSrpBinding(@NonNull Toolbar rootView, @NonNull ImageView filterIcon,
      @NonNull View filterTapTarget, @NonNull TextView filterText,
      @NonNull TextView searchMakeModelView, @NonNull ImageView sortIcon,
      @NonNull View sortTapTarget, @NonNull TextView sortText, @NonNull Toolbar toolbarSrp) {
    this.rootView = rootView;
    this.filterIcon = filterIcon;
    this.filterTapTarget = filterTapTarget;
    this.filterText = filterText;
    this.searchMakeModelView = searchMakeModelView;
    this.sortIcon = sortIcon;
    this.sortTapTarget = sortTapTarget;
    this.sortText = sortText;
    this.toolbarSrp = toolbarSrp;
  }

  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarSrpBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The order of lookups decides which id is reported when several are missing: filterIcon is
      // checked first and sortText last among the children.
      id = R.id.filterIcon;
      ImageView filterIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (filterIcon == null) {
        break missingId;
      }

      id = R.id.filterTapTarget;
      View filterTapTarget = ViewBindings.findChildViewById(rootView, id);
      if (filterTapTarget == null) {
        break missingId;
      }

      id = R.id.filterText;
      TextView filterText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (filterText == null) {
        break missingId;
      }

      id = R.id.searchMakeModelView;
      TextView searchMakeModelView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (searchMakeModelView == null) {
        break missingId;
      }

      id = R.id.sortIcon;
      ImageView sortIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (sortIcon == null) {
        break missingId;
      }

      id = R.id.sortTapTarget;
      View sortTapTarget = ViewBindings.findChildViewById(rootView, id);
      if (sortTapTarget == null) {
        break missingId;
      }

      id = R.id.sortText;
      TextView sortText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (sortText == null) {
        break missingId;
      }

      // The root itself serves as toolbarSrp with no id lookup, because findChildViewById only
      // searches below the root. A root that is not a Toolbar throws ClassCastException here,
      // after all seven children were already found.
      Toolbar toolbarSrp = (Toolbar) rootView;

      return new ToolbarSrpBinding((Toolbar) rootView, filterIcon, filterTapTarget, filterText,
          searchMakeModelView, sortIcon, sortTapTarget, sortText, toolbarSrp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    Checks.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
