/*
 * Keeps session state in memory and relays updates to registered listeners. Callers push values
 * through the SessionDataChangedListener methods; each stores the value in a privately set
 * property, then notifyListeners calls the same callback on each listener in registration order.
 * User details are also emitted on activeUserIdSubject, and the sign-in, guest, units and user id
 * getters are recomputed on every read.
 */
package com.quamelia.evritix.service.user

import com.quamelia.evritix.data.UserDetails
import com.quamelia.evritix.data.enums.UserAuthorizationStatus
import com.quamelia.evritix.managers.SettingsManager
import com.quamelia.evritix.managers.SubscriptionStatus
import com.quamelia.evritix.util.LocaleUtil

import io.reactivex.subjects.PublishSubject

import java.util.Locale
import java.util.concurrent.CopyOnWriteArrayList

import javax.inject.Provider

class SessionStoreImpl(private val settingsManagerProvider: Provider<SettingsManager>) :
    SessionStore {
  /**
   * Copy-on-write list: notification iterates a snapshot, so listeners may register or unregister
   * during a callback. A listener added twice is called twice.
   */
  private val listeners = CopyOnWriteArrayList<SessionDataChangedListener>()
  override var idToken: String = ""
    private set
  override var accessToken: String? = null
    private set
  override var refreshToken: String = ""
    private set
  override var authorizationStatus: UserAuthorizationStatus = UserAuthorizationStatus.NOT_AUTHORIZED
    private set
  override var subscriptionStatus: SubscriptionStatus? = null
    private set
  /**
   * Assigning directly, unlike onUserDetailsChanged, emits nothing to activeUserIdSubject or
   * listeners.
   */
  override var currentUserDetails: UserDetails? = null
  override val isUsingMetricsUnits: Boolean
    get() = currentUserDetails?.metricUnits ?: LocaleUtil.defaultUseMetric()
  override val activeUserId: String?
    get() = currentUserDetails?.id
  /**
   * Holds no last value, so only current subscribers see ids; null user details are emitted as an
   * empty string.
   */
  override val activeUserIdSubject: PublishSubject<String> = PublishSubject.create()
  private var _currentUserEmail: String? = null
  /**
   * Access token starts null; onAccessTokenChanged with an empty string also reads as signed out.
   */
  override val isUserSignedIn: Boolean
    get() = !accessToken.isNullOrEmpty()
  /**
   * The && short-circuits, so the settings provider is only queried when the email equals
   * guest_mode.
   */
  override val isGuestSession: Boolean
    get() = (loggedInUserEmailOrEmpty == "guest_mode" &&
        settingsManagerProvider.get().deviceSettings.isGuestOrDemoGuestMode())
  override val loggedInUserEmailOrEmpty: String
    get() = _currentUserEmail.orEmpty()

  override fun onSubscriptionStatusChanged(status: SubscriptionStatus?) {
    val oldStatus = subscriptionStatus
    subscriptionStatus = status

    // Repeating a status, e.g. null then null, stores it but notifies nobody; the other callbacks
    // notify on every call.
    if (oldStatus != status) {
      notifySubscriptionChanged(status)
    }
  }

  override fun onIdTokenChanged(token: String) {
    idToken = token
    notifyIdTokenChanged(idToken)
  }

  override fun onAccessTokenChanged(token: String) {
    accessToken = token
    notifyAccessTokenChanged(token)
  }

  override fun onRefreshTokenChanged(token: String) {
    refreshToken = token
    notifyRefreshTokenChanged(refreshToken)
  }

  override fun onUserDetailsChanged(userDetails: UserDetails?) {
    currentUserDetails = userDetails
    activeUserIdSubject.onNext(userDetails?.id.orEmpty())
    notifyUserDetailsChanged(userDetails)
  }

  override fun onUserEmailChanged(email: String?) {
    _currentUserEmail = email?.lowercase(Locale.getDefault())?.trim()
    notifyUserEmailChanged()
  }

  override fun onAuthorizationStatusChanged(status: UserAuthorizationStatus) {
    authorizationStatus = status
    notifyAuthorizationStatusChanged()
  }

  private fun notifySubscriptionChanged(status: SubscriptionStatus?) =
      notifyListeners { onSubscriptionStatusChanged(status) }

  private fun notifyIdTokenChanged(token: String) = notifyListeners { onIdTokenChanged(token) }

  private fun notifyAccessTokenChanged(token: String) =
      notifyListeners { onAccessTokenChanged(token) }

  private fun notifyRefreshTokenChanged(refreshToken: String) =
      notifyListeners { onRefreshTokenChanged(refreshToken) }

  private fun notifyUserDetailsChanged(userDetails: UserDetails?) =
      notifyListeners { onUserDetailsChanged(userDetails) }

  private fun notifyUserEmailChanged() = notifyListeners { onUserEmailChanged(_currentUserEmail) }

  private fun notifyAuthorizationStatusChanged() =
      notifyListeners { onAuthorizationStatusChanged(authorizationStatus) }

  private fun notifyListeners(notification: SessionDataChangedListener.() -> Unit) {
    if (listeners.isNotEmpty()) {
      listeners.forEach(notification)
    }
  }

  override fun addSessionDataChangeListener(sessionDataChangedListener: SessionDataChangedListener) {
    listeners += sessionDataChangedListener
  }

  override fun removeSessionDataChangeListener(sessionDataChangedListener: SessionDataChangedListener) {
    listeners -= sessionDataChangedListener
  }
}
