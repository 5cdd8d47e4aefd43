package com.quamelia.evritix.ui.filter.adapter

import com.quamelia.evritix.ui.filter.arch.Filter
import com.quamelia.evritix.ui.filter.model.PhotoCellFilterItem

class FilterPhotoCell(
    filter: Filter<*, *>,
    val cell: PhotoCellFilterItem,
    val isEnable: Boolean,
    val isSelected: Boolean,
    val isLast: Boolean
) : FilterUiItem(filter) {

    /**
     * content covers title, icon and all three flags, so a change to any of them marks this cell
     * changed.
     */
    override val id: String
        get() = cell.id

    override val content: String
        get() {
            return "${cell.title}${cell.icon}$isSelected$isEnable$isLast"
        }

}
