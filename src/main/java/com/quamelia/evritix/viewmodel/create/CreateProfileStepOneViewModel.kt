/*
 * Backs the first step of profile creation. It holds the email, nickname, first name, last name
 * and two password fields as LiveData and derives an error for each field from the validators. The
 * email, nickname and two password errors are folded into hasAnyError, which drives topError and
 * nextEnable. Email input is debounced, and a well-formed address is checked on the server on a
 * background thread. Navigation leaves through one-shot Event objects, and onCleared tears down
 * the observer, the requests and the Hal view.
 */
package com.quamelia.evritix.viewmodel.create

import android.widget.RelativeLayout

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel

import com.quamelia.evritix.data.RegistrationUser
import com.quamelia.evritix.managers.HalManager
import com.quamelia.evritix.managers.iteraction.InteractionListenerManager
import com.quamelia.evritix.service.user.SessionStore
import com.quamelia.evritix.ui.presenter.HalPresenter
import com.quamelia.evritix.ui.presenter.UserInteractionConfigurator
import com.quamelia.evritix.ui.view.BaseView
import com.quamelia.evritix.ui.view.components.HalPosition
import com.quamelia.evritix.ui.view.components.field.ConfirmPasswordFieldImpl
import com.quamelia.evritix.ui.view.components.field.PasswordField
import com.quamelia.evritix.ui.view.components.field.PasswordFieldImpl
import com.quamelia.evritix.util.CombineFourLiveData
import com.quamelia.evritix.util.CombineLiveData
import com.quamelia.evritix.util.DebounceLiveData
import com.quamelia.evritix.util.Event
import com.quamelia.evritix.util.postValueIfChanged
import com.quamelia.evritix.util.sendEvent
import com.quamelia.evritix.util.permissions.PermissionsHandlerMixin
import com.quamelia.evritix.util.validator.EmailError
import com.quamelia.evritix.util.validator.EmailValidator
import com.quamelia.evritix.util.validator.NameError
import com.quamelia.evritix.util.validator.NameValidator
import com.quamelia.evritix.util.validator.PasswordError
import com.quamelia.evritix.util.validator.PasswordValidator

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import jrny.analytics.JrnyAnalyticEvent
import jrny.analytics.JrnyAnalyticsConstant
import jrny.analytics.tracker.JrnyEventTracker

import timber.log.Timber

class CreateProfileStepOneViewModel @Inject constructor(
    private val emailValidator: EmailValidator,
    private val passwordValidator: PasswordValidator,
    private val nameValidator: NameValidator,
    private val halManager: HalManager,
    private val sessionStore: SessionStore,
    private val interactionListenerManager: InteractionListenerManager,
    private val jrnyEventTracker: JrnyEventTracker
) : ViewModel(),
    UserInteractionConfigurator
{

    private val compositeDisposable = CompositeDisposable()
    // Holds the latest existence request so that a newer email can drop it before starting its
    // own.
    private var emailCheckDisposable: Disposable? = null
    private val halPresenter = HalPresenter(halManager)

    private val _navigation = MutableLiveData<Event<Navigation>>()
    val navigation: LiveData<Event<Navigation>>
        get() = _navigation

    private val _email = MutableLiveData<String>()
    // The server check reads from this debounced copy of _email, while format errors read _email
    // directly and update on every change.
    private val emailForValidation = DebounceLiveData(_email, emailValidator.debounceTimeout)
    val email: LiveData<String>
        get() = _email

    private val _isValidatingEmail = MutableLiveData<Boolean>()
    private val _emailExistError = MutableLiveData<Boolean>()
    private val _emailFormatError: LiveData<EmailError> =
        Transformations.map(_email) { email -> emailValidator.checkEmailFormatError(email) }
    // The existence error wins over the format error. For example, if the server reports the
    // address as taken while its format is fine, the result is EXIST. If no check has run yet,
    // existError is null, so the format error shows, or NO_ERROR if none has been computed.
    val emailError: CombineLiveData<Boolean, EmailError, EmailError> = CombineLiveData(
        _emailExistError,
        _emailFormatError
    ) { existError, formatError ->
        if (existError == true) {
            EmailError.EXIST
        } else {
            formatError ?: EmailError.NO_ERROR
        }
    }

    private val _nickName = MutableLiveData<String>()
    val nickName: LiveData<String>
        get() = _nickName
    val nickNameError = Transformations.map(_nickName) { nameValidator.checkNameError(it) }
    private val _firstName = MutableLiveData<String>("firstName")
    val firstName: LiveData<String>
        get() = _firstName

    val firstNameError = Transformations.map(_firstName) { nameValidator.checkNameError(it) }

    private val _lastName = MutableLiveData<String>("lastName")
    val lastName: LiveData<String>
        get() = _lastName
    val lastNameError = Transformations.map(_lastName) { nameValidator.checkNameError(it) }
    val passwordField: PasswordField = PasswordFieldImpl(passwordValidator)
    val confirmPasswordField: PasswordField =
        ConfirmPasswordFieldImpl(
            passwordValidator,
            passwordField
        )
    // Each of the four errors must be exactly its NO_ERROR value for this to be false. A source
    // that has not emitted yet is null, which also counts as an error. First and last name errors
    // are not part of this check.
    private val hasAnyError = CombineFourLiveData(
        emailError, nickNameError,
        passwordField.error, confirmPasswordField.error
    ) { email, nickName, password, confirmPassword ->
        !(email == EmailError.NO_ERROR &&
                nickName == NameError.NoError &&
                password == PasswordError.NO_ERROR &&
                confirmPassword == PasswordError.NO_ERROR)
    }
    // Starts false, so errors stay hidden in the top area until showAllErrors turns this on. Every
    // put method turns it off again.
    private val _topErrorEnabled = MutableLiveData<Boolean>(false)
    val topError = CombineLiveData(_topErrorEnabled, hasAnyError) { topErrorEnabled, hasAnyError ->
        topErrorEnabled == true && hasAnyError == true
    }

    // The confirm password is read directly from the field, not observed, so it only takes effect
    // when one of the two sources emits again.
    val nextEnable = CombineLiveData(_isValidatingEmail, hasAnyError) { emailValidating, hasAnyError ->
        emailValidating != true && hasAnyError != true && confirmPasswordField.password.isNotBlank()

    }

    // Debounced email input: checks existence on the server once the format is valid
    private val emailObserver = Observer<String> { email->
        _isValidatingEmail.postValue(true)
        if (emailValidator.checkEmailFormatError(email) == EmailError.NO_ERROR) {
            checkEmailForExistence(email.trim())
        }

    }

    init {
        // A ViewModel has no lifecycle owner, so observeForever is used here. The observer must be
        // removed in onCleared or it will outlive this object.
        emailForValidation.observeForever(emailObserver)
    }


    // Each put method also hides the top error, so the summary disappears as soon as the user
    // edits any field.
    fun putEmail(email: String) {
        _email.postValueIfChanged(email)
        _topErrorEnabled.postValueIfChanged(false)
    }

    fun putNickName(nickName: String) {
        _nickName.postValueIfChanged(nickName)
        _topErrorEnabled.postValueIfChanged(false)
    }

    fun putFirstName(firstName: String) {
        _firstName.postValueIfChanged(firstName)
        _topErrorEnabled.postValueIfChanged(false)

    }

    fun putLastName(lastName: String) {
        _lastName.postValueIfChanged(lastName)
        _topErrorEnabled.postValueIfChanged(false)
    }

    fun putPassword(password: String) {
        passwordField.putPassword(password)
        _topErrorEnabled.postValueIfChanged(false)
    }

    fun putConfirmPassword(confirmPassword: String) {
        confirmPasswordField.putPassword(confirmPassword)
        _topErrorEnabled.postValueIfChanged(false)
    }

    fun configureUserInteractionListener(baseView: BaseView) {
        configureUserInteractionListener(baseView, interactionListenerManager)
    }

    override fun onCleared() {
        super.onCleared()
        // Detaches the forever-observer first, then clearing the disposables cancels any email
        // check still in flight.
        emailForValidation.removeObserver(emailObserver)
        compositeDisposable.clear()
        halPresenter.removeHal()
    }

    private fun checkEmailForExistence(email: String) {
        // Removing the disposable from a CompositeDisposable also disposes it, so the response for
        // an older address cannot overwrite the result for the current one.
        emailCheckDisposable?.let { compositeDisposable.remove(it) }
        // The format check before this call used the raw text, but the address is trimmed here
        // before it is sent to the server.
        emailCheckDisposable = emailValidator
            .isEmailExist(email)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess {
                _emailExistError.postValue(it.exists)
            }
            .doOnError {
                Timber.e(it,"checkUserExist($email)")
            }
            .doOnEvent { _, _ ->
                // doOnEvent runs on success and error, so the validating flag is cleared when the
                // current request ends.
                _isValidatingEmail.postValue(false)
            }
            .subscribe()
            .addTo(compositeDisposable)
    }

    fun trackUserInfoDisplayed(){
        jrnyEventTracker.trackEvent(
            JrnyAnalyticEvent.Onboarding.UserInfoDisplayed(JrnyAnalyticsConstant.OnboardingTitle.CREATE_A_NEW_PROFILE)
        )
    }

    // postValue emits even when the value is unchanged, so every Transformations.map runs again
    // and untouched fields show their errors. A field that never got a value is posted as an empty
    // string, so it is validated as blank instead of staying null.
    fun showAllErrors() {
        _topErrorEnabled.postValue(true)
        _email.postValue(_email.value  ?: "")
        _lastName.postValue(_lastName.value  ?: "")
        _firstName.postValue(_firstName.value  ?: "")
        _nickName.postValue(_nickName.value  ?: "")
        passwordField.rePutValue()
        confirmPasswordField.rePutValue()
    }

    fun addHal(
        halContainer: RelativeLayout,
        permissionsHandlerMixin: PermissionsHandlerMixin,
        appbar: HalPosition
    ) {
        halPresenter.addHal(halContainer, permissionsHandlerMixin, appbar)
    }

    // Builds the user from the current values, using an empty string for any missing value and
    // trimming the email. The password comes from the first field only. No validation happens
    // here; nextEnable is the state that reflects validity.
    fun createUser() {
        RegistrationUser(
            nickName = nickName.value  ?: "",
            firstName = firstName.value  ?: "",
            lastName = lastName.value  ?: "",
            email = (email.value  ?: "").trim(),
            password = passwordField.password,
        ).also {
            _navigation.sendEvent(Navigation.GoNext(it))
        }

    }

    // A signed-in user goes back to home, and anyone else goes to the landing screen.
    fun onCancelProfileCreation() {
        if (sessionStore.isUserSignedIn) {
            _navigation.sendEvent(Navigation.ToHome)
        } else {
            _navigation.sendEvent(Navigation.ToLanding)
        }

    }

    fun goToLoginWithEmail() {
        // Passes the email as typed, without trimming, or an empty string if none was entered.
        _navigation.sendEvent(Navigation.GoToLogin(email.value  ?: ""))
    }

}
