/*
 * Holds the onboarding budget calculator's inputs and turns them into a buying-power total and a
 * call-to-action enabled flag, both published through LiveData. Each input setter saves the new
 * value into the SavedStateHandle and recomputes both outputs. The credit score range setter
 * instead looks up an interest rate, and that rate's own setter does the recomputing. Starting
 * inputs come from the SavedStateHandle first, then from the values last saved to LocalStorage,
 * and then from BudgetCalculatorValues defaults when storage has none. The user vehicle flow has
 * two separate collectors: one publishes fetch states for trade-in selection, and the other
 * overwrites the trade-in value from the first vehicle.
 */
package com.valrilor.autolist.onboarding

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valrilor.autolist.mygarage.UserVehicleFetchState
import com.valrilor.autolist.mygarage.UserVehicleMonitor
import com.valrilor.autolist.utils.FinanceUtils
import com.valrilor.autolist.utils.InterestRateRepository
import com.valrilor.autolist.utils.LocalStorage
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
class BudgetCalculatorViewModel @JvmOverloads constructor(
    private val savedStateHandle: SavedStateHandle,
    private val interestRateRepository: InterestRateRepository,
    private val storage: LocalStorage,
    private val userVehicleMonitor: UserVehicleMonitor,
    private val dispatcher: CoroutineDispatcher = Dispatchers.Default,
) : ViewModel() {

    /**
     * totalLoan reads this as a fraction, and every assignment recomputes the published outputs.
     */
    var interestRate: Float = 0F
        set(value) {
            // Convert the percentage to a fraction, eg. 4.8 -> 0.048
            field = value / 100F
            updateBuyingPowerAndCtaState()
        }

    private val mutableBuyingPowerLiveData = MutableLiveData(0)
    val buyingPowerLiveData: LiveData<Int> = mutableBuyingPowerLiveData

    private val mutableCtaEnabledStateLiveData = MutableLiveData(false)
    val ctaEnabledState: LiveData<Boolean> = mutableCtaEnabledStateLiveData

    /**
     * This is a snapshot of the last saved values. discardChanges restores it, haveSettingsChanged
     * compares against it, and only saveBudgetValues replaces it.
     */
    var storedBudgetValues: BudgetCalculatorValues = storage.getBudgetCalculatorValues() ?: BudgetCalculatorValues()

    var downPayment: Int = savedStateHandle["down_payment"] ?: storedBudgetValues.downPayment
        set(value) {
            // The field is set first so the recomputation below reads the new value. The
            // SavedStateHandle copy outlives process death and takes precedence over storage when
            // the view model is recreated.
            field = value
            savedStateHandle["down_payment"] = value
            updateBuyingPowerAndCtaState()
        }

    var monthlyPayment: Int = savedStateHandle["monthly_payment"] ?: storedBudgetValues.monthlyPayment
        set(value) {
            field = value
            savedStateHandle["monthly_payment"] = value
            updateBuyingPowerAndCtaState()
        }

    var tradeInValue: Int = savedStateHandle["trade_in_value"] ?: storedBudgetValues.tradeInValue
        set(value) {
            field = value
            savedStateHandle["trade_in_value"] = value
            updateBuyingPowerAndCtaState()
        }

    var creditScoreRange: String = savedStateHandle["credit_score"] ?: storedBudgetValues.creditRange
        set(value) {
            field = value
            savedStateHandle["credit_score"] = value
            // A range with no entry in the map keeps the previous interest rate, so the outputs
            // stay as they were.
            interestRateRepository.interestRateMap[creditScoreRange]?.let {
                interestRate = it
            }
        }

    private val mutableVehicleFetchState = MutableLiveData<UserVehicleFetchState>()
    val vehicleFetchStateLiveData: LiveData<UserVehicleFetchState> = mutableVehicleFetchState

    private val userVehiclesFlow = userVehicleMonitor.watchForUpdates(viewModelScope)

    /**
     * This block sits after every field the chained setters touch, so the LiveData and the other
     * inputs already exist when those setters first run.
     */
    init {
        // Goes through the setter so the interest rate for the initial credit score range is applied
        creditScoreRange = savedStateHandle["credit_score"] ?: storedBudgetValues.creditRange
    }

    val currentBuyingPower: Int
        get() {
            // For example, a down payment of 2000, a trade-in of 3000 and a total loan of 15000
            // give 20000.
            return downPayment + tradeInValue + totalLoan
        }

    val totalLoan: Int
        get() {
            return FinanceUtils.calculateTotalLoan(monthlyPayment, interestRate)
        }

    val selectedTradeInId: Int?
        get() {
            var selectedId: Int? = null
            // This reads whatever watchForUserVehicleUpdates last published, so it stays null
            // until that collector has delivered a state.
            val vehicleState = vehicleFetchStateLiveData.value

            if (vehicleState is UserVehicleFetchState.VehiclesPresent) {
                // The first vehicle whose trade-in value equals the current one is chosen; with no
                // match the id stays null.
                selectedId = vehicleState.vehicles.firstOrNull {
                    it.currentTradeInValue == this.tradeInValue
                }?.id
            }

            return selectedId
        }

    /**
     * Each assignment runs its setter, so the outputs are recomputed and the SavedStateHandle is
     * overwritten with the stored values.
     */
    fun discardChanges() {
        downPayment = storedBudgetValues.downPayment
        monthlyPayment = storedBudgetValues.monthlyPayment
        tradeInValue = storedBudgetValues.tradeInValue
        creditScoreRange = storedBudgetValues.creditRange
    }

    fun haveSettingsChanged(): Boolean {
        return downPayment != storedBudgetValues.downPayment ||
            tradeInValue != storedBudgetValues.tradeInValue ||
            monthlyPayment != storedBudgetValues.monthlyPayment ||
            creditScoreRange != storedBudgetValues.creditRange
    }

    /**
     * Storage is written before the snapshot is replaced, so haveSettingsChanged returns false
     * right after this call.
     */
    fun saveBudgetValues() {
        val budgetCalculatorValues = BudgetCalculatorValues(
            downPayment,
            monthlyPayment,
            tradeInValue,
            creditScoreRange,
        )
        storage.putBudgetCalculatorValues(budgetCalculatorValues)
        storedBudgetValues = budgetCalculatorValues
    }

    fun syncTradeInValueWithFirstVehicle() {
        // The collector runs as long as viewModelScope lives, so every new fetch state resets the
        // trade-in value, and each call starts another collector.
        viewModelScope.launch(dispatcher) {
            userVehiclesFlow.collect { fetchState ->
                if (fetchState is UserVehicleFetchState.VehiclesPresent) {
                    val firstVehicle = fetchState.vehicles.firstOrNull()
                    // An empty vehicle list gives a trade-in of 0. The storage write below does
                    // not replace storedBudgetValues.
                    tradeInValue = firstVehicle?.currentTradeInValue ?: 0
                    storage.putBudgetCalculatorValues(
                        BudgetCalculatorValues(
                            downPayment,
                            monthlyPayment,
                            tradeInValue,
                            creditScoreRange
                        )
                    )
                } else {
                    tradeInValue = 0
                }
                updateBuyingPowerAndCtaState()
            }
        }
    }

    fun updateBuyingPowerAndCtaState() {
        currentBuyingPower.let {
            mutableBuyingPowerLiveData.value = it
            // Any non-zero total enables the call to action; only a total of exactly 0 disables
            // it.
            mutableCtaEnabledStateLiveData.value = it != 0
        }
    }

    fun watchForUserVehicleUpdates() {
        // This uses viewModelScope's main-thread dispatcher, so the LiveData value is set on the
        // main thread.
        viewModelScope.launch {
            userVehiclesFlow.collect { fetchState ->
                mutableVehicleFetchState.value = fetchState
            }
        }
    }
}
