/*
 * Single-method callback that is given a ScanType; implementers decide what happens with it.
 */
package com.fendavio.app.nextgen.adapters.userProfileAdapter

import com.fendavio.infrastructure.protocol.ScanType

interface ProfileMakePhotoCallback {
    fun doPhoto(scanType: ScanType)
}
