/*
 * Reports whether the device is a tablet or a phone by reading boolean resources through the
 * current Unity player activity.
 */
package com.quamelia.etw.internal

import com.unity3d.player.R
import com.unity3d.player.UnityPlayer

internal fun isTablet(): Boolean =
    UnityPlayer.currentActivity
        .resources
        .getBoolean(R.bool.is_tablet)

internal fun isPhone(): Boolean =
    UnityPlayer.currentActivity
        .resources
        .getBoolean(R.bool.is_phone)
