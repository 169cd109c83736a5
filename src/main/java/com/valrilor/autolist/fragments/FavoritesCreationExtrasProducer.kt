package com.valrilor.autolist.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras
import unnamed.MiscHelpers

internal class FavoritesCreationExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment,
) : () -> CreationExtras {
    /**
     * Extras from the caller win. The fragment's own extras are used when no producer was given or
     * it returned null.
     */
    override fun invoke(): CreationExtras {
        val extras = extrasProducer?.invoke()
        if (extras != null) return extras
        return MiscHelpers.getCreationExtras(fragment)
    }
}
