package com.fendavio.realm.dbmodel

import com.fendavio.app.nextgen.uimodel.CommentType
import com.fendavio.app.nextgen.uimodel.ReportStoreCommentModel
import com.fendavio.infrastructure.protocol.GeolocationType
import com.fendavio.infrastructure.protocol.MediaCategory
import io.realm.annotations.Index
import io.realm.annotations.LinkingObjects
import io.realm.annotations.PrimaryKey
import unnamed.RealmList
import unnamed.RealmModelHelper
import unnamed.RealmResults
import unnamed.zero

open class Store(
    @PrimaryKey var id: Long = 0,
    @Index var posId: Long = 0,
    var coordinates: Coordinates? = null,
    var address: String = "",
    var chain: String = "",
    var checkInComplete: Boolean = false,
    val reportList: RealmList<Report> = RealmList(),
    val medias: RealmList<Media> = RealmList(),
    val geolocations: RealmList<Geolocation> = RealmList()
): RealmModelHelper() {

    /**
     * Backlink filled by Realm from User.stores; read-only.
     */
    @LinkingObjects("stores")
    val users: RealmResults<User>? = null

    fun hasUncompletedRevision(): Boolean {
        val query = reportList.where()
        query.i("revision", true)
        query.b.k()
        query.i("uploaded", false)
        return query.e() > 0
    }

    fun isStoreReady(): Boolean {
        val query = reportList.where()
        query.i("uploaded", false)
        return query.e() == 0L
    }

    fun updateStoreGeoInfo(geolocationType: GeolocationType, date: Long) {
        // Any type other than checkIn clears the flag.
        checkInComplete = geolocationType == GeolocationType.checkIn

        getTodayNotUploadedReports().forEach {
            // Checkout date is stamped only on non-check-in events.
            if (!checkInComplete) {
                it.checkoutDate = date
            }
        }
    }

    fun hasStoreDeclinedPhoto(): Boolean {
        // Without any check-in time this returns false.
        getDateOfTodayReports()?.let {
            val dayStart = it.toLong().zero
            val query = medias.where()
            query.o(dayStart, "created")
            query.b.k()
            query.k("category", MediaCategory.Display.toString())
            return query.e() != 0L
        }

        return false
    }

    fun currentStoreStatus(): ReportStoreCommentModel {
        val reports = getTodayNotUploadedReports()
        var status: CommentType? = null

        if (reports != null && !reports.isEmpty()) {
            // Status is set only when every report has a comment type; valueOf throws if the
            // stored name matches no CommentType.
            if (!reports.any { it.commentType == null }) {
                status = reports.firstOrNull()?.commentType?.let { CommentType.valueOf(it) }
            }
        }

        // The user comment comes from the first report even when status stays null.
        return ReportStoreCommentModel(
            status,
            reports.firstOrNull()?.userComment
        )
    }

    /**
     * Equality uses posId, not the primary key id, so two rows sharing a posId count as equal in
     * sets and maps; hashCode must follow.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Store) return false

        return posId == other.posId
    }

    override fun hashCode(): Int {
        return posId.hashCode()
    }

    // Check-in time from geolocations, falling back to check-in photos
    private fun getDateOfTodayReports(): Number? {
        // A check-in geolocation date takes precedence over a check-in photo's creation date.
        val query = geolocations.where()
        query.k("type", GeolocationType.checkIn.toString())
        return query.t("date")
            ?: medias.where().let {
                it.k("category", MediaCategory.CheckIn.toString())
                it.t("created")
            }
    }

    fun getTodayNotUploadedReports(): RealmResults<Report> {
        return getDateOfTodayReports()?.let {
            val dayStart = it.toLong().zero
            val query = reportList.where()
            query.c()
            query.o(dayStart, "receiveData")
            query.v()
            query.i("revision", true)
            query.g()
            query.b.k()
            query.i("uploaded", false)
            query.m()
        }
        ?: reportList.where().let {
            it.a()
            it.m()
        }
    }
}
