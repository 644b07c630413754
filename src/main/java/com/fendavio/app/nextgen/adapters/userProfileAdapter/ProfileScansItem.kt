/*
 * Serializable value holder for one scan, built either from its fields or from a ScanDTO. toString
 * prints all four fields and puts the url in quotes.
 */
package com.fendavio.app.nextgen.adapters.userProfileAdapter

import com.fendavio.infrastructure.protocol.ScanDTO
import com.fendavio.infrastructure.protocol.ScanType

import java.io.Serializable

class ProfileScansItem(val scanId: Long, val scanType: ScanType, val url: String, val uploaded: Boolean) : Serializable {
    /**
     * Every item built from a DTO is marked as uploaded.
     */
    constructor(scanDto: ScanDTO) : this(scanDto.id, scanDto.type, scanDto.url, true)

    override fun toString(): String {
        return "ProfileScansItem(scanId=$scanId, scanType=$scanType, url='$url', uploaded=$uploaded)"
    }
}
