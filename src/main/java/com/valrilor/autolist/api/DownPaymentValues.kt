/*
 * Fixes the ConstantIncrementIterable arguments 0, 60000 and 1000 for down payment amounts.
 */
package com.valrilor.autolist.api

import com.valrilor.autolist.utils.ConstantIncrementIterable

class DownPaymentValues : ConstantIncrementIterable(0, 60000, 1000)
