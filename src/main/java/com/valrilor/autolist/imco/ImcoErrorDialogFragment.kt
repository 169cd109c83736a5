/*
 * Shows an error dialog that can take its title from the fragment arguments and closes when its OK
 * button is pressed. On every dismissal it tells an optional listener. The listener lives in a
 * plain field set through setDismissListener, so each instance that should report a dismissal
 * needs it set.
 */
package com.valrilor.autolist.imco

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.valrilor.autolist.databinding.DialogImcoErrorBinding
import com.valrilor.autolist.fragments.dialogs.BaseDialogFragment

class ImcoErrorDialogFragment : BaseDialogFragment() {
    private var dismissListener: DismissListener? = null

    fun interface DismissListener {
        fun onDismiss()
    }

    fun setDismissListener(dismissListener: DismissListener?) {
        this.dismissListener = dismissListener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            window?.setBackgroundDrawableResource(2131100847)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val viewBinding: DialogImcoErrorBinding = DialogImcoErrorBinding.inflate(inflater, container, false)
        val view = viewBinding.root
        viewBinding.okButton.setOnClickListener {
            dismiss()
        }
        // Without arguments or a title entry, the layout's own title text stays.
        arguments?.let { bundle ->
            bundle.getString(KEY_TITLE_TEXT)?.let { titleText ->
                viewBinding.title.setText(titleText)
            }
        }

        return view
    }

    /**
     * The listener runs after the base class has handled the dismissal, whether the dialog was
     * closed by the OK button or in some other way.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        dismissListener?.onDismiss()
    }

    companion object {
        private const val KEY_TITLE_TEXT = "title_text_key"
    }
}
