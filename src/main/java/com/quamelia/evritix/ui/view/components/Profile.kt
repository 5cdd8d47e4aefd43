/*
 * Holds a user's initials, gradient id and user name for a profile icon.
 */
package com.quamelia.evritix.ui.view.components

data class Profile(
    val initials: String,
    val gradientId: Int,
    val userName: String
)
