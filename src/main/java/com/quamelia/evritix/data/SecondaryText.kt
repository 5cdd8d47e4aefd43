/*
 * Sealed set of three secondary text forms: a literal string, a resource id, or a resource id with
 * a color resource.
 */
package com.quamelia.evritix.data

sealed interface SecondaryText {
    data class Raw(val text: String) : SecondaryText

    data class Resource(val resId: Int) : SecondaryText

    data class ColoredResource(
        val resId: Int,
        val colorRes: Int,
    ) : SecondaryText
}
