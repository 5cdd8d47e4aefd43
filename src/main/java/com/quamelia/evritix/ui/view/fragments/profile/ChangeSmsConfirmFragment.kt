/*
 * Runs the screen where the user types the SMS code that confirms a phone number change, using
 * ChangeSmsViewModel for state and actions. onViewCreated first passes the navigation argument's
 * phone number to the view model, then sets up the code field, resend button, listeners and
 * observers, which all read state from the view model. Typed digits flow into the view model
 * through connectToLiveData and putSmsCode. The confirm and resend buttons call changeSms and
 * changeSmsCode. Results come back as LiveData: a countdown for the resend button, field errors,
 * an error bar and a one-shot success event.
 */
package com.quamelia.evritix.ui.view.fragments.profile

import android.os.Bundle
import android.text.InputType
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import androidx.annotation.VisibleForTesting
import androidx.core.content.ContextCompat
import androidx.core.text.color
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.quamelia.evritix.R
import com.quamelia.evritix.databinding.FragmentChangeSmsConfirmBinding
import com.quamelia.evritix.extensions.dismissKeyboard
import com.quamelia.evritix.extensions.onClick
import com.quamelia.evritix.ui.view.components.showCustomToast
import com.quamelia.evritix.ui.view.fragments.BaseFragment
import com.quamelia.evritix.util.CONFIRM_CODE_FILTER
import com.quamelia.evritix.util.connectToLiveData
import com.quamelia.evritix.util.maskPhoneNumber
import com.quamelia.evritix.util.observeEvents
import com.quamelia.evritix.util.binding.FragmentBindingDelegate
import com.quamelia.evritix.viewmodel.profile.ChangeSmsViewModel
import javax.inject.Inject

class ChangeSmsConfirmFragment : BaseFragment() {

    @Inject
    lateinit var modelFactory: ViewModelProvider.Factory

    private val viewModel: ChangeSmsViewModel by viewModels { modelFactory }
    private val binding by FragmentBindingDelegate { fragment: Fragment ->
        FragmentChangeSmsConfirmBinding.inflate(fragment.layoutInflater)
    }
    private val args by navArgs<ChangeSmsConfirmFragmentArgs>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Makes the window resize when the soft keyboard opens.
        baseActivity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        baseActivity?.setResizeScreenMode(false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Must run before configureSubTitle, which reads viewModel.phoneNumber; when that is null
        // the subtitle is empty.
        viewModel.processArgs(args.phoneNumber)
        configureSubTitle()
        configureFormFields()
        configResendButton()
        configureListeners()
        observeViewModel()
    }

    private fun configureSubTitle() {
        binding.changeSmsConfirmSubTitle.text = viewModel.phoneNumber?.maskPhoneNumber().orEmpty()
    }

    private fun configureFormFields() {
        binding.smsCode.apply {
            label.setText(R.string.verification_code)
            input.setHint(R.string.enter_6_digit_code)
            // The two constants are separate bits, so adding them combines them like a bitwise or.
            input.setInputType(InputType.TYPE_CLASS_NUMBER + InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS)
            input.imeOptions = EditorInfo.IME_ACTION_DONE
            input.filters = CONFIRM_CODE_FILTER
            this@ChangeSmsConfirmFragment.connectToLiveData(input, viewModel.smsCode, viewModel::putSmsCode)
            viewModel.smsCodeError.observe(viewLifecycleOwner) {
                // The LiveData holds a string resource id; null clears the error.
                inputLayout.error = it?.let(::getString)
            }
            // Losing focus also hides the keyboard, and the view model is told the new focus state
            // in both cases.
            input.setOnFocusChangeListener { _, hasFocus ->
                if (!hasFocus) dismissKeyboard()
                viewModel.setSmsCodeFocus(hasFocus)
            }
        }
    }

    private fun configResendButton() {
        viewModel.remainingTime.observe(viewLifecycleOwner) {
            binding.resendSmsButton.apply {
                // A positive remaining time disables the button and shows the countdown; zero or
                // less enables it with the plain resend text.
                if (it > 0) {
                    isEnabled = false
                    text = configureResendText(it)
                    // Sets an empty handler while the countdown runs.
                    onClick {}
                } else {
                    isEnabled = true
                    setText(R.string.resend_sms_code)
                    setTextColor(ContextCompat.getColor(requireContext(), R.color.light_blue_two))
                    onClick(::onResendSmsCode)
                }
            }
        }
    }

    /**
     * Builds the resend text in two colored spans: the resend word in white, then the seconds
     * label in light blue. For time 30, the label is resend_in_seconds formatted with 30. The
     * result is copied into an immutable SpannedString.
     */
    private fun configureResendText(time: Int): CharSequence {
        val resendSuffix = getString(R.string.resend)
        val resendLabel = getString(R.string.resend_in_seconds, time)
        val timerColor = ContextCompat.getColor(requireContext(), R.color.white)
        val resendTextColor = ContextCompat.getColor(requireContext(), R.color.light_blue_two)
        val resendText = SpannableStringBuilder()
        resendText.color(timerColor) {
            append(resendSuffix)
        }
        resendText.color(resendTextColor) {
            append(resendLabel)
        }
        return SpannedString(resendText)
    }

    private fun configureListeners() {
        // A tap on the background hides the keyboard and clears focus, so the focus listener
        // reports the lost focus to the view model.
        binding.root.setOnClickListener {
            dismissKeyboard()
            binding.smsCode.input.clearFocus()
        }
        binding.back.onClick(::returnToChangePhoneNumber)
        binding.confirmButton.onClick(::onClickConfirm)
    }

    @VisibleForTesting
    fun onClickConfirm() {
        dismissKeyboard()
        // Clears the field's focus state in the view model before the change request is sent.
        viewModel.setSmsCodeFocus(false)
        viewModel.changeSms()
    }

    @VisibleForTesting
    fun returnToChangePhoneNumber() {
        dismissKeyboard()
        findNavController().navigateUp()
    }

    @VisibleForTesting
    fun onResendSmsCode() {
        dismissKeyboard()
        viewModel.changeSmsCode()
    }

    private fun observeViewModel() {
        // If the base class gives no spinner counter, loading shows no spinner.
        liveDataSpinnerCounter?.connectToMainLiveData(viewModel.isLoading)
        viewModel.showChangeSmsSuccess.observeEvents(viewLifecycleOwner) {
            requireContext().showCustomToast(getString(R.string.phone_change_complete))
            // With inclusive set to false, profileSecurityFragment stays on the back stack and
            // becomes the visible screen.
            findNavController().popBackStack(R.id.profileSecurityFragment, false)
        }
        viewModel.showChangeSmsErrorBar.observe(viewLifecycleOwner) {
            // A null value hides the bar. A resource id shows that message and hides the keyboard.
            binding.errorBarChangeSmsConfirm.root.isVisible = it != null
            if (it != null) {
                binding.errorBarChangeSmsConfirm.errorLabel.setText(it)
                baseActivity?.dismissKeyboard()
            }
        }

        viewModel.showChangeSmsErrorInput.observe(viewLifecycleOwner) { event ->
            event?.getContentIfNotHandled()?.let { displayInputError(it) }
        }
    }

    /**
     * A null id clears the field error.
     */
    private fun displayInputError(error: Int?) {
        binding.smsCode.inputLayout.apply {
            this.error = error?.let(::getString)
        }
    }

}
