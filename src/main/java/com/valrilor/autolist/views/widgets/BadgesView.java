/*
 * Shows status badges for a vehicle listing in a vertical stack. init creates four hidden badge
 * TextViews once, in the order contacted, viewed, just listed, price drop, which is also their
 * order from top to bottom. setState hides all four and then shows at most two. One is a history
 * badge, where contacted wins over viewed, based on the VIN records in LocalStorage. The other is
 * a listing badge, where price drop wins over just listed, based on the vehicle's own fields.
 */
package com.valrilor.autolist.views.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valrilor.autolist.AutoList;
import com.valrilor.autolist.R;
import com.valrilor.autolist.models.BaseVehicle;
import com.valrilor.autolist.utils.LocalStorage;

import org.apache.commons.lang3.BooleanUtils;

public class BadgesView extends LinearLayout {

  LocalStorage storage;

  private View viewedView;
  private View freshView;
  private View priceDropView;
  private View contactedView;

  public BadgesView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  private void init() {
    if (!this.isInEditMode()) {
      // In the layout editor storage stays null, so setState works only outside the editor.
      AutoList.getApp().getComponent().inject(this);
    }

    setOrientation(VERTICAL);

    contactedView = addBadge(R.string.contacted, R.color.autolist_red);
    viewedView = addBadge(R.string.viewed, R.color.autolist_gray);
    freshView = addBadge(R.string.just_listed, R.color.autolist_blue);
    priceDropView = addBadge(R.string.price_drop, R.color.fresh_green);

    // Show sample badges in IDE
    if (isInEditMode()) {
      // Only the viewed and price drop badges appear in the editor preview.
      viewedView.setVisibility(VISIBLE);
      priceDropView.setVisibility(VISIBLE);
    }
  }

  public void setState(BaseVehicle vehicle, boolean showViewedBadge) {
    if (viewedView == null || contactedView == null || freshView == null || priceDropView == null) {
      return;
    }
    // vehicle must be non-null, and its VIN is the key for both storage lookups.
    String vin = vehicle.vin;
    boolean hasViewed = storage.isVinViewed(vin);
    boolean hasContacted = storage.isVinSubmitted(vin);

    // Every badge is reset first, so when the view gets another vehicle no badge from the previous
    // one remains.
    contactedView.setVisibility(GONE);
    viewedView.setVisibility(GONE);
    freshView.setVisibility(GONE);
    priceDropView.setVisibility(GONE);

    if (hasContacted) {
      // Contacted takes priority
      contactedView.setVisibility(VISIBLE);
    } else if (showViewedBadge && hasViewed) {
      viewedView.setVisibility(VISIBLE);
    }

    // Price drop is more important than freshness.
    if (BooleanUtils.isTrue(vehicle.recent_price_drop)) {
      priceDropView.setVisibility(VISIBLE);
    } else if (vehicle.wasJustListed()) {
      freshView.setVisibility(VISIBLE);
    }

  }

  private View addBadge(int stringResId, int colorResId) {
    // The badge is inflated without a parent and given WRAP_CONTENT params afterwards, then
    // appended, so the order of calls decides the stacking order.
    TextView badgeTextView = (TextView) inflate(
        getContext(), R.layout.badge, null
    );
    badgeTextView.setText(getResources().getString(stringResId));
    badgeTextView.setBackgroundColor(getResources().getColor(colorResId));
    badgeTextView.setVisibility(GONE); // Doesn't show when not explicitly set to visible
    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
        ViewGroup.LayoutParams.WRAP_CONTENT,
        ViewGroup.LayoutParams.WRAP_CONTENT
    );
    badgeTextView.setLayoutParams(params);
    addView(badgeTextView);
    return badgeTextView;
  }
}
