/*
 * Maps a selected or unselected state to a raw animation resource ID.
 */
package com.quamelia.evritix.ui.view.components

import androidx.annotation.RawRes

interface FavoriteIconAnimationProvider {
    @RawRes
    fun getResource(isSelected: Boolean): Int
}
