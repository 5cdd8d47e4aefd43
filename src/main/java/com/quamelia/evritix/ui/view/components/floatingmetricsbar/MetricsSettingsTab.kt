/*
 * Shows one tab of the floating metrics settings menu as an icon above a title, with an underline
 * marking the selected tab. The tab inflates its own layout, and selection and error states work
 * through the title's activated and enabled flags. After each flag change the icon tint is copied
 * from the title's current text color.
 */
package com.quamelia.evritix.ui.view.components.floatingmetricsbar

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.core.widget.TextViewCompat
import com.quamelia.evritix.R

class MetricsSettingsTab
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    styleAttrs: Int = 0,
    defStyleRes: Int = 0,
) : FrameLayout(context, attrs, styleAttrs, defStyleRes) {

  // Lazy so the lookup runs only on first use, which comes after init has inflated the layout; an
  // eager lookup here would run before inflation and find nothing.
  private val title: TextView by lazy { findViewById(R.id.tab_name) }
  private val selectionLine: View by lazy { findViewById(R.id.selection_line) }

  init {
    LayoutInflater.from(context).inflate(R.layout.view_metrics_settings_tab, this, true)
  }

  fun setIcon(resId: Int) {
    title.setCompoundDrawablesRelativeWithIntrinsicBounds(0, resId, 0, 0)
  }

  fun setTitle(text: String) {
    title.text = text
    title.setTextAppearance(R.style.FloatingMetricsSettingMenuTitleText)
  }

  fun setTabSelected(selected: Boolean) {
    title.isActivated = selected
    updateDrawableColor()
    selectionLine.isVisible = selected
  }

  // The text color depends on the title's state, so this must run after every activated or enabled
  // change or the icon keeps its old tint.
  private fun updateDrawableColor() {
    TextViewCompat.setCompoundDrawableTintList(title, ColorStateList.valueOf(title.currentTextColor))
  }

  fun animateError() {
    val shake = AnimationUtils.loadAnimation(context, R.anim.shake_animation)
    title.startAnimation(shake)

    // The title stays disabled, showing its disabled colors, until the shake ends, then is
    // re-enabled and retinted.
    title.isEnabled = false
    updateDrawableColor()
    postDelayed(
        {
          title.isEnabled = true
          updateDrawableColor()
        },
        shake.computeDurationHint())
  }
}
