/*
 * Shows a grid of app and service cards on a profile screen and opens the chosen service. The view
 * model supplies the menu items, a loading flag and navigation events. onViewCreated registers
 * observers on the view's lifecycle, asks the view model to reload, and builds the grid from
 * resource-defined column and spacing values. Last, it opens a service named by the optional
 * "item" argument.
 */
package com.quamelia.evritix.ui.view.fragments.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.quamelia.evritix.R
import com.quamelia.evritix.adapter.CardViewListAdapter
import com.quamelia.evritix.adapter.itemDecoration.ItemDecoration
import com.quamelia.evritix.data.enums.AppsAndServicesType
import com.quamelia.evritix.databinding.FragmentAppsAndServicesBinding
import com.quamelia.evritix.ui.view.activity.AnalyticsHelperListeners
import com.quamelia.evritix.ui.view.fragments.BaseFragment
import com.quamelia.evritix.util.EventObserver
import com.quamelia.evritix.util.binding.dataBindingByInflate
import com.quamelia.evritix.viewmodel.profile.AppsAndServicesViewModel
import javax.inject.Inject

class AppsAndServicesFragment : BaseFragment(), AnalyticsHelperListeners {

    /**
     * ITEM is the argument key the fragment reads, matching the "item" key written by
     * AppsAndServicesFragmentArgs.
     */
    companion object {
        const val ITEM = "item"
    }

    @Inject
    lateinit var modelFactory: ViewModelProvider.Factory
    /**
     * Created lazily from the injected modelFactory, so injection must have happened before
     * onViewCreated first touches viewModel.
     */
    private val viewModel: AppsAndServicesViewModel by viewModels {
        modelFactory
    }
    private val binding: FragmentAppsAndServicesBinding by dataBindingByInflate(
        FragmentAppsAndServicesBinding::inflate
    )

    override fun onActivityBackPressed() {
        activity?.onBackPressed()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Card taps and the "item" argument below both reach viewModel.openService.
        val adapter = CardViewListAdapter(viewModel::openService)
        // Observing with viewLifecycleOwner drops these observers when the view is destroyed and
        // registers new ones when it is recreated.
        viewModel.navigationDirections.observe(viewLifecycleOwner, EventObserver {
            navigate(it)
        })
        viewModel.menu.observe(viewLifecycleOwner, {
            adapter.setData(it)
        })
        // Called after the menu observer is attached, so the reloaded menu reaches the adapter
        // through setData.
        viewModel.reloadData()

        val columns = resources.getInteger(R.integer.profile_menu_num_columns)
        val verticalSpace =
            resources.getDimensionPixelSize(R.dimen.app_services_list_space_vertical)
        val horizontalSpace =
            resources.getDimensionPixelSize(R.dimen.app_services_list_space_horizontal)

        // The same columns value goes to ItemDecoration, so spacing is laid out for the same
        // number of columns as the grid.
        binding.list.layoutManager = GridLayoutManager(context, columns)
        binding.list.addItemDecoration(
            ItemDecoration(
                columns,
                verticalSpace,
                horizontalSpace,
                false,
                false,
                false
            )
        )
        binding.list.adapter = adapter
        binding.backButton.setOnClickListener {
            onActivityBackPressed()
        }

        // Skipped when liveDataSpinnerCounter is null; otherwise the spinner follows
        // viewModel.isLoading.
        liveDataSpinnerCounter?.connectToMainLiveData(viewModel.isLoading)

        // The requested item is consumed once, so the arguments are always cleared
        val item = arguments?.getString(ITEM)
        arguments?.clear()
        item?.let {
            // safeValueOf returns null for a name it does not match, so an unknown item opens
            // nothing.
            AppsAndServicesType.safeValueOf(it)?.let(viewModel::openService)
        }
    }

    override fun onFragmentAboutToReappear() {
    }
}
