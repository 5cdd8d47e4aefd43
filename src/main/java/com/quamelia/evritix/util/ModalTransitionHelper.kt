package com.quamelia.evritix.util

import android.os.Handler
import android.os.Looper
import com.quamelia.evritix.ui.view.BaseView
import com.quamelia.evritix.ui.view.activity.AnimationType
import com.quamelia.evritix.ui.view.activity.BaseActivity
import com.quamelia.evritix.ui.view.activity.ModalView
import com.quamelia.evritix.ui.view.fragments.BaseFragment

/**
 * Helper class to manage modal transitions where views just wait for them to load before completely
 * displaying in that window while an animated spinner is displayed
 */
class ModalTransitionHelper(
  private val activity: BaseActivity
) {
  private var pendingModal: BaseFragment? = null
  private val uiHandler: Handler = Handler(Looper.getMainLooper())

  /** A thin layer on top of [displayModalView] handling new modals being shown */
  fun displayModalViewWithProgressOnTransition(
    modalView: ModalView,
    rootTag: String? = null,
    animationType: AnimationType = AnimationType.SLIDE_UP_BOTTOM
  ): Boolean {
    // Read before showSpinner below, so it reflects only a modal that was already pending.
    val parentWasAlreadyShowingSpinner = hasPendingTransitions()
    (activity as BaseView).showSpinner()

    // If we are transitioning to another modal for which a callback would be made; then hide current loading spinner if visible
    if (modalView is BaseFragment) {
      if (parentWasAlreadyShowingSpinner) activity.hideSpinner()
      pendingModal = modalView
      modalView.observeFragmentViewCreated(object : OnFragmentViewCreatedListener {
        override fun onViewCreated() {
          // Only the newest pending modal clears the state, so a late callback from a replaced
          // modal leaves the current one's spinner up.
          if (pendingModal == modalView) {
            pendingModal = null
            val delayedHide = fun() {
              activity.forceHideSpinner()
            }
            // The spinner stays up for 750 ms after the view is created, to cover the modal's
            // remaining load.
            uiHandler.postDelayed(delayedHide, TRANSITION_SPINNER_DISMISS_DELAY)
          }
        }

        override fun onDetach() {
          activity.forceHideSpinner()
        }

        override fun onFragmentDestroyed() {
          if (pendingModal == modalView) {
            activity.hideSpinner()
            pendingModal = null
          }
          // The listener is unregistered once the fragment is destroyed, so it never fires for a
          // later lifecycle.
          modalView.removeFragmentViewCreatedListener(this)
        }
      })
    }

    return activity.displayModalView(
      modalView,
      rootTag,
      animationType
    )
  }

  fun hasPendingTransitions() = pendingModal != null

  companion object {
    private const val TRANSITION_SPINNER_DISMISS_DELAY = 750L
  }
}
