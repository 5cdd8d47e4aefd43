/*
 * Shows the end-of-workout summary: a stats grid, a chart of the workout's expected and actual
 * values chosen by machine type and workout kind, and an app bar with profile, Bluetooth, volume
 * and music controls. The injected presenter supplies all workout data and handles continuing,
 * music, favoriting and analytics, while the fragment only binds views and routes clicks to the
 * hosting activity. The presenter is attached at the start of onViewCreated and detached in
 * onDestroyView, so every presenter-driven view call falls between the two. An optional
 * VideoViewModel is read from the arguments in onCreate, replaced by any copy in the saved state,
 * and written back on save. If nobody leaves, a main-thread handler returns home after five
 * minutes.
 */
package com.quamelia.evritix.ui.view.fragments

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.airbnb.lottie.LottieAnimationView
import com.quamelia.evritix.R
import com.quamelia.evritix.adapter.detailsTable.WorkoutDetailsTableAdapter
import com.quamelia.evritix.adapter.itemDecoration.ItemBorderColorDecorator
import com.quamelia.evritix.data.JrnyContentData
import com.quamelia.evritix.data.MipModality
import com.quamelia.evritix.data.enums.TachometerVersion
import com.quamelia.evritix.databinding.FragmentWorkoutSummaryBinding
import com.quamelia.evritix.extensions.hide
import com.quamelia.evritix.extensions.show
import com.quamelia.evritix.managers.LegacyAnalyticsMgr
import com.quamelia.evritix.ui.contract.WorkoutSummaryContract
import com.quamelia.evritix.ui.view.activity.HomeActivity
import com.quamelia.evritix.ui.view.activity.ModalView
import com.quamelia.evritix.ui.view.components.RateWorkoutButton
import com.quamelia.evritix.ui.view.components.VolumeIndicator
import com.quamelia.evritix.ui.view.components.brickyardchartview.WorkoutChartView
import com.quamelia.evritix.ui.view.modal.ErrorModalFragment
import com.quamelia.evritix.util.ConversionUtil
import com.quamelia.evritix.util.binding.FragmentBindingDelegate
import com.quamelia.evritix.util.updateProfile
import com.quamelia.evritix.viewmodel.RadioButtonViewModel
import com.quamelia.evritix.viewmodel.TopBarViewModel
import com.quamelia.evritix.viewmodel.VideoViewModel
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class WorkoutSummaryFragment : BaseSummaryFragment(), ModalView {
    @Inject
    override lateinit var presenter: WorkoutSummaryContract.Presenter

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Built in configureRadioIcon and refreshed from the presenter in updateRadioIcon; stays null
     * until onViewCreated runs.
     */
    private var radioButtonModel: RadioButtonViewModel? = null
    private var videoViewModel: VideoViewModel? = null
    /**
     * Created only when the hosting activity is a HomeActivity, so onResume and onPause skip setup
     * and teardown on any other host.
     */
    private var volumeIndicator: VolumeIndicator? = null
    private val binding: FragmentWorkoutSummaryBinding by FragmentBindingDelegate { fragment: Fragment ->
        FragmentWorkoutSummaryBinding.inflate(fragment.layoutInflater)
    }
    private val topBarViewModel: TopBarViewModel by viewModels { viewModelFactory }
    /**
     * Holds only the delayed return-home callback, so onDestroyView can clear it by passing a null
     * token.
     */
    private val returnToHomeHandler = Handler(Looper.getMainLooper())
    /**
     * 5 minutes, that is 300000 ms, of waiting on this screen before navigateHome runs.
     */
    private val timeBeforeReturnToHome: Long = TimeUnit.MINUTES.toMillis(5)

    /**
     * These lazy overrides read the binding on first access, so the base class must not touch them
     * before the binding can inflate.
     */
    override val rateWorkoutButton: RateWorkoutButton? by lazy { binding.rateWorkoutButton }
    override val shareButton: View? by lazy { binding.shareButton }
    override val shareContentView: View by lazy { binding.workoutSummaryInfoLayout }
    override val favoriteButtonLayout: View? by lazy { binding.favoriteButtonLayout }
    override val favoriteAnimationView: LottieAnimationView? by lazy { binding.favoriteAnimationView }
    override val continueButton: View? by lazy { binding.continueButton }
    override val deleteButton: View? by lazy { binding.deleteButton }

    /**
     * Returns the delegate's binding root and does not inflate into the container itself.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = binding.root

    /**
     * The presenter must already be injected when super.onAttach returns, because a lateinit
     * property read before assignment throws. The key read here must match the one written in
     * newInstance.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        presenter.trackStateWorkoutComplete(arguments?.getString("analytics_streaming_entertainment_name"))
    }

    override fun onResume() {
        super.onResume()
        volumeIndicator?.setup()
    }

    /**
     * Tears the indicator down before the base pause logic runs, the reverse of the order used in
     * onResume.
     */
    override fun onPause() {
        volumeIndicator?.tearDown()
        super.onPause()
    }

    override fun handleBackKey(): Fragment? {
        // disable the back key from working here
        return this@WorkoutSummaryFragment
    }

    override fun onDestroyView() {
        // Drops the pending return-home callback so navigateHome cannot run against a destroyed
        // view.
        returnToHomeHandler.removeCallbacksAndMessages(null)

        presenter.detachView(this)
        super.onDestroyView()
    }

    @Suppress("LongMethod")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Attached first so that the presenter calls made later in this method can reach the view.
        presenter.attachView(this)

        presenter.configureHal(
            binding.appBarTachometer.halContainer,
            baseActivity
        )

        topBarViewModel.currentUserProfile.observe(viewLifecycleOwner) {
            binding.appBarTachometer.updateProfile(it)
        }

        binding.appBarTachometer.halContainer.show()

        // From Android 13 the typed getParcelable overload is used; older releases use the
        // deprecated form with a safe cast, so a value of another type gives null and the model
        // loaded in onCreate is kept.
        if (savedInstanceState != null) {
            val viewModel: VideoViewModel? =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    savedInstanceState.getParcelable(
                        VIEW_MODEL,
                        VideoViewModel::class.java
                    )
                } else @Suppress("DEPRECATION") (savedInstanceState.getParcelable<Parcelable>(
                    VIEW_MODEL
                ) as? VideoViewModel)

            // restore the video model kept across a configuration change
            viewModel?.let { videoViewModel = viewModel }
        }

        // Binds the presenter's volume model first; updateVolumeIcon below replaces it with the
        // indicator's model, which is null when no indicator could be made.
        binding.viewModel = presenter.workoutDetailViewModel
        binding.volume = presenter.volumeViewModel
        configureRecyclerView()
        presenter.clearOldWorkoutId()
        // A null modality or an unlisted one falls to else and hides the chart. For a bike, a
        // distance target gives the distance interval chart; otherwise a non-burn-rate target
        // gives the benefit chart; anything else gives the plain interval chart.
        when (presenter.workoutDetailViewModel?.modality) {
            MipModality.TREADMILL -> configureTreadmillChart()
            MipModality.BIKE, MipModality.ELLIPTICAL, MipModality.UPRIGHT_BIKE,
            MipModality.RECUMBENT_BIKE, MipModality.MAX_TRAINER -> {
                if (presenter.workoutDetailViewModel?.isDistanceTargetWorkout == true) {
                    configureIntervalChart(true)
                } else if (presenter.workoutDetailViewModel?.isNonBurnRateTargetWorkout == true) {
                    configureBenefitChart()
                } else {
                    configureIntervalChart(false)
                }
            }
            else -> hideBrickyard()
        }

        // Conditionally hide and show certain text
        if (presenter.workoutDetailViewModel?.workoutSecondaryContentName != null) {
            binding.completedWorkoutTitleAndDatetime.hide()
            binding.completedWorkoutTitleSecondaryContentNameAndDatetime.show()
        } else {
            binding.completedWorkoutTitleAndDatetime.show()
            binding.completedWorkoutTitleSecondaryContentNameAndDatetime.hide()
        }

        configureBluetoothButton()
        configureBluetoothIconColor()
        configureVolumeIndicator()
        updateVolumeIcon()
        configureRadioIcon()
        setLoggedInUserView()
        configureReturnToHomeHandler()
        updateNetworkState()

        // Fades the background in only on first creation, so a recreated view after a
        // configuration change does not replay it.
        if (savedInstanceState == null) {
            val fadeInAnimation =
                AnimationUtils.loadAnimation(requireContext(), R.anim.fade_in)
            binding.background.startAnimation(fadeInAnimation)
        }
    }

    private fun hideBrickyard() {
        binding.workoutCompleteProfileText.hide(true)
        binding.brickyardLayout.hide(true)
    }

    /**
     * Runs before onViewCreated, so any model found in saved state later overrides this one from
     * the arguments.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            val viewModel: VideoViewModel? =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.getParcelable(VIEW_MODEL, VideoViewModel::class.java)
                } else @Suppress("DEPRECATION") (it.getParcelable<Parcelable>(VIEW_MODEL) as? VideoViewModel)
            viewModel?.let { model -> videoViewModel = model }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stored under the same key as the arguments, so onViewCreated can read either bundle the
        // same way.
        outState.putParcelable(VIEW_MODEL, videoViewModel)
    }

    /**
     * Returns the base class's network result unchanged. The offline badge appears only when there
     * is no network and the user is not a guest, and tapping it opens the no-connection modal.
     */
    override fun updateNetworkState(errorContainerView: View?): Boolean {
        val hasNetwork = super.updateNetworkState(errorContainerView)
        if (!hasNetwork && !presenter.isGuestMode) {
            binding.appBarTachometer.appbarOfflineLayout.show()
            binding.appBarTachometer.appbarOfflineLayout.setOnClickListener {
                baseActivity?.showNoConnection2Modal(null)
            }
            shareButton?.hide()
        } else {
            binding.appBarTachometer.appbarOfflineLayout.hide()
            shareButton?.hide()
        }

        updateFavoriteButtonVisibility(hasNetwork)

        return hasNetwork
    }

    /**
     * The favorite button needs both a network and a non-guest user; either missing hides it.
     */
    private fun updateFavoriteButtonVisibility(hasNetwork: Boolean) {
        if (hasNetwork && !presenter.isGuestMode) {
            binding.favoriteButtonLayout.show()
        } else {
            binding.favoriteButtonLayout.hide()
        }
    }
    /**
     * One column count drives the layout manager, the border decorator, the presenter's detail
     * list and the adapter, so rows and borders line up. A null list from the presenter becomes an
     * empty table.
     */
    private fun configureRecyclerView() {
        val columns = if (presenter.isOffProductWorkout) {
            resources.getInteger(R.integer.workout_complete_summary_num_columns)
        } else {
            resources.getInteger(R.integer.cardio_workout_complete_summary_num_columns)
        }
        binding.recyclerViewCompletedWorkoutDetails.layoutManager =
            GridLayoutManager(context, columns)
        binding.recyclerViewCompletedWorkoutDetails.addItemDecoration(
            ItemBorderColorDecorator(
                columns,
                1,
                false,
                true,
                true,
                ContextCompat.getColor(activity as Context, R.color.white_33)
            )
        )
        binding.recyclerViewCompletedWorkoutDetails.adapter =
            WorkoutDetailsTableAdapter(
                presenter.getDetailsList(columns).orEmpty(),
                columns
            )
    }

    override fun navigateJournal() {
        baseActivity?.closeWorkoutModals()
        baseActivity?.closeActiveWorkoutFragment()
    }

    /**
     * Tells the presenter to continue first and then stops the music; the automatic return home
     * uses this same path.
     */
    private fun navigateHome() {
        presenter.onContinueClicked()
        presenter.stopMusic()
    }

    /**
     * Each view creation posts a new callback, so a recreated view restarts the full five-minute
     * wait.
     */
    private fun configureReturnToHomeHandler() {
        returnToHomeHandler.postDelayed({ navigateHome() }, timeBeforeReturnToHome)
    }

    /**
     * Setting a lifecycle owner lets the bound top bar's LiveData refresh the layout without
     * manual updates.
     */
    override fun configureBluetoothIconColor() {
        binding.topBar = topBarViewModel
        binding.lifecycleOwner = this
    }

    private fun configureBluetoothButton() {
        binding.appBarTachometer.bluetoothIconContainer.setOnClickListener {
            onBluetoothMenuClicked()
        }
    }

    /**
     * When the host is missing or is not a HomeActivity, the click only logs and no drawer opens.
     */
    private fun onBluetoothMenuClicked() {
        (baseActivity as? HomeActivity)?.onRightDrawerClicked(RightDrawerPageAdapter.TabType.CONNECT)
            ?: logNullActivityForFragment(this)
    }

    private fun configureVolumeIndicator() {
        val activity = baseActivity as? HomeActivity

        if (activity != null) {
            volumeIndicator =
                VolumeIndicator(
                    activity,
                    WeakReference(binding.appBarTachometer.appBarVolumeIconContainer)
                )
            binding.appBarTachometer.appBarVolumeIconContainer.setOnClickListener {
                activity.onRightDrawerClicked(RightDrawerPageAdapter.TabType.VOLUME)
            }
        } else {
            logNullActivityForFragment(this)
        }
    }

    /**
     * Must run after configureVolumeIndicator, otherwise the indicator is still null and the
     * binding gets null.
     */
    private fun updateVolumeIcon() {
        binding.volume = volumeIndicator?.volumeViewModel
    }

    /**
     * The music icon opens the player regardless of state, but updateRadioIcon may disable the
     * container so it takes no clicks.
     */
    private fun configureRadioIcon() {
        radioButtonModel =
            RadioButtonViewModel(
                false,
                false,
                isPhoneLayout()
            )
        binding.radioButtonViewModel = radioButtonModel

        updateRadioIcon()

        binding.appBarTachometer.appBarMusicIconContainer.setOnClickListener {
            baseActivity?.showPlayerFragment()
        }
    }

    /**
     * Copies the authorization, block and visibility flags from the presenter into the model, then
     * enables the icon only if the model reports enabled; with no model it stays disabled.
     */
    private fun updateRadioIcon() {
        radioButtonModel?.let { model ->
            model.authorized = presenter.isMusicAuthorized
            model.blocked = presenter.isMusicBlocked
            model.visible = presenter.isMusicVisible
        }
        binding.run {
            appBarTachometer.appBarMusicIconContainer.isEnabled = radioButtonModel?.isEnabled() ?: false
        }
    }

    @Suppress("NestedBlockDepth")
    private fun configureTreadmillChart() {
        // Nothing is drawn if the context, detail model, workout details or program config is
        // null.
        context?.let { context ->
            presenter.workoutDetailViewModel?.let { vm ->
                vm.workoutDetails?.let { workoutDetails ->
                    workoutDetails.programConfig?.let { config ->
                        val viewModel = vm.generateTreadmillWorkoutDetailChartViewModel(config)
                        WorkoutChartView(binding.workoutCompleteChart, context, viewModel)
                            .run {
                                // The chart and axes are configured before the x maximum is set
                                // and the lines are drawn.
                                configureChart()
                                configureAxes(getDigitDpSize(context))
                                val maxExpected = viewModel.actualEntries
                                // For time-based variable-length programs with recorded entries,
                                // the axis ends at the largest non-NaN x. For example, x values 0,
                                // 30, NaN and 45 give 45, and if every x is NaN the model's
                                // xAxisMaximum is used instead.
                                if (viewModel.programConfig.programId
                                        .isTimeBasedVariableLength() &&
                                    !maxExpected.isNullOrEmpty()
                                ) {
                                    val t =
                                        viewModel.actualEntries?.mapNotNull { it.x.takeIf { e -> !e.isNaN() } }
                                            ?.maxOrNull()
                                    setXAxisMaximum(t ?: viewModel.xAxisMaximum)
                                } else {
                                    setXAxisMaximum(viewModel.xAxisMaximum)
                                }
                                // Draws only when actual entries exist; expected entries are
                                // passed even when they are null.
                                viewModel.actualEntries?.let { actual ->
                                    drawLineData(
                                        viewModel.expectedEntries,
                                        actual,
                                        showFillColor = true
                                    )
                                }
                                binding.brickyardRightYAxisLabel.text =
                                    viewModel.getTargetAxisNameString(context)
                            }
                    }
                }
            }
        }
    }

    /**
     * Shares the guard chain and x-axis rule of the treadmill chart, but omits the empty-entries
     * check, since an empty or all-NaN list already falls back to xAxisMaximum.
     */
    private fun configureIntervalChart(distanceTargetWorkout: Boolean) {
        context?.let { context ->
            presenter.workoutDetailViewModel?.let { vm ->
                vm.workoutDetails?.let { workoutDetails ->
                    workoutDetails.programConfig?.let { config ->
                        val viewModel =
                            if (distanceTargetWorkout) {
                                vm.generateDistanceTargetWorkoutDetailsChartViewModel(
                                    config
                                )
                            } else {
                                vm.generateIntervalWorkoutDetailsChartViewModel(config)
                            }
                        WorkoutChartView(binding.workoutCompleteChart, context, viewModel)
                            .run {
                                // Bike-tachometer programs get a fixed count of six right-axis
                                // labels, set before configureChart so that configuration sees it.
                                if (config.programId.tachVersion() == TachometerVersion.BIKE_TACH) {
                                    setRightYAxisLabelCount(BIKE_RIGHT_Y_AXIS_LABEL_COUNT)
                                }
                                configureChart()
                                configureAxes(getDigitDpSize(context))
                                if (config.programId.isTimeBasedVariableLength()) {
                                    setXAxisMaximum(
                                        viewModel.actualEntries
                                            ?.mapNotNull { it.x.takeIf { e -> !e.isNaN() } }
                                            ?.maxOrNull() ?: viewModel.xAxisMaximum
                                    )
                                }
                                viewModel.actualEntries?.let { actual ->
                                    drawLineData(
                                        viewModel.expectedEntries,
                                        actual,
                                        showFillColor = true
                                    )
                                }
                            }
                    }
                }
            }
            // Hidden whenever a context exists, even when a missing model or config stopped the
            // chart from being drawn.
            binding.brickyardRightYAxisLabel.hide()
        }
    }

    /**
     * Builds the chart with the connected product id, or the last connected one, and sets the x
     * axis and line data the same way as the interval chart.
     */
    @Suppress("NestedBlockDepth")
    private fun configureBenefitChart() {
        context?.let { context ->
            presenter.workoutDetailViewModel?.let { vm ->
                vm.workoutDetails?.let { workoutDetails ->
                    workoutDetails.programConfig?.let { config ->
                        val viewModel = vm.generateBenefitWorkoutDetailsChartViewModel(
                            config, getConnectedProductId()
                        )
                        WorkoutChartView(
                            binding.workoutCompleteChart,
                            context,
                            viewModel
                        )
                            .run {
                                if (config.programId.tachVersion() == TachometerVersion.BIKE_TACH) {
                                    setRightYAxisLabelCount(BIKE_RIGHT_Y_AXIS_LABEL_COUNT)
                                }
                                configureChart()
                                configureAxes(getDigitDpSize(context))
                                if (config.programId.isTimeBasedVariableLength()) {
                                    setXAxisMaximum(
                                        viewModel.actualEntries
                                            ?.mapNotNull { it.x.takeIf { e -> !e.isNaN() } }
                                            ?.maxOrNull() ?: viewModel.xAxisMaximum
                                    )
                                }
                                viewModel.actualEntries?.let { actual ->
                                    drawLineData(
                                        viewModel.expectedEntries,
                                        actual,
                                        showFillColor = true
                                    )
                                }
                                // The right-axis label shows only for resistance-target programs.
                                if (config.programId.isResistanceTargetWorkout()) {
                                    binding.brickyardRightYAxisLabel.show()
                                } else {
                                    binding.brickyardRightYAxisLabel.hide()
                                }
                            }
                    }
                }
            }
            // Shown whenever a context exists, whether or not the chart was drawn.
            binding.brickyardCalorieLabel.show()
        }
    }

    /**
     * Prefers the product connected now and falls back to the last one connected, which may also
     * be null.
     */
    private fun getConnectedProductId() =
        presenter.connectedProductId ?: presenter.lastConnectedProductId

    /**
     * Converts the digit size dimension to a float through ConversionUtil's dp extension, for the
     * axis labels.
     */
    private fun getDigitDpSize(context: Context): Float =
        with(ConversionUtil) { context.dp(R.dimen.workout_summary_digit_size) }

    /**
     * With no logged-in user the profile name is set to an empty string.
     */
    private fun setLoggedInUserView() = with(binding.appBarTachometer.profileName) {
        val user = presenter.loggedInUser
        text = user?.firstNameLastInitial() ?: ""
    }

    /**
     * Updates the favorite state through the presenter first, then records the analytics event for
     * the workout summary screen.
     */
    override fun toggledFavoriteStatus(
        contentId: String,
        contentData: JrnyContentData,
        isFavorited: Boolean
    ) {
        presenter.toggledFavoriteStatus(contentId, isFavorited)
        presenter.trackActionFavorite(contentData, isFavorited, LegacyAnalyticsMgr.Screen.WorkoutSummary)
    }

    /**
     * A blank code gives an empty code line; a non-blank code such as "E1" is formatted into the
     * error_code_message string.
     */
    override fun showErrorMessage(errorCode: String) {
        val errorModal = ErrorModalFragment.newInstance(
            getString(R.string.generic_error_title),
            presenter.getGenericErrorDescription(context),
            errorCodeMessage = if (errorCode.isNotBlank()) {
                getString(R.string.error_code_message, errorCode)
            } else {
                ""
            },
            primaryButton = getString(R.string.error_generic_ok)
        )
        baseActivity?.displayAlertView(errorModal, null)
    }

    companion object {

        /**
         * One key for the video model in both the arguments and the saved-state bundle.
         */
        private const val VIEW_MODEL = "view_model"
        private const val BIKE_RIGHT_Y_AXIS_LABEL_COUNT = 6

        /**
         * A null video model is still stored, so onCreate reads back null and leaves the field
         * unset.
         */
        fun newInstance(
            videoViewModel: VideoViewModel? = null,
            streamingEntertainmentAnalyticsName: String? = null
        ) =
            WorkoutSummaryFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(VIEW_MODEL, videoViewModel)
                    putString("analytics_streaming_entertainment_name", streamingEntertainmentAnalyticsName)
                }
            }
    }
}
