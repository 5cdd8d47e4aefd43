/*
 * Card view that shows a CameraX preview with a body-point overlay and passes analysis frames to a
 * caller. startCameraPreview requests the process camera provider once. When the request resolves
 * on the main executor, the preview and image analysis are bound to the view tree's lifecycle
 * owner. Each frame is rotated for the overlay and handed to the caller's callback. The container
 * guide is then resized on the UI thread to match the frame's aspect ratio. Detaching cancels the
 * pending request and drops the callback, so a later start can run again.
 */
package com.quamelia.evritix.ui.activeworkout.weightsworkout

import ai.vay.client.model.human.BodyPointType
import ai.vay.client.model.human.Point
import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.camera.core.ImageProxy
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewTreeLifecycleOwner
import com.google.common.util.concurrent.ListenableFuture
import com.quamelia.evritix.R
import com.quamelia.evritix.databinding.ViewCameraPreviewBinding
import com.quamelia.evritix.util.binding.getInflater
import com.quamelia.evritix.util.runOnUiThread
import com.quamelia.library.vay.presentation.extensions.mapBodyPoints
import com.quamelia.library.vay.presentation.utils.VayCameraUtils.getCameraSelector
import com.quamelia.library.vay.presentation.utils.VayCameraUtils.getImageAnalysis
import com.quamelia.library.vay.presentation.utils.VayCameraUtils.getPreview
import com.quamelia.library.vay.presentation.utils.VayCameraUtils.rotateIfNeeded
import timber.log.Timber

class HPECameraView : CardView {
    /**
     * Inflated on first access and attached to this card as its child.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ViewCameraPreviewBinding.inflate(getInflater(), this, true)
    }
    /**
     * Non-null once a request has been made; it blocks repeat starts until onDetachedFromWindow
     * clears it.
     */
    private var cameraProviderFuture: ListenableFuture<ProcessCameraProvider>? = null
    private var onImageAvailable: ((image: ImageProxy) -> Unit)? = null

    /**
     * One flag switches both the thin lines and the circles on the overlay.
     */
    var useThinLine: Boolean = false
        set(value) {
            field = value
            binding.cameraOverlay.useThinLine = value
            binding.cameraOverlay.shouldShowCircles = value
        }

    /**
     * Trimming rounds the container with weights_pip_radius and turns off corner-overlap padding;
     * when not trimmed, corners are square.
     */
    var shouldTrim: Boolean = false
        set(value) {
            field = value
            binding.cameraDimenGuide.shouldTrim = value
            binding.cameraContainer.radius =
                if (value) resources.getDimension(R.dimen.weights_pip_radius)
                else 0f
            binding.cameraContainer.preventCornerOverlap = !value
        }

    var showOverlay: Boolean = true
        set(value) {
            field = value
            binding.cameraOverlay.visibility = if (value) View.VISIBLE else View.GONE
        }

    fun mapBodyPoints(
        points: Map<BodyPointType, Point>?
    ) {
        binding.cameraOverlay.mapBodyPoints(points)
    }

    override fun onDetachedFromWindow() {
        // Cancelling before clearing means a listener that is already queued sees isCancelled and
        // skips binding.
        cameraProviderFuture?.cancel(true)
        cameraProviderFuture = null
        onImageAvailable = null
        super.onDetachedFromWindow()
    }

    fun startCameraPreview(onImageAvailable: ((image: ImageProxy) -> Unit)? = null) {
        // Repeat calls are ignored until detach, including the new callback they pass.
        if (cameraProviderFuture != null) return

        this.onImageAvailable = onImageAvailable

        context?.let { context ->
            cameraProviderFuture = ProcessCameraProvider.getInstance(context)
            cameraProviderFuture?.let { cameraProviderFuture ->
                cameraProviderFuture.addListener(
                    Runnable {
                        // Covers a detach that happens after the request but before the provider
                        // resolves.
                        if (cameraProviderFuture.isCancelled) return@Runnable
                        // configureCamera only wraps the bind in a Runnable, and run() executes it
                        // right away on this main-executor thread.
                        configureCamera(cameraProviderFuture.get()).run()
                    },
                    ContextCompat.getMainExecutor(context)
                )
            }
        }
    }

    @Suppress("DEPRECATION")
    private fun configureCamera(cameraProvider: ProcessCameraProvider) =
        Runnable {
            bindFormCoachCamera(cameraProvider)
        }

    private fun bindFormCoachCamera(cameraProvider: ProcessCameraProvider) {
        try {
            // With no lifecycle owner on the view tree, nothing is bound.
            ViewTreeLifecycleOwner.get(this)?.let {
                // Clears use cases already bound to this provider before binding the new preview
                // and analysis pair.
                cameraProvider.unbindAll()

                val preview = getPreview(binding.cameraPreview)
                // Null frames are dropped; non-null frames go to onImageReadyForAnalysis.
                val imageAnalysis = getImageAnalysis { image -> image?.let(::onImageReadyForAnalysis) }

                cameraProvider.bindToLifecycle(
                    it,
                    getCameraSelector(),
                    preview,
                    imageAnalysis
                )
            }
        } catch (illegalArgumentException: IllegalArgumentException) {
            // Binding failures are logged and not rethrown, which leaves the view with no bound
            // camera.
            Timber.e("Camera: ${illegalArgumentException.message}")
        } catch (illegalStateException: IllegalStateException) {
            Timber.e("Camera: ${illegalStateException.message}")
        }
    }


    private fun updateContainerAspectRatio(imageWidth: Int, imageHeight: Int) {
        // Zero means no frame size is known yet; skipping also avoids dividing by zero. For
        // example, 1280 by 720 gives about 1.78.
        if (imageWidth == 0 || imageHeight == 0) return
        binding.cameraDimenGuide.aspectRatio = imageWidth.toDouble() / imageHeight
    }

    private fun onImageReadyForAnalysis(image: ImageProxy) {
        rotateIfNeeded(image, binding.cameraOverlay)

        // The caller gets the frame on the analysis delivery thread, before the aspect update is
        // posted.
        onImageAvailable?.invoke(image)

        // View changes are posted to the UI thread, and an IllegalStateException raised there is
        // logged instead of thrown.
        runOnUiThread({
            try {
                updateContainerAspectRatio(
                    binding.cameraOverlay.imageWidth,
                    binding.cameraOverlay.imageHeight
                )
            } catch (e: IllegalStateException) {
                Timber.e("IllegalStateException in $tag: ${e.localizedMessage}")
            }
        })
    }

    constructor(context: Context, attributeSet: AttributeSet? = null) : super(
        context,
        attributeSet
    ) {
        // Each attribute defaults to the property's current value and goes through its setter, so
        // the overlay and container are configured during construction.
        attributeSet?.let {
            context.obtainStyledAttributes(
                attributeSet,
                R.styleable.HPECameraView
            ).apply {
                useThinLine =
                    getBoolean(R.styleable.HPECameraView_useThinLine, useThinLine)
                shouldTrim =
                    getBoolean(R.styleable.HPECameraView_shouldTrim, shouldTrim)
                showOverlay =
                    getBoolean(R.styleable.HPECameraView_showOverlay, showOverlay)
            }.recycle()
        }
    }
}
