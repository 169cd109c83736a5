/*
 * Fixes the ConstantIncrementIterable arguments 1, 100 and 1 for down payment percentages.
 */
package com.valrilor.autolist.api

import com.valrilor.autolist.utils.ConstantIncrementIterable

class DownPaymentPercentageValues : ConstantIncrementIterable(1, 100, 1)
