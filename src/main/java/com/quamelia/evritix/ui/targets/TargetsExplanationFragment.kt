/*
 * A modal fragment that passes workout start data from its arguments to a view model and starts
 * the workout from a button. newInstance stores the start data and next step in the arguments, and
 * onViewCreated reads them back and calls initData. The view model is attached after initData and
 * detached in onDestroyView. It calls back through the StartWorkoutView and ModalView members,
 * most of which are empty stubs here.
 */
package com.quamelia.evritix.ui.targets

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.quamelia.evritix.data.JrnyContentData
import com.quamelia.evritix.data.enums.EntertainmentSelection
import com.quamelia.evritix.databinding.FragmentTargetsExplanationBinding
import com.quamelia.evritix.ui.activeworkout.utils.StartWorkoutData
import com.quamelia.evritix.ui.activeworkout.utils.StartWorkoutUtils
import com.quamelia.evritix.ui.activeworkout.utils.StartWorkoutView
import com.quamelia.evritix.ui.view.activity.ModalView
import com.quamelia.evritix.ui.view.fragments.BaseFragment
import com.quamelia.evritix.util.orDefault
import com.quamelia.evritix.util.binding.dataBindingByInflate
import com.quamelia.evritix.viewmodel.TargetsExplanationViewModel
import javax.inject.Inject

class TargetsExplanationFragment : BaseFragment(), ModalView, StartWorkoutView {
    @Inject
    lateinit var modelFactory: ViewModelProvider.Factory

    /**
     * The factory comes from the injected modelFactory, so injection must finish before viewModel
     * is first read.
     */
    private val viewModel by viewModels<TargetsExplanationViewModel>(factoryProducer = { modelFactory })
    private val binding by dataBindingByInflate(FragmentTargetsExplanationBinding::inflate)

    override val genericErrorUtil
        get() = viewModel

    override val fromActivity
        get() = baseActivity

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        arguments?.let {
            // On API 33 and above the typed getParcelable is used. Older versions use the untyped
            // call with a safe cast, so a value of the wrong type becomes null and initData is
            // skipped.
            val data = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable(DATA, StartWorkoutData::class.java)
            } else {
                it.getParcelable<Parcelable>(DATA) as? StartWorkoutData
            }
            data?.let { startWorkoutData -> viewModel.initData(startWorkoutData) }
        }

        viewModel.attachView(this)
        viewModel.data.observe(viewLifecycleOwner) { data ->
            binding.startWorkout.setOnClickListener {
                // If arguments exist but hold no NEXT_STEP, checkNotNull throws. Only a null
                // arguments bundle falls back to WORKOUT.
                val nextStep = arguments?.let {
                    val step = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        it.getSerializable(NEXT_STEP, StartWorkoutUtils.StartWorkoutStep::class.java)
                    } else {
                        it.getSerializable(NEXT_STEP) as? StartWorkoutUtils.StartWorkoutStep
                    }
                    checkNotNull(step)
                }.orDefault(StartWorkoutUtils.StartWorkoutStep.WORKOUT)
                // The data is marked as needing no further explanation before the start, and the
                // !! throws if the observed value is null.
                val conformData = StartWorkoutData.markNoEduOrTargetExplanationRequired(data!!)
                viewModel.startWorkoutFor(conformData, nextStep)
            }
        }
        binding.closeButtonContainer.setOnClickListener {
            baseActivity?.closeFragmentModalContainer()
        }

        binding.startIFA.setOnClickListener {
            viewModel.startIFA()
        }
    }

    override fun onMachineConnectionChanged() {
        // Stub for StartWorkoutView
    }

    override fun closeView() {
        // Closes the root modal container identified by this class's name.
        baseActivity?.closeRootFragmentModalContainer(TargetsExplanationFragment::class.java.name)
    }

    override fun reEnableStartButton() {
        // Stub for StartWorkoutView
    }

    override fun blockPauseMusic() {
        // Stub for StartWorkoutView
    }

    /**
     * Pending selection and pending fragment are StartWorkoutView state and start out null.
     */
    override var pendingStreamingEntertainmentSelection: EntertainmentSelection.StreamingEntertainment? = null

    override var pendingWorkoutFragment: ModalView? = null

    override fun onVideoStopped(
            jrnyContentData: JrnyContentData,
            nextStep: StartWorkoutUtils.StartWorkoutStep,
            requiresTargetExplanation: Boolean
    ) {
        // baseActivity is read before the default handling runs, so the close below uses the
        // activity that was present on entry.
        val parent = baseActivity
        super<StartWorkoutView>.onVideoStopped(jrnyContentData, nextStep, requiresTargetExplanation)
        if (nextStep == StartWorkoutUtils.StartWorkoutStep.ENTERTAINMENT_SELECTION && parent != null) {
            // Only the ENTERTAINMENT_SELECTION step closes this fragment, and the close runs on
            // the UI thread whatever thread delivered the callback.
            parent.runOnUiThread {
                parent.closeFragment(this)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        viewModel.detachView(this)
    }

    companion object {
        private const val DATA = "data"
        private const val NEXT_STEP = "next_step"

        /**
         * Builds the fragment with both values in its arguments, which onViewCreated and the start
         * button later read back.
         */
        fun newInstance(startWorkoutData: StartWorkoutData, nextStep: StartWorkoutUtils.StartWorkoutStep) =
                TargetsExplanationFragment()
                        .apply {
                            arguments = bundleOf(
                                    DATA to startWorkoutData,
                                    NEXT_STEP to nextStep
                            )
                        }
    }

    override fun showContentFragment(
            fragment: ModalView,
            closeModalContainer: Boolean
    ) {
        viewModel.playUserSelection()
        // closeModalContainer only decides whether the container closes here. The default handling
        // always receives true.
        if (closeModalContainer) {
            baseActivity?.closeFragmentModalContainer()
        }
        super.showContentFragment(fragment, true)
    }
}
