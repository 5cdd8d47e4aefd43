/*
 * Common base for the app's fragments that forwards spinner, network, layout and analytics calls
 * to the hosting BaseActivity and adds view-lifecycle helpers. onViewCreated builds two spinner
 * counters bound to viewLifecycleOwner, then runs the listeners queued by
 * observeFragmentViewCreated, then pushes any non-online network state through
 * onNetworkConnectionChangedFragment. That method in turn fans out to child BaseFragments. Calls
 * that need the host use a safe cast to BaseActivity, and subclasses hook in through open methods
 * such as onReloadData, onNetworkConnectionChangedChildFragment and handleBackKey.
 */
package com.quamelia.evritix.ui.view.fragments

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import com.quamelia.evritix.data.ObservableProperty
import com.quamelia.evritix.data.enums.Theme
import com.quamelia.evritix.extensions.is600
import com.quamelia.evritix.extensions.is720
import com.quamelia.evritix.extensions.is940
import com.quamelia.evritix.extensions.isMultiPaneLayout
import com.quamelia.evritix.extensions.isPhoneLayout
import com.quamelia.evritix.extensions.isPortraitLayout
import com.quamelia.evritix.managers.MipNetworkStatus
import com.quamelia.evritix.managers.machineconnection.MachineConnectionWrapper
import com.quamelia.evritix.ui.view.BaseView
import com.quamelia.evritix.ui.view.activity.BaseActivity
import com.quamelia.evritix.ui.view.activity.DaggerFragment
import com.quamelia.evritix.ui.view.activity.HomeActivity
import com.quamelia.evritix.ui.view.spinner.LiveDataSpinnerCounter
import com.quamelia.evritix.ui.view.spinner.LiveDataSpinnerCounterImpl
import com.quamelia.evritix.ui.view.spinner.RequestsSpinnerCounter
import com.quamelia.evritix.ui.view.spinner.RequestsSpinnerCounterImpl
import com.quamelia.evritix.util.AnimationRegistry
import com.quamelia.evritix.util.OnFragmentViewCreatedListener
import com.quamelia.evritix.util.validator.navigateSafe
import jrny.analytics.tracker.JrnyEventTracker
import timber.log.Timber

@Suppress("PropertyName")
abstract class BaseFragment : DaggerFragment(), BaseView {

    /**
     * Set only when the modal is actually requested from a host, and read only when
     * onlyOnceForThisFragment is true.
     */
    private var hasConnectionLostErrorModalBeenShown = false

    /**
     * Spinner counters for LiveData based and request based loading; created in onViewCreated.
     */
    protected var liveDataSpinnerCounter: LiveDataSpinnerCounter? = null
    /**
     * Stays null until onViewCreated runs with a BaseActivity host, so spinner calls made before
     * that do nothing.
     */
    private var requestsSpinnerCounter: RequestsSpinnerCounter? = null

    override fun showSpinner(theme: Theme) {
        requestsSpinnerCounter?.show(theme)
    }

    override fun hideSpinner() {
        requestsSpinnerCounter?.hide()
    }

    override fun forceHideSpinner() {
        requestsSpinnerCounter?.hideAll()
    }

    val baseActivity: BaseActivity?
        get() = activity as? BaseActivity

    override var interactedWith: ObservableProperty<MachineConnectionWrapper.InteractionStateListener.Interaction>? =
        baseActivity?.interactedWith

    protected val jrnyEventTracker: JrnyEventTracker?
        get() = baseActivity?.jrnyEventTracker

    /**
     * These layout flags are read from the host on every access through extensions on the nullable
     * activity.
     */
    protected val isMultiPaneLayout: Boolean get() = baseActivity.isMultiPaneLayout
    protected fun isPhoneLayout(): Boolean = baseActivity.isPhoneLayout
    protected fun isPortraitLayout(): Boolean = baseActivity.isPortraitLayout
    protected fun is600(): Boolean = baseActivity.is600
    protected val is720: Boolean get() = baseActivity.is720
    protected val is940: Boolean get() = baseActivity.is940

    open fun reloadData() {
        // Reloads only while a view exists, so onReloadData can safely touch views.
        if (view != null) {
            onReloadData()
        }
    }

    open fun onReloadData() {}

    fun onChangedNetworkConnection(mipNetworkStatus: MipNetworkStatus) {
        // Events that arrive while the fragment is not added are dropped, so the child fragment
        // manager and the host are used only while attached.
        if (isAdded) {
            onNetworkConnectionChangedFragment(mipNetworkStatus)
        }
    }

    open fun onNetworkConnectionChangedFragment(mipNetworkStatus: MipNetworkStatus) {
        updateNetworkState()
        // Only direct children that are BaseFragments are notified, and they go through the child
        // hook, so a child does not call updateNetworkState again or forward the event to its own
        // children.
        val fragments = childFragmentManager.fragments
        for (fragment in fragments) {
            if (fragment is BaseFragment) {
                fragment.onNetworkConnectionChangedChildFragment(mipNetworkStatus)
            }
        }
    }

    open fun onNetworkConnectionChangedChildFragment(mipNetworkStatus: MipNetworkStatus) {
    }

    open fun updateNetworkState(errorContainerView: View? = null): Boolean {
        baseActivity?.updateNetworkState(errorContainerView)
        // Returns true only when a host exists and reports that the network is available; with no
        // host it returns false.
        return baseActivity?.isNetworkAvailable() == true
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {

        // Both counters share the host's spinnerOverlay and are tagged with this fragment's
        // toString, so each fragment keeps its own counts tied to its view lifecycle.
        baseActivity?.let {
            requestsSpinnerCounter = RequestsSpinnerCounterImpl(
                viewLifecycleOwner,
                it.spinnerOverlay,
                this@BaseFragment.toString()
            )

            liveDataSpinnerCounter = LiveDataSpinnerCounterImpl(
                viewLifecycleOwner,
                it.spinnerOverlay,
                this@BaseFragment.toString()
            )
        }

        super.onViewCreated(view, savedInstanceState)
        // Runs after super so that queued listeners see a view that has already been created.
        notifyViewCreated()

        // Handle initial network status
        baseActivity?.let { baseActivity ->
            baseActivity.getNetworkState().let { networkState ->
                if (networkState != MipNetworkStatus.ONLINE) {
                    onNetworkConnectionChangedFragment(networkState)
                }
            }
        }
    }

    private val onViewCreatedPendingObservers: MutableList<OnFragmentViewCreatedListener> = ArrayList()

    /**
     * Each pending listener fires once, and the list is then cleared so a later re-creation of the
     * view does not fire it again.
     */
    protected fun notifyViewCreated() {
        onViewCreatedPendingObservers.forEach {
            it.onViewCreated()
        }
        onViewCreatedPendingObservers.clear()
    }

    fun saveFragmentState(
        savedState: Bundle?,
        key: String,
        fragment: BaseFragment
    ) {
        if (null != savedState) {
            // The fragment must currently be added to the child fragment manager for putFragment
            // to store its reference.
            childFragmentManager.putFragment(savedState, key, fragment)
        } else {
            Timber.d("Error saveFragmentState null Bundle")
        }
    }

    fun getFragmentFromState(
        savedState: Bundle?,
        key: String
    ): BaseFragment? {
        return if (null != savedState) {
            // Returns null when nothing was stored under the key; the cast throws
            // ClassCastException if the stored fragment is not a BaseFragment.
            childFragmentManager.getFragment(savedState, key) as BaseFragment?
        } else {
            null
        }
    }

    val safeParentFragmentManager: FragmentManager?
        get() = if (isAdded) parentFragmentManager else null

    fun displayChildFragment(
        containerId: Int,
        fragment: BaseFragment?,
        addToBackStack: Boolean? = true,
        replace: Boolean? = true
    ) {
        fragment?.let {
            // A null or false replace means add, and a null or false addToBackStack means no
            // back-stack entry; the entry is named after the fragment's class.
            val fragmentTransaction =
                if (replace == true)
                    childFragmentManager.beginTransaction().replace(containerId, fragment)
                else
                    childFragmentManager.beginTransaction().add(containerId, fragment)
            if (addToBackStack == true) {
                fragmentTransaction.addToBackStack(fragment.javaClass.name)
            }
            // When state is already saved, the transaction is dropped rather than committed, which
            // avoids the IllegalStateException that commit throws after onSaveInstanceState.
            if (!childFragmentManager.isStateSaved) {
                fragmentTransaction.commit()
            }
        }
    }

    fun isCurrentFragment(okIfUnderDrawer: Boolean = true): Boolean {
        // The comparison is by class name, so another instance of the same class also counts as
        // current.
        var isCurrent = baseActivity?.getCurrentFragment(okIfUnderDrawer = false)?.javaClass?.name == this.javaClass.name
        if (!isCurrent && okIfUnderDrawer)
            // This drawer fallback applies only when the host is a HomeActivity.
            isCurrent = (activity as? HomeActivity)?.getFragmentUnderDrawer()?.javaClass?.name == this.javaClass.name
        return isCurrent
    }

    fun logNullActivityForFragment(fragment: BaseFragment) {
        Timber.e("Null Base Activity found: ${fragment.javaClass}")
    }

    /**
     * Handles the back key event; returns the fragment that should handle it, or null.
     */
    open fun handleBackKey(): Fragment? {
        return null
    }

    override fun onSecretClick() = baseActivity?.onSecretClick() ?: Unit

    /**
     * Displays the connection lost error modal; when onlyOnceForThisFragment is set it is shown
     * at most once for this fragment.
     */
    fun showConnectionLostErrorModal(
        onlyOnceForThisFragment: Boolean,
        isVideo: Boolean,
        isWorkout: Boolean
    ) {
        // Example: with onlyOnce=false the modal is always requested; with onlyOnce=true it is
        // requested only while the flag is still false, and with no host nothing happens and the
        // flag is left unchanged.
        if (!onlyOnceForThisFragment || !hasConnectionLostErrorModalBeenShown) {
            baseActivity?.let {
                hasConnectionLostErrorModalBeenShown = true
                it.showConnectionLostErrorModal(isVideo, isWorkout)
            }
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Only listeners still waiting for a view get onDetach, because listeners that were
        // already notified were cleared from the list.
        onViewCreatedPendingObservers.forEach {
            it.onDetach()
        }
    }

    protected val animationRegistry = AnimationRegistry()

    override fun onDestroyView() {
        // Registered animations are disposed before super tears the view down.
        animationRegistry.dispose()
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        onViewCreatedPendingObservers.forEach {
            it.onFragmentDestroyed()
        }
    }

    fun observeFragmentViewCreated(listener: OnFragmentViewCreatedListener) {
        // If the view already exists, the listener is called at once and never stored; otherwise
        // it is queued until notifyViewCreated runs.
        if (null != view) {
            listener.onViewCreated()
        } else {
            onViewCreatedPendingObservers.add(listener)
        }
    }

    fun removeFragmentViewCreatedListener(listener: OnFragmentViewCreatedListener) {
        onViewCreatedPendingObservers.remove(listener)
    }

    protected fun navigate(
        directions: NavDirections,
        navController: NavController = findNavController()
    ) {
        // By default the controller is found from this fragment.
        navController.navigateSafe(directions)
    }
}
