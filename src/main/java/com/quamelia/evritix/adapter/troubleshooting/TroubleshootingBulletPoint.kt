/*
 * Bullet row: indent is passed as flag and the optional bullet string resource as extraId.
 */
package com.quamelia.evritix.adapter.troubleshooting

import androidx.annotation.StringRes

class TroubleshootingBulletPoint(
    text: String,
    indent: Boolean = false,
    @StringRes bulletStrId: Int? = null
) : TroubleshootingRecyclerItem(text, indent, bulletStrId)
