/*
 * Shows a modal that cannot be cancelled and asks the user to turn screen lock on or off,
 * relabelling its two buttons from the view model's current lock state. Accepting sends ACCEPT and
 * then closes; the other button only tells the view model and closes. Every close runs onDismiss,
 * which sends DISMISS unless resultSent shows a result already went out. Results use the fragment
 * result API with TAG as request key and RESULT as bundle key, and are sent only when the modal
 * was not opened from the profile.
 */
package com.quamelia.evritix.ui.view.modal

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.quamelia.evritix.R
import com.quamelia.evritix.data.enums.ScreenLockResult
import com.quamelia.evritix.databinding.FragmentScreenLockDialogBinding
import com.quamelia.evritix.extensions.onClick
import com.quamelia.evritix.util.binding.FragmentBindingDelegate
import com.quamelia.evritix.viewmodel.ScreenLockModalViewModel
import javax.inject.Inject
import androidx.lifecycle.ViewModelProvider
import android.content.DialogInterface

class ScreenLockModalFragment : BaseModalFragment() {

    @Inject
    lateinit var modelFactory: ViewModelProvider.Factory

    private val viewModel: ScreenLockModalViewModel by viewModels { modelFactory }

    private val binding by FragmentBindingDelegate { fragment: Fragment ->
        FragmentScreenLockDialogBinding.inflate(fragment.layoutInflater)
    }

    private val args by navArgs<ScreenLockModalFragmentArgs>()
    /**
     * Falls back to false when the fragment has no arguments bundle, so navArgs is read only when
     * arguments exist.
     */
    private val fromProfile by lazy {
        arguments?.let {
            args.isProfile
        } ?: false
    }

    /**
     * Set only inside sendResult and read in onDismiss, so the close that follows accept does not
     * also send DISMISS.
     */
    private var resultSent = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            super.onViewCreated(view, savedInstanceState)
            // Back presses and outside touches then do not close the dialog, which leaves the two
            // buttons to close it.
            dialog?.setCancelable(false)
            viewModel.initData(fromProfile)
            configureUI()
            configureButtons()
        }
    }

    private fun configureButtons() {
        with(binding) {
            // No result is sent here; the DISMISS result comes from onDismiss when dismiss()
            // closes the dialog.
            btnDismiss.onClick {
                viewModel.dismiss()
                dismiss()
            }
            btnAccept.onClick {
                viewModel.accept()
                // Must run before dismiss() so that resultSent is already true when onDismiss
                // runs.
                sendResult(ScreenLockResult.ACCEPT)
                dismiss()
            }
        }
    }

    private fun sendResult(result: ScreenLockResult) {
        // From the profile no result is set, and resultSent stays false.
        if (!fromProfile) {
            resultSent = true
            setFragmentResult(TAG, bundleOf(RESULT to result))
        }
    }

    private fun configureUI() {
        with(binding) {
            viewModel.isScreenLockEnabled.observe(viewLifecycleOwner) { isEnabled ->
                if (isEnabled == true) {
                    btnDismiss.setText(R.string.screen_lock_dialog_enable_screen_lock)
                    btnAccept.setText(R.string.screen_lock_dialog_disable_screen_lock)
                    // With no context the labels still change, but the accept button keeps its
                    // previous background and colour.
                    this@ScreenLockModalFragment.context?.run {
                        btnAccept.background = ContextCompat.getDrawable(this, R.drawable.shape_end_button)
                        btnAccept.setTextColor(ContextCompat.getColor(this, R.color.white))
                    }
                } else {
                    btnDismiss.setText(R.string.screen_lock_dialog_disable_screen_lock)
                    btnAccept.setText(R.string.screen_lock_dialog_enable_screen_lock)
                    this@ScreenLockModalFragment.context?.run {
                        btnAccept.background = ContextCompat.getDrawable(this, R.drawable.primary_button)
                        btnAccept.setTextColor(ContextCompat.getColor(this, R.color.primary_text))
                    }
                }
            }
        }
    }

    /**
     * This runs on every close, including the one that btnAccept starts, and sends DISMISS under
     * the same request key only when no result has been sent yet.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (!resultSent) {
            sendResult(ScreenLockResult.DISMISS)
        }
    }

    companion object {
        /**
         * The listener must register under this request key and read the ScreenLockResult stored
         * under RESULT.
         */
        const val TAG = "ScreenLockModalFragment"
        const val RESULT = "result"
        fun newInstance() = ScreenLockModalFragment()
    }
}
