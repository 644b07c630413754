/*
 * A Realm record of a media file's category, name and path, which can be linked to a report,
 * report value, SKU or store.
 */
package com.fendavio.realm.dbmodel

import java.util.UUID

import io.realm.RealmObject

open class TempMedia(
    var category: String = "",
    var name: String = "",
    var path: String = "",
) : RealmObject() {

    var reportGuid: String? = null
    var reportValueId: UUID? = null
    var skuGuid: UUID? = null
    var storeId: Long? = null
    var type: Int = 0
}
