/*
 * Describes one card row in a list: a generic type tag, a title resource, optional secondary and
 * header text, a reminder flag and an optional top margin. The secondary constructors wrap an Int
 * resource or a String into SecondaryText, or pass null, then delegate to the primary one.
 */
package com.quamelia.evritix.data

/**
 * titleText defaults to DisplayText.Resource(title), so title alone sets the shown text unless
 * titleText is passed.
 */
data class CardViewListItem<T>(val type: T,
                               val title: Int,
                               val secondaryText: SecondaryText? = null,
                               val reminder: Boolean,
                               val headerText: DisplayText? = null,
                               val titleText: DisplayText = DisplayText.Resource(title),
                               val topMarginDp: Int? = null) {

    constructor(type: T, title: Int, secondaryTextRes: Int, reminder: Boolean = false, headerText: DisplayText? = null, titleText: DisplayText = DisplayText.Resource(title), topMarginDp: Int? = null)
        : this(type, title, SecondaryText.Resource(secondaryTextRes), reminder, headerText, titleText, topMarginDp)

    constructor(type: T, title: Int, secondaryTextStr: String, reminder: Boolean = false, headerText: DisplayText? = null, titleText: DisplayText = DisplayText.Resource(title), topMarginDp: Int? = null)
        : this(type, title, SecondaryText.Raw(secondaryTextStr), reminder, headerText, titleText, topMarginDp)

    constructor(type: T,
                title: Int,
                reminder: Boolean = false,
                headerText: DisplayText? = null,
                titleText: DisplayText = DisplayText.Resource(title),
                topMarginDp: Int? = null) : this(type, title, null, reminder, headerText, titleText, topMarginDp)
}
