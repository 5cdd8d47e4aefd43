/*
 * Filter item that carries an icon string alongside its id, title and flags.
 */
package com.quamelia.evritix.ui.filter.model

class PhotoCellFilterItem(id: String, title: String, val icon: String, isEnable: Boolean = true, isVisible: Boolean = true) :
    BaseFilterItem(id, title, isEnable, isVisible)
