/*
 * Runs the similar listings section on a vehicle detail screen as a view holder that drives its
 * content from a view model. The init block gets the view model from the store owner, observes its
 * view state on that same owner as a lifecycle owner, and on tablets swaps in wider item spacing
 * and shifts the title to match. Callers start a load with getSimilarVehiclesFor, and each emitted
 * state switches the loading view, list and title, or hides the whole section. The store owner
 * must also be a LifecycleOwner, since the cast in init is unchecked.
 */
package com.valrilor.autolist.mygarage.viewuservehicle

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.valrilor.autolist.R
import com.valrilor.autolist.adapters.vehiclelist.viewholders.SimilarListingsViewHolder
import com.valrilor.autolist.clean.domain.entities.Vehicle
import com.valrilor.autolist.databinding.SimilarListingsBinding
import com.valrilor.autolist.mygarage.UserVehicle
import com.valrilor.autolist.utils.ViewUtils
import unnamed.Errors
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DividerItemDecoration
import unnamed.Logger2
import unnamed.StringConcat
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class UserVehicleSimilarListings(
    private val itemView: View,
    sourcePage: String,
    storeOwner: ViewModelStoreOwner,
    viewModelFactory: UserVehicleSimilarListingsViewModelFactory,
    onSimilarListingClick: (Vehicle) -> Unit,
    onPricingDetailsClick: (Vehicle) -> Unit,
) : SimilarListingsViewHolder(
    itemView,
    sourcePage,
    onSimilarListingClick,
    onPricingDetailsClick,
) {

    private val viewModel: UserVehicleSimilarListingsViewModel

    init {
        // Uses the owner's default creation extras when it provides them, otherwise empty extras.
        val viewModelProvider = ViewModelProvider(
            storeOwner.viewModelStore,
            viewModelFactory,
            (storeOwner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty,
        )
        val modelClass = UserVehicleSimilarListingsViewModel::class
        val className = modelClass.qualifiedName
        // qualifiedName is null for local and anonymous classes, which cannot be keyed, so
        // construction fails here.
        if (className == null) {
            Errors.fail("Local and anonymous classes can not be ViewModels")
            throw NullPointerException()
        }
        // Uses the same key as ViewModelProvider's default get, so every holder built on the same
        // store owner shares one view model instance.
        viewModel = viewModelProvider.get(
            "androidx.lifecycle.ViewModelProvider.DefaultKey:$className",
            modelClass,
        )

        // The cast throws if the store owner is not also a LifecycleOwner.
        viewModel.viewState.observe((storeOwner as LifecycleOwner)) { viewState ->
            onViewStateChanged(viewState)
        }

        if (ViewUtils.isTablet()) {
            with(SimilarListingsBinding.bind(itemView)) {
                // Replace the first item decoration with the tablet spacing decoration
                with(similarListingsRecyclerView) {
                    // Replacing needs at least one existing decoration at index 0; with none, the
                    // failure is logged and construction throws.
                    val decorationCount = itemDecorationCount
                    if (decorationCount <= 0) {
                        Logger2.fail(StringConcat.of(decorationCount, "0 is an invalid index for size "))
                        throw NullPointerException()
                    }
                    val currentDecorationCount = itemDecorationCount
                    if (currentDecorationCount <= 0) {
                        Logger2.fail(StringConcat.of(currentDecorationCount, "0 is an invalid index for size "))
                        throw NullPointerException()
                    }
                    removeItemDecoration(getItemDecorationAt(0))
                    addItemDecoration(TabletVehicleDecoration(itemView.context))
                }

                // The first tablet card is inset by 120 dp, so the title margin is 120 dp minus
                // the title's own start padding, which lines up the title text with that card.
                val titleAlignment = ViewUtils.dipsToPixels(120f) - similarListingsTitle.paddingStart
                (similarListingsTitle.layoutParams as ConstraintLayout.LayoutParams).setMarginStart(titleAlignment)
            }
        }
    }

    private fun onViewStateChanged(viewState: UserVehicleSimilarListingsViewModel.ViewState) {
        // Binds the item view again on each state change rather than keeping a binding field.
        val binding = SimilarListingsBinding.bind(itemView)
        when (viewState) {
            is UserVehicleSimilarListingsViewModel.ViewState.VehiclesPresent -> {
                with(binding) {
                    loadingView.visibility = View.GONE
                    similarListingsRecyclerView.visibility = View.VISIBLE
                    similarListingsTitle.visibility = View.VISIBLE
                }

                updateVehicleList(viewState.vehicles)
            }
            is UserVehicleSimilarListingsViewModel.ViewState.Loading -> {
                with(binding) {
                    loadingView.visibility = View.VISIBLE
                    similarListingsRecyclerView.visibility = View.GONE
                    similarListingsTitle.visibility = View.GONE
                }
            }
            is UserVehicleSimilarListingsViewModel.ViewState.NoVehicles -> {
                // Only the root is hidden here and the other states do not show it again, so
                // within this class only updateVisibility(true) brings the section back.
                binding.root.visibility = View.GONE
            }
        }
    }

    fun getSimilarVehiclesFor(userVehicle: UserVehicle) {
        viewModel.getSimilarListingsFor(userVehicle)
    }

    fun updateVisibility(shouldShow: Boolean) {
        if (shouldShow) {
            SimilarListingsBinding.bind(itemView).root.visibility =
                View.VISIBLE
        } else {
            SimilarListingsBinding.bind(itemView).root.visibility =
                View.GONE
        }
    }

    /**
     * Orientation 0 is horizontal, so the divider width becomes the gap between cards.
     */
    class TabletVehicleDecoration(context: Context) : DividerItemDecoration(context, 0) {
        /**
         * Read on each call, so it follows the drawable set in init and is 0 when no drawable is
         * set.
         */
        private val padding: Int get() = drawable?.intrinsicWidth ?: 0
        private val edgePadding = ViewUtils.dipsToPixels(120f)

        init {
            val spacerDrawable = context.getDrawable(R.drawable.divider_horiz_transparent_wide)

            // If the spacer drawable cannot be loaded, the decoration keeps its default divider.
            if (spacerDrawable != null) {
                setDrawable(spacerDrawable)
            }
        }

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State,
        ) {
            // The first card gets 120 dp before it and the normal gap after, the last card gets
            // 120 dp after it, and the rest get only the gap. A single-item list matches the first
            // case, so it gets no trailing edge padding.
            val itemViewPos = parent.getChildAdapterPosition(view)
            when {
                itemViewPos == 0 -> outRect.set(edgePadding, 0, padding, 0)
                itemViewPos == state.itemCount - 1 ->
                    outRect.set(0, 0, edgePadding, 0)
                else -> outRect.set(0, 0, padding, 0)
            }
        }
    }
}
