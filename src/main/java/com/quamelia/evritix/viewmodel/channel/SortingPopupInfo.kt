/*
 * Sorting popup data: the current sort mode and the modes offered.
 */
package com.quamelia.evritix.viewmodel.channel

import com.quamelia.evritix.ui.sort.SortType

class SortingPopupInfo(
    val sortMode: SortType,
    val sortsList: List<SortType>
)
