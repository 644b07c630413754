package unnamed

import android.content.Context
import com.fendavio.realm.dbmodel.Report
import com.google.gson.Gson
import io.realm.Realm
import java.io.File

/**
 * The shelf recognition session of one report (draftGuid), kept in the app's files
 * (shelf_sessions/<guid>.json) so the SKU screen finds its photos, selection and confirmed SKUs
 * again: the photos, the selected index, the SKUs confirmed and whether the result was applied.
 */
class ShelfPhotoStore(val context: Context, val draftGuid: String) {
    class Session(
        @JvmField val photos: List<ShelfSnapshot>,
        @JvmField val selectedIndex: Int,
        @JvmField val confirmedSkuIds: Set<Long>,
        @JvmField val applied: Boolean
    )

    private class Stored(
        val photos: List<ShelfSnapshot>?,
        val selectedIndex: Int,
        val confirmedSkuIds: List<Long>?,
        val applied: Boolean
    )

    private val file: File = File(File(context.filesDir, "shelf_sessions"), "$draftGuid.json")

    fun save(photos: List<ShelfSnapshot>, selectedIndex: Int, confirmedSkuIds: Set<Long>, applied: Boolean) {
        file.parentFile?.mkdirs()
        file.writeText(Gson().toJson(Stored(photos, selectedIndex, confirmedSkuIds.toList(), applied)))
    }

    /**
     * The saved session, less the photos whose media (etag) the report no longer has or whose file
     * is gone; null when nothing was saved or it can't be read.
     */
    fun restore(mediaEtags: Set<String>): Session? {
        if (!file.isFile) return null
        val stored = runCatching { Gson().fromJson(file.readText(), Stored::class.java) }.getOrNull() ?: return null
        val photos = stored.photos.orEmpty().filter { it.photoId in mediaEtags && File(it.localUri).isFile }
        return Session(photos, if (photos.isEmpty()) -1 else stored.selectedIndex, stored.confirmedSkuIds.orEmpty().toSet(), stored.applied)
    }

    /** A removed photo: its copy is deleted and its media leaves the report. */
    fun forget(photo: ShelfSnapshot) {
        File(photo.localUri).delete()
        Realm.getDefaultInstance().use { realm ->
            val report = realm.where(Report::class.java).equalTo("guid", draftGuid).findFirst() ?: return
            realm.executeTransaction {
                report.mediaList.where().equalTo("etag", photo.photoId).findAll().toList().forEach { it.deleteFromRealm() }
            }
        }
    }
}
