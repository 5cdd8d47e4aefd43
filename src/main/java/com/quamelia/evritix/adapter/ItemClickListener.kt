package com.quamelia.evritix.adapter

import android.view.View

/**
 * A click on the list item at position, with the view that was clicked.
 */
interface ItemClickListener {
    fun onClick(view: View, position: Int)
}
