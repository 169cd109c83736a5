package com.valrilor.autolist.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import com.valrilor.autolist.databinding.SettingToggleButtonTileBinding

/**
 * A composite view of 2 children: a settings tile and a [ToggleButtonView].
 * XML attributes are applied through processAttrs. Also exposes the tile's title
 * and subtitle views for dynamic title/subtitles.
 */
class SettingsToggleButtonTile @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : AutolistSettingsTile(context, attrs, defStyleAttr) {

  /**
   * Inflates with attachToParent set to true, so the tile and the toggle become children of this
   * view.
   */
  private val binding = SettingToggleButtonTileBinding.inflate(LayoutInflater.from(context), this, true)
  private val titleView: TextView = binding.settingsTile.titleView
  private val subtitleView: TextView = binding.settingsTile.subtitleView
  override fun getTitleView() = titleView
  override fun getSubtitleView() = subtitleView
  private val toggleButtonView: ToggleButtonView = binding.toggleButtonView

  /**
   * This block comes after the property initializers, so the binding and the title and subtitle
   * views already exist when processAttrs applies the XML attributes.
   */
  init {
    processAttrs(attrs)
  }

  fun setListener(listener: ToggleButtonView.OnToggleButtonChangedListener?) =
    toggleButtonView.run { this.listener = listener }

  fun setSelectedButton(selected: Boolean) =
    toggleButtonView.setSelectedButton(selected)
}
