/*
 * Models displayable media (local photos, stored photos and planogram images from SKUs,
 * attachments and report values) as one Serializable type whose identity is its URI.
 */
package com.fendavio.app.nextgen.uimodel

import com.fendavio.realm.dbmodel.Attachment
import com.fendavio.realm.dbmodel.RealmMedia
import com.fendavio.realm.dbmodel.ReportValue
import com.fendavio.realm.dbmodel.Sku
import java.io.Serializable
import java.text.SimpleDateFormat
import unnamed.Detection

sealed class MediaItem(val uri: String, open val name: String = "") : Serializable {
    /**
     * Only the URI counts, so a LocalPhoto and a Photo with the same path are equal whatever their
     * names.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MediaItem) return false

        if (uri != other.uri) return false

        return true
    }

    override fun hashCode(): Int {
        return uri.hashCode()
    }

    class LocalPhoto(path: String, name: String = "", val detections: List<Detection> = emptyList()) : MediaItem(path, name)

    /**
     * The name is the media name, then on a second line the creation time in parentheses as
     * day/month/year hours:minutes:seconds; media.path must be non-null.
     */
    class Photo(media: RealmMedia, val deletable: Boolean = false) : MediaItem(
            media.path!!, name = String.format(
                "%s\n(%s)",
                media.name, SimpleDateFormat("dd/MM/yyyy HH:mm:ss").format(media.created)
            )
    ) {
        val etag: String? = media.etag
    }

    /**
     * Each planogram variant needs a non-null attachment with a non-null URL, which becomes its
     * URI.
     */
    class SkuPlanogram(sku: Sku) : MediaItem(sku.attachement!!.url!!, name = sku.nameWithBrand())
    class ReportPlanogram(attachment: Attachment) : MediaItem(attachment.url!!)
    class TaskPlaogram(reportValue: ReportValue) : MediaItem(reportValue.attachement!!.url!!, reportValue.name)
}
