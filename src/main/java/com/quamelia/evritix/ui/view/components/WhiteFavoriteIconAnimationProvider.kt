package com.quamelia.evritix.ui.view.components

import com.quamelia.evritix.R

/**
 * Favorite icon lottie animation provider for white lottie assets
 */
object WhiteFavoriteIconAnimationProvider : FavoriteIconAnimationProvider {
    /**
     * A selected state maps to the select animation, otherwise to the unselect animation.
     */
    override fun getResource(isSelected: Boolean): Int {
        return if (isSelected) {
            R.raw.favorite_select
        } else {
            R.raw.favorite_unselect
        }
    }
}
