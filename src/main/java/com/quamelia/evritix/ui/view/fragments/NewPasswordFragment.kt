/*
 * Lets the user set a new password, with a confirmation field, or skip that step. Both fields are
 * bound two-way to NewPasswordViewModel. Each field is validated when it loses focus and again
 * when the user saves. The view model drives the loading spinner, the error bar and the success
 * event. A successful save or a skip starts HomeActivity.
 */
package com.quamelia.evritix.ui.view.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.quamelia.evritix.R
import com.quamelia.evritix.databinding.FragmentNewPasswordBinding
import com.quamelia.evritix.extensions.dismissKeyboard
import com.quamelia.evritix.extensions.onClick
import com.quamelia.evritix.ui.view.activity.HomeActivity
import com.quamelia.evritix.ui.view.components.HalPosition
import com.quamelia.evritix.ui.view.components.showCustomToast
import com.quamelia.evritix.util.PASSWORD_FILTER
import com.quamelia.evritix.util.binding.FragmentBindingDelegate
import com.quamelia.evritix.util.configureShowHideLogic
import com.quamelia.evritix.util.connectPasswordToLiveData
import com.quamelia.evritix.util.lifecycle.BlockingBackPressCallback
import com.quamelia.evritix.util.observeEvents
import com.quamelia.evritix.util.permissions.PermissionsHandlerMixin
import com.quamelia.evritix.util.validator.PasswordError
import com.quamelia.evritix.viewmodel.account.NewPasswordViewModel
import javax.inject.Inject

class NewPasswordFragment : BaseFragment() {
    @Inject lateinit var modelFactory: ViewModelProvider.Factory
    /**
     * The binding is built by the delegate from the fragment's own layoutInflater, so onCreateView
     * only hands back its root.
     */
    private val binding by FragmentBindingDelegate { FragmentNewPasswordBinding.inflate(it.layoutInflater) }

    private val viewModel by viewModels<NewPasswordViewModel> { modelFactory }

    /**
     * The inflater and container parameters are unused; the view already exists inside the binding
     * delegate.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val callback = requireActivity().onBackPressedDispatcher
        // Tied to viewLifecycleOwner, so the callback is removed again when the view is destroyed.
        callback.addCallback(viewLifecycleOwner, BlockingBackPressCallback)

        configureFormFields()
        configureListeners()
        // The host activity must implement PermissionsHandlerMixin, otherwise this cast throws
        // ClassCastException.
        viewModel.addHal(binding.halContainer, requireActivity() as PermissionsHandlerMixin, HalPosition.APPBAR)
        observeViewModel()
    }

    private fun configureFormFields() {
        configureNewPassword()
        configureConfirmPassword()
    }

    private fun observeViewModel() {
        // Skipped when liveDataSpinnerCounter is null.
        liveDataSpinnerCounter?.connectToMainLiveData(viewModel.isLoading)
        viewModel.showSuccess.observeEvents(viewLifecycleOwner) { displayPasswordChangeSuccess() }
        // A null value hides the error bar. A non-null value shows it with that text and closes
        // the keyboard.
        viewModel.showErrorBar.observe(viewLifecycleOwner) {
            binding.errorBar.root.isVisible = it != null
            it?.let {
                binding.errorBar.errorLabel.setText(it)
                baseActivity?.dismissKeyboard()
            }
        }
    }

    private fun configureNewPassword() {
        binding.newPassword.label.setText(R.string.password)
        binding.newPassword.input.setHint(R.string.password_length_min_8)
        binding.newPassword.input.tag = this.getString(R.string.password)
        binding.newPassword.input.filters = PASSWORD_FILTER
        binding.newPassword.input.imeOptions = EditorInfo.IME_ACTION_NEXT
        // Validates only when focus leaves the field, so the error does not flicker while the user
        // is typing.
        binding.newPassword.input.setOnFocusChangeListener { _, isFocused ->
            if(!isFocused) checkPasswordError()
        }

        this.connectPasswordToLiveData(
            binding.newPassword.input,
            viewModel.newPasswordField.text,
            viewModel::putNewPassword
        )

        this.configureShowHideLogic(
            binding.newPassword,
            viewModel.newPasswordField.showField,
            viewModel.newPasswordField::toggleShow
        )
    }

    private fun configureConfirmPassword() {
        binding.confirmNewPassword.label.setText(R.string.confirm_password)
        binding.confirmNewPassword.input.tag = this.getString(R.string.confirm_password)
        binding.confirmNewPassword.input.setHint(R.string.reenter_password)
        binding.confirmNewPassword.input.filters = PASSWORD_FILTER
        binding.confirmNewPassword.input.imeOptions = EditorInfo.IME_ACTION_DONE
        binding.confirmNewPassword.input.setOnFocusChangeListener { _, isFocused ->
            if(!isFocused) checkPasswordConfirmError()
        }
        // Pressing the keyboard's Done key on the last field saves the form. Returning true
        // consumes the action; any other action returns false so the default handling still runs.
        binding.confirmNewPassword.input.setOnEditorActionListener { _, action, _ ->
            if(action == EditorInfo.IME_ACTION_DONE) {
                this.dismissKeyboard()
                onClickSave()
                true
            } else false
        }

        this.connectPasswordToLiveData(
            binding.confirmNewPassword.input,
            viewModel.confirmPasswordField.text,
            viewModel::putConfirmPassword
        )

        this.configureShowHideLogic(
            binding.confirmNewPassword,
            viewModel.confirmPasswordField.showField,
            viewModel.confirmPasswordField::toggleShow
        )
    }

    private fun checkPasswordError() {
        // The LENGTH, INVALID_CHAR and WHITESPACE results all map to the same length notice. Any
        // other result clears the error by assigning null.
        binding.newPassword.inputLayout.error = when(viewModel.validateNewPassword()) {
            PasswordError.LENGTH,
            PasswordError.INVALID_CHAR,
            PasswordError.WHITESPACE -> requireContext().getString(R.string.password_length_notice)
            else -> null
        }
    }

    private fun checkPasswordConfirmError() {
        // Every failure shows one generic message. Other results assign NO_ERROR, rather than the
        // null used by checkPasswordError.
        binding.confirmNewPassword.inputLayout.error = when(viewModel.validateConfirmPassword()) {
            PasswordError.LENGTH,
            PasswordError.CONFIRMATION,
            PasswordError.INVALID_CHAR,
            PasswordError.WHITESPACE -> requireContext().getString(R.string.something_wrong_try_again)
            else -> NO_ERROR
        }
    }

    private fun configureListeners() {
        // Tells the view model first, then goes straight to HomeActivity without waiting for any
        // result.
        binding.skip.setOnClickListener {
            viewModel.skipPassword()
            HomeActivity.start(requireActivity())
        }
        binding.saveButton.onClick(this::onClickSave)
    }

    /**
     * Both checks run first so inline errors appear next to the fields. Save is still called
     * whatever they return, so the view model makes its own decision about the input.
     */
    private fun onClickSave() {
        checkPasswordError()
        checkPasswordConfirmError()
        baseActivity?.dismissKeyboard()
        viewModel.save()
    }

    /**
     * Invoked from the one-shot showSuccess event; it shows a toast and then opens HomeActivity.
     */
    private fun displayPasswordChangeSuccess() {
        requireContext().showCustomToast(this.getString(R.string.login_password_set_complete))
        HomeActivity.start(requireActivity())
    }

    companion object {
        /**
         * The error text for the confirmation field when it has no error.
         */
        const val NO_ERROR = ""
    }
}
