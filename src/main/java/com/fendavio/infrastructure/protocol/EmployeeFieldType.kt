/*
 * Enumerates the input kinds a field may take, from text to photos.
 */
package com.fendavio.infrastructure.protocol

enum class EmployeeFieldType {
    TEXT,
    NUMBER,
    MONTH_YEAR,
    DATE,
    DATE_TIME,
    MULTISELECT,
    SPINNER,
    BUTTON,
    PHOTOS
}
