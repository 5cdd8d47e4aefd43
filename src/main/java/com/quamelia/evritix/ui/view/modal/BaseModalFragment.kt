package com.quamelia.evritix.ui.view.modal

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.quamelia.evritix.R
import com.quamelia.evritix.ui.view.activity.BaseActivity
import com.quamelia.evritix.util.AnimationRegistry
import com.quamelia.evritix.util.DialogFragmentOnTouchListener
import com.quamelia.evritix.util.lifecycle.DialogFragmentLifecycleHelper
import timber.log.Timber

/**
 * Base for modal dialogs. The helper's lifecycle registry is moved by hand through the fragment
 * callbacks, and LiveData observed via the observe extension below follows that registry.
 */
abstract class BaseModalFragment : DaggerModalFragment() {

    protected fun isPhoneLayout(): Boolean = resources.getBoolean(R.bool.isPhoneLayout)

    protected var lifecycleHelper: DialogFragmentLifecycleHelper = DialogFragmentLifecycleHelper()

    protected val animationRegistry = AnimationRegistry()

    val baseActivity: BaseActivity?
        get() = (activity as? BaseActivity)

    override fun onResume() {
        super.onResume()
        // Set after super.onResume, so observers tied to the helper's lifecycle only become active
        // from this point.
        lifecycleHelper.lifecycleRegistry.currentState = Lifecycle.State.RESUMED

        // Outside of phone layouts the dialog keeps its height but uses the tablet width
        if (!isPhoneLayout()) {
            // If the dialog, window or attributes are missing, onResume returns here and the
            // layout stays unchanged.
            val height = dialog?.window?.attributes?.height ?: return
            dialog?.window?.setLayout(getWidthForTablet(), height)
        }
    }

    open fun getWidthForTablet(): Int {
        return resources.getDimensionPixelSize(R.dimen.modal_dialog_width)
    }

    override fun onDetach() {
        // Clears the activity's showing-alert flag whenever this modal detaches, however it was
        // closed.
        baseActivity?.showingAlertFragment = false
        super.onDetach()
    }

    /**
     * Creates a Dialog with the following properties:
     * 1) If running on a non-phone and not set to full screen, then return an AlertDialog.
     * 2) Otherwise return a Dialog holding the view, using a transparent style when set to
     * full screen and a full screen style when not.
     *
     * @param view The view inflated from the Dialog's Binding
     * @param isFullscreen Whether the Dialog should be shown in full screen
     * @param alertThemeId The theme used for the AlertDialog
     */
    fun createDialogFromView(view: View?, isFullscreen: Boolean = false, alertThemeId: Int = 0): Dialog? {
        // Reset on every dialog build, so observers stay inactive until onActivityCreated and
        // onResume move the state forward.
        lifecycleHelper.lifecycleRegistry.currentState = Lifecycle.State.INITIALIZED

        // Returns null when the host is not a BaseActivity. Callers then fall back to the default
        // dialog.
        return baseActivity?.let { baseActivity ->
            val dialog = if (!isPhoneLayout() && !isFullscreen) {
                AlertDialog.Builder(baseActivity, alertThemeId).setView(view).create()
            } else {
                if (isFullscreen) {
                    Dialog(baseActivity, R.style.TransparentStyle)
                } else {
                    Dialog(baseActivity, R.style.FullScreenDialog)
                }.apply {
                    view?.let {
                        setContentView(it)
                    }
                    // Clears every system UI visibility flag on the decor view, so the dialog does
                    // not keep fullscreen or hidden-bar flags.
                    window?.decorView?.systemUiVisibility = 0
                }
            }
            dialog
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog?.window?.run {
            // Dims the content behind the dialog by BACKGROUND_DIM_AMOUNT (0.88).
            addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            setDimAmount(BACKGROUND_DIM_AMOUNT)
            decorView.setOnTouchListener(DialogFragmentOnTouchListener(baseActivity))
        }
        lifecycleHelper.lifecycleRegistry.currentState = Lifecycle.State.CREATED
    }

    fun logNullActivityForFragment(fragment: BaseModalFragment) {
        Timber.e("Null Modal Base Activity found: ${fragment.javaClass}")
    }

    override fun onDestroyView() {
        animationRegistry.dispose()
        super.onDestroyView()
    }

    override fun onDestroy() {
        animationRegistry.dispose()
        super.onDestroy()
        // Moved to DESTROYED after super.onDestroy. LiveData removes observers bound to a
        // destroyed lifecycle.
        lifecycleHelper.lifecycleRegistry.currentState = Lifecycle.State.DESTROYED
    }

    /**
     * Scopes observation to the helper's lifecycle, not the fragment's own.
     */
    fun <T> LiveData<T>.observe(observer: Observer<T>) = observe(lifecycleHelper.lifecycleOwner, observer)

    companion object {
        const val BACKGROUND_DIM_AMOUNT = 0.88f
    }
}
