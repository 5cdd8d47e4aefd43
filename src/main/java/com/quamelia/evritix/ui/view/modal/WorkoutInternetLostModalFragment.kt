/*
 * Shows a dialog whose view comes from a binding made by DialogFragmentBindingDelegate and whose
 * message is filled in from the view model once the view exists. The view model is built by the
 * injected factory, so viewModelFactory must be set before onViewCreated first reads viewModel.
 */
package com.quamelia.evritix.ui.view.modal

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.quamelia.evritix.R
import com.quamelia.evritix.databinding.FragmentWorkoutInternetLostBinding
import com.quamelia.evritix.extensions.onClick
import com.quamelia.evritix.util.binding.DialogFragmentBindingDelegate
import com.quamelia.evritix.util.getStringWithSecondsArg
import com.quamelia.evritix.viewmodel.WorkoutInternetLostViewModel
import javax.inject.Inject

/**
 * Shown when the internet is lost during a workout or a video: the workout goes on, and the
 * message says how long it has to run to be saved.
 */
class WorkoutInternetLostModalFragment : InternetStateDialogModalFragment() {

  @Inject
  lateinit var viewModelFactory: ViewModelProvider.Factory

  /**
   * Created on first access, with the factory, and kept for this fragment.
   */
  private val viewModel: WorkoutInternetLostViewModel by viewModels { viewModelFactory }

  private val binding by DialogFragmentBindingDelegate(
    { dialogFragment: DialogFragment -> FragmentWorkoutInternetLostBinding.inflate(dialogFragment.layoutInflater) },
    false
  )

  /**
   * The binding's root is the whole content of the dialog.
   */
  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View = binding.root

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    with(binding) {
      // getStringWithSecondsArg puts the view model's threshold in seconds into the message text.
      messageLabel.text = getStringWithSecondsArg(
        requireContext(),
        R.string.workout_internet_lost_message,
        viewModel.workoutDurationThresholdSeconds
      )
      dismissBtn.onClick {
        dismiss()
      }
    }
  }
}
