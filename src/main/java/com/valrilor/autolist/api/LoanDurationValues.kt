/*
 * Fixes the ConstantIncrementIterable arguments 24, 84 and 12 for loan durations.
 */
package com.valrilor.autolist.api

import com.valrilor.autolist.utils.ConstantIncrementIterable

class LoanDurationValues : ConstantIncrementIterable(24, 84, 12)
