/*
 * Base for activities that show one fragment in main_fragment_container. On create it reuses a
 * fragment already in the container or adds one from createFragment, then enables up navigation on
 * the toolbar.
 */
package com.valrilor.autolist.activities

import android.os.Bundle

import com.valrilor.autolist.R
import com.valrilor.autolist.fragments.BaseFragment

abstract class SingleFragmentActivity<T: BaseFragment>: BaseActivity() {
    var fragment: T? = null
        private set

    abstract fun createFragment(): T

    fun fragmentContainerId(): Int = R.id.main_fragment_container

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The cast to T is unchecked. Reusing a restored fragment means createFragment runs only
        // when the container is empty, such as on first launch.
        fragment = supportFragmentManager.findFragmentById(fragmentContainerId()) as T?
        if (fragment == null) {
            val newFragment = createFragment()
            supportFragmentManager.beginTransaction()
                    .add(fragmentContainerId(), newFragment, null)
                    .commit()
            fragment = newFragment
        }

        setSupportActionBar(toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
        }
    }
}
