/*
 * Read-only view of the user's access state, observable through LiveData or read directly, with
 * membership and music flags and the current subscription action.
 */
package com.quamelia.evritix.managers.user

import androidx.lifecycle.LiveData

import com.quamelia.evritix.managers.SubscriptionAction

interface AccessData {
    val accessStateData: LiveData<AccessState>
    val accessState: AccessState
    val hasMembership: Boolean
    val hasNotMembership: Boolean
    val hasMusicAccess: Boolean
    val subscriptionAction: SubscriptionAction
}
