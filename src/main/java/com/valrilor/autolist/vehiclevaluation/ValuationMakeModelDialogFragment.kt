/*
 * Shows a dialog that lists makes or models from a shared view model in a recycler view, with a
 * text filter above it. onCreate injects the view-model factory before the lazy view-model
 * delegate is first read in onCreateDialog. onCreateDialog inflates the layout, wires the filter
 * and clear button, restores saved filter text, and applies the subclass title, icon and window
 * animation. It then observes the view model and starts a fetch. Subclasses handle each state in
 * onMakeModelViewStateUpdated, attach an adapter and call hideProgressBarAndShowFilterView.
 */
package com.valrilor.autolist.vehiclevaluation

import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StyleRes
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valrilor.autolist.AutoList
import com.valrilor.autolist.adapters.MakeModelAdapter
import com.valrilor.autolist.clean.adapter.ui.viewmodels.MakesModelsViewModel
import com.valrilor.autolist.clean.adapter.ui.viewmodels.MakesModelsViewModelFactory
import com.valrilor.autolist.databinding.FragmentMakeModelBinding
import com.valrilor.autolist.fragments.dialogs.BaseDialogFragment
import javax.inject.Inject

/**
 * Base DialogFragment for use in ValuationMakeDialogFragment and ValuationModelDialogFragment
 *
 * Handles View Binding work and MakesModelViewModel stuff since these are the same between
 * both subclasses
 */
abstract class ValuationMakeModelDialogFragment : BaseDialogFragment(), MakeModelAdapter.OnItemClickListener {

    /**
     * Filled by the injection in onCreate; the viewModels delegate below reads it lazily, so the
     * view model must not be touched before onCreate runs.
     */
    @Inject
    lateinit var makesModelsViewModelFactory: MakesModelsViewModelFactory
    val makesModelsViewModel: MakesModelsViewModel by viewModels { makesModelsViewModelFactory }

    /**
     * Assigned in bindViewsAndSetListeners; reading it before onCreateDialog throws
     * UninitializedPropertyAccessException.
     */
    lateinit var recyclerView: RecyclerView

    private var progressBar: View? = null
    private var filterTextView: EditText? = null

    private var clearFilterButton: View? = null

    // These are subclass-specific

    abstract val title: Int
    @get:StyleRes
    abstract val animationStyle: Int
    @get:DrawableRes
    abstract val headerIconResId: Int

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AutoList.getApp().component.inject(this)
    }

    /**
     * Shows the dialog only while this fragment is added and resumed; at any other time the
     * request is dropped without notice.
     */
    fun launchDialog(dialog: DialogFragment) {
        if (isAdded && isResumed) {
            dialog.show(parentFragmentManager, "dialog")
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val binding = FragmentMakeModelBinding.inflate(LayoutInflater.from(context))
        bindViewsAndSetListeners(binding)

        recyclerView.layoutManager = LinearLayoutManager(requireContext())

        setFilterTextListener()

        // With no saved state this sets null, which the EditText shows as empty text. The watcher
        // fires and sets the clear button's visibility, but no filtering happens yet because no
        // adapter is attached at this point.
        filterTextView?.setText(savedInstanceState?.getString(KEY_FILTER))

        val alertDialog = AlertDialog.Builder(requireActivity())
            .setTitle(title)
            .setIcon(headerIconResId)
            .setView(binding.root)
            .create()
        // The window can be null, in which case the animation and keyboard settings are skipped.
        val window = alertDialog.window
        if (window != null) {
            val layoutParams = window.attributes
            layoutParams.windowAnimations = animationStyle
            window.setSoftInputMode(SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        }
        // The fragment itself is the lifecycle owner, so updates stop once the fragment is
        // destroyed.
        makesModelsViewModel.makeModelMapViewStateLiveData.observe(this, ::onMakeModelViewStateUpdated)
        makesModelsViewModel.fetchMakesModels(
            "make_dialog",
            "make_model_fetch"
        )

        return alertDialog
    }

    abstract fun onMakeModelViewStateUpdated(viewState: MakesModelsViewModel.ViewState)

    private fun bindViewsAndSetListeners(binding: FragmentMakeModelBinding) {
        progressBar = binding.makeModelProgress
        filterTextView = binding.makeModelFilter
        recyclerView = binding.makeModelRecyclerView
        clearFilterButton = binding.makeModelClearFilterButton
        // Clearing goes through the text watcher, which hides this button and refilters the list
        // with an empty string.
        binding.makeModelClearFilterButton.setOnClickListener { filterTextView?.setText(null as String?) }
        // Returning false leaves the event unconsumed, so the framework's default Done handling
        // still runs after the focus clear is scheduled.
        binding.makeModelFilter.setOnEditorActionListener { v: TextView, actionId: Int, event: KeyEvent? ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                // Posting defers the focus change until the current editor event has finished
                // dispatching.
                v.post { v.clearFocus() }
            }
            false
        }
    }

    private fun setFilterTextListener() {
        filterTextView?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // The clear button shows only while there is text; filtering runs only when the
            // attached adapter is a MakeModelAdapter, so text typed before the data arrives is not
            // applied then.
            override fun afterTextChanged(editable: Editable?) {
                if (clearFilterButton != null) {
                    clearFilterButton!!.visibility =
                        if (editable.isNullOrEmpty()) View.GONE else View.VISIBLE
                }
                if (editable != null) {
                    (recyclerView.adapter as? MakeModelAdapter)?.filterItems(editable.toString())
                }
            }
        })
    }

    /**
     * The isAdded check means a view-state update arriving after detach leaves the views alone.
     */
    fun hideProgressBarAndShowFilterView() {
        if (isAdded) {
            progressBar?.visibility = View.GONE
            filterTextView?.visibility = View.VISIBLE
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stores null when the filter view was never bound; onCreateDialog then restores it as
        // empty text.
        outState.putString(KEY_FILTER, filterTextView?.text?.toString())
    }

    companion object {
        private const val KEY_FILTER = "filter"
    }
}
