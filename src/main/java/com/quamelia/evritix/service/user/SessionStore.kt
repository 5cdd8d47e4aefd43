/*
 * Read side of the session: current tokens, user details, authorization and subscription status,
 * derived flags such as sign-in and guest state, plus listener registration. Because it extends
 * SessionDataChangedListener, the store itself takes updates through the same listener callbacks.
 */
package com.quamelia.evritix.service.user

import com.quamelia.evritix.data.UserDetails
import com.quamelia.evritix.data.enums.UserAuthorizationStatus
import com.quamelia.evritix.managers.SubscriptionStatus

import io.reactivex.subjects.PublishSubject

interface SessionStore : SessionDataChangedListener {
  val currentUserDetails: UserDetails?
  val idToken: String
  val accessToken: String?
  val refreshToken: String
  val authorizationStatus: UserAuthorizationStatus
  val subscriptionStatus: SubscriptionStatus?
  val loggedInUserEmailOrEmpty: String
  val isUsingMetricsUnits: Boolean
  val activeUserId: String?
  val activeUserIdSubject: PublishSubject<String>
  val isUserSignedIn: Boolean
  val isGuestSession: Boolean

  fun addSessionDataChangeListener(sessionDataChangedListener: SessionDataChangedListener)
  fun removeSessionDataChangeListener(sessionDataChangedListener: SessionDataChangedListener)
}
