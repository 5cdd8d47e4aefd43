/*
 * Displays instruction content taken from navigation arguments, hiding any view whose argument is
 * -1. The binding is created through a delegate and returned from onCreateView. onViewCreated then
 * reports the screen opening to the view model with the state and screen arguments, links the back
 * button to the activity's back press, and fills the title, text and icon.
 */
package com.quamelia.evritix.ui.view.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.quamelia.evritix.databinding.FragmentServiceInstructionBinding
import com.quamelia.evritix.ui.view.activity.AnalyticsHelperListeners
import com.quamelia.evritix.util.binding.FragmentBindingDelegate
import com.quamelia.evritix.viewmodel.ServiceInstructionViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject

/**
 * Shows a title, text and icon given by the navigation arguments.
 */
class ServiceInstructionFragment : BaseFragment(), AnalyticsHelperListeners {

    /**
     * The viewModels factory lambda reads this field, so it must be injected before the view model
     * is first used in onViewCreated.
     */
    @Inject
    lateinit var modelFactory: ViewModelProvider.Factory

    private val args: ServiceInstructionFragmentArgs by navArgs()

    private val binding: FragmentServiceInstructionBinding by FragmentBindingDelegate { fragment ->
        FragmentServiceInstructionBinding.inflate(fragment.layoutInflater)
    }
    private val viewModel: ServiceInstructionViewModel by viewModels { modelFactory }

    override fun onFragmentAboutToReappear() {}

    override fun onActivityBackPressed() {
        activity?.onBackPressed()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            super.onViewCreated(view, savedInstanceState)
            viewModel.trackScreenOpenedState(args.state, args.screen)

            backButton.setOnClickListener {
                onActivityBackPressed()
            }

            // Each call passes a bound setter; titleId -1 hides title, any other value goes to
            // title.setText as a string resource id.
            setPropertyOrHideView(title, args.titleId, title::setText)
            setPropertyOrHideView(text, args.textId, text::setText)
            setPropertyOrHideView(icon, args.iconId, icon::setImageResource)
        }
    }

    // A value of -1 means the argument was not given, so the view is hidden.
    private fun setPropertyOrHideView(
        view: View,
        value: Int,
        func: (id: Int) -> Unit
    ) {
        // Only exactly -1 hides the view; any other value, including 0, is passed to func
        // unchanged.
        if (value == -1) {
            view.visibility = View.GONE
        } else {
            func(value)
        }
    }
}
