/*
 * Exposes user profile values by mapping UserSessionService.getUserDetails() to a single field per
 * getter. Each getter subscribes to its own getUserDetails() Single. Prerequisite checks are
 * handed to RunningAbilityManager unchanged.
 */
package com.quamelia.evritix.managers.user

import com.quamelia.evritix.data.UserDetails
import com.quamelia.evritix.managers.runningability.RunningAbilityManager
import com.quamelia.evritix.service.user.UserSessionService
import io.reactivex.Single
import java.util.Calendar
import java.util.Date

class UserDetailsManager(
    private val userSessionService: UserSessionService,
    private val runningAbilityManager: RunningAbilityManager
) {

    fun getUserDetails(): Single<UserDetails> = userSessionService.getUserDetails()

    /**
     * Emits null when the details carry no birthdate.
     */
    fun getUserBirthYear(): Single<Int?> {
        return getUserDetails().map {
            it.birthdate?.let { getYearFromBirthDate(it) }
        }
    }
    fun getUserGender(): Single<String?> = getUserDetails().map { it.gender }
    fun getUserHeight(): Single<Double?> = getUserDetails().map { it.heightInInches }
    fun getUserWeight(): Single<Double?> = getUserDetails().map { it.weightInPounds }

    fun checkPrerequisites(clearUserCache: Boolean = false): Single<List<RunningAbilityManager.Prerequisite>> {
        return runningAbilityManager.checkPrerequisites(clearUserCache)
    }

    /**
     * Calendar.getInstance() uses the device's default time zone and locale. A birthdate stored
     * near midnight on January 1 can therefore yield a different year depending on that zone.
     */
    private fun getYearFromBirthDate(birthdate: Date): Int {
        val calendar = Calendar.getInstance()
        calendar.time = birthdate
        return calendar.get(Calendar.YEAR)
    }
}
