package com.quamelia.evritix.ui.view.fragments

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * What the user did in the EULA acceptance dialog; handed back to the screen that opened it as a
 * fragment result.
 */
@Parcelize
enum class EulaResultAction : Parcelable {
    AcceptClicked,
    DeclineClicked,
    SpannableTextClicked,
    Dismissed
}
