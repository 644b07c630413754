/*
 * Photo kinds; unlike com.fendavio.domain.PhotoType, this enum adds PROFILE_PHOTO.
 */
package com.fendavio.domain.photos

enum class PhotoType {
    REPORT,
    REPORT_VALUE,
    STORE,
    PROFILE_PHOTO,
}
