package com.fendavio.app.nextgen.ui.report.task.sku

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.fendavio.app.FendavioApplication
import com.fendavio.app.R
import com.fendavio.app.activity.MainActivity
import com.fendavio.app.camera.CameraActivity
import com.fendavio.app.nextgen.uimodel.BarCode
import com.fendavio.app.nextgen.uimodel.MediaItem
import androidx.core.content.ContextCompat
import com.fendavio.infrastructure.protocol.MediaCategory
import com.fendavio.realm.dbmodel.RealmMedia
import com.fendavio.realm.dbmodel.Sku
import io.realm.Realm
import io.realm.RealmChangeListener
import io.realm.RealmList
import unnamed.AiShelfResultCallback
import unnamed.AiShelfSkuAdapter
import unnamed.AiShelfTaskClickListener
import unnamed.AiShelfTaskViewModel
import unnamed.BarCodeBottomSheet
import unnamed.BaseFragment2
import unnamed.CaptureRequest
import unnamed.ImagePagerDialog
import unnamed.EventBus
import unnamed.FileRequestInfo
import unnamed.FragmentAiShelfTaskBinding
import unnamed.InstalledContract
import unnamed.MobileModelStore
import unnamed.ReportHotlineDialogFragment
import unnamed.ReportPhotoManager
import unnamed.ReportSyncService
import unnamed.ShelfRecognitionTask
import unnamed.ShelfSnapshot
import unnamed.SkuActionListener
import unnamed.SkuDetector
import unnamed.SkuListItem
import java.io.File
import java.util.UUID
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * The AI shelf check of a report whose contract asks for a full check and has an installed SKU
 * model (the hub's CHECK chore, ReportHubRouteCheck): shelf photos, from the camera or the gallery,
 * run through SkuDetector (ShelfRecognitionTask) one at a time on the fragment's executor; the SKUs
 * found on the session's photos are marked available on the report, the others not, and the rows
 * (AiShelfSkuAdapter) show each SKU's state.
 */
class AiShelfTaskFragment : BaseFragment2() {
    @JvmField
    var binding: FragmentAiShelfTaskBinding? = null
    private val model: AiShelfTaskViewModel by viewModels()

    @JvmField
    val reportPhotoManager: ReportPhotoManager = FendavioApplication.instance.appServices.reportPhotoManager

    /** The same ReportPhotoManager, under the name the photo saving and staging paths use. */
    @JvmField
    val appRepository: ReportPhotoManager = reportPhotoManager

    /** The contract's installed model; null leaves the photo buttons without effect. */
    @JvmField
    var shelfConfig: InstalledContract? = null

    /** The detector, made by the first recognition and kept for the next ones. */
    @JvmField
    var aiShelfState: SkuDetector? = null

    /** One worker thread, so recognitions and photo saves run one at a time in the order queued. */
    @JvmField
    val executor: ExecutorService = Executors.newSingleThreadExecutor()

    @JvmField
    var sessionMode: FileRequestInfo = FileRequestInfo.NEW_SESSION
    @JvmField
    var shelfPhotoUri: Uri? = null
    @JvmField
    var shelfPhotoFile: File? = null
    @JvmField
    var availabilityRequestId: UUID? = null
    @JvmField
    var availabilityPhotoUri: Uri? = null
    @JvmField
    var availabilityPhotoFile: File? = null

    @JvmField
    val photos = ArrayList<ShelfSnapshot>()
    @JvmField
    var selectedPhotoIndex: Int = -1

    /** The SKUs the installed model can recognize (SkuDetector.targetClassIds). */
    @JvmField
    var recognizedSkuIds: Set<Long> = emptySet()

    /** The report's SKUs found on the session's photos. */
    @JvmField
    var foundSkuIds: Set<Long> = emptySet()

    /** Whether the session's result is applied to the report. */
    @JvmField
    var hasRecognizedPhotos: Boolean = false

    @JvmField
    var shelfPhotoDeleteKey: String? = null

    @JvmField
    val pickLauncher: ActivityResultLauncher<String> =
        AiShelfResultCallback(this, 0).let { callback ->
            registerForActivityResult(ActivityResultContracts.GetContent()) { callback.onActivityResult(it) }
        }

    /** Asks for the camera permission for a shelf photo. */
    @JvmField
    val galleryLauncher: ActivityResultLauncher<String> =
        AiShelfResultCallback(this, 1).let { callback ->
            registerForActivityResult(ActivityResultContracts.RequestPermission()) { callback.onActivityResult(it) }
        }

    @JvmField
    val cameraLauncher: ActivityResultLauncher<Intent> =
        AiShelfResultCallback(this, 2).let { callback ->
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { callback.onActivityResult(it) }
        }

    @JvmField
    val availabilityPermissionLauncher: ActivityResultLauncher<String> =
        AiShelfResultCallback(this, 3).let { callback ->
            registerForActivityResult(ActivityResultContracts.RequestPermission()) { callback.onActivityResult(it) }
        }

    @JvmField
    val availabilityCameraLauncher: ActivityResultLauncher<Intent> =
        AiShelfResultCallback(this, 4).let { callback ->
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { callback.onActivityResult(it) }
        }

    lateinit var adapter: AiShelfSkuAdapter

    /** The rows follow the report's photos: a TSD photo lands there once MainActivity's camera result files it. */
    private val reportMediaListener = RealmChangeListener<RealmList<RealmMedia>> { refreshSkuItems() }

    fun getViewModel(): AiShelfTaskViewModel = model

    fun getBinding(): FragmentAiShelfTaskBinding = binding ?: error("Required value was null.")

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View {
        val binding = FragmentAiShelfTaskBinding.inflate(inflater, group)
        this.binding = binding
        val report = model.report
        shelfConfig = MobileModelStore.loadActiveContract(requireContext(), report.contract.id.toLong())
        // The row callbacks: availability, hotline, TSD photo, planogram, barcode, a photo strip's
        // pager, the two header callbacks, and a photo's delete.
        adapter = AiShelfSkuAdapter(model.readOnly, { sku: Sku -> onAvailabilityClick(sku) }, { sku: Sku -> onHotlineClick(sku) },
            { sku: Sku -> onTsdPhotoClick(sku) }, { sku: Sku -> showPlanogram(sku) }, { sku: Sku -> showBarcode(sku) },
            { sku: Sku, list: List<RealmMedia>, index: Int -> showAvailabilityPhotos(sku, list, index) },
            { _: Any? -> }, { _: Any? -> }, { media: RealmMedia -> onPhotoDelete(media) })
        binding.skuList.layoutManager = LinearLayoutManager(requireContext())
        binding.skuList.adapter = adapter
        report.mediaList.addChangeListener(reportMediaListener)

        // The key carries the report guid, so only the pager's deletions of this report's shelf
        // photos reach the callback.
        val deleteKey = "ai_shelf_photo_deleted:" + report.guid
        shelfPhotoDeleteKey = deleteKey
        childFragmentManager.setFragmentResultListener(deleteKey, viewLifecycleOwner, AiShelfResultCallback(this, 0))

        binding.newSessionButton.setOnClickListener(AiShelfTaskClickListener(this, 0))
        binding.pickPhotoButton.setOnClickListener(AiShelfTaskClickListener(this, 1))
        binding.addPhotoButton.setOnClickListener(AiShelfTaskClickListener(this, 2))
        binding.shelfPhoto.setOnClickListener(AiShelfTaskClickListener(this, 3))
        updateListVisibility()
        refreshSkuItems()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setScreenTitle(model.report.contract.title)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        model.report.mediaList.removeChangeListener(reportMediaListener)
        binding = null
    }

    /** The detector's sessions are closed on the executor, after any recognition still queued. */
    override fun onDestroy() {
        super.onDestroy()
        executor.execute { aiShelfState?.close() }
        executor.shutdown()
    }

    /** With no photos there is nothing to lose, so the action runs without asking. */
    fun confirmReplaceSession(action: Runnable) {
        if (photos.isEmpty()) {
            action.run()
            return
        }
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.shelf_recognition_replace_session_title)
            .setMessage(getString(R.string.shelf_recognition_replace_session_message, photos.size))
            .setPositiveButton(R.string.shelf_recognition_start_over) { _, _ -> action.run() }
            .setNegativeButton(R.string.cancel, null)
            .show()
    }

    /** A new file under filesDir/media for the camera to write, as a content Uri of the app's FileProvider. */
    private fun newPhoto(prefix: String): Pair<Uri, File>? {
        val mediaDir = File(requireContext().filesDir, "media").takeIf { it.isDirectory || it.mkdirs() } ?: return null
        val file = File(mediaDir, prefix + System.currentTimeMillis() + ".jpg")
        return FileProvider.getUriForFile(requireContext(), requireContext().packageName + ".fileprovider", file) to file
    }

    private fun cameraIntent(uri: Uri): Intent =
        Intent(requireContext(), CameraActivity::class.java).apply {
            putExtra("output", uri)
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        }

    fun launchShelfCamera() {
        val photo = newPhoto("ai_shelf_")
        if (photo == null) {
            showError(R.string.shelf_recognition_load_error)
            return
        }
        shelfPhotoUri = photo.first
        shelfPhotoFile = photo.second
        cameraLauncher.launch(cameraIntent(photo.first))
    }

    fun launchAvailabilityCamera() {
        val photo = newPhoto("ai_shelf_availability_")
        if (photo == null) {
            availabilityRequestId = null
            showError(R.string.shelf_recognition_load_error)
            return
        }
        availabilityPhotoUri = photo.first
        availabilityPhotoFile = photo.second
        availabilityCameraLauncher.launch(cameraIntent(photo.first))
    }

    /** The gallery for a new session's photo. */
    fun pickShelfPhoto() {
        sessionMode = FileRequestInfo.NEW_SESSION
        pickLauncher.launch("image/*")
    }

    /** Runs a shelf photo (and deletes file, the camera's copy, afterwards) through the model. */
    fun processPhoto(uri: Uri, file: File?, mode: FileRequestInfo) {
        // A new session starts at photo 1; an added photo follows the existing ones.
        val label = getString(R.string.shelf_recognition_photo_label,
            if (mode == FileRequestInfo.NEW_SESSION) 1 else photos.size + 1)
        setProcessing(true)
        executor.execute(ShelfRecognitionTask(requireContext().applicationContext, uri, this, model.report.guid,
            label, file, model.getRecognizedSkus(), mode, 0))
    }

    fun setProcessing(processing: Boolean) {
        val binding = binding ?: return
        binding.newSessionButton.isEnabled = !processing
        binding.pickPhotoButton.isEnabled = !processing
        binding.addPhotoButton.isEnabled = !processing
        binding.statusText.visibility = if (processing) View.VISIBLE else View.GONE
        binding.statusText.setText(R.string.shelf_recognition_processing)
    }

    fun showError(message: Int) {
        setProcessing(false)
        Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show()
    }

    fun resetSession() {
        photos.clear()
        selectedPhotoIndex = -1
        recognizedSkuIds = emptySet()
        foundSkuIds = emptySet()
        hasRecognizedPhotos = false
        binding?.shelfPhoto?.setImageDrawable(null)
    }

    /** The result layer shows while the session has photos; adding one needs a session. */
    fun updateListVisibility() {
        val binding = binding ?: return
        binding.resultLayer.visibility = if (photos.isEmpty()) View.GONE else View.VISIBLE
        binding.addPhotoButton.visibility = if (photos.isEmpty()) View.GONE else View.VISIBLE
    }

    /**
     * A SKU counts as found when an accepted detection of some photo of the session names it, the
     * model can recognize it and the report expects it.
     */
    fun showRecognitionResult(expectedSkuIds: Set<Long>) {
        setProcessing(false)
        val found = LinkedHashSet<Long>()
        for (photo in photos) {
            for (detection in photo.detections) {
                if (detection.accepted && detection.skuId in recognizedSkuIds && detection.skuId in expectedSkuIds) {
                    found.add(detection.skuId)
                }
            }
        }
        foundSkuIds = found
        val binding = binding ?: return
        val checked = expectedSkuIds.count { it in recognizedSkuIds }
        binding.resultText.text = getString(R.string.ai_shelf_result, found.size, checked)
        val selected = photos.getOrNull(selectedPhotoIndex)
        binding.shelfPhoto.setImageURI(if (selected != null) Uri.parse(selected.localUri) else null)
        refreshSkuItems()
    }

    /**
     * Marks every SKU of the report available when it was found on the session's photos and not
     * available otherwise (a hotline answer stays), each then complete when resolved, as
     * ReportSyncService's kind-1 cleanup does; a read-only report keeps its values. The photos of
     * the replaced session stay in the report's media.
     */
    fun applyResult(removedPhotos: List<ShelfSnapshot>) {
        if (!model.readOnly) {
            val found = foundSkuIds
            val guid = model.report.guid
            Realm.getDefaultInstance().use { realm ->
                realm.executeTransaction {
                    val report = ReportSyncService.findReportByGuid(realm, guid)
                    for (sku in report.skuList) {
                        sku.applyAiShelfAvailability(found.contains(sku.serverId))
                        sku.setCompleted(sku.isAiShelfResolved())
                    }
                    val clock = EventBus.getInstance().blockingGet()
                    ReportSyncService.stampReport(report, clock?.ntp ?: System.currentTimeMillis())
                }
            }
        }
        hasRecognizedPhotos = true
        refreshSkuItems()
    }

    /** Drops photo index of the session (the pager deleted it) from the session and the report, and recounts; -1 does nothing. */
    fun removePhoto(index: Int) {
        if (index < 0 || index >= photos.size) {
            return
        }
        appRepository.deletePhoto(model.report.guid, photos.removeAt(index).photoId)
        selectedPhotoIndex = if (photos.isEmpty()) -1 else minOf(selectedPhotoIndex, photos.size - 1)
        updateListVisibility()
        showRecognitionResult(model.getRecognizedSkus())
        applyResult(emptyList())
    }

    /**
     * The rows: every SKU of the report with whether the session found it, its availability photos
     * and its TSD photos (the report's photos named for it, as onTsdPhotoClick files them).
     */
    fun refreshSkuItems() {
        if (binding == null) {
            return
        }
        val items = ArrayList<Any>()
        for (sku in model.report.skuList) {
            val tsdName = getString(R.string.tsd_photo_name, sku.name)
            val tsdPhotos = model.report.mediaList.filterTo(ArrayList()) { it.name == tsdName }
            items.add(SkuListItem(sku, foundSkuIds.contains(sku.serverId), getDisplayMedia(sku), tsdPhotos))
        }
        adapter.items = items
        adapter.notifyDataSetChanged()
    }

    /**
     * A SKU available on the report and resolved can have its availability cancelled; any other one
     * is asked for an availability photo, which marks it available once saved.
     */
    fun onAvailabilityClick(sku: Sku) {
        val remnants = sku.remnants?.toDoubleOrNull() ?: 0.0
        val skuId = sku.id
        if (remnants > 0.0 && sku.isAiShelfCompleted()) {
            AlertDialog.Builder(requireContext())
                .setTitle(R.string.ai_shelf_cancel_availability_title)
                .setMessage(R.string.ai_shelf_cancel_availability_message)
                .setPositiveButton(R.string.ai_shelf_cancel_available) { _, _ -> cancelAvailability(skuId) }
                .setNegativeButton(R.string.cancel, null)
                .show()
        } else {
            AlertDialog.Builder(requireContext())
                .setTitle(R.string.ai_shelf_availability_photo_title)
                .setMessage(getString(R.string.ai_shelf_availability_photo_message, sku.nameWithBrand()))
                .setPositiveButton(R.string.ai_shelf_availability_photo_action) { _, _ -> requestAvailabilityPhoto(skuId) }
                .setNegativeButton(R.string.cancel, null)
                .show()
        }
    }

    fun requestAvailabilityPhoto(skuId: UUID) {
        availabilityRequestId = skuId
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            launchAvailabilityCamera()
        } else {
            availabilityPermissionLauncher.launch(Manifest.permission.CAMERA)
        }
    }

    /** The SKU is no longer available (its hotline answer stays) and so not resolved unless answered. */
    fun cancelAvailability(skuId: UUID) {
        val guid = model.report.guid
        Realm.getDefaultInstance().use { realm ->
            realm.executeTransaction {
                val report = ReportSyncService.findReportByGuid(realm, guid)
                val sku = report.skuList.firstOrNull { it.id == skuId } ?: return@executeTransaction
                sku.applyAiShelfAvailability(false)
                sku.setCompleted(sku.isAiShelfResolved())
                val clock = EventBus.getInstance().blockingGet()
                ReportSyncService.stampReport(report, clock?.ntp ?: System.currentTimeMillis())
            }
        }
        refreshSkuItems()
    }

    /**
     * The SKU's hotline answers (ReportHotlineDialogFragment), one dialog per SKU id, without its
     * TSD photo button.
     */
    fun onHotlineClick(sku: Sku) {
        ReportHotlineDialogFragment.show(childFragmentManager, "ai_shelf_hotline_" + sku.id, sku.id, model.report.guid)
    }

    /**
     * The SKU's TSD photo: a Display photo of the report, named for the SKU, through ReportPhotoManager's
     * camera capture. With any other host activity than MainActivity, or none, the click does nothing.
     */
    fun onTsdPhotoClick(sku: Sku) {
        val mainActivity = activity as? MainActivity ?: return
        val photoManager = appRepository
        val category = MediaCategory.Display
        val report = model.report
        val photoName = getString(R.string.tsd_photo_name, sku.name)
        val filePath = photoManager.newImageFilePath()
        photoManager.launchCameraCapture(mainActivity, CaptureRequest(report.guid, category, filePath, photoName))
    }

    /** Asks before deleting a photo; a media without an etag gets no prompt, the delete being made from the etag. */
    fun onPhotoDelete(media: RealmMedia) {
        val etag = media.etag ?: return
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.delete_photo_prompt)
            .setPositiveButton(R.string.menu_media_delete, SkuActionListener(this, etag, 0))
            .setNegativeButton(R.string.cancel, null)
            .show()
    }

    /** SKUs with equal names share one dialog tag, so a second tap opens nothing. */
    fun showPlanogram(sku: Sku) {
        val tag = "planogram_" + sku.name
        if (childFragmentManager.findFragmentByTag(tag) == null && sku.attachement != null) {
            ImagePagerDialog.newInstance(MediaItem.SkuPlanogram(sku)).show(childFragmentManager, tag)
        }
    }

    fun showBarcode(sku: Sku) {
        val barcode = sku.barcode ?: return
        val tag = "barcode_" + sku.name
        if (childFragmentManager.findFragmentByTag(tag) == null) {
            val sheet = BarCodeBottomSheet()
            sheet.arguments = Bundle().apply { putParcelable("barcode", BarCode(sku.nameWithBrand(), barcode)) }
            sheet.show(childFragmentManager, tag)
        }
    }

    /**
     * The SKU's photos of a row strip from the tapped one; deletable while the report is editable.
     * The pager's delete names the photo's file: the photo leaves the report, and once all the
     * photos shown are deleted the SKU's availability is updated.
     */
    fun showAvailabilityPhotos(sku: Sku, list: List<RealmMedia>, index: Int) {
        if (childFragmentManager.findFragmentByTag("ai_shelf_availability_photo") != null) {
            return
        }
        val id = sku.id
        val shown = LinkedHashMap<String, String>()
        for (media in list) {
            media.etag?.let { shown[File(media.path!!).name] = it }
        }
        val key = "ai_shelf_availability_photo_deleted:" + model.report.guid + ":" + id
        childFragmentManager.setFragmentResultListener(key, viewLifecycleOwner) { _, result ->
            val etag = shown.remove(result.getString(ImagePagerDialog.RESULT_KEY_FILENAME)) ?: return@setFragmentResultListener
            appRepository.deletePhoto(model.report.guid, etag)
            if (shown.isEmpty()) updateSkuAvailability(id) else refreshSkuItems()
        }
        val items = list.map { MediaItem.Photo(it, !model.readOnly) }
        ImagePagerDialog.newInstance(items, index, model.report.guid, key)
            .show(childFragmentManager, "ai_shelf_availability_photo")
    }

    /**
     * After a SKU's shown photos were all deleted: the SKU stays available while it has an
     * availability photo left or the session found it (as a saved photo and applyResult mark it),
     * else it no longer is (ReportSyncService.setPhotoState); then the rows refresh.
     */
    fun updateSkuAvailability(skuId: UUID) {
        val sku = model.report.skuList.firstOrNull { it.id == skuId } ?: return
        FendavioApplication.instance.appServices.reportSyncService.setPhotoState(model.report.guid, skuId,
            getDisplayMedia(sku).isNotEmpty() || foundSkuIds.contains(sku.serverId))
        refreshSkuItems()
    }

    companion object {
        /** The SKU's availability (Display) photos. */
        @JvmStatic
        fun getDisplayMedia(sku: Sku): ArrayList<RealmMedia> {
            val list = ArrayList<RealmMedia>()
            for (media in sku.mediaList) {
                if (media.category == MediaCategory.Display.name) {
                    list.add(media)
                }
            }
            return list
        }
    }
}
