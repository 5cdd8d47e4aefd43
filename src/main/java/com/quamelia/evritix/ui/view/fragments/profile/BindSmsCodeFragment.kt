/*
 * Collects a phone number for binding an SMS code, hands it to BindSmsCodeViewModel and reacts to
 * what the view model emits. The input field is linked both ways to the view model's phoneNumber
 * LiveData, and its focus changes are reported to the view model. Pressing confirm hides the
 * keyboard, clears focus and calls bindSmsCode. The view model then answers with one of four
 * outcomes: a success event that navigates to confirmation with the entered number, an inline or
 * bar error, or a limit event that opens a modal. Both the back button and the modal return
 * through returnToProfileSecurity.
 */
package com.quamelia.evritix.ui.view.fragments.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.quamelia.evritix.R
import com.quamelia.evritix.databinding.FragmentBindSmsCodeBinding
import com.quamelia.evritix.extensions.dismissKeyboard
import com.quamelia.evritix.extensions.onClick
import com.quamelia.evritix.ui.activeworkout.utils.ShowWarningsListener
import com.quamelia.evritix.ui.view.fragments.BaseFragment
import com.quamelia.evritix.ui.view.modal.ErrorModalClickListener
import com.quamelia.evritix.ui.view.modal.ErrorModalFragment
import com.quamelia.evritix.ui.view.modal.ErrorModalType
import com.quamelia.evritix.util.binding.FragmentBindingDelegate
import com.quamelia.evritix.util.connectToLiveData
import com.quamelia.evritix.util.observeEvents
import com.quamelia.evritix.viewmodel.profile.BindSmsCodeViewModel
import javax.inject.Inject

class BindSmsCodeFragment : BaseFragment() {

    @Inject
    lateinit var modelFactory: ViewModelProvider.Factory
    /**
     * Created lazily through the injected factory, so modelFactory must be injected before
     * viewModel is first read.
     */
    private val viewModel by viewModels<BindSmsCodeViewModel> { modelFactory }

    private val binding by FragmentBindingDelegate { FragmentBindSmsCodeBinding.inflate(it.layoutInflater) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
            binding.run {
                // Resize mode shrinks the window when the keyboard opens instead of letting it
                // cover the form.
                baseActivity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
                baseActivity?.setResizeScreenMode(false)
                root
            }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Fields are configured and listeners attached before observers start delivering view
        // model state into them.
        configureFormFields()
        configureListeners()
        observeViewModel()
    }

    private fun configureFormFields() {
        binding.phoneNumInput.apply {
            // The prefix is only displayed in front of the input.
            setPrefixText("+86 ")
            configure(
                getString(R.string.phone_number),
                getString(R.string.enter_phone_number),
                "",
                3
            )
            // The fragment is named explicitly because inside apply `this` is the input widget,
            // not the fragment.
            this@BindSmsCodeFragment.connectToLiveData(
                input,
                viewModel.phoneNumber,
                viewModel::putPhoneNumber
            )
            input.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                viewModel.setPhoneNumberFocus(hasFocus)
            }
        }
    }

    private fun observeViewModel() = viewModel.run {
        liveDataSpinnerCounter?.connectToMainLiveData(isLoading)

        // Navigation happens only when phoneNumber has a value; a success event with a null number
        // is dropped.
        showBindSmsCodeSuccess.observeEvents(viewLifecycleOwner) {
            phoneNumber.value?.let { phoneNumber ->
                BindSmsCodeFragmentDirections.bindSmsCodeToConfirm(phoneNumber).apply {
                    navigate(this)
                }
            }
        }

        // Only content not yet handled is shown, so the same error event is not applied twice.
        showBindSmsCodeErrorInput.observe(viewLifecycleOwner) { event ->
            event?.getContentIfNotHandled()?.let { displayInputError(it) }
        }

        showBindSmsCodeErrorBar.observe(viewLifecycleOwner, Observer {
            // A null value hides the bar. A non-null string resource id shows it and closes the
            // keyboard so the message is visible.
            binding.errorBarBindSmsCode.root.visibility = if (it != null) View.VISIBLE else View.GONE
            it?.let {
                binding.errorBarBindSmsCode.errorLabel.setText(it)
                baseActivity?.dismissKeyboard()
            }
        })

        showPhoneNumberLimitError.observeEvents(viewLifecycleOwner) {
            toPhoneNumberModal()
        }

        phoneNumberError.observe(viewLifecycleOwner, Observer {
            // A null error reaches setError as null, which clears the field's error.
            displayInputError(it)
        })
    }

    private fun displayInputError(error: Int?) {
        binding.phoneNumInput.setError(error?.let { getString(it) })
    }

    private fun toPhoneNumberModal() {
        // Both the primary button and the close button leave the screen, so the user cannot
        // continue after hitting the limit.
        val errorModalFragment = ErrorModalFragment.newInstance(ErrorModalType.PHONE_NUMBER_LIMIT).apply {
            setClickListener(object : ErrorModalClickListener {
                override fun errorModalPrimaryClicked(errorModalType: ErrorModalType?) {
                    returnToProfileSecurity()
                }

                override fun errorModalCloseClicked() {
                    // Calls the interface's default close handling before navigating away.
                    super.errorModalCloseClicked()
                    returnToProfileSecurity()
                }
            })
        }
        (baseActivity as ShowWarningsListener?)?.displayAlertView(errorModalFragment)
    }

    private fun configureListeners() = binding.run {
        back.onClick { returnToProfileSecurity() }
        confirmButton.onClick { onClickConfirm() }
    }

    private fun onClickConfirm() = viewModel.run {
        dismissKeyboard()
        // Focus is cleared before bindSmsCode so the view model sees the field as unfocused when
        // it validates and sends.
        setPhoneNumberFocus(false)
        bindSmsCode()
    }

    private fun returnToProfileSecurity() {
        dismissKeyboard()
        // Pops back to the previous destination in the navigation graph.
        findNavController().navigateUp()
    }
}
