/*
 * Maps integer view-type ids to User or AddProfile, with unknown ids falling back to AddProfile.
 */
package com.quamelia.evritix.adapter

enum class ViewType(val id: Int) {
    User(1),
    AddProfile(2);

    companion object {
        fun find(viewType: Int): ViewType {
            return values().firstOrNull { it.id == viewType } ?: AddProfile
        }
    }
}
