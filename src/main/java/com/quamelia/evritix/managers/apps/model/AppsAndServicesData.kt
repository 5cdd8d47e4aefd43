package com.quamelia.evritix.managers.apps.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import com.quamelia.evritix.R

/**
 * Values for the services a user may want to connect to
 * [icon] - [Int] resource id image
 * [serviceTitleResId] - [Int] string resource id of the service name
 * [connectedState] - [ConnectionState] of the service when connected (changes view on Apps and Services screen)
 * [disconnectedState] - [ConnectionState] of the service when disconnected (does the same as connectedState)
 */
enum class AppsAndServicesData(
    @DrawableRes val icon: Int,
    @StringRes val serviceTitleResId: Int,
    val connectedState: ConnectionState,
    val disconnectedState: ConnectionState,
) {
    /**
     * Each entry pairs the view state shown when connected with the one shown when disconnected. A
     * new entry needs a ConnectionState for each side.
     */
    GoogleFit(
        icon = R.drawable.ic_google_fit,
        serviceTitleResId = R.string.google_fit,
        connectedState = ConnectionState.GoogleFitConnected(),
        disconnectedState = ConnectionState.GoogleFitDisconnected(),
    ),
}
