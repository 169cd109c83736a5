/*
 * Callbacks a host implements to handle link expansion, collapse and scrolling.
 */
package com.valrilor.autolist.vdp

import android.view.View

interface LinkInteractionListener {
    fun onExpand(view: View, linkView: View)
    fun onCollapse(expandLink: View)
    fun scrollToView(view: View)
}
