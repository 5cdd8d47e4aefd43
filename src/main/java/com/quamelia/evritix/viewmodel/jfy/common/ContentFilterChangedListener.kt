/*
 * Callback reporting a user's selection as an index plus tag.
 */
package com.quamelia.evritix.viewmodel.jfy.common

interface ContentFilterChangedListener {
    fun onUserSelection(selectionIndex: Int, tag: String)
}
