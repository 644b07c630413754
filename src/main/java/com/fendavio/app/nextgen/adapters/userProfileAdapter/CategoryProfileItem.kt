/*
 * Bundles a category id and title with the profile items listed under it.
 */
package com.fendavio.app.nextgen.adapters.userProfileAdapter

class CategoryProfileItem(
        val categoryId: Int,
        val categoryTitle: String,
        val items: List<ProfileItem>
)
