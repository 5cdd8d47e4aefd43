/*
 * Closed set of user-picker entries: a profile keyed by its userId, or the single add-profile
 * object with a fixed id.
 */
package com.quamelia.evritix.data

sealed class UserSelectionOption(val id: String) {

    data class UserOption(
        val userId: String,
        val userIndex: Int?,
        val name: String,
        val initials: String? = ""
    ) : UserSelectionOption(userId) {
        companion object {
            /**
             * Copies a MachineProfile's id and index, and takes its short name and initials from
             * the profile's own helpers.
             */
            fun from(profile: MachineProfile): UserOption = UserOption(
                profile.userId,
                profile.userIndex,
                profile.firstNameLastInitial(),
                profile.initials()
            )
        }
    }

    object AddProfileOption : UserSelectionOption("add_profile")
}
