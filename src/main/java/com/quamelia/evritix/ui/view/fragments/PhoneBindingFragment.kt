/*
 * Runs a screen where the user enters a phone number and requests a one-time code, then moves to
 * confirmation or skips to home. The fragment connects the input field to PhoneBindingViewModel
 * through connectToLiveData and observes the model's loading, error, validation and navigation
 * streams. onViewCreated sets up the views and observers before loadPhone, so any prefilled number
 * is written into an input that is already connected to the model. Going home starts HomeActivity
 * and finishes the current activity.
 */
package com.quamelia.evritix.ui.view.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import com.quamelia.evritix.R
import com.quamelia.evritix.data.RegistrationUser
import com.quamelia.evritix.databinding.FragmentPhoneBindingBinding
import com.quamelia.evritix.extensions.dismissKeyboard
import com.quamelia.evritix.extensions.onClick
import com.quamelia.evritix.ui.view.activity.HomeActivity
import com.quamelia.evritix.ui.view.components.HalPosition
import com.quamelia.evritix.ui.view.components.UserInteractionEditText
import com.quamelia.evritix.ui.view.fragments.model.LoginFlowTrigger
import com.quamelia.evritix.util.binding.FragmentBindingDelegate
import com.quamelia.evritix.util.connectToLiveData
import com.quamelia.evritix.util.observeEvents
import com.quamelia.evritix.util.permissions.PermissionsHandlerMixin
import com.quamelia.evritix.viewmodel.PhoneBindingViewModel
import javax.inject.Inject

class PhoneBindingFragment : BaseFragment() {

    @Inject
    lateinit var modelFactory: ViewModelProvider.Factory

    /**
     * The binding is inflated with the fragment's own layoutInflater, not the inflater passed to
     * onCreateView, which simply returns this root.
     */
    private val binding: FragmentPhoneBindingBinding by FragmentBindingDelegate { fragment: Fragment ->
        FragmentPhoneBindingBinding.inflate(fragment.layoutInflater)
    }
    /**
     * modelFactory must be injected before viewModel is first read, and the first read happens in
     * onViewCreated.
     */
    private val viewModel by viewModels<PhoneBindingViewModel> { modelFactory }
    private val args by navArgs<PhoneBindingFragmentArgs>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        configureView()
        configureObservers()
        loadPhone()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, and the host activity must implement PermissionsHandlerMixin or
        // this cast throws ClassCastException.
        viewModel.addHal(binding.halContainer, requireActivity() as PermissionsHandlerMixin, HalPosition.APPBAR)
    }

    private fun configureView() {
        binding.skip.onClick {
            // Navigation does not wait for the skip call to finish.
            viewModel.skipPhoneBinding()
            navigateToHome()
        }
        binding.phoneBindingContainer.onClick {
            dismissKeyboard()
            // Clearing focus also fires the focus listener below, so tapping the background
            // validates the phone field.
            binding.phoneNumber.input.clearFocus()
        }
        binding.getCodeButton.onClick {
            viewModel.requestOtp()
        }
        configureFormFields()
    }

    private fun configureFormFields(): UserInteractionEditText = with(binding) {
        phoneNumber.configure(getString(R.string.phone_number), getString(R.string.enter_phone_number), getString(R.string.phone_number), 2)
        // The prefix is set on the field wrapper, apart from the input text that is bound to
        // viewModel.phone.
        phoneNumber.setPrefixText("+86 ")
        phoneNumber.input.apply {
            setImeOptions(EditorInfo.IME_ACTION_DONE)
            this@PhoneBindingFragment.connectToLiveData(this, viewModel.phone, viewModel::putPhone)
            setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    viewModel.validatePhoneField()
                }
                // Returning false leaves the Done action unconsumed, so the editor's default
                // handling still runs after validation.
                false
            }
            setOnFocusChangeListener { _, hasFocus ->
                if (!hasFocus) viewModel.validatePhoneField()
            }
        }
    }

    private fun loadPhone() {
        val phone = args.phone
        // The number is prefilled only while the model has no phone, so a value the model already
        // holds, such as after a view is rebuilt, is not overwritten by the argument.
        if (phone != null && viewModel.phone.value.isNullOrEmpty()) {
            binding.phoneNumber.input.setText(phone)
        }
    }

    private fun configureObservers() {
        liveDataSpinnerCounter?.connectToMainLiveData(viewModel.isLoading)
        viewModel.errorBar.observe(viewLifecycleOwner) { showErrorBar(it) }
        viewModel.navigateHome.observeEvents(viewLifecycleOwner) { navigateToHome() }
        // A null resource id clears the field error, and any other id is resolved to its string.
        viewModel.phoneNumberError.observe(viewLifecycleOwner) { binding.phoneNumber.setError(it?.let { getString(it) }) }
        viewModel.navigateConfirm.observeEvents(viewLifecycleOwner) { navigateToConfirm() }
    }

    private fun showErrorBar(errorResId: Int?) {
        with(binding.errorBar) {
            root.isVisible = errorResId != null
            errorResId?.let {
                // The support email is passed as a format argument, and it becomes null if
                // baseActivity or its storage is null.
                errorLabel.text = getString(it, baseActivity?.appConfigStorage?.getCustomerSupportEmail())
                dismissKeyboard()
            }
        }
    }

    private fun navigateToConfirm() {
        navigate(
            PhoneBindingFragmentDirections.openConfirmationScreen(
                LoginFlowTrigger.SOCIAL_BINDING,
                RegistrationUser(phone = viewModel.phone.value)
            )
        )
    }

    private fun navigateToHome() {
        HomeActivity.start(requireActivity())
        // Finishing the activity keeps Back from returning to this screen.
        requireActivity().finish()
    }
}
