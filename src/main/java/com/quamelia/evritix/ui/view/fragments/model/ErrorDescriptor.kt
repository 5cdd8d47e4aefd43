/*
 * Holds the title, message and message code of an error to show.
 */
package com.quamelia.evritix.ui.view.fragments.model

data class ErrorDescriptor(val title: String, val message: String, val messageCode: String)
