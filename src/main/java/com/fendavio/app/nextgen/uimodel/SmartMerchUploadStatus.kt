/*
 * Models an upload as uploading, succeeded, cancelled or failed, each state carrying an Int
 * message for the base type.
 */
package com.fendavio.app.nextgen.uimodel

sealed class SmartMerchUploadStatus(open val msg: Int) {
    data class Uploading(override val msg: Int) : SmartMerchUploadStatus(msg)
    data class Success(override val msg: Int) : SmartMerchUploadStatus(msg)
    data class Cancelled(override val msg: Int) : SmartMerchUploadStatus(msg)
    data class Error(override val msg: Int) : SmartMerchUploadStatus(msg)
}
