/*
 * Extension functions that put SecondaryText and DisplayText values on a TextView, picking the
 * setText overload by variant.
 */
@file:JvmName("CardViewListItemKt")

package com.quamelia.evritix.data

import android.content.res.ColorStateList
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.quamelia.evritix.R

fun TextView.setSecondaryText(secondaryText: SecondaryText?) {
    // Loaded on every call and used by all branches except ColoredResource, which sets a single
    // color instead.
    val defaultColorStateList: ColorStateList? = ContextCompat.getColorStateList(context, R.drawable.selector_program_list_item_duration_text_color)
    when(secondaryText){
        is SecondaryText.Resource -> {
            setText(secondaryText.resId)
            setTextColor(defaultColorStateList)
        }
        is SecondaryText.Raw -> {
            setText(secondaryText.text)
            setTextColor(defaultColorStateList)
        }
        is SecondaryText.ColoredResource -> {
            setText(secondaryText.resId)
            setTextColor(ContextCompat.getColor(context, secondaryText.colorRes))
        }
        // Null clears the text and, like every other branch, sets a color, so a color from an
        // earlier ColoredResource call on this view does not remain.
        null -> {
            text = ""
            setTextColor(defaultColorStateList)
        }
    }
}

fun TextView.setDisplayText(displayText: DisplayText?) {
    when(displayText){
        is DisplayText.Resource -> setText(displayText.resId)
        is DisplayText.Raw -> setText(displayText.text)
        null -> text = ""
    }
}
