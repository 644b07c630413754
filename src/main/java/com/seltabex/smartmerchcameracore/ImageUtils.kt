package com.seltabex.smartmerchcameracore

import android.graphics.Bitmap
import android.graphics.Matrix
import android.media.ExifInterface

/**
 * Bitmap helpers of the camera module.
 */
object ImageUtils {
    /**
     * Degrees to turn an image by so that one taken in the given EXIF orientation shows upright;
     * NORMAL and UNDEFINED give 0.
     */
    @JvmStatic
    fun getRotation(exifOrientation: Int): Float = when (exifOrientation) {
        ExifInterface.ORIENTATION_ROTATE_90 -> 90f
        ExifInterface.ORIENTATION_ROTATE_180 -> 180f
        ExifInterface.ORIENTATION_ROTATE_270 -> 270f
        else -> 0f
    }

    /**
     * The bitmap turned clockwise by degrees; a turn of 0 returns the same bitmap.
     */
    @JvmStatic
    fun rotate(bitmap: Bitmap, degrees: Float): Bitmap {
        if (degrees == 0f) return bitmap
        val matrix = Matrix()
        matrix.postRotate(degrees)
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }
}
