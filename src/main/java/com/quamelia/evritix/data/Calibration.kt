package com.quamelia.evritix.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The machine calibration a workout program config carries along; the workout manager copies it
 * from the service's current config into a saved summary.
 */
@Parcelize
class Calibration : Parcelable
