/*
 * Enumerates two overlay variants, Default and Bxt8j, which carry no data.
 */
package com.quamelia.runsocial

enum class ByodTreadmillInstructionsOverlay {
    Default,
    Bxt8j
}
