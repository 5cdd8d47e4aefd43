/*
 * Reads layout flags from boolean resources, which differ by resource qualifier, and reads
 * orientation from the current configuration. A null Context falls back to phone defaults: phone,
 * portrait and the 600, 720 and 940 flags are true, and multi-pane is false. Also resolves an
 * optional string resource id to text.
 */
package com.quamelia.evritix.extensions

import android.content.Context
import android.content.res.Configuration
import com.quamelia.evritix.R

/**
 * Throws Resources.NotFoundException if the bool resource is missing; null only affects the
 * receiver, not the lookup.
 */
val Context?.isPhoneLayout: Boolean
    get() = this?.resources?.getBoolean(R.bool.isPhoneLayout) ?: true

val Context?.isMultiPaneLayout: Boolean
    get() = this?.resources?.getBoolean(R.bool.isMultiPaneLayout) ?: false

val Context?.isPortraitLayout: Boolean
    get() = this?.resources?.getBoolean(R.bool.isPortraitLayout) ?: true

val Context?.is600: Boolean
    get() = this?.resources?.getBoolean(R.bool.is600) ?: true

val Context?.is720: Boolean
    get() = this?.resources?.getBoolean(R.bool.is720) ?: true

val Context?.is940: Boolean
    get() = this?.resources?.getBoolean(R.bool.is940) ?: true

/**
 * False when the context is null or not a phone layout, so tablets in landscape return false.
 */
val Context?.isPhoneInLandscapeMode: Boolean
    get() = this?.takeIf { isPhoneLayout }?.resources?.configuration?.orientation ==
            Configuration.ORIENTATION_LANDSCAPE

/**
 * Uses the live configuration rather than the isPortraitLayout resource, so the two can disagree.
 */
val Context?.isPortraitOrientation: Boolean
    get() = this?.resources?.configuration?.orientation == Configuration.ORIENTATION_PORTRAIT

/**
 * A null id gives an empty string instead of a lookup.
 */
fun Context.getStringOrEmpty(resId: Int?): String = resId?.let { getString(it) } ?: ""
