package com.quamelia.library.vay.data.network

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.ImageFormat
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.YuvImage
import androidx.camera.core.ImageProxy
import java.io.ByteArrayOutputStream

/**
 * Turns a camera frame (YUV_420_888) into the JPEG bytes sent for analysis: turned upright by the
 * frame's rotation, scaled to the given height and compressed with the given JPEG quality.
 */
object ImageConverter {

    fun getByteArrayFromImageProxy(imageProxy: ImageProxy, fixedImageHeight: Int, compressionPercentage: Int): ByteArray {
        val width = imageProxy.width
        val height = imageProxy.height
        val jpeg = ByteArrayOutputStream()
        YuvImage(toNv21(imageProxy), ImageFormat.NV21, width, height, null)
            .compressToJpeg(Rect(0, 0, width, height), 100, jpeg)
        val frame = BitmapFactory.decodeByteArray(jpeg.toByteArray(), 0, jpeg.size())

        val rotation = imageProxy.imageInfo.rotationDegrees
        val uprightHeight = if (rotation == 90 || rotation == 270) width else height
        val scale = if (fixedImageHeight > 0) fixedImageHeight.toFloat() / uprightHeight else 1f
        val matrix = Matrix().apply {
            postRotate(rotation.toFloat())
            postScale(scale, scale)
        }
        val upright = Bitmap.createBitmap(frame, 0, 0, frame.width, frame.height, matrix, true)

        val out = ByteArrayOutputStream()
        upright.compress(Bitmap.CompressFormat.JPEG, compressionPercentage.coerceIn(0, 100), out)
        return out.toByteArray()
    }

    /** Copies the Y, V and U planes into one NV21 buffer (Y, then V and U interleaved). */
    private fun toNv21(imageProxy: ImageProxy): ByteArray {
        val width = imageProxy.width
        val height = imageProxy.height
        val nv21 = ByteArray(width * height * 3 / 2)
        val (yPlane, uPlane, vPlane) = imageProxy.planes
        var index = 0
        for (row in 0 until height) {
            for (column in 0 until width) {
                nv21[index++] = yPlane.buffer.get(row * yPlane.rowStride + column * yPlane.pixelStride)
            }
        }
        for (row in 0 until height / 2) {
            for (column in 0 until width / 2) {
                nv21[index++] = vPlane.buffer.get(row * vPlane.rowStride + column * vPlane.pixelStride)
                nv21[index++] = uPlane.buffer.get(row * uPlane.rowStride + column * uPlane.pixelStride)
            }
        }
        return nv21
    }
}
