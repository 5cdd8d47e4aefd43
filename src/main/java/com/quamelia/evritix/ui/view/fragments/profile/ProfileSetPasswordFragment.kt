/*
 * Lets the user set a new password through two password inputs, a save button and a back button,
 * all backed by SetPasswordViewModel. onCreateView puts the window into resize mode for the soft
 * keyboard. onViewCreated then wires the fields, the click listeners and the ViewModel observers,
 * in that order. Each input passes its text to the ViewModel and is validated when it loses focus,
 * and the resulting PasswordError is turned into an error string on its input layout. Saving
 * reruns both checks, hides the keyboard and calls save; the ViewModel's loading, success and
 * error-bar streams then drive a spinner, a toast followed by navigation up, or the error bar.
 */
package com.quamelia.evritix.ui.view.fragments.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.quamelia.evritix.R
import com.quamelia.evritix.databinding.FragmentProfileSetPasswordBinding
import com.quamelia.evritix.extensions.onClick
import com.quamelia.evritix.ui.view.components.showCustomToast
import com.quamelia.evritix.ui.view.fragments.BaseFragment
import com.quamelia.evritix.util.PASSWORD_FILTER
import com.quamelia.evritix.util.binding.FragmentBindingDelegate
import com.quamelia.evritix.util.configureShowHideLogic
import com.quamelia.evritix.util.connectPasswordToLiveData
import com.quamelia.evritix.util.observeEvents
import com.quamelia.evritix.util.setupInputsAutoFocus
import com.quamelia.evritix.util.validator.PasswordError
import com.quamelia.evritix.viewmodel.profile.SetPasswordViewModel
import javax.inject.Inject

class ProfileSetPasswordFragment : BaseFragment() {

    /**
     * Must be set before viewModel is first read in onViewCreated, because the viewModels delegate
     * only asks this factory on first access.
     */
    @Inject
    lateinit var modelFactory: ViewModelProvider.Factory

    private val viewModel: SetPasswordViewModel by viewModels { modelFactory }
    /**
     * Inflates from the fragment's own layoutInflater with no parent, so the inflater and
     * container passed to onCreateView go unused.
     */
    private val binding by FragmentBindingDelegate<ProfileSetPasswordFragment, FragmentProfileSetPasswordBinding> { fragment ->
        FragmentProfileSetPasswordBinding.inflate(fragment.layoutInflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // With adjust-resize, the window shrinks above the soft keyboard instead of the keyboard
        // covering the fields.
        baseActivity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        baseActivity?.setResizeScreenMode(false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Fields are configured before listeners and observers, so each input is linked to its
        // LiveData before any click or observed value can reach it.
        configureFormFields()
        configureListeners()
        observeViewModel()
    }

    private fun configureFormFields() {
        configureNewPassword()
        configureConfirmPassword()
        configureAutoFocus()
    }

    private fun configureAutoFocus() {
        // onClickSave is the callback, so whatever the helper triggers runs the same path as the
        // save button.
        setupInputsAutoFocus(listOf(binding.newPassword.input, binding.confirmNewPassword.input)) {
            onClickSave()
        }
    }

    private fun configureNewPassword() {

        binding.newPassword.run {

            label.setText(R.string.new_password_label)
            input.run {

                setHint(R.string.password_length_min_8)
                tag = context.getString(R.string.new_password_tag)
                filters = PASSWORD_FILTER
                // Validation runs only when focus leaves the input, so no error appears while the
                // user is still typing.
                setOnFocusChangeListener { _, isFocused ->
                    if (!isFocused) {
                        checkPasswordError()
                    }
                }
                // Passes the field's text LiveData and putNewPassword as the link between this
                // input and the ViewModel.
                this@ProfileSetPasswordFragment.connectPasswordToLiveData(
                    this,
                    viewModel.newPasswordField.text,
                    viewModel::putNewPassword
                )
            }
            // Here this is the whole binding.newPassword component, not its input, because the
            // inner run block has already closed.
            this@ProfileSetPasswordFragment.configureShowHideLogic(
                this,
                viewModel.newPasswordField.showField,
                viewModel.newPasswordField::toggleShow
            )
        }

    }

    private fun configureConfirmPassword() {

        binding.confirmNewPassword.run {

            label.setText(R.string.confirm_password_label)
            input.run {

                tag = context.getString(R.string.confirm_new_password_tag)
                setHint(R.string.reenter_password)
                filters = PASSWORD_FILTER
                setOnFocusChangeListener { _, isFocused ->
                    if (!isFocused) {
                        checkPasswordConfirmError()
                    }
                }
                this@ProfileSetPasswordFragment.connectPasswordToLiveData(
                    this,
                    viewModel.confirmPasswordField.text,
                    viewModel::putConfirmPassword
                )
            }
            this@ProfileSetPasswordFragment.configureShowHideLogic(
                this,
                viewModel.confirmPasswordField.showField,
                viewModel.confirmPasswordField::toggleShow
            )
        }
    }

    /**
     * WHITESPACE, INVALID_CHAR and LENGTH all show the same length notice; for example, a LENGTH
     * result sets password_length_notice. Any other result, including null, sets null.
     */
    private fun checkPasswordError() {
        val error = viewModel.validateNewPassword().let { errorType ->
            when (errorType) {
                PasswordError.WHITESPACE,
                PasswordError.INVALID_CHAR,
                PasswordError.LENGTH -> {
                    requireContext().getString(R.string.password_length_notice)
                }

                else -> null
            }
        }
        binding.newPassword.inputLayout.error = error
    }

    private fun checkPasswordConfirmError() {
        // Same three input errors as the new password plus CONFIRMATION, and all four show one
        // generic message. Any other result sets NO_ERROR.
        val error = viewModel.validateConfirmPassword().let { errorType ->
            when (errorType) {
                PasswordError.WHITESPACE,
                PasswordError.INVALID_CHAR,
                PasswordError.LENGTH,
                PasswordError.CONFIRMATION ->
                    requireContext().getString(R.string.something_wrong_try_again)

                else -> NO_ERROR
            }
        }
        binding.confirmNewPassword.inputLayout.error = error
    }

    private fun configureListeners() {
        binding.back.onClick(::returnToProfileScreen)
        binding.saveButton.onClick(::onClickSave)
    }

    private fun onClickSave() {
        // Both checks run on save, so a field's error is refreshed even if it never lost focus.
        checkPasswordError()
        checkPasswordConfirmError()
        baseActivity?.dismissKeyboard()
        viewModel.save()
    }

    private fun returnToProfileScreen() {
        baseActivity?.dismissKeyboard()
        findNavController().navigateUp()
    }

    /**
     * Subscribe to the ViewModel's LiveData
     * so we can react to those events.
     */
    private fun observeViewModel() {
        // The spinner follows isLoading only when the base fragment provides a counter.
        liveDataSpinnerCounter?.connectToMainLiveData(viewModel.isLoading)
        viewModel.showSuccess.observeEvents(viewLifecycleOwner) {
            displayPasswordChangeSuccess()
        }
        // A null value hides the error bar. A string resource id shows the bar with that text and
        // hides the keyboard.
        viewModel.showErrorBar.observe(viewLifecycleOwner) {
            binding.errorBarPasswordChange.root.run {
                visibility = it?.let {
                    View.VISIBLE
                } ?: View.GONE
            }
            it?.let { stringId ->
                binding.errorBarPasswordChange.errorLabel.setText(stringId)
                baseActivity?.dismissKeyboard()
            }
        }
    }

    /**
     * Displays a Toast indicating that the password
     * was successfully changed and then returns user
     * to the previous screen.
     */
    private fun displayPasswordChangeSuccess() {
        // The toast is shown through the context before navigateUp removes this screen.
        requireContext().showCustomToast(
            getString(R.string.login_password_set_complete)
        )
        findNavController().navigateUp()
    }

    private fun displayGenericError() {

    }

    companion object {
        const val NO_ERROR = ""
    }
}
