/*
 * Drives a three-step password reset screen: phone number, then confirmation code, then a new
 * password entered twice. Each input is bound two-way to the view model's LiveData. IME Done,
 * button taps and focus loss are sent to the view model, and the activity draws what the view
 * model publishes: title, subtitle, button text, errors, the resend countdown and the UIState that
 * picks which fields are visible. A navigation event from the view model closes the activity with
 * RESULT_OK and hands the phone number back as a "phone" extra. onCreate sets the content view
 * first, then copies any incoming phone into the view model, and only then wires listeners and
 * fields.
 */
package com.quamelia.evritix.ui.view.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.text.InputType
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import com.quamelia.evritix.R
import com.quamelia.evritix.data.TimeDuration
import com.quamelia.evritix.databinding.ActivityForgotPasswordBinding
import com.quamelia.evritix.extensions.onClick
import com.quamelia.evritix.managers.MipNetworkStatus
import com.quamelia.evritix.ui.view.components.ResendConfirmationCodeButton
import com.quamelia.evritix.ui.view.components.showCustomToast
import com.quamelia.evritix.util.CONFIRM_CODE_FILTER
import com.quamelia.evritix.util.configureShowHideLogic
import com.quamelia.evritix.util.connectPasswordToLiveData
import com.quamelia.evritix.util.connectToLiveData
import com.quamelia.evritix.util.observeEvents
import com.quamelia.evritix.util.binding.ActivityBindingDelegate
import com.quamelia.evritix.util.validator.PasswordError
import com.quamelia.evritix.viewmodel.ForgotPasswordViewModel
import com.quamelia.evritix.viewmodel.NavigationType
import com.quamelia.evritix.viewmodel.UIState
import javax.inject.Inject

class ForgotPasswordActivity : BaseActivity() {

    @Inject
    lateinit var modelFactory: ViewModelProvider.Factory
    /**
     * Built by ActivityBindingDelegate from the activity's layoutInflater; every configure method
     * below reads views through it.
     */
    private val binding: ActivityForgotPasswordBinding by ActivityBindingDelegate { activity: AppCompatActivity ->
        ActivityForgotPasswordBinding.inflate(activity.layoutInflater)
    }
    override val activityContext: Activity = this

    /**
     * The factory is read when viewModel is first accessed, which happens in onCreate, so
     * modelFactory must be injected by then or the lateinit read throws.
     */
    private val viewModel: ForgotPasswordViewModel by viewModels { modelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setResizeScreenMode(false)
        setContentView(binding.root)

        // Only a non-null "phone" extra fills the field and the view model; without it both keep
        // their current values.
        intent.getStringExtra("phone")?.let { phone ->
            binding.phoneNumber.input.setText(phone)
            viewModel.putPhoneNumber(phone)
        }
        viewModel.configureInteractionListener(this)
        viewModel.configureHal(binding.forgotScreenHalContainer, this)

        // The field setup runs after the observers are registered, so the field configuration is
        // written last.
        configureListeners()
        configureObservers()
        configurePasswordField()
        configureConfirmPasswordField()
        configureConfirmCodeField()
        configurePhoneField()
    }

    private fun configurePhoneField() = binding.run {
        phoneNumber.configure(
            getString(R.string.phone_number),
            getString(R.string.enter_phone_number),
            getString(R.string.phone_number),
            InputType.TYPE_CLASS_NUMBER
        )
        phoneNumber.setPrefixText("+86 ")
        this@ForgotPasswordActivity.connectToLiveData(
            editText = phoneNumber.input,
            data = viewModel.phoneNumber,
            sendData = viewModel::putPhoneNumber
        )
        // IME Done on the phone field hides the keyboard and acts like a Next tap. Returning true
        // consumes that action; any other action returns false and keeps the default handling.
        phoneNumber.input.setOnEditorActionListener { _, actionID, _ ->
            if (actionID == EditorInfo.IME_ACTION_DONE) {
                dismissKeyboard()

                viewModel.handleNextButton()
                return@setOnEditorActionListener true
            }

            false
        }
        // The error is a string resource id; null clears the field error, and any other value is
        // resolved with getString.
        viewModel.phoneNumberError.observe(this@ForgotPasswordActivity) { error ->
            phoneNumber.setError(error?.let { getString(it) })
        }
    }

    private fun configureConfirmCodeField() = binding.run {
        forgotCode.label.setText(R.string.verification_code)
        forgotCode.input.setHint(R.string.enter_6_digit_code)
        forgotCode.input.filters = CONFIRM_CODE_FILTER
        // Numeric keyboard with suggestions turned off; the allowed length and characters come
        // from CONFIRM_CODE_FILTER set just above.
        forgotCode.input.inputType = InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS or
                InputType.TYPE_CLASS_NUMBER

        this@ForgotPasswordActivity.connectToLiveData(
            editText = forgotCode.input,
            data = viewModel.code,
            sendData = viewModel::putCode
        )

        viewModel.confirmCodeError.observe(this@ForgotPasswordActivity) { confirmCodeError ->
            forgotCode.inputLayout.error = confirmCodeError?.let { getString(it) }
        }

        // Validation runs only when the code field loses focus. Any return value is ignored here,
        // and the message reaches the field through the confirmCodeError observer above.
        forgotCode.input.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                viewModel.codeFieldIsValid()
            }
        }
    }

    private fun configurePasswordField() {
        binding.forgotPasswordNew.let { passwordField ->
            this@ForgotPasswordActivity.configureShowHideLogic(
                view = passwordField,
                show = viewModel.passwordField.showField,
                toggleState = viewModel.passwordField::toggleShow
            )
            this@ForgotPasswordActivity.connectPasswordToLiveData(
                editText = passwordField.input,
                data = viewModel.passwordField.text,
                sendData = viewModel.passwordField::putPassword
            )
            passwordField.label.setText(R.string.password)
            passwordField.input.hint = getString(R.string.password_length_min_8)
            // Runs after connectPasswordToLiveData, so the empty string is the last value written
            // into the field during setup.
            passwordField.input.setText(EMPTY_STRING)
            passwordField.input.setOnFocusChangeListener { _, hasFocus ->
                if (!hasFocus) {
                    val error = viewModel.validateNewPassword()
                    // LENGTH, WHITESPACE and INVALID_CHAR all show the same length notice.
                    // CONFIRMATION shows nothing on this field, and NO_ERROR or null clear the
                    // error.
                    passwordField.inputLayout.error = when (error) {
                        PasswordError.LENGTH -> getString(R.string.password_length_notice)
                        PasswordError.WHITESPACE -> getString(R.string.password_length_notice)
                        PasswordError.INVALID_CHAR -> getString(R.string.password_length_notice)
                        PasswordError.CONFIRMATION -> null
                        PasswordError.NO_ERROR, null -> null
                    }
                }
            }
        }
    }

    private fun configureConfirmPasswordField() {
        binding.forgotPasswordConfirm.let { confirmPasswordField ->
            this@ForgotPasswordActivity.configureShowHideLogic(
                view = confirmPasswordField,
                show = viewModel.confirmPasswordField.showField,
                toggleState = viewModel.confirmPasswordField::toggleShow
            )
            this@ForgotPasswordActivity.connectPasswordToLiveData(
                editText = confirmPasswordField.input,
                data = viewModel.confirmPasswordField.text,
                sendData = viewModel.confirmPasswordField::putPassword
            )
            confirmPasswordField.label.setText(R.string.confirm_password_label)
            confirmPasswordField.input.hint = getString(R.string.reenter_password)
            // With Done as the IME action, the listener below turns the keyboard's Done key into a
            // Next tap from the last field.
            confirmPasswordField.input.imeOptions = EditorInfo.IME_ACTION_DONE
            confirmPasswordField.input.setText(EMPTY_STRING)
            confirmPasswordField.input.setOnEditorActionListener { _, actionID, _ ->
                if (actionID == EditorInfo.IME_ACTION_DONE) {
                    dismissKeyboard()

                    viewModel.handleNextButton()
                    return@setOnEditorActionListener true
                }

                false
            }

            confirmPasswordField.input.setOnFocusChangeListener { _, hasFocus ->
                if (!hasFocus) {
                    val error = viewModel.validateConfirmPassword()
                    // Every failure kind shows the same generic message. With no error the layout
                    // gets an empty string rather than null, unlike the new-password field.
                    confirmPasswordField.inputLayout.error = when (error) {
                        PasswordError.LENGTH -> getString(R.string.something_wrong_try_again)
                        PasswordError.WHITESPACE -> getString(R.string.something_wrong_try_again)
                        PasswordError.INVALID_CHAR -> getString(R.string.something_wrong_try_again)
                        PasswordError.CONFIRMATION -> getString(R.string.something_wrong_try_again)
                        PasswordError.NO_ERROR, null -> ""
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Refreshes the offline banner each time the screen returns to the foreground, because
        // connectivity may have changed while it was paused.
        updateNetworkState()
    }

    override fun onNetworkConnectionChanged(mipNetworkStatus: MipNetworkStatus?) {
        super.onNetworkConnectionChanged(mipNetworkStatus)
        // Refreshes the same banner on every connectivity callback from the base activity.
        updateNetworkState()
    }

    override fun updateNetworkState(errorContainerView: View?) {
        super.updateNetworkState(errorContainerView)
        // The no-connection container is visible exactly when isNetworkAvailable() returns false.
        binding.forgotPasswordNoConnectionContainer.isVisible = !isNetworkAvailable()
    }

    private fun configureObservers() {
        viewModel.run {
            liveDataSpinnerCounter.connectToMainLiveData(isLoading)

            topError.observe(this@ForgotPasswordActivity) { error ->

                binding.forgotErrorBar.run {
                    // Same as error != null: a resource id shows the bar with its text, and null
                    // hides the bar and clears the label.
                    root.isVisible = error?.let { true } ?: false
                    errorLabel.text = error?.let { getString(it) }
                }
            }

            // Each emitted TimeDuration becomes a countdown state on the resend button.
            showCountDownView.observe(this@ForgotPasswordActivity) { timeLeft ->
                showCountDownView(timeLeft)
            }

            // Navigation goes through observeEvents, and each event is passed to
            // handleNavigationEvent.
            navigate.observeEvents(this@ForgotPasswordActivity) {
                handleNavigationEvent(it)
            }

            title.observe(this@ForgotPasswordActivity) { titleText ->
                binding.formTitle.text = titleText
            }

            subTitle.observe(this@ForgotPasswordActivity) { text ->
                binding.formSubtitle.text = text
            }

            nextButton.observe(this@ForgotPasswordActivity) { text ->
                binding.nextButton.setText(text)
            }

            uiState.observe(this@ForgotPasswordActivity) { state ->
                binding.run {
                    // One state drives every visibility. For example, PASSWORD shows both password
                    // fields and Cancel, hides phone, code, resend and Back, and makes the
                    // subtitle invisible while keeping its space. PHONE shows only the phone field
                    // and Back among these.
                    phoneNumber.isVisible = state == UIState.PHONE
                    // keep the subtitle's space reserved on the password step
                    formSubtitle.isInvisible = state == UIState.PASSWORD
                    forgotCode.root.isVisible = state == UIState.CONFIRMATION
                    resendConfirmationLayout.isVisible = state == UIState.CONFIRMATION
                    forgotPasswordNew.root.isVisible = state == UIState.PASSWORD
                    forgotPasswordConfirm.root.isVisible = state == UIState.PASSWORD
                    forgotBack.isVisible = state != UIState.PASSWORD
                    forgotCancel.isVisible = state == UIState.PASSWORD

                    // Focus goes to the first input of the new step. Any other state leaves focus
                    // where it is.
                    when (state) {
                        UIState.CONFIRMATION -> {
                            forgotCode.input.requestFocus()
                        }
                        UIState.PASSWORD -> {
                            forgotPasswordNew.input.requestFocus()
                        }
                        UIState.PHONE -> {
                            phoneNumber.input.requestFocus()
                        }
                        else -> Unit
                    }
                }
            }
        }
    }

    private fun handleNavigationEvent(navigationType: NavigationType) {
        // ToLogin just closes the screen, OnComplete shows the success toast first, and any other
        // navigation type does nothing here.
        if (navigationType == NavigationType.ToLogin) {
            navigateToLogin()
        } else if (navigationType == NavigationType.OnComplete) {
            activityContext.showCustomToast(getString(R.string.password_change_success))
            navigateToLogin()
        }
    }

    private fun navigateToLogin() {
        // The current phone value, which may be null, goes back under the same "phone" key that
        // onCreate reads.
        setResult(
            Activity.RESULT_OK,
            Intent().putExtra("phone", viewModel.phoneNumber.value)
        )
        finish()
    }

    private fun configureListeners() {
        binding.let { binding ->
            binding.forgotBack.onClick(viewModel::handleBackButton)
            binding.forgotCancel.onClick(viewModel::handleCancelButton)
            // A resend tap goes to the view model, and the countdown it starts comes back through
            // showCountDownView.
            binding.resendConfirmationLayout.onClick(viewModel::resendConfirmationCode)
            binding.nextButton.setOnClickListener {
                viewModel.handleNextButton()
            }
        }
    }

    /** If a touch lands outside the focused text box,
     * remove focus from it and dismiss the keyboard. */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (ev != null) {
            val action = ev.getAction()
            // Only ACTION_DOWN is checked, and only when an EditText has focus. For example, if
            // the focused field's visible rect spans y 400 to 520 and the tap is at rawY 700,
            // focus is cleared and the keyboard hidden.
            if (action == MotionEvent.ACTION_DOWN) {
                val v = getCurrentFocus()
                if (v is EditText) {
                    val outRect = Rect()
                    v.getGlobalVisibleRect(outRect)
                    if (outRect.contains(ev.rawX.toInt(), ev.rawY.toInt()) == false) {
                        v.clearFocus()

                        dismissKeyboard()
                    }
                }
            }
        }
        // The event is always passed on, so the touched view still receives it even after focus
        // was cleared.
        return super.dispatchTouchEvent(ev)
    }

    private fun showCountDownView(timeLeft: TimeDuration) {
        // Copies the duration's amount and unit into the button's CountDown state; the button
        // itself draws the remaining time.
        val state = ResendConfirmationCodeButton.State.CountDown(
            timeLeft.time,
            timeLeft.timeUnit,
        )
        binding.resendConfirmationLayout.setState(state)
    }

    companion object {
        /**
         * Used to start both password fields empty during setup.
         */
        const val EMPTY_STRING = ""
    }
}
