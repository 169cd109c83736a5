/*
 * Unit checks of two pure rules: FinanceUtils.calculateTotalLoan turning a monthly payment and a
 * rate into a loan, and VinValidator rejecting a short VIN, one containing I, a lowercase one and
 * null.
 */
package com.valrilor.autolist.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.valrilor.autolist.utils.validations.VinValidator;

import org.junit.Test;

/** The rules that the budget and the garage's VIN entry rest on. */
public class RulesTest {

    @Test
    public void budgetIsTheLoanThatSixtyMonthlyPaymentsRepay() {
        // A 60-payment annuity at 0.06/12 = 0.005 a month gives 300 × (1 − 1.005^−60) / 0.005 ≈
        // 15517.7, and the expected value drops the fraction.
        assertEquals(15517, FinanceUtils.INSTANCE.calculateTotalLoan(300, 0.06f));
        // no interest: the formula divides zero by zero, and the budget is none
        assertEquals(0, FinanceUtils.INSTANCE.calculateTotalLoan(300, 0f));
    }

    @Test
    public void vinIsSeventeenCharactersWithoutIOAndQ() {
        assertTrue(VinValidator.INSTANCE.isValid("1HGCM82633A004352"));
        assertFalse(VinValidator.INSTANCE.isValid("1HGCM82633A00435"));
        assertFalse(VinValidator.INSTANCE.isValid("1HGCM8263IA004352"));
        assertFalse(VinValidator.INSTANCE.isValid("1hgcm82633a004352"));
        assertFalse(VinValidator.INSTANCE.isValid(null));
    }
}
