/*
 * Shows a URL in a bottom sheet by hosting a WebViewFragment in a child container. newInstance
 * stores the URL in the arguments, and setUpWebViewFragment reads it back once the view exists.
 * onViewCreated sets up the dialog in order: it sets the show behaviour, wires the close button,
 * adds the web fragment, then registers a back handler. The back handler gives the child fragment
 * the first chance to handle Back and dismisses the dialog otherwise.
 */
package com.valrilor.autolist.vdp.views

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import com.valrilor.autolist.R
import com.valrilor.autolist.databinding.FragmentWebViewDialogBinding
import com.valrilor.autolist.fragments.WebViewFragment
import com.valrilor.autolist.utils.BottomSheetDialogUtil
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class WebViewDialog : BottomSheetDialogFragment() {

    private fun setUpWebViewFragment() {
        // requireArguments() throws when the dialog was created without arguments
        val uri = try {
            // An absent key falls back to the default string instead of throwing, so only missing
            // arguments reach the catch.
            Uri.parse(requireArguments().getString(URL_KEY_KEY, ""))
        } catch (e: IllegalStateException) {
            dismiss()
            return
        }
        // The child fragment manager ties the web fragment to this dialog's lifetime. commit()
        // only schedules the transaction, so findFragmentById can still return null just after
        // this call.
        childFragmentManager
            .beginTransaction()
            .replace(
                R.id.webviewFragmentContainer,
                WebViewFragment.newInstance(uri)
            )
            .commit()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return inflater.inflate(R.layout.fragment_web_view_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The nullable dialog property is read once into a local, so the show listener and the
        // later cast use the same instance.
        val dialog = dialog
        // The block passed here casts the shown dialog to BottomSheetDialog before changing its
        // height, so it expects that dialog type.
        dialog?.setOnShowListener(
            BottomSheetDialogUtil.expandDialogOnShowSetNonDraggable { it ->
                val bottomSheetDialog = it as BottomSheetDialog
                BottomSheetDialogUtil.setHeightToMatchParent(bottomSheetDialog)
            },
        )

        FragmentWebViewDialogBinding.bind(view).apply {
            closeButton.setOnClickListener {
                dismiss()
            }
        }
        setUpWebViewFragment()

        // If the dialog is not a BottomSheetDialog, no back handler is registered and Back uses
        // the dialog's default handling.
        val bottomSheetDialog = dialog as? BottomSheetDialog
        val activity = bottomSheetDialog?.onBackPressedDispatcher
            ?: return
        // Binding the callback to viewLifecycleOwner removes it when the view is destroyed. The
        // true argument registers it already enabled.
        activity.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                val webViewFragment =
                    childFragmentManager
                        .findFragmentById(R.id.webviewFragmentContainer) as? WebViewFragment
                // If the child returns true, the press ends there. A missing fragment or a false
                // result closes the dialog.
                if (webViewFragment?.onBackPressed() == true) {
                    return
                } else {
                    dismiss()
                }
            }
        })
    }

    companion object {
        private const val URL_KEY_KEY = "url_key"
        fun newInstance(url: String): WebViewDialog {
            val dialog = WebViewDialog()
            dialog.arguments = Bundle().apply {
                putString(URL_KEY_KEY, url)
            }
            return dialog
        }
    }
}
