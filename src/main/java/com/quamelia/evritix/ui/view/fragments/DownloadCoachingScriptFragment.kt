/*
 * Shows a full-screen modal that asks the injected presenter to download a coaching script,
 * mirrors its progress and plays a runner animation. newInstance packs the arguments, onCreate
 * reads them, and onViewCreated attaches the presenter and starts the download. The presenter then
 * calls back through showLoading, finishedDownloads, downloadsFailed or showNoNetworkState.
 * hasPlayedInitialAnimation is shared by the entrance animation and every exit path, so the
 * slide-in runs at most once, and the saved state carries it across recreation. Outcomes reach the
 * owner only through downloadCoachingScriptListener; while it is null they are silently skipped.
 */
package com.quamelia.evritix.ui.view.fragments

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.quamelia.evritix.R
import com.quamelia.evritix.data.ObservableProperty
import com.quamelia.evritix.databinding.FragmentDownloadViFilesBinding
import com.quamelia.evritix.extensions.hide
import com.quamelia.evritix.extensions.onGlobalLayout
import com.quamelia.evritix.extensions.show
import com.quamelia.evritix.managers.MipNetworkStatus
import com.quamelia.evritix.managers.NetworkStateManager
import com.quamelia.evritix.managers.machineconnection.MachineConnectionWrapper
import com.quamelia.evritix.ui.contract.DownloadCoachingScriptContract
import com.quamelia.evritix.ui.view.modal.BaseModalFragment
import com.quamelia.evritix.util.binding.DialogFragmentBindingDelegate
import com.quamelia.evritix.util.handleIn
import javax.inject.Inject
import timber.log.Timber

class DownloadCoachingScriptFragment :
    BaseModalFragment(), DownloadCoachingScriptContract.View, NetworkStateManager.OnNetworkConnectionChangedListener {

    @Inject
    lateinit var presenter: DownloadCoachingScriptContract.Presenter

    /**
     * onCreate reassigns this from baseActivity, so the value read here at construction is
     * replaced.
     */
    override var interactedWith: ObservableProperty<MachineConnectionWrapper.InteractionStateListener.Interaction>? =
        baseActivity?.interactedWith

    // region fields
    private val binding: FragmentDownloadViFilesBinding by DialogFragmentBindingDelegate(
        { dialogFragment: DialogFragment -> FragmentDownloadViFilesBinding.inflate(dialogFragment.layoutInflater) },
        true
    )
    /**
     * Script id handed to the presenter; it stays empty when the argument is missing.
     */
    private var coachingScriptStr: String = ""
    /**
     * Set once the slide-in has started or the dialog is closing, so a later layout pass jumps
     * straight to the center animation.
     */
    var hasPlayedInitialAnimation: Boolean = false
    private var workoutName: String = ""
    var downloadCoachingScriptListener: DownloadCoachingScriptListener? = null

    // endregion fields

    // region methods

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        interactedWith = baseActivity?.interactedWith

        // Each key is read only if present, so a missing one keeps the empty default or leaves
        // presenter.hasCompletedIFA unchanged. The lateinit presenter must already be injected
        // here or this access throws.
        arguments?.run {
            if (containsKey(SCRIPT_ID)) {
                coachingScriptStr = getString(SCRIPT_ID) ?: ""
            }

            if (containsKey(COMPLETED_IFA)) {
                presenter.hasCompletedIFA = getBoolean(COMPLETED_IFA)
            }

            if (containsKey(WORKOUT_NAME)) {
                workoutName = getString(WORKOUT_NAME) ?: ""
            }
        }

        // Restoring the flag keeps a recreated dialog from replaying the slide-in.
        if (savedInstanceState != null && savedInstanceState.containsKey(HAS_PLAYED_START_ANIMATION)) {
            hasPlayedInitialAnimation = savedInstanceState.getBoolean(HAS_PLAYED_START_ANIMATION)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return when {
            activity != null -> {
                // Without an activity it falls back to the base dialog and drops the
                // FullScreenDialog theme.
                Dialog(requireActivity(), R.style.FullScreenDialog).also { dialog ->
                    dialog.window?.decorView?.systemUiVisibility = 0
                }
            }
            else -> super.onCreateDialog(savedInstanceState)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Attach before starting the download so presenter callbacks find a view.
        presenter.attachView(this)
        presenter.downloadCoachingScript(coachingScriptStr, workoutName)
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        // Stopping the slide first keeps its end action from starting the center animation on a
        // closing dialog.
        binding.downloadViCancelButton.setOnClickListener {
            cancelAnimation()
            userCanceled()
        }

        // Waits for layout because both animations read view widths, which are 0 before layout.
        dialog?.window?.decorView?.onGlobalLayout {
            startAnimation()
        }
    }

    override fun onResume() {
        super.onResume()
        presenter.onViewResumed()
    }

    override fun onPause() {
        super.onPause()
        presenter.onViewPaused()
    }

    override fun onDetach() {
        super.onDetach()
        presenter.detachView(this)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Written before super so it is part of the saved bundle.
        outState.putBoolean(HAS_PLAYED_START_ANIMATION, hasPlayedInitialAnimation)
        super.onSaveInstanceState(outState)
    }

    override fun forceHideSpinner() {
        // no-op
    }

    override fun showLoading(percentComplete: Int?) {
        // Null is shown as 0. For example, 45 sets the bar to 45 and formats 45 into the label
        // string.
        val percent = percentComplete ?: 0
        binding.downloadViProgress.progress = percent
        binding.downloadViLoadingPercent.text = getString(R.string.benefit_zone_percent, percent)
    }

    override fun finishedDownloads() {
        // Detaching first stops further presenter callbacks while the exit animation runs.
        presenter.detachView(this)
        hasPlayedInitialAnimation = true
        endAnimationDownloadComplete()
    }

    /**
     * The listener hears the error before the dialog is dismissed.
     */
    override fun downloadsFailed(err: Throwable, errorCode: String) {
        hasPlayedInitialAnimation = true
        downloadCoachingScriptListener?.downloadError(err, errorCode)
        dismiss()
    }

    /**
     * Dismisses, then notifies the listener and presenter, then closes the activity's modal
     * container.
     */
    override fun userCanceled() {
        hasPlayedInitialAnimation = true
        binding.downloadViAnimation.cancelAnimation()
        dismiss()
        downloadCoachingScriptListener?.userCanceledDownload()
        presenter.onUserCancelledDownload()

        baseActivity?.closeFragmentModalContainer()
    }

    override fun showNoNetworkState() {
        downloadCoachingScriptListener?.showNoNetworkState()
    }

    override fun onNetworkConnectionChanged(mipNetworkStatus: MipNetworkStatus?) {
        // Any status but ONLINE, null included, closes the dialog without notifying the listener.
        if (mipNetworkStatus != MipNetworkStatus.ONLINE) {
            hasPlayedInitialAnimation = true
            dismiss()
        }
    }

    private fun startAnimation() {
        if (!hasPlayedInitialAnimation) {
            hasPlayedInitialAnimation = true
            binding.run {
                // With a 1000 px container and a 100 px runner, offset is 550. The runner slides
                // 550 px from its laid-out position, and its end action then starts the center
                // animation.
                val centerDistance = (downloadViContainer.width / 2f)
                val runnerCenterDistance = (downloadViStaticRunner.width / 2f)
                val offset = centerDistance + runnerCenterDistance

                downloadViStaticRunner.run {

                    Timber.d("startAnimation $centerDistance")
                    invalidate()
                    show()

                    animate()
                        .translationX(offset)
                        .setDuration(300)
                        .withEndAction { playCenterAnimation() }
                        .handleIn(animationRegistry)
                        .start()
                }
            }
        } else {
            // Already played or closing, so it skips the slide and shows the center animation at
            // once.
            playCenterAnimation()
        }
    }

    private fun playCenterAnimation() {
        binding.run {
            val centerDistance = (downloadViContainer.width / 2f)
            val runnerCenterDistance = (downloadViStaticRunner.width / 2f)
            val offset = centerDistance - runnerCenterDistance

            // Places the runner at the container's center. With 1000 and 100 px widths, x is 500 −
            // 50 = 450. The static runner is then hidden and the animated one shown.
            downloadViStaticRunner.x = offset
            downloadViStaticRunner.hide(false)

            downloadViAnimation.apply {
                show()
                speed = 1.0f
                playAnimation()
            }
        }
    }

    private fun cancelAnimation() {
        binding.run {
            downloadViStaticRunner.animate()?.cancel()
        }
    }

    private fun endAnimationDownloadComplete() {
        binding.run {
            downloadViAnimation.run {
                cancelAnimation()
                hide(false)
            }

            // If the decor view has no width value, no exit animation runs, so the listener is
            // never told and the dialog stays open.
            val screenWidth = dialog?.window?.decorView?.width?.toFloat()
            val runnerWidth = downloadViStaticRunner.width.toFloat().let {
                // Fallback width if for some reason we were unable to get the runner's width
                if (it == 0f) 50f else it
            }

            downloadViStaticRunner.run {
                show()
                // For a 1080 px screen and a 100 px runner, it translates by 1180 px, pushing the
                // runner past the right edge before reporting completion and dismissing.
                screenWidth?.let { width ->
                    animate()
                        .translationX(width + runnerWidth)
                        .setDuration(300)
                        .withEndAction {
                            downloadCoachingScriptListener?.downloadComplete()
                            dialog?.dismiss()
                        }
                        .handleIn(animationRegistry)
                        .start()
                }
            }
        }
    }

    // endregion methods

    companion object {
        private const val SCRIPT_ID = "script_id"
        private const val COMPLETED_IFA = "completed_ifa"
        private const val WORKOUT_NAME = "workout_name"
        private const val HAS_PLAYED_START_ANIMATION = "HAS_PLAYED_START_ANIMATION"

        /**
         * Packs the script id, IFA flag and workout name under the keys onCreate reads back.
         */
        fun newInstance(scriptId: String, hasCompletedIFA: Boolean, workoutName: String): DownloadCoachingScriptFragment {
            val fragment = DownloadCoachingScriptFragment()
            val bundle = Bundle()
            bundle.putString(SCRIPT_ID, scriptId)
            bundle.putBoolean(COMPLETED_IFA, hasCompletedIFA)
            bundle.putString(WORKOUT_NAME, workoutName)

            fragment.arguments = bundle
            return fragment
        }
    }
}
