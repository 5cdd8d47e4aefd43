/*
 * Wraps a MachineProfile with selection, active and guest state for diffed lists, and forwards
 * name formatting to the wrapped profile.
 */
package com.quamelia.evritix.ui.model

import com.quamelia.evritix.data.MachineProfile
import com.quamelia.evritix.ui.view.components.Profile
import com.quamelia.evritix.util.diff.Diffable
import com.quamelia.evritix.util.names.UserNameFormatter

data class MachineProfileUI(
    val machineProfile: MachineProfile,
    val isActive: Boolean = false,
    val selected: Boolean = false,
    val profile: Profile? = null,
    val isGuest:Boolean = false
) : Diffable, UserNameFormatter {

    override val id: String
        get() = machineProfile.userId

    /**
     * The data-class toString already includes every constructor field, so any field change alters
     * this string.
     */
    override val content: String
        get() = toString() + selected + isActive

    /**
     * Only the selected flag is passed as payload.
     */
    override val payloads: Any?
        get() = selected

    override fun firstNameLastInitial() = machineProfile.firstNameLastInitial()

    override fun getFullName(isPhone: Boolean) = machineProfile.getFullName(isPhone)

    override fun initials() = machineProfile.initials()

}
