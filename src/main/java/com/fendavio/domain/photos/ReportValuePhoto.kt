/*
 * Photo tied to a single value within a report, identified by the report GUID plus a UUID.
 */
package com.fendavio.domain.photos

import com.fendavio.app.nextgen.uimodel.MediaCategory
import java.util.UUID

class ReportValuePhoto(
    val reportGuid: String,
    val reportValueId: UUID,
    override val category: MediaCategory,
    override val path: String,
    override val name: String
) : Photo()
