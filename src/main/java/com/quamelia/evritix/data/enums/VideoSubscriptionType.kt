/*
 * Two plain constants for a video's subscription tier, carrying no data.
 */
package com.quamelia.evritix.data.enums

enum class VideoSubscriptionType {
    FREE,
    PREMIUM
}
