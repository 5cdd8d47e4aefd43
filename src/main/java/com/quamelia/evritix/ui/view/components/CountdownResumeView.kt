/*
 * A ConstraintLayout that inflates the countdown layout into itself and lets callers replace the
 * countdown text.
 */
package com.quamelia.evritix.ui.view.components

import android.content.Context
import android.util.AttributeSet

import androidx.constraintlayout.widget.ConstraintLayout

import com.quamelia.evritix.databinding.ViewCountdownBinding
import com.quamelia.evritix.util.binding.getInflater

import kotlin.LazyThreadSafetyMode

class CountdownResumeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Inflated on first access with attach set to true, so the views become children of this
     * layout; NONE skips locking, so access it only from one thread.
     */
    val binding: ViewCountdownBinding by lazy(LazyThreadSafetyMode.NONE) {
        ViewCountdownBinding.inflate(this.getInflater(), this, true)
    }

    fun setCountdownValueText(text: String) {
        binding.countdown.text = text
    }
}
