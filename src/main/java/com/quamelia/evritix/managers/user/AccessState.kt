/*
 * Defines four membership levels. Each level pairs optional string resource ids for a button and a
 * label with three access flags. A null id, as in FULL_ACCESS, leaves that text unset.
 */
package com.quamelia.evritix.managers.user

import com.quamelia.evritix.R

enum class AccessState(
    val buttonId: Int?,
    val labelId: Int?,
    val hasMembership: Boolean,
    val hasFullAccess: Boolean,
    val hasMusicAccess: Boolean
) {
    NONE(
        buttonId = R.string.get_free_trial,
        labelId = R.string.subscribe,
        hasMembership = false,
        hasFullAccess = false,
        hasMusicAccess = false
    ),
    FULL_ACCESS(
        buttonId = null,
        labelId = null,
        hasMembership = true,
        hasFullAccess = true,
        hasMusicAccess = true
    ),
    UPGRADE(
        buttonId = R.string.upgrade,
        labelId = R.string.upgrade,
        hasMembership = true,
        hasFullAccess = false,
        hasMusicAccess = false
    ),
    /**
     * GUEST is a member with full access but no music access. It is the only state where the
     * full-access and music-access flags differ.
     */
    GUEST(
        buttonId = R.string.get_free_trial,
        labelId = null,
        hasMembership = true,
        hasFullAccess = true,
        hasMusicAccess = false
    );

    /**
     * These negated helpers derive from the constructor flags, so they stay consistent with each
     * level's values.
     */
    val hasNotFullAccess get() = !hasFullAccess
    val hasNotMembership get() = !hasMembership
}
