/*
 * Callback contract for session changes: one method per piece of session state, each receiving the
 * new value; only user details, subscription status and email may arrive as null.
 */
package com.quamelia.evritix.service.user

import com.quamelia.evritix.data.UserDetails
import com.quamelia.evritix.data.enums.UserAuthorizationStatus
import com.quamelia.evritix.managers.SubscriptionStatus

interface SessionDataChangedListener {
  fun onAuthorizationStatusChanged(status: UserAuthorizationStatus)
  fun onIdTokenChanged(token: String)
  fun onAccessTokenChanged(token: String)
  fun onRefreshTokenChanged(token: String)
  fun onUserDetailsChanged(userDetails: UserDetails?)
  fun onSubscriptionStatusChanged(status: SubscriptionStatus?)
  fun onUserEmailChanged(email: String?)
}
