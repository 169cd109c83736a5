/*
 * Shows a dialog listing model years, newest first, and passes the tapped year back to the host.
 * The dialog view is inflated and bound in onCreateDialog, and the list adapter and click handling
 * are attached later in onStart. A tap looks up the year by its list position, passes it to
 * onYearSelect, and then dismisses the dialog. The host receives the year only if its context
 * implements OnSelectionListener.
 */
package com.valrilor.autolist.views.surveyviews

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.appcompat.app.AlertDialog
import butterknife.BindView
import butterknife.ButterKnife
import com.valrilor.autolist.R
import com.valrilor.autolist.fragments.dialogs.BaseDialogFragment
import java.util.Calendar

class YearsListDialogFragment : BaseDialogFragment() {
    /**
     * The range ends one year past the current calendar year, so the newest list entry is next
     * year.
     */
    val maxYear = Calendar.getInstance().get(Calendar.YEAR) + 1
    val minYear = 1900

    // Newest year first
    val yearsList = (minYear..maxYear).toList().asReversed()

    interface OnSelectionListener {
        fun onYearSelect(year: Int?)
    }

    @BindView(R.id.yearsListView)
    lateinit var yearsListView: ListView

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val view = LayoutInflater.from(context).inflate(
                R.layout.fragment_years_list,
                null
        )

        // Binding must happen here, before onStart uses yearsListView; the returned unbinder is
        // kept in the inherited field.
        unbinder = ButterKnife.bind(this, view)

        val builder = AlertDialog.Builder(requireContext())
                .setTitle(getString(R.string.years_list_title))
                .setView(view)

        val dialog = builder.create()
        // The window can be null, so the animation is set only when one exists.
        val window = dialog.window
        if (window != null) {
            val wlp = window.attributes
            wlp?.windowAnimations = R.style.model_dialog_animation
        }
        return dialog
    }

    override fun onStart() {
        super.onStart()
        // This runs on every start, so the adapter and click listener are attached again each time
        // the dialog becomes visible.
        val yearsListAdapter = ArrayAdapter(
                requireContext(),
                R.layout.years_list_item_layout,
                this.yearsList
        )

        yearsListView.adapter = yearsListAdapter
        yearsListView.onItemClickListener = object : AdapterView.OnItemClickListener {
            override fun onItemClick(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // The adapter is built from yearsList itself, so position indexes it directly:
                // position 0 is maxYear and position 1 is the year before it.
                this@YearsListDialogFragment.onYearSelect(
                        this@YearsListDialogFragment.yearsList[position]
                )
            }
        }
    }

    fun onYearSelect(year: Int?) {
        // If the context does not implement OnSelectionListener, the year is dropped, but the
        // dialog is still dismissed.
        val listener = context as? OnSelectionListener
        listener?.onYearSelect(year)

        dismissInternal(false, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
