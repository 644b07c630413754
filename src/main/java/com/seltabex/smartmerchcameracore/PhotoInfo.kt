package com.seltabex.smartmerchcameracore

/**
 * What the camera knew when photo number index was taken: the time (seconds since the epoch), the
 * device's pitch, roll and azimuth in degrees, the EXIF orientation it was held in with its display
 * rotation, and the raw sensor vectors. GalleryManager stores it with the image.
 */
class PhotoInfo(val index: Int) {
    var timestamp: Int = 0
    var pitch: Float = 0f
    var roll: Float = 0f
    var azimuth: Float = 0f
    var displayRotation: Int = 0
    var orientation: Int = 0
    var accelerometerValues: FloatArray = FloatArray(3)
    var magneticValues: FloatArray = FloatArray(3)
}
