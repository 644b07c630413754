/*
 * Holds one route visit's point of sale, address, contract and date, plus nullable shop, user and
 * login fields that may be absent.
 */
package com.fendavio.infrastructure.easyMerch.model

import com.fendavio.infrastructure.protocol.DateMsk
import com.fendavio.infrastructure.webApi.model.ids.ContractId
import com.fendavio.infrastructure.webApi.model.ids.PosId
import com.fendavio.infrastructure.webApi.model.ids.RouteId

class EmRoute(
    val route: RouteId, val posId: PosId, val address: String,
    val contract: ContractId,
    val contractName: String,

    val emShopId: Long?,
    val emUserId: Long?,
    val emLogin: String?,
    val emPassword: String?,
    val date: DateMsk
)
