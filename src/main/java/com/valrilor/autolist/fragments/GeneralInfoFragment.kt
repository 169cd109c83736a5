/*
 * Builds an info screen of rows: terms of service, privacy policy, CCPA opt-out and app version.
 * Terms and privacy start activities, the version row opens a store intent, and the CCPA row only
 * forwards to a callback set by the host through setCcpaClickListener. Injection happens in
 * onCreateView, before any row can be clicked, and the callback is cleared on detach.
 */
package com.valrilor.autolist.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.valrilor.autolist.AutoList
import com.valrilor.autolist.databinding.FragmentGeneralInfoBinding
import com.valrilor.autolist.settings.PrivacyPolicyActivity
import com.valrilor.autolist.settings.TermsOfServiceActivity
import com.valrilor.autolist.utils.UserEngagementManager
import javax.inject.Inject

class GeneralInfoFragment : BaseFragment() {
	/**
	 * Host-supplied callback; this fragment does no navigation for the CCPA row itself.
	 */
	interface CcpaClickListener {
		fun onCcpaClick()
	}

	@Inject
	lateinit var userEngagementManager: UserEngagementManager
	private var ccpaClickListener: CcpaClickListener? = null

	override fun onCreateView(
			inflater: LayoutInflater,
			container: ViewGroup?,
			savedInstanceState: Bundle?,
	): View {
		FragmentGeneralInfoBinding.inflate(inflater).run {
			termsOfServiceSetting.setOnClickListener { onTermsOfServiceClick() }
			privacyPolicySetting.setOnClickListener { onPrivacyPolicyClick() }
			// With no listener set, the click does nothing.
			ccpaOptOutSetting.setOnClickListener { ccpaClickListener?.onCcpaClick() }
			appVersionSetting.let { row ->
				row.setSubtitle(AutoList.getVersionString())
				row.setOnClickListener { onAppVersionClick() }
			}
			// Injection runs here rather than in onCreate; userEngagementManager is only read in
			// click handlers, which cannot fire before this.
			AutoList.getApp().component.inject(this@GeneralInfoFragment)

			return root
		}
	}

	override fun onDetach() {
		super.onDetach()
		// Drops the host reference, so a host must call setCcpaClickListener again after
		// reattaching.
		ccpaClickListener = null
	}

	fun setCcpaClickListener(ccpaClickListener: CcpaClickListener?) {
		this.ccpaClickListener = ccpaClickListener
	}

	private fun onAppVersionClick() {
		// Guards against starting an activity from a fragment that is no longer attached.
		if (isAdded) {
			// When no store intent is returned, the click has no effect.
			userEngagementManager.getPlayStoreIntent()?.let { startActivity(it) }
		}
	}

	private fun onTermsOfServiceClick() {
		if (isAdded) {
			startActivity(Intent(activity, TermsOfServiceActivity::class.java))
		}
	}
	private fun onPrivacyPolicyClick() {
		if (isAdded) {
			startActivity(Intent(activity, PrivacyPolicyActivity::class.java))
		}
	}
}
