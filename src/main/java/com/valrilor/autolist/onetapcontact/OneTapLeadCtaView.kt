/*
 * Renders the one-tap lead bar: a submit button and an edit-contact link whose clicks are
 * forwarded to an optional listener. The layout is inflated in a property initializer that runs
 * before the init block. By then the bindings exist when the init block injects the animation
 * helper and wires the click handlers. setupCtaButtons switches between a ready state, a sent
 * state and a hidden button, and both visible states fade the button in through the injected
 * helper, so injection must have run first. Theme colors are applied separately through
 * setBackgroundColorByTheme.
 */
package com.valrilor.autolist.onetapcontact

import android.content.Context
import android.util.AttributeSet
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.valrilor.autolist.AutoList
import com.valrilor.autolist.R
import com.valrilor.autolist.clean.domain.entities.CtaAction
import com.valrilor.autolist.databinding.LeadCtaViewOneTapBinding
import com.valrilor.autolist.utils.AnimationUtils
import com.valrilor.autolist.views.ALButton
import javax.inject.Inject

class OneTapLeadCtaView
    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    ConstraintLayout(context, attrs, defStyle) {

        interface OneTapCtaListener {
            fun editContactInfo()

            fun submitOneTapLead()
        }

        var listener: OneTapCtaListener? = null
        private val binding: LeadCtaViewOneTapBinding = LeadCtaViewOneTapBinding.inflate(LayoutInflater.from(context), this)

        // Reads from binding, so this declaration must stay below binding; Kotlin runs property
        // initializers and init blocks in source order.
        val oneTapButton: ALButton = binding.oneTapButton

        val editInfoButton: TextView = binding.editInfoButton

        @Inject
        lateinit var animationUtils: AnimationUtils
        init {
            // Dependency injection is unavailable in the layout editor preview
            if (!isInEditMode) {
                AutoList.getApp().component.inject(this)
            }

            setBackgroundColor(context.getColor(R.color.white))

            oneTapButton.setOnClickListener { view ->
                onOneTapButtonClick()
            }

            editInfoButton.setOnClickListener {
                onEditInfoButtonClick()
            }
        }

        private fun onOneTapButtonClick() {
            // With no listener the tap does nothing, not even haptic feedback.
            listener?.let {
                oneTapButton.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
                it.submitOneTapLead()
            }
        }

        private fun onEditInfoButtonClick() {
            listener?.let {
                it.editContactInfo()
            }
        }

        fun setBackgroundColorByTheme(isDark: Boolean) {
            val backgroundColor = if (isDark) R.color.pure_black else R.color.white
            setBackgroundColor(context.getColor(backgroundColor))

            // Children are looked up by id within this view; if an id is absent, that color step
            // is skipped.
            findViewById<View>(R.id.footer_border)?.let { footerBorder ->
                footerBorder.setBackgroundColor(
                    footerBorder.context.getColor(
                        if (isDark) android.R.color.transparent else R.color.grey3,
                    ),
                )
            }

            // The dark theme uses white link text, the light theme grey2.
            findViewById<TextView>(R.id.editInfoButton)?.let { editInfoText ->
                editInfoText.setTextColor(
                    editInfoText.context.getColor(
                        if (isDark) R.color.white else R.color.grey2,
                    ),
                )
            }
        }

        private fun setOneTapButtonText(isSubmitted: Boolean) {
            oneTapButton.apply {
                // The text reflects only whether the lead was sent; the enabled state is set
                // separately in setupCtaButtons.
                text = if (isSubmitted) {
                    this@OneTapLeadCtaView.context.getString(R.string.request_sent)
                } else {
                    this@OneTapLeadCtaView.context.getString(R.string.lead_cta_request_info)
                }
            }
        }

        fun setupCtaButtons(primaryCtaAction: CtaAction) {
            when (primaryCtaAction) {
                // Ready state: both controls shown and enabled so a tap can either submit or edit.
                CtaAction.LEAD_SUBMIT -> {
                    editInfoButton.visibility = View.VISIBLE
                    editInfoButton.isEnabled = true
                    oneTapButton.isEnabled = true
                    oneTapButton.visibility = View.VISIBLE
                    setOneTapButtonText(false)
                    animationUtils.fadeViewIn(oneTapButton)
                }

                // Sent state: the button is disabled and shows the sent text, and the edit link is
                // removed so info cannot be changed after sending. Visibility is not set here, so
                // the button keeps whatever visibility it had.
                CtaAction.SUBMITTED -> {
                    oneTapButton.isEnabled = false
                    editInfoButton.visibility = View.GONE
                    setOneTapButtonText(true)
                    animationUtils.fadeViewIn(oneTapButton)
                }

                else -> {
                    // Any other action hides the button with INVISIBLE, keeping its space in the
                    // layout; the edit link and enabled states are left as they were.
                    oneTapButton.visibility = View.INVISIBLE
                }
            }
        }
    }
