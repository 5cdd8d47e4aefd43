/*
 * Callback contract for showing a new-song popup view with a click action, and for opening the
 * player UI.
 */
package com.quamelia.evritix.util

import com.quamelia.evritix.ui.view.components.NewSongPopUpView

interface NewSongPopUpListener {
  fun onShowNewSongPopup(newSongPopup: NewSongPopUpView, clickListener: () -> Unit): Boolean
  fun openPlayerUI(): Boolean
}
