/*
 * Maps each manufacturer ID to the string resource that shows its brand name to the user.
 */
@file:JvmName("ManufacturerIdKt")

package com.quamelia.evritix.data.enums

import com.quamelia.evritix.R

fun ManufacturerId.getUserStringId(): Int {
    return when (this) {
        ManufacturerId.NLS_MFG_EVRITIX -> R.string.evritix
        ManufacturerId.NLS_MFG_NAUTILUS,
        ManufacturerId.NLS_MFG_TM_NAUTILUS,
        ManufacturerId.NLS_MFG_BK_NAUTILUS,
        ManufacturerId.NLS_MFG_WB_NAUTILUS,
        ManufacturerId.NLS_MFG_WEIGHTS_NAUTILUS -> R.string.nautilus
        // NLS_MFG_ELP_NAUTILUS maps to the schwinn string here, not to nautilus.
        ManufacturerId.NLS_MFG_SCHWINN,
        ManufacturerId.NLS_MFG_UPRIGHT_BK_SCHWINN,
        ManufacturerId.NLS_MFG_RECUMBENT_BK_SCHWINN,
        ManufacturerId.NLS_MFG_ELP_NAUTILUS -> R.string.schwinn
        ManufacturerId.NLS_MFG_OCTANE -> R.string.octane
        // After this branch only UNKNOWN remains, so the else returns the unknown string.
        ManufacturerId.NLS_MFG_JOHNSON -> R.string.jht
        else -> R.string.unknown
    }
}
