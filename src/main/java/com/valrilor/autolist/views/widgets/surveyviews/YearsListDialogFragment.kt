/*
 * Shows a dialog listing years from one past the current year down to 1900 and passes the chosen
 * year to the hosting context. If the user taps the not-sure button, it passes null instead.
 * onCreateDialog inflates and binds the layout, and onStart then fills the list and attaches the
 * click handler, so binding has to happen first.
 */
package com.valrilor.autolist.views.widgets.surveyviews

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
import butterknife.OnClick

import com.valrilor.autolist.R
import com.valrilor.autolist.fragments.dialogs.BaseDialogFragment

import java.util.Calendar

class YearsListDialogFragment: BaseDialogFragment() {
    interface OnSelectionListener {
        fun onYearSelect(year: Int?): Unit
    }

    @BindView(R.id.years_list_view)
    lateinit var yearsListView: ListView

    private val maxYear = Calendar.getInstance().get(Calendar.YEAR) + 1
    private val minYear = 1900
    // Newest year first
    private val yearsList: List<Int> = (minYear..maxYear).toList().asReversed()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val view = LayoutInflater.from(context).inflate(R.layout.fragment_years_list, null)

        // Binding here sets yearsListView before onStart reads it. Without it, the lateinit access
        // would throw.
        unbinder = ButterKnife.bind(this, view)

        return AlertDialog.Builder(context!!).apply {
            setTitle(getString(R.string.years_list_title))
            setView(view)
        }.create().apply {
            window?.attributes?.windowAnimations = getAnimationStyle()
        }
    }

    override fun onStart() {
        super.onStart()
        // This runs on every onStart, so a fresh adapter and listener replace the old ones each
        // time.
        val adapter = ArrayAdapter<Int>(context!!,
            R.layout.years_list_item_layout, yearsList)
        yearsListView.adapter = adapter

        yearsListView.onItemClickListener = object: AdapterView.OnItemClickListener {
            override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int,
                id: Long) {
                onYearSelect(getYearValueFromPosition(position))
            }
        }
    }

    @OnClick(R.id.not_sure_button)
    fun onNotsureButtonClick() {
        onYearSelect(null)
    }

    private fun getYearValueFromPosition(position: Int): Int {
        return yearsList[position]
    }

    private fun onYearSelect(year: Int?) {
        (context as? OnSelectionListener)?.onYearSelect(year)
        dismiss()
    }

    private fun getAnimationStyle(): Int {
        return R.style.model_dialog_animation
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
