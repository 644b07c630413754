/*
 * Photo kinds; reordering them changes the ids LocalProfileItem derives from ordinals.
 */
package com.fendavio.app.nextgen.adapters.userProfileAdapter

enum class LocalProfileCategoryType {
    BankCardPhoto,
    DocumentPhoto,
    OtherPhoto
}
