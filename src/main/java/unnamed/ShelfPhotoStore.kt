package unnamed

import android.content.Context
import com.google.gson.Gson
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
        val all = stored.photos.orEmpty()
        val photos = all.filter { it.photoId in mediaEtags && File(it.localUri).isFile }
        val kept = all.getOrNull(stored.selectedIndex)?.let { photos.indexOf(it) } ?: -1
        val selected = if (kept >= 0) kept else stored.selectedIndex.coerceIn(0, maxOf(photos.lastIndex, 0))
        return Session(photos, if (photos.isEmpty()) -1 else selected, stored.confirmedSkuIds.orEmpty().toSet(), stored.applied)
    }
}
