/*
 * FlexibleAdapter over profile section headers that carries two callbacks; button rows cast their
 * adapter to this type to reach callback.doPhoto.
 */
package com.fendavio.app.nextgen.adapters.userProfileAdapter

import eu.davidea.flexibleadapter.FlexibleAdapter

class ProfileFlexibleAdapter(
    items: List<ProfileCategoryHeader>,
    val callback: ProfileMakePhotoCallback,
    val clickScanCallback: ProfileClickScanCallback
) : FlexibleAdapter<ProfileCategoryHeader>(items)
