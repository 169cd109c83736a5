/*
 * Shows an opt-out screen whose initial state comes from the view model: a local check first, then
 * a remote check in a coroutine if the local one says not opted out. Once opted out, the switch
 * and resident checkbox are hidden and the body text is replaced, either at once (displayOptedOut)
 * or faded after a short delay (transitionViewsOnOptOut). The switch listener saves the setting
 * through the view model and rereads it to decide on the transition. The checkbox only mirrors its
 * state into the view model.
 */
package com.valrilor.autolist.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.coroutineScope
import com.valrilor.autolist.AutoList
import com.valrilor.autolist.R
import com.valrilor.autolist.clean.adapter.ui.settings.CcpaOptOutViewModel
import com.valrilor.autolist.databinding.FragmentCcpaOptOutBinding
import com.valrilor.autolist.views.SettingsSwitchTile
import javax.inject.Inject
import kotlinx.coroutines.launch

class CcpaOptOutFragment : BaseFragment() {

	@Inject
	lateinit var viewModelFactory: CcpaOptOutViewModel.Factory
	/**
	 * The delegate is lazy, so the factory is read on first access, which comes after the
	 * injection in onCreate.
	 */
	private val viewModel: CcpaOptOutViewModel by viewModels { viewModelFactory }

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// Fills viewModelFactory; it must run before viewModel is first touched in onViewCreated,
		// or the lateinit read throws.
		AutoList.getApp().component.inject(this);
	}

	/**
	 * Not attached to the container here because the fragment manager adds the returned view
	 * itself.
	 */
	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
			FragmentCcpaOptOutBinding.inflate(inflater, container, false).root

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		initViews()
		// bind wraps the already inflated view, so listeners land on the same widgets that
		// displayOptedOut and the transition change.
		FragmentCcpaOptOutBinding.bind(view).let { binding -> setOptOutListeners(binding) }
	}

	/**
	 * Determine which views to show on opting in or out based on whether the user has already opted out or not
	 */
	private fun initViews() {
		when {
			viewModel.isOptedOut() -> displayOptedOut()
			else -> viewLifecycleOwner.lifecycle.coroutineScope.launch {
				val callback = "ccpa_opt_out" to "check_remote_user"
				if (viewModel.isOptedOutRemote(callback.first, callback.second)) displayOptedOut()
			}
		}
	}

	private fun displayOptedOut() {
		FragmentCcpaOptOutBinding.bind(requireView()).run {
			ccpaOptOutSwitch.visibility = View.GONE
			californiaResidentCheckboxContainer.visibility = View.GONE
			ccpaBody.text = getString(R.string.ccpa_body_opted_out)
		}
	}

	/**
	 * Set up listeners for the users actions, and change visibility of views when appropriate
	 */
	private fun setOptOutListeners(binding: FragmentCcpaOptOutBinding) {
		binding.ccpaOptOutSwitch.listener = object : SettingsSwitchTile.OnSettingChangeListener {
			override fun onSettingChanged(settingsSwitchTile: SettingsSwitchTile, isSettingEnabled: Boolean) {
				// The setting is saved first and then reread, so the fade runs only when the
				// stored state reports opted out; switching off never restores hidden views.
				viewModel.setCcpaOptOut(isSettingEnabled, "ccpa_opt_out", "set_ccpa_opt_out")
				if (viewModel.isOptedOut()) transitionViewsOnOptOut(binding)
			}
		}
		binding.californiaResidentCheckbox.setOnCheckedChangeListener { _, checked ->
			viewModel.caResident = checked
		}
	}

	private fun transitionViewsOnOptOut(binding: FragmentCcpaOptOutBinding) {
		// Posted 200 ms later on the switch's queue, by which time the fragment may have been
		// removed.
		binding.ccpaOptOutSwitch.postDelayed({
			if (isAdded) { // if this fragment still exists
				animationUtils.apply {
					binding.ccpaOptOutSwitch.let { fadeViewOut(it) }
					binding.ccpaBody.let {
						fadeOldTextIntoNewText(it, getString(R.string.ccpa_body_opted_out))
					}
					binding.californiaResidentCheckboxContainer.let { fadeViewOut(it) }
				}
			}
		}, 200L)
	}

	companion object
}
