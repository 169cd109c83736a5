/*
 * Holds three range parameters for the monthly payment inputs: loan duration, down payment in
 * dollars, and down payment as a percentage.
 */
package com.valrilor.autolist.api;

import com.valrilor.autolist.AutoList;
import com.valrilor.autolist.R;
import com.valrilor.autolist.utils.params.RangeParam;

public interface UserParams {
  /**
   * Interface fields are static and are built when the interface initializes. Building this one
   * reads a string through the app instance.
   */
  RangeParam LOAN_DURATION = new RangeParam(
      "loan_duration", "", R.string.monthly_payment_loan_duration_title,
      AutoList.getApp().getString(R.string.n_months_decimal_format),
      new LoanDurationValues()
  );

  RangeParam DOWN_PAYMENT_DOLLAR = new RangeParam(
      "down_payment", "", R.string.monthly_payment_down_payment_title,
      "$#,###",
      new DownPaymentValues()
  );

  RangeParam DOWN_PAYMENT_PERCENTAGE = new RangeParam(
      "down_payment_percentage", "", R.string.monthly_payment_down_payment_title,
      "#'%'",
      new DownPaymentPercentageValues()
  );
}
