/*
 * Wraps a running ability with its checked state for diffing: the ability's string serves as the
 * id, and the checked flag as the content.
 */
package com.quamelia.evritix.viewmodel.runningability

import com.quamelia.evritix.managers.runningability.RunningAbility
import com.quamelia.evritix.util.diff.Diffable

class UIRunningAbilityItem(
    public val runningAbility: RunningAbility,
    public val selected: Boolean
) : Diffable {
    override val id: String
        get() = runningAbility.string
    override val content: String
        get() = selected.toString()

}
