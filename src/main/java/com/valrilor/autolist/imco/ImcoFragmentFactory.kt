package com.valrilor.autolist.imco

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.valrilor.autolist.core.analytics.Analytics
import com.valrilor.autolist.utils.GlideImageLoader

class ImcoFragmentFactory(
    private val glideImageLoader: GlideImageLoader,
    private val analytics: Analytics,
) : FragmentFactory() {
    /**
     * Only ImcoSearchLoadingDialogFragment gets its loader, and ImcoLearnMoreFragment its analytics,
     * through the constructor. Every other class falls back to the default no-arg instantiation.
     */
    override fun instantiate(
        classLoader: ClassLoader,
        className: String,
    ): Fragment {
        return when (loadFragmentClass(classLoader, className)) {
            ImcoSearchLoadingDialogFragment::class.java -> ImcoSearchLoadingDialogFragment(
                glideImageLoader,
            )
            ImcoLearnMoreFragment::class.java -> ImcoLearnMoreFragment(analytics)
            else -> super.instantiate(classLoader, className)
        }
    }
}
