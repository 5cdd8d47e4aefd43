/*
 * Caches one UserRunningAbility in memory and reuses it only while its userId equals the session's
 * active user id. Otherwise, or when asked to clear the cache, it fetches from the API, caching
 * successes and turning failures into an object with hasError set. syncRunningAbility sends the
 * cached object back in the background, and checkPrerequisites chains a fitness goals lookup with
 * a load to list what is missing.
 */
package com.quamelia.evritix.managers.runningability

import com.google.gson.Gson
import com.quamelia.evritix.api.ApiWrapper
import com.quamelia.evritix.managers.user.UserAdditionalDataRepository
import com.quamelia.evritix.service.user.SessionStore
import io.ktor.util.InternalAPI
import io.reactivex.Single
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import retrofit2.HttpException
import timber.log.Timber

class RunningAbilityManagerImpl(
    private val apiWrapper: ApiWrapper,
    private val userAdditionalDataRepository: UserAdditionalDataRepository,
    private val sessionStore: SessionStore,
    val gson: Gson
) : RunningAbilityManager {

    /**
     * Null until a load succeeds and again after clearUserInformation.
     */
    private var userRunningAbility: UserRunningAbility? = null

    override fun updateLocalRunningAbility(runningAbility: RunningAbility?) {
        // Does nothing when nothing is loaded; the change stays local until syncRunningAbility
        // sends it.
        userRunningAbility?.let { it.runningAbility = runningAbility }
    }

    override fun getRunningAbility(): RunningAbility? = userRunningAbility?.runningAbility

    private fun doesAbilityTokenMatchCurrentUser(): Boolean {
        val userId = sessionStore.activeUserId
        // With no active user this is false, so loading always calls the API.
        return userId != null && userRunningAbility?.userId == userId
    }

    override fun loadUserRunningAbility(clearCache: Boolean): Single<UserRunningAbility> {
        if (clearCache) apiWrapper.clearEverythingFromCache()

        if (doesAbilityTokenMatchCurrentUser() && !clearCache) {
            Timber.d("Current user's running ability already loaded")
            return Single.just(userRunningAbility)
        } else {
            return apiWrapper.getUserRunningAbility()
                .flatMap { userRunningAbility ->
                    Timber.d("RunningAbility: ${userRunningAbility.runningAbility}")
                    // Only successful responses are cached; the error object below is returned but
                    // never stored.
                    this.userRunningAbility = userRunningAbility
                    Single.just(userRunningAbility)
                }
                .onErrorResumeNext {
                    // Return an object flagged with an error instead of failing, so callers can tell a load
                    // failure apart from the user not having a running ability yet.
                    Single.just(UserRunningAbility(hasError = true))
                }
        }
    }

    @InternalAPI
    override fun syncRunningAbility() {
        if (doesAbilityTokenMatchCurrentUser()) {
            userRunningAbility?.let {
                Timber.d("Running Ability user: ${it.userId}")
                // Runs on the io scheduler without being returned to the caller; failures are only
                // logged.
                apiWrapper.putUserRunningAbility(it)
                    .subscribeOn(Schedulers.io())
                    .subscribeBy(
                        onError = {
                            Timber.e(it, "failed to update running ability - ${it.message}")
                        }
                    )
            }
        }
    }

    override fun clearUserInformation() {
        userRunningAbility = null
    }

    override fun checkPrerequisites(clearUserCache: Boolean): Single<List<RunningAbilityManager.Prerequisite>> {
        // Created per call and filled in order, so FITNESS_GOALS always comes before
        // RUNNING_ABILITY.
        val missingPrerequisites = mutableListOf<RunningAbilityManager.Prerequisite>()
        return userAdditionalDataRepository.getUserFitnessGoals()
            .onErrorResumeNext {
                // Treat a 404 response as success with an empty goals list.
                val exception = it as? HttpException
                if (exception?.code() == 404) {
                    Single.just(listOf())
                } else {
                    Single.error(it)
                }
            }
            .flatMap { goals ->
                if (goals.isEmpty()) {
                    missingPrerequisites.add(RunningAbilityManager.Prerequisite.FITNESS_GOALS)
                }
                // The running ability is loaded whether or not goals were found.
                return@flatMap loadUserRunningAbility(clearUserCache)
            }
            .map { userRunningAbility ->
                if (userRunningAbility.runningAbility == null && !userRunningAbility.hasError) {
                    // Example: no goals and a loaded object with null ability and no error give
                    // [FITNESS_GOALS, RUNNING_ABILITY]; a failed load sets hasError, so only
                    // FITNESS_GOALS is reported.
                    missingPrerequisites.add(RunningAbilityManager.Prerequisite.RUNNING_ABILITY)
                }
                missingPrerequisites
            }
    }

}
