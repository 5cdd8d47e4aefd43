/*
 * Gives every SessionDataChangedListener callback an empty body returning Unit, so an open
 * subclass overrides just the events it needs, and all other changes are ignored once it is
 * registered with a SessionStore.
 */
package com.quamelia.evritix.service.user

import com.quamelia.evritix.data.UserDetails
import com.quamelia.evritix.data.enums.UserAuthorizationStatus
import com.quamelia.evritix.managers.SubscriptionStatus

open class SessionDataChangedListenerAdapter : SessionDataChangedListener {
  override fun onAuthorizationStatusChanged(status: UserAuthorizationStatus) = Unit
  override fun onIdTokenChanged(token: String) = Unit
  override fun onAccessTokenChanged(token: String) = Unit
  override fun onRefreshTokenChanged(token: String) = Unit
  override fun onUserDetailsChanged(userDetails: UserDetails?) = Unit
  override fun onSubscriptionStatusChanged(status: SubscriptionStatus?) = Unit
  override fun onUserEmailChanged(email: String?) = Unit
}
