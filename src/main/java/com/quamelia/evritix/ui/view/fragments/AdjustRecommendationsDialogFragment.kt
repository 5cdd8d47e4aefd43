/*
 * A modal dialog that lets the user pick a time range for recommendations and save it through its
 * view model. Once the view exists it initializes the view model, mirrors the view model's time
 * labels and selected index into the picker, and sends picker changes back through selectTime.
 * Saving calls saveCurrentValues before dismissing, while tapping the left container dismisses
 * without saving. On each resume it dismisses itself unless a JustForYouFragment is the topmost
 * other fragment, and every dismissal posts an empty fragment result under TAG.
 */
package com.quamelia.evritix.ui.view.fragments

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider

import com.bumptech.glide.manager.SupportRequestManagerFragment
import com.quamelia.evritix.R
import com.quamelia.evritix.databinding.FragmentAdjustRecommendationDialogBinding
import com.quamelia.evritix.ui.justforyoutab.JustForYouFragment
import com.quamelia.evritix.ui.view.activity.BaseActivity
import com.quamelia.evritix.ui.view.components.CustomPickerValueChangeListener
import com.quamelia.evritix.ui.view.modal.DaggerModalFragment
import com.quamelia.evritix.util.binding.DialogFragmentBindingDelegate
import com.quamelia.evritix.viewmodel.jfy.AdjustRecommendationsViewModel

import javax.inject.Inject

import timber.log.Timber

class AdjustRecommendationsDialogFragment : DaggerModalFragment() {

    companion object {
        /**
         * Also the fragment result key in onDismiss, so listeners must register under this exact
         * string.
         */
        const val TAG = "AdjustRecommendationDialogFragment"

        fun newInstance(): AdjustRecommendationsDialogFragment {
            return AdjustRecommendationsDialogFragment()
        }
    }

    @Inject
    lateinit var modelFactory: ViewModelProvider.Factory
    private val viewModel: AdjustRecommendationsViewModel by viewModels { modelFactory }

    private val binding: FragmentAdjustRecommendationDialogBinding by DialogFragmentBindingDelegate(
        { dialogFragment: DialogFragment ->
            FragmentAdjustRecommendationDialogBinding.inflate(dialogFragment.layoutInflater)
        },
        false
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        // The style is set before super.onCreate so it is in place when the dialog is built.
        setStyle(STYLE_NORMAL, R.style.AppTheme_AdjustWorkoutDialogTheme)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The view comes from the binding delegate, so the given inflater and container are not
        // used.
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(viewModel) {
            // This runs before the observers below attach; LiveData still delivers its latest
            // value to each observer once it is attached.
            initDialog()
        }

        bindTime()
        bindOther()
    }

    /**
     * Used to bind any remaining views to their callbacks or listeners
     */
    private fun bindOther() {
        // Clicking the left container dismisses the dialog
        binding.leftContainer.setOnClickListener {
            dismiss()
        }

        binding.saveBtn.setOnClickListener {
            viewModel.saveCurrentValues()
            dismiss()
        }
    }

    /**
     * Binds the time picker to the selected time index and the time range labels
     */
    private fun bindTime() {
        // Observers are tied to the view lifecycle, so they stop when the dialog's view is
        // destroyed.
        viewModel.selectedTimeIndex.observe(viewLifecycleOwner) { index ->
            binding.timePicker.setSelectedIndex(index)
        }

        viewModel.timeLabels.observe(viewLifecycleOwner) { timeRangeLabels ->
            binding.timePicker.setValues(timeRangeLabels.map { it.getLabel(requireContext()) })
        }

        binding.timePicker.setPickerValueChangeListener(
            object : CustomPickerValueChangeListener {
                override fun changedValueTo(newVal: Int, value: String) {
                    // Only the index is passed on; the view model owns the selection, and the
                    // change comes back to the picker through selectedTimeIndex.
                    viewModel.selectTime(newVal)
                }
            }
        )
    }

    override fun onResume() {
        super.onResume()
        // Dismiss unless the Just For You fragment is on top
        checkIfFragmentIsJFY()
    }

    private fun checkIfFragmentIsJFY() {
        // Get the current top fragment
        activity?.let {
            // The host activity must be a BaseActivity, or this cast throws.
            val fragmentList = (it as BaseActivity).supportFragmentManager.fragments
            var fragment: Fragment? = null
            // Walking backward from the end checks the most recently added fragments first. For
            // example, with [JustForYouFragment, glide fragment, this], this dialog and the glide
            // fragment are skipped, JustForYouFragment is chosen, and the dialog stays open.
            val iterator = fragmentList.listIterator(fragmentList.size)
            while (iterator.hasPrevious()) {
                val frag = iterator.previous()
                //only find the topmost fragment, not this one, not a glide request fragment, not the modality picker bar
                if (frag !is SupportRequestManagerFragment && frag !is ModalityPickerBarFragment && frag != this) {
                    fragment = frag
                    break
                }
            }
            Timber.d("AdjustRecommendationDialogFragment Current Fragment is: $fragment")
            // If the topmost fragment isn't the Just For You fragment, dismiss this dialog.
            if (fragment !is JustForYouFragment) {
                dismiss()
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // This fires for every dismissal path (save, left container or the resume check), and the
        // bundle carries no data.
        setFragmentResult(TAG, bundleOf())
    }

}
