/*
 * Shows the post-purchase screen where a VIN or license plate is captured. onCreate sets a
 * container-transform enter transition. onCreateView inflates the layout, hands its form view to
 * AddUserVehicles and logs a page view. When AddUserVehicles invokes the callback, the fragment
 * posts a result under POST_PURCHASE_VOC_RESULT_KEY with is_vehicle_claimed set to true for the
 * parent to read.
 */
package com.valrilor.autolist.vehiclevaluation.postpurchase

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.valrilor.autolist.R
import com.valrilor.autolist.core.analytics.events.PageViewEvent
import com.valrilor.autolist.databinding.FragmentPostPurchaseVocBinding
import com.valrilor.autolist.fragments.BaseFragment
import com.valrilor.autolist.mygarage.viewuservehicle.AddUserVehicles
import androidx.fragment.app.setFragmentResult
import com.google.android.material.transition.MaterialContainerTransform

class PostPurchaseVocFragment : BaseFragment() {

    /**
     * This is assigned in onCreateView, so reading it before the view is created throws
     * UninitializedPropertyAccessException.
     */
    lateinit var addUserVehicles: AddUserVehicles

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val materialContainerTransform = MaterialContainerTransform(requireContext(), true)
        enterTransition = materialContainerTransform
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The layout is inflated without a parent container, and the binding is not kept after
        // this method returns.
        val binding = FragmentPostPurchaseVocBinding.inflate(inflater)

        addUserVehicles = AddUserVehicles(
            binding.vinLicensePlateFormView,
            {
                // Report to the parent that the vehicle has been claimed
                val result = Bundle().apply { putBoolean("is_vehicle_claimed", true) }
                // The result goes to parentFragmentManager, so the parent must register its
                // listener there under this same key.
                setFragmentResult(POST_PURCHASE_VOC_RESULT_KEY, result)
            },
            this,
            "post_purchase_capture_vin",
            "post_purchase_voc",
            R.string.get_estimate_cta,
            parentFragmentManager
        )

        // The screen and section names match those passed to AddUserVehicles above.
        analytics.trackEvent(
            PageViewEvent(
                "post_purchase_capture_vin",
                "page_view",
                emptyMap(),
                "post_purchase_voc"
            )
        )

        return binding.root
    }

    companion object {
        const val POST_PURCHASE_VOC_RESULT_KEY = "post_purchase_voc_result_key"
    }
}
