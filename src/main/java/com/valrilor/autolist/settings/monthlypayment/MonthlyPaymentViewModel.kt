/*
 * Holds the monthly-payment form's settings while the user edits them. At construction it takes a
 * snapshot from the user profile and local storage. Edits are kept in the SavedStateHandle, so
 * they survive process recreation, and are written back only when they differ from the snapshot.
 * Each edit copies the current settings, changes one field and stores the copy.
 * populateUserVehicles must run before getSelectedTradeInId can match anything, since it is the
 * only code that fills userVehicles.
 */
package com.valrilor.autolist.settings.monthlypayment

import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valrilor.autolist.mygarage.UserVehicle
import com.valrilor.autolist.mygarage.UserVehicleFetchState
import com.valrilor.autolist.mygarage.UserVehicleMonitor
import com.valrilor.autolist.utils.LocalStorage
import com.valrilor.autolist.utils.MonthlyPaymentCalculator
import com.valrilor.autolist.utils.UserManager
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize

class MonthlyPaymentViewModel(
    private val userManager: UserManager,
    private val dispatcher: CoroutineDispatcher,
    private val localStorage: LocalStorage,
    private val userVehicleMonitor: UserVehicleMonitor,
    private val monthlyPaymentCalculator: MonthlyPaymentCalculator,
    private val savedStateHandle: SavedStateHandle
) : ViewModel() {
    /**
     * Stays empty until a VehiclesPresent state arrives, and keeps its last list when later states
     * are ignored.
     */
    var userVehicles: List<UserVehicle> = emptyList()

    /**
     * Parcelable so it can be stored in the SavedStateHandle. Its fields are var, so callers copy
     * it before changing a field rather than changing the stored instance or initialSettings in
     * place.
     */
    @Parcelize
    data class PaymentSettings(
        var interestRate: Float,
        var loanDuration: Int,
        var downPaymentCurrency: Int,
        var downPaymentPercentage: Int,
        var tradeInValue: Int,
        var salesTax: Float,
        var useDownPaymentPercentage: Boolean,
    ) : Parcelable

    /**
     * Set once in init and never reassigned. It is the baseline for haveSettingsChanged and the
     * fallback for currentSettings.
     */
    val initialSettings: PaymentSettings

    companion object {
        private const val CURRENT_SETTINGS_KEY = "current_settings"
    }

    private val mutableUserVehiclesListStateLiveData: MutableLiveData<UserVehiclesListState> =
        MutableLiveData()

    val userVehiclesListStateLiveData: LiveData<UserVehiclesListState> =
        mutableUserVehiclesListStateLiveData

    private val mutableTradeInValueLiveData = MutableLiveData<Int>()

    /** A trade-in value picked in the claimed vehicles or VOC sheet, for the form to take. */
    val tradeInValueLiveData: LiveData<Int> = mutableTradeInValueLiveData

    /**
     * LiveData.value is set synchronously, so this must be called on the main thread.
     */
    fun setTradeInValue(value: Int) {
        mutableTradeInValueLiveData.value = value
    }

    init {
        // Interest rate falls back to the calculator's default when the user has none, and
        // useDownPaymentPercentage falls back to true. Trade-in value and sales tax come from
        // local storage, matching where updateSettings writes them.
        val user = userManager.user
        initialSettings = PaymentSettings(
            interestRate = user.interestRate ?: monthlyPaymentCalculator.defaultInterestRate,
            loanDuration = user.loanDurationWithDefault,
            downPaymentCurrency = user.downPaymentDollarWithDefault,
            downPaymentPercentage = user.downPaymentPercentageWithDefault,
            tradeInValue = localStorage.monthlyPaymentTradeInValue,
            salesTax = localStorage.salesTax,
            useDownPaymentPercentage = user.useDownPaymentPercentage ?: true
        )
    }

    fun populateUserVehicles() {
        // Each call launches another collector that runs until viewModelScope is cancelled.
        viewModelScope.launch(dispatcher) {
            userVehicleMonitor.watchForUpdates(this).collect {
                // Any other fetch state is ignored, leaving both the list state and userVehicles
                // as they were.
                if (it == UserVehicleFetchState.Empty) {
                    mutableUserVehiclesListStateLiveData.value = UserVehiclesListState.Empty
                } else if (it is UserVehicleFetchState.VehiclesPresent) {
                    userVehicles = it.vehicles
                    mutableUserVehiclesListStateLiveData.value = UserVehiclesListState.VehiclesPresent
                }
            }
        }
    }

    /**
     * Until something is saved, each read returns a new copy of initialSettings, so changes never
     * reach the baseline.
     */
    var currentSettings: PaymentSettings
        get() = savedStateHandle[CURRENT_SETTINGS_KEY] ?: initialSettings.copy()
        set(value) {
            savedStateHandle[CURRENT_SETTINGS_KEY] = value
        }

    sealed class UserVehiclesListState {
        object Empty : UserVehiclesListState()
        object VehiclesPresent : UserVehiclesListState()
    }

    /**
     * Matches on trade-in value rather than id. With two vehicles worth 5000 and a trade-in of
     * 5000, the first one's id is returned. Returns null when no vehicle matches or the list is
     * still empty.
     */
    fun getSelectedTradeInId(): Int? {
        return userVehicles.firstOrNull { it.currentTradeInValue == currentSettings.tradeInValue }?.id
    }

    /**
     * A tiny float difference in interest rate or sales tax counts as a change.
     */
    fun haveSettingsChanged(): Boolean {
        return initialSettings.interestRate != currentSettings.interestRate ||
            initialSettings.loanDuration != currentSettings.loanDuration ||
            initialSettings.downPaymentCurrency != currentSettings.downPaymentCurrency ||
            initialSettings.downPaymentPercentage != currentSettings.downPaymentPercentage ||
            initialSettings.tradeInValue != currentSettings.tradeInValue ||
            initialSettings.salesTax != currentSettings.salesTax ||
            initialSettings.useDownPaymentPercentage != currentSettings.useDownPaymentPercentage
    }

    /**
     * Returns the new flag so the caller can update the toggle.
     */
    fun trackDownPaymentToggle(): Boolean {
        val settings = currentSettings.copy()
        settings.useDownPaymentPercentage = !settings.useDownPaymentPercentage
        currentSettings = settings
        return settings.useDownPaymentPercentage
    }

    /**
     * Integer fields truncate the float, so 2500.9f becomes 2500. Interest rate and sales tax keep
     * the full float.
     */
    fun trackValueChange(value: Float, field: PaymentFields) {
        val settings = currentSettings.copy()
        when (field) {
            PaymentFields.DOWN_PAYMENT_CURRENCY -> settings.downPaymentCurrency = value.toInt()
            PaymentFields.DOWN_PAYMENT_PERCENTAGE -> settings.downPaymentPercentage = value.toInt()
            PaymentFields.TRADE_IN_VALUE -> settings.tradeInValue = value.toInt()
            PaymentFields.LOAN_DURATION -> settings.loanDuration = value.toInt()
            PaymentFields.INTEREST_RATE -> settings.interestRate = value
            PaymentFields.SALES_TAX -> settings.salesTax = value
        }
        currentSettings = settings
    }

    /**
     * Does nothing when the settings are unchanged. The user sync runs in the background without
     * being awaited, while the local writes and the calculator flag happen right away.
     */
    fun updateSettings(sourcePage: String, feature: String) {
        if (haveSettingsChanged()) {
            userManager.setPaymentSettings(currentSettings)
            viewModelScope.launch(dispatcher) {
                userManager.syncUser(sourcePage, feature)
            }
            localStorage.putSalesTax(currentSettings.salesTax)
            localStorage.putMonthlyPaymentTradeIn(currentSettings.tradeInValue)
            monthlyPaymentCalculator.settingsChanged = true
        }
    }
}
