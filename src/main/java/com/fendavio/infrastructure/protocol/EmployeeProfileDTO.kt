package com.fendavio.infrastructure.protocol

import com.fendavio.app.nextgen.adapters.userProfileAdapter.ProfileItem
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

    /**
     * A profile row as the user edited it, sent back: the inverse of ProfileItem(dto).
     */
    constructor(item: ProfileItem) : this(item.fieldId, item.title, item.dataType, item.readOnly,
        item.mandatory, item.value)

    // This constructor always fails.
    constructor(uf: UserField) : this(0, null, null, null, null, null) {
        throw NullPointerException()
    }
}
