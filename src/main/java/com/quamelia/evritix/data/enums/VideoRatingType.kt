/*
 * Two plain constants telling which kind of rating applies.
 */
package com.quamelia.evritix.data.enums

enum class VideoRatingType {
    VIDEO,
    TRAINER
}
