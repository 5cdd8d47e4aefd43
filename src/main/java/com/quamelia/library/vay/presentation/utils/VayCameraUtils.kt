/*
 * Builds the CameraX pieces for front-camera pose capture: a preview wired to a PreviewView, an
 * analysis use case that hands each frame to a callback, and a front-lens selector. rotateIfNeeded
 * gives the overlay each frame's size in display orientation, with mirroring for the front lens.
 */
package com.quamelia.library.vay.presentation.utils

import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import androidx.camera.core.Preview
import androidx.camera.view.PreviewView
import com.quamelia.library.vay.presentation.views.CameraOverlayView
import java.util.concurrent.Executors

object VayCameraUtils {
    const val LENS_FACING = CameraSelector.LENS_FACING_FRONT

    /**
     * Created lazily once and shared by every analysis use case this object builds, so all
     * analyzers run on the same thread.
     */
    private val analysisExecutor by lazy { Executors.newSingleThreadExecutor() }

    fun getPreview(previewView: PreviewView): Preview {
        val preview = Preview.Builder().build()
        // COMPATIBLE makes PreviewView render through a TextureView.
        previewView.implementationMode = PreviewView.ImplementationMode.COMPATIBLE
        preview.setSurfaceProvider(previewView.surfaceProvider)
        return preview
    }

    fun getImageAnalysis(setPendingImage: (imageProxy: ImageProxy?) -> Unit): ImageAnalysis {
        val builder = ImageAnalysis.Builder()
            .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
        val imageAnalysis = builder.build().apply {
            // One shared single thread handles frames one at a time, in order.
            setAnalyzer(analysisExecutor) { imageProxy ->
                setPendingImage.invoke(imageProxy)
            }
        }
        return imageAnalysis
    }

    fun getCameraSelector(): CameraSelector {
        val builder = CameraSelector.Builder()
            .requireLensFacing(LENS_FACING)
        return builder.build()
    }

    // Swaps width and height for portrait-rotated frames so the overlay matches the displayed image
    fun rotateIfNeeded(imageProxy: ImageProxy, overlayView: CameraOverlayView) {
        val rotationDegrees = imageProxy.imageInfo.rotationDegrees
        // Both sides are constants, so this stays true while LENS_FACING is the front lens.
        val isImageFlipped = LENS_FACING == CameraSelector.LENS_FACING_FRONT

        // For example, a 640x480 frame at 90 degrees is reported as 480x640.
        if (rotationDegrees == 0 || rotationDegrees == 180) {
            overlayView.setImageSourceInfo(imageProxy.width, imageProxy.height, isImageFlipped)
        } else {
            overlayView.setImageSourceInfo(imageProxy.height, imageProxy.width, isImageFlipped)
        }
    }
}
