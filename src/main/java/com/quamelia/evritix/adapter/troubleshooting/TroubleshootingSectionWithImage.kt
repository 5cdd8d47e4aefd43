package com.quamelia.evritix.adapter.troubleshooting

import androidx.annotation.DrawableRes

/**
 * leadingImageId is passed as extraId. When it is null, the image view is hidden.
 */
class TroubleshootingSectionWithImage(
    text: String,
    allowWebLinks: Boolean = false,
    @DrawableRes leadingImageId: Int? = null
) : TroubleshootingRecyclerItem(text, allowWebLinks, leadingImageId)
