/*
 * Contract for views that show an error message from a code string.
 */
package com.quamelia.evritix.ui.view

interface BaseErrorView {
    fun showErrorMessage(errorCode:String)
}
