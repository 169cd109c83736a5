// Stand-in for CardStackView's Direction (com.yuyakaido.android; not on Maven Central).
package com.yuyakaido.android.cardstackview;

public enum Direction {
    Left, Right, Top, Bottom
}
