/*
 * Shows a modal preview of one item from a list of program ids. It lets the user page through the
 * list, favorite the item, preview it or start it. onCreate reads the id list, index and origin
 * flags from saved state or arguments and passes them to PreviewViewModel. onViewCreated then
 * attaches the fragment, wires the buttons and list, and observes the view model's LiveData, which
 * drives every visible change. Button taps call view model actions, and the resulting navigate and
 * closePreview events come back through navigateTo or close the modal container. Analytics calls
 * hand getItemDisplayCategory to the view model as a lookup, and the StartWorkoutView overrides
 * close the modal before or after the interface's own behaviour.
 */
package com.quamelia.evritix.ui.view.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quamelia.evritix.R
import com.quamelia.evritix.adapter.preview.PreviewDetailsAdapter
import com.quamelia.evritix.analytics.ListItemDisplayCategoryProvider
import com.quamelia.evritix.data.JrnyContentData
import com.quamelia.evritix.data.ObservableProperty
import com.quamelia.evritix.data.WorkoutProgramConfig
import com.quamelia.evritix.data.enums.EntertainmentSelection
import com.quamelia.evritix.databinding.FragmentPreviewBinding
import com.quamelia.evritix.extensions.displayText
import com.quamelia.evritix.managers.LegacyAnalyticsMgr
import com.quamelia.evritix.managers.machineconnection.MachineConnectionWrapper
import com.quamelia.evritix.ui.activeworkout.utils.StartWorkoutData
import com.quamelia.evritix.ui.activeworkout.utils.StartWorkoutUtils
import com.quamelia.evritix.ui.activeworkout.utils.StartWorkoutView
import com.quamelia.evritix.ui.model.preview.WorkoutPreviewDetails
import com.quamelia.evritix.ui.presenter.FavoritesContract
import com.quamelia.evritix.ui.view.ReshowPreviewListener
import com.quamelia.evritix.ui.view.activity.BaseActivity
import com.quamelia.evritix.ui.view.activity.ModalView
import com.quamelia.evritix.ui.view.components.FavoriteButtonAnimationView
import com.quamelia.evritix.ui.view.components.PreviewFavoriteIconAnimationProvider
import com.quamelia.evritix.ui.view.fragments.videoplayer.VideoPlayerFragment
import com.quamelia.evritix.util.EventObserver
import com.quamelia.evritix.util.binding.FragmentBindingDelegate
import com.quamelia.evritix.util.errors.GenericErrorUtil
import com.quamelia.evritix.util.getFromBundles
import com.quamelia.evritix.viewmodel.preview.PreviewActionState
import com.quamelia.evritix.viewmodel.preview.PreviewNavigationEvent
import com.quamelia.evritix.viewmodel.preview.PreviewViewModel
import io.reactivex.disposables.Disposable
import java.lang.ref.WeakReference
import javax.inject.Inject
import jrny.analytics.JrnyAnalyticsConstant
import jrny.analytics.model.ItemDisplayCategory

/**
 * Serves three roles: the view for PreviewViewModel, the StartWorkoutView for the start-workout
 * flow, and the FavoritesContract.View that receives favorite toggles.
 */
class PreviewFragment : BaseFragment(), ModalView, StartWorkoutView, FavoritesContract.View {
    @Inject lateinit var modelFactory: ViewModelProvider.Factory

    /**
     * Built with the injected factory, so modelFactory must be injected before the first access in
     * onCreate.
     */
    private val viewModel: PreviewViewModel by viewModels { modelFactory }
    /**
     * Inflated through the fragment's own layoutInflater, so onCreateView ignores its inflater and
     * container and just returns the root.
     */
    private val binding: FragmentPreviewBinding by FragmentBindingDelegate { fragment: Fragment ->
        FragmentPreviewBinding.inflate(fragment.layoutInflater)
    }
    /**
     * Replaced each time programItem emits. It stays null until the first item arrives, so the
     * second favorite button does nothing before then.
     */
    private var favoriteButtonAnimationView: FavoriteButtonAnimationView? = null

    override val fromActivity: BaseActivity? get() = baseActivity
    override var pendingWorkoutFragment: ModalView? = null
    override var pendingStreamingEntertainmentSelection: EntertainmentSelection.StreamingEntertainment? = null
    var reshowPreviewListener: ReshowPreviewListener? = null

    /**
     * The initialiser runs at construction. onCreate assigns it again from baseActivity so that
     * the value comes from the activity available at that point.
     */
    override var interactedWith: ObservableProperty<MachineConnectionWrapper.InteractionStateListener.Interaction>? =
        baseActivity?.interactedWith

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = binding.root

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        interactedWith = baseActivity?.interactedWith
        // Saved state is passed ahead of arguments, so after recreation the list and index written
        // by onSaveInstanceState are offered first. The second argument is the default.
        val programIds = getFromBundles(arrayOf(savedInstanceState, arguments), emptyList<String>()) {
            it.getStringArrayList(ITEM_DATA_STRING_ARRAY)
        }
        val itemIndex = getFromBundles(arrayOf(savedInstanceState, arguments), 0) {
            it.getInt(ITEM_INDEX)
        }
        val fromJustForYou = getFromBundles(arrayOf(savedInstanceState, arguments), false) {
            it.getBoolean(FROM_JFY)
        }
        // Read only from arguments, which survive recreation. newInstance always puts this key,
        // and a missing value fails the non-null cast.
        val fromScreen = arguments?.getSerializable(FROM_PARENT_SCREEN) as LegacyAnalyticsMgr.Screen
        // The origin must be set with init before setPrograms selects the starting item.
        viewModel.init(fromScreen, fromJustForYou)
        viewModel.setPrograms(programIds, itemIndex)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Attaches this fragment to the view model. onDestroyView detaches it, so each attach is
        // paired with a detach for the view's lifetime.
        viewModel.initialize(this)
        baseActivity?.setBackEnabled(true)
        baseActivity?.showWiredBluetoothPermissionGrantedAlert()
        setupButtons()
        configureRecyclerView()
        observeData()
        viewModel.prepareForFutureMusicSelection()
    }

    override fun onDestroyView() {
        viewModel.detachView(this)
        super.onDestroyView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stores the index currently shown and the ids of the loaded list. If the user had shifted
        // to the third of five items, recreation reopens at index 2 instead of the original one.
        // The id list is empty if programsList has not emitted yet.
        outState.putInt(ITEM_INDEX, viewModel.currentProgramIndex.value ?: 0)
        val ids = viewModel.programsList.value?.map { it.jrnyId } ?: emptyList()
        outState.putStringArrayList(ITEM_DATA_STRING_ARRAY, ArrayList(ids))
        // Copied from the arguments rather than the view model.
        outState.putBoolean(FROM_JFY, arguments?.getBoolean(FROM_JFY) ?: false)
    }

    /**
     * Back records the close event before the default back handling runs.
     */
    override fun handleBackKey(): Fragment? {
        trackEventItemClosed()
        return super.handleBackKey()
    }

    /**
     * Observers are bound to viewLifecycleOwner, so they stop with the view and are registered
     * again on the next onViewCreated.
     */
    private fun observeData() = with(viewModel) {
        previewDetails.observe(viewLifecycleOwner) { it?.let(::updatePreviewDetails) }
        imageSize.observe(viewLifecycleOwner) { size ->
            size?.let {
                // Top padding equals the image height, so the details start below the image. For
                // example, a size of 400 sets paddingTop 400 and image height 400. Repeated sizes
                // are skipped to avoid another layout pass.
                if (binding.previewDetailsListView.paddingTop != it) {
                    binding.previewDetailsListView.setPadding(
                        0,
                        it,
                        0,
                        resources.getDimensionPixelSize(R.dimen.preview_recycler_padding_bottom)
                    )
                    binding.previewImage.layoutParams.height = it
                }
            }
        }
        // headerAlpha is expected never to emit null; a null value throws here.
        headerAlpha.observe(viewLifecycleOwner) { binding.header.alpha = it!! }
        programItem.observe(viewLifecycleOwner) { data ->
            data?.let {
                binding.previewImage.loadImageFromURL(
                    data.thumbnailUrlImage,
                    binding.previewImage.context,
                    data.thumbnailImageCache
                )
                binding.title.text = data.title
                // Rebuilds the favorite animation for the new item, so the favorite buttons follow
                // whichever item is shown.
                setFavoritesContent(data)
                // The current item is kept on the listener, which playNonWorkoutVideo hands to the
                // video player.
                reshowPreviewListener?.jrnyContentDataForReshow = data
            }
        }
        // The paging arrows appear only when there is more than one program; a list with one id
        // hides them.
        programsList.observe(viewLifecycleOwner) { setNavigationButtons(enabled = it.size > 1) }
        navigate.observe(viewLifecycleOwner, EventObserver(::navigateTo))
        closePreview.observe(viewLifecycleOwner, EventObserver { baseActivity?.closeFragmentModalContainer() })
        // post defers the scroll until the list has laid out. Position 0 is then reported so the
        // view model's scroll state matches the list.
        scrollToZero.observe(viewLifecycleOwner) {
            binding.previewDetailsListView.post {
                (binding.previewDetailsListView.layoutManager as? LinearLayoutManager)
                    ?.scrollToPositionWithOffset(0, 0)
                viewModel.setScrollPosition(0)
            }
        }
    }

    private fun setupButtons() {
        binding.previewCloseButtonSecond.setOnClickListener(::onCloseButtonListener)
        // Tapping the surrounding layout closes the preview the same way, including the close
        // event.
        binding.previewMainLayout.setOnClickListener(::onCloseButtonListener)
        // Both start paths record the tapped button's label first and then start with
        // isHardwareStart false.
        binding.previewStartOrGoButton.setOnClickListener {
            trackEventItemSelected(binding.previewStartOrGoButton.displayText)
            onStartOrGo(false)
        }
        binding.previewLaunch.setOnClickListener {
            trackEventItemSelected(binding.previewLaunchText.displayText)
            onStartOrGo(false)
        }
        binding.previewFavoriteButtonSecond.setOnClickListener {
            favoriteButtonAnimationView?.toggleState()
        }
        binding.previewPreviewButton.setOnClickListener { previewCurrentItem() }
    }

    /**
     * Visibilities are set first, then the action buttons, then the rows. The rows only update
     * when the adapter is the PreviewDetailsAdapter that configureRecyclerView installs.
     */
    private fun updatePreviewDetails(details: WorkoutPreviewDetails) = with(details) {
        setPreviewButtonVisibility(isVisible = isPreviewAvailable)
        setNewVisibility(isVisible = isNew)
        setFavoriteButtonVisibility(isVisible = isFavoritesAvailable)
        updateButtonStates(previewActionState)
        (binding.previewDetailsListView.adapter as? PreviewDetailsAdapter)?.updatePreviewDetails(details.details)
    }

    private fun configureRecyclerView() {
        binding.previewDetailsListView.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            // Starts empty and is filled by updatePreviewDetails. Difficulty changes from the rows
            // go straight to viewModel.changeDifficulty.
            adapter = PreviewDetailsAdapter(emptyList(), viewModel::changeDifficulty)
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                // Adds up the vertical scroll since the listener was added. A dy of 0, which
                // RecyclerView reports after a layout, resets it. For example, scrolls of 30 and
                // 20 report 50, then a layout reports 0.
                var position = 0
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    position += dy
                    if (dy == 0) position = 0
                    viewModel.setScrollPosition(position)
                }
            })
        }
    }

    /**
     * Exactly one of the three action buttons is visible. UnlockMembership configures the unlock
     * button, Launch shows the launch button unchanged, and every other state relabels the start
     * button.
     */
    private fun updateButtonStates(actionState: PreviewActionState) {
        val isUnlock = actionState is PreviewActionState.UnlockMembership
        val isLaunch = actionState is PreviewActionState.Launch

        if (isUnlock) setUnlockMembershipButton(actionState as PreviewActionState.UnlockMembership)
        else if (!isLaunch) setStartOrGoButton(actionState)

        binding.previewStartOrGoButton.isVisible = !isUnlock && !isLaunch
        binding.previewUnlockMembership.isVisible = isUnlock
        binding.previewLaunch.isVisible = isLaunch
    }

    private fun setPreviewButtonVisibility(isVisible: Boolean) {
        binding.previewPreviewButton.isVisible = isVisible
    }

    private fun setFavoriteButtonVisibility(isVisible: Boolean) {
        binding.previewFavoriteButton.isVisible = isVisible
        // The second favorite button uses isInvisible, so it keeps its space when hidden; the
        // first is removed from layout.
        binding.previewFavoriteButtonSecond.isInvisible = !isVisible
    }

    private fun setNewVisibility(isVisible: Boolean) {
        binding.newTag.isVisible = isVisible
    }

    /**
     * Builds a new animation view for both favorite buttons, held weakly and starting from the
     * item's current favorite state. This fragment is passed weakly as the FavoritesContract.View
     * for the observer.
     */
    private fun setFavoritesContent(displayContent: JrnyContentData): Disposable {
        val animationProvider = PreviewFavoriteIconAnimationProvider
        val mapViews = listOf<WeakReference<View>>(
            WeakReference(binding.previewFavoriteButton),
            WeakReference(binding.previewFavoriteButtonSecond)
        )
        val animationView = FavoriteButtonAnimationView(
            mapViews,
            displayContent.isFavorited(),
            animationProvider,
        )
        favoriteButtonAnimationView = animationView
        return animationView.attachFavoriteStateObserver(displayContent, WeakReference(this))
    }

    private fun setStartOrGoButton(actionState: PreviewActionState) {
        binding.previewStartOrGoButton.text = when (actionState) {
            is PreviewActionState.BleConnection -> getString(R.string.connect)
            is PreviewActionState.GuestPreview -> getString(R.string.preview)
            is PreviewActionState.EDU -> getString(R.string.play_video)
            is PreviewActionState.ThirdPartyWorkout -> getString(R.string.start_workout)
            else -> getString(R.string.select)
        }
        // The start button is disabled only for DisabledGuest. reEnableStartButton turns it back
        // on.
        binding.previewStartOrGoButton.isEnabled = actionState !is PreviewActionState.DisabledGuest
    }

    private fun setUnlockMembershipButton(actionState: PreviewActionState.UnlockMembership) {
        // The label changes only when the access state supplies a buttonId; otherwise the previous
        // text stays. The click listener is replaced on each update, so it uses the latest state's
        // source.
        actionState.accessState.buttonId?.let(binding.previewUnlockMembership::setText)
        binding.previewUnlockMembership.setOnClickListener {
            trackEventItemSelected(binding.previewUnlockMembership.displayText)
            viewModel.trackActionMembershipButton()
            onUnlockPremium(actionState.source)
        }
    }

    private fun setNavigationButtons(enabled: Boolean) {
        // These buttons are nullable in the binding, so the calls are skipped on layouts without
        // them. Listeners are set only when paging is possible.
        binding.previewChangeLeftButton?.isVisible = enabled
        binding.previewChangeRightButton?.isVisible = enabled
        if (enabled) {
            binding.previewChangeLeftButton?.setOnClickListener { viewModel.shiftLeft() }
            binding.previewChangeRightButton?.setOnClickListener { viewModel.shiftRight() }
        }
    }

    private fun onCloseButtonListener(view: View) {
        trackEventItemClosed()
        baseActivity?.closeFragmentModalContainer()
    }

    fun onStartOrGo(isHardwareStart: Boolean) {
        viewModel.startOrGo(isHardwareStart)
    }

    private fun previewCurrentItem() {
        trackPreviewCurrentItem()
        viewModel.previewCurrentItem()
    }

    /**
     * The preview modal is closed before the membership modal is shown.
     */
    private fun onUnlockPremium(ctaSource: JrnyAnalyticsConstant.CtaSource) {
        baseActivity?.closeFragmentModalContainer()
        baseActivity?.displayMembershipModalView(ctaSource)
    }

    /**
     * Gives the label sent with the preview event. It falls back to the start button's text
     * whenever the unlock button is hidden.
     */
    private fun getVisibleButtonLabel(): String {
        return if (binding.previewUnlockMembership.isVisible) {
            binding.previewUnlockMembership.text.toString()
        } else {
            binding.previewStartOrGoButton.text.toString()
        }
    }

    /**
     * Events not listed here fall through to the empty branch and are ignored.
     */
    private fun navigateTo(navigationEvent: PreviewNavigationEvent) {
        when (navigationEvent) {
            is PreviewNavigationEvent.UsbConnectionError -> {
                baseActivity?.showUsbConnectionErrorMessage()
            }

            is PreviewNavigationEvent.AlertView -> {
                baseActivity?.displayAlertView(navigationEvent.fragment, navigationEvent.rootTag)
            }

            is PreviewNavigationEvent.ButtonStuckErrorModal -> {
                baseActivity?.showButtonStuckErrorModalIfNeeded(navigationEvent.firmwareStuckButtonInfo)
            }

            // The preview closes before the music player is shown.
            PreviewNavigationEvent.OpenMusic -> {
                baseActivity?.closeFragmentModalContainer()
                baseActivity?.showPlayerFragment()
            }

            else -> {}
        }
    }

    /**
     * Records the new favorite state in the view model and then sends the matching analytics
     * event.
     */
    override fun toggledFavoriteStatus(contentId: String, contentData: JrnyContentData, isFavorited: Boolean) {
        viewModel.toggledFavoriteStatus(contentId, isFavorited)
        viewModel.trackActionFavorite(contentData, isFavorited)
    }

    /**
     * The default cancel handling runs first, then the preview modal is closed.
     */
    override fun userCanceledDownload() {
        super<StartWorkoutView>.userCanceledDownload()
        baseActivity?.closeFragmentModalContainer()
    }

    /**
     * When asked, the modal container is closed before the interface's default shows the new
     * fragment.
     */
    override fun showContentFragment(fragment: ModalView, closeModalContainer: Boolean) {
        if (closeModalContainer) {
            baseActivity?.closeFragmentModalContainer()
        }
        super<StartWorkoutView>.showContentFragment(fragment, closeModalContainer)
    }

    /**
     * The preview is closed before the target explanation is shown.
     */
    override fun showTargetExplanation(startWorkoutData: StartWorkoutData, nextStep: StartWorkoutUtils.StartWorkoutStep) {
        baseActivity?.closeFragmentModalContainer()
        super<StartWorkoutView>.showTargetExplanation(startWorkoutData, nextStep)
    }

    override fun playNonWorkoutVideo(
        jrnyContentData: JrnyContentData,
        cookie: String,
        workoutDifficulty: String?,
        programConfig: WorkoutProgramConfig?,
        previewingVideo: Boolean
    ) {
        val playerFragment = VideoPlayerFragment.newInstance(
            cookie,
            jrnyContentData.contentUrl,
            previewingVideo,
            jrnyContentData.jrnyId,
            jrnyContentData.isThirdParty(),
            workoutDifficulty,
            jrnyContentData,
            programConfig
        )
        // The player gets only a weak reference to the reshow listener.
        playerFragment.reshowPreviewListener = WeakReference(reshowPreviewListener)
        showContentFragment(playerFragment)
    }

    override fun onVideoStopped(
        jrnyContentData: JrnyContentData,
        nextStep: StartWorkoutUtils.StartWorkoutStep,
        requiresTargetExplanation: Boolean
    ) {
        super<StartWorkoutView>.onVideoStopped(jrnyContentData, nextStep, requiresTargetExplanation)
        // This preview is closed only when the flow continues to entertainment selection or needs
        // a target explanation. The close is posted through runOnUiThread.
        if (nextStep == StartWorkoutUtils.StartWorkoutStep.ENTERTAINMENT_SELECTION || requiresTargetExplanation) {
            baseActivity?.runOnUiThread { baseActivity?.closeFragment(this) }
        }
    }

    override fun reEnableStartButton() {
        binding.previewStartOrGoButton.isEnabled = true
    }

    /**
     * Connection changes are forwarded so the view model can recompute the action state.
     */
    override fun onMachineConnectionChanged() {
        viewModel.onMachineConnectionStateChanged()
    }

    override fun blockPauseMusic() {
        viewModel.blockPauseMusic()
    }

    private fun trackEventItemSelected(buttonName: String) {
        viewModel.trackEventItemSelected(buttonName, ::getItemDisplayCategory)
    }

    private fun trackEventItemClosed() {
        viewModel.trackEventItemClosed(::getItemDisplayCategory)
    }

    private fun trackPreviewCurrentItem() {
        viewModel.trackPreviewCurrentItem(getVisibleButtonLabel(), ::getItemDisplayCategory)
    }

    /**
     * Uses the first fragment in the activity that implements ListItemDisplayCategoryProvider. If
     * there is none, or no activity, the category is Undefined.
     */
    private fun getItemDisplayCategory(jrnyContentData: JrnyContentData): ItemDisplayCategory {
        val provider = baseActivity
            ?.supportFragmentManager
            ?.fragments
            ?.firstOrNull { it is ListItemDisplayCategoryProvider } as? ListItemDisplayCategoryProvider
        return provider?.getItemDisplayCategory(jrnyContentData) ?: ItemDisplayCategory.Undefined
    }

    /**
     * Reuses the view model's error helper, so errors from the start flow go through the same
     * instance.
     */
    override val genericErrorUtil: GenericErrorUtil
        get() = viewModel.genericErrorUtil

    companion object {
        const val FROM_PARENT_SCREEN = "ARG_FROM_PARENT_SCREEN"
        const val ITEM_DATA_STRING_ARRAY = "preview_items_string_ids"
        const val ITEM_INDEX = "preview_item_index"

        const val FROM_JFY = "from_jfy"

        /**
         * FROM_JFY is derived from the screen, so it is true only for WorkoutsJustForYou. A null
         * or empty id list is not stored, and onCreate then falls back to an empty list.
         */
        fun newInstance(
            selectedItemIndex: Int,
            programsListId: List<String>?,
            fromScreen: LegacyAnalyticsMgr.Screen
        ): PreviewFragment {
            val fragment = PreviewFragment()
            val bundle = Bundle()
            bundle.putBoolean(FROM_JFY, fromScreen == LegacyAnalyticsMgr.Screen.WorkoutsJustForYou)
            bundle.putInt(ITEM_INDEX, selectedItemIndex)
            if (!programsListId.isNullOrEmpty()) {
                bundle.putStringArrayList(ITEM_DATA_STRING_ARRAY, ArrayList(programsListId))
            }
            bundle.putSerializable(FROM_PARENT_SCREEN, fromScreen)
            fragment.arguments = bundle
            return fragment
        }
    }
}
