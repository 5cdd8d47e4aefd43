/*
 * Shows the machine-profile management screen, which either lists profiles for unpairing when a
 * machine is connected or offers to connect one when none is. An activity-scoped view model is
 * marked opened on attach and closed on detach, so other parts of the same activity can track
 * whether this screen is showing. A fragment-scoped view model drives the content through LiveData
 * observed once the view exists. Row selection toggles go from the adapter into that view model,
 * which sends back the profile list, the button's enabled state, and error, logout and close
 * signals.
 */
package com.quamelia.evritix.ui.view.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.quamelia.evritix.R
import com.quamelia.evritix.adapter.ManagerMachineConnectionAdapter
import com.quamelia.evritix.adapter.itemDecoration.ItemBorderColorDecorator
import com.quamelia.evritix.databinding.FragmentManageProfilesBinding
import com.quamelia.evritix.extensions.show
import com.quamelia.evritix.ui.model.MachineProfileUI
import com.quamelia.evritix.ui.view.activity.HomeActivity
import com.quamelia.evritix.ui.view.activity.OnboardingActivity
import com.quamelia.evritix.ui.view.modal.ErrorModalClickListener
import com.quamelia.evritix.ui.view.modal.ErrorModalFragment
import com.quamelia.evritix.ui.view.modal.ErrorModalType
import com.quamelia.evritix.util.EventObserver
import com.quamelia.evritix.util.binding.FragmentBindingDelegate
import com.quamelia.evritix.viewmodel.ManagerMachineConnectionViewModel
import com.quamelia.evritix.viewmodel.ManagerMachineConnectionViewModel.StateMachineConnection
import com.quamelia.evritix.viewmodel.ShowingManagerMachineConnectionViewModel
import javax.inject.Inject

class ManageMachineConnectionFragment : BaseFragment(), ErrorModalClickListener {

    @Inject
    lateinit var modelFactory: ViewModelProvider.Factory

    /**
     * Built from the fragment's own layoutInflater rather than the one passed to onCreateView,
     * which simply returns this root.
     */
    private val binding by FragmentBindingDelegate { fragment ->
        FragmentManageProfilesBinding.inflate(fragment.layoutInflater)
    }

    /**
     * Scoped to the host activity, so its opened/closed state and drawer request are shared beyond
     * this fragment. modelFactory must already be injected when it is first read, which happens in
     * onAttach.
     */
    private val showingManagerViewModel: ShowingManagerMachineConnectionViewModel by activityViewModels {
        modelFactory
    }

    private val managerViewModel: ManagerMachineConnectionViewModel by viewModels {
        modelFactory
    }

    /**
     * Created with the fragment instance rather than the view, so the same adapter is reattached
     * when the view is recreated. Each row reports its position and new selection to the view
     * model.
     */
    private val adapterManagerMachineConnection = ManagerMachineConnectionAdapter { position, isSelected ->
        managerViewModel.setSelectedStateForProfile(position, isSelected)
    }

    /**
     * Dismissing the error modal leaves the screen instead of retrying.
     */
    override fun errorModalPrimaryClicked(errorModalType: ErrorModalType?) {
        closeFragment()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        showingManagerViewModel.setStateOpened()
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        initViewModel()
    }

    private fun initViews() {
        binding.manageProfilesCancel.setOnClickListener {
            closeFragment()
        }

        val numColumns = resources.getInteger(R.integer.manage_profile_num_columns)
        val horizontalSpace = resources.getDimensionPixelSize(R.dimen.manage_profile_list_spacing)
        with(binding.manageProfilesRecyclerView) {
            layoutManager = LinearLayoutManager(
                binding.manageProfilesRecyclerView.context,
                LinearLayoutManager.VERTICAL,
                false
            )
            addItemDecoration(
                ItemBorderColorDecorator(
                    numColumns = numColumns,
                    horizontalSpacing = horizontalSpace,
                    hasBottomBorder = false,
                    hasTopBorder = true,
                    hasRightBorder = true,
                    defaultBorderColor = ContextCompat.getColor(context, R.color.white_33)
                )
            )

            adapter = adapterManagerMachineConnection
        }
    }

    /**
     * Does nothing when the host is not a HomeActivity.
     */
    private fun closeFragment() {
        (baseActivity as? HomeActivity)?.onBackPressed()
    }

    private fun initViewModel() {
        managerViewModel.let {
            // The spinner counter may be null, in which case loading state is not shown.
            liveDataSpinnerCounter?.connectToMainLiveData(it.showSpinner)
            it.hasConnectedMachine.observe(viewLifecycleOwner) { hasConnectedMachine ->
                handleMachineConnectionState(hasConnectedMachine)
            }

            it.listMachineProfile.observe(viewLifecycleOwner) { listMachineProfile ->
                handleListMachineProfiles(listMachineProfile)
            }

            // Only this observer sets the primary button's enabled state; the connection-state
            // handler changes its label and action but not whether it is enabled.
            it.enableStatePrimaryButton.observe(viewLifecycleOwner) { enableStatePrimaryButton ->
                binding.manageProfilesUnPair.isEnabled = enableStatePrimaryButton
            }

            it.error.observe(
                viewLifecycleOwner,
                EventObserver {
                    // The event's content is ignored; every error shows the same generic text.
                    showError()
                }
            )

            it.logout.observe(viewLifecycleOwner) {
                OnboardingActivity.startAccountLanding(requireActivity())
            }

            it.close.observe(viewLifecycleOwner) {
                closeFragment()
            }
        }
    }

    /**
     * Shows one of two layouts. For example, CONNECTED shows the list with the unpair label, and a
     * click calls unPairUsers. Any other state hides the list, shows the connect and not-now
     * labels, and a click asks the shared view model to open the machine drawer. Each new state
     * replaces the click listener, so only the latest action runs.
     */
    private fun handleMachineConnectionState(stateMachineConnection: StateMachineConnection) {

        val descriptionId: Int
        val cancelId: Int
        val primaryButtonId: Int
        val action: () -> Unit

        if (stateMachineConnection == StateMachineConnection.CONNECTED) {
            descriptionId = R.string.manage_profiles_description
            cancelId = R.string.manage_profiles_cancel
            primaryButtonId = R.string.manage_profiles_unPair
            action = {
                managerViewModel.unPairUsers()
            }
        } else {
            descriptionId = R.string.manage_profiles_description_no_machine_connected
            cancelId = R.string.manage_profiles_not_now
            primaryButtonId = R.string.manage_profiles_connect
            action = {
                showingManagerViewModel.openMachineRightDrawer()
            }
        }

        // The container and its children are revealed only once a connection state arrives.
        binding.manageProfiles.show()
        binding.manageProfilesRecyclerView.visibility =
                if (stateMachineConnection == StateMachineConnection.CONNECTED) {
                    View.VISIBLE
                } else View.GONE
        binding.manageProfilesDescription.apply {
            setText(descriptionId)
            show()
        }
        binding.manageProfilesCancel.apply {
            setText(cancelId)
            show()
        }
        binding.manageProfilesUnPair.apply {
            setText(primaryButtonId)
            setOnClickListener { action() }
            show()
        }
    }

    private fun handleListMachineProfiles(listMachineProfiles: List<MachineProfileUI>) {
        adapterManagerMachineConnection.updateListProfiles(listMachineProfiles)
    }

    private fun showError() {
        val title = getString(R.string.manage_profile_error_general_title)
        val message = getString(R.string.manage_profile_error_general_message)
        val primaryButtonText = getString(R.string.error_generic_ok)
        val errorModal = ErrorModalFragment.newInstance(
            title = title,
            message = message,
            primaryButton = primaryButtonText
        ).apply {
            // Routes the modal's primary click back to errorModalPrimaryClicked.
            listener = this@ManageMachineConnectionFragment
        }
        // No modal appears if the fragment has no base activity.
        baseActivity?.displayAlertView(errorModal, null)
    }

    override fun onDetach() {
        // Called before super.onDetach, mirroring onAttach, so the shared state is cleared while
        // the fragment is still attached.
        showingManagerViewModel.setStateClosed()
        super.onDetach()
    }

    companion object {
        fun newInstance() = ManageMachineConnectionFragment()
    }
}
