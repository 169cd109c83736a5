/*
 * Phone host for NetworkSettingsFragment. It stores the image-loading choice from the dialog, then
 * asks the fragment to redisplay it. If getFragment() returns null, only the stored value changes.
 */
package com.valrilor.autolist.activities

import com.valrilor.autolist.fragments.NetworkSettingsFragment
import com.valrilor.autolist.fragments.dialogs.ImagePrefDialogFragment

class NetworkSettingsActivity : SingleFragmentActivity<NetworkSettingsFragment>(),
    ImagePrefDialogFragment.SelectionListener {

    override fun createFragment(): NetworkSettingsFragment {
        return NetworkSettingsFragment()
    }

    override fun onImagePrefSelected(value: String) {
        storage.putFullSizeImageLoadingPreference(value)
        getFragment()?.updateImageLoadingSetting()
    }
}
