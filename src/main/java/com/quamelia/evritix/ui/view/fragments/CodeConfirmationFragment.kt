/*
 * Drives the SMS code confirmation screen: it collects a numeric code, hands it to
 * CodeConfirmationViewModel and reacts to that model's LiveData by showing errors, a resend
 * countdown and the masked phone number. The model is initialized once in onCreate with the
 * navigation arguments, and view listeners and observers are wired in onViewCreated. Navigation
 * states from the model are mapped to destinations in handleNavigationState. A HAL component is
 * added on every resume and removed on every pause, so its lifetime follows the visible state of
 * the screen.
 */
package com.quamelia.evritix.ui.view.fragments

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.quamelia.evritix.R
import com.quamelia.evritix.data.TimeDuration
import com.quamelia.evritix.databinding.FragmentCodeConfirmationBinding
import com.quamelia.evritix.extensions.dismissKeyboard
import com.quamelia.evritix.extensions.onClick
import com.quamelia.evritix.extensions.show
import com.quamelia.evritix.extensions.showKeyboard
import com.quamelia.evritix.ui.view.activity.HomeActivity
import com.quamelia.evritix.ui.view.components.HalPosition
import com.quamelia.evritix.ui.view.components.ResendConfirmationCodeButton
import com.quamelia.evritix.ui.view.fragments.model.LoginFlowTrigger
import com.quamelia.evritix.ui.view.modal.ErrorModalClickListener
import com.quamelia.evritix.ui.view.modal.ErrorModalType
import com.quamelia.evritix.util.CONFIRM_CODE_FILTER
import com.quamelia.evritix.util.binding.FragmentBindingDelegate
import com.quamelia.evritix.util.maskPhoneNumber
import com.quamelia.evritix.util.observeEvents
import com.quamelia.evritix.util.permissions.PermissionsHandlerMixin
import com.quamelia.evritix.util.validator.navigateSafe
import com.quamelia.evritix.viewmodel.CodeConfirmationViewModel
import com.quamelia.evritix.viewmodel.CodeConfirmationViewModel.StateNavigateTo
import javax.inject.Inject

class CodeConfirmationFragment : BaseFragment(), ErrorModalClickListener {
    companion object {
        /**
         * The 100 ms delay lets the input field settle before configureFormFields asks for the
         * keyboard.
         */
        private const val KEYBOARD_DISPLAY_DELAY: Long = 100
    }

    @Inject
    lateinit var modelFactory: ViewModelProvider.Factory

    /**
     * The binding is inflated from the fragment's own layoutInflater, so onCreateView ignores the
     * inflater and container it receives and returns this binding's root.
     */
    private val binding: FragmentCodeConfirmationBinding by FragmentBindingDelegate<CodeConfirmationFragment, FragmentCodeConfirmationBinding> { fragment ->
        FragmentCodeConfirmationBinding.inflate(fragment.layoutInflater)
    }

    /**
     * The factory is injected, so the first read of viewModel, in onCreate, needs injection to
     * have run already.
     */
    private val viewModel by viewModels<CodeConfirmationViewModel> { modelFactory }
    private val args by navArgs<CodeConfirmationFragmentArgs>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in onCreate rather than onViewCreated, so it happens once per fragment instance and
        // not on every view recreation.
        viewModel.initialize(args.registrationUser, this, args.source)
    }

    override fun onResume() {
        super.onResume()
        // Casting the host activity to PermissionsHandlerMixin throws ClassCastException if the
        // activity does not implement it.
        viewModel.addHal(
            binding.halContainer,
            requireActivity() as PermissionsHandlerMixin,
            HalPosition.APPBAR
        )
    }

    override fun onPause() {
        super.onPause()
        viewModel.removeHal()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        configureView()
        configureObservers()
    }

    private fun configureView() {
        binding.layoutCodeConfirmationBottomButtons.validateCode.onClick {
            onClickNext()
        }

        binding.cancel.setOnClickListener {
            onBackPressed()
        }

        // Clearing focus here fires the focus listener set in configureFormFields, so a tap on the
        // background also validates the typed code.
        binding.containerView.setOnClickListener {
            dismissKeyboard()
            binding.formCodeConfirmation.confirmationCode.input.clearFocus()
        }

        // Returning true consumes the Done action after submitting; any other action returns false
        // and keeps its default handling.
        binding.formCodeConfirmation.confirmationCode.input.setOnEditorActionListener(TextView.OnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                onClickNext()
                return@OnEditorActionListener true
            }
            return@OnEditorActionListener false
        })

        configureFormFields()
    }

    private fun configureObservers() {
        // With a null counter, loading changes are not shown on this screen.
        liveDataSpinnerCounter?.connectToMainLiveData(viewModel.isLoading)

        viewModel.stateNavigateTo.observeEvents(viewLifecycleOwner, Observer { state ->
            handleNavigationState(state)
        })

        viewModel.showErrorBar.observe(viewLifecycleOwner) {
            showErrorBar(it)
        }

        viewModel.codeInputError.observe(viewLifecycleOwner) {
            displayInputError(it)
        }

        viewModel.showCountDownView.observe(viewLifecycleOwner) {
            showCountDownView(it)
        }

        // Each emitted phone number updates the masked subtitle and reattaches the resend
        // listener, so a resend always uses the latest number.
        viewModel.userPhone.observe(viewLifecycleOwner) {
            setCodeConfirmationSubtitlesText(it)
            configureResendCode(it)
        }
    }

    private fun setCodeConfirmationSubtitlesText(subtitlePhone: String) {
        val subTitleText = subtitlePhone.maskPhoneNumber()
        binding.formCodeConfirmation.getConfirmationCodeText.text = subTitleText
    }

    /**
     * The modal's primary button always resends the EULA version, whatever error type is passed.
     */
    override fun errorModalPrimaryClicked(errorModalType: ErrorModalType?) {
        viewModel.sendEulaVersion()
    }

    /**
     * Earlier errors are cleared before submitting. The bar becomes INVISIBLE here and keeps its
     * space, whereas showErrorBar hides it with GONE.
     */
    private fun onClickNext() {
        val formCodeConfirmation = binding.formCodeConfirmation
        formCodeConfirmation.confirmationCode.inputLayout.isErrorEnabled = false
        formCodeConfirmation.errorBar.root.visibility = View.INVISIBLE
        val code = formCodeConfirmation.confirmationCode.input.text.toString()
        dismissKeyboard()
        viewModel.submitConfirmationCode(code)
    }

    private fun configureFormFields() {
        val confirmationCode = binding.formCodeConfirmation.confirmationCode
        // Posting the call on the view's queue delays the keyboard until KEYBOARD_DISPLAY_DELAY
        // has passed.
        confirmationCode.root.postDelayed({
            confirmationCode.input.showKeyboard()
        }, KEYBOARD_DISPLAY_DELAY)
        confirmationCode.input.filters = CONFIRM_CODE_FILTER
        confirmationCode.label.setText(R.string.verification_code)
        confirmationCode.input.setHint(R.string.enter_6_digit_code)
        // Gives a number-only keyboard with suggestions turned off. The character limit comes from
        // CONFIRM_CODE_FILTER above.
        confirmationCode.input.inputType =
            InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS or InputType.TYPE_CLASS_NUMBER
        confirmationCode.input.imeOptions = EditorInfo.IME_ACTION_DONE

        // Validation runs only when the field loses focus, not on every keystroke.
        confirmationCode.input.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                viewModel.validateSmsCode(confirmationCode.input.text.toString())
            }
        }
    }

    private fun configureResendCode(userPhone: String) {
        val layoutResendCodeButtonBinding =
            binding.layoutCodeConfirmationBottomButtons.resendConfirmationLayout

        // The listener captures the phone passed into this call.
        layoutResendCodeButtonBinding.setOnClickListener {
            viewModel.resendConfirmationCode(userPhone)
        }

        layoutResendCodeButtonBinding.show()
    }

    private fun handleNavigationState(stateNavigateTo: StateNavigateTo) {
        // Every matched branch navigates once and returns. Any other state is ignored.
        when (stateNavigateTo) {
            StateNavigateTo.ToHome -> {
                navigateToHome()
                return
            }
            StateNavigateTo.ToCreatePassword -> {
                navigateToCreatePassword()
                return
            }
            StateNavigateTo.ToResetPassword -> {
                navigateToResetPassword()
                return
            }
            StateNavigateTo.ToEula -> {
                navigateToEula()
                return
            }
            else -> {
                return
            }
        }
    }

    private fun navigateToEula() {
        navigate(CodeConfirmationFragmentDirections.openEula())
    }

    private fun navigateToCreatePassword() {
        findNavController().navigateSafe(R.id.newPasswordFragment)
    }

    private fun navigateToResetPassword() {
        // With inclusive set to false, accountRegistration stays on the stack and becomes the
        // visible screen.
        findNavController().popBackStack(R.id.accountRegistration, false)
    }

    private fun onBackPressed() {
        // Social binding flows return to phoneBindingFragment. Other flows pop to
        // accountRegistration only when backToRegister returns true, and do nothing otherwise.
        if (args.source == LoginFlowTrigger.SOCIAL_BINDING) {
            findNavController().popBackStack(R.id.phoneBindingFragment, false)
        } else {
            if (viewModel.backToRegister()) {
                findNavController().popBackStack(R.id.accountRegistration, false)
            }
        }
    }

    /**
     * Starts HomeActivity and then finishes the current activity, so Back from home does not
     * return to this screen.
     */
    fun navigateToHome() {
        HomeActivity.start(requireActivity(), true)
        requireActivity().finish()
    }

    private fun showErrorBar(error: Int?) {
        with(binding.formCodeConfirmation) {
            // The error is a string resource id. Null hides the bar with GONE, while a value shows
            // the bar, sets its text and closes the keyboard.
            errorBar.root.visibility = if (error != null) View.VISIBLE else View.GONE
            if (error != null) {
                errorBar.errorLabel.setText(error)
                dismissKeyboard()
            }
        }
    }

    private fun displayInputError(error: Int?) {
        val inputLayout = binding.formCodeConfirmation.confirmationCode.inputLayout
        if (error != null) {
            // The error is enabled before the message is set, and a null error clears the message
            // before disabling it.
            inputLayout.isErrorEnabled = true
            inputLayout.error = getString(error)
        } else {
            inputLayout.error = null
            inputLayout.isErrorEnabled = false
        }
    }

    /**
     * The countdown state takes the amount and the unit straight from the TimeDuration, for
     * example time 60 with a seconds unit.
     */
    private fun showCountDownView(timeFrom: TimeDuration) {
        binding.layoutCodeConfirmationBottomButtons.resendConfirmationLayout.setState(
            ResendConfirmationCodeButton.State.CountDown(timeFrom.time, timeFrom.timeUnit))
    }
}
