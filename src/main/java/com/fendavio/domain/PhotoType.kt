/*
 * Classifies a photo as belonging to a store, a report or a report value.
 */
package com.fendavio.domain

enum class PhotoType {
    STORE,
    REPORT,
    REPORT_VALUE
}
