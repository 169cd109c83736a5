/*
 * Builds a settings row whose title and subtitle sit in an embedded settings-tile layout, with a
 * switch beside them. The text views are handed to the base class through the getter overrides for
 * processAttrs. Switch changes are forwarded to listener together with this tile. The enabled
 * state is mirrored onto the switch.
 */
package com.valrilor.autolist.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.CompoundButton
import android.widget.TextView
import com.valrilor.autolist.databinding.SettingsSwitchTileBinding

class SettingsSwitchTile @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AutolistSettingsTile(context, attrs, defStyleAttr) {

    interface OnSettingChangeListener {
        fun onSettingChanged(settingsSwitchTile: SettingsSwitchTile, isSettingEnabled: Boolean)
    }

    private val binding = SettingsSwitchTileBinding.inflate(LayoutInflater.from(context), this, true)

    private val titleView = binding.settingsTile.titleView
    private val subtitleView = binding.settingsTile.subtitleView

    private val switchControl = binding.switchControl

    var listener: OnSettingChangeListener? = null

    override fun getSubtitleView(): TextView {
        return subtitleView
    }

    override fun getTitleView(): TextView {
        return titleView
    }

    /**
     * Runs after the binding and view fields above are assigned, in declaration order, so the
     * getter overrides already return real views.
     */
    init {
        processAttrs(attrs)

        switchControl.setOnCheckedChangeListener { compoundButton, isChecked ->
            onSwitchCheckedChanged(compoundButton, isChecked)
        }
    }

    /**
     * Reports enabled only when both the tile and its switch are enabled.
     */
    override fun isEnabled(): Boolean {
        return super.isEnabled() && switchControl.isEnabled
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        switchControl.isEnabled = enabled
    }

    /**
     * Writing a different value changes the switch's checked state, which fires the checked-change
     * listener and so reaches listener too.
     */
    var switchChecked: Boolean
        get() = switchControl.isChecked
        set(value) {
            switchControl.isChecked = value
        }

    private fun onSwitchCheckedChanged(compoundButton: CompoundButton, isChecked: Boolean) {
        listener?.onSettingChanged(this, isChecked)
    }
}
