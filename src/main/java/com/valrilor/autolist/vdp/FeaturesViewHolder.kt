/*
 * Renders a vehicle's feature lists into a bound features layout and manages the expandable list
 * of all features. Assigning vehicle triggers renderFeatures, which first decides the section's
 * state: hidden, placeholder only, or detailed groups. It then fills two rows, interior with
 * exterior and safety with other, and after that the more-features block built from allFeatures.
 * When a left-column group is empty, its right-column partner is realigned to the start. The
 * expand link flips featuresExpanded and re-renders only the more-features block. It then asks
 * LinkInteractionListener to expand or to scroll back to the header, and logs an analytics event
 * each way.
 */
package com.valrilor.autolist.vdp

import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.valrilor.autolist.R
import com.valrilor.autolist.clean.domain.entities.Vehicle
import com.valrilor.autolist.core.analytics.Analytics
import com.valrilor.autolist.databinding.VdpFeaturesBinding
import com.valrilor.autolist.utils.AnimationUtils

class FeaturesViewHolder(
    private val view: View,
    private val animationUtils: AnimationUtils,
    private val analytics: Analytics,
    private val linkInteractionListener: LinkInteractionListener
) {
    /**
     * bind looks up every child view once, so view must be the root of the features layout or
     * construction fails.
     */
    private val binding: VdpFeaturesBinding = VdpFeaturesBinding.bind(view)

    val container : View = binding.root
    private val header: View = binding.vdpFeaturesHeader
    private val expandLink: TextView = binding.vdpFeaturesExpand
    private val moreFeaturesTitle : TextView = binding.vdpFeaturesMoreTitle
    private val moreContent: TextView = binding.vdpFeaturesMoreContent
    private val interiorFeaturesGroup: LinearLayout = binding.interiorFeaturesGroup
    private val interiorContent: TextView = binding.vdpFeaturesInteriorContent
    private val exteriorFeaturesGroup: LinearLayout = binding.exteriorFeaturesGroup
    private val exteriorTitle: TextView = binding.vdpFeaturesExteriorTitle
    private val exteriorContent: TextView = binding.vdpFeaturesExteriorContent
    private val safetyFeaturesGroup: LinearLayout = binding.safetyFeaturesGroup
    private val safetyContent: TextView = binding.vdpFeaturesSafetyContent
    private val otherFeaturesGroup: LinearLayout = binding.otherFeaturesGroup
    private val otherTitle: TextView = binding.vdpFeaturesOtherTitle
    private val otherContent: TextView = binding.vdpFeaturesOtherContent
    private val emptyContent: TextView = binding.vdpFeaturesEmptyContent

    /**
     * Survives vehicle reassignment, so a new vehicle renders expanded or collapsed according to
     * the last toggle; starts collapsed.
     */
    private var featuresExpanded = false
    /**
     * Every assignment, including null or the same vehicle again, re-renders the whole section at
     * once.
     */
    var vehicle : Vehicle? = null
        set(value) {
            field = value
            renderFeatures()
        }

    init {
        // A click flips featuresExpanded and redraws only the more-features block, not the
        // detailed groups.
        expandLink.setOnClickListener { toggleFeatures() }
    }

    /**
     * Changes alignment only; the views stay in place, and start gravity makes them read as the
     * left column when their left partner is hidden.
     */
    private fun moveToLeftColumn(titleView: TextView, contentView: TextView) {
        titleView.gravity = Gravity.START or Gravity.CENTER_VERTICAL
        contentView.gravity = Gravity.START or Gravity.CENTER_VERTICAL
    }

    private fun moveToRightColumn(titleView: TextView, contentView: TextView) {
        titleView.gravity = Gravity.END or Gravity.CENTER_VERTICAL
        contentView.gravity = Gravity.END or Gravity.CENTER_VERTICAL
    }

    private fun populateFeatures(
        interiorFeatures: List<String>,
        exteriorFeatures: List<String>,
        safetyFeatures: List<String>,
        otherFeatures: List<String>,
    ) {
        // Show or hide feature groups depending on availability.
        val interiorVisibility = if (interiorFeatures.isNotEmpty() || exteriorFeatures.isNotEmpty()) View.VISIBLE else View.GONE
        // A row's parent hides only when both of its groups are empty, e.g. interior=[] with
        // exterior=["Sunroof"] keeps the first row visible; the casts assume each group has a
        // parent view.
        val safetyVisibility = if (safetyFeatures.isNotEmpty() || otherFeatures.isNotEmpty()) View.VISIBLE else View.GONE
        (interiorFeaturesGroup.parent as View).visibility = interiorVisibility
        (safetyFeaturesGroup.parent as View).visibility = safetyVisibility

        // The left-column calls set the right-column alignment, and the right-column calls after
        // them only toggle visibility and text.
        showOrHideInteriorFeatures(interiorFeatures)
        showOrHideSafetyFeatures(safetyFeatures)
        showOrHideRightColumnFeature(exteriorFeatures, exteriorFeaturesGroup, exteriorContent)
        showOrHideRightColumnFeature(otherFeatures, otherFeaturesGroup, otherContent)
    }

    private fun populateMoreFeatures(moreFeatures: List<String>) {
        // featuresExpanded picks the branch, e.g. 12 features while collapsed shows the link with
        // the closed string formatted with 12 and hides the title and list.
        when {
            moreFeatures.isEmpty() -> {
                expandLink.visibility = View.GONE
                moreFeaturesTitle.visibility = View.GONE
                moreContent.visibility = View.GONE
            }
            moreFeatures.isNotEmpty() && featuresExpanded -> {
                animationUtils.fadeViewIn(expandLink)
                // Puts each feature on its own line.
                moreContent.text = moreFeatures.joinToString("\n")
                moreFeaturesTitle.visibility = View.VISIBLE
                moreContent.visibility = View.VISIBLE
                expandLink.text = view.context.getString(R.string.vdp_features_expand_text_opened, moreFeatures.size)
            }
            else -> {
                animationUtils.fadeViewIn(expandLink)
                moreFeaturesTitle.visibility = View.GONE
                moreContent.visibility = View.GONE
                expandLink.text = view.context.getString(R.string.vdp_features_expand_text_closed, moreFeatures.size)
            }
        }
    }

    private fun renderFeatures() {
        // A null vehicle yields all-empty lists, which hides the container below.
        val allFeatures = vehicle?.allFeatures ?: emptyList()
        val interiorFeatures = vehicle?.interiorFeatures ?: emptyList()
        val exteriorFeatures = vehicle?.exteriorFeatures ?: emptyList()
        val safetyFeatures = vehicle?.safetyFeatures ?: emptyList()
        val otherFeatures = vehicle?.otherFeatures ?: emptyList()

        // Show or hide features depending on availability.
        val isDetailedFeaturesEmpty = interiorFeatures.isEmpty() &&
            exteriorFeatures.isEmpty() &&
            safetyFeatures.isEmpty() &&
            otherFeatures.isEmpty()

        // Nothing at all hides the section; allFeatures alone shows the empty placeholder; any
        // detailed list hides the placeholder and shows the groups.
        when {
            isDetailedFeaturesEmpty && allFeatures.isEmpty() -> container.visibility = View.GONE
            isDetailedFeaturesEmpty -> {
                container.visibility = View.VISIBLE
                emptyContent.visibility = View.VISIBLE
            }
            else -> {
                container.visibility = View.VISIBLE
                emptyContent.visibility = View.GONE
            }
        }

        populateFeatures(interiorFeatures, exteriorFeatures, safetyFeatures, otherFeatures)
        // Skipped for a null vehicle, so the link and more-features views keep their previous
        // state while the container is hidden.
        vehicle?.let { populateMoreFeatures(it.allFeatures) }
    }


    private fun showOrHideInteriorFeatures(interiorFeatures: List<String>) {
        if (interiorFeatures.isEmpty()) {
            interiorFeaturesGroup.visibility = View.GONE
            moveToLeftColumn(exteriorTitle, exteriorContent)
        } else {
            interiorFeaturesGroup.visibility = View.VISIBLE
            // The text changes through animationUtils rather than a direct setText.
            animationUtils.fadeOldTextIntoNewText(
                interiorContent,
                interiorFeatures.joinToString("\n")
            )
            moveToRightColumn(exteriorTitle, exteriorContent)
        }
    }

    private fun showOrHideRightColumnFeature(features: List<String>, viewGroup: LinearLayout, contentView: TextView) {
        if (features.isEmpty()) {
            // Empty right-column groups fade out through animationUtils, while empty left-column
            // groups are hidden at once.
            animationUtils.fadeViewOut(viewGroup)
        } else {
            viewGroup.visibility = View.VISIBLE
            animationUtils.fadeOldTextIntoNewText(
                contentView,
                features.joinToString("\n")
            )
        }
    }

    private fun showOrHideSafetyFeatures(safetyFeatures: List<String>) {
        if (safetyFeatures.isEmpty()) {
            safetyFeaturesGroup.visibility = View.GONE
            moveToLeftColumn(otherTitle, otherContent)
        } else {
            safetyFeaturesGroup.visibility = View.VISIBLE
            animationUtils.fadeOldTextIntoNewText(
                safetyContent,
                safetyFeatures.joinToString("\n")
            )
            moveToRightColumn(otherTitle, otherContent)
        }
    }

    /**
     * Public, so a host can toggle too; with a null vehicle the flag still flips but no views
     * change until the next assignment.
     */
    fun toggleFeatures() {
        if (featuresExpanded) {
            featuresExpanded = false
            vehicle?.let { populateMoreFeatures(it.allFeatures) }
            linkInteractionListener.scrollToView(header)
            analytics.trackEvent("vdp_interaction", "features", "collapse", null)
        } else {
            featuresExpanded = true
            vehicle?.let { populateMoreFeatures(it.allFeatures) }
            linkInteractionListener.onExpand(header, expandLink)
            analytics.trackEvent("vdp_interaction", "features", "expand", null)
        }
    }
}
