/*
 * Shows a horizontal list of recommended workout cards, with a time filter, no-content and error
 * screens, and guest-only slider tooltips. On view creation it attaches to JustForYouViewModel and
 * wires the observers: UI state, list, filters, navigation events, dialog result and analytics.
 * All of these use viewLifecycleOwner, so they stop when the view is destroyed. The view model
 * pushes LiveData; the fragment renders it and turns navigation events into modals, previews or
 * hint tooltips on the hosting activity. The flags modalShowing and tooltipShowing stop the adjust
 * dialog and the guest tooltip from opening twice.
 */
package com.quamelia.evritix.ui.justforyoutab

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.os.Bundle
import android.text.util.Linkify
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.quamelia.evritix.R
import com.quamelia.evritix.adapter.itemDecoration.HorizontalListItemDecoration
import com.quamelia.evritix.adapter.workouts.recommendations.RecommendationsCardsAdapter
import com.quamelia.evritix.adapter.workouts.recommendations.UiRecommendationCard
import com.quamelia.evritix.analytics.ListItemDisplayCategoryProvider
import com.quamelia.evritix.data.JrnyContentData
import com.quamelia.evritix.data.enums.BottomNavigationTabs
import com.quamelia.evritix.data.enums.EntertainmentSelection
import com.quamelia.evritix.data.enums.WorkoutSubnavigationMenu
import com.quamelia.evritix.databinding.FragmentJustForYouBinding
import com.quamelia.evritix.databinding.JrnyCustomSeekbarBinding
import com.quamelia.evritix.exception.NoNetworkException
import com.quamelia.evritix.extensions.getJrnyApiErrorCode
import com.quamelia.evritix.managers.LegacyAnalyticsMgr
import com.quamelia.evritix.managers.MipNetworkStatus
import com.quamelia.evritix.ui.activeworkout.utils.StartWorkoutView
import com.quamelia.evritix.ui.view.activity.AnimationType
import com.quamelia.evritix.ui.view.activity.BaseActivity
import com.quamelia.evritix.ui.view.activity.HomeActivity
import com.quamelia.evritix.ui.view.activity.ModalView
import com.quamelia.evritix.ui.view.components.FavoriteButtonAnimationView
import com.quamelia.evritix.ui.view.fragments.AdjustRecommendationsDialogFragment
import com.quamelia.evritix.ui.view.fragments.BaseFragment
import com.quamelia.evritix.ui.view.fragments.InfoTooltipFragment
import com.quamelia.evritix.ui.view.fragments.PreviewFragment
import com.quamelia.evritix.util.EventObserver
import com.quamelia.evritix.util.binding.FragmentBindingDelegate
import com.quamelia.evritix.util.errors.GenericErrorUtil
import com.quamelia.evritix.util.handleIn
import com.quamelia.evritix.viewmodel.InfoTooltipViewModel
import com.quamelia.evritix.viewmodel.jfy.JustForYouViewModel
import com.quamelia.evritix.viewmodel.jfy.common.JfyNavigationEvents
import com.quamelia.evritix.viewmodel.jfy.common.JfyUiState
import com.quamelia.evritix.viewmodel.jfy.common.SliderTooltipUtils
import java.lang.ref.WeakReference
import java.net.UnknownHostException
import javax.inject.Inject
import jrny.analytics.JrnyAnalyticsConstant
import jrny.analytics.model.ItemDisplayCategory
import retrofit2.HttpException

class JustForYouFragment : BaseFragment(), StartWorkoutView, FavoriteButtonAnimationView.Delegate,
    ListItemDisplayCategoryProvider {
    companion object {
        /**
         * Length in milliseconds of the animation that scrolls the screen and card list back to
         * the start before the hint modal opens.
         */
        const val TOOLTIP_PRESCROLL_DURATION = 500L
    }

    @Inject
    lateinit var modelFactory: ViewModelProvider.Factory
    private lateinit var recommendationsAdapter: RecommendationsCardsAdapter
    /**
     * Inflated from the fragment's own layoutInflater with no parent container; onCreateView hands
     * back its root.
     */
    private val binding: FragmentJustForYouBinding by FragmentBindingDelegate { fragment: Fragment ->
        FragmentJustForYouBinding.inflate(fragment.layoutInflater)
    }
    /**
     * A separate inflation of the seekbar layout; configureFilters sets its interceptTouch flag
     * and the guest tooltip reads its thumb bounds.
     */
    private val customSeekbarBinding: JrnyCustomSeekbarBinding by FragmentBindingDelegate { fragment: Fragment ->
        JrnyCustomSeekbarBinding.inflate(fragment.layoutInflater)
    }

    /**
     * Scoped to this fragment, while infoTooltipViewModel below is shared at activity scope and is
     * filled by showHintModal before InfoTooltipFragment is displayed.
     */
    private val viewModel: JustForYouViewModel by viewModels { modelFactory }
    private val infoTooltipViewModel: InfoTooltipViewModel by activityViewModels { modelFactory }

    /**
     * The open guest tooltip popup, kept so it can be dismissed when the screen dims; set back to
     * null by the tooltip's callback.
     */
    private var lastTooltip: PopupWindow? = null
    /**
     * True from opening the adjust dialog until a fragment result arrives under its tag key;
     * blocks a second dialog.
     */
    private var modalShowing: Boolean = false

    override var pendingStreamingEntertainmentSelection: EntertainmentSelection.StreamingEntertainment? = null
    override var pendingWorkoutFragment: ModalView? = null
    override val fromActivity: BaseActivity? get() = baseActivity
    override val genericErrorUtil: GenericErrorUtil get() = viewModel.genericErrorUtil

    /**
     * Guards showGuestModeSliderTooltip so repeated touches don't stack popups; reset only by the
     * tooltip's callback.
     */
    private var tooltipShowing: Boolean = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Paired with detachView in onDestroyView.
        viewModel.attachView(this)

        (activity as? HomeActivity)?.configureHal()
        (activity as? HomeActivity)?.showMaintenanceReminder()
        (activity as? HomeActivity)?.setNavigationTabs(
            BottomNavigationTabs.WORKOUTS to WorkoutSubnavigationMenu.JUST_FOR_YOU
        )
        // This override ignores its argument and always checks against jfyNoConnectionContainer.
        updateNetworkState()
        viewModel.trackOnCreate()
        liveDataSpinnerCounter?.connectToMainLiveData(viewModel.isLoading)

        configureUI()
        configureRecommendationsList()
        configureFilters()
        observeEvents()
        configureResultListener()
        configureAnalytics()
    }

    /**
     * Registered on the activity's fragment manager, where the dialog is shown under the same tag
     * string; any result for that key resets modalShowing, whatever its bundle holds.
     */
    private fun configureResultListener() {
        activity?.supportFragmentManager?.setFragmentResultListener(
            "AdjustRecommendationDialogFragment",
            this
        ) { _, _ -> modalShowing = false }
    }

    private fun observeEvents() {
        viewModel.navigate.observe(viewLifecycleOwner, EventObserver {
            // Maps each navigation event to one action on this fragment or the activity; other
            // event types are ignored.
            when (it) {
                is JfyNavigationEvents.GuestTooltip -> showGuestModeSliderTooltip()
                is JfyNavigationEvents.MembershipModal -> baseActivity?.displayMembershipModalView(it.source)
                is JfyNavigationEvents.PreviewModal -> showPreview(it.contentList, it.position)
                is JfyNavigationEvents.AlertView -> baseActivity?.displayAlertView(it.fragment, it.rootTag)
                is JfyNavigationEvents.ButtonStuckErrorModal ->
                    baseActivity?.showButtonStuckErrorModalIfNeeded(it.firmwareStuckButtonInfo)

                JfyNavigationEvents.UsbConnectionError -> baseActivity?.showUsbConnectionErrorMessage()
                JfyNavigationEvents.BluetoothPermissionGrantedAlert -> {
                    baseActivity?.showWiredBluetoothPermissionGrantedAlert()
                }

                is JfyNavigationEvents.HintModal -> showHint(it.view, it.workout)
                else -> {}
            }
        })

        // Dimming the screen closes any open guest tooltip popup.
        viewModel.isScreenDimOn.observe(viewLifecycleOwner) { screenDimmed ->
            if (screenDimmed) {
                lastTooltip?.dismiss()
            }
        }
    }

    /**
     * Animates both scroll positions from where they are down to zero, then opens the hint. For
     * example, with scrollY 300 and a list offset of 120, an animated value of 0.5 gives y=150 and
     * x=60, and the end gives 0 and 0. The horizontal offset is applied as the first item shifted
     * left by x pixels. The animator is returned after being handed to animationRegistry.
     */
    private fun showHint(view: View, workout: UiRecommendationCard): Animator {
        val verticalScroll = binding.globalScroll.scrollY
        val horizontalScroll = binding.justForYouContentRecyclerView.computeHorizontalScrollOffset()

        return ValueAnimator.ofFloat(1f, 0f).apply {
            duration = TOOLTIP_PRESCROLL_DURATION
            addUpdateListener {
                val y = (it.animatedValue as Float * verticalScroll).toInt()
                val x = (it.animatedValue as Float * horizontalScroll).toInt()
                binding.globalScroll.scrollTo(0, y)
                (binding.justForYouContentRecyclerView.layoutManager as LinearLayoutManager)
                    .scrollToPositionWithOffset(0, -x)
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // Posted so showHintModal runs after the RecyclerView handles what is already
                    // queued, including the last scroll step.
                    binding.justForYouContentRecyclerView.post {
                        showHintModal(view, workout)
                    }
                }
            })
            start()
        }.handleIn(animationRegistry)
    }

    /**
     * Does nothing while no base activity is attached; initWith runs before the modal is
     * displayed, so the tooltip gets its anchor view and card.
     */
    private fun showHintModal(view: View, workout: UiRecommendationCard) {
        baseActivity?.let {
            infoTooltipViewModel.initWith(it, view, workout)
            it.displayModalView(InfoTooltipFragment.newInstance(), it.rootTag, AnimationType.FADE_IN, true)
        }
    }

    private fun configureUI() {
        // Each new state first hides both error containers; then the no-content container shows
        // only for the two NoContent states and the list only for ContentList.
        viewModel.uiState.observe(viewLifecycleOwner) { uiState ->
            clearErrorScreen()
            binding.jfyNoContentContainer.isVisible =
                uiState is JfyUiState.NoContentForTime || uiState is JfyUiState.NoContentForModality

            binding.justForYouContentRecyclerView.isVisible = uiState is JfyUiState.ContentList

            when (uiState) {
                is JfyUiState.Error -> displayErrorScreen(uiState)
                is JfyUiState.NoContentForModality -> {
                    binding.jfyNoContentContainer.setNoContentForModality(uiState.modality)
                }

                is JfyUiState.NoContentForTime -> {
                    binding.jfyNoContentContainer.setNoContentForTimeRange()
                }

                else -> {}
            }
        }

        // Retries by asking the view model for fresh recommendations; the error screen is hidden
        // again when the next state arrives.
        binding.genericErrorInclude.tryAgainButton.setOnClickListener {
            viewModel.refreshRecommendations()
        }
    }

    private fun configureFilters() {
        // The seekbar and button are nullable binding fields, so every access is null-safe and
        // either may be absent.
        viewModel.isGuest.observe(viewLifecycleOwner) { isGuest ->
            if (isGuest) {
                // For guests, the touch listener returns true, which consumes every touch so the
                // slider never moves and the tooltip shows instead.
                binding.justForYouTimeSeekbar?.setOnTouchListener { _, _ ->
                    customSeekbarBinding.seekbar.interceptTouch = true
                    showGuestModeSliderTooltip()
                    true
                }
                binding.justForYouChangeTimeBtn?.setOnClickListener { showGuestModeSliderTooltip() }
            } else {
                binding.justForYouTimeSeekbar?.apply {
                    customSeekbarBinding.seekbar.interceptTouch = true
                    // Returning false lets members' touches reach the seekbar's own handling.
                    setOnTouchListener { _, _ -> false }
                }
                binding.justForYouChangeTimeBtn?.setOnClickListener { openAdjustRecommendationsDialogFragment() }
            }
        }
        configureTimeFilter()
    }

    private fun configureTimeFilter() {
        // The seekbar reports time changes straight to the view model.
        binding.justForYouTimeSeekbar?.contentFilterListener = viewModel
        viewModel.showTimeFilter.observe(viewLifecycleOwner) { show ->
            binding.justForYouTimeLabel?.visibility = if (show) View.VISIBLE else View.GONE
            binding.justForYouTimeSeekbar?.isVisible = show
            binding.justForYouChangeTimeBtn?.isVisible = show
        }
        viewModel.selectedTime.observe(viewLifecycleOwner) {
            // A null selection puts the slider at index 0 and clears the button text.
            binding.justForYouTimeSeekbar?.setProgress(it?.index ?: 0)
            binding.justForYouChangeTimeBtn?.text = it?.getLabel(requireContext()) ?: ""
        }
        viewModel.timeLabels.observe(viewLifecycleOwner) { times ->
            binding.justForYouTimeSeekbar?.setTicks(times.map { it.getSeekBarLabel(requireContext()) })
        }
        viewModel.timeFullRange.observe(viewLifecycleOwner) { time ->
            binding.justForYouTimeSeekbar?.setMinLabel("${time?.start}")
            binding.justForYouTimeSeekbar?.setMaxLabel("${time?.end}+")
        }
    }

    private fun configureRecommendationsList() {
        // The adapter gets only a weak reference to this fragment, plus the view model.
        recommendationsAdapter = RecommendationsCardsAdapter(WeakReference(this), viewModel)
        binding.justForYouContentRecyclerView.run {
            layoutManager = LinearLayoutManager(this@JustForYouFragment.context, LinearLayoutManager.HORIZONTAL, false)
            adapter = recommendationsAdapter
            // With no item animator, submitted lists and notifyDataSetChanged redraw without
            // change animations.
            itemAnimator = null
            val marginHorizontal =
                this@JustForYouFragment.resources.getDimensionPixelSize(R.dimen.just_for_you_card_horizontal_space)
            val marginBetween =
                this@JustForYouFragment.resources.getDimensionPixelSize(R.dimen.just_for_you_card_between_space)
            // The decoration takes the between-card spacing first and the outer horizontal margin
            // second.
            addItemDecoration(HorizontalListItemDecoration(marginBetween, marginHorizontal))
        }
        viewModel.recommendationsList.observe(viewLifecycleOwner) {
            recommendationsAdapter.submitList(it)
        }
    }

    private fun configureAnalytics() {
        viewModel.analyticsContent.observe(viewLifecycleOwner) {
            // Card impressions are tracked only while this fragment is the activity's current
            // fragment.
            if (baseActivity?.getCurrentFragment(true) is JustForYouFragment) {
                viewModel.trackCardDisplayed()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewModel.detachView(this)
    }

    private fun openAdjustRecommendationsDialogFragment() {
        // Set before showing; cleared only by the result listener from configureResultListener.
        if (modalShowing) return
        modalShowing = true
        activity?.supportFragmentManager?.beginTransaction()?.let {
            AdjustRecommendationsDialogFragment.newInstance()
                .show(it, "AdjustRecommendationDialogFragment")
        }
    }

    override fun onStop() {
        super.onStop()
        // The dialog is found by its tag on the activity's fragment manager and dismissed with
        // state loss allowed, since onStop can run after state is saved.
        if (modalShowing) {
            (activity?.supportFragmentManager?.findFragmentByTag("AdjustRecommendationDialogFragment")
                    as? DialogFragment)?.dismissAllowingStateLoss()
        }
    }

    override fun toggledFavoriteStatus(contentId: String, contentData: JrnyContentData, isFavorited: Boolean) {
        // The view model gets the favorite change first; then the action is tracked for this
        // screen.
        viewModel.toggledFavoriteStatus(contentId, isFavorited)
        viewModel.trackActionFavorite(contentData, isFavorited, LegacyAnalyticsMgr.Screen.WorkoutsJustForYou)
    }

    private fun showPreview(contentList: List<JrnyContentData>, position: Int) {
        baseActivity?.let {
            // The preview gets content ids plus the tapped position, an index into that id list;
            // the view model acts as its reshow listener.
            val contentIds = JrnyContentData.convertToIdList(contentList)
            val fragment = PreviewFragment.newInstance(
                position,
                contentIds,
                LegacyAnalyticsMgr.Screen.WorkoutsJustForYou
            )
            fragment.reshowPreviewListener = viewModel
            it.displayModalView(fragment, it.rootTag, AnimationType.FADE_IN, true)
        }
    }

    override fun getItemDisplayCategory(item: JrnyContentData?): ItemDisplayCategory {
        // The item is ignored; the category comes from the view model only.
        return viewModel.getItemDisplayCategory()
    }

    override fun onReloadData() {
        // Hides any error screen before the refresh, so the old error doesn't stay up while
        // loading.
        clearErrorScreen()
        viewModel.refreshRecommendations()
    }

    override fun onNetworkConnectionChangedFragment(mipNetworkStatus: MipNetworkStatus) {
        super.onNetworkConnectionChangedFragment(mipNetworkStatus)
        // Only the ONLINE status triggers a reload; other statuses just reach the base handler.
        if (mipNetworkStatus == MipNetworkStatus.ONLINE) reloadData()
    }

    override fun updateNetworkState(errorContainerView: View?): Boolean {
        val hasInternetConnection = super.updateNetworkState(binding.jfyNoConnectionContainer)
        // Hidden when online or when the user is a guest; a null guest value counts as not a
        // guest.
        binding.jfyNoConnectionContainer.isGone = hasInternetConnection || viewModel.isGuest.value == true
        return hasInternetConnection
    }

    private fun displayErrorScreen(uiState: JfyUiState.Error) {
        clearErrorScreen()
        when (uiState.error) {
            is NoNetworkException, is UnknownHostException -> when {
                uiState.isGuest -> {}
                else -> {
                    binding.jfyNoConnectionContainer.visibility = View.VISIBLE
                    if (uiState.error is UnknownHostException)
                        baseActivity?.updateNetworkStatusMessaging(MipNetworkStatus.UNKNOWN_HOST)
                    else baseActivity?.updateNetworkStatusMessaging(MipNetworkStatus.NETWORK_NO_INTERNET)

                }
            }

            else -> {
                binding.jfyGenericErrorContainer.visibility = View.VISIBLE
                // Starts with the client-side ZEROM code; an HttpException carrying an API error
                // code replaces it.
                var errorMessage =
                    getString(R.string.error_code_message, JrnyAnalyticsConstant.ClientSideErrorCode.ZEROM.value)
                val httpException = uiState.error as? HttpException
                if (httpException != null) {
                    val code = httpException.getJrnyApiErrorCode()
                    if (code != null) errorMessage = getString(R.string.error_code_message, code)
                }
                with(binding.genericErrorInclude){
                    errorCode.text = errorMessage
                    genericErrorDescription.setText(genericErrorUtil.getGenericErrorDescription(requireContext()))
                    // Email addresses in the description become links only when the state asks for
                    // them.
                    if (uiState.hasLinks) Linkify.addLinks(genericErrorDescription,
                        Linkify.EMAIL_ADDRESSES
                    )
                }
            }
        }
    }

    private fun clearErrorScreen() {
        binding.jfyGenericErrorContainer.visibility = View.GONE
        binding.jfyNoConnectionContainer.visibility = View.GONE
    }

    override fun onMachineConnectionChanged() {
        // Rebinds every card when the machine connection changes, so card state follows the new
        // connection.
        recommendationsAdapter.notifyDataSetChanged()
    }

    override fun blockPauseMusic() {
        viewModel.blockPauseMusic()
    }

    override fun reEnableStartButton() {
    }

    private fun showGuestModeSliderTooltip() {
        if (tooltipShowing) return
        tooltipShowing = true
        // The slider is the anchor when present, else the change-time button; the boolean tells
        // which one was used, and the thumb's center x may be null. The callback clears both the
        // guard and the popup reference.
        lastTooltip = SliderTooltipUtils.showTooltip(
            requireContext(),
            R.string.just_for_you_time_tooltip,
            binding.justForYouTimeSeekbar != null,
            binding.justForYouTimeSeekbar ?: binding.justForYouChangeTimeBtn,
            customSeekbarBinding.seekbar.thumb?.bounds?.centerX(),
        ) {
            tooltipShowing = false
            lastTooltip = null
        }
    }
}
