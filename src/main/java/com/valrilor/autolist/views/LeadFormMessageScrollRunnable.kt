/*
 * Scrolls the ScrollView that is the form's grandparent so the message field comes into view, and
 * only ever scrolls down.
 */
package com.valrilor.autolist.views

import android.widget.ScrollView

class LeadFormMessageScrollRunnable(private val leadForm: LeadForm) : Runnable {
    override fun run() {
        if (leadForm.parent != null && leadForm.parent.parent is ScrollView) {
            val sv = leadForm.parent.parent as ScrollView
            // For example, a height of 800, a field top of 300 and padding of 10 give 490; the
            // view scrolls only when scrollY is below 490.
            val delta = (sv.height - leadForm.messageField.top - leadForm.messageField.paddingTop)
            if (delta > sv.scrollY) {
                sv.smoothScrollTo(0, delta)
            }
        }
    }
}
