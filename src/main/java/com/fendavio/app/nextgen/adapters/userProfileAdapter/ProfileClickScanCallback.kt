/*
 * Receives a tapped scan entry, passing the ProfileScansItem to the implementer.
 */
package com.fendavio.app.nextgen.adapters.userProfileAdapter

interface ProfileClickScanCallback {
    fun clickOnScan(item: ProfileScansItem)
}
