/*
 * Works as a pass-through entry point: onCreate builds one explicit intent for SrpActivity and
 * sets no layout of its own.
 */
package com.valrilor.autolist.searchresults

import android.app.Activity
import android.content.Intent
import android.os.Bundle

/**
 * Forwards the incoming deep link and its extras to [SrpActivity], then finishes.
 */
class DeepLinkRouterActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val intent = Intent(this, SrpActivity::class.java).apply {
            data = getIntent().data
            putExtras(getIntent())
            // SINGLE_TOP with CLEAR_TOP reuses an SrpActivity already in the task and clears
            // activities above it, so the link reaches that instance rather than a new copy.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                Intent.FLAG_ACTIVITY_SINGLE_TOP or
                Intent.FLAG_ACTIVITY_CLEAR_TOP
        }

        startActivity(intent)

        finish()
    }
}
