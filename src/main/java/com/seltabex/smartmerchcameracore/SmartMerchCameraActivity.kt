/*
 * Runs a back-camera capture screen that only lets the user shoot while the device is held level
 * enough. Accelerometer and magnetometer listeners store raw readings and call updateOrientation.
 * That method grades pitch and roll against the good and bad thresholds, colours the level line,
 * moves the sensor line and records an EXIF orientation for the next shot. capturePhoto asks the
 * camera owned by the inner CameraController to take a picture; ShutterSoundCallback plays the
 * sound and PictureTakenCallback hands the JPEG bytes and sensor readings to galleryManager,
 * refreshes the thumbnail and restarts the preview. Launch extras configure the save target and
 * thresholds, and the done and close dialogs set the result returned to the caller.
 */
package com.seltabex.smartmerchcameracore

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.PorterDuff
import android.hardware.Camera
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.media.AudioManager
import android.media.ExifInterface
import android.media.MediaPlayer
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.KeyEvent
import android.view.Surface
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import com.fendavio.app.R
import java.io.File
import java.io.IOException

class SmartMerchCameraActivity : AppCompatActivity() {
    /**
     * Request code checked in onRequestPermissionsResult to recognise the answer to
     * requestCameraPermissions.
     */
    private val permissionRequestCode = 100
    private val logTag = "SmCamera [Main]"
    /**
     * Angle thresholds in degrees: a reading under the good pair counts as good, under the bad
     * pair as bad, else wrong. The defaults can be replaced by launch extras in initialize.
     */
    private var pitchGood = 22f
    private var rollGood = 5f
    private var pitchBad = 35f
    private var rollBad = 15f
    /**
     * Assigned in initialize before initViews, which reads it when images already exist.
     */
    private lateinit var galleryManager: GalleryManager

    /**
     * Highest image index in use; starts at the gallery's image count and grows by one for each
     * new, non-recapture photo.
     */
    private var imageIndex: Int = 0
    /**
     * Nonzero means the next capture replaces that image index instead of appending;
     * PictureTakenCallback resets it to 0 after every shot.
     */
    private var recaptureId: Int = 0

    /**
     * Stays null until the permission flow or initialize creates it, so every call goes through a
     * safe call.
     */
    private var cameraController: CameraController? = null

    // Sensor, Positioning, Orientation
    private var magneticSensor: Sensor? = null
    private var accelerometerSensor: Sensor? = null
    /**
     * Replaced wholesale by the listeners with each event's values array; the zeros remain until
     * the first event arrives.
     */
    private var accelerometerValues = FloatArray(3)
    private var magneticValues = FloatArray(3)
    /**
     * Latest angles from updateOrientation, copied into PhotoInfo on capture; roll is kept shifted
     * by +90 from the value used for grading.
     */
    private var pitch: Float = 0f
    private var roll: Float = 0f
    private var azimuth: Float = 0f
    /**
     * Starts as wrong so capturePhoto refuses to shoot until the first sensor update grades the
     * position.
     */
    private var positionStatus = PositionStatus.PositionWrong
    private lateinit var levelLine: View
    private lateinit var sensorLine: View

    private var orientationState = 0 // EXIF orientation matching the current device position
    private lateinit var orientationLock: ImageView
    private var sensorManager: SensorManager? = null
    /**
     * Set only when the camera permission is missing; it then stays true and tells
     * requestCameraPermissions to create the controller once the requests are done.
     */
    private var needsCameraPermission = false

    // Controls
    private lateinit var surfaceView: SurfaceView
    private lateinit var lastImage: ImageView
    private lateinit var recaptureImage: ImageView
    private lateinit var busyIndicator: RelativeLayout
    private lateinit var mainLayout: RelativeLayout
    private lateinit var captureButton: RoundButton

    // Sounds
    private var audioManager: AudioManager? = null
    /**
     * Created in registerSensors and released and nulled in onPause, so its lifetime follows the
     * resumed state.
     */
    private var shutterPlayer: MediaPlayer? = null


    /**
     * Asks for at most one permission per call: the camera if missing, otherwise storage if
     * missing. onRequestPermissionsResult calls this again after a full grant, so camera comes
     * first, then storage, then controller creation. For example, with neither granted, the first
     * call requests the camera and the second requests storage. The third finds nothing missing
     * and, because needsCameraPermission is true, creates the controller with startNow set,
     * opening the camera at once.
     */
    private fun requestCameraPermissions() {
        var permissions = arrayOf<String>()
        val permissionCamera = Manifest.permission.CAMERA
        val permissionStorage = Manifest.permission.WRITE_EXTERNAL_STORAGE
        if (checkSelfPermission(permissionCamera) != PackageManager.PERMISSION_GRANTED) {
            permissions = permissions.plus(permissionCamera)
            needsCameraPermission = true
        }
        else if (checkSelfPermission(permissionStorage) != PackageManager.PERMISSION_GRANTED) {
            permissions = permissions.plus(permissionStorage)
        }

        when {
            // Something is still missing: ask and stop here; the controller is created on a later
            // pass.
            permissions.isNotEmpty() -> {
                requestPermissions(permissions, permissionRequestCode)
                return
            }
            // Reached only when nothing is missing and the camera permission had to be granted
            // during this flow; startNow is true because the surface may already exist.
            needsCameraPermission -> {
                cameraController = CameraController(surfaceView, needsCameraPermission)
            }
        }
    }

    /**
     * Binds every view field after a layout is inflated; called from initialize and again from
     * onConfigurationChanged after the layout is replaced, so fields always point at the current
     * views.
     */
    private fun initViews() {
        surfaceView = findViewById<SurfaceView>(R.id.surface_view)!!
        captureButton = findViewById<RoundButton>(R.id.capture)!!
        captureButton.setOnClickListener { capturePhoto() }

        levelLine = findViewById<View>(R.id.sensorLine)!!
        sensorLine = findViewById<View>(R.id.sensorLine)!!
        lastImage = findViewById<ImageView>(R.id.lastImage)!!
        orientationLock = findViewById<ImageView>(R.id.orientationLock)!!
        recaptureImage = findViewById<ImageView>(R.id.recaptureImage)!!

        busyIndicator = findViewById<RelativeLayout>(R.id.busyIndicator)!!
        mainLayout = findViewById<RelativeLayout>(R.id.main_layout)!!

        // With images already saved, shows the newest one (index imageIndex) as a thumbnail.
        // decodeOptions subsamples it, it is scaled to thumbnail size and rotated by the gallery's
        // required orientation.
        if (imageIndex > 0) {
            val path = galleryManager.getFilePath(imageIndex)
            if (path.isNotEmpty()) {
                val bitmap = Bitmap.createScaledBitmap(
                    BitmapFactory.decodeFile(path, decodeOptions),
                    thumbnailWidth,
                    thumbnailHeight,
                    false
                )
                lastImage.setImageBitmap(
                    ImageUtils.rotate(
                        bitmap,
                        ImageUtils.getRotation(galleryManager.getRequiredOrientation())
                    )
                )

                if (lastImage.visibility != View.VISIBLE)
                    lastImage.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Result read by the caller: the gallery GUID and the number of image indexes it holds.
     */
    private fun setResultWithGallery() {
        val resIntent = Intent()
        resIntent.putExtra("GUID", galleryManager.getGuid())
        resIntent.putExtra("COUNT", galleryManager.getImageIndexes().count())
        setResult(Activity.RESULT_OK, resIntent)
    }

    /**
     * Called on every sensor event; keeps the stored status and the on-screen colours in step.
     */
    private fun setPositionStatus(value: PositionStatus) {
        positionStatus = value
        applyPositionStatus(value)
    }

    /**
     * Shooting is allowed in the good and bad states and refused only in the wrong state. The busy
     * indicator shown here is hidden again by PictureTakenCallback after the picture arrives, or
     * in the catch below if takePicture throws.
     */
    private fun capturePhoto() {
        if (positionStatus != PositionStatus.PositionWrong) {
            busyIndicator.visibility = View.VISIBLE
            try {
                // The shutter callback runs first and the JPEG callback later; no raw-data
                // callback is requested.
                cameraController?.getCamera()?.takePicture(
                    shutterCallback,
                    null,
                    pictureCallback
                )
            } catch (ex: Exception) {
                Log.d(logTag, "Capture failed")
                busyIndicator.visibility = View.GONE
            }
        }

    }

    /**
     * Passes the status to the capture button and tints the level line's background red, yellow or
     * green over its existing colours.
     */
    private fun applyPositionStatus(status: PositionStatus) {
        captureButton.mStatus = status

        val background = levelLine.background

        when (status) {
            PositionStatus.PositionWrong -> {
                background.setColorFilter(Color.RED, PorterDuff.Mode.SRC_ATOP)
            }

            PositionStatus.PositionBad -> {
                background.setColorFilter(Color.YELLOW, PorterDuff.Mode.SRC_ATOP)
            }

            PositionStatus.PositionGood -> {
                background.setColorFilter(Color.GREEN, PorterDuff.Mode.SRC_ATOP)
            }
        }
    }

    /**
     * Recomputes angles and position status from the latest readings of both sensors; each event
     * from either listener triggers it.
     */
    private fun updateOrientation() {
        // Scales a copy, so the stored magneticValues keep their raw sensor units for PhotoInfo.
        val magneticValues = this.magneticValues.copyOf()
        magneticValues[0] *= 1000000f
        magneticValues[1] *= 1000000f
        magneticValues[2] *= 1000000f

        // An all-zero field vector, as before any magnetometer event or without a magnetometer, is
        // replaced by 1,1,1 so the solver always receives a nonzero vector.
        if (magneticValues[0] == 0f && magneticValues[1] == 0f && magneticValues[2] == 0f) {
            magneticValues[0] = 1.0f
            magneticValues[1] = 1.0f
            magneticValues[2] = 1.0f
        }

        // Index 0 is used as roll, 2 as pitch and 1 as azimuth.
        val orientation = OrientationSolver.solve(accelerometerValues, magneticValues)
        var rollValue = orientation[0]
        var pitchValue = orientation[2]

        pitch = pitchValue
        roll = rollValue + 90

        azimuth = orientation[1]

        var mRoll = Math.abs(rollValue)
        var mPitch = Math.abs(pitchValue)

        val requiredOrientation = galleryManager.getRequiredOrientation()
        // Default when the device is not on its side, that is |roll| outside 50..140.
        var alignedOrientation = ExifInterface.ORIENTATION_ROTATE_90
        // On its side, roll error is the distance from 90, and the roll sign picks the
        // orientation. For example, rollValue 93 gives mRoll 3 and ROTATE_180, and rollValue
        // becomes 183 for drawing the sensor line.
        if (mRoll > 50 && mRoll < 140) {
            mRoll = Math.abs(mRoll - 90)
            alignedOrientation = if (rollValue > 0) {
                ExifInterface.ORIENTATION_ROTATE_180
            } else {
                ExifInterface.ORIENTATION_NORMAL
            }

            val rotationDegrees = if (rollValue > 0) 90f else -90f
            rollValue += rotationDegrees
        }

        // An undefined required orientation accepts any hold; otherwise the aligned orientation
        // must match exactly.
        val goodRequiredOrientation =
            requiredOrientation == ExifInterface.ORIENTATION_UNDEFINED || alignedOrientation == requiredOrientation
        // With the defaults, pitch 10 and roll 3 give good; pitch 30 and roll 3 give bad, since 30
        // is not under 22 but is under 35. Any orientation mismatch gives wrong, whatever the
        // angles.
        val newPositionStatus: PositionStatus = if (mPitch < pitchGood && mRoll < rollGood && goodRequiredOrientation) {
            PositionStatus.PositionGood
        } else if (mPitch < pitchBad && mRoll < rollBad && goodRequiredOrientation) {
            PositionStatus.PositionBad
        } else {
            PositionStatus.PositionWrong
        }

        setPositionStatus(newPositionStatus)

        // The lock icon appears exactly when the hold does not match the required orientation.
        if (goodRequiredOrientation) {
            orientationLock.visibility = View.GONE
        } else {
            orientationLock.visibility = View.VISIBLE
        }

        // Remembered for the next capture's orientation and display rotation.
        orientationState = alignedOrientation

        // Tilts the line against the roll and shifts it from the layout centre by pitch.
        // height/200 is integer division, so with a height of 1920, step 9, pitch 10 puts the line
        // at 960 - 90 = 870; layouts under 200 pixels tall give no shift.
        sensorLine.rotation = -rollValue
        val margin = (mainLayout.height / 2)
        sensorLine.y = margin + (-pitchValue * (mainLayout.height / 200)).toFloat()
    }

    /**
     * Called from onResume and onConfigurationChanged. Listeners are registered only for sensors
     * the device reports, and a missing magnetometer leaves magneticValues at zero, which
     * updateOrientation handles.
     */
    private fun registerSensors() {
        sensorManager = getSystemService(Context.SENSOR_SERVICE) as SensorManager
        audioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager

        magneticSensor = sensorManager!!.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD)
        if (magneticSensor != null) {
            sensorManager!!.registerListener(
                magneticListener,
                magneticSensor,
                SensorManager.SENSOR_DELAY_NORMAL
            )
        }

        accelerometerSensor = sensorManager!!.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
        if (accelerometerSensor != null) {
            sensorManager!!.registerListener(
                accelerometerListener,
                accelerometerSensor,
                SensorManager.SENSOR_DELAY_NORMAL
            )
        }

        // Releases any earlier player first, so repeated calls do not leave one behind.
        shutterPlayer?.release()
        shutterPlayer = MediaPlayer.create(this, R.raw.shutter)
    }

    /**
     * Owns the single Camera instance and follows the surface lifecycle. With startNow false it
     * waits for surfaceCreated or surfaceChanged to open the camera.
     */
    private inner class CameraController(private val surfaceView: SurfaceView, startNow: Boolean) :
        SurfaceHolder.Callback {

        private var camera: Camera? = null
        /**
         * Stays -1 until findBackCameraId finds a back-facing camera.
         */
        private var cameraId = -1


        init {
            surfaceView.holder.addCallback(this)
            if (startNow)
                openCamera()
        }

        /**
         * Returns the first back-facing camera's id, or the unchanged cameraId when none faces
         * back.
         */
        private fun findBackCameraId(): Int {
            val numberOfCameras = Camera.getNumberOfCameras()
            var cameraInfo: Camera.CameraInfo
            for (i in 0 until numberOfCameras) {
                cameraInfo = Camera.CameraInfo()
                Camera.getCameraInfo(i, cameraInfo)
                if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                    cameraId = i
                    break
                }
            }
            return cameraId
        }

        /**
         * Does nothing while a camera is already held. Otherwise it opens the back camera and sets
         * picture size, preview size, focus mode, surface size and display orientation, then
         * starts the preview. Any exception is logged and swallowed.
         */
        fun openCamera() {
            try {
                if (camera == null) {
                    setCamera(Camera.open(findBackCameraId()))
                    // Stops without configuring when opening produced no camera.
                    if (camera == null) {
                        return
                    }

                    val cameraParameters = camera!!.parameters
                    cameraParameters.set("orientation", "portrait")

                    //region Set Picture Size
                    val supportedPictureSizes = cameraParameters.supportedPictureSizes
                    Log.d(
                        logTag,
                        "Default picture size: ${cameraParameters.pictureSize.width}x${cameraParameters.pictureSize.height}"
                    )
                    // Keeps the largest supported size that beats the current one and stays under
                    // 16,000,000 pixels; order does not matter. For example, with a 1920x1080
                    // default and 4608x3456 and 5184x3888 offered, 4608x3456 (about 15.9M) wins
                    // and 5184x3888 (about 20.2M) is skipped.
                    for (size in supportedPictureSizes) {
                        Log.d(logTag, "Avail picture size: ${size.width}x${size.height}")

                        if ((cameraParameters.pictureSize.width * cameraParameters.pictureSize.height) < (size.width * size.height)
                            && (size.width * size.height) < (4 * 4000000)
                        )
                            cameraParameters.setPictureSize(size.width, size.height)
                    }
                    Log.d(
                        logTag,
                        "Selected picture size: ${cameraParameters.pictureSize.width}x${cameraParameters.pictureSize.height}"
                    )
                    //endregion

                    //region Set Preview Size
                    val supportedPreviewSizes = cameraParameters.supportedPreviewSizes
                    Log.d(
                        logTag,
                        "Default preview size: ${cameraParameters.previewSize.width}x${cameraParameters.previewSize.height}"
                    )

                    // Only sizes whose float aspect ratio exactly equals the picture's qualify.
                    // The first match is taken unconditionally, later ones only if both sides are
                    // at least as large. With a 4:3 picture, 640x480 then 1440x1080 ends at
                    // 1440x1080; with no match the default preview size stays.
                    var previewSet = false
                    for (size in supportedPreviewSizes) {
                        Log.d(logTag, "Avail preview size: ${size.width}x${size.height}")

                        if (cameraParameters.pictureSize.width * 1f / cameraParameters.pictureSize.height == size.width * 1f / size.height)
                            if (size.width >= cameraParameters.previewSize.width && size.height >= cameraParameters.previewSize.height
                                || !previewSet
                            ) {
                                cameraParameters.setPreviewSize(size.width, size.height)
                                previewSet = true
                            }
                    }
                    Log.d(
                        logTag,
                        "Selected preview size: ${cameraParameters.previewSize.width}x${cameraParameters.previewSize.height}"
                    )
                    //endregion

                    //region Set Focus Mode
                    val focusModes = cameraParameters.supportedFocusModes

                    Log.d(logTag, "Default focus mode: ${cameraParameters.focusMode}")
                    for (mode in focusModes) {
                        Log.d(logTag, "Available focus mode: $mode")
                    }

                    // Continuous picture focus is used only where supported; otherwise the default
                    // mode stays.
                    if (focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                        cameraParameters.focusMode = Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE
                    }

                    Log.d(logTag, "Selected focus mode: ${cameraParameters.focusMode}")
                    // All parameter changes above take effect only with this assignment.
                    camera!!.parameters = cameraParameters;
                    //endregion

                    //region Scale Preview Layout
                    surfaceView.requestLayout()
                    // Scales the preview's height to the screen width in ROTATION_0, otherwise to
                    // the screen height. For example, width 1080 with a 1440x1080 preview gives
                    // scale 1.0 and a surface 1440 pixels tall.
                    val display = windowManager.defaultDisplay
                    val factor: Int = if (display.rotation == Surface.ROTATION_0) {
                        resources.displayMetrics.widthPixels
                    } else {
                        resources.displayMetrics.heightPixels
                    }

                    val scale = factor * 1f / cameraParameters.previewSize.height
                    val layoutParams = surfaceView.layoutParams

                    if (windowManager.defaultDisplay.rotation == Surface.ROTATION_0) {
                        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                        layoutParams.height = (cameraParameters.previewSize.width * scale).toInt()
                    } else {
                        layoutParams.width = (cameraParameters.previewSize.width * scale).toInt()
                        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    }

                    surfaceView.layoutParams = layoutParams
                    //endregion

                    camera!!.setPreviewDisplay(surfaceView.holder)

                    // Set proper Camera Display Orientation
                    when (windowManager.defaultDisplay.rotation) {
                        // ROTATION_0 gets 90 degrees, ROTATION_270 gets 180 and the other
                        // rotations get 0.
                        Surface.ROTATION_0 -> camera!!.setDisplayOrientation(90)
                        Surface.ROTATION_270 -> camera!!.setDisplayOrientation(180)
                        else -> camera!!.setDisplayOrientation(0)
                    }
                    val camInfo = Camera.CameraInfo()
                    Camera.getCameraInfo(cameraId, camInfo)

                    // Silences the system shutter sound where allowed, so only the sound played by
                    // ShutterSoundCallback is heard.
                    if (camInfo.canDisableShutterSound) camera!!.enableShutterSound(false)
                    else Log.d(
                        logTag,
                        "Can't disable default shutter sound"
                    )

                    camera!!.startPreview()

                }
            }
            catch (ex: Exception) {
                Log.e(logTag, "Failed to open Camera")
                ex.printStackTrace()
            }
        }

        /**
         * Clears the field after release so a later openCamera opens a fresh camera.
         */
        fun releaseCamera() {
            if (camera != null) {
                camera!!.stopPreview()
                camera!!.release()
                setCamera(null)
            }
        }

        fun getCamera(): Camera? { return camera }
        fun setCamera(newCamera: Camera?) {
                if (camera == newCamera) return
                camera = newCamera
        }

        /**
         * Opens only if no camera is held, for example after releaseCamera during onPause.
         */
        override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
            if (camera == null)
                openCamera()
        }

        override fun surfaceCreated(holder: SurfaceHolder) {
            openCamera()
        }

        /**
         * Only stops the preview; the camera itself is released in onPause or
         * onConfigurationChanged.
         */
        override fun surfaceDestroyed(holder: SurfaceHolder) {
            camera?.stopPreview()
        }
    }

    /**
     * Receives the JPEG bytes after takePicture. It saves them with the current sensor state and
     * then readies the screen for the next shot.
     */
    private inner class PictureTakenCallback() : Camera.PictureCallback {
        override fun onPictureTaken(data: ByteArray, camera: Camera) {
            // With imageIndex 3 and no recapture, the photo gets index 4 and imageIndex becomes 4.
            // With recaptureId 2, the photo reuses 2 and imageIndex stays 3.
            val photoIndex =
                if (recaptureId > 0) {
                    recaptureId
                }
                else {
                    imageIndex += 1
                    imageIndex
                }

            val photoInfo = PhotoInfo(photoIndex)
            recaptureId = 0

            // Seconds since the epoch, truncated to Int.
            photoInfo.timestamp = (System.currentTimeMillis() / 1000).toInt()
            photoInfo.pitch = pitch
            photoInfo.roll = roll
            photoInfo.azimuth = azimuth
            photoInfo.displayRotation = ImageUtils.getRotation(orientationState).toInt()
            photoInfo.orientation = orientationState

            photoInfo.accelerometerValues = accelerometerValues
            photoInfo.magneticValues = magneticValues

            galleryManager.saveImage(data, photoInfo)

            // Thumbnail uses the same subsampled decode, scaling and rotation as initViews.
            val bitmap = Bitmap.createScaledBitmap(
                BitmapFactory.decodeByteArray(data, 0, data.size, decodeOptions),
                thumbnailWidth,
                thumbnailHeight,
                false
            )
            lastImage.setImageBitmap(
                ImageUtils.rotate(
                    bitmap,
                    ImageUtils.getRotation(galleryManager.getRequiredOrientation())
                )
            )

            if (lastImage.visibility != View.VISIBLE)
                lastImage.visibility = View.VISIBLE

            // The preview stops after takePicture, so it must be restarted before the next shot.
            camera.startPreview()
            // Clears the busy state set in capturePhoto and hides the recapture overlay now that
            // the shot is taken.
            busyIndicator.visibility = View.GONE
            recaptureImage.visibility = View.INVISIBLE
        }
    }

    private inner class AccelerometerSensorListener : SensorEventListener {
        override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {
        }

        override fun onSensorChanged(event: SensorEvent) {
            // Takes the event's array as the new reading, then regrades the position.
            accelerometerValues = event.values

            updateOrientation()
        }

    }

    private inner class MagneticSensorListener : SensorEventListener {
        override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {

        }

        override fun onSensorChanged(event: SensorEvent) {
            magneticValues = event.values

            updateOrientation()
        }
    }

    companion object {

        init {
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        }

        // Thumbnail Size
        private var thumbnailWidth: Int = 200
        /**
         * Defaults only; initialize recomputes both from the screen size before any thumbnail is
         * drawn.
         */
        private var thumbnailHeight: Int = 150
        /**
         * Long side divided by short side of the screen.
         */
        private var previewAspectRatio: Float = 1.33f
        internal val decodeOptions: BitmapFactory.Options = BitmapFactory.Options()

        init {
            // Decodes at a quarter of the width and height, which reduces memory for thumbnails
            // and the recapture overlay.
            decodeOptions.inSampleSize = 4
        }

        /**
         * Negative buttons have no action of their own; the dialog simply closes.
         */
        object CloseDialogCancelListener : DialogInterface.OnClickListener {
            override fun onClick(dialog: DialogInterface?, which: Int) {

            }
        }

        object DoneDialogCancelListener : DialogInterface.OnClickListener {
            override fun onClick(dialog: DialogInterface?, which: Int) {

            }
        }
    }

    private val pictureCallback = PictureTakenCallback()
    private val shutterCallback = ShutterSoundCallback()

    private inner class ShutterSoundCallback() : Camera.ShutterCallback {
        override fun onShutter() {
            // Plays the shutter at the system stream's relative volume, for example 5 of 7 gives
            // about 0.71. A volume of 0, including the case with no audio manager, gives 0 without
            // dividing.
            val volume = audioManager?.getStreamVolume(AudioManager.STREAM_SYSTEM) ?: 0
            val maxVolume = audioManager?.getStreamMaxVolume(AudioManager.STREAM_SYSTEM) ?: 0
            val relativeVolume =
                if (volume == 0) 0f else volume * (1f / maxVolume)

            shutterPlayer?.setVolume(relativeVolume, relativeVolume)
            shutterPlayer?.start()
        }
    }

    private var accelerometerListener = AccelerometerSensorListener()
    private var magneticListener = MagneticSensorListener()

    /**
     * Order matters: galleryManager and the thumbnail sizes must be set before initViews, and
     * initViews must bind surfaceView before any CameraController is created.
     */
    private fun initialize() {
        setContentView(R.layout.smart_merch_camera)

        galleryManager = GalleryManager(this)

        // Each extra overrides gallery or threshold settings only when present.
        if (intent.hasExtra("PATH2SAVE")) {
            galleryManager.setPath2Save(File(intent.getStringExtra("PATH2SAVE")!!))
        }

        if (intent.hasExtra("PROJECT")) {
            galleryManager.setProject(intent.getStringExtra("PROJECT")!!)
        }

        if (intent.hasExtra("SCENE")) {
            galleryManager.setScene(intent.getStringExtra("SCENE")!!)
        }

        if (intent.hasExtra("GUID")) {
            galleryManager.setGuid(intent.getStringExtra("GUID")!!)
        }

        if (intent.hasExtra("PITCH_GOOD")) {
            pitchGood = intent.getFloatExtra("PITCH_GOOD", 22f)
        }

        if (intent.hasExtra("ROLL_GOOD")) {
            rollGood = intent.getFloatExtra("ROLL_GOOD", 5f)
        }

        if (intent.hasExtra("PITCH_BAD")) {
            pitchBad = intent.getFloatExtra("PITCH_BAD", 35f)
        }

        if (intent.hasExtra("ROLL_BAD")) {
            rollBad = intent.getFloatExtra("ROLL_BAD", 15f)
        }

        // New photos then start at count + 1.
        imageIndex = galleryManager.getImageCount()

        val displayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displayMetrics)

        val height = displayMetrics.heightPixels
        val width = displayMetrics.widthPixels

        // Determine the screen aspect ratio
        previewAspectRatio = if (width > height)
            (1f * width) / height
        else
            (1f * height) / width

        thumbnailWidth = (width * 0.3f).toInt()
        thumbnailHeight = (thumbnailWidth / previewAspectRatio).toInt()


        initViews()
        requestCameraPermissions()

        // Camera permission was already granted, so the controller is created without opening and
        // waits for the surface callback.
        if (!needsCameraPermission) {
            cameraController = CameraController(surfaceView, needsCameraPermission)
        }
    }

    /**
     * Handles the gallery opened by onLastImageClick with request code 101.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == 101) {
            // Hides the thumbnail when the gallery now holds no images.
            if (galleryManager.getImageCount() == 0) {
                lastImage.visibility = View.GONE
            }

            if (resultCode == Activity.RESULT_OK) {
                // The returned index becomes the next capture's target, and that image is shown
                // scaled over the whole preview as a guide; if the surface has no size yet, the
                // overlay stays hidden.
                recaptureId = data!!.getIntExtra("RECAPTURE_ID", 0)

                val path = galleryManager.getFilePath(recaptureId)
                if (path.isNotEmpty()) {
                    val bitmap = BitmapFactory.decodeFile(path, decodeOptions)
                    val recapture = ImageUtils.rotate(
                        bitmap,
                        ImageUtils.getRotation(galleryManager.getRequiredOrientation())
                    )

                    if (surfaceView.width > 0 && surfaceView.height > 0) {
                        recaptureImage.setImageBitmap(
                            Bitmap.createScaledBitmap(
                                recapture,
                                surfaceView.width,
                                surfaceView.height,
                                false
                            )
                        )
                        recaptureImage.visibility = View.VISIBLE
                    }
                    else {
                        recaptureImage.visibility = View.INVISIBLE
                    }
                }
            }

            // Cancelling the gallery drops the overlay; recaptureId is left unchanged.
            if (resultCode == Activity.RESULT_CANCELED) {
                recaptureImage.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * Confirming clears the gallery and returns a cancelled result; the negative button only
     * closes the dialog.
     */
    fun onCloseClick(view: View?) {
        AlertDialog.Builder(this)
            .setTitle(R.string.dialog_title)
            .setMessage(R.string.close_message)
            .setPositiveButton(R.string.confirm) { _, _ ->
                galleryManager.clear()
                setResult(Activity.RESULT_CANCELED, Intent())
                finish()
            }
            .setNegativeButton(R.string.cancel, CloseDialogCancelListener)
            .setIcon(android.R.drawable.ic_dialog_alert).show()
    }

    /**
     * Rebuilds the screen in place. The camera is released, the layout and views are rebound,
     * sensors and player are set up again, and a new controller waits for the new surface.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        cameraController?.releaseCamera()
        setContentView(R.layout.smart_merch_camera)
        initViews()
        registerSensors()
        cameraController = CameraController(surfaceView, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initialize()
    }

    /**
     * Confirming returns RESULT_OK with the gallery's GUID and image count.
     */
    fun onDoneClick(view: View?) {
        AlertDialog.Builder(this)
            .setTitle(R.string.dialog_title)
            .setMessage(R.string.done_message)
            .setPositiveButton(R.string.confirm) { _, _ ->
                setResultWithGallery()
                finish()
            }
            .setNegativeButton(R.string.cancel, DoneDialogCancelListener)
            .setIcon(android.R.drawable.ic_dialog_alert).show()
    }

    /**
     * Both volume keys act as shutter buttons. Volume up is ignored while a capture is busy, but
     * volume down is not. Every other key is reported as handled without reaching super.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        when (keyCode) {
            KeyEvent.KEYCODE_VOLUME_DOWN, KeyEvent.KEYCODE_VOLUME_UP -> {
                if (keyCode == KeyEvent.KEYCODE_VOLUME_UP && busyIndicator.visibility == View.VISIBLE)
                    return true

                capturePhoto()
                return true
            }
            else -> return true
        }
    }

    /**
     * Opens the gallery with the same save settings; its result arrives in onActivityResult with
     * request code 101.
     */
    fun onLastImageClick(view: View) {
        val recaptureIntent = Intent(this, GalleryActivity::class.java)
        recaptureIntent.putExtra("PATH2SAVE", galleryManager.getSaveDirectory().absolutePath)
        recaptureIntent.putExtra("PROJECT", galleryManager.getProject())
        recaptureIntent.putExtra("SCENE", galleryManager.getScene())
        recaptureIntent.putExtra("GUID", galleryManager.getGuid())
        startActivityForResult(recaptureIntent, 101)
    }

    /**
     * Releases everything registerSensors and the camera acquired; onResume restores them.
     */
    override fun onPause() {
        super.onPause()
        try {
            shutterPlayer?.release()
            shutterPlayer = null

            cameraController?.releaseCamera()
            sensorManager!!.unregisterListener(magneticListener)
            sensorManager!!.unregisterListener(accelerometerListener)
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        if (requestCode == permissionRequestCode) {
            // Shows one toast per requested permission, then re-runs the request chain when all
            // were granted.
            for (result in grantResults) {
                if (result == PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(this, "permissions granted", Toast.LENGTH_LONG).show();
                }
                else {
                    Toast.makeText(this, "permissions denied", Toast.LENGTH_LONG).show();
                }
            }
            // Re-runs the chain only when every result is a grant; an empty result array does not
            // re-run it.
            if (grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED })
                requestCameraPermissions()
        }
    }

    /**
     * If the surface is still valid, as after a short pause, the camera is reopened here;
     * otherwise the surface callbacks open it.
     */
    override fun onResume() {
        super.onResume()
        registerSensors()
        if (surfaceView.holder.surface.isValid)
            cameraController?.openCamera()
    }
}
