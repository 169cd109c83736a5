/*
 * Shows an offer taken from the fragment arguments on a view the fragment builds itself, records a
 * page view, and opens the offer's URL in a Custom Tab when the view's accept listener fires.
 * onCreateView returns an ImcoOfferSuccessView, and onViewCreated casts requireView() back to that
 * type to pass it the offer, the analytics object and a listener. The listener exists only when
 * the offer has a URL. If no activity can open the URL, an indefinite Snackbar offers to copy the
 * URL to the clipboard.
 */
package com.valrilor.autolist.imco

import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding

import com.valrilor.autolist.R
import com.valrilor.autolist.core.analytics.events.PageViewEvent
import com.valrilor.autolist.fragments.BaseFragment
import com.valrilor.autolist.imco.views.ImcoOfferSuccessView
import com.google.android.material.snackbar.Snackbar

class ImcoOfferSuccessFragment : BaseFragment() {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // If the argument is missing, nothing is displayed and no page view is tracked, so the
        // view stays empty.
        arguments?.getParcelable<ImcoOffer>("imco_offer")?.let { imcoOffer ->
            (requireView() as ImcoOfferSuccessView).displayOffer(
                imcoOffer,
                "imco_offer",
                analytics,
                imcoOffer.offerUrl?.let { offerUrl ->
                    createAcceptOfferListener(offerUrl)
                }
            )

            // This runs on every onViewCreated that finds an offer, so a recreated view tracks
            // another page view.
            analytics.trackEvent(
                PageViewEvent(
                    "imco_offer",
                    "page_view",
                    mapOf(
                        "imco_version" to "v1",
                        "user_vehicle_id" to imcoOffer.userVehicleId,
                        "vin" to imcoOffer.vehicleVin,
                    )
                )
            )
        }
    }

    /**
     * The cast in onViewCreated depends on this returning an ImcoOfferSuccessView; any other view
     * type would make it throw ClassCastException.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ImcoOfferSuccessView(requireContext())

    /**
     * This is only called when offerUrl is non-null, so the URL here is never null.
     */
    private fun createAcceptOfferListener(offerUrl: String): ImcoOfferSuccessView.ImcoOfferSuccessListener {
        return ImcoOfferSuccessView.ImcoOfferSuccessListener {
            try {
                CustomTabsIntent.Builder()
                    .build()
                    .launchUrl(requireContext(), Uri.parse(offerUrl))
                // Reached only if launchUrl did not throw, so on failure the activity stays open
                // and the Snackbar below can be seen.
                activity?.finish()
            } catch (_: ActivityNotFoundException) {
                with(requireView()) {
                    Snackbar.make(
                        this,
                        resources.getText(R.string.web_activity_not_found),
                        Snackbar.LENGTH_INDEFINITE
                    ).apply {
                        // The copy action is the only way out of this Snackbar besides swiping it
                        // away, because LENGTH_INDEFINITE never times out.
                        setAction(R.string.copy_url) {
                            val clipboard =
                                this@ImcoOfferSuccessFragment.context
                                    ?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                            val clip =
                                ClipData.newPlainText("Offer Url", Uri.parse(offerUrl).toString())
                            clipboard.setPrimaryClip(clip)
                        }

                        // Keep the snackbar above the navigation bar
                        ViewCompat.setOnApplyWindowInsetsListener(view) { view, windowInsets ->
                            val insets = windowInsets.getInsets(
                                WindowInsetsCompat.Type.navigationBars()
                            )

                            // Inside apply, view is the Snackbar's own layout, so only the
                            // Snackbar is padded up by the navigation bar's bottom inset.
                            view.apply {
                                updatePadding(
                                    bottom = insets.bottom
                                )
                            }
                            // Returning CONSUMED stops these insets from being sent on to the
                            // Snackbar's child views.
                            WindowInsetsCompat.CONSUMED
                        }
                    }.show()
                }
            }
        }
    }
}
