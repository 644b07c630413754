/*
 * Photo tied to a report by its GUID string; toString prints all four properties, quoting only
 * path and name.
 */
package com.fendavio.domain.photos

import com.fendavio.app.nextgen.uimodel.MediaCategory

class ReportPhoto(
    val reportGuid: String,
    override val category: MediaCategory,
    override val path: String,
    override val name: String
) : Photo() {

    override fun toString(): String {
        return "ReportPhoto(reportGuid=$reportGuid, category=$category, path='$path', name='$name')"
    }
}
