/*
 * Declares how a view receives nullable profile data, with a switch flag that defaults to false.
 */
package com.quamelia.evritix.ui.view.components

interface ProfileIconView {
    fun setProfileIconData(profile: Profile?, shouldSwitchProfile: Boolean = false)
}
