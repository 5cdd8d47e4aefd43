/*
 * Four running-ability levels, each with a string equal to its name and a per-constant override
 * giving the string resource that describes it.
 */
package com.quamelia.evritix.managers.runningability

import androidx.annotation.StringRes
import com.quamelia.evritix.R

enum class RunningAbility(val string: String) {
    LOW(string = "LOW") {
        override val descriptionResourceId: Int
            get() = R.string.running_ability_low
    },
    MEDIUM(string = "MEDIUM") {
        override val descriptionResourceId: Int
            get() = R.string.running_ability_medium
    },
    HIGH(string = "HIGH") {
        override val descriptionResourceId: Int
            get() = R.string.running_ability_high
    },
    ELITE(string = "ELITE") {
        override val descriptionResourceId: Int
            get() = R.string.running_ability_elit
    };

    /**
     * Every constant must override this with a string resource id.
     */
    @get:StringRes
    abstract val descriptionResourceId: Int
}
