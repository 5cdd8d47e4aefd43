/*
 * Lets the user enter a new phone number for changing the SMS code, then moves to a confirmation
 * screen with that number. The phone field is linked to the view model, and the fragment reacts to
 * the view model's LiveData: the subtitle with the current number, an inline field error, an error
 * bar, and a limit modal. The confirm button clears focus and calls changeSmsCode. A success event
 * then navigates forward, and the back button and both modal buttons return to the previous
 * screen.
 */
package com.quamelia.evritix.ui.view.fragments.profile

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.quamelia.evritix.R
import com.quamelia.evritix.databinding.FragmentChangeSmsCodeBinding
import com.quamelia.evritix.extensions.dismissKeyboard
import com.quamelia.evritix.extensions.onClick
import com.quamelia.evritix.ui.activeworkout.utils.ShowWarningsListener
import com.quamelia.evritix.ui.view.fragments.BaseFragment
import com.quamelia.evritix.ui.view.modal.ErrorModalClickListener
import com.quamelia.evritix.ui.view.modal.ErrorModalFragment
import com.quamelia.evritix.ui.view.modal.ErrorModalType
import com.quamelia.evritix.util.binding.FragmentBindingDelegate
import com.quamelia.evritix.util.connectToLiveData
import com.quamelia.evritix.util.maskPhoneNumber
import com.quamelia.evritix.util.observeEvents
import com.quamelia.evritix.viewmodel.profile.ChangeSmsCodeViewModel
import javax.inject.Inject

class ChangeSmsCodeFragment : BaseFragment() {

    @Inject
    lateinit var modelFactory: ViewModelProvider.Factory

    private val viewModel by viewModels<ChangeSmsCodeViewModel> { modelFactory }
    private val binding by FragmentBindingDelegate({ FragmentChangeSmsCodeBinding.inflate(it.layoutInflater) })

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The window is set to resize for the soft keyboard before the view is returned, so the
        // form reflows when the keyboard opens.
        baseActivity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        baseActivity?.setResizeScreenMode(false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        configureFormFields()
        configureListeners()
        observeViewModel()
        // loadData runs only after the field, listeners and observers are set up; onReloadData
        // calls it again the same way.
        viewModel.loadData()
    }

    private fun configureFormFields() {
        with(binding.phoneNumInput) {
            // The "+86 " prefix is drawn by the input widget as fixed text.
            setPrefixText("+86 ")
            configure(getString(R.string.phone_number), getString(R.string.enter_phone_number), "", InputType.TYPE_CLASS_PHONE)
            // Links the input's text to viewModel.phoneNumber, with putPhoneNumber passed as the
            // update callback.
            this@ChangeSmsCodeFragment.connectToLiveData(input, viewModel.phoneNumber, viewModel::putPhoneNumber)
            input.setOnFocusChangeListener { _, hasFocus -> viewModel.setPhoneNumberFocus(hasFocus) }
        }
    }

    private fun observeViewModel() {
        with(viewModel) {
            liveDataSpinnerCounter?.connectToMainLiveData(isLoading)
            userDetails.observe(viewLifecycleOwner) {
                // A null user leaves the subtitle empty instead of showing a stale number.
                binding.changeSmsCodeSubTitle.text = it?.let { user ->
                    getString(R.string.current_phone_number, user.phoneNumber.maskPhoneNumber())
                } ?: ""
            }
            showChangeSmsCodeSuccess.observeEvents(viewLifecycleOwner) {
                // Navigation happens only when phoneNumber holds a value, and the confirm screen
                // receives that number as its argument; if it is null, the success event is used
                // up with no visible effect.
                phoneNumber.value?.let {
                    navigate(ChangeSmsCodeFragmentDirections.changeSmsCodeToConfirm(it))
                }
            }
            showChangeSmsCodeErrorInput.observe(viewLifecycleOwner) { event ->
                event?.getContentIfNotHandled()?.let { displayInputError(it) }
            }
            showChangeSmsCodeErrorBar.observe(viewLifecycleOwner) {
                // The bar shows only for a non-null string resource id, and a null value hides it
                // again.
                binding.errorBarChangeSmsCode.root.isVisible = it != null
                it?.let {
                    binding.errorBarChangeSmsCode.errorLabel.setText(it)
                    baseActivity?.dismissKeyboard()
                }
            }
            showPhoneNumberLimitError.observeEvents(viewLifecycleOwner) {
                toPhoneNumberModal()
            }
            phoneNumberError.observe(viewLifecycleOwner) {
                displayInputError(it)
            }
        }
    }

    private fun displayInputError(error: Int?) {
        // A null error id clears the field's error.
        binding.phoneNumInput.setError(if (error != null) getString(error) else null)
    }

    private fun toPhoneNumberModal() {
        val modal = ErrorModalFragment.newInstance(ErrorModalType.PHONE_NUMBER_LIMIT)
        modal.setClickListener(object : ErrorModalClickListener {
            // The primary button and the close button both leave the screen.
            override fun errorModalPrimaryClicked(errorModalType: ErrorModalType?) {
                returnToProfileSecurity()
            }

            override fun errorModalCloseClicked() {
                super.errorModalCloseClicked()
                returnToProfileSecurity()
            }
        })
        baseActivity?.let {
            (it as ShowWarningsListener).displayAlertView(modal)
        }
    }

    private fun configureListeners() {
        with(binding) {
            back.onClick { returnToProfileSecurity() }
            confirmButton.onClick { onClickConfirm() }
        }
    }

    private fun onClickConfirm() {
        // Hiding the keyboard and clearing focus before the request keeps focus-driven validation
        // from running while the call is in flight.
        dismissKeyboard()
        viewModel.setPhoneNumberFocus(false)
        viewModel.changeSmsCode()
    }

    private fun returnToProfileSecurity() {
        dismissKeyboard()
        // navigateUp returns to whichever destination opened this screen.
        findNavController().navigateUp()
    }

    override fun onReloadData() {
        viewModel.loadData()
    }
}
