/*
 * Realm-persisted record of a shop id, user id, login and password, with a backlink to the Report
 * objects that reference it. Equality and hashing use shopId, userId, password and that backlink.
 * They leave login out, so two records that differ only in login are treated as equal.
 */
package com.fendavio.realm.dbmodel

import io.realm.RealmObject
import io.realm.RealmResults
import io.realm.annotations.LinkingObjects

open class EmRouteCredentials(
    shopId: Long = 0L,
    userId: Long = 0L,
    login: String = "",
    password: String = ""
) : RealmObject() {
    var shopId: Long = shopId
    var userId: Long = userId
    var login: String = login
    var password: String = password
    /**
     * Realm fills this with every Report whose emRouteCredentials field points to this record.
     */
    @LinkingObjects("emRouteCredentials")
    private val reports: RealmResults<Report>? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EmRouteCredentials) return false
        return shopId == other.shopId && userId == other.userId && password == other.password && reports == other.reports
    }

    override fun hashCode(): Int {
        // Folds the same fields that equals compares with a multiplier of 31, so equal objects get
        // equal hashes. A null backlink adds 0.
        var result = shopId.hashCode()
        result = 31 * result + userId.hashCode()
        result = 31 * result + password.hashCode()
        result = 31 * result + (reports?.hashCode() ?: 0)
        return result
    }
}
