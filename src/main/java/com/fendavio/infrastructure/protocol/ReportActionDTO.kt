package com.fendavio.infrastructure.protocol

/**
 * Only the four constructor properties take part in equals, hashCode, copy and toString, so the
 * body fields are ignored by all four.
 */
data class ReportActionDTO(
    val id: Long,
    val value: String?,
    val hotline: String?,
    val sku: ServerSku?,
) {
    var name: String? = null
    var attachment: Photo? = null
    var description: String? = null
    var min: Int? = null
    var max: Int? = null
    var type: DataType? = null
        /**
         * Only code inside this class can assign type, and the shown body never does.
         */
        private set
    var requiresPhoto: Boolean? = null
}
