/*
 * Parcelable base of the image sources that ImageView.load sets into a view.
 */
package com.quamelia.evritix.util

import android.os.Parcelable

sealed class ImageData : Parcelable
