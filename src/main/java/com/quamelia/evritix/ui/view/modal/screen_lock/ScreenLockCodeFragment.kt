/*
 * Shows a non-cancelable modal dialog with a code that the user must type back before it closes.
 * `onViewCreated` registers observers on the view model. Each emitted code is shown and bound to
 * the input's symbol callback, which hands the typed text and that code to `submitInputCode`. The
 * resulting state then drives the error bar, input clearing and dismissal. A separate dim observer
 * hides the keyboard while the screen is dim, and on un-dimming shows it again and fetches a code.
 */
package com.quamelia.evritix.ui.view.modal.screen_lock

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.quamelia.evritix.R
import com.quamelia.evritix.databinding.FragmentScreenLockCodeDialogBinding
import com.quamelia.evritix.extensions.hide
import com.quamelia.evritix.extensions.hideKeyboard
import com.quamelia.evritix.extensions.show
import com.quamelia.evritix.extensions.showKeyboard
import com.quamelia.evritix.ui.view.modal.BaseModalFragment
import com.quamelia.evritix.util.binding.FragmentBindingDelegate
import javax.inject.Inject
import timber.log.Timber

class ScreenLockCodeFragment : BaseModalFragment() {

    @Inject
    lateinit var modelFactory: ViewModelProvider.Factory

    internal val viewModel: ScreenLockCodeViewModel by viewModels { modelFactory }

    /**
     * The delegate inflates the layout with the fragment's own `layoutInflater`, and
     * `onCreateView` returns its root.
     */
    private val binding: FragmentScreenLockCodeDialogBinding by FragmentBindingDelegate { fragment ->
        FragmentScreenLockCodeDialogBinding.inflate(fragment.layoutInflater)
    }

    /**
     * Set only by the dim observer. It tells `onResume` not to raise the keyboard, and it makes
     * the next not-dim emission refetch the code.
     */
    private var screenWasDim = false

    override fun onResume() {
        val dialogWidth = resources.getDimensionPixelSize(R.dimen.screen_lock_code_dialog_width)
        val dialogHeight = WindowManager.LayoutParams.WRAP_CONTENT
        dialog?.window?.setLayout(dialogWidth, dialogHeight)

        // Runs on every resume, so returning to the dialog asks the view model for a code again.
        viewModel.fetchCode()

        // Every touch on the dialog window refreshes the dim manager. Returning false leaves the
        // touch unconsumed, so child views still receive it.
        dialog?.window?.decorView?.setOnTouchListener { _, _ ->
            viewModel.refreshDimManager()

            false
        }

        binding.inputCode.apply {
            // Digits only, masked, and with suggestions off.
            inputType =
                InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
            imeOptions = EditorInfo.IME_ACTION_DONE
            requestFocus()
            // While dim, the keyboard stays hidden; the un-dim branch of `handleKeyboardAfterDim`
            // shows it later.
            if (!screenWasDim) {
                showKeyboard()
            }
        }
        super.onResume()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The settings apply only if the dialog already exists at this point. Because it is not
        // cancelable, back or outside taps cannot close it; in this class only the SUCCESS state
        // calls `dismiss`.
        dialog?.apply {
            window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            isCancelable = false
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        Timber.i("Lock screen modal was shown")
        observe()
        handleKeyboardAfterDim()

        viewModel.trackShowEvent()
        binding.errorBar.errorLabel.text = getString(R.string.screen_lock_error_text)
    }

    fun observe() {
        viewModel.hideHint.observe(viewLifecycleOwner) { hideHint ->
            binding.infoText.visibility = if (hideHint) View.INVISIBLE else View.VISIBLE
        }

        viewModel.code.observe(viewLifecycleOwner) { codeIcon ->
            binding.randomCode.text = codeIcon
            // The callback is set again for each emitted code, so input is always submitted with
            // the code currently on screen.
            binding.inputCode.onSymbolEntered { input ->
                viewModel.submitInputCode(input, codeIcon)
            }
        }

        viewModel.state.observe(viewLifecycleOwner) { state ->
            when (state) {
                // The rejected entry is cleared so the user retypes from an empty field.
                ScreenLockCodeViewModel.ScreenLockCodeState.ERROR -> {
                    binding.errorBar.root.show()
                    binding.inputCode.setError(true)
                    binding.inputCode.setText("")
                }

                ScreenLockCodeViewModel.ScreenLockCodeState.SUCCESS -> {
                    Timber.i("Lock screen modal was unlocked")
                    binding.inputCode.hideKeyboard()
                    dismiss()
                }

                ScreenLockCodeViewModel.ScreenLockCodeState.INPUT -> {
                    binding.errorBar.root.hide()
                    binding.inputCode.setError(false)
                }

                // A new code clears any previous input and error.
                ScreenLockCodeViewModel.ScreenLockCodeState.FETCH_CODE -> {
                    binding.inputCode.setText("")
                    binding.errorBar.root.hide()
                }

                else -> {}
            }
        }
    }

    private fun handleKeyboardAfterDim() {
        // Registered once per view. A first not-dim emission does nothing, because `screenWasDim`
        // starts false.
        viewModel.isScreenDim().observe(viewLifecycleOwner) { isDim ->
            if (isDim) {
                screenWasDim = true
                binding.inputCode.hideKeyboard()
            } else {
                // Only a change from dim to not dim reaches here, so the user gets a fresh code
                // after each dim period.
                if (screenWasDim) {
                    screenWasDim = false
                    binding.inputCode.showKeyboard()
                    viewModel.fetchCode()
                }
            }
        }
    }

    override fun onPause() {
        // Hidden on every pause so the keyboard does not stay up while the dialog is in the
        // background.
        binding.inputCode.hideKeyboard()
        super.onPause()
    }

    companion object {
        const val TAG = "ScreenLockCodeFragment"
        fun newInstance() = ScreenLockCodeFragment()
    }
}
