package com.fendavio.realm.dbmodel

import io.realm.RealmObject
import io.realm.RealmResults
import io.realm.annotations.LinkingObjects
import io.realm.annotations.PrimaryKey

open class TanderShopProblem(
    @PrimaryKey var id: Long = 0,
    var code: String = "",
    var name: String = ""
): RealmObject() {
    /**
     * Reports whose tanderShopProblems list holds this problem, kept by Realm; read-only.
     */
    @LinkingObjects("tanderShopProblems")
    private val reports: RealmResults<Report>? = null
}
