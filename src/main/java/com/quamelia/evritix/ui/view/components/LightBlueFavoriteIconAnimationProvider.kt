/*
 * Picks the blue favorite select or unselect raw resource id for the icon's selection state.
 */
package com.quamelia.evritix.ui.view.components

import com.quamelia.evritix.R

object LightBlueFavoriteIconAnimationProvider : FavoriteIconAnimationProvider {
    override fun getResource(isSelected: Boolean) =
        if (isSelected) R.raw.favorite_select_blue
        else                     R.raw.favorite_unselect_blue
}
