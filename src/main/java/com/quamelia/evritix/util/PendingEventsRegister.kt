/*
 * Pending events live in a ConcurrentSkipListSet, so duplicates collapse into one and T must be
 * comparable.
 */
package com.quamelia.evritix.util

import java.util.concurrent.ConcurrentSkipListSet

class PendingEventsRegister<T> {

  private val events: MutableSet<T> = ConcurrentSkipListSet()

  fun addEvent(event: T) {
    events.add(event)
  }

  fun removeEvent(event: T) {
    events.remove(event)
  }

  /**
   * The action runs before any removal; by default the event is removed even when it was absent.
   */
  fun invokeIfHasEvent(event: T, removeEvent: Boolean = true, action: () -> Unit) {
    if (events.contains(event)) {
      action.invoke()
    }
    if (removeEvent) {
      removeEvent(event)
    }
  }
}
