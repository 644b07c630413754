package com.seltabex.smartmerchcameracore

import android.content.Context
import android.media.ExifInterface
import android.util.Log
import java.io.File
import java.io.IOException

/**
 * The photos of one scene: JPEG files named by their index (1.jpg, 2.jpg, ...) in the save
 * directory, numbered without gaps. Each file carries what the camera knew in its EXIF data (the
 * orientation, the time, and the project, scene, guid and angles in the user comment). The first
 * photo fixes the orientation that the following ones must be taken in.
 */
class GalleryManager(context: Context) {
    private var path2Save: File = File(context.filesDir, "smartmerch")
    private var project: String = ""
    private var scene: String = ""
    private var guid: String = java.util.UUID.randomUUID().toString()

    fun setPath2Save(directory: File) {
        path2Save = directory
    }

    fun getSaveDirectory(): File = path2Save

    fun setProject(value: String) {
        project = value
    }

    fun getProject(): String = project

    fun setScene(value: String) {
        scene = value
    }

    fun getScene(): String = scene

    fun setGuid(value: String) {
        guid = value
    }

    fun getGuid(): String = guid

    private fun imageFile(index: Int) = File(path2Save, "$index.jpg")

    /**
     * The indexes of the photos held, in order.
     */
    fun getImageIndexes(): List<Int> {
        val names = path2Save.list() ?: return emptyList()
        return names.filter { it.endsWith(".jpg") }
            .mapNotNull { it.removeSuffix(".jpg").toIntOrNull() }
            .filter { it > 0 }
            .sorted()
    }

    fun getImageCount(): Int = getImageIndexes().size

    /**
     * The file of photo index, or "" when there is none.
     */
    fun getFilePath(index: Int): String {
        val file = imageFile(index)
        return if (index > 0 && file.isFile) file.absolutePath else ""
    }

    /**
     * The photo the gallery opens on: the latest one, 0 when there are none.
     */
    fun getCurrentImageId(): Int = getImageIndexes().lastOrNull() ?: 0

    /**
     * The EXIF orientation of the first photo, which the following photos must match;
     * ORIENTATION_UNDEFINED (any orientation) while there is none.
     */
    fun getRequiredOrientation(): Int {
        val first = getImageIndexes().firstOrNull() ?: return ExifInterface.ORIENTATION_UNDEFINED
        return try {
            ExifInterface(imageFile(first).absolutePath)
                .getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED)
        } catch (e: IOException) {
            ExifInterface.ORIENTATION_UNDEFINED
        }
    }

    /**
     * Writes the JPEG of photo info.index (replacing a recaptured one) and its metadata.
     */
    fun saveImage(data: ByteArray, info: PhotoInfo) {
        path2Save.mkdirs()
        val file = imageFile(info.index)
        file.writeBytes(data)
        try {
            val exif = ExifInterface(file.absolutePath)
            exif.setAttribute(ExifInterface.TAG_ORIENTATION, info.orientation.toString())
            exif.setAttribute(
                ExifInterface.TAG_DATETIME,
                java.text.SimpleDateFormat("yyyy:MM:dd HH:mm:ss", java.util.Locale.US)
                    .format(java.util.Date(info.timestamp * 1000L))
            )
            exif.setAttribute(
                ExifInterface.TAG_USER_COMMENT,
                "project=$project;scene=$scene;guid=$guid;index=${info.index};timestamp=${info.timestamp}" +
                    ";pitch=${info.pitch};roll=${info.roll};azimuth=${info.azimuth}" +
                    ";displayRotation=${info.displayRotation}" +
                    ";accelerometer=${info.accelerometerValues.joinToString(",")}" +
                    ";magnetic=${info.magneticValues.joinToString(",")}"
            )
            exif.saveAttributes()
        } catch (e: IOException) {
            Log.e("SmCamera [Gallery]", "Failed to write photo metadata", e)
        }
    }

    /**
     * Deletes photo index; the later photos move down one index so that the numbering stays
     * without gaps.
     */
    fun deleteImage(index: Int) {
        if (!imageFile(index).delete()) return
        for (later in getImageIndexes().filter { it > index }) {
            imageFile(later).renameTo(imageFile(later - 1))
        }
    }

    /**
     * Deletes every photo of the scene.
     */
    fun clear() {
        for (index in getImageIndexes()) {
            imageFile(index).delete()
        }
    }
}
