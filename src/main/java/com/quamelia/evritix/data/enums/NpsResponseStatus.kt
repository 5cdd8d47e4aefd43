/*
 * Records whether an NPS prompt was responded to, skipped, or not applicable.
 */
package com.quamelia.evritix.data.enums

enum class NpsResponseStatus {
    RESPONDED,
    NOT_APPLICABLE,
    SKIPPED
}
