/*
 * Shows the profile security screen as a vertical list of cards, and turns the view model's
 * direction events into screen navigation, modal dialogs or toasts. On view creation it wires the
 * back button, subscribes to direction events, builds the list and its observer, and then asks the
 * view model to load data. Both observers use the view lifecycle owner, so they stop when the view
 * is destroyed and are registered again if the view is recreated. Card clicks go straight to the
 * view model, which decides which direction to emit next. Reload requests from the base fragment
 * repeat the same load call.
 */
package com.quamelia.evritix.ui.view.fragments.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.quamelia.evritix.R
import com.quamelia.evritix.adapter.CardViewListAdapter
import com.quamelia.evritix.adapter.itemDecoration.VerticalGridListItemDecoration
import com.quamelia.evritix.databinding.FragmentProfileSecurityBinding
import com.quamelia.evritix.ui.view.components.showCustomToast
import com.quamelia.evritix.ui.view.fragments.BaseFragment
import com.quamelia.evritix.ui.view.modal.DeleteUserModalFragment
import com.quamelia.evritix.ui.view.modal.ErrorModalClickListener
import com.quamelia.evritix.ui.view.modal.ErrorModalFragment
import com.quamelia.evritix.ui.view.modal.ErrorModalType
import com.quamelia.evritix.util.binding.dataBindingByInflate
import com.quamelia.evritix.viewmodel.profile.ProfileDetailsViewModel
import com.quamelia.evritix.viewmodel.profile.common.ProfileDirection
import javax.inject.Inject

class ProfileSecurityFragment : BaseFragment() {

    /**
     * Must be injected before the view model is first read, because the viewModels delegate calls
     * this factory lazily on first access.
     */
    @Inject
    lateinit var modelFactory: ViewModelProvider.Factory

    private val viewModel: ProfileDetailsViewModel by viewModels { modelFactory }
    private val binding by dataBindingByInflate(FragmentProfileSecurityBinding::inflate)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.back.setOnClickListener { findNavController().navigateUp() }

        // Both subscriptions are made before loadData, so the results of the load reach observers
        // that are already in place.
        observeDirectionEvents()
        configureMenu()
        viewModel.loadData()
    }

    private fun configureMenu() {
        // The click callback is a bound reference to the view model, so the fragment never
        // inspects the clicked item itself.
        val adapter = CardViewListAdapter(onClickListener = viewModel::onSecurityClick)

        // Each emission of securityList replaces the adapter's data through setData.
        viewModel.securityList.observe(viewLifecycleOwner) { adapter.setData(it) }

        with(binding.recyclerViewProfileSecurity) {
            this.adapter = adapter
            layoutManager = LinearLayoutManager(this@ProfileSecurityFragment.context)

            // Single-column spacing without outer-edge space, using the
            // preview_plan_item_margin_bottom dimension as the gap between cards.
            addItemDecoration(
                VerticalGridListItemDecoration(
                    this@ProfileSecurityFragment.resources.getDimensionPixelSize(R.dimen.preview_plan_item_margin_bottom),
                    1,
                    includesEdge = false,
                ),
            )
        }
    }

    private fun observeDirectionEvents() {
        // Full-screen destinations use generated Directions actions, dialog-style outcomes open a
        // modal, and ShowToast shows its own message.
        viewModel.directionEvent.observe(viewLifecycleOwner) { event ->
            when (event) {
                ProfileDirection.ChangePassword -> {
                    navigate(
                        ProfileSecurityFragmentDirections.profileSecurityToChangePassword(),
                    )
                }

                ProfileDirection.ChangePhoneNumber -> {
                    navigate(
                        ProfileSecurityFragmentDirections.profileSecurityToChangePhoneNumber(),
                    )
                }

                ProfileDirection.AddPhoneNumber -> {
                    navigate(
                        ProfileSecurityFragmentDirections.profileSecurityToAddPhoneNumber(),
                    )
                }

                ProfileDirection.PhoneNumberLimit -> navigateToPhoneLimitModal()

                ProfileDirection.WechatAccountBound -> navigateToWechatBoundModal()

                ProfileDirection.ConfirmWechatUnbind -> navigateToConfirmWechatUnbindModal()

                ProfileDirection.UnbindRequiresPhone -> navigateToUnbindRequiresPhoneModal()

                ProfileDirection.SetPassword -> {
                    navigate(
                        ProfileSecurityFragmentDirections.profileSecurityToSetPassword(),
                    )
                }

                ProfileDirection.DeleteAccount -> {
                    navigateToDeleteAccount()
                }

                is ProfileDirection.ShowToast -> {
                    requireContext().showCustomToast(event.message)
                }
            }
        }
    }

    private fun navigateToConfirmWechatUnbindModal() {
        val errorModal = ErrorModalFragment.newInstance(ErrorModalType.CONFIRM_WECHAT_UNBIND)

        // The unlink request runs only from this modal's primary-button callback.
        errorModal.setClickListener(
            object : ErrorModalClickListener {
                override fun errorModalPrimaryClicked(errorModalType: ErrorModalType?) {
                    viewModel.attemptWeChatUnlink()
                }
            },
        )

        // Uses a safe call, so the modal is not shown when baseActivity is null.
        baseActivity?.displayAlertView(errorModal)
    }

    private fun navigateToUnbindRequiresPhoneModal() {
        val errorModal = ErrorModalFragment.newInstance(ErrorModalType.UNBIND_REQUIRES_PHONE)

        baseActivity?.displayAlertView(errorModal)
    }

    private fun navigateToWechatBoundModal() {
        val errorModal = ErrorModalFragment.newInstance(ErrorModalType.WECHAT_ACCOUNT_BOUND)

        baseActivity?.displayAlertView(errorModal)
    }

    private fun navigateToPhoneLimitModal() {
        val errorModal = ErrorModalFragment.newInstance(ErrorModalType.PHONE_NUMBER_LIMIT)

        errorModal.setClickListener(
            object : ErrorModalClickListener {
                override fun errorModalPrimaryClicked(errorModalType: ErrorModalType?) {
                }
            },
        )

        baseActivity?.displayAlertView(errorModal)
    }

    private fun navigateToDeleteAccount() {
        // No click listener is attached to this modal here.
        val deleteModal = DeleteUserModalFragment()

        baseActivity?.displayAlertView(deleteModal)
    }

    /**
     * Repeats the initial load; the observers registered in onViewCreated stay attached, so new
     * results flow into the same adapter and direction handling.
     */
    override fun onReloadData() {
        viewModel.loadData()
    }
}
