/*
 * Base for activities that show one fragment, built by createFragment, in the main container, with
 * the toolbar as action bar and up navigation on.
 */
package com.valrilor.autolist.settings

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.valrilor.autolist.R
import com.valrilor.autolist.baseactivities.BaseActivity

abstract class SingleFragmentActivity<T : Fragment> : BaseActivity() {
    /**
     * Set during onCreate, so subclasses can use it right after super.onCreate; the unchecked cast
     * expects the container to hold a T.
     */
    var fragment: T? = null
        private set

    private val fragmentContainerId = R.id.main_fragment_container

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        fragment = supportFragmentManager.findFragmentById(fragmentContainerId) as T?
        if (fragment == null) {
            val newFragment = createFragment()
            supportFragmentManager.beginTransaction().apply {
                replace(fragmentContainerId, newFragment)
                // Assigned before the commit takes effect, so fragment is non-null once onCreate
                // returns.
                fragment = newFragment
            }.commit()
        }

        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    abstract fun createFragment(): T
}
