/*
 * Represents UI text either as an Android string resource ID or as a literal string.
 */
package com.quamelia.evritix.data

import androidx.annotation.StringRes

sealed interface DisplayText{
    data class Resource(@param:StringRes val resId: Int): DisplayText
    data class Raw(val text: String): DisplayText
}
