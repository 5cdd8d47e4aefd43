package com.quamelia.evritix.viewmodel.journal.common

import com.quamelia.evritix.data.enums.JournalSubnavigationMenu
import com.quamelia.evritix.util.Event

/**
 * Indicates what tab we're on, and an optional history id event.
 */
data class TabSelection(val tab: JournalSubnavigationMenu, val historyId: Event<String>? = null)
