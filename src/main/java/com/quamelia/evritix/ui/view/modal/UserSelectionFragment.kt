/*
 * Shows a modal screen where the user picks an option from a horizontal list, continues as a
 * guest, or sees a no-connection banner with a Wi-Fi settings shortcut. The view model owns the
 * option list, the network state and an event stream. This fragment renders that state and turns
 * each event into navigation. A click in the adapter calls viewModel.selectOption, and observe
 * later receives the event that follows from it. A back-press callback is registered when the
 * fragment attaches, with the fragment as its lifecycle owner.
 */
package com.quamelia.evritix.ui.view.modal

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.quamelia.evritix.adapter.UserSelectionOptionsAdapter
import com.quamelia.evritix.databinding.FragmentUserSelectionBinding
import com.quamelia.evritix.ui.view.activity.HomeActivity
import com.quamelia.evritix.ui.view.activity.ModalView
import com.quamelia.evritix.ui.view.activity.OnboardingActivity
import com.quamelia.evritix.ui.view.components.HalPosition
import com.quamelia.evritix.ui.view.fragments.BaseFragment
import com.quamelia.evritix.util.EventObserver
import com.quamelia.evritix.util.lifecycle.BlockingBackPressCallback
import com.quamelia.evritix.util.permissions.PermissionsHandlerMixin
import com.quamelia.evritix.viewmodel.UserSelectionEvent
import com.quamelia.evritix.viewmodel.UserSelectionViewModel
import javax.inject.Inject
import timber.log.Timber

class UserSelectionFragment : BaseFragment(), ModalView {

    /**
     * Non-null only between onCreateView and onDestroyView. Reading binding outside that window
     * makes checkNotNull throw IllegalStateException.
     */
    private var _binding: FragmentUserSelectionBinding? = null

    @Inject
    lateinit var modelFactory: ViewModelProvider.Factory

    /**
     * Uses the injected factory, so modelFactory must be set before anything reads viewModel for
     * the first time. The first read happens in onViewCreated.
     */
    private val viewModel: UserSelectionViewModel by viewModels { modelFactory }

    /**
     * Built lazily on first use in configureOptionsList, so the viewModel::selectOption reference
     * is taken only after injection.
     */
    private val userOptionsAdapter by lazy { UserSelectionOptionsAdapter(viewModel::selectOption) }

    private val binding get() = checkNotNull(_binding)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Tied to this fragment's lifecycle, so the dispatcher drops the callback when the
        // fragment is destroyed.
        baseActivity?.onBackPressedDispatcher?.addCallback(this, BlockingBackPressCallback)
    }

    // region Basics
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentUserSelectionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Every configure step reads binding, so these calls depend on onCreateView having already
        // inflated it.
        configureOptionsList()
        configureNetworkError()
        configureHal()
        observe()
        configureGuest()
    }

    private fun configureGuest() {
        with(binding) {
            guestText.setOnClickListener {
                viewModel.goAsGuest()
            }
        }
    }

    private fun configureHal() {
        viewModel.halManager.attachContainer(binding.halContainer, HalPosition.APPBAR)
        // The cast type is nullable, so a null baseActivity yields null. A non-null activity that
        // does not implement PermissionsHandlerMixin throws ClassCastException here.
        viewModel.halManager.permissionsHandler = baseActivity as PermissionsHandlerMixin?
    }

    private fun observe() {
        with(viewModel) {
            userSelectionOptions.observe(viewLifecycleOwner) {
                userOptionsAdapter.submitList(it)
            }

            userSelectionEvent.observe(
                viewLifecycleOwner,
                EventObserver { event ->
                    Timber.v("userSelectionEvent event: $event")
                    when (event) {
                        is UserSelectionEvent.GoToHome -> {
                            // Inside HomeActivity, the user is updated in place and the modal is
                            // closed. Under any other host, HomeActivity is started fresh and the
                            // current activity finishes.
                            val homeActivity = baseActivity as? HomeActivity
                            homeActivity?.let {
                                Timber.d(
                                    "UserSelection - select Just For You, slot: ${event.machineSlot}"
                                )

                                it.updateUserAfterChangeFromSelectFragment(event.machineSlot)
                                baseActivity?.closeFragmentModalContainer()
                            } ?: run {
                                Timber.d(
                                    "UserSelection - changing from Activity: ${baseActivity?.localClassName}"
                                )

                                // NEW_TASK combined with CLEAR_TASK starts HomeActivity as the
                                // root of a fresh task and drops the activities beneath it.
                                baseActivity?.navigateToActivity(
                                    HomeActivity::class.java,
                                    Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                                )
                                baseActivity?.finish()
                            }
                        }
                        is UserSelectionEvent.GoToLogin -> {
                            navigateToLoginFlow(event)
                        }
                        // GoAsGuest is matched by equality, while the other two events are matched
                        // by type because they carry data.
                        UserSelectionEvent.GoAsGuest -> {
                            goToAccountLanding(asGuest = true)
                        }
                        else -> {
                        }
                    }
                }
            )

            // The banner is visible exactly when hasNetwork emits false.
            hasNetwork.observe(viewLifecycleOwner) { hasNetwork ->
                binding.noConnectionContainer.isVisible = hasNetwork.not()
            }
        }
    }

    private fun goToAccountLanding(asGuest: Boolean = false) {
        OnboardingActivity.startAccountLanding(requireActivity(), asGuest)
    }

    private fun navigateToLoginFlow(event: UserSelectionEvent.GoToLogin) {
        Timber.v("navigateToLoginFlow email: ${event.email}")

        // Only an email with at least one non-whitespace character opens login. Null, empty or "
        // " falls through to account landing with asGuest left false.
        if (event.email.isNullOrBlank().not()) {
            OnboardingActivity.startLogin(requireActivity(), event.email)
        } else {
            // No known email: go to account landing instead
            goToAccountLanding()
        }
        // Runs in both branches, after the onboarding activity has been started.
        baseActivity?.finish()
    }

    private fun configureNetworkError() {
        with(binding) {
            noNetworkConnectionMsg.text =
                InternetLostModalFragment.getMessageLabel(resources, activity)

            noConnection2WifiButton.setOnClickListener {
                baseActivity?.launchWiFiSettings()
            }
        }
    }
    // endregion

    // region Options
    private fun configureOptionsList() {
        binding.optionsList.apply {
            adapter = userOptionsAdapter
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        }
    }
    // endregion

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so clearing the binding stops the destroyed view
        // hierarchy from being held.
        _binding = null
    }

    companion object {
        /**
         * Takes no arguments, so nothing needs to survive recreation through the fragment's
         * arguments bundle.
         */
        fun newInstance() = UserSelectionFragment()
    }
}
