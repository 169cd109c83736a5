package com.valrilor.autolist.mygarage

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.valrilor.autolist.core.analytics.Analytics
import com.valrilor.autolist.mygarage.viewuservehicle.UserVehicleViewModelFactory

/**
 * The MyGarageActivity can show either MyGarageFragment, ManageGarageFragment or other fragments
 */
class MyGarageFragmentFactory(
    private val myGarageViewModelFactory: MyGarageViewModelFactory,
    private val userVehicleViewModelFactory: UserVehicleViewModelFactory,
    private val analytics: Analytics
) : FragmentFactory() {
    /**
     * Only these three fragments get constructor dependencies. Any other class falls back to the
     * default factory, which needs a no-arg constructor.
     */
    override fun instantiate(classLoader: ClassLoader, className: String): Fragment {
        // Throws if className cannot be loaded as a Fragment subclass.
        val clazz = loadFragmentClass(classLoader, className)
        return when (clazz) {
            MyGarageFragment::class.java -> MyGarageFragment(
                myGarageViewModelFactory,
                userVehicleViewModelFactory,
                analytics
            )
            ManageGarageFragment::class.java -> ManageGarageFragment(
                myGarageViewModelFactory,
                analytics
            )
            VehicleValuationEducationFragment::class.java -> VehicleValuationEducationFragment(analytics)
            else -> super.instantiate(classLoader, className)
        }
    }
}
