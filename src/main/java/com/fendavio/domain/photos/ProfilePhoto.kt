/*
 * Photo with no report or store id; it carries a ScanType alongside the shared category, path and
 * name.
 */
package com.fendavio.domain.photos

import com.fendavio.app.nextgen.uimodel.MediaCategory
import com.fendavio.infrastructure.protocol.ScanType

class ProfilePhoto(
    override val category: MediaCategory,
    override val path: String,
    override val name: String,
    val scanType: ScanType
) : Photo()
