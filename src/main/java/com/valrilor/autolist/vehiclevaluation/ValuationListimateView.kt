/*
 * Custom layout that renders a vehicle valuation result: instant market value, trade-in value,
 * mileage, trim, title and a stock photo. The host must call registerViewHost, which gets the
 * VehicleValuationViewModel scoped to the given store owner and observes its valuation view state.
 * Each Success state is written into the views, and other states are ignored. The source page
 * given there is also passed to image-load failure reporting. The estimate-again button logs an
 * engagement event, scrolls the results back to the top and forwards the tap to the optional
 * ButtonClickListener.
 */
package com.valrilor.autolist.vehiclevaluation

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import com.valrilor.autolist.AutoList
import com.valrilor.autolist.core.analytics.Analytics
import com.valrilor.autolist.core.analytics.events.EngagementEvent
import com.valrilor.autolist.databinding.ValuationListimateViewBinding
import com.valrilor.autolist.utils.GlideImageLoader
import com.valrilor.autolist.utils.currency.CurrencyUtils
import java.text.DecimalFormat
import javax.inject.Inject

class ValuationListimateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) :
    ConstraintLayout(context, attrs, defStyle) {
    @Inject
    lateinit var vehicleValuationViewModelFactory: VehicleValuationViewModelFactory

    @Inject
    lateinit var analytics: Analytics

    @Inject
    lateinit var glideImageLoader: GlideImageLoader

    private lateinit var vehicleValuationViewModel: VehicleValuationViewModel

    private var buttonClickListener: ButtonClickListener? = null

    /**
     * Default value until registerViewHost replaces it. It is read by getSourcePage and by
     * image-load failure reporting.
     */
    private var sourcePage: String = "listimate_view"

    fun getSourcePage() = sourcePage

    init {
        // Injection is skipped in the layout editor preview, so the injected fields stay
        // uninitialized there.
        if (!isInEditMode) {
            AutoList.getApp().component.inject(this)
        }
        val binding = ValuationListimateViewBinding.inflate(LayoutInflater.from(context), this)

        with(binding) {
            estimateAnotherVehicleButton.setOnClickListener {
                analytics.trackEvent(
                    EngagementEvent(
                        "post_lead_trade_in_value",
                        "vo_trade_in_value",
                        "estimate_again_tap",
                    ),
                )
                // Resets the scroll so the next estimate starts from the top of the results.
                resultsScrollView.scrollTo(0, 0)
                buttonClickListener?.onEstimateAnotherVehicleClick()
            }
        }
    }

    interface ButtonClickListener {
        fun onEstimateAnotherVehicleClick()
    }

    private fun loadStockImage(
        stockImageView: ImageView,
        defaultImageView: ImageView,
        stockPhotoUrl: String?,
    ) {
        glideImageLoader.loadIntoImageView(
            context,
            stockPhotoUrl,
            stockImageView,
            null,
            null,
            glideImageLoader.showDefaultOnImageLoadFailure(
                defaultImageView,
                stockImageView,
                stockPhotoUrl,
                sourcePage,
                "vo_trade_in_value",
                analytics,
            ),
        )
    }

    /**
     * INVISIBLE rather than GONE keeps the trim row's space in the layout when there is no trim.
     */
    private fun setOrHideTrim(binding: ValuationListimateViewBinding, trim: String?) {
        if (trim.isNullOrEmpty()) {
            binding.trimGroup.visibility = View.INVISIBLE
        } else {
            binding.trimGroup.visibility = View.VISIBLE
            binding.trimValue.text = trim
        }
    }

    private fun showVehicleImage(
        stockImageView: ImageView,
        defaultImageView: ImageView,
        stockPhotoUrl: String?,
    ) {
        // With a URL, the stock view shows and the default view waits hidden; the failure callback
        // from GlideImageLoader is given both views. Without a URL, the stock view is removed from
        // layout and only the default shows.
        stockPhotoUrl?.let {
            stockImageView.visibility = View.VISIBLE
            defaultImageView.visibility = View.INVISIBLE
            loadStockImage(stockImageView, defaultImageView, stockPhotoUrl)
        } ?: run {
            stockImageView.visibility = View.GONE
            defaultImageView.visibility = View.VISIBLE
        }
    }

    private fun updateForViewState(viewState: VehicleValuationViewModel.ValuationViewState) {
        if (viewState is VehicleValuationViewModel.ValuationViewState.Success) {
            // bind attaches to the children already inflated in init rather than inflating new
            // ones.
            ValuationListimateViewBinding.bind(this).apply {
                val userVehicle = viewState.userVehicle

                marketValueData.text =
                    CurrencyUtils.formatInt(userVehicle.currentInstantMarketValue)
                tradeInData.text = CurrencyUtils.formatInt(userVehicle.currentTradeInValue)

                // For example, a mileage of 45231 formats as "45,231 miles".
                mileageValue.text =
                    DecimalFormat("#,### miles").format(
                        userVehicle.mileageUnformatted.toDouble(),
                    )

                setOrHideTrim(this, userVehicle.trim)
                // A null make or model is dropped before joining. For example, 2018, Honda, Civic
                // gives "2018 Honda Civic".
                userVehicleTitle.text =
                    listOfNotNull(userVehicle.year.toString(), userVehicle.make, userVehicle.model)
                        .joinToString(" ")
                showVehicleImage(stockVehicleImage, defaultVehicleImage, userVehicle.stockPhotoUrl)
            }
        }
    }

    fun registerViewHost(
        storeOwner: ViewModelStoreOwner,
        sourcePage: String,
        allowMultipleEstimations: Boolean = true,
        listener: ButtonClickListener? = null,
    ) {
        this.sourcePage = sourcePage
        this.buttonClickListener = listener
        // ViewModelProvider returns the same instance for the same owner and class, so this view
        // shares its state with anything else using that owner.
        vehicleValuationViewModel =
            ViewModelProvider(storeOwner, vehicleValuationViewModelFactory).get(
                VehicleValuationViewModel::class.java,
            )
        (this.findViewTreeLifecycleOwner() ?: storeOwner as? LifecycleOwner)?.let {
            vehicleValuationViewModel.valuationViewState.observe(it) { viewState ->
                updateForViewState(viewState)
            }
        }

        // The button is only ever hidden here; a later call with true does not show it again.
        if (!allowMultipleEstimations) {
            ValuationListimateViewBinding.bind(this).estimateAnotherVehicleButton.visibility = View.GONE
        }
    }
}
