/*
 * Backs the edit-profile screen by loading the user's details, exposing them for editing and
 * saving them back. fetchUserDetails loads the signed-in user's details off the main thread and
 * spreads them into LiveData for names, email and units, and into the height, gender, weight and
 * birthday field objects; the view observes these and edits them through the put and update
 * methods. updateUserDetails reads those values back into a RegistrationUser and checks the field
 * errors. It then pushes the weight to the connected machine, saves power units, sends the update,
 * and refetches details before emitting BackToProfileEvent. Every Rx subscription goes into one
 * CompositeDisposable that is cleared with the ViewModel, and one-shot toasts and navigation go
 * through SingleLiveEvent.
 */
package com.quamelia.evritix.viewmodel.profile

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import com.quamelia.evritix.R
import com.quamelia.evritix.api.ApiWrapper
import com.quamelia.evritix.data.MipModality
import com.quamelia.evritix.data.PowerUnits
import com.quamelia.evritix.data.RegistrationUser
import com.quamelia.evritix.data.UserDetails
import com.quamelia.evritix.managers.LegacyAnalyticsMgr
import com.quamelia.evritix.managers.SettingsManager
import com.quamelia.evritix.managers.iteraction.InteractionListenerManager
import com.quamelia.evritix.managers.machineconnection.MachineConnectionWrapper
import com.quamelia.evritix.service.user.SessionStore
import com.quamelia.evritix.service.user.UserSessionService
import com.quamelia.evritix.ui.presenter.UserInteractionConfigurator
import com.quamelia.evritix.ui.view.BaseView
import com.quamelia.evritix.ui.view.components.field.BirthdayField
import com.quamelia.evritix.ui.view.components.field.BirthdayFieldImpl
import com.quamelia.evritix.ui.view.components.field.GenderField
import com.quamelia.evritix.ui.view.components.field.GenderFieldImpl
import com.quamelia.evritix.ui.view.components.field.HeightField
import com.quamelia.evritix.ui.view.components.field.HeightFieldImpl
import com.quamelia.evritix.ui.view.components.field.WeightField
import com.quamelia.evritix.ui.view.components.field.WeightFieldImpl
import com.quamelia.evritix.util.ConversionUtil
import com.quamelia.evritix.util.FormattingUtil
import com.quamelia.evritix.util.LocaleUtil
import com.quamelia.evritix.util.SingleLiveEvent
import com.quamelia.evritix.util.postValueIfChanged
import com.quamelia.evritix.util.validator.NameError
import com.quamelia.evritix.util.validator.NameValidator
import com.quamelia.evritix.util.validator.WeightError
import com.quamelia.evritix.util.validator.WeightValidator
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import timber.log.Timber

class UpdateUserProfileViewModel
@Inject constructor(
    context: Context,
    weightValidator: WeightValidator,
    private val sessionStore: SessionStore,
    private val userSessionService: UserSessionService,
    private val connectionManager: MachineConnectionWrapper,
    private val analyticsManager: LegacyAnalyticsMgr,
    private val apiWrapper: ApiWrapper,
    private val nameValidator: NameValidator,
    private val interactionListenerManager: InteractionListenerManager,
    private val settingsManager: SettingsManager
) : ViewModel(),
    UserInteractionConfigurator {

    // Holds every subscription started here so onCleared can dispose them, stopping callbacks that
    // would otherwise write LiveData after the screen is gone.
    private val compositeDisposable = CompositeDisposable()

    private val _spinnerVisibility = MutableLiveData(false)
    val spinnerVisibility: LiveData<Boolean> = _spinnerVisibility

    // Carries a string resource id for a one-shot error toast; null is posted to reset it before
    // each save attempt.
    private val _showErrorToastEvent = SingleLiveEvent<Int>()
    val showErrorToastEvent: LiveData<Int?> = _showErrorToastEvent

    private val _nickName: MutableLiveData<String> = MutableLiveData()
    val nickName: LiveData<String> = _nickName
    // Derived with map, so it only recomputes while something observes it; its value can therefore
    // be null, which hasNoError accepts as valid.
    val nickNameError: LiveData<NameError> = _nickName.map { nameValidator.checkNameError(it) }


    private val _firstName: MutableLiveData<String> = MutableLiveData()
    val firstName: LiveData<String> = _firstName
    val firstNameError: LiveData<NameError> = _firstName.map { nameValidator.checkNameError(it) }

    private val _lastName: MutableLiveData<String> = MutableLiveData()
    val lastName: LiveData<String> = _lastName
    val lastNameError: LiveData<NameError> = _lastName.map { nameValidator.checkNameError(it) }

    private val _email: MutableLiveData<String> = MutableLiveData()
    val email: LiveData<String> = _email

    // Starts as true so the unit fields and pickers have a value before details load;
    // displayUserProfile keeps any value already set instead of replacing it with the locale
    // default.
    private val _isUseMetric: MutableLiveData<Boolean> = MutableLiveData(true)
    val isUseMetric: LiveData<Boolean> = _isUseMetric


    //region fields
    private val _powerUnits: MutableLiveData<PowerUnits> = MutableLiveData()
    val powerUnits: LiveData<PowerUnits> = _powerUnits

    // Height and weight fields are given the same isUseMetric LiveData this ViewModel owns, so the
    // metric toggle reaches them without a separate setter.
    val heightField: HeightField = HeightFieldImpl(context, isUseMetric)
    val genderField: GenderField = GenderFieldImpl(context)
    val weightField: WeightField = WeightFieldImpl(context, isUseMetric, weightValidator)
    val birthdayField: BirthdayField = BirthdayFieldImpl()
    //endregion

    private val _navigationEvent: SingleLiveEvent<NavigationEvent> = SingleLiveEvent()
    val navigationEvent: LiveData<NavigationEvent?> = _navigationEvent

    // Computed on each read from the current error values. A null gender, birthday or weight error
    // fails the check, because null is neither false nor NoError, so those fields must hold an
    // error value before a save can pass; only the nickname error accepts null.
    private val hasNoError: Boolean
        get() = listOf(null, NameError.NoError).contains(nickNameError.value)
                && genderField.error.value == false
                && birthdayField.error.value == false
                && weightField.error.value == WeightError.NoError

    // Passes the injected interaction manager to the interface's two-argument overload, so callers
    // only supply the optional view.
    fun configureUserInteractionListener(baseView: BaseView? = null) {
        configureUserInteractionListener(
            baseView,
            interactionListenerManager
        )
    }

    fun putNickName(nickName: String) = _nickName.postValueIfChanged(nickName)
    fun putFirstName(firstName: String) = _firstName.postValueIfChanged(firstName)
    fun putLastName(lastName: String) = _lastName.postValueIfChanged(lastName)

    // Must run on the main thread, since the spinner is set with value rather than postValue.
    // doFinally hides the spinner on success, error or disposal.
    fun fetchUserDetails() {
        _spinnerVisibility.value = true

        val disposable = userSessionService.getUserDetails()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess {
                    displayUserProfile(it)
                }
                .doFinally {
                    _spinnerVisibility.value = false
                }
                .subscribe()

        disposable.addTo(compositeDisposable)
    }

    // Runs on the main thread through observeOn. The birthday is formatted with the display
    // format, or set to an empty string when the service returns none. Power units are posted only
    // when shouldShowBurnRateDisplayOptions is true; otherwise the previous value stays.
    private fun displayUserProfile(userDetails: UserDetails) {
        _isUseMetric.postValue(isUseMetric.value ?: LocaleUtil.defaultUseMetric())

        putNickName(userDetails.nickName)
        putFirstName(userDetails.firstName)
        putLastName(userDetails.lastName)
        birthdayField.putBirthday(
            userDetails.birthdate
                ?.let { FormattingUtil.getDisplayBirthdateFormat().format(it) } ?: ""
        )


        _email.postValue(userDetails.email)

        genderField.setGender(userDetails.gender)

        val height = userDetails.heightInInches
        val centimeters = 0.0

        heightField.updateHeights(centimeters, height)
        weightField.setWeight(userDetails.weightInPounds.toString())

        if (shouldShowBurnRateDisplayOptions()) {
            _powerUnits.postValue(workoutPowerUnits())
        }
    }

    // postValue applies later on the main thread, so isUseMetric.value can still show the old unit
    // if read straight after this call.
    fun updateMetricUnits(isMetric: Boolean) {
        _isUseMetric.postValue(isMetric)
    }

    // true maps to WATTS and false to CALORIES; the choice is only saved to settings when a save
    // passes validation.
    fun updatePowerUnits(isWattPowerUnits: Boolean) {
        _powerUnits.postValue(
            if (isWattPowerUnits) {
                PowerUnits.WATTS
            } else {
                PowerUnits.CALORIES
            }
        )
    }

    // The user is built from the current values first, the old toast is reset, and then validation
    // decides. When validation passes, the machine weight and power units are written before the
    // service call, whatever its outcome; navigation waits for the service to complete.
    fun updateUserDetails() {
        val user = createUser()

        _showErrorToastEvent.postValue(null)

        if (hasNoError) {
            _spinnerVisibility.value = true

            updateUserWeight(user.weight)
            _powerUnits.value?.let { powerUnits ->
                updateWorkoutPowerUnits(powerUnits)
            }

            val disposable = userSessionService
                    .updateUserDetails(user)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnComplete {
                        navToNext()
                    }
                    .doOnError { e ->
                        _spinnerVisibility.value = false
                        _showErrorToastEvent.postValue(R.string.error_try_again)
                        // Tags the log with the active user id so a failed update can be matched
                        // to its session.
                        Timber.e(e, "[${sessionStore.activeUserId}] - updateUserDetails")
                    }
                    .doFinally {
                        _spinnerVisibility.value = false
                    }.subscribe()

            disposable.addTo(compositeDisposable)
        } else {
            // Logs the current error values to show which field blocked the save.
            Timber.tag("UpdateProfile").d("${nickNameError.value},${genderField.error.value},${weightField.error.value},${heightField.error.value}")
            _showErrorToastEvent.postValue(R.string.error_try_again)
        }
    }

    // Refetches details after a successful update and ignores the result here; doFinally posts
    // BackToProfileEvent whether the fetch succeeds or fails.
    private fun navToNext() {
        val disposable = userSessionService.getUserDetails()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally {
                    _navigationEvent.postValue(NavigationEvent.BackToProfileEvent)
                }
                .subscribe()

        disposable.addTo(compositeDisposable)
    }

    // Reads the LiveData values as they stand, so any field never set stays null in the request.
    // metricUnits becomes the text "true" or "false", and height is sent in centimeters converted
    // from the field's inches.
    private fun createUser(): RegistrationUser {

        val user = RegistrationUser()
        user.nickName = nickName.value
        user.firstName = firstName.value
        user.lastName = lastName.value
        user.email = email.value
        user.dob = birthdayField.serviceValue
        user.gender = genderField.text.value
        user.metricUnits = isUseMetric.value.toString()
        user.weight = weightField.kilos
        user.height = ConversionUtil.inchesToCentimeters(heightField.inches)

        return user
    }

    // Falls back to metric when the unit is unset, and sends both weight units so the picker can
    // open in either one.
    fun openWeightPicker() {
        _navigationEvent.postValue(
            NavigationEvent.OpenWeightPickerEvent(
                _isUseMetric.value ?: true,
                weightField.pounds,
                weightField.kilos
            )
        )
    }

    fun openHeightPicker() {
        _navigationEvent.postValue(
            NavigationEvent.OpenHeightPickerEvent(
                _isUseMetric.value ?: true,
                heightField.inches,
                heightField.centimeters
            )
        )
    }

    fun trackStateAnalytics() {
        analyticsManager.trackStateCommon(
            LegacyAnalyticsMgr.StateType.ProfileViewAndEditProfile,
            LegacyAnalyticsMgr.Screen.ProfileViewAndEditProfile
        )
    }

    // As a when expression without else, it must cover every MipModality, so a new modality needs
    // a branch here before this compiles.
    private fun shouldShowBurnRateDisplayOptions() = when (connectionManager.lastModality) {
        MipModality.WEIGHTS, MipModality.WHOLE_BODY -> false
        MipModality.BIKE, MipModality.UPRIGHT_BIKE, MipModality.RECUMBENT_BIKE -> false
        MipModality.MAX_TRAINER, MipModality.TREADMILL, MipModality.ELLIPTICAL -> false
    }

    private fun workoutPowerUnits(): PowerUnits =
        settingsManager.userSettings.workoutPowerUnitsForUser()


    // Does nothing when the session store has no cached details or the machine connection has no
    // active user index. Otherwise it changes the cached details object in place and sends it to
    // the machine at that index, writing 0.0 for a null weight.
    private fun updateUserWeight(weight: Double?) {
        val details = sessionStore.currentUserDetails ?: return
        connectionManager.activeUserIndex?.let { index ->
            details.weightInPounds = weight ?: 0.0
            connectionManager.updateUserInformation(details, index)
        }
    }

    private fun updateWorkoutPowerUnits(powerUnits: PowerUnits) {
        settingsManager.userSettings.saveWorkoutPowerUnitForUser(powerUnits)
    }

    // Returns null while no nickname has been set; unlike nickNameError, it computes the error on
    // demand without needing an observer.
    fun validateNickName() = this._nickName.value?.let { this.nameValidator.checkNameError(it) }

    // clear disposes the pending requests but leaves the container usable.
    override fun onCleared() {
        compositeDisposable.clear()
        super.onCleared()
    }

    // Picker events carry the unit flag plus both unit values so the picker can open in either
    // system; BackToProfileEvent is a single shared instance with no data.
    sealed class NavigationEvent {
        class OpenWeightPickerEvent(
            val isMetricUnits: Boolean,
            val weightInPounds: Double,
            val weightInKilograms: Double
        ) : NavigationEvent()

        class OpenHeightPickerEvent(
            val isMetricUnits: Boolean,
            val heightInInches: Double,
            val heightInCentimeters: Double
        ) : NavigationEvent()

        data object BackToProfileEvent : NavigationEvent()
    }
}
