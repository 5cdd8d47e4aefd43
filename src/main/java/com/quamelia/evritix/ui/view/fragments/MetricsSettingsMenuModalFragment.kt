/*
 * Shows a modal whose tab layout is tied to a view pager of metric settings pages, with a view
 * model holding the selected tab and the metric selection count. On view creation, a tab passed in
 * the arguments is sent to the view model, then the tabs are built and observers attached. The
 * selectedTab observer recolors the tabs, moves the pager and records a tab event, while page
 * swipes call selectTab, so pager and view model follow each other. Taps on the layout, or a pause
 * while visible, remove the modal, and destruction records that the drawer closed.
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
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.quamelia.evritix.R
import com.quamelia.evritix.analytics.util.findSnapshotOwnerFragment
import com.quamelia.evritix.analytics.util.tracker.tabs.TabsEventTracker
import com.quamelia.evritix.databinding.FragmentMetricsSettingsMenuDialogBinding
import com.quamelia.evritix.databinding.MetricTabBinding
import com.quamelia.evritix.extensions.observeNewEvents
import com.quamelia.evritix.extensions.onClick
import com.quamelia.evritix.metrics.MetricsSelection
import com.quamelia.evritix.ui.view.activity.ModalView
import com.quamelia.evritix.ui.view.components.FadeViewPagerTransformer
import com.quamelia.evritix.ui.view.fragments.MetricsSettingsMenuPageAdapter.TabType
import com.quamelia.evritix.util.binding.FragmentBindingDelegate
import com.quamelia.evritix.util.startAnimationOnMaxMetricsSelected
import com.quamelia.evritix.viewmodel.MetricsSettingsMenuModalViewModel
import jrny.analytics.model.ActiveWorkoutAnalyticSnapshot
import javax.inject.Inject

class MetricsSettingsMenuModalFragment : BaseFragment(), ModalView {
    /**
     * FragmentBindingDelegate builds the binding from the fragment's own layoutInflater, so
     * onCreateView returns its root and ignores the inflater and container it is given.
     */
    private val binding: FragmentMetricsSettingsMenuDialogBinding by FragmentBindingDelegate { fragment: Fragment ->
        FragmentMetricsSettingsMenuDialogBinding.inflate(fragment.layoutInflater)
    }

    @Inject
    lateinit var modelFactory: ViewModelProvider.Factory
    /**
     * The viewModels factory reads modelFactory, so injection must happen before viewModel is
     * first used in onViewCreated.
     */
    private val viewModel: MetricsSettingsMenuModalViewModel by viewModels { modelFactory }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.rootMetricsDialogLayout.onClick {
            dismiss()
        }

        binding.root.onClick {
            dismiss()
        }

        // Arguments come from newInstance; when the key is absent, the view model's current tab is
        // left as it is.
        arguments?.let { args ->
            if (args.containsKey(SELECTED_TAB)) {
                // API 33 and later use the typed getSerializable, and older versions use the
                // untyped call with a safe cast. A stored value of another type becomes null,
                // which the next step turns into an IllegalStateException.
                val selectedTab: TabType? = when {
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
                        args.getSerializable(SELECTED_TAB, TabType::class.java)
                    }
                    else -> {
                        @Suppress("DEPRECATION")
                        args.getSerializable(SELECTED_TAB) as? TabType
                    }
                }
                viewModel.selectTab(selectedTab ?: throw IllegalStateException("Required value was null."))
            }
        }

        // setupTab runs first so the tabs and their custom views exist before the observers
        // deliver values that recolor them or rewrite titles.
        setupTab()
        configureObservers()
    }

    private fun setupTab() {
        // If the fragment is detached, no adapter or tabs are built.
        val context = context ?: return
        val adapter = MetricsSettingsMenuPageAdapter(
            childFragmentManager,
            context,
            viewModel.getHideConnectionTab()
        )
        val viewPager = binding.fragmentMetricsSettingsMenuDialogViewPager
        viewPager.setPageTransformer(false, FadeViewPagerTransformer())
        viewPager.adapter = adapter
        binding.fragmentMetricsSettingsMenuDialogTabLayout.setupWithViewPager(viewPager)

        // Each page gets an inflated custom tab view. Only the METRICS and BLUETOOTH indexes get
        // an icon and title here, and any other tab keeps the layout's defaults. The metrics title
        // is filled in only if barMetricsCount already holds a value; otherwise the observer fills
        // it in later.
        for (i in 0 until adapter.count) {
            val layout = MetricTabBinding.inflate(LayoutInflater.from(requireContext()))
            binding.fragmentMetricsSettingsMenuDialogTabLayout.getTabAt(i)?.customView = layout.root as LinearLayout
            if (i == TabType.METRICS.tabIndex) {
                layout.metricTabIcon.setImageResource(R.drawable.metrics_icon)
                val metricsSelection = viewModel.barMetricsCount.value
                if (metricsSelection != null) {
                    updateMetricsCountInTabTitle(metricsSelection)
                }
            } else if (i == TabType.BLUETOOTH.tabIndex) {
                layout.metricTabTitle.text =
                    context.getString(R.string.metrics_setting_menu_bluetooth_title)
                layout.metricTabIcon.setImageResource(R.drawable.ic_bluetooth_icon)
            }
        }

        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) { }

            // The position indexes TabType.values(), so the adapter's page order has to match the
            // enum's declaration order. For example, position 1 maps to the second declared
            // TabType.
            override fun onPageSelected(position: Int) {
                viewModel.selectTab(
                    TabType.values()[position]
                )
            }
        })
    }

    private fun configureObservers() {
        viewModel.barMetricsCount.observe(viewLifecycleOwner) { metricsSelection ->
            updateMetricsCountInTabTitle(metricsSelection)
        }

        // Flash the metrics tab when the maximum number of metrics is selected
        viewModel.metricsChangeEventData.observeNewEvents(viewLifecycleOwner) {
            it?.let {
                val colorSelected = R.color.red
                val colorNotSelected = R.color.white
                // Tab 0 is used as the metrics tab here, and the non-null cast needs the custom
                // view that setupTab assigned.
                val tabTitleLinearLayout =
                    binding.fragmentMetricsSettingsMenuDialogTabLayout.getTabAt(0)?.customView as LinearLayout

                startAnimationOnMaxMetricsSelected(
                    colorSelected,
                    colorNotSelected,
                    tabTitleLinearLayout,
                    requireContext()
                )
            }
        }

        // When tab 1 of two is selected, tab 1 turns white and tab 0 light gray. The pager then
        // moves to index 1, and the selection is tracked with the current workout snapshot.
        viewModel.selectedTab.observe(viewLifecycleOwner) {
            context?.let { context: Context ->
                for (i in 0 until binding.fragmentMetricsSettingsMenuDialogTabLayout.tabCount) {
                    if (i == it.tabIndex) {
                        setTabCustomViewElementsColor(i, R.color.white, context)
                    } else {
                        setTabCustomViewElementsColor(i, R.color.light_gray, context)
                    }
                }
            }
            binding.fragmentMetricsSettingsMenuDialogViewPager.currentItem = it.tabIndex
            viewModel.trackTabSelected(
                TabsEventTracker.Tab.from(it),
                getActiveWorkoutSnapshot()
            )
        }
    }

    /**
     * Returns null when there is no activity or when findSnapshotOwnerFragment finds no owner in
     * the activity's fragment manager.
     */
    private fun getActiveWorkoutSnapshot(): ActiveWorkoutAnalyticSnapshot? =
        activity?.supportFragmentManager?.findSnapshotOwnerFragment()?.activeWorkoutSnapshot

    override fun onPause() {
        // A visible modal is removed on pause, so it is not shown again when the host resumes.
        if (isVisible) {
            dismiss()
        }
        super.onPause()
    }

    fun dismiss() {
        // The removal is not added to the back stack, so the fragment is destroyed, and onDestroy
        // then records the close.
        parentFragmentManager.beginTransaction().remove(this).commit()
    }

    override fun onDestroy() {
        // This runs on every destruction, including destruction that dismiss did not cause.
        viewModel.trackDrawerClosed(getActiveWorkoutSnapshot())
        super.onDestroy()
    }

    private fun setTabCustomViewElementsColor(
        position: Int,
        tabTitleColor: Int,
        context: Context
    ) {
        // The color resource is resolved to a color value and applied both as the title text color
        // and as the icon's color filter. A tab without a custom view is skipped.
        val titleColor = ContextCompat.getColor(
            context,
            tabTitleColor
        )

        binding.fragmentMetricsSettingsMenuDialogTabLayout.getTabAt(position)?.customView?.apply {
            findViewById<TextView>(R.id.metric_tab_title).setTextColor(titleColor)
            findViewById<ImageView>(R.id.metric_tab_icon).setColorFilter(titleColor)
        }
    }

    private fun getMetricsCountInTabString(metricsSelection: MetricsSelection): String {
        // The string's two format arguments are selected, then max. For example, 3 of 5 allowed
        // metrics gives the values 3 and 5 in that order.
        return requireContext().getString(
            R.string.metrics_setting_menu_metric_title,
            metricsSelection.selected,
            metricsSelection.max
        )
    }

    fun updateMetricsCountInTabTitle(metricsSelection: MetricsSelection) {
        val title = getMetricsCountInTabString(metricsSelection)
        // Only the METRICS tab's title changes, and nothing happens if that tab or its custom view
        // does not exist yet.
        binding.fragmentMetricsSettingsMenuDialogTabLayout.getTabAt(TabType.METRICS.tabIndex)
            ?.customView
            ?.findViewById<TextView>(R.id.metric_tab_title)
            ?.text = title
    }

    companion object {
        const val TAG = "Metrics Dialog"
        private const val SELECTED_TAB = "selected_tab"

        /**
         * Returns true when the manager holds no fragment under TAG, which only works if callers
         * add this fragment with that tag.
         */
        fun isNotExist(fragmentManager: FragmentManager) =
            fragmentManager.findFragmentByTag(TAG) == null

        fun newInstance(
            tab: TabType
        ) =
            MetricsSettingsMenuModalFragment().apply {
                // The tab is stored as a Serializable under SELECTED_TAB, where onViewCreated
                // reads it back.
                arguments = Bundle().apply {
                    putSerializable(SELECTED_TAB, tab)
                }
            }
    }
}
