/*
 * Picks the bold select or unselect raw animation resource according to the selected state.
 */
package com.quamelia.evritix.ui.view.components

import com.quamelia.evritix.R

object BoldFavoriteIconAnimationProvider : FavoriteIconAnimationProvider {
    override fun getResource(isSelected: Boolean) =
        if (isSelected) R.raw.favorite_select_bold else R.raw.favorite_unselect_bold
}
