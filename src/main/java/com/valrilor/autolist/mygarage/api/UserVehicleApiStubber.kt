/*
 * Pairs shared preferences with a user-vehicle interceptor and declares no methods.
 */
package com.valrilor.autolist.mygarage.api

import android.content.SharedPreferences

class UserVehicleApiStubber(
    private val sharedPreferences: SharedPreferences,
    private val userVehicleInterceptor: UserVehicleInterceptor,
)
