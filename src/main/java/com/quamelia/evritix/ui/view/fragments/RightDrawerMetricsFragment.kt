/*
 * Shows a right-side drawer with a paged settings menu, a metrics tab and possibly a Bluetooth
 * tab, whose tab headers use custom icon-and-title views. The starting tab comes from the fragment
 * arguments and is pushed into the activity-scoped view model. Each emission of the view model's
 * selectedTab rebuilds the adapter, tab views, colours and page listener. While the view is
 * started, the bar metrics count refreshes the metrics tab title, and metrics change events
 * animate the first tab. Page changes and drawer closing are reported to the view model along with
 * the current workout snapshot.
 */
package com.quamelia.evritix.ui.view.fragments

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewpager.widget.ViewPager

import com.quamelia.evritix.R
import com.quamelia.evritix.analytics.util.findSnapshotOwnerFragment
import com.quamelia.evritix.databinding.FragmentRightDrawerMetricsBinding
import com.quamelia.evritix.databinding.MetricTabBinding
import com.quamelia.evritix.metrics.MetricsSelection
import com.quamelia.evritix.ui.view.activity.ModalView
import com.quamelia.evritix.ui.view.components.FadeViewPagerTransformer
import com.quamelia.evritix.ui.view.fragments.MetricsSettingsMenuPageAdapter.TabType
import com.quamelia.evritix.util.binding.FragmentBindingDelegate
import com.quamelia.evritix.util.startAnimationOnMaxMetricsSelected
import com.quamelia.evritix.viewmodel.rightdrawer.RightDrawerMetricsViewModel

import javax.inject.Inject

import jrny.analytics.model.ActiveWorkoutAnalyticSnapshot

import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch

class RightDrawerMetricsFragment : BaseFragment(), ModalView {

    @Inject
    lateinit var modelFactory: ViewModelProvider.Factory

    /**
     * The binding is inflated from the fragment's own layout inflater, so onCreateView ignores the
     * supplied container.
     */
    val binding: FragmentRightDrawerMetricsBinding by FragmentBindingDelegate { fragment: Fragment ->
        FragmentRightDrawerMetricsBinding.inflate(fragment.layoutInflater)
    }

    /**
     * Scoped to the activity, so other screens of the same activity share this view model's
     * selected tab and counts.
     */
    private val viewModel: RightDrawerMetricsViewModel by activityViewModels { modelFactory }

    private var metricsSettingsMenuPageAdapter: MetricsSettingsMenuPageAdapter? = null

    /**
     * Kept so that the next configureTab call can detach the old listener before it adds a new
     * one.
     */
    private var pageChangeListener: ViewPager.OnPageChangeListener? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The tab argument is optional; without it the view model keeps whatever tab it already
        // holds.
        if (arguments != null && requireArguments().containsKey(SELECTED_TAB)) {
            // From Android 13 the typed getSerializable overload is used, and older versions fall
            // back to a cast.
            val selectedTab = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                requireArguments().getSerializable(SELECTED_TAB, TabType::class.java)
            } else {
                @Suppress("DEPRECATION")
                requireArguments().getSerializable(SELECTED_TAB) as? TabType
            }
            // Throws IllegalStateException when the stored value is not a TabType.
            viewModel.setSelectedTab(checkNotNull(selectedTab))
        }

        viewModel.configureUserInteractionListener(this)

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.barMetricsCount.collect { updateMetricsCountInTabTitle(it) }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Null events are dropped. mapNotNull also skips an event when the first tab has
                // no LinearLayout custom view yet.
                viewModel.metricsChangeEventData.filter { it != null }.mapNotNull {
                    val tab = binding.rightDrawerMetricsTabLayout.getTabAt(0)
                    tab?.customView as? LinearLayout
                }.collect {
                    startAnimationOnMaxMetricsSelected(
                        R.color.red,
                        R.color.white,
                        it,
                        requireContext()
                    )
                }
            }
        }

        // Every emission runs configureTab, which rebuilds the pager and tabs from scratch.
        viewModel.selectedTab.observe(viewLifecycleOwner, ::configureTab)

        binding.rightDrawerMetricsLeftSideOverlayLayout.setOnClickListener { onCloseDrawer() }
    }

    /**
     * Does nothing when the fragment is detached from a context.
     */
    private fun configureTab(selectedTab: TabType) {
        context?.let {
            metricsSettingsMenuPageAdapter =
                MetricsSettingsMenuPageAdapter(childFragmentManager, it, viewModel.getHideConnectionTab())
            // Without this step, each reconfiguration would stack another listener on the same
            // pager and double the tracking calls.
            pageChangeListener?.let { binding.rightDrawerMetricsViewPager.removeOnPageChangeListener(it) }
            binding.rightDrawerMetricsViewPager.run {
                this@run.setPageTransformer(false, FadeViewPagerTransformer())
                this@run.adapter = metricsSettingsMenuPageAdapter
                // Set after the adapter so the index refers to pages of the new adapter.
                currentItem = selectedTab.tabIndex
            }

            // This call recreates the tabs, so custom views must be attached after it and not
            // before.
            binding.rightDrawerMetricsTabLayout.setupWithViewPager(binding.rightDrawerMetricsViewPager)

            // Falls back to one tab if the adapter is null. It was just assigned, so the real page
            // count is used.
            repeat(metricsSettingsMenuPageAdapter?.count ?: 1) { position ->
                MetricTabBinding.inflate(LayoutInflater.from(requireContext())).run {
                    binding.rightDrawerMetricsTabLayout.getTabAt(position)?.customView = root
                    if (position == TabType.METRICS.tabIndex) {
                        metricTabIcon.setImageResource(R.drawable.metrics_icon)
                        // Fills the title right away from the current count, so it does not stay
                        // blank until the flow emits again.
                        updateMetricsCountInTabTitle(viewModel.barMetricsCount.value)
                    } else if (position == TabType.BLUETOOTH.tabIndex) {
                        metricTabTitle.text =
                            context?.getString(R.string.metrics_setting_menu_bluetooth_title)
                        metricTabIcon.setImageResource(R.drawable.ic_bluetooth_icon)
                    }
                }
            }

            // Only the starting tab is whitened. The other tabs keep whatever colour the tab
            // layout defines.
            setTabCustomViewElementsColor(selectedTab.tabIndex, R.color.white, requireContext())

            binding.rightDrawerMetricsViewPager.addOnPageChangeListener(object :
                ViewPager.OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                override fun onPageSelected(position: Int) {
                    // Dims the tab that was captured when this listener was built, then whitens
                    // the newly selected page.
                    setTabCustomViewElementsColor(
                        selectedTab.tabIndex,
                        R.color.light_gray,
                        requireContext()
                    )
                    // Maps the page position to the enum by declaration order, so the order of
                    // TabType constants must match the page order. For example, page 1 becomes
                    // TabType.values()[1].
                    viewModel.setSelectedTab(TabType.values()[position])
                    setTabCustomViewElementsColor(position, R.color.white, requireContext())
                    viewModel.trackTabSelected(TabType.values()[position], activeWorkoutSnapshot)
                }

                override fun onPageScrollStateChanged(state: Int) {
                }
            }.also { pageChangeListener = it })

            // Reports the initial tab once per configuration. Later changes are reported from
            // onPageSelected.
            viewModel.trackTabSelected(selectedTab, activeWorkoutSnapshot)
        }
    }

    /**
     * Runs when the overlay on the left of the drawer is tapped.
     */
    fun onCloseDrawer() {
        metricsSettingsMenuPageAdapter = null
        viewModel.trackDrawerClosed(activeWorkoutSnapshot)
        baseActivity?.closeFragmentModalContainer()
    }

    /**
     * Formats the title as the selected and maximum counts, for example 3 and 6. It does nothing
     * if the metrics tab or its title view is missing.
     */
    private fun updateMetricsCountInTabTitle(
        selection: MetricsSelection,
    ) {
        val title = requireContext().getString(
            R.string.metrics_setting_menu_metric_title,
            selection.selected,
            selection.max,
        )
        val customViewForMetricsTab =
            binding.rightDrawerMetricsTabLayout.getTabAt(TabType.METRICS.tabIndex)?.customView

        val textView = customViewForMetricsTab?.findViewById<TextView>(R.id.metric_tab_title)
        textView?.text = title
    }

    /**
     * The colour is resolved from a resource ID, and the same value tints both the title text and
     * the icon. A tab without a custom view is skipped.
     */
    private fun setTabCustomViewElementsColor(position: Int, color: Int, context: Context) {
        val tabColor = ContextCompat.getColor(context, color)
        binding.rightDrawerMetricsTabLayout.getTabAt(position)?.customView?.run {
            // Uses non-null findViewById calls, so the custom view must contain both IDs. The
            // MetricTabBinding layout provides them.
            findViewById<TextView>(R.id.metric_tab_title).setTextColor(tabColor)
            findViewById<ImageView>(R.id.metric_tab_icon).setColorFilter(tabColor)
        }
    }

    override fun onDestroy() {
        metricsSettingsMenuPageAdapter = null
        super.onDestroy()
    }

    companion object {
        const val RIGHT_DRAWER_METRICS_FRAGMENT_TAG = "RightDrawerMetricsFragment_tag"

        private const val SELECTED_TAB = "selected_tab"

        /**
         * Stores the tab as a Serializable under SELECTED_TAB for onViewCreated to read back.
         */
        fun newInstance(tab: TabType): RightDrawerMetricsFragment {
            return RightDrawerMetricsFragment().apply {
                arguments = Bundle().apply {
                    this.putSerializable(SELECTED_TAB, tab)
                }
            }
        }
    }

    /**
     * Resolved afresh on each read from the activity's fragment manager. It is null when there is
     * no activity or no snapshot owner fragment.
     */
    private val activeWorkoutSnapshot: ActiveWorkoutAnalyticSnapshot?
        get() {
            val activity = baseActivity
            val owner = activity?.supportFragmentManager?.findSnapshotOwnerFragment()
            return owner?.activeWorkoutSnapshot
        }
}
