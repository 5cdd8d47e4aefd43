package com.quamelia.evritix.ui.view.components

import android.content.Context
import android.util.AttributeSet
import android.view.MenuItem
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.quamelia.evritix.util.orDefault

class JrnyBottomNavigationView(context: Context, attributes: AttributeSet) :
    BottomNavigationView(context, attributes),
    BottomNavigationView.OnNavigationItemSelectedListener {

    /**
     * Set to true when the menu item is clicked by the user, false otherwise. Used to allow the
     * listener to differentiate between a user selection and a programatic selection, for example,
     * when updating the selection to match the back stack.
     */
    private var isClickedOnMenuItem: Boolean = true


    interface OnItemSelectedListener {
        fun onNavigationItemSelected(item: MenuItem, isUserInteracted: Boolean): Boolean
    }

    private var listener: OnItemSelectedListener? = null

    init {
        super.setOnNavigationItemSelectedListener(this)
    }

    /**
     * After each forwarded selection the flag returns to true, so only the selection caused by
     * setSelectedItemId is reported as not user-made.
     */
    override fun onNavigationItemSelected(item: MenuItem) =
        listener?.onNavigationItemSelected(item,isClickedOnMenuItem)
            ?.also { isClickedOnMenuItem = true}
            .orDefault(false)


    /**
      Sets an interface for a callback to be invoked when a navigation menu item is selected.
     */
    fun setOnNavigationItemSelectedListener(listener: OnItemSelectedListener) {
        this.listener = listener
    }

    /**
     * Overridden to set the isClickedOnMenuItem flag to false when a listener is set.
     */
    override fun setSelectedItemId(itemId: Int) {
        // The flag is cleared only when a listener exists, because with no listener nothing would
        // reset it and the next tap would be reported as programmatic.
        if(listener!=null)
        isClickedOnMenuItem = false
        super.setSelectedItemId(itemId)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Once detached, the listener must be set again before callbacks resume.
        listener = null
    }
}
