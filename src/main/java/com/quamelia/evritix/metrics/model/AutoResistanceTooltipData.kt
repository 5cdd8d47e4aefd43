/*
 * Bundles an enable flag, an instruction-display flag and a nullable Rect into one value.
 */
package com.quamelia.evritix.metrics.model

import android.graphics.Rect

data class AutoResistanceTooltipData(val enable: Boolean, val needToShowInstruction: Boolean, val rect: Rect?)
