/*
 * Wraps a user service, delegating every member not overridden here to it, and adds session side
 * effects around sign-in and sign-out. The password, cached-user, guest and confirm-then-login
 * paths all end by reloading per-user audio settings, workout history, last modality and time
 * settings, so these match the newly signed-in account. The reload runs only when a returned
 * Completable is subscribed and completes. Logout clears the user cache. The advanced variant also
 * stops machine scanning, disconnects the machine and the heart-rate device, and runs hardware
 * cleanup.
 */
package com.quamelia.evritix.service.user

import com.quamelia.evritix.audio.AudioPlaybackManager
import com.quamelia.evritix.managers.CacheManager
import com.quamelia.evritix.managers.HalManager
import com.quamelia.evritix.managers.bluetooth.HeartRateConnectionWrapper
import com.quamelia.evritix.managers.content.product.ProductConnectionManager
import com.quamelia.evritix.managers.machineconnection.MachineConnectionWrapper
import com.quamelia.evritix.managers.settings.TimeSettingsService
import com.quamelia.evritix.ui.paging.workout.history.datasource.WorkoutHistoryDataSourceFactory
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class UserSessionServiceImpl(
    private val userService: UserService,
    private val audioPlaybackManager: AudioPlaybackManager,
    private val workoutHistoryDataSourceFactory: WorkoutHistoryDataSourceFactory,
    private val productConnectionManager: ProductConnectionManager,
    private val timeSettingsService: TimeSettingsService,
    private val cacheManager: CacheManager,
    private val halManager: HalManager,
    private val connectionWrapper: MachineConnectionWrapper,
    private val heartRateConnectionWrapper: HeartRateConnectionWrapper
) : UserSessionService, UserService by userService {

    override fun login(email: String, password: String): Completable {
        Timber.i("Logging in: $email")
        return userService.login(email, password)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnComplete {
                resetUserData()
            }
    }

    /**
     * A null stored email becomes an empty string before it is handed to the cached login.
     */
    override fun loginCachedUser() =
        loginCachedUserByEmail(userService.lastSignedInUserEmail.orEmpty())

    override fun loginCachedUserByEmail(email: String): Completable =
        userService.loginAsCachedUser(email).doOnComplete {
            resetUserData()
        }

    override fun confirmUserAndLogin(code: String, email: String, password: String): Completable =
        confirmUser(code, email).andThen(login(email, password))

    override fun confirmUser(code: String, email: String?): Completable =
        userService.confirmUser(code, email)

    override fun loginAsGuest() = login("guest_mode", "")

    override fun logout() {
        userService.logout()
        cacheManager.clearUserCache()
    }

    override fun clearEmail() {
        userService.clearEmail()
    }

    override fun logoutAdvanced(triggerObservers: Boolean) {
        userService.logout()
        cacheManager.clearUserCache()
        connectionWrapper.stopScan()
        connectionWrapper.disconnectMachine(triggerObservers)
        // The disconnect is started on the io scheduler and not awaited, so the hardware cleanup
        // below can run before the heart-rate device has disconnected.
        heartRateConnectionWrapper.disconnect().subscribeOn(Schedulers.io()).subscribe()
        halManager.changeUserCleanup()
    }

    // Reloads per-user state after a successful sign-in
    private fun resetUserData() {
        audioPlaybackManager.reloadSettings()
        workoutHistoryDataSourceFactory.invalidateAll()
        productConnectionManager.reloadLastModalityForUser()
        timeSettingsService.reloadUserTimeSettings()
    }

    override fun canUserAutoSignIn(): Single<Boolean> {
        // Both a null and an empty stored email yield false.
        return Single.just(userService.lastSignedInUserEmail.orEmpty().isNotEmpty())
    }

    override fun refreshIdToken(force: Boolean): Completable {
        Timber.i("Refresh by force $force")
        return userService.refreshIdToken(force)
    }
}
