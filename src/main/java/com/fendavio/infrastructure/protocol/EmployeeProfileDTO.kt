package com.fendavio.infrastructure.protocol

import com.fendavio.infrastructure.model.UserField

import java.util.HashMap

data class EmployeeProfileDTO(
    val fieldId: Int,
    val title: String?,
    val dataType: EmployeeFieldType?,
    val readOnly: Boolean?,
    var mandatory: Boolean?,
    var value: String?
) {
    /**
     * Declared in the body, so data-class equals, hashCode, copy and toString ignore it.
     */
    val subItems = HashMap<Int, String>()

    // This constructor always fails.
    constructor(uf: UserField) : this(0, null, null, null, null, null) {
        throw NullPointerException()
    }
}
