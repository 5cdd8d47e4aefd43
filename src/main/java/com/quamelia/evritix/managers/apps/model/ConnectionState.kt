package com.quamelia.evritix.managers.apps.model

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import com.quamelia.evritix.R

/**
 * View state of a service on the Apps and Services screen (see [AppsAndServicesData])
 *
 * [instructionsResId] - string instructions for what to do on the screen based on the connectivity to the service
 * [buttonTextResId] - string resource to set the text of the button
 * [buttonBackgroundResId] - drawable background resource id for the button. You could change the color, shape, etc.
 * [buttonIconResId] - optional resource id of the left icon for the button. Defaults to no icon
 * [buttonTextColor] - color resource id of the button text
 * [hideButton] - state flag for hiding the button
 */
sealed class ConnectionState(
    @StringRes val instructionsResId: Int,
    @StringRes val buttonTextResId: Int,
    @DrawableRes val buttonBackgroundResId: Int,
    @DrawableRes val buttonIconResId: Int? = null,
    @ColorRes val buttonTextColor: Int = R.color.primary_text,
    val hideButton: Boolean = false
) {
    /**
     * The button is hidden when connected, so its text, background, icon and color have no effect
     * unless hideButton changes.
     */
    class GoogleFitConnected : ConnectionState(
        instructionsResId = R.string.google_fit_is_connected_instruction,
        buttonTextResId = R.string.google_fit_connect_button,
        buttonBackgroundResId = R.drawable.google_fit_connect_button,
        buttonIconResId = R.drawable.ic_google,
        buttonTextColor = R.color.dark_blue,
        hideButton = true
    )

    /**
     * Differs from GoogleFitConnected only in its instructions and in showing the button.
     */
    class GoogleFitDisconnected : ConnectionState(
        instructionsResId = R.string.google_fit_connect_instruction,
        buttonTextResId = R.string.google_fit_connect_button,
        buttonBackgroundResId = R.drawable.google_fit_connect_button,
        buttonIconResId = R.drawable.ic_google,
        buttonTextColor = R.color.dark_blue,
        hideButton = false
    )
}
