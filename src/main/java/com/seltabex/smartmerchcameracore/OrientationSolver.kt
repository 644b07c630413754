package com.seltabex.smartmerchcameracore

import android.hardware.SensorManager

/**
 * Turns the accelerometer and magnetic vectors into the device's angles for a camera that looks
 * ahead (the shelf), in degrees.
 */
object OrientationSolver {
    /**
     * Returns roll, azimuth and pitch at indexes 0, 1 and 2. The rotation matrix is remapped so
     * that a phone held upright facing the shelf has pitch 0 and roll 0; roll goes to about +-90
     * when the phone lies on its side and pitch follows the tilt towards or away from the shelf.
     * Vectors that give no rotation matrix (free fall) give zeros.
     */
    @JvmStatic
    fun solve(accelerometerValues: FloatArray, magneticValues: FloatArray): FloatArray {
        val rotation = FloatArray(9)
        if (!SensorManager.getRotationMatrix(rotation, null, accelerometerValues, magneticValues)) {
            return FloatArray(3)
        }
        val remapped = FloatArray(9)
        SensorManager.remapCoordinateSystem(rotation, SensorManager.AXIS_X, SensorManager.AXIS_Z, remapped)
        val angles = SensorManager.getOrientation(remapped, FloatArray(3))
        val azimuth = Math.toDegrees(angles[0].toDouble()).toFloat()
        val pitch = Math.toDegrees(angles[1].toDouble()).toFloat()
        val roll = Math.toDegrees(angles[2].toDouble()).toFloat()
        return floatArrayOf(roll, azimuth, pitch)
    }
}
