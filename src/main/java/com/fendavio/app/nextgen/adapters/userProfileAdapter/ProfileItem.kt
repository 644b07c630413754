/*
 * Holds the mutable state of one profile field; the section's binders write value and error, and
 * subItems supplies the spinner options keyed by integer.
 */
package com.fendavio.app.nextgen.adapters.userProfileAdapter

import com.fendavio.infrastructure.protocol.EmployeeFieldType
import com.fendavio.infrastructure.protocol.EmployeeProfileDTO

open class ProfileItem(val fieldId: Int,
                  val title: String,
                  val dataType: EmployeeFieldType,
                  val readOnly: Boolean,
                  val mandatory: Boolean,
                  var value: String?,
) {
    /**
     * The !! operators throw when the DTO lacks a title, data type, readOnly or mandatory; only
     * value may be null.
     */
    constructor(dto: EmployeeProfileDTO): this(dto.fieldId, dto.title!!, dto.dataType!!, dto.readOnly!!,
        dto.mandatory!!, dto.value)

    val subItems: HashMap<Int, String> = hashMapOf()
    var error: Boolean = false

}
