/*
 * Shows a dialog whose only content is the searching layout, with an animated GIF loaded into it
 * by the injected GlideImageLoader, over a transparent window background.
 */
package com.valrilor.autolist.imco

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.valrilor.autolist.R
import com.valrilor.autolist.databinding.SearchingLayoutBinding
import com.valrilor.autolist.fragments.dialogs.BaseDialogFragment
import com.valrilor.autolist.utils.GlideImageLoader

class ImcoSearchLoadingDialogFragment(
    private val glideImageLoader: GlideImageLoader
) : BaseDialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Clears the default window background so only the inflated layout's own drawing shows.
        dialog.window?.setBackgroundDrawableResource(R.color.transparent)

        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the dialog attaches the returned root itself.
        val searchingLayout = SearchingLayoutBinding.inflate(inflater, container, false)
        // The GIF load starts before the view is returned, using the fragment's context.
        showSearchingIcon(searchingLayout)
        return searchingLayout.root
    }

    private fun showSearchingIcon(binding: SearchingLayoutBinding) {
        glideImageLoader.loadAsGif(
            requireContext(),
            R.drawable.searching_gif_icon,
            binding.gifIcon
        )
    }

    companion object
}
