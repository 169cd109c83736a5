/*
 * Hosts two alternative CTA bars, the standard lead view and the one-tap view, inflated into this
 * frame, and shows exactly one of them depending on eligibility and action. One tray listener is
 * adapted into each child's own listener type, so callers assign listener once and both children
 * forward to it. Theme changes go to both children whether visible or not.
 */
package com.valrilor.autolist.onetapcontact

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.valrilor.autolist.R
import com.valrilor.autolist.clean.domain.entities.CtaAction
import com.valrilor.autolist.databinding.LeadCtaTrayBinding
import com.valrilor.autolist.views.LeadCtaView

class LeadCtaTray
    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    FrameLayout(context, attrs, defStyle) {

        // Only these two actions have a one-tap presentation; any other action falls back to the
        // standard view even for eligible users.
        private val oneTapActions = listOf(CtaAction.LEAD_SUBMIT, CtaAction.SUBMITTED)

        var leadCtaView: LeadCtaView

        // Assigning rewires both children; assigning null clears both child listeners so neither
        // keeps calling the old tray listener.
        var listener: LeadCtaTrayListener? = null
            set(value) {
                field = value
                value?.let { leadCtaView.listener = createLeadCtaListener(it)
                    oneTapLeadCtaView.listener = createOneTapCtaListener(it) } ?: run {
                        leadCtaView.listener = null
                        oneTapLeadCtaView.listener = null
                    }
            }

        var oneTapLeadCtaView: OneTapLeadCtaView

        private fun createLeadCtaListener(trayListener: LeadCtaTrayListener): LeadCtaView.LeadCtaListener {
            return object : LeadCtaView.LeadCtaListener {
                override fun callPhone(askPermission: Boolean) = trayListener.callPhone(askPermission)
                override fun clickOff() = trayListener.clickOff()
                /**
                 * The source page is read once when the adapter is built, so a later change in the
                 * tray listener's value is seen only after listener is reassigned.
                 */
                private val leadSourcePage: String = trayListener.getLeadSourcePage()
                override fun getLeadSourcePage(): String = leadSourcePage

                override fun submitLead() = trayListener.submitLead()
            }
        }

        private fun createOneTapCtaListener(trayListener: LeadCtaTrayListener): OneTapLeadCtaView.OneTapCtaListener {
            return object : OneTapLeadCtaView.OneTapCtaListener {
                override fun editContactInfo() = trayListener.editContactInfo()
                /**
                 * One-tap submission goes to the same submitLead as the standard button; the tray
                 * listener has no separate one-tap method.
                 */
                override fun submitOneTapLead() = trayListener.submitLead()
                private val leadSourcePage: String = trayListener.getLeadSourcePage()
            }
        }

        fun setupCtaButtons(primaryCtaAction: CtaAction, phone: String?, isOneTapEligible: Boolean) {
            // Example: eligible with LEAD_SUBMIT shows the one-tap view; eligible with any other
            // action, or not eligible at all, shows the standard view with the phone.
            if (isOneTapEligible && primaryCtaAction in oneTapActions) {
                oneTapLeadCtaView.visibility = View.VISIBLE
                leadCtaView.visibility = View.GONE
                oneTapLeadCtaView.setupCtaButtons(primaryCtaAction)
            } else {
                leadCtaView.visibility = View.VISIBLE
                oneTapLeadCtaView.visibility = View.GONE
                leadCtaView.setupCtaButtons(primaryCtaAction, phone)
            }
        }

        fun setBackgroundColorByTheme(isDark: Boolean) {

            leadCtaView.setBackgroundColorByTheme(isDark)

            oneTapLeadCtaView.setBackgroundColorByTheme(isDark)
        }

        init {
            // Inflating with this as parent attaches the layout's children to the tray before the
            // child references below are taken.
            val binding = LeadCtaTrayBinding.inflate(LayoutInflater.from(context), this)

            leadCtaView = binding.leadCtaView
            oneTapLeadCtaView = binding.oneTapView

            setBackgroundColor(context.getColor(R.color.white))
        }

        interface LeadCtaTrayListener {
            fun submitLead()

            fun callPhone(askPermission: Boolean)

            fun editContactInfo()

            fun clickOff()

            fun getLeadSourcePage(): String
        }
    }
