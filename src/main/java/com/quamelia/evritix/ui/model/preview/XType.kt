/*
 * Labels the overview chart's x axis: distance carries its own string resource, while time always
 * uses one fixed resource.
 */
package com.quamelia.evritix.ui.model.preview

import androidx.annotation.StringRes
import com.quamelia.evritix.R

sealed class XType(
    @get:StringRes
    open val label: Int,
) {

    data class XDistance(@StringRes override val label: Int) : XType(label)

    data object XTime : XType(R.string.preview_overview_min_zero)

}
