/*
 * Hosts the journal overview screen: it inflates its layout through a binding delegate, starts a
 * view model built by an injected factory, and places two child fragments into fixed containers.
 * The view model also drives the shared loading spinner and, through an event, the biometric
 * consent modal.
 */
package com.quamelia.evritix.ui.view.fragments.journal

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.viewModels

import com.quamelia.evritix.R
import com.quamelia.evritix.databinding.FragmentJournalOverviewBinding
import com.quamelia.evritix.injection.ViewModelFactory
import com.quamelia.evritix.ui.view.activity.AnimationType
import com.quamelia.evritix.ui.view.fragments.BaseFragment
import com.quamelia.evritix.ui.view.modal.BiometricConsentModalFragment
import com.quamelia.evritix.util.EventObserver
import com.quamelia.evritix.util.binding.FragmentBindingDelegate
import com.quamelia.evritix.viewmodel.journal.JournalOverviewViewModel

import javax.inject.Inject

class JournalOverviewFragment : BaseFragment() {

    private val binding: FragmentJournalOverviewBinding by FragmentBindingDelegate<JournalOverviewFragment, FragmentJournalOverviewBinding> { fragment ->
        FragmentJournalOverviewBinding.inflate(fragment.layoutInflater)
    }

    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    /**
     * Created lazily on first access, so viewModelFactory must already be injected when
     * onViewCreated first touches this property.
     */
    private val overviewViewModel: JournalOverviewViewModel by viewModels { viewModelFactory }

    companion object {
        fun newInstance(): JournalOverviewFragment {
            return JournalOverviewFragment()
        }
    }

    /**
     * Returns the delegate's binding root and ignores the supplied inflater and container; the
     * binding is inflated from the fragment's own layoutInflater.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        overviewViewModel.initScreen(requireActivity())
        overviewViewModel.configureUserInteractionListener(this)

        // If liveDataSpinnerCounter is null, the loading state is simply not connected to any
        // spinner.
        liveDataSpinnerCounter?.connectToMainLiveData(overviewViewModel.isLoading)

        displayOverviewDetails()
        displayLatestWorkout()

        // Observed with the view lifecycle, so it stops when the view is destroyed; the modal
        // opens under the activity's root tag with a fade-in, and nothing is shown if baseActivity
        // is null.
        overviewViewModel.showBiometricModal.observe(viewLifecycleOwner, EventObserver {
            baseActivity?.displayModalView(
                BiometricConsentModalFragment.newInstance(),
                this@JournalOverviewFragment.baseActivity?.rootTag,
                AnimationType.FADE_IN,
                false
            )
        })
    }

    private fun displayOverviewDetails() {
        displayChildFragment(
            R.id.journal_overview_details,
            JournalOverviewDetailsFragment.newInstance(),
            false
        )
    }

    private fun displayLatestWorkout() {
        displayChildFragment(
            R.id.journal_latest_workout,
            JournalOverviewLatestWorkoutFragment.newInstance(),
            false
        )
    }

}
