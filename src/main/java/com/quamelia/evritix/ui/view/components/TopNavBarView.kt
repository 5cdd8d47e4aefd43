package com.quamelia.evritix.ui.view.components

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.quamelia.evritix.databinding.ViewTopNavBarBinding
import com.quamelia.evritix.extensions.show
import com.quamelia.evritix.util.binding.getInflater

import kotlin.LazyThreadSafetyMode

/**
 * Configurable [View] to be included for a consistent layout for the top navigation bar.
 *
 * Only supports one back button type to be shown and configurable.
 */
class TopNavBarView(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {

    /**
     * The layout is inflated and attached to this view on first access, with no locking.
     */
    val binding: ViewTopNavBarBinding by lazy(LazyThreadSafetyMode.NONE) {
        ViewTopNavBarBinding.inflate(getInflater(this), this, true)
    }

    /** Sets the title text of the top navigation bar */
    fun setTitleText(title: String) {
        binding.titleText = title
    }

    /** Configure what style of back button to show */
    fun configureBackButton(type: ButtonType, onBackClick: () -> Unit) {
        // Only the chosen button gets the listener and is shown. Buttons shown by earlier calls
        // are left as they were.
        val activeButton = when (type) {
            ButtonType.CANCEL -> binding.cancelButton
            ButtonType.BACK_ICON -> binding.backButtonIcon
            ButtonType.BACK_TEXT -> binding.backButtonText
        }

        activeButton.setOnClickListener { onBackClick() }
        activeButton.show()
    }

    /**
     * The types of back buttons supported.
     */
    enum class ButtonType { CANCEL, BACK_ICON, BACK_TEXT }
}
