package com.quamelia.evritix.analytics

import com.quamelia.evritix.data.JrnyContentData
import jrny.analytics.model.ItemDisplayCategory

/**
 * Lets analytics code ask where an item is shown without knowing which list holds it.
 */
interface ListItemDisplayCategoryProvider {

    // Returns the analytics Category that the provided item currently is rendered in.
    fun getItemDisplayCategory(item: JrnyContentData?): ItemDisplayCategory
}
