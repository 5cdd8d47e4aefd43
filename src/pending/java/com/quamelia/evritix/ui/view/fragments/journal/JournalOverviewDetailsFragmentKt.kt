package com.quamelia.evritix.ui.view.fragments.journal

import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable

import com.quamelia.evritix.util.extensions.isPreQ

// BlendModeColorFilter needs Android Q; older versions fall back to the PorterDuff mode.
internal fun Drawable.setColorFilterSrcIn(color: Int) {
    if (isPreQ()) {
        // The two-argument setColorFilter is deprecated, so the warning is suppressed only on this
        // pre-Q branch.
        @Suppress("DEPRECATION")
        setColorFilter(color, PorterDuff.Mode.SRC_IN)
    } else {
        colorFilter = BlendModeColorFilter(color, BlendMode.SRC_IN)
    }
}
