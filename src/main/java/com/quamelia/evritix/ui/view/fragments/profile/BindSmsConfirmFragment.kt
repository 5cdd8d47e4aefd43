/*
 * Confirms the SMS code that binds a phone number to the profile. The phone number from the
 * navigation arguments is passed to BindSmsViewModel, and the code input is tied to the view
 * model's smsCode LiveData. A countdown from remainingTime keeps the resend button disabled until
 * it reaches zero. Confirm calls bindSms: success shows a toast and returns to
 * profileSecurityFragment, and errors appear either in an error bar or under the input.
 * processArgs runs before the configure steps, so viewModel.phoneNumber is read only after the
 * argument has been handed over.
 */
package com.quamelia.evritix.ui.view.fragments.profile

import android.os.Bundle
import android.text.InputType
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.quamelia.evritix.R
import com.quamelia.evritix.databinding.FragmentBindSmsConfirmBinding
import com.quamelia.evritix.extensions.dismissKeyboard
import com.quamelia.evritix.extensions.onClick
import com.quamelia.evritix.ui.view.components.showCustomToast
import com.quamelia.evritix.ui.view.fragments.BaseFragment
import com.quamelia.evritix.util.CONFIRM_CODE_FILTER
import com.quamelia.evritix.util.connectToLiveData
import com.quamelia.evritix.util.maskPhoneNumber
import com.quamelia.evritix.util.observeEvents
import com.quamelia.evritix.util.binding.FragmentBindingDelegate
import com.quamelia.evritix.viewmodel.profile.BindSmsViewModel
import javax.inject.Inject

class BindSmsConfirmFragment : BaseFragment() {

    @Inject
    lateinit var modelFactory: ViewModelProvider.Factory

    /**
     * modelFactory is lateinit, so it must be injected before this delegate is first read in
     * onViewCreated.
     */
    private val viewModel by viewModels<BindSmsViewModel> { modelFactory }

    private val binding by FragmentBindingDelegate { fragment: Fragment ->
        FragmentBindSmsConfirmBinding.inflate(fragment.layoutInflater)
    }

    private val args by navArgs<BindSmsConfirmFragmentArgs>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        // Resizing the window lets the soft keyboard shrink the layout instead of covering the
        // code field and confirm button.
        baseActivity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        baseActivity?.setResizeScreenMode(false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.processArgs(args.phoneNumber)

        configureSubTitle()
        configureFormFields()
        configResendButton()

        configureListeners()
        observeViewModel()
    }

    private fun configureSubTitle() {
        // A null phone number leaves the subtitle empty instead of showing "null".
        binding.bindSmsConfirmSubTitle.text = viewModel.phoneNumber?.maskPhoneNumber().orEmpty()
    }

    private fun configureFormFields() = with(binding.smsCode) {
        label.setText(R.string.verification_code)

        input.also {
            it.setHint(R.string.enter_6_digit_code)
            // Numeric keypad with no suggestions, a Done action, and a length or character limit
            // from CONFIRM_CODE_FILTER.
            it.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
            it.imeOptions = EditorInfo.IME_ACTION_DONE
            it.filters = CONFIRM_CODE_FILTER
        }
        // Each change passed to the lambda is forwarded to putSmsCode, so the view model holds the
        // current code.
        this@BindSmsConfirmFragment.connectToLiveData(input, viewModel.smsCode) {
            viewModel.putSmsCode(it)
        }

        viewModel.smsCodeError.observe(viewLifecycleOwner) {
            // A null value clears the error, and a resource id is resolved to text.
            inputLayout.error = it?.let { errorMessage -> getString(errorMessage) }
        }

        // Focus is reported in both directions, and the keyboard is hidden only when focus is
        // lost.
        input.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                dismissKeyboard()
            }
            viewModel.setSmsCodeFocus(hasFocus)
        }
    }

    private fun configResendButton() = viewModel.remainingTime.observe(viewLifecycleOwner) { time ->
        with(binding.resendSmsButton) {
            // While the countdown is above zero, the empty click handler replaces any earlier
            // resend handler. Once it reaches zero or less, the button is enabled and resends.
            if (time > 0) {
                isEnabled = false
                text = configureResendText(time)
                onClick {
                    // empty click listener
                }
            } else {
                isEnabled = true
                setText(R.string.resend_sms_code)
                setTextColor(ContextCompat.getColor(requireContext(), R.color.light_blue_two))
                onClick(::onResendSmsCode)
            }
        }
    }

    /**
     * For time = 30, the result is the resend text in white, followed by resend_in_seconds
     * formatted with 30 in blue. Each span starts at the builder length before its append, so the
     * two colour ranges never overlap. The result is copied into an immutable SpannedString.
     */
    private fun configureResendText(time: Int): CharSequence {
        val underlineSpanString = getString(R.string.resend)
        val nonUnderlineSpanString = getString(R.string.resend_in_seconds, time)

        val whiteColor = ContextCompat.getColor(requireContext(), R.color.white)
        val blueColor = ContextCompat.getColor(requireContext(), R.color.light_blue_two)
        return SpannableStringBuilder().apply {
            val whiteStart = length
            append(underlineSpanString)
            setSpan(
                ForegroundColorSpan(whiteColor), whiteStart, length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            val blueStart = length
            append(nonUnderlineSpanString)
            setSpan(
                ForegroundColorSpan(blueColor), blueStart, length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }.let(SpannedString::valueOf)
    }

    private fun configureListeners() = with(binding) {
        // Clearing focus also fires the input's focus listener, which reports false to the view
        // model.
        root.setOnClickListener {
            dismissKeyboard()
            smsCode.input.clearFocus()
        }
        back.onClick(::returnToAddPhoneNumber)
        confirmButton.onClick(::onClickConfirm)
    }

    private fun onClickConfirm() {
        dismissKeyboard()
        // Focus is reported as lost before bindSms, as when the field loses focus.
        viewModel.setSmsCodeFocus(false)
        viewModel.bindSms()
    }

    private fun returnToAddPhoneNumber() {
        dismissKeyboard()
        findNavController().navigateUp()
    }

    private fun onResendSmsCode() {
        dismissKeyboard()
        viewModel.bindSmsCode()
    }

    private fun observeViewModel() {
        liveDataSpinnerCounter?.connectToMainLiveData(viewModel.isLoading)

        viewModel.showBindSmsSuccess.observeEvents(viewLifecycleOwner) {
            requireContext().showCustomToast(
                message = getString(R.string.phone_number_added_successfully)
            )
            // inclusive = false keeps profileSecurityFragment on screen and removes everything
            // above it.
            findNavController().popBackStack(R.id.profileSecurityFragment, false)
        }
        viewModel.showBindSmsErrorBar.observe(viewLifecycleOwner) { bindSmsError ->
            with(binding.errorBarBindSmsConfirm) {
                // A null value hides the bar, and a non-null resource id shows it with that text
                // and hides the keyboard.
                root.isVisible = bindSmsError != null
                bindSmsError?.let {
                    errorLabel.setText(it)
                    baseActivity?.dismissKeyboard()
                }
            }
        }
        viewModel.showBindSmsErrorInput.observeEvents(viewLifecycleOwner) {
            displayInputError(it)
        }
    }

    /**
     * A null resource id clears the field's error.
     */
    private fun displayInputError(@StringRes error: Int?) {
        binding.smsCode.inputLayout.error = error?.let { getString(it) }
    }
}
