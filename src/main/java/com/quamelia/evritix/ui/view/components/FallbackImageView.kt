/*
 * Image view that shows a fixed placeholder or error drawable and loads a remote image into itself
 * with Glide, either as-is or circle-cropped. Both loaders add the given cacheKey to Glide's cache
 * key as a signature. Both also return false from the request listener, so Glide keeps its default
 * handling, and they forward success or failure to the optional FallbackImageViewListener.
 * Requests use the application context, so they are not tied to an activity or fragment lifecycle.
 */
package com.quamelia.evritix.ui.view.components

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.signature.ObjectKey

import com.quamelia.evritix.R

class FallbackImageView(context: Context, attributeSet: AttributeSet) : AppCompatImageView(context, attributeSet) {

    var listener: FallbackImageViewListener? = null

    /**
     * The medium blue colour is always shown first, so a blank URL or a null context or cacheKey
     * leaves that colour visible, starts no request and triggers no listener call.
     */
    fun loadImageFromURL(url: String?, context: Context?, cacheKey: String?) {
        val errorResourceId = R.color.medium_blue

        setImageResource(errorResourceId)

        val isNullOrEmpty = url.isNullOrBlank()

        if (isNullOrEmpty || context == null || cacheKey == null) {
            return
        } else {
            // The same colour serves as both the error and the fallback drawable. Because of the
            // cacheKey signature, the same URL with a different key is fetched again instead of
            // being served from the cache.
            val options = RequestOptions()
                .error(errorResourceId)
                .fallback(errorResourceId)
                .signature(ObjectKey(cacheKey))

            Glide.with(context.applicationContext)
                .load(url)
                .apply(options)
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                        listener?.onLoadFailed()
                        // Returning false lets Glide still put the error drawable into the view
                        // after the listener has been told.
                        return false
                    }

                    override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                        listener?.onResourceReady()
                        return false
                    }
                })
                .into(this)
        }
    }

    /**
     * Unlike loadImageFromURL, nothing is shown up front. A blank URL shows errorResourceId, but a
     * null context or cacheKey returns and leaves whatever image was already there.
     */
    fun loadCircleImageFromURL(url: String?, context: Context?, cacheKey: String?, errorResourceId: Int = R.drawable.ic_no_photo) {

        if (url.isNullOrBlank()) {
            setImageResource(errorResourceId)
            return
        }

        if (context == null || cacheKey == null) {
            return
        } else {
            // The error and fallback drawables use errorResourceId, which is ic_no_photo unless
            // the caller passes another.
            val options = RequestOptions()
                .error(errorResourceId)
                .fallback(errorResourceId)
                .signature(ObjectKey(cacheKey))
                .circleCrop()

            Glide.with(context.applicationContext)
                .load(url)
                .apply(options)
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                        listener?.onLoadFailed()
                        return false
                    }

                    override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                        listener?.onResourceReady()
                        return false
                    }
                })
                .into(this)
        }
    }

    /**
     * Receives the outcome of each started load; no call is made when a loader returns before
     * starting a request.
     */
    interface FallbackImageViewListener {
        fun onLoadFailed()
        fun onResourceReady()
    }
}
