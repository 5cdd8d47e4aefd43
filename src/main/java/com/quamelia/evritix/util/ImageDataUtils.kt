/*
 * Shows an ImageData in an ImageView: URIs are loaded by Glide and center-cropped, while resource
 * ids and bitmaps are set directly.
 */
@file:JvmName("ImageDataKt")

package com.quamelia.evritix.util

import android.widget.ImageView

import com.bumptech.glide.Glide

fun ImageView.load(data: ImageData?, defId: Int? = null) {
    when(data) {
        is ImageUri -> Glide.with(this)
            .load(data.uri)
            .placeholder(defId ?: 0)
            .error(defId ?: 0)
            .centerCrop()
            .into(this)
        is ImageResId -> this.setImageResource(data.resId)
        is ImageBitmap -> this.setImageBitmap(data.bitmap)
        // With no data and no defId, the view keeps its current image.
        null -> defId?.let { this.setImageResource(defId) }
    }
}
