/*
 * Wraps the player screen with this app's dependency injection, presenter lifecycle and touch
 * tracking. onCreate builds a per-activity component from the config-persistent delegate and
 * injects the presenter, which onResume, onPause and onDestroy then use, so those steps rely on
 * onCreate having finished. The presenter is attached on each resume and detached on each pause.
 * On resume, when the launching intent has the boolean extra set, an overlay label is inflated
 * once, pinned to the top-left of the content root and raised above its siblings.
 */
package com.quamelia.evritix.ui.view.activity

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import com.quamelia.evritix.R
import com.quamelia.evritix.data.ObservableProperty
import com.quamelia.evritix.injection.ActivityComponent
import com.quamelia.evritix.injection.module.ActivityModule
import com.quamelia.evritix.managers.machineconnection.MachineConnectionWrapper
import com.quamelia.evritix.ui.ConfigPersistentDelegate
import com.quamelia.evritix.ui.contract.RunSocialPlayerMIPContract
import com.quamelia.runsocial.RunSocialPlayerActivity

import javax.inject.Inject

class RunSocialPlayerMIPActivity : RunSocialPlayerActivity(), RunSocialPlayerMIPContract.View {
    /**
     * Starts as Application and switches to UserTouch whenever Android reports a key, touch or
     * trackball event to this activity.
     */
    override var interactedWith : ObservableProperty<MachineConnectionWrapper.InteractionStateListener.Interaction>? = ObservableProperty(MachineConnectionWrapper.InteractionStateListener.Interaction.Application)
    override fun onUserInteraction() {
        interactedWith?.value = MachineConnectionWrapper.InteractionStateListener.Interaction.UserTouch
        super.onUserInteraction()
    }

    /**
     * Filled by activityComponent.inject in onCreate; reading it earlier throws because it is
     * lateinit.
     */
    @Inject
    lateinit var presenter : RunSocialPlayerMIPContract.Presenter
    private lateinit var activityComponent: ActivityComponent
    private lateinit var configPersistDelegate: ConfigPersistentDelegate
    private var aiVoiceOverlayView: View? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The delegate must exist and receive onCreate before its component is read to build the
        // activity component.
        configPersistDelegate = getConfigPersistentDelegate()
        configPersistDelegate.onCreate(application, savedInstanceState)
        activityComponent = configPersistDelegate.component.plus(ActivityModule(this))
        activityComponent.inject(this)
    }

    /**
     * The delegate saves its state into the bundle before the superclass writes its own.
     */
    override fun onSaveInstanceState(outState: Bundle) = with(configPersistDelegate) {
        onSaveInstanceState(outState)
        super.onSaveInstanceState(outState)
    }

    override fun onDestroy() {
        // The presenter is released before the delegate that supplied its component is torn down.
        presenter.destroy()
        configPersistDelegate.onDestroy()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        presenter.detachView(this)
    }

    override fun onResume() {
        super.onResume()
        configPersistDelegate.onResume()
        presenter.attachView(this)
        // Runs on every resume, so it must stay idempotent: the null check below keeps it from
        // adding a second overlay.
        setupAiVoiceOverlay()
    }

    private fun setupAiVoiceOverlay() {
        // Expect Intent extra for VI Coached: use key "IS_VI_COACHED"
        val isVICoached = intent?.getBooleanExtra("IS_VI_COACHED", false) ?: false
        if (!isVICoached) return
        // Inflate overlay view once and attach to content root
        val rootContent = findViewById<ViewGroup>(android.R.id.content) ?: return
        // Inflated only once per activity instance; later resumes just make it visible and raise
        // it again.
        if (aiVoiceOverlayView == null) {
            val inflater = LayoutInflater.from(this)
            // Passing the root with attachToRoot false yields FrameLayout-compatible layout params
            // without adding the view yet; addView below attaches it.
            aiVoiceOverlayView = inflater.inflate(R.layout.layout_ai_voice_label, rootContent, false)
            val scale = resources.displayMetrics.density
            val params = (aiVoiceOverlayView?.layoutParams as? FrameLayout.LayoutParams)
                ?: FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT)
            // Place at top-left with small margin
            params.gravity = Gravity.TOP or Gravity.START
            // Converts 8 dp to pixels and truncates: a density of 1.5 gives 12 px, and 2.0 gives
            // 16 px.
            val margin = (8 * scale).toInt()
            params.topMargin = margin
            params.leftMargin = margin
            rootContent.addView(aiVoiceOverlayView, params)
        }
        aiVoiceOverlayView?.visibility = View.VISIBLE
        aiVoiceOverlayView?.bringToFront()
    }

    override fun finishActivity() {
        this.finish()
    }
    private fun getConfigPersistentDelegate() : ConfigPersistentDelegate {
        return ConfigPersistentDelegate()
    }

    /**
     * Left empty on purpose, so spinner hide requests have no effect on this screen.
     */
    override fun forceHideSpinner() {
        // Do nothing
    }
}
