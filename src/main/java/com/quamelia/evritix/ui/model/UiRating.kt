/*
 * Three rating levels whose declared order gives ordinals zero to two.
 */
package com.quamelia.evritix.ui.model

enum class UiRating {
    LOW, NORMAL, HIGH
}
