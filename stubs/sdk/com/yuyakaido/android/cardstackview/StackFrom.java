// Stand-in for CardStackView's StackFrom: which edge the cards under the top one peek out from.
package com.yuyakaido.android.cardstackview;

public enum StackFrom {
    None, Top, Bottom
}
