/*
 * A chip that also carries the content types it covers and a modality flag, which defaults to
 * false.
 */
package com.quamelia.evritix.ui.filter.model

import com.quamelia.evritix.data.enums.ContentType

class ActivityChipFilterItem(
    id: String,
    val types: List<ContentType>,
    title: String,
    val isModality: Boolean = false,
    isEnable: Boolean = true,
    isVisible: Boolean = true
) : ChipFilterItem(id, title, isEnable, isVisible)
