/*
 * Photo tied to a store by a Long id; toString prints all four properties, quoting only path and
 * name.
 */
package com.fendavio.domain.photos

import com.fendavio.app.nextgen.uimodel.MediaCategory

class StorePhoto(
    val storeId: Long,
    override val category: MediaCategory,
    override val path: String,
    override val name: String
) : Photo() {

    override fun toString(): String {
        return "StorePhoto(storeId=$storeId, category=$category, path='$path', name='$name')"
    }
}
