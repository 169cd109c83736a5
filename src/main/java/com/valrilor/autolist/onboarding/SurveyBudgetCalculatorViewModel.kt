/*
 * Keeps a budget survey's buying power: the sum of down payment, trade-in value and a loan amount
 * that FinanceUtils derives from monthly payment and interest rate. Each input is written to the
 * SavedStateHandle so it survives recreation. Every input setter recomputes the total and
 * republishes it, together with the call-to-action flag, through LiveData. The trade-in value is
 * seeded from the first vehicle the use case returns.
 */
package com.valrilor.autolist.onboarding

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valrilor.autolist.mygarage.api.GetUserVehiclesUseCase
import com.valrilor.autolist.utils.FinanceUtils
import com.valrilor.autolist.utils.InterestRateRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn

class SurveyBudgetCalculatorViewModel @JvmOverloads constructor(
    private val getUserVehiclesUseCase: GetUserVehiclesUseCase,
    private val savedStateHandle: SavedStateHandle,
    private val interestRateRepository: InterestRateRepository,
    dispatcher: CoroutineDispatcher = Dispatchers.Default
) : ViewModel() {

    private val mutableBuyingPowerLiveData = MutableLiveData<Int>(0)
    val buyingPowerLiveData: LiveData<Int> = mutableBuyingPowerLiveData

    private val mutableCtaEnabledStateLiveData = MutableLiveData<Boolean>(false)
    val ctaEnabledState: LiveData<Boolean> = mutableCtaEnabledStateLiveData

    /**
     * Restored from saved state on creation; the initializer bypasses the setter, so nothing is
     * recomputed here.
     */
    var tradeInValue: Int = savedStateHandle["trade_in_value"] ?: 0
        set(value) {
            field = value
            savedStateHandle["trade_in_value"] = value
            updateBuyingPowerAndCtaState()
        }

    var downPayment: Int = savedStateHandle["down_payment"] ?: 0
        set(value) {
            field = value
            savedStateHandle["down_payment"] = value
            updateBuyingPowerAndCtaState()
        }

    var monthlyPayment: Int = savedStateHandle["monthly_payment"] ?: 0
        set(value) {
            field = value
            savedStateHandle["monthly_payment"] = value
            updateBuyingPowerAndCtaState()
        }

    var creditScoreRange: String = savedStateHandle["credit_score"] ?: "good"
        set(value) {
            field = value
            savedStateHandle["credit_score"] = value
            // The map is keyed by the new range; an unknown key leaves the previous interest rate,
            // and so the buying power, unchanged.
            interestRateRepository.interestRateMap[creditScoreRange]?.let {
                interestRate = it
            }
        }

    var interestRate : Float = 0f
        set(value) {
            // Stored as a fraction: assigning 6 keeps 0.06, so reading this property and assigning
            // it back would divide by 100 again.
            field = value / 100
            updateBuyingPowerAndCtaState()
        }

    init {
        // Reassigned through the setter because the property initializer does not run it; this is
        // what loads the interest rate for the restored range.
        creditScoreRange = savedStateHandle["credit_score"] ?: "good"
        viewModelScope.launch {
            getUserVehiclesUseCase
                .retrieve()
                .flowOn(dispatcher)
                .catch {
                    // A failed lookup yields a zero trade-in, and the setter still recomputes the
                    // total.
                    tradeInValue = 0
                }
                .collect {
                    val vehicle = it.firstOrNull()
                    tradeInValue = vehicle?.currentTradeInValue ?: 0
                    updateBuyingPowerAndCtaState()
                }
        }
    }

    fun updateBuyingPowerAndCtaState() {
        // For example, 2000 down, a 10000 loan and a 3000 trade-in give 15000.
        val buyingPower = downPayment + getTotalLoan() + tradeInValue
        mutableBuyingPowerLiveData.value = buyingPower
        // The button stays off only while the sum is exactly zero.
        mutableCtaEnabledStateLiveData.value = buyingPower != 0
    }

    fun getTotalLoan() = FinanceUtils.calculateTotalLoan(monthlyPayment, interestRate)
}
