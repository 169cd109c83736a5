/*
 * Inflates the plain settings-tile layout and passes its title and subtitle views to the base
 * class through the getter overrides. processAttrs runs after these fields are assigned.
 */
package com.valrilor.autolist.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import com.valrilor.autolist.databinding.SettingsTileBinding

class SettingsTile @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AutolistSettingsTile(context, attrs, defStyleAttr) {

    val binding = SettingsTileBinding.inflate(LayoutInflater.from(context), this, true)

    private val titleView = binding.titleView
    private val subtitleView = binding.subtitleView

    override fun getSubtitleView(): TextView {
        return subtitleView
    }

    override fun getTitleView(): TextView {
        return titleView
    }

    init {
        processAttrs(attrs)
    }
}
