/*
 * Lifecycle callbacks for a fragment's view creation, detach and destruction;
 * ModalTransitionHelper uses them to hide its spinner.
 */
package com.quamelia.evritix.util

interface OnFragmentViewCreatedListener {
  fun onViewCreated()
  fun onDetach()
  fun onFragmentDestroyed()
}
