/*
 * Shows a one-column list of profile options that ProfileInfoViewModel publishes, and lets the
 * user go back or open the profile-edit screen. The list is refreshed in three cases: when the
 * view is created, when the fragment is shown again after being hidden, and when the
 * activity-scoped ProfileViewModel reports that the profile was updated. Error directions from the
 * view model are turned into the activity's generic profile error screen. Both view models come
 * from the injected factory, so injection must finish before the view is created.
 */
package com.quamelia.evritix.ui.view.fragments.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentDirections
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import com.quamelia.evritix.R
import com.quamelia.evritix.adapter.SettingsTableAdapter
import com.quamelia.evritix.adapter.itemDecoration.profile.ProfileBorderDecoration
import com.quamelia.evritix.adapter.itemDecoration.profile.ProfileItemDecoration
import com.quamelia.evritix.data.enums.ScreenErrorType
import com.quamelia.evritix.databinding.FragmentProfileInfoBinding
import com.quamelia.evritix.ui.view.activity.HomeActivity
import com.quamelia.evritix.ui.view.fragments.BaseFragment
import com.quamelia.evritix.util.binding.FragmentBindingDelegate
import com.quamelia.evritix.viewmodel.profile.ProfileInfoViewModel
import com.quamelia.evritix.viewmodel.profile.ProfileViewModel
import com.quamelia.evritix.viewmodel.profile.common.ProfileDirection
import javax.inject.Inject

class ProfileInfoFragment : BaseFragment() {

    @Inject
    lateinit var modelFactory: ViewModelProvider.Factory
    /**
     * Scoped to this fragment, so the option list and direction events belong to this screen only.
     */
    private val viewModel: ProfileInfoViewModel by viewModels {
        modelFactory
    }

    /**
     * Scoped to the activity, so other fragments can set profileUpdated and this screen sees the
     * change.
     */
    private val profileViewModel: ProfileViewModel by activityViewModels {
        modelFactory
    }

    private val binding: FragmentProfileInfoBinding by FragmentBindingDelegate {
        FragmentProfileInfoBinding.inflate(it.layoutInflater)
    }

    private val profileInfoAdapter = SettingsTableAdapter()

    /**
     * The binding delegate builds the layout, so the inflater and container passed in here are not
     * used.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.back.setOnClickListener {
            findNavController().navigateUp()
        }

        binding.viewEditProfile.setOnClickListener {
            // Opens the edit screen in the activity's modal navigation graph, not in this
            // fragment's own controller.
            navigateToModal(FragmentDirections.profileDetailsToUpdateProfile())
        }

        observeDirectionEvents()
        configureList()
        viewModel.optionsList.observe(viewLifecycleOwner) {
            profileInfoAdapter.setData(it)
        }
        // The flag is reset right after refetching because LiveData hands its last value to each
        // new observer, and a recreated view would otherwise fetch again for the same update.
        profileViewModel.profileUpdated.observe(viewLifecycleOwner) {
            if (it) {
                viewModel.fetchUserDetails()
                profileViewModel.resetProfileUpdated()
            }
        }
        viewModel.fetchUserDetails()
    }

    private fun configureList() {
        with(binding.recyclerViewProfileInfo) {
            adapter = profileInfoAdapter
            // A span count of 1 makes the grid behave as a single vertical column.
            layoutManager = GridLayoutManager(context, 1)
            val spacingItemSize =
                resources.getDimensionPixelSize(R.dimen.profile_about_list_spacing)
            val paddingItemSize =
                resources.getDimensionPixelSize(R.dimen.profile_about_list_padding)
            addItemDecoration(
                ProfileItemDecoration(
                    paddingItemSize,
                    1
                )
            )
            // Draws borders in the chart_gray colour, spaced by the spacing dimension; it is added
            // after the padding decoration.
            addItemDecoration(
                ProfileBorderDecoration(
                    spacingItemSize,
                    ContextCompat.getColor(
                        context,
                        R.color.chart_gray
                    ),
                    1
                )
            )
        }
    }

    private fun observeDirectionEvents() {
        viewModel.directionEvent.observe(viewLifecycleOwner) { direction ->
            when (direction) {
                // Only Error has a branch here, so any other direction value does nothing on this
                // screen.
                ProfileDirection.Error -> {
                    baseActivity?.showGenericErrorScreen(
                        ScreenErrorType.PROFILE,
                        ""
                    )
                }
            }
        }
    }
    private fun navigateToModal(directions: NavDirections) {
        (baseActivity as? HomeActivity)?.modalsNavController?.let { navigate(directions, it) }
    }

    /**
     * Fragments shown and hidden by transactions get this callback rather than a new view, so the
     * details are fetched again each time the fragment becomes visible.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            viewModel.fetchUserDetails()
        }
    }
}
