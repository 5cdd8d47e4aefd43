/*
 * Sealed, so a when over PreviewTag can cover every implementer.
 */
package com.quamelia.evritix.ui.model.preview

import android.content.Context

sealed interface PreviewTag {
    fun getDescription(context: Context): String

    fun getTitle(context: Context): String
}
