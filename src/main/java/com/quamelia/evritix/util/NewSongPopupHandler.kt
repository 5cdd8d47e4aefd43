/*
 * Lets a new-song popup listener be registered and removed again.
 */
package com.quamelia.evritix.util

interface NewSongPopupHandler {
  fun registerNewSongPopupListener(listener: NewSongPopUpListener)
  fun removeNewSongPopupListener(listener: NewSongPopUpListener)
}
