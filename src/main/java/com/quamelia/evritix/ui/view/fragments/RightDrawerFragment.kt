/*
 * Shows a modal drawer that pages between tabs, set up from the arguments that newInstance stores
 * in a Bundle. Once the activity is created, those arguments go to the activity-scoped view model.
 * Its rightDrawer LiveData then drives configureRightDrawer, which builds the page adapter, picks
 * the starting page and links the tab strip to the pager. Tab selections and closing are reported
 * to the view model along with the active workout snapshot found in the activity's fragment
 * manager. A tap on the overlay beside the drawer closes it through the base activity's modal
 * container.
 */
package com.quamelia.evritix.ui.view.fragments

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.quamelia.evritix.analytics.util.findSnapshotOwnerFragment
import com.quamelia.evritix.databinding.FragmentRightDrawerBinding
import com.quamelia.evritix.ui.view.activity.ModalView
import com.quamelia.evritix.ui.view.components.FadeViewPagerTransformer
import com.quamelia.evritix.ui.view.fragments.RightDrawerPageAdapter.TabType
import com.quamelia.evritix.util.binding.FragmentBindingDelegate
import com.quamelia.evritix.viewmodel.rightdrawer.RightDrawerViewModel
import javax.inject.Inject
import jrny.analytics.model.ActiveWorkoutAnalyticSnapshot

class RightDrawerFragment : BaseFragment(), ModalView {

    /**
     * This must be injected before viewModel is first read, because the activityViewModels
     * delegate asks this factory for the instance on first access.
     */
    @Inject
    lateinit var modelFactory: ViewModelProvider.Factory

    /**
     * The view hierarchy comes from this delegate inflating through the fragment's own
     * layoutInflater, and onCreateView just returns its root, so the inflater and container
     * parameters are not used.
     */
    val binding: FragmentRightDrawerBinding by FragmentBindingDelegate { fragment: Fragment ->
        FragmentRightDrawerBinding.inflate(fragment.layoutInflater)
    }
    /**
     * Scoped to the activity, so anything else that asks the activity for a RightDrawerViewModel
     * gets this same instance.
     */
    private val viewModel: RightDrawerViewModel by activityViewModels { modelFactory }
    /**
     * Stays null until the first rightDrawer emission, and is replaced on every later emission.
     */
    private var rightDrawerPageAdapter: RightDrawerPageAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // With no arguments, initData is skipped and the drawer relies on whatever state the
        // shared view model already holds.
        arguments?.apply {

            // API 33 and later use the typed getSerializable overload, while older versions cast
            // the result safely. A missing or wrongly typed tab throws IllegalStateException, but
            // a missing boolean just reads as false.
            viewModel.initData(
                selectedTab = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    getSerializable(SELECTED_TAB, TabType::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    getSerializable(SELECTED_TAB) as? TabType
                } ?: throw IllegalStateException("Required value was null."),
                volumeTabOnly = getBoolean(VOLUME_ONLY_TAG),
                hideMachinesSection = getBoolean(HIDE_MACHINES_SECTION_TAG),
                inWorkout = getBoolean(IN_WORKOUT_TAG),
                withSubtitle = getBoolean(WITH_SUBTITLE_TAG)
            )
        }

        viewModel.configureUserInteractionListener(this)

        // Observing with the view lifecycle owner stops updates once the view is destroyed, and a
        // null emission throws at the !!.
        viewModel.rightDrawer.observe(viewLifecycleOwner) {
            configureRightDrawer(it!!)
        }

        binding.rightDrawerLeftSideOverlayLayout.setOnClickListener {
            onCloseDrawer()
        }
    }

    /**
     * Does nothing while the fragment has no context; otherwise it builds a new adapter from the
     * emitted state on each call.
     */
    private fun configureRightDrawer(rightDrawer: RightDrawerViewModel.RightDrawer) {
        context?.let {
            rightDrawerPageAdapter = RightDrawerPageAdapter(
                childFragmentManager,
                it,
                rightDrawer.volumeTabOnly,
                rightDrawer.hideMachinesSection,
                rightDrawer.inWorkout,
                rightDrawer.withSubtitle
            )

            with(binding) {
                rightDrawerViewPager.setPageTransformer(false, FadeViewPagerTransformer())
                rightDrawerViewPager.adapter = rightDrawerPageAdapter

                // For example, with withSubtitle set and selectedTab CONNECT the position is 2;
                // the 0 fallback is used only while the adapter is null.
                rightDrawerViewPager.currentItem = rightDrawerPageAdapter?.getPositionForTabType(rightDrawer.selectedTab) ?: 0
                // The tab strip reads its labels from the adapter's getPageTitle, so it must be
                // linked after the adapter is set.
                rightDrawerTabLayout.setupWithViewPager(rightDrawerViewPager)

                // The starting tab is reported here directly, because it is selected before the
                // page change listener below is added.
                viewModel.trackStateTabSelectedAnalytics(rightDrawer.selectedTab, getActiveWorkoutSnapshot())

                rightDrawerViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                    override fun onPageSelected(position: Int) {
                        // VOLUME is used only when the adapter reference is null.
                        val tabType = rightDrawerPageAdapter?.getTabTypeForPosition(position) ?: TabType.VOLUME
                        viewModel.trackStateTabSelectedAnalytics(tabType, getActiveWorkoutSnapshot())
                    }

                    override fun onPageScrolled(
                        position: Int,
                        positionOffset: Float,
                        positionOffsetPixels: Int
                    ) {
                    }

                    override fun onPageScrollStateChanged(state: Int) {}
                })
            }
        }
    }

    /**
     * Null when there is no base activity or no snapshot owner fragment is found in its fragment
     * manager.
     */
    private fun getActiveWorkoutSnapshot(): ActiveWorkoutAnalyticSnapshot? =
        baseActivity?.supportFragmentManager?.findSnapshotOwnerFragment()?.activeWorkoutSnapshot

    fun onCloseDrawer() {
        val currentPosition = binding.rightDrawerViewPager.currentItem
        // The tab to report is read from the pager before the container is closed.
        val currentTab = rightDrawerPageAdapter?.getTabTypeForPosition(currentPosition) ?: TabType.VOLUME
        viewModel.trackCloseAction(currentTab, getActiveWorkoutSnapshot())

        baseActivity?.closeFragmentModalContainer()
    }

    companion object {
        private const val SELECTED_TAB = "selected_tab"

        const val VOLUME_ONLY_TAG = "VolumeOnly_tag"
        const val HIDE_MACHINES_SECTION_TAG = "HideMachinesSection_tag"
        const val IN_WORKOUT_TAG = "InWorkout_tag"
        const val WITH_SUBTITLE_TAG = "WithSubtitle_tag"

        const val RIGHT_DRAWER_FRAGMENT_TAG = "RightDrawerFragment_tag"

        /**
         * Because hideMachinesSection has a default and sits in the middle of the list, a caller
         * that omits it must pass inWorkout and withSubtitle by name.
         */
        fun newInstance(
            tab: TabType,
            volumeTabOnly: Boolean,
            hideMachinesSection: Boolean = false,
            inWorkout: Boolean,
            withSubtitle: Boolean
        ): RightDrawerFragment {
            return RightDrawerFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(SELECTED_TAB, tab)
                    putBoolean(VOLUME_ONLY_TAG, volumeTabOnly)
                    putBoolean(HIDE_MACHINES_SECTION_TAG, hideMachinesSection)
                    putBoolean(IN_WORKOUT_TAG, inWorkout)
                    putBoolean(WITH_SUBTITLE_TAG, withSubtitle)
                }
            }
        }
    }
}
