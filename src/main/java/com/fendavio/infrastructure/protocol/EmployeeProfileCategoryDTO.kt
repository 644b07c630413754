/*
 * Holds a titled category of employee profile fields, with an integer priority.
 */
package com.fendavio.infrastructure.protocol

data class EmployeeProfileCategoryDTO(
    val priority: Int,
    val title: String,
    val fields: List<EmployeeProfileDTO>
)
