/*
 * Finishes as soon as the base activity's setup has run, so it shows no screen of its own.
 */
package com.valrilor.autolist.activities

import android.os.Bundle

import com.valrilor.autolist.baseactivities.BaseActivity

class GodModeActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        finish()
    }
}
