/*
 * Builds display text from the app's string resources and the default locale, which is read again
 * on every call.
 */
package com.valrilor.autolist.utils

import com.valrilor.autolist.AutoList
import com.valrilor.autolist.R
import java.text.NumberFormat
import java.util.Locale

/** Strings and checks that follow the device language. */
object LocalizationUtils {
    /**
     * Compares only the language part of the locale, so both es-MX and es-ES return true.
     */
    @JvmStatic
    fun isSpanish(): Boolean = Locale.getDefault().language == "es"

    /**
     * Looks each id up in the order given, so the array matches resIds in length and order;
     * passing no ids gives an empty array.
     */
    @JvmStatic
    fun getStrings(vararg resIds: Int): Array<String> = resIds.map { AutoList.getApp().getString(it) }.toTypedArray()

    /** 75000 gives "75,000 mi" in US English. */
    @JvmStatic
    fun getMileageString(miles: Int): String =
        AutoList.getApp().getString(R.string.mileage_value, NumberFormat.getInstance(Locale.getDefault()).format(miles))

    /** 30 gives "30+ MPG". */
    @JvmStatic
    fun getMPGString(mpg: Int): String = "$mpg+ " + AutoList.getApp().getString(R.string.mpg_label)
}
