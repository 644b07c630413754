/*
 * A Realm model of a store that holds its reports, media and geolocations. Most queries first find
 * a check-in time: the latest check-in geolocation date, or failing that the latest check-in
 * photo's created time. They then filter reports or media from the day-start value that
 * DateUtils.getZeroTimeDate gives for that time. Store equality uses posId alone.
 */
package com.fendavio.realm.dbmodel

import com.fendavio.app.nextgen.uimodel.CommentType
import com.fendavio.app.nextgen.uimodel.ReportStoreCommentModel
import com.fendavio.infrastructure.protocol.GeolocationType
import com.fendavio.infrastructure.protocol.MediaCategory
import com.fendavio.utils.DateUtils
import io.realm.annotations.Index
import io.realm.annotations.LinkingObjects
import io.realm.annotations.PrimaryKey
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.RealmResults

open class Store(
    @PrimaryKey var id: Long = 0,
    @Index var posId: Long = 0,
    var coordinates: Coordinates? = null,
    var address: String = "",
    var chain: String = "",
    var checkInComplete: Boolean = false,
    val reportList: RealmList<Report> = RealmList(),
    val medias: RealmList<RealmMedia> = RealmList(),
    val geolocations: RealmList<Geolocation> = RealmList()
): RealmObject() {

    /**
     * Backlink filled by Realm from User.storeList; read-only.
     */
    @LinkingObjects("storeList")
    val users: RealmResults<User>? = null

    /**
     * True when at least one report is marked for revision and not yet uploaded.
     */
    fun hasUncompletedRevision(): Boolean {
        val query = reportList.where()
        query.equalTo("revision", true)
        query.equalTo("uploaded", false)
        return query.count() > 0
    }

    /**
     * An empty reportList counts as ready, because its count is zero.
     */
    fun isStoreReady(): Boolean {
        val query = reportList.where()
        query.equalTo("uploaded", false)
        return query.count() == 0L
    }

    fun updateStoreGeoInfo(geolocationType: GeolocationType, date: Long) {
        // Any type other than checkIn clears the flag and stamps the checkout date on the returned
        // reports.
        checkInComplete = geolocationType == GeolocationType.checkIn

        getTodayNotUploadedReports().forEach {
            if (!checkInComplete) {
                it.checkoutDate = date
            }
        }
    }

    /**
     * Returns false when there is no check-in time, and otherwise checks for Display media created
     * on or after that day's start.
     */
    fun hasStoreDeclinedPhoto(): Boolean {
        getDateOfTodayReports()?.let {
            val dayStart = DateUtils.getZeroTimeDate(it.toLong())
            val query = medias.where()
            query.greaterThanOrEqualTo("created", dayStart)
            query.equalTo("category", MediaCategory.Display.toString())
            return query.count() != 0L
        }

        return false
    }

    fun currentStoreStatus(): ReportStoreCommentModel {
        val reports = getTodayNotUploadedReports()
        var status: CommentType? = null

        if (reports != null && !reports.isEmpty()) {
            // The status is set only when every report has a commentType. CommentType.valueOf
            // throws if the stored string matches no constant.
            if (!reports.any { it.commentType == null }) {
                status = reports.firstOrNull()?.commentType?.let { CommentType.valueOf(it) }
            }
        }

        return ReportStoreCommentModel(
            status,
            reports.firstOrNull()?.userComment
        )
    }

    /**
     * Two stores with different ids but the same posId are equal, and hashCode keeps this
     * consistent.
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
        val query = geolocations.where()
        query.equalTo("type", GeolocationType.checkIn.toString())
        // The max query returns null when there are no check-in geolocations, which selects the
        // photo fallback. It stays null if there are no check-in photos either.
        return query.max("date")
            ?: medias.where().let {
                it.equalTo("category", MediaCategory.CheckIn.toString())
                it.max("created")
            }
    }

    fun getTodayNotUploadedReports(): RealmResults<Report> {
        return getDateOfTodayReports()?.let {
            val dayStart = DateUtils.getZeroTimeDate(it.toLong())
            val query = reportList.where()
            // Keeps reports received since the check-in day's start or marked for revision, and in
            // both cases not yet uploaded.
            query.beginGroup()
            query.greaterThanOrEqualTo("receiveData", dayStart)
            query.or()
            query.equalTo("revision", true)
            query.endGroup()
            query.equalTo("uploaded", false)
            query.findAll()
        }
        ?: reportList.where().let {
            // Returns an empty live result instead of null, so callers can iterate it without a
            // null check.
            it.alwaysFalse()
            it.findAll()
        }
    }
}
