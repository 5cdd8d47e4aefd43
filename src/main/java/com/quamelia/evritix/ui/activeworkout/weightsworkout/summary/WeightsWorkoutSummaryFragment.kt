/*
 * Shows the screen that follows a finished weights workout: a top bar with profile, Bluetooth,
 * volume and music controls, a workout title, and a pager with overview and exercises tabs.
 * Workout data, favorites, analytics and navigation go through the injected presenter, which is
 * attached in onViewCreated and detached in onDetach. onViewCreated sets the data-binding
 * variables and then calls the configure helpers in a fixed order. A main-thread handler posts the
 * presenter's continue action after a fixed delay, so the screen moves on without user input.
 */
package com.quamelia.evritix.ui.activeworkout.weightsworkout.summary

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.tabs.TabLayoutMediator
import com.quamelia.evritix.R
import com.quamelia.evritix.data.JrnyContentData
import com.quamelia.evritix.databinding.FragmentWeightsWorkoutSummaryBinding
import com.quamelia.evritix.extensions.hide
import com.quamelia.evritix.extensions.show
import com.quamelia.evritix.managers.LegacyAnalyticsMgr
import com.quamelia.evritix.ui.contract.WorkoutSummaryContract
import com.quamelia.evritix.ui.presenter.FavoritesContract
import com.quamelia.evritix.ui.view.activity.HomeActivity
import com.quamelia.evritix.ui.view.activity.ModalView
import com.quamelia.evritix.ui.view.components.RateWorkoutButton
import com.quamelia.evritix.ui.view.components.VolumeIndicator
import com.quamelia.evritix.ui.view.fragments.BaseSummaryFragment
import com.quamelia.evritix.ui.view.fragments.RightDrawerPageAdapter
import com.quamelia.evritix.util.binding.dataBindingByInflate
import com.quamelia.evritix.util.updateProfile
import com.quamelia.evritix.viewmodel.RadioButtonViewModel
import com.quamelia.evritix.viewmodel.TopBarViewModel
import java.lang.ref.WeakReference
import javax.inject.Inject

class WeightsWorkoutSummaryFragment : BaseSummaryFragment(), ModalView, FavoritesContract.View {

    companion object {
        /**
         * Delay used by configureReturnToHomeHandler: 300000 ms is 300 seconds.
         */
        private const val TIME_BEFORE_RETURN_TO_HOME_MS = 300000L
        const val TAG = "WeightsWorkoutSummaryFragment"
        fun newInstance() = WeightsWorkoutSummaryFragment()
    }

    /**
     * Lateinit, so injection must happen before onViewCreated first reads it; otherwise Kotlin
     * throws UninitializedPropertyAccessException.
     */
    @Inject
    override lateinit var presenter: WorkoutSummaryContract.Presenter

    /**
     * Read by the topBarViewModel delegate on first access, so it must be injected before that
     * access.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * The delegate inflates the binding, and onCreateView returns its root as the fragment's view.
     */
    private val binding: FragmentWeightsWorkoutSummaryBinding by dataBindingByInflate(
        FragmentWeightsWorkoutSummaryBinding::inflate
    )

    private val topBarViewModel: TopBarViewModel by viewModels { viewModelFactory }

    /**
     * These lazy overrides hand binding views to BaseSummaryFragment; the binding is only touched
     * when the base class first reads each one.
     */
    override val rateWorkoutButton: RateWorkoutButton by lazy { binding.rateWorkoutButton }

    override val shareButton: View by lazy { binding.shareButton }

    override val shareContentView: View by lazy { binding.workoutSummaryInfoLayout }

    override val favoriteButtonLayout: View by lazy { binding.favoriteButtonLayout }

    override val favoriteAnimationView: LottieAnimationView by lazy { binding.favoriteAnimationView }

    override val continueButton: View by lazy { binding.continueButton }

    override val deleteButton: View by lazy { binding.deleteButton }

    private var radioButtonModel: RadioButtonViewModel? = null
    private var summaryPageAdapter: WeightsWorkoutSummaryPageAdapter? = null
    /**
     * Stays null when the host activity is not a HomeActivity, which is why every lifecycle call
     * on it uses a safe call.
     */
    private var volumeIndicator: VolumeIndicator? = null
    /**
     * Bound to the main looper, so the delayed continue action runs on the UI thread.
     */
    private val returnToHomeHandler = Handler(Looper.getMainLooper())
    /**
     * Only read by configureTabs, so the pager opens on the overview tab.
     */
    private var selectedTab = WeightsWorkoutSummaryPageAdapter.TabType.OVERVIEW

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Paired with tearDown in onPause, so the indicator is set up only while the fragment is
        // resumed.
        volumeIndicator?.setup()
    }

    override fun onPause() {
        volumeIndicator?.tearDown()
        super.onPause()
    }

    override fun onDestroyView() {
        volumeIndicator?.tearDown()
        super.onDestroyView()
    }

    override fun handleBackKey(): Fragment? {
        return this
    }

    override fun onDetach() {
        // The presenter is detached and pending handler messages are cleared before the base class
        // detaches.
        presenter.detachView(this)
        returnToHomeHandler.removeMessages(0)
        super.onDetach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Attached first because every later step here reads presenter state.
        presenter.attachView(this)
        presenter.configureHal(binding.appBarTachometer.halContainer, baseActivity)

        // Tied to viewLifecycleOwner, so profile updates stop once this view is destroyed.
        topBarViewModel.currentUserProfile.observe(viewLifecycleOwner) {
            binding.appBarTachometer.updateProfile(it)
        }

        binding.appBarTachometer.halContainer.show()
        forceHideSpinner()

        // binding.volume is set again later by updateVolumeIcon, to the indicator's model or to
        // null when no indicator exists.
        binding.viewModel = presenter.workoutDetailViewModel
        binding.volume = presenter.volumeViewModel
        presenter.clearOldWorkoutId()

        // A non-null secondary content name selects the title layout that also shows that name;
        // otherwise the plain title and date are shown.
        if (presenter.workoutDetailViewModel?.workoutSecondaryContentName != null) {
            binding.completedWorkoutTitleAndDatetime.hide()
            binding.completedWorkoutTitleSecondaryContentNameAndDatetime.show()
        } else {
            binding.completedWorkoutTitleAndDatetime.show()
            binding.completedWorkoutTitleSecondaryContentNameAndDatetime.hide()
        }

        configureBluetoothButton()
        setupSecondaryContent()
        configureBluetoothIconColor()
        // Must run before updateVolumeIcon, which reads the volumeIndicator created here.
        configureVolumeIndicator()
        updateVolumeIcon()
        configureRadioIcon()
        setLoggedInUserView()
        configureReturnToHomeHandler()
        configureTabs()

        updateNetworkState()
    }

    override fun updateNetworkState(errorContainerView: View?): Boolean {
        // Online or guest mode hides the offline banner and shows the favorite button; offline
        // non-guest shows the banner, and tapping it opens the no-connection modal. The base
        // result is returned unchanged, so guest mode alters only the views: offline in guest mode
        // still returns false.
        val online = super.updateNetworkState(errorContainerView)

        if (online || presenter.isGuestMode) {
            binding.appBarTachometer.appbarOfflineLayout.hide()
            binding.favoriteButtonLayout?.show()
        } else {
            binding.appBarTachometer.appbarOfflineLayout.show()
            binding.appBarTachometer.appbarOfflineLayout.setOnClickListener {
                baseActivity?.showNoConnection2Modal(null)
            }
            binding.favoriteButtonLayout?.hide()
        }

        return online
    }

    // After 5 minutes go back to home
    private fun configureReturnToHomeHandler() {
        // Each call posts another runnable; it invokes presenter.onContinueClicked once the delay
        // elapses.
        returnToHomeHandler.postDelayed(
            {
                presenter.onContinueClicked()
            },
            TIME_BEFORE_RETURN_TO_HOME_MS
        )
    }

    private fun configureTabs() {
        // The adapter is created only while a context is attached; otherwise summaryPageAdapter
        // keeps its previous value.
        context?.also {
            summaryPageAdapter = WeightsWorkoutSummaryPageAdapter(this)
        }
        with(binding.weightsSummaryViewPager) {
            adapter = summaryPageAdapter
            currentItem = selectedTab.tabIndex
            // Swiping is disabled, so pages change only through the tab layout.
            isUserInputEnabled = false
        }

        // Maps pager positions to tab labels; a position matching neither tabIndex gets an empty
        // label.
        val tabLayoutMediator =
            TabLayoutMediator(binding.tabLayout, binding.weightsSummaryViewPager) { tab, position ->
                tab.text = when (position) {
                    WeightsWorkoutSummaryPageAdapter.TabType.OVERVIEW.tabIndex -> {
                        context?.getString(R.string.workout_summary_tab_overview)
                    }
                    WeightsWorkoutSummaryPageAdapter.TabType.EXERCISES.tabIndex -> {
                        context?.getString(R.string.workout_summary_tab_exercises)
                    }
                    else -> ""
                }
            }
        // The tab layout is only filled once the mediator is attached.
        tabLayoutMediator.attach()
    }

    private fun setupSecondaryContent() {
        if (presenter.workoutDetailViewModel?.workoutSecondaryContentName != null) {
            binding.completedWorkoutTitleAndDatetime.hide()
            binding.completedWorkoutTitleSecondaryContentNameAndDatetime.show()
        } else {
            binding.completedWorkoutTitleAndDatetime.show()
            binding.completedWorkoutTitleSecondaryContentNameAndDatetime.hide()
        }
    }

    private fun configureBluetoothButton() {
        binding.appBarTachometer.bluetoothIconContainer.setOnClickListener {
            onBluetoothMenuClicked()
        }
    }

    /**
     * If the activity is missing or is not a HomeActivity, the null is logged and no drawer opens.
     */
    private fun onBluetoothMenuClicked() {
        (baseActivity as? HomeActivity)?.onRightDrawerClicked(RightDrawerPageAdapter.TabType.CONNECT)
            ?: logNullActivityForFragment(this)
    }

    /**
     * The indicator holds the icon container through a WeakReference, and tapping the icon opens
     * the VOLUME drawer tab.
     */
    private fun configureVolumeIndicator() {
        (baseActivity as? HomeActivity)?.also { holder ->
            volumeIndicator =
                VolumeIndicator(holder, WeakReference(binding.appBarTachometer.appBarVolumeIconContainer))
            binding.appBarTachometer.appBarVolumeIconContainer.setOnClickListener {
                holder.onRightDrawerClicked(RightDrawerPageAdapter.TabType.VOLUME)
            }
        } ?: logNullActivityForFragment(this)
    }

    private fun updateVolumeIcon() {
        binding.volume = volumeIndicator?.volumeViewModel
    }

    private fun configureRadioIcon() {
        radioButtonModel = RadioButtonViewModel(false, false, isPhoneLayout())
        binding.radioButtonViewModel = radioButtonModel
        updateRadioIcon()

        binding.appBarTachometer.appBarMusicIconContainer.setOnClickListener {
            baseActivity?.showPlayerFragment()
        }
    }

    /**
     * Copies three presenter flags into the model, then enables the music icon from isEnabled; a
     * null model leaves it disabled.
     */
    private fun updateRadioIcon() {
        radioButtonModel?.apply {
            authorized = presenter.isMusicAuthorized
            blocked = presenter.isMusicBlocked
            visible = presenter.isMusicVisible
        }
        binding.appBarTachometer.appBarMusicIconContainer.isEnabled = radioButtonModel?.isEnabled() ?: false
    }

    private fun setLoggedInUserView() {
        // Shows an empty name when there is no logged-in user.
        binding.appBarTachometer.profileName.text = presenter.loggedInUser?.firstNameLastInitial() ?: ""
    }

    override fun configureBluetoothIconColor() {
        binding.topBar = topBarViewModel
        // A lifecycle owner lets LiveData read through binding variables update the layout.
        binding.lifecycleOwner = this
    }

    /**
     * The presenter records the new favorite state first, and then the action is tracked under the
     * WorkoutSummary screen.
     */
    override fun toggledFavoriteStatus(contentId: String, contentData: JrnyContentData, isFavorited: Boolean) {
        presenter.toggledFavoriteStatus(contentId, isFavorited)
        presenter.trackActionFavorite(contentData, isFavorited, LegacyAnalyticsMgr.Screen.WorkoutSummary)
    }

    /**
     * Workout modals are closed before the active workout fragment.
     */
    override fun navigateJournal() {
        baseActivity?.closeWorkoutModals()
        baseActivity?.closeActiveWorkoutFragment()
    }
}
