/*
 * Filter button whose title can be hidden through the compactMode XML attribute, and whose count
 * badge appears only when at least one filter is active. The mode is read once at construction,
 * while setFiltersCount can be called at any time to refresh the badge.
 */
package com.quamelia.evritix.ui.view.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible

import com.quamelia.evritix.R
import com.quamelia.evritix.databinding.ViewBarFilterButtonBinding

class BarFilterButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val binding: ViewBarFilterButtonBinding = ViewBarFilterButtonBinding.inflate(
        LayoutInflater.from(context),
        this,
        true,
    )

    private val compactMode: Boolean

    init {
        // Without attributes, as when built from code, compact mode is off; the typed array is
        // recycled before its value is returned.
        compactMode = attrs?.let { attributeSet ->
            context.obtainStyledAttributes(
                attributeSet,
                R.styleable.BarFilterButton,
                defStyleAttr,
                defStyleRes,
            ).run {
                val isCompact =
                    getBoolean(R.styleable.BarFilterButton_compactMode, false)
                recycle()
                isCompact
            }
        } ?: false

        binding.filtersButtonTitle.isVisible = !compactMode
        // Starts with the badge hidden.
        setFiltersCount(0)
    }

    fun setFiltersCount(count: Int) {
        // A count of zero or less hides the badge, though its text is still updated.
        val isCountVisible = count > 0
        binding.filterCount.isVisible = isCountVisible

        binding.filterCount.text = count.toString()
    }
}
