/*
 * Backs the second profile step, where birthday, gender, weight and height are collected for
 * registration or a profile update. initUser must run first: it sets the scope and loads the user,
 * either from the argument when creating a profile or from stored user details otherwise. The
 * height and weight fields share the isUseMetric LiveData, so a unit change posted here reaches
 * both. onClickNext re-applies every field, checks their error values, and then either registers
 * the user or updates the profile. Results reach the view through navigation events, the loading
 * flag and the error bar.
 */
package com.quamelia.evritix.viewmodel.create

import android.content.Context
import android.widget.RelativeLayout

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map

import com.quamelia.evritix.R
import com.quamelia.evritix.api.ApiWrapper
import com.quamelia.evritix.data.RegistrationUser
import com.quamelia.evritix.data.UserDetails
import com.quamelia.evritix.managers.HalManager
import com.quamelia.evritix.managers.SettingsManager
import com.quamelia.evritix.managers.iteraction.InteractionListenerManager
import com.quamelia.evritix.managers.user.UserDetailsManager
import com.quamelia.evritix.service.user.SessionStore
import com.quamelia.evritix.service.user.UserSessionService
import com.quamelia.evritix.ui.presenter.HalPresenter
import com.quamelia.evritix.ui.presenter.UserInteractionConfigurator
import com.quamelia.evritix.ui.view.BaseView
import com.quamelia.evritix.ui.view.components.HalPosition
import com.quamelia.evritix.ui.view.components.field.BirthdayField
import com.quamelia.evritix.ui.view.components.field.BirthdayFieldImpl
import com.quamelia.evritix.ui.view.components.field.GenderField
import com.quamelia.evritix.ui.view.components.field.GenderFieldImpl
import com.quamelia.evritix.ui.view.components.field.HeightField
import com.quamelia.evritix.ui.view.components.field.HeightFieldImpl
import com.quamelia.evritix.ui.view.components.field.WeightField
import com.quamelia.evritix.ui.view.components.field.WeightFieldImpl
import com.quamelia.evritix.userdetails.ValidationUserManager
import com.quamelia.evritix.util.FormattingUtil
import com.quamelia.evritix.util.LocaleUtil
import com.quamelia.evritix.util.SingleLiveEvent
import com.quamelia.evritix.util.permissions.PermissionsHandlerMixin
import com.quamelia.evritix.util.validator.WeightError
import com.quamelia.evritix.util.validator.WeightValidator
import com.quamelia.evritix.viewmodel.runningability.ScopeFeatureOpen

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import jrny.analytics.JrnyAnalyticEvent
import jrny.analytics.JrnyAnalyticsConstant
import jrny.analytics.tracker.JrnyEventTracker

import timber.log.Timber

/**
 * Dependencies are injected; context, halManager and weightValidator are only used to build the
 * presenter and field objects.
 */
class CreateProfileStepTwoViewModel @Inject constructor(
    context: Context,
    halManager: HalManager,
    weightValidator: WeightValidator,
    private val userSessionService: UserSessionService,
    private val sessionStore: SessionStore,
    private val apiWrapper: ApiWrapper,
    private val userDetailsManager: UserDetailsManager,
    private val validationUserManager: ValidationUserManager,
    private val interactionListenerManager: InteractionListenerManager,
    private val jrnyEventTracker: JrnyEventTracker,
    private val settingsManager: SettingsManager,
) : ViewModel(),
    UserInteractionConfigurator {

    /**
     * Holds the registration, profile-update and user-details subscriptions, so onCleared can
     * dispose them together.
     */
    private val compositeDisposable = CompositeDisposable()
    private val halPresenter = HalPresenter(halManager)

    private val _isLoading = MutableLiveData(false)
    val isLoading: LiveData<Boolean> = _isLoading

    /**
     * Starts as metric and is replaced by setUser with the user's stored preference or the locale
     * default.
     */
    private val _isUseMetric = MutableLiveData(true)
    val isUseMetric: LiveData<Boolean> = _isUseMetric

    val heightField: HeightField = HeightFieldImpl(
        context = context,
        isUseMetric = isUseMetric
    )

    val genderField: GenderField = GenderFieldImpl(context)

    val weightField: WeightField = WeightFieldImpl(
        context = context,
        isUseMetric = isUseMetric,
        weightValidator = weightValidator,
    )

    val birthdayField: BirthdayField = BirthdayFieldImpl()

    /**
     * Filled by setUser. createRegistrationUser edits this same instance in place, so while it is
     * null onClickNext ends in the error bar.
     */
    private var user: RegistrationUser? = null

    private val _scope = MutableLiveData<ScopeFeatureOpen>()

    /**
     * EMPTY_PROFILE shows Cancel, because backing out there also logs the user out (see
     * onBackClicked); other scopes show Back. It emits nothing until initUser posts a scope.
     */
    val backButtonText = _scope.map {
        if (it == ScopeFeatureOpen.EMPTY_PROFILE) R.string.cancel else R.string.back
    }

    sealed class NavigationEvent {
        data class OpenHeightPicker(
            val isMetricUnits: Boolean,
            val heightInInches: Double,
            val heightInCentimeters: Double,
        ) : NavigationEvent()

        data class ToCodeConfirmation(val user: RegistrationUser) : NavigationEvent()

        object Back : NavigationEvent()

        object ToFitnessLevel : NavigationEvent()

        object ToHome : NavigationEvent()
    }

    /**
     * Events are sent with postValue, so the Rx callbacks can emit them from any thread.
     */
    private val _navigationEvent = SingleLiveEvent<NavigationEvent>()
    val navigationEvent: LiveData<NavigationEvent?> = _navigationEvent

    private val _showErrorBar = MutableLiveData(false)
    val showErrorBar: LiveData<Boolean> = _showErrorBar

    /**
     * Implementation of [UserInteractionConfigurator.configureUserInteractionListener], pointing its
     * dependencies to the constructor-injected instances of [InteractionListenerManager].
     */
    fun configureInteractionListener(baseView: BaseView) {
        configureUserInteractionListener(baseView, interactionListenerManager)
    }

    fun addHal(
        halContainer: RelativeLayout,
        permissionsHandlerMixin: PermissionsHandlerMixin,
        appbar: HalPosition,
    ) {
        halPresenter.addHal(
            container = halContainer,
            permissionsHandler = permissionsHandlerMixin,
            position = appbar
        )
    }

    /**
     * Clearing the disposable stops pending requests from posting loading, error or navigation
     * values after the screen is gone.
     */
    override fun onCleared() {
        super.onCleared()
        halPresenter.removeHal()
        compositeDisposable.clear()
    }

    /**
     * The eula version is only used when creating a profile, where it is saved after registration
     * succeeds. The error bar is hidden first so a previous failure does not stay visible during a
     * new attempt.
     */
    fun onClickNext(eula: String) {
        _showErrorBar.postValue(false)

        // All four fields are re-put before hasNoError reads their error LiveData, so the check
        // sees their current state.
        birthdayField.rePutValue()
        genderField.rePutValue()
        weightField.rePutValue()
        heightField.rePutValue()

        if (hasNoError) {
            // If initUser has not set a scope yet, the value is null and the click does nothing.
            when (_scope.value) {
                ScopeFeatureOpen.CREATE_PROFILE -> registerUser(createRegistrationUser(), eula)
                ScopeFeatureOpen.UPDATE_PROFILE,
                ScopeFeatureOpen.EMPTY_PROFILE,
                -> updateProfile(createRegistrationUser())
                else -> {
                }
            }
        }
    }

    /**
     * EMPTY_PROFILE calls logoutAdvanced(false) before leaving; the other two scopes just navigate
     * back. A null scope does nothing.
     */
    fun onBackClicked() {
        when (_scope.value) {
            ScopeFeatureOpen.CREATE_PROFILE, ScopeFeatureOpen.UPDATE_PROFILE -> {
                _navigationEvent.postValue(NavigationEvent.Back)
            }
            ScopeFeatureOpen.EMPTY_PROFILE -> {
                userSessionService.logoutAdvanced(false)
                _navigationEvent.postValue(NavigationEvent.Back)
            }
            else -> {
            }
        }
    }

    /**
     * Only CREATE_PROFILE uses the passed user; other scopes ignore it and load details from
     * userDetailsManager. The scope is posted asynchronously, so _scope.value may briefly still
     * hold the old scope.
     */
    fun initUser(scope: ScopeFeatureOpen, user: RegistrationUser?) {
        _scope.postValue(scope)
        if (scope == ScopeFeatureOpen.CREATE_PROFILE) {
            setUser(user)
        } else {
            getCurrentUserDetails()
        }
    }

    /**
     * Both units are sent so the picker can show either. If the metric flag is unset, metric is
     * assumed.
     */
    fun openHeightPicker() {
        _navigationEvent.postValue(
            NavigationEvent.OpenHeightPicker(
                isMetricUnits = _isUseMetric.value ?: true,
                heightInInches = heightField.inches,
                heightInCentimeters = heightField.centimeters
            )
        )
    }

    fun updateMetricUnits(isMetric: Boolean) {
        _isUseMetric.postValue(isMetric)
    }

    fun trackAdditionalInfoDisplayed() {
        jrnyEventTracker.trackEvent(
            event = JrnyAnalyticEvent.Onboarding.AdditionalInfoDisplayed(
                screen = JrnyAnalyticsConstant.OnboardingTitle.CREATE_A_NEW_PROFILE,
            )
        )
    }

    /**
     * Runs two independent requests. patchUserInfo only logs its result. The updateUserDetails
     * chain sets the loading state and decides navigation. A null user shows the error bar and
     * sends nothing.
     */
    private fun updateProfile(registrationUser: RegistrationUser?) {
        registrationUser?.run {
            val id = sessionStore.activeUserId ?: ""

            val patchUserInfo = apiWrapper.patchUserInfo(id, registrationUser)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())

            patchUserInfo.subscribeBy(
                onComplete = {
                    Timber.d("patchUserInfo done")
                },
                onError = {
                    Timber.e(it, "patchUserInfo - error")
                }
            )

            // After the local details update completes, the validation status for the listed
            // states picks the next screen. FITNESS_LEVEL opens the fitness level step, and every
            // other result, NOTHING included, goes home. Any failure in the chain shows the error
            // bar.
            userSessionService.updateUserDetails(registrationUser)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .andThen(
                    validationUserManager.getStatusValidationUser(
                        ValidationUserManager.StateValidation.EULA,
                        ValidationUserManager.StateValidation.ADDITIONAL,
                        ValidationUserManager.StateValidation.BIO_AUDIO,
                        ValidationUserManager.StateValidation.BIO_VIDEO,
                    )
                )
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { _isLoading.postValue(true) }
                .doFinally { _isLoading.postValue(false) }
                .subscribeBy(
                    onSuccess = { stateValidation ->
                        when (stateValidation) {
                            ValidationUserManager.StateValidation.FITNESS_LEVEL -> _navigationEvent.postValue(
                                NavigationEvent.ToFitnessLevel
                            )

                            ValidationUserManager.StateValidation.NOTHING -> _navigationEvent.postValue(
                                NavigationEvent.ToHome
                            )

                            else -> _navigationEvent.postValue(NavigationEvent.ToHome)
                        }
                    },
                    onError = {
                        showErrorAboutProfile()
                    },
                )
                .addTo(compositeDisposable)
        } ?: run {
            showErrorAboutProfile()
        }
    }

    /**
     * The accepted EULA version is saved only after registration completes. Then the same user
     * object is passed on to code confirmation.
     */
    private fun completeRegistrationUser(user: RegistrationUser, eulaVersion: String) {
        settingsManager.userSettings.saveVersionEulaAccepted(eulaVersion)
        _navigationEvent.postValue(NavigationEvent.ToCodeConfirmation(user))
    }

    /**
     * The request runs on the io scheduler and the callbacks run on the main thread. Loading stays
     * true from subscribe until completion or error.
     */
    private fun registerUser(registrationUser: RegistrationUser?, eulaVersion: String) {
        registrationUser?.run {

            userSessionService.register(this)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { _isLoading.postValue(true) }
                .doFinally { _isLoading.postValue(false) }
                .subscribeBy(
                    onError = {
                        showErrorAboutProfile()
                    },
                    onComplete = {
                        completeRegistrationUser(this, eulaVersion)
                    },
                )
                .addTo(compositeDisposable)
        } ?: kotlin.run {
            showErrorAboutProfile()
        }
    }

    /**
     * The fetched details go through mapUserDetailsToRegistrationUser and then setUser. A failed
     * fetch or mapping shows the error bar instead.
     */
    private fun getCurrentUserDetails() {
        userDetailsManager
            .getUserDetails()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { _isLoading.postValue(true) }
            .doFinally { _isLoading.postValue(false) }
            .map { userDetails -> mapUserDetailsToRegistrationUser(userDetails) }
            .subscribeBy(
                onError = {
                    showErrorAboutProfile()
                },
                onSuccess = {
                    setUser(it)
                }
            )
            .addTo(compositeDisposable)
    }

    /**
     * Zero height or weight becomes null, and so does an empty gender, so setUser leaves those
     * fields unchanged. metricUnits is written as "true" or "false", which setUser compares
     * ignoring case. dob uses the service format that setUser parses back.
     */
    private fun mapUserDetailsToRegistrationUser(userDetails: UserDetails): RegistrationUser =
        RegistrationUser(
            firstName = userDetails.firstName,
            lastName = userDetails.lastName,
            email = userDetails.email,
            height = if (userDetails.heightInInches != 0.0) userDetails.heightInInches else null,
            weight = if (userDetails.weightInPounds != 0.0) userDetails.weightInPounds else null,
            metricUnits = userDetails.metricUnits.toString(),
            gender = userDetails.gender.takeIf { it != "" },
            dob = FormattingUtil.getServiceBirthdateFormat().format(userDetails.birthdate),
        )

    private fun showErrorAboutProfile() {
        _showErrorBar.postValue(true)
    }

    /**
     * Each value present in the user is pushed into its field; missing ones leave the field as it
     * is. For the unit flag, "TRUE" gives metric and "false" gives imperial. A null user or flag
     * falls back to LocaleUtil.defaultUseMetric().
     */
    private fun setUser(user: RegistrationUser?) {
        this.user = user
        // The service-format dob is parsed here and reformatted with the display format before it
        // reaches birthdayField.
        val birthday = user?.dob?.let { FormattingUtil.getServiceBirthdateFormat().parse(it) }

        _isUseMetric.postValue(
            user?.metricUnits?.equals(
                other = "true",
                ignoreCase = true
            ) ?: LocaleUtil.defaultUseMetric()
        )

        user?.weight?.let { weight ->
            weightField.putPounds(weight)
        }

        user?.height?.let { height ->
            heightField.putInches(height.toDouble())
        }

        user?.gender?.let {
            genderField.setGender(it)
        }

        birthday?.let {
            val formatBirthday = FormattingUtil.getDisplayBirthdateFormat().format(it)
            birthdayField.putBirthday(birthday = formatBirthday)
        }
    }

    /**
     * Each field needs an explicit false, or WeightError.NoError for weight. An error value that
     * is still null fails the check, just like a real error.
     */
    private val hasNoError: Boolean
        get() {
            return genderField.error.value == false &&
                birthdayField.error.value == false &&
                weightField.error.value == WeightError.NoError &&
                heightField.error.value == false
        }

    /**
     * Returns the stored user after editing it in place, or null if none is loaded. Height and
     * weight are always stored in inches and pounds, whatever unit is shown, and metricUnits
     * becomes "true" or "false" from the current flag.
     */
    private fun createRegistrationUser() = user?.apply {
        dob = birthdayField.serviceValue
        gender = genderField.text.value
        metricUnits = isUseMetric.value.toString()
        height = heightField.inches // in both, we store the value in inches.
        weight = weightField.pounds // in both, we store the value in pounds.
    }
}
