/*
 * Shows a horizontal, snapping carousel of similar vehicles, driven by the similar-listings
 * LiveData of the VdpViewModel shared with the activity. onCreate injects the factory before that
 * view model is first used. onViewCreated builds the adapter and list, shows the loading spinner,
 * then observes fetch states. Each state swaps the spinner and list or hides the whole fragment
 * view. Tapping a listing opens VdpActivity for that vehicle, and tapping the pricing disclaimer
 * opens a dialog.
 */
package com.valrilor.autolist.vdp.similarlistings

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valrilor.autolist.AutoList
import com.valrilor.autolist.R
import com.valrilor.autolist.clean.domain.entities.Vehicle
import com.valrilor.autolist.databinding.SimilarListingsBinding
import com.valrilor.autolist.onboarding.PricingDetailsFragment
import com.valrilor.autolist.utils.StartSnapHelper
import com.valrilor.autolist.utils.ViewUtils
import com.valrilor.autolist.vdp.VdpActivity
import com.valrilor.autolist.vdp.VdpViewModel
import javax.inject.Inject

class SimilarListingsFragment : Fragment() {
    @Inject
    lateinit var viewModelFactory: VdpViewModel.Factory
    /**
     * activityViewModels scopes the view model to the host activity, so this fragment reads the
     * same instance as the activity's other screens; the lateinit factory must be injected before
     * the first access.
     */
    private val viewModel: VdpViewModel by activityViewModels {
        viewModelFactory
    }

    private var sourcePage: String? = null

    /**
     * Must be called before onViewCreated, because the value is read only once, when the adapter
     * is built; null reaches the adapter as an empty string.
     */
    fun setSourcePage(sourcePage: String?) {
        this.sourcePage = sourcePage
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection happens here so viewModelFactory is set before onViewCreated touches
        // viewModel.
        AutoList.getApp().component.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.similar_listings, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val adapter = SimilarListingsAdapter(object : SimilarListingsAdapter.SimilarListingInteractionListener {
            override fun onSimilarListingClick(vehicle: Vehicle) {
                val intent = Intent(requireContext(), VdpActivity::class.java)
                intent.putExtra("vin_key", vehicle.vin)
                // The putExtra overload taking a Vehicle requires it to be Parcelable or
                // Serializable; both the VIN and the whole object are sent.
                intent.putExtra("search_vehicle_key", vehicle)
                startActivity(intent)
            }

            override fun onPricingDisclaimerClick(vehicle: Vehicle) {
                val pricingDialog = PricingDetailsFragment.newInstance(vehicle)
                pricingDialog.show(parentFragmentManager, "pricing_details_dialog")
            }
        }, sourcePage ?: "")

        with(SimilarListingsBinding.bind(requireView())) {
            similarListingsTitle.let {
                it.text = it.context.getString(R.string.similar_listings).uppercase()
                // Only the left padding is replaced with 10dp; the other three sides keep their
                // layout values.
                it.setPadding(
                    ViewUtils.dipsToPixels(10f),
                    it.paddingTop,
                    it.paddingRight,
                    it.paddingBottom
                )
            }
            similarListingsRecyclerView.let {
                it.addItemDecoration(VehicleDecoration(it.context))
                it.setHasFixedSize(true)
                it.layoutManager = LinearLayoutManager(context).apply { orientation = LinearLayoutManager.HORIZONTAL }
                it.adapter = adapter
                StartSnapHelper().attachToRecyclerView(it)
            }
        }

        // The spinner shows until the first state arrives; if the LiveData already holds a value,
        // observe delivers it right after and replaces this state.
        showLoadingState()
        viewModel.similarListingsLiveData.observe(viewLifecycleOwner, ::onSimilarListingsUpdated)
    }

    private fun onSimilarListingsUpdated(state: VdpViewModel.SimilarListingsFetchState) {
        // An error hides the entire fragment view rather than showing a message.
        when (state) {
            is VdpViewModel.SimilarListingsFetchState.Error -> setItemViewVisibility(View.GONE)
            is VdpViewModel.SimilarListingsFetchState.Loading -> showLoadingState()
            is VdpViewModel.SimilarListingsFetchState.Loaded -> {
                val similarListings = state.vehicles
                renderSimilarListings(similarListings)
            }
        }
    }

    private fun setItemViewVisibility(visibility: Int) {
        view?.visibility = visibility
    }

    private fun renderSimilarListings(similarListings: List<Vehicle>) {
        // An empty result hides the section just like an error. A non-empty one sets it VISIBLE
        // again, undoing an earlier GONE.
        if (similarListings.isEmpty()) {
            setItemViewVisibility(View.GONE)
        } else {
            setItemViewVisibility(View.VISIBLE)
            with(SimilarListingsBinding.bind(requireView())) {
                loadingView.visibility = View.GONE
                similarListingsRecyclerView.visibility = View.VISIBLE
                // The cast relies on onViewCreated having installed a SimilarListingsAdapter on
                // this RecyclerView.
                val adapter = similarListingsRecyclerView.adapter as SimilarListingsAdapter
                adapter.updateVehicleList(similarListings)
            }
        }
    }

    /**
     * This does not restore the fragment view's visibility, so after an Error the section stays
     * hidden until a non-empty Loaded state arrives.
     */
    private fun showLoadingState() {
        with(SimilarListingsBinding.bind(requireView())) {
            loadingView.visibility = View.VISIBLE
            similarListingsRecyclerView.visibility = View.GONE
        }
    }

    class VehicleDecoration(context: Context) :
        DividerItemDecoration(context, DividerItemDecoration.HORIZONTAL) {
        init {
            val divider = context.getDrawable(R.drawable.divider_horiz_transparent_wide)
            // If the drawable cannot be loaded, the default divider is kept.
            if (divider != null) this.setDrawable(divider)
        }

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            val bottomSpace = ViewUtils.dipsToPixels(30f)
            val spaceBetween = ViewUtils.dipsToPixels(12f)
            val endSpace = ViewUtils.dipsToPixels(18f)

            // A view being removed can report RecyclerView.NO_POSITION (-1), which falls through
            // to the else branch.
            val position = parent.getChildAdapterPosition(view)

            // The first branch is checked first, so with 3 items the left insets are 18dp, 12dp
            // and 12dp, and only the last item gets an 18dp right inset. A single item matches 0
            // and gets no right inset. Every item gets 30dp at the bottom.
            when (position) {
                0 -> {
                    outRect.set(endSpace, 0, 0, bottomSpace)
                }
                state.itemCount - 1 -> {
                    outRect.set(spaceBetween, 0, endSpace, bottomSpace)
                }
                else -> {
                    outRect.set(spaceBetween, 0, 0, bottomSpace)
                }
            }
        }
    }

}
