package com.fendavio.realm.dbmodel

import io.realm.annotations.LinkingObjects
import io.realm.annotations.PrimaryKey
import unnamed.RealmModelHelper
import unnamed.RealmResults

open class TanderShopProblem(
    @PrimaryKey var id: Long = 0,
    var code: String = "",
    var name: String = ""
): RealmModelHelper() {
    /**
     * Reports whose problem field points here, kept by Realm; read-only.
     */
    @LinkingObjects("problem")
    private val reports: RealmResults<Report>? = null
}
