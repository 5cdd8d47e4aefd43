/*
 * Shows the entertainment picker for a workout in a modal, with rows for streaming, music and
 * explore-the-world (ETW) choices, plus an all-ETW screen that can be filtered. Arguments go to
 * EntertainmentSelectionViewModel, whose LiveData fills the adapters and sets row visibility, row
 * dimming and the start button. Taps in the adapters come back through the listener methods and go
 * to the same view model. The view model's screen state switches between the row layout and the
 * all-ETW container, which FilterEtwViewModel fills from viewModel.allEtwList. The view is
 * attached to the view model only between onResume and onPause.
 */
package com.quamelia.evritix.ui.entertainmentselection

import com.quamelia.evritix.ui.view.components.EntertainmentsFilterableContentView
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quamelia.evritix.R
import com.quamelia.evritix.adapter.entertainment.EntertainmentChoiceAdapter
import com.quamelia.evritix.adapter.entertainment.EntertainmentSelectListener
import com.quamelia.evritix.adapter.entertainment.EntertainmentSubscriptionListener
import com.quamelia.evritix.adapter.entertainment.StreamingChoiceAdapter
import com.quamelia.evritix.adapter.itemDecoration.HorizontalListItemDecoration
import com.quamelia.evritix.data.JrnyContentData
import com.quamelia.evritix.data.UserEntertainmentSelection
import com.quamelia.evritix.data.enums.EntertainmentSelection
import com.quamelia.evritix.databinding.FragmentEntertainmentSelectionBinding
import com.quamelia.evritix.extensions.disable
import com.quamelia.evritix.extensions.enable
import com.quamelia.evritix.extensions.hide
import com.quamelia.evritix.extensions.show
import com.quamelia.evritix.ui.activeworkout.ContentHolderMixin
import com.quamelia.evritix.ui.activeworkout.utils.StartWorkoutData
import com.quamelia.evritix.ui.activeworkout.utils.StartWorkoutUtils
import com.quamelia.evritix.ui.view.activity.AnimationType
import com.quamelia.evritix.ui.view.activity.BaseActivity
import com.quamelia.evritix.ui.view.activity.ModalView
import com.quamelia.evritix.ui.view.dialogs.JrnyFilterDialogFragment
import com.quamelia.evritix.ui.view.fragments.BaseFragment
import com.quamelia.evritix.ui.view.fragments.EntertainmentEtwInfoFragment
import com.quamelia.evritix.util.binding.dataBindingByInflate
import com.quamelia.evritix.util.errors.GenericErrorUtil
import com.quamelia.evritix.viewmodel.EntertainmentSelectionViewModel
import com.quamelia.evritix.viewmodel.FilterEtwViewModel
import com.quamelia.evritix.viewmodel.JrnyFilterViewModel
import com.quamelia.evritix.viewmodel.ScreenState
import jrny.analytics.JrnyAnalyticsConstant
import javax.inject.Inject

/**
 * Acts as the contract view for the view model and as the select and subscription listener for
 * every adapter and for the all-ETW container.
 */
class EntertainmentSelectionFragment : BaseFragment(),
    ModalView,
    EntertainmentSelectionContract.View,
    EntertainmentSubscriptionListener,
    EntertainmentSelectListener {

    /**
     * Read lazily by the three delegates below, so it must be injected before any of those view
     * models is first accessed.
     */
    @Inject
    lateinit var modelFactory: ViewModelProvider.Factory

    private val viewModel: EntertainmentSelectionViewModel by viewModels { modelFactory }
    private val filterEtwViewModel: FilterEtwViewModel by viewModels { modelFactory }
    /**
     * Scoped to the activity, not to this fragment, so its fields outlive this fragment;
     * setFiltersParameters writes into it just before the filter dialog opens.
     */
    private val filterViewModel: JrnyFilterViewModel by activityViewModels { modelFactory }

    /**
     * Inflated by the delegate; onCreateView only returns its root.
     */
    private val binding: FragmentEntertainmentSelectionBinding by dataBindingByInflate(FragmentEntertainmentSelectionBinding::inflate)

    /**
     * Required by EntertainmentSelectionContract.View; this class only gives them their null
     * starting values.
     */
    override var pendingStreamingEntertainmentSelection: EntertainmentSelection.StreamingEntertainment? =
        null
    override var pendingWorkoutFragment: ModalView? = null

    /**
     * Set by newInstance directly on the instance rather than through the arguments bundle, then
     * handed to the view model in onActivityCreated.
     */
    private var inProgressContentHolderView: ContentHolderMixin.View? = null

    /**
     * Created by the init methods, which run before the observers that fill them are registered.
     */
    private var streamingAdapter: StreamingChoiceAdapter? = null
    private var musicAdapter: EntertainmentChoiceAdapter? = null
    private var etwAdapter: EntertainmentChoiceAdapter? = null

    /**
     * Listener for the all-ETW container: it runs the fragment's normal select and unselect
     * handling and also records the choice with saveSelectionFromAllEtw. A choice that is not
     * ExploreTheWorld becomes null through the safe cast, the same as an unselect.
     */
    private val allEtwListener = object : EntertainmentSelectListener {
        override fun onEntertainmentSelected(choice: EntertainmentSelection) {
            this@EntertainmentSelectionFragment.onEntertainmentSelected(choice)
            viewModel.saveSelectionFromAllEtw(choice as? EntertainmentSelection.ExploreTheWorld)
        }

        override fun onEntertainmentUnselected(choice: EntertainmentSelection) {
            this@EntertainmentSelectionFragment.onEntertainmentUnselected(choice)
            viewModel.saveSelectionFromAllEtw(null)
        }

        override fun onShowEntertainmentInfo(route: EntertainmentSelection.ExploreTheWorld) {
            showEtwInfoModal(route)
        }
    }

    /**
     * Error handling is delegated to the view model.
     */
    override val genericErrorUtil: GenericErrorUtil get() = viewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = binding.root

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // With no arguments, initData is skipped entirely; if CONTENT holds some other Parcelable
        // type, the cast passes null.
        arguments?.let {
            viewModel.initData(
                it.getParcelable<Parcelable>(CONTENT) as? JrnyContentData,
                it.getBoolean(IN_PROGRESS)
            )
        }
        viewModel.contentHolderView = inProgressContentHolderView
        initStreamingList()
        initRadioList()
        initEtwList()

        // Puts the title, cancel and back controls into their default state before any screen
        // state arrives.
        configureLayoutForDefaultState()

        binding.entertainmentSelectionBackButton.setOnClickListener {
            // Reset the layout state on back press
            configureLayoutForDefaultState()
            // On the all-ETW screen, back returns to the default rows and drops any filters; from
            // the default rows it closes the modal. The layout reset above runs in both cases.
            if (binding.etwEntertainmentSectionContainer.isVisible) {
                viewModel.showDefault()
                filterEtwViewModel.clearFilters()
            } else {
                baseActivity?.closeFragmentModalContainer()
            }
            viewModel.onBackPressed()
        }

        binding.entertainmentSelectionSkipButton.setOnClickListener { onStartClicked() }
        // The phone skip button exists only in some layouts, so its binding is nullable; both
        // buttons start the workout the same way.
        binding.phoneEntertainmentSelectionSkipButton?.setOnClickListener {onStartClicked() }

        binding.entertainmentCancelButton.setOnClickListener {
            viewModel.onCancel()
            baseActivity?.closeFragmentModalContainer()
        }
        binding.entertainmentSeeAllButton.setOnClickListener {
            viewModel.showAllEtw()
        }

        // The streaming adapter takes a plain list and redraws everything, while the music and ETW
        // adapters receive lists through submitList.
        viewModel.streaming.observe(viewLifecycleOwner) {
            streamingAdapter?.streamingList = it
            streamingAdapter?.notifyDataSetChanged()
        }
        viewModel.musicServices.observe(viewLifecycleOwner) {
            musicAdapter?.submitList(it)
        }
        viewModel.etwList.observe(viewLifecycleOwner) {
            etwAdapter?.submitList(it)
        }
        viewModel.selectedEntertainment.observe(viewLifecycleOwner) {
            setStartButtonVisible(it)
        }
        // One flag dims or restores both the music and ETW rows together.
        viewModel.isEtwAndRadioEnabled.observe(viewLifecycleOwner) {
            setEntertainmentTypeEnabled(EntertainmentRow.RADIO, it)
            setEntertainmentTypeEnabled(EntertainmentRow.ETW, it)
        }
        viewModel.isStreamingEnabled.observe(viewLifecycleOwner) {
            setEntertainmentTypeEnabled(EntertainmentRow.STREAMING, it)
        }
        viewModel.showMusic.observe(viewLifecycleOwner) {
            binding.entertainmentSelectionRadioLabel.isVisible = it
            binding.entertainmentSelectionRadioRecyclerView.isVisible = it
        }
        viewModel.showEtw.observe(viewLifecycleOwner) {
            binding.entertainmentSelectionEtwLayout.isVisible = it
        }
        viewModel.shouldDisplaySeeAllButton.observe(viewLifecycleOwner) { shouldDisplaySeeAllButton ->
            binding.entertainmentSeeAllButton.isVisible = shouldDisplaySeeAllButton
        }
        viewModel.showStreaming.observe(viewLifecycleOwner) { showStreaming ->
            getStreamingViews().forEach {
                it.isVisible = showStreaming
            }
        }
        // Switches between the default rows and the all-ETW container; see onScreenStateChanged.
        viewModel.screenState.observe(viewLifecycleOwner, ::onScreenStateChanged)
        viewModel.startEnable.observe(viewLifecycleOwner) { startEnable ->
            if (startEnable) binding.entertainmentSelectionSkipButton.enable()
            else binding.entertainmentSelectionSkipButton.disable()
        }
        // Paired with trackEntertainmentScreenClosed in onDestroyView.
        viewModel.trackEntertainmentScreenOpened()

        filterEtwViewModel.screenContent.observe(viewLifecycleOwner, ::onScreenContentChanged)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // onViewCreated runs before onActivityCreated, so the filter model starts observing
        // allEtwList before initData is called.
        filterEtwViewModel.observeContent(viewModel.allEtwList)
        binding.filtersButton.setOnClickListener { openFiltersDialog() }
    }

    /**
     * Copies the current title, applied filters and content list into the activity-scoped filter
     * model so the dialog opens with the current state.
     */
    private fun setFiltersParameters() {
        filterViewModel.apply {
            filterTitle = getString(R.string.etw_favorties_section_header)
            filterConfig = filterEtwViewModel.getAppliedFilters()
            contentList = filterEtwViewModel.contentList
        }
    }

    private fun openFiltersDialog() {
        // Does nothing when there is no ETW content to filter.
        if (filterEtwViewModel.isEmptyContent()) return
        setFiltersParameters()
        // The dialog reports its result through setFilteredMode on the fragment-scoped filter
        // model, which then sends new screenContent.
        JrnyFilterDialogFragment.newInstance(
            filterEtwViewModel::setFilteredMode
        ).show(childFragmentManager, "FilterDialogFragment")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewModel.trackEntertainmentScreenClosed()
    }

    internal fun onScreenStateChanged(state: ScreenState) {
        // Default shows only the rows and any other state shows only the container. The filter
        // button and divider use INVISIBLE rather than GONE, so they still take up their space in
        // Default.
        binding.entertainmentSelectionConstraintLayout.isVisible = state == ScreenState.Default
        binding.etwEntertainmentSectionContainer.isVisible = state != ScreenState.Default
        binding.filtersButton.isInvisible = state == ScreenState.Default
        binding.gradientDivider?.isInvisible = state == ScreenState.Default
        when (state) {
            ScreenState.Default -> {
                configureLayoutForDefaultState()
        }
            else -> {
                configureLayoutForAllEtwState()
            }
        }
    }


    /**
     * Filtered mode shows the filtered content and sets the button badge to its filter count, so
     * two active filters give a badge of 2. Categorized mode shows the category groups and resets
     * the badge to 0.
     */
    internal fun onScreenContentChanged(screenContent: FilterEtwViewModel.ScreenContent) {
        when(screenContent) {
            is FilterEtwViewModel.ScreenContent.Filtered -> {
                binding.etwEntertainmentSectionContainer.setFilteredMode(
                    screenContent.content
                )
                binding.filtersButton.setFiltersCount(
                    screenContent.content.filters.size
                )
            }
            is FilterEtwViewModel.ScreenContent.Categorized -> {
                binding.etwEntertainmentSectionContainer.setCategorizedMode(
                    screenContent.categories
                )
                binding.filtersButton.setFiltersCount(0)
            }
        }
    }

    private fun initStreamingList() {
        // Starts empty; the streaming observer fills it later.
        val streamingAdapter = StreamingChoiceAdapter(listOf(), this)
        setupList(streamingAdapter, binding.entertainmentSelectionStreamingRecyclerView)
        this.streamingAdapter = streamingAdapter
    }

    private fun initEtwList() {
        val etwAdapter = EntertainmentChoiceAdapter(this, this)

        // When items are inserted at position 0, the list scrolls back to the start so the new
        // first item can be seen; an insert at, say, position 3 leaves the scroll where it is.
        etwAdapter.registerAdapterDataObserver(object :RecyclerView.AdapterDataObserver(){
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                super.onItemRangeInserted(positionStart, itemCount)
                if (positionStart == 0) {
                    binding.entertainmentSelectionEtwRecyclerView.scrollToPosition(0)
                }
            }
        })

        setupList(etwAdapter, binding.entertainmentSelectionEtwRecyclerView)
        this.etwAdapter = etwAdapter

        with(binding.etwEntertainmentSectionContainer) {
            // The container uses allEtwListener instead of the fragment, so choices made there are
            // also saved; clearing filters from inside the container goes straight to the filter
            // model.
            setSelectListener(allEtwListener)
            setSubscriptionListener(this@EntertainmentSelectionFragment)
            setContentListener(object : EntertainmentsFilterableContentView.ResetFilterListener {
                override fun onClearFilter() = filterEtwViewModel.clearFilters()
            })
        }

    }

    private fun initRadioList() {
        val musicAdapter = EntertainmentChoiceAdapter(this, this)
        setupList(musicAdapter, binding.entertainmentSelectionRadioRecyclerView)
        this.musicAdapter = musicAdapter
    }

    /**
     * Sets up a horizontal list with fixed spacing from a dimension resource and no item animator,
     * so items change without animation. Each step is skipped when the RecyclerView is absent from
     * the layout. Every call adds another decoration, so it is called once per list.
     */
    private fun setupList(
        adapter: RecyclerView.Adapter<*>,
        recyclerView: RecyclerView?
    ) {
        val itemSpace =
            resources.getDimensionPixelSize(R.dimen.entertainment_item_space_horizontal)
        recyclerView?.layoutManager =
            LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        recyclerView?.addItemDecoration(
            HorizontalListItemDecoration(
                itemSpace,
                0
            )
        )
        recyclerView?.itemAnimator = null
        recyclerView?.adapter = adapter
    }

    override fun onResume() {
        super.onResume()
        // The view model holds this view only while the fragment is resumed; onPause detaches it
        // before the superclass call.
        viewModel.attachView(this)
    }

    override fun onPause() {
        viewModel.detachView(this)
        super.onPause()
    }

    /**
     * Used by the row adapters; the all-ETW container goes through allEtwListener instead.
     */
    override fun onEntertainmentSelected(choice: EntertainmentSelection) {
        viewModel.onUserSelectedEntertainmentOption(choice)
    }

    override fun onEntertainmentUnselected(choice: EntertainmentSelection) {
        viewModel.onUserUnselectedEntertainmentOption(choice)
    }

    /**
     * Opens the membership modal tagged with the entertainment-card source, whatever content was
     * tapped.
     */
    override fun onShowUpgradeSubscription(jrnyContentData: JrnyContentData) {
        baseActivity?.displayMembershipModalView(JrnyAnalyticsConstant.CtaSource.ENTERTAINMENT_CARD)
    }

    override fun onShowEntertainmentInfo(route: EntertainmentSelection.ExploreTheWorld) {
        showEtwInfoModal(route)
    }

    private fun showEtwInfoModal(route: EntertainmentSelection.ExploreTheWorld) {
        // Shows the ETW info screen for the route's content as a fade-in modal on the host
        // activity.
        EntertainmentEtwInfoFragment.newInstance(route.etwContent)
            .let {
                baseActivity?.displayModalView(it, null, AnimationType.FADE_IN)
            }
    }

    /**
     * These three lists group each row's label and list for showing, hiding and dimming.
     */
    private fun getStreamingViews(): List<View> {
        return listOf(
            binding.entertainmentSelectionStreamingLabel,
            binding.entertainmentSelectionStreamingRecyclerView
        )
    }

    private fun getRadioViews(): List<View> {
        return listOf(
            binding.entertainmentSelectionRadioLabel,
            binding.entertainmentSelectionRadioRecyclerView
        )
    }

    private fun getEtwViews(): List<View> {
        return listOf(
            binding.entertainmentSelectionEtwLabel,
            binding.entertainmentSelectionEtwRecyclerView
        )
    }

    /**
     * Only alpha changes: 1 when enabled and 0.24 when disabled. Clicks are not blocked here.
     */
    private fun setEntertainmentTypeEnabled(
        type: EntertainmentRow,
        enabled: Boolean
    ) {
        val views = when (type) {
            EntertainmentRow.STREAMING -> getStreamingViews()
            EntertainmentRow.ETW -> getEtwViews()
            EntertainmentRow.RADIO -> getRadioViews()
        }
        views.forEach {
            it.alpha = if (enabled) 1f else 0.24f
        }
    }

    private fun setStartButtonVisible(selection: UserEntertainmentSelection) {
        // Does nothing when the fragment has no context.
        context?.let { context ->
            binding.entertainmentSelectionSkipButton.isEnabled =
                selection.isMachineConnectedOrNoConnectionRequired
            // With a choice made, both buttons say continue and use the primary style.
            if (selection.isEntertainmentSelected) {
                binding.entertainmentSelectionSkipButton.text =
                    getString(R.string.continue_workout_tab)
                binding.entertainmentSelectionSkipButton.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.primary_text
                    )
                )
                binding.entertainmentSelectionSkipButton.background =
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.primary_button
                    )

                //Just in case we're in the tablet or the phone layout apply changes to both button types:
                binding.phoneEntertainmentSelectionSkipButton?.text =
                    getString(R.string.continue_workout_tab)
                binding.phoneEntertainmentSelectionSkipButton?.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.primary_text
                    )
                )
                binding.phoneEntertainmentSelectionSkipButton?.background =
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.primary_button
                    )
            }
            else {
                binding.entertainmentSelectionSkipButton.text = getString(R.string.skip)
                // Without a choice, the main button gets the outline style only when it is
                // enabled; otherwise it keeps whatever style it already had. The phone button
                // always gets the outline style.
                if (selection.isMachineConnectedOrNoConnectionRequired) {
                    binding.entertainmentSelectionSkipButton.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.white
                        )
                    )
                    binding.entertainmentSelectionSkipButton.background =
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.outline_button
                        )
                }

                //Just in case we're in the tablet or the phone layout apply changes to both button types:
                binding.phoneEntertainmentSelectionSkipButton?.text =
                    getString(R.string.skip)
                binding.phoneEntertainmentSelectionSkipButton?.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.white
                    )
                )
                binding.phoneEntertainmentSelectionSkipButton?.background =
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.outline_button
                    )
            }
        }
    }

    override val fromActivity: BaseActivity? get() = baseActivity

    override fun reEnableStartButton() {
        binding.entertainmentSelectionSkipButton.enable()
    }

    override fun onMachineConnectionChanged() {
        viewModel.updateMachineConnectionState()
    }

    /**
     * On phones the phone skip button replaces the main one; on other layouts their visibility is
     * left as it is.
     */
    private fun configureLayoutForDefaultState() {
        if(isPhoneLayout()){
            binding.entertainmentSelectionSkipButton.hide()
            binding.phoneEntertainmentSelectionSkipButton?.show()
        }

        binding.entertainmentBackButton?.hide()
        binding.entertainmentBackButtonArrow.hide()
        binding.entertainmentCancelButton.show()
        binding.entertainmentSelectionTitle.setText(R.string.entertainment_options)
    }

    private fun configureLayoutForAllEtwState() {
        // On phones only the title changes, and a shorter title string is used; on other layouts
        // the text back button is shown as well.
        val titleString = when {
            isPhoneLayout() -> R.string.entertainment_options_all_etw_phone
            else -> {
                binding.entertainmentBackButton?.show()
                R.string.entertainment_options_all_etw
            }
        }

        binding.entertainmentSelectionTitle.setText(titleString)

        // The arrow replaces cancel while the all-ETW screen is open.
        binding.entertainmentBackButtonArrow.show()
        binding.entertainmentCancelButton.hide()
    }

    /**
     * After the contract's default handling, the root view becomes clickable again and the modal
     * closes.
     */
    override fun userCanceledDownload() {
        super<EntertainmentSelectionContract.View>.userCanceledDownload()
        view?.isClickable = true

        fromActivity?.closeFragmentModalContainer()
    }

    override fun showContentFragment(fragment: ModalView, closeModalContainer: Boolean) {
            // Starts playing the selection before the modal is closed and the content is shown.
            viewModel.playSelection()
            // Close the EntertainmentSelection Modal View
            if(closeModalContainer){
                baseActivity?.closeFragmentModalContainer()
            }
            // The superclass always receives true, whatever closeModalContainer was.
            super<EntertainmentSelectionContract.View>.showContentFragment(fragment, true)
    }

    override fun showWorkoutConfigError(optionalMessageResId: Int?) {
        // Uses the view model's description for the optional message id, or its generic error
        // text.
        baseActivity?.apply {
            showErrorModal(
                getString(R.string.error),
                viewModel.getOptionalDescriptionOrGenericError(this, optionalMessageResId),
                getString(R.string.error_generic_ok)
            )
        }
    }

    override fun blockPauseMusic() {
        viewModel.blockPauseMusic()
    }

    override fun onStartClicked() {
        // Passes the host activity, which may be null, to the view model's start flow.
        viewModel.onStartClicked(baseActivity)
    }

    //Close the EntertainmentSelection Modal View
    override fun showTargetExplanation(
        startWorkoutData: StartWorkoutData,
        nextStep: StartWorkoutUtils.StartWorkoutStep
    ) {
        // Closes this modal before the contract's default shows the target explanation.
        fromActivity?.closeFragmentModalContainer()
        super<EntertainmentSelectionContract.View>.showTargetExplanation(startWorkoutData, nextStep)
    }

    companion object {
        /**
         * Argument keys read back in onActivityCreated.
         */
        const val CONTENT = "entertainment_content"
        const val IN_PROGRESS = "in_progress"
        const val ENTERTAINMENT_SELECTION_FRAGMENT_TAG = "EntertainmentSelectionFragmentTag"

        /**
         * Picks which group of views setEntertainmentTypeEnabled dims.
         */
        enum class EntertainmentRow {
            STREAMING, RADIO, ETW
        }

        /**
         * A null workoutInProgress leaves IN_PROGRESS out, and getBoolean then reads false.
         * resumeView goes straight onto the instance field, not into the bundle.
         */
        fun newInstance (
            displayContent: JrnyContentData,
            workoutInProgress: Boolean? = false,
            resumeView: ContentHolderMixin.View? = null
        ) = EntertainmentSelectionFragment().apply {
            val args = Bundle()
            args.putParcelable(CONTENT, displayContent)
            workoutInProgress?.let {
                args.putBoolean(IN_PROGRESS, workoutInProgress)
            }
            inProgressContentHolderView = resumeView
            arguments = args
        }
    }
}
