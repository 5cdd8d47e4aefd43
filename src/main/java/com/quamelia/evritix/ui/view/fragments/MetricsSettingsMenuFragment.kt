/*
 * Shows the list of metric settings and keeps it in step with the view model. The view model's
 * metric list is pushed into the adapter. Rows the user toggles are sent back to the view model
 * through the listener built for the adapter. Each metric state change event unchecks the matching
 * row. The view model is resolved through the injected factory, so modelFactory must be set before
 * viewModel is first read.
 */
package com.quamelia.evritix.ui.view.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.quamelia.evritix.R
import com.quamelia.evritix.adapter.itemDecoration.SimpleItemDividerDecoration
import com.quamelia.evritix.databinding.FragmentMetricsSettingsMenuListBinding
import com.quamelia.evritix.metrics.MetricStateChangeEvent
import com.quamelia.evritix.util.OnMetricStateChangedListener
import com.quamelia.evritix.util.binding.FragmentBindingDelegate
import com.quamelia.evritix.viewmodel.MetricsSettingsMenuViewModel
import javax.inject.Inject

class MetricsSettingsMenuFragment : BaseFragment() {

    @Inject
    lateinit var modelFactory: ViewModelProvider.Factory

    /**
     * The binding is inflated from the fragment's own layoutInflater with no parent, so
     * onCreateView ignores its inflater and container arguments.
     */
    val binding by FragmentBindingDelegate { FragmentMetricsSettingsMenuListBinding.inflate(it.layoutInflater) }

    private val viewModel: MetricsSettingsMenuViewModel by viewModels {
        modelFactory
    }

    /**
     * The adapter is built along with the fragment. Its listener reads viewModel only when a row
     * is toggled, so neither the lazy view model nor modelFactory is touched during construction.
     */
    private val metricsAdapter = MetricsSettingsMenuAdapter(createMetricCheckedListener())

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.metricsSettingsMenuRecyclerView.adapter = metricsAdapter

        // The divider decoration is added only if the drawable resolves; a null drawable leaves
        // the list undecorated.
        val verticalSpaceDecoration = ContextCompat.getDrawable(
            view.context,
            R.drawable.metrics_menu_items_divider
        )?.let {
            SimpleItemDividerDecoration(it)
        }

        verticalSpaceDecoration?.let { binding.metricsSettingsMenuRecyclerView.addItemDecoration(it) }

        configureObservers()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume.
        viewModel.configureUserInteractionListener(this)
    }

    private fun configureObservers() {
        // Both observers are tied to viewLifecycleOwner, so they detach when the view is destroyed
        // and are registered again on each new view.
        viewModel.metricsList.observe(viewLifecycleOwner) {
            metricsAdapter.submitList(it)
        }

        viewModel.metricsChangeEventData.observe(viewLifecycleOwner) {
            onMetricsEventReceived(it)
        }
    }

    /**
     * A null event is ignored. Otherwise the row for the event's metricType is forced to unchecked
     * (false), whatever the user last set it to.
     */
    private fun onMetricsEventReceived(metricStateChangeEvent: MetricStateChangeEvent?) {
        metricStateChangeEvent?.let {
            metricsAdapter.setItemState(it.metricType, false)
        }
    }

    private fun createMetricCheckedListener(): OnMetricStateChangedListener {
        return OnMetricStateChangedListener {  metricType, isState ->
            viewModel.onMetricStateChanged(metricType, isState)
        }
    }

    companion object {

        @JvmStatic
        fun newInstance() = MetricsSettingsMenuFragment()
    }
}
