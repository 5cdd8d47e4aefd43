/*
 * Loads the signed-in user's details and turns them into the rows of a profile settings table.
 * fetchUserDetails asks UserSessionService for the details off the main thread and wraps the
 * result in a UserDetailsViewModel inside userDetails. optionsList is derived from userDetails, so
 * each new value rebuilds every row through mapProfileInfo. All rows are rebuilt at once, and the
 * table stays empty until a fetch succeeds. Pending requests are collected in compositeDisposable
 * and dropped in onCleared.
 */
package com.quamelia.evritix.viewmodel.profile

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.quamelia.evritix.R
import com.quamelia.evritix.data.SettingsTableEntry
import com.quamelia.evritix.service.user.UserSessionService
import com.quamelia.evritix.util.FormattingUtil
import com.quamelia.evritix.util.SingleLiveEvent
import com.quamelia.evritix.viewmodel.UserDetailsViewModel
import com.quamelia.evritix.viewmodel.profile.common.ProfileDirection
import com.quamelia.evritix.viewmodel.profile.common.ProfileInfoType
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class ProfileInfoViewModel @Inject constructor(
    private val context: Context,
    private val userSessionService: UserSessionService,
) : ViewModel() {
    /**
     * Holds the in-flight user-details subscription so that onCleared can drop it and no result is
     * posted after the ViewModel is gone.
     */
    private val compositeDisposable = CompositeDisposable()
    /**
     * Read once at construction; only its first element is used, in the GENDER row.
     */
    private val gendersList = context.resources.getStringArray(R.array.gender_array)
    private val _userDetails = MutableLiveData<UserDetailsViewModel?>()
    val userDetails: LiveData<UserDetailsViewModel?> = _userDetails

    private val _directionEvent = SingleLiveEvent<ProfileDirection>()
    val directionEvent: LiveData<ProfileDirection?> = _directionEvent

    /**
     * Runs on the main thread whenever userDetails changes and has an active observer; null
     * details (nothing fetched yet) give an empty list, otherwise one row per ProfileInfoType
     * entry in the enum's declaration order.
     */
    val optionsList = Transformations.map(userDetails) { userDetail ->
        return@map userDetail
            ?.let {
                ProfileInfoType.entries.map {
                    mapProfileInfo(it, userDetail)
                }
            }
            ?: emptyList()
    }

    /**
     * Builds one row from the type's title resource and the matching field of userDetail; the when
     * covers every ProfileInfoType entry, so a new enum entry will not compile until it gets a
     * branch here.
     */
    private fun mapProfileInfo(profileInfo: ProfileInfoType, userDetail: UserDetailsViewModel) =
        when (profileInfo) {
            ProfileInfoType.NICK_NAME -> {
                SettingsTableEntry(
                    option = context.getString(profileInfo.titleId),
                    value = userDetail.nickname,
                )
            }

            // The birthdate is formatted with the app's display birthdate format rather than shown
            // raw.
            ProfileInfoType.BIRTHDAY -> {
                SettingsTableEntry(
                    option = context.getString(profileInfo.titleId),
                    value = FormattingUtil.getDisplayBirthdateFormat()
                        .format(userDetail.userDetails.birthdate),
                )
            }

            ProfileInfoType.GENDER -> {
                // A gender equal to the first entry of the gender list is shown as empty
                val gender = userDetail.gender.takeIf { it != gendersList.firstOrNull() }

                SettingsTableEntry(
                    option = context.getString(profileInfo.titleId),
                    value = gender ?: "",
                )
            }

            ProfileInfoType.HEIGHT -> {
                SettingsTableEntry(
                    option = context.getString(profileInfo.titleId),
                    value = userDetail.height,
                )
            }

            ProfileInfoType.WEIGHT -> {
                SettingsTableEntry(
                    option = context.getString(profileInfo.titleId),
                    value = userDetail.weight,
                )
            }
        }

    /**
     * A response later than 30 seconds ends in a TimeoutException; that error, like any other, is
     * only logged, so userDetails keeps its previous value and the table is unchanged.
     */
    fun fetchUserDetails() {
        userSessionService.getUserDetails()
            .timeout(30, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { e ->
                    Timber.e(e, "Error getting user details")
                },
                onSuccess = { userDetails ->
                    _userDetails.postValue(UserDetailsViewModel(userDetails = userDetails, context))
                },
            ).addTo(compositeDisposable)
    }

    override fun onCleared() {
        super.onCleared()
        compositeDisposable.clear()
    }
}
