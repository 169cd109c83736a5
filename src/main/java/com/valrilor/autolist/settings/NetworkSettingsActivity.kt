/*
 * Hosts NetworkSettingsFragment and takes the image preference dialog's selection, saving it to
 * storage and telling the fragment to refresh.
 */
package com.valrilor.autolist.settings

import com.valrilor.autolist.fragments.NetworkSettingsFragment
import com.valrilor.autolist.fragments.dialogs.ImagePrefDialogFragment

class NetworkSettingsActivity : SingleFragmentActivity<NetworkSettingsFragment>(), ImagePrefDialogFragment.SelectionListener {
    override fun createFragment(): NetworkSettingsFragment {
        return NetworkSettingsFragment()
    }

    /**
     * Called when ImagePrefDialogFragment reports a choice.
     */
    override fun onImagePrefSelected(value: String) {
        // Save the new image preference
        storage.putFullSizeImageLoadingPreference(value)
        // let the fragment know to update itself
        this.fragment?.updateImageLoadingSetting()
    }
}
