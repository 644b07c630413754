/*
 * Realm-persisted option holding a name, a weight and a dictionaryId.
 */
package com.fendavio.realm.dbmodel

import io.realm.RealmObject

/**
 * Every parameter has a default, so Kotlin generates the no-argument constructor Realm needs.
 */
open class DictionaryValueOption(
    name: String = "",
    weight: Int = 0,
    dictionaryId: Long = 0L
) : RealmObject() {
    var name: String = name
    var weight: Int = weight
    var dictionaryId: Long = dictionaryId
}
