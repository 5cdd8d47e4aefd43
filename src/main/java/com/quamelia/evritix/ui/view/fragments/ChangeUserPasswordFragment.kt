/*
 * Runs a change-password screen where the user enters a current password, a new password and a
 * confirmation. Each input is connected to a text value and a put method on the view model, and
 * gets a show/hide toggle driven by that field's state. The new and confirm fields are checked
 * when they lose focus and again on save. The view model then drives the loading spinner, an error
 * bar, and a success toast followed by navigating up. onViewCreated sets up the fields, then the
 * click listeners, then the view model observers, and only then records analytics.
 */
package com.quamelia.evritix.ui.view.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.quamelia.evritix.R
import com.quamelia.evritix.databinding.FragmentChangeUserPasswordBinding
import com.quamelia.evritix.extensions.onClick
import com.quamelia.evritix.managers.MipNetworkStatus
import com.quamelia.evritix.ui.view.activity.ModalView
import com.quamelia.evritix.ui.view.components.showCustomToast
import com.quamelia.evritix.util.PASSWORD_FILTER
import com.quamelia.evritix.util.binding.FragmentBindingDelegate
import com.quamelia.evritix.util.configureShowHideLogic
import com.quamelia.evritix.util.connectPasswordToLiveData
import com.quamelia.evritix.util.observeEvents
import com.quamelia.evritix.util.setupInputsAutoFocus
import com.quamelia.evritix.util.validator.PasswordError
import com.quamelia.evritix.viewmodel.profile.ChangeUserPasswordViewModel
import javax.inject.Inject

class ChangeUserPasswordFragment : BaseFragment(), ModalView {
    @Inject lateinit var modelFactory: ViewModelProvider.Factory

    /**
     * viewModels is lazy, so modelFactory must be injected before the first access to viewModel,
     * which happens in onViewCreated.
     */
    private val viewModel: ChangeUserPasswordViewModel by viewModels { modelFactory }
    /**
     * The binding is inflated from the fragment's own layoutInflater with no parent container and
     * is returned as the root view in onCreateView.
     */
    private val binding: FragmentChangeUserPasswordBinding by FragmentBindingDelegate { fragment: Fragment ->
        FragmentChangeUserPasswordBinding.inflate(fragment.layoutInflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // ADJUST_RESIZE shrinks the window when the soft keyboard opens, so the lower inputs and
        // the save button can still be reached.
        baseActivity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        baseActivity?.setResizeScreenMode(false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        configureFormFields()
        configureListeners()
        observeViewModel()
        viewModel.trackStateAnalytics()
    }

    override fun onNetworkConnectionChangedFragment(mipNetworkStatus: MipNetworkStatus) {
        super.onNetworkConnectionChangedFragment(mipNetworkStatus)
        // The no-connection modal appears only when launcherControlsWifi is false and the status
        // is anything other than ONLINE. When the launcher controls Wi-Fi, no modal is shown for
        // any status.
        if (!viewModel.launcherControlsWifi && mipNetworkStatus != MipNetworkStatus.ONLINE) {
            baseActivity?.showNoConnection2Modal(mipNetworkStatus)
        }
    }

    private fun observeViewModel() {
        viewModel.let {
            // If liveDataSpinnerCounter is null, loading state is not shown at all.
            liveDataSpinnerCounter?.connectToMainLiveData(viewModel.isLoading)
            it.showSuccess.observeEvents(viewLifecycleOwner) { displayPasswordChangeSuccess() }
            // A null value hides the error bar. A non-null value is a string resource id: it is
            // shown in the bar and the keyboard is closed so the message can be seen.
            it.showErrorBar.observe(viewLifecycleOwner) { res ->
                binding.errorBarPasswordChange.root.visibility = if (res != null) View.VISIBLE else View.GONE
                res?.let {
                    binding.errorBarPasswordChange.errorLabel.setText(res)
                    baseActivity?.dismissKeyboard()
                }
            }
        }
    }

    private fun displayPasswordChangeSuccess() {
        requireContext().showCustomToast(getString(R.string.login_password_update_complete))
        // navigateUp returns to the previous destination once the toast has been queued.
        findNavController().navigateUp()
    }

    private fun configureFormFields() {
        configurePassword()
        configureNewPassword()
        configureConfirmPassword()
        configureAutoFocus()
    }

    // Sets up focus handling across the password inputs, with save as the final action
    private fun configureAutoFocus() {
        with(binding) {
            setupInputsAutoFocus(
                listOf(
                    oldPassword.input,
                    newPassword.input,
                    confirmNewPassword.input
                )
            ) { onClickSave() }
        }
    }

    private fun configureConfirmPassword() {
        with(binding.confirmNewPassword) {
            label.setText(R.string.confirm_password_label)
            input.tag = getString(R.string.confirm_new_password_tag)
            input.setHint(R.string.reenter_password)
            input.filters = PASSWORD_FILTER
            this@ChangeUserPasswordFragment.connectPasswordToLiveData(
                input,
                viewModel.confirmPasswordField.text,
                viewModel::putConfirmPassword
            )
            this@ChangeUserPasswordFragment.configureShowHideLogic(
                this,
                viewModel.confirmPasswordField.showField,
                viewModel.confirmPasswordField::toggleShow
            )
            // Validation runs only when focus leaves the field, so typing alone never sets or
            // clears this error.
            binding.confirmNewPassword.input.setOnFocusChangeListener { _, hasFocus ->
                if (!hasFocus) {
                    checkConfirmError()
                }
            }
        }
    }

    private fun checkConfirmError() {
        with(viewModel.validateConfirmPassword()) {
            // All four listed errors, CONFIRMATION included, show the same generic message. Any
            // other value clears the error by assigning NO_ERROR.
            binding.confirmNewPassword.inputLayout.error = when (this) {
                PasswordError.WHITESPACE,
                PasswordError.INVALID_CHAR,
                PasswordError.LENGTH,
                PasswordError.CONFIRMATION -> getString(R.string.something_wrong_try_again)
                else -> NO_ERROR
            }
        }
    }

    private fun configureNewPassword() {
        with(binding.newPassword) {
            label.setText(R.string.new_password_label)
            input.setHint(R.string.password_length_min_8)
            input.tag = getString(R.string.new_password_tag)
            input.filters = PASSWORD_FILTER
            this@ChangeUserPasswordFragment.connectPasswordToLiveData(
                input,
                viewModel.newPasswordField.text,
                viewModel::putNewPassword
            )
            this@ChangeUserPasswordFragment.configureShowHideLogic(
                this,
                viewModel.newPasswordField.showField,
                viewModel.newPasswordField::toggleShow
            )
            binding.newPassword.input.setOnFocusChangeListener { _, hasFocus ->
                if (!hasFocus) {
                    checkNewPasswordError()
                }
            }
        }
    }

    private fun checkNewPasswordError() {
        with(viewModel.validateNewPassword()) {
            // CONFIRMATION is not listed here, so it falls to the else branch and clears the
            // error. Unlike the other two fields, the cleared value here is null rather than
            // NO_ERROR.
            binding.newPassword.inputLayout.error = when (this) {
                PasswordError.WHITESPACE,
                PasswordError.INVALID_CHAR,
                PasswordError.LENGTH -> getString(R.string.password_length_notice)
                else -> null
            }
        }
    }

    private fun configurePassword() {
        with(binding.oldPassword) {
            label.setText(R.string.current_password_label)
            input.setHint(R.string.enter_current_password)
            input.tag = getString(R.string.old_password_tag)
            input.filters = PASSWORD_FILTER
            this@ChangeUserPasswordFragment.connectPasswordToLiveData(
                input,
                viewModel.passwordField.text,
                viewModel::putPassword
            )
            this@ChangeUserPasswordFragment.configureShowHideLogic(
                this,
                viewModel.passwordField.showField,
                viewModel.passwordField::toggleShow
            )
            // The old-password error comes from the view model as a nullable string resource id,
            // not from a local check. Null clears the error through NO_ERROR.
            viewModel.passwordError.observe(viewLifecycleOwner) { error ->
                binding.oldPassword.inputLayout.error =
                    error?.let { getString(it) } ?: NO_ERROR
            }
            // Both gaining and losing focus are forwarded, unlike the other two fields, which act
            // only when focus is lost.
            binding.oldPassword.input.setOnFocusChangeListener { _, hasFocus ->
                viewModel.setPasswordFocus(hasFocus)
            }
        }
    }

    private fun configureListeners() {
        with(binding) {
            back.onClick { returnToProfileScreen() }
            saveButton.onClick { onClickSave() }
        }
    }

    /**
     * Save is reached from the save button and from the final input's action in the auto-focus
     * chain. It closes the keyboard and shows any new-password and confirm errors at once, even
     * for fields never focused. It then reports the current-password field as unfocused before
     * calling save.
     */
    internal fun onClickSave() {
        baseActivity?.dismissKeyboard()
        checkNewPasswordError()
        checkConfirmError()
        viewModel.setPasswordFocus(false)
        viewModel.save()
    }

    /**
     * Leaves the screen without saving. Any typed values are simply dropped.
     */
    internal fun returnToProfileScreen() {
        baseActivity?.dismissKeyboard()
        findNavController().navigateUp()
    }

    companion object {
        /**
         * Assigned as the error text to clear errors on the current-password and confirm fields.
         */
        const val NO_ERROR = ""
    }
}
