package com.valrilor.autolist.utils.badges

import com.valrilor.autolist.R

/**
 * Badge constants used to display badges
 *
 * @property textRes - Int - String resource id
 * @property backgroundRes - Int - Drawable resource id to be used as view's background
 */
enum class Badge(val textRes: Int, val backgroundRes: Int) {
    /**
     * VIEWED and CONTACTED share one background and differ only in text.
     */
    VIEWED(
        R.string.viewed,
        R.drawable.badge_viewed_contacted,
    ),
    CONTACTED(
        R.string.contacted,
        R.drawable.badge_viewed_contacted,
    ),
    FRESH(
        R.string.just_listed,
        R.drawable.badge_fresh,
    ),
    PRICE_DROP(
        R.string.price_drop,
        R.drawable.badge_price_drop,
    ),
    HOT(
        R.string.hot_car,
        R.drawable.badge_hot_car,
    ),
    /**
     * The V2 entries reuse the original strings and change only the drawable; there is no
     * CONTACTED_V2.
     */
    VIEWED_V2(
        R.string.viewed,
        R.drawable.badge_viewed_contacted_v2,
    ),
    FRESH_V2(
        R.string.just_listed,
        R.drawable.badge_fresh_v2,
    ),
    PRICE_DROP_V2(
        R.string.price_drop,
        R.drawable.badge_price_drop_v2,
    ),
    HOT_V2(
        R.string.hot_car,
        R.drawable.badge_hot_car_v2,
    )
    ;
}
