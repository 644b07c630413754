/*
 * Builds a ProfileItem whose id is the category's ordinal (OtherPhoto gives 2), with both boolean
 * arguments fixed to false.
 */
package com.fendavio.app.nextgen.adapters.userProfileAdapter

import com.fendavio.infrastructure.protocol.EmployeeFieldType

class LocalProfileItem(
        localType: LocalProfileCategoryType,
        title: String,
        dataType: EmployeeFieldType,
        value: String?
) : ProfileItem(localType.ordinal, title, dataType, false, false, value)
