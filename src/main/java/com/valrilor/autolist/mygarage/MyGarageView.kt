/*
 * Lets a garage screen move its header background's bottom guideline to a given offset.
 */
package com.valrilor.autolist.mygarage

import androidx.constraintlayout.widget.Guideline

    interface MyGarageView {

    val backgroundBottomGuideline: Guideline

        fun setHeaderBottom(bottom: Int) {
            backgroundBottomGuideline.setGuidelineBegin(bottom)
        }
    }
