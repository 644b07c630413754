/*
 * Shows the photos held by a GalleryManager as a thumbnail list plus one enlarged image, and
 * reports the user's choice back to the caller. onCreate configures the manager from intent
 * extras, builds the adapter and wires its click listener, then setupViews binds the layout and
 * picks the list direction from the screen orientation. showImage loads, scales, rotates and
 * caches the selected photo, and shares currentIndex with the click, trash and recapture handlers.
 * The activity ends cancelled, through back or after the last photo is deleted, or with RESULT_OK
 * carrying RECAPTURE_ID.
 */
package com.seltabex.smartmerchcameracore

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.ExifInterface
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fendavio.app.R
import java.io.File

class GalleryActivity : AppCompatActivity() {
    /**
     * Id of the photo on screen; 0 means none, so every display path checks that it is above 0.
     */
    private var currentIndex = 0

    private lateinit var imageView: ImageView
    private lateinit var imageListView: RecyclerView
    private lateinit var galleryManager: GalleryManager
    private lateinit var imageAdapter: ImageAdapter

    // In-memory cache of the scaled and rotated images
    private val bitmapCache = mutableMapOf<Int, Bitmap>()

    companion object {
        init {
            // Runs once when the class is loaded, which is before onCreate inflates any layout.
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        }
    }

    /**
     * Must run after each setContentView, because the view fields would otherwise point into the
     * replaced layout; needImage is false on first creation, where the image is drawn once the
     * window gains focus.
     */
    private fun setupViews(needImage: Boolean) {

        // Portrait lays the thumbnails out as a horizontal strip, landscape as a vertical column.
        val recyclerViewLayoutManager: LinearLayoutManager =
            if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT)
                LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
            else
                LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        imageView = findViewById<ImageView>(R.id.imageView)!!
        imageListView = findViewById<RecyclerView>(R.id.imageListView)!!
        imageListView.layoutManager = recyclerViewLayoutManager
        imageListView.adapter = imageAdapter

        if (needImage && currentIndex>0) showImage(currentIndex)
    }

    /**
     * Shows image for given id
     *
     * @param id Int
     */
    private fun showImage(id: Int) {
        // 1. Check the in-memory cache
        bitmapCache[id]?.let {
            imageView.setImageBitmap(it)
            return
        }

        // 2. Read from storage and scale if not in cache
        val imageFile = galleryManager.getFilePath(id)
        // An empty path means the manager has no file for this id, and the current image is left
        // as it is.
        if (imageFile.isNotEmpty()) {

            val bitmap = BitmapFactory.decodeFile(imageFile, SmartMerchCameraActivity.decodeOptions)

            // Images rotated by 90 or 270 degrees swap the target sides
            val rotated = when (galleryManager.getRequiredOrientation()) {
                ExifInterface.ORIENTATION_ROTATE_90 -> 1
                ExifInterface.ORIENTATION_ROTATE_270 -> 1
                else -> 0
            }

            // Висчитываем размеры битмапа
            var desired = Pair<Int, Int>(imageView.width, imageView.height)
            // ratio is the long side over the short side, so it is at least 1 whatever the photo's
            // shape.
            val ratio = if (bitmap.width > bitmap.height) bitmap.width * 1f /bitmap.height else bitmap.height * 1f / bitmap.width
            // Unrotated: the photo's long side fills the view's matching side. E.g. a 3000x4000
            // photo in a 1080x1440 view gives ratio 1.333 and a 1080x1440 target.
            if (rotated == 0) {
                if (bitmap.width <= bitmap.height)
                    desired = Pair((imageView.height / ratio).toInt(), imageView.height)
                else
                    desired = Pair(imageView.width, (imageView.width / ratio).toInt())
            }
            else {
                desired = Pair(imageView.height, imageView.width)
                // Rotated: the view's sides are used swapped, so that the image matches the view
                // after the turn. E.g. a 4000x3000 photo with ROTATE_90 in a 1080x1440 view gives
                // ratio 1.333 and, since width exceeds height, a 1440x1080 target.
                if (bitmap.width <= bitmap.height)
                    desired = Pair((imageView.width / ratio).toInt(), imageView.width)
                else
                    desired = Pair(imageView.height, (imageView.height / ratio).toInt())
            }
            // The final false turns off bilinear filtering for this scale.
            val scaled = Bitmap.createScaledBitmap(bitmap, desired.first, desired.second, false)
            // 3. Apply the orientation stored by the gallery manager
            val resultBitmap = ImageUtils.rotate(scaled, ImageUtils.getRotation(galleryManager.getRequiredOrientation()))

            // 4. Save to cache and show
            bitmapCache.clear()
            // The cache was just cleared, so it only ever holds the photo shown last.
            bitmapCache[id] = resultBitmap
            imageView.setImageBitmap(resultBitmap)
        }
    }

    /**
     * Closes with RESULT_CANCELED and an empty intent.
     */
    fun onBackClick(view: View) {
        val resultIntent = Intent()
        setResult(Activity.RESULT_CANCELED, resultIntent)
        finish()
    }

    /**
     * Re-inflates the layout for the new orientation and redraws the current photo.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        setContentView(R.layout.activity_gallery)
        setupViews(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_gallery)
        galleryManager = GalleryManager(this)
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
        currentIndex =galleryManager.getCurrentImageId()
        imageAdapter = ImageAdapter(this, galleryManager)
        // When image selected in the list view
        imageAdapter.setOnItemClickListener(object : ImageAdapter.OnItemClickListener {
            override fun onItemClick(view: View?, position: Int) {
                    // Adapter positions are translated to photo ids before use.
                    currentIndex = imageAdapter.getImageId(position)
                    if (currentIndex>0) showImage(currentIndex)
            }
        })
        setupViews(false)
    }

    fun onRecaptureClick(view: View) {
        val resultIntent = Intent()
        resultIntent.putExtra("RECAPTURE_ID", currentIndex)
        setResult(Activity.RESULT_OK, resultIntent)
        finish()
    }

    fun onTrashClick(view: View) {
        //remove photo in gallery
        var newCurrentIndex = imageAdapter.removeImage(currentIndex)
        galleryManager.deleteImage(currentIndex)
        currentIndex = newCurrentIndex
        if (currentIndex==0)
            onBackClick(view)
        else
            showImage(currentIndex)
    }

    /**
     * showImage scales to imageView's width and height, which are only known after layout, so the
     * first display happens here; later refocuses reuse the cached bitmap.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus && currentIndex>0) {
            showImage(currentIndex)
        }
    }
}
