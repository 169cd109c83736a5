/*
 * Shows a fixed screen by inflating the fragment_quick_picks layout and adds no behavior of its
 * own.
 */
package com.valrilor.autolist.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.valrilor.autolist.R

class QuickPicksFragment: BaseFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) : View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_quick_picks, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
