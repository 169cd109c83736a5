/*
 * Names an OkHttp Interceptor subtype that adds no members.
 */
package com.valrilor.autolist.mygarage.api

import okhttp3.Interceptor

interface UserVehicleInterceptor: Interceptor
