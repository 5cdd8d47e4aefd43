package com.quamelia.evritix.ui.view.components

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.text.TextWatcher
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.widget.doAfterTextChanged

/**
 * Entry field for a short code. Every symbol typed or deleted hands the whole entry to the
 * listener; the error state shows the entry in red.
 */
class InputCodeEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatEditText(context, attrs) {

    private val normalTextColors: ColorStateList = textColors
    private var symbolWatcher: TextWatcher? = null

    /**
     * Replaces the listener set before, so only the latest one hears the entry.
     */
    fun onSymbolEntered(listener: (String) -> Unit) {
        symbolWatcher?.let { removeTextChangedListener(it) }
        symbolWatcher = doAfterTextChanged { listener(it?.toString().orEmpty()) }
    }

    fun setError(isError: Boolean) {
        if (isError) setTextColor(Color.RED) else setTextColor(normalTextColors)
    }
}
