/*
 * Callbacks a host implements to retitle or collapse its toolbar and to set ad info on it.
 */
package com.valrilor.autolist.vdp

import com.valrilor.autolist.ads.AdInfo

interface OnToolbarChangeListener {
    fun updateToolbar(title: String?, subtitle: String?)
    fun toggleToolbarCollapse(shouldCollapse: Boolean)
    fun setAdInfo(adInfo: AdInfo?)
}
