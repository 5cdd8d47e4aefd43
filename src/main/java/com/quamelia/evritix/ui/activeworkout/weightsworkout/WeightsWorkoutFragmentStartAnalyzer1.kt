/*
 * Hands every image it receives to the camera preview view model as its pending image, doing no
 * analysis of its own.
 */
package com.quamelia.evritix.ui.activeworkout.weightsworkout

import androidx.camera.core.ImageProxy
import com.quamelia.evritix.viewmodel.vay.CameraPreviewViewModel

internal class WeightsWorkoutFragmentStartAnalyzer1(
    private val receiver: CameraPreviewViewModel
) : (ImageProxy) -> Unit {
  override fun invoke(imageProxy: ImageProxy) {
    receiver.setPendingImageProxy(imageProxy)
  }
}
