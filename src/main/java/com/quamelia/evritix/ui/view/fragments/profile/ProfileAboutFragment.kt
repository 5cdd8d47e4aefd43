/*
 * Shows the profile "about" items as a grid. The view model supplies the item list through
 * LiveData, and each emission is handed to a settings table adapter. The grid's column count comes
 * from the view model and is shared by the layout manager and both item decorations. onViewCreated
 * wires the back button, records analytics, starts observing and then configures the list.
 * Analytics is recorded again whenever the fragment reappears.
 */
package com.quamelia.evritix.ui.view.fragments.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.quamelia.evritix.R
import com.quamelia.evritix.adapter.SettingsTableAdapter
import com.quamelia.evritix.adapter.itemDecoration.profile.ProfileBorderDecoration
import com.quamelia.evritix.adapter.itemDecoration.profile.ProfileItemDecoration
import com.quamelia.evritix.databinding.FragmentProfileAboutBinding
import com.quamelia.evritix.extensions.hide
import com.quamelia.evritix.ui.view.activity.AnalyticsHelperListeners
import com.quamelia.evritix.ui.view.fragments.BaseFragment
import com.quamelia.evritix.util.binding.FragmentBindingDelegate
import com.quamelia.evritix.viewmodel.profile.ProfileAboutViewModel
import javax.inject.Inject

class ProfileAboutFragment : BaseFragment(), AnalyticsHelperListeners {

    @Inject
    lateinit var modelFactory: ViewModelProvider.Factory

    private val profileAboutAdapter = SettingsTableAdapter()

    // Inflates the binding with the fragment's own layout inflater
    private val binding: FragmentProfileAboutBinding by FragmentBindingDelegate { fragment: Fragment ->
        FragmentProfileAboutBinding.inflate(fragment.layoutInflater)
    }

    /**
     * Created lazily from the injected factory, so modelFactory must be set before the first
     * access in onViewCreated.
     */
    private val viewModel: ProfileAboutViewModel by viewModels { modelFactory }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.back.setOnClickListener { onActivityBackPressed() }

        viewModel.trackStateAnalytics()

        // Observation is tied to the view lifecycle, so updates stop when the view is destroyed; a
        // null list would throw at the !! assertion.
        viewModel.profileAboutData.observe(viewLifecycleOwner) { aboutItemList ->
            profileAboutAdapter.setData(aboutItemList!!)
        }

        configureList()
    }

    private fun configureList() {
        binding.recyclerViewProfileAbout.apply {
            adapter = profileAboutAdapter
            // The same columnsCount is passed here and to both decorations, so spacing and borders
            // follow the grid's column layout.
            layoutManager = GridLayoutManager(context, viewModel.columnsCount)
            val listSpacing = resources.getDimensionPixelSize(R.dimen.profile_about_list_spacing)
            val listPadding = resources.getDimensionPixelSize(R.dimen.profile_about_list_padding)
            // The padding decoration is added before the border decoration, which uses the
            // chart_gray colour and the list spacing.
            addItemDecoration(ProfileItemDecoration(listPadding, viewModel.columnsCount))
            addItemDecoration(
                ProfileBorderDecoration(
                    listSpacing,
                    ContextCompat.getColor(context, R.color.chart_gray),
                    viewModel.columnsCount
                )
            )
        }
    }

    //Basically this method simulates a back arrow press.
    override fun onActivityBackPressed() {
        // If the fragment is detached, activity is null and nothing happens.
        activity?.onBackPressed()
    }

    override fun onFragmentAboutToReappear() {
        // This makes a return to this fragment count in analytics, as first creation does.
        viewModel.trackStateAnalytics()
    }

    fun hideBackArrow() {
        binding.back.hide()
    }

    companion object {
        fun newInstance(): ProfileAboutFragment {
            return ProfileAboutFragment()
        }
    }
}
