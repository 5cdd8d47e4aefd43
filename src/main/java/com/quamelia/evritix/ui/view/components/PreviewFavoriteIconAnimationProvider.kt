/*
 * Supplies the raw animation resource for the favorite icon, choosing the preview select or
 * unselect animation by selection state.
 */
package com.quamelia.evritix.ui.view.components

import com.quamelia.evritix.R

object PreviewFavoriteIconAnimationProvider : FavoriteIconAnimationProvider {
    override fun getResource(isSelected: Boolean) =
        if (isSelected) R.raw.favorite_select_preview else R.raw.favorite_unselect_preview
}
