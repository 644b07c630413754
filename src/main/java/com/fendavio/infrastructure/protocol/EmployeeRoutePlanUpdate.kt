/*
 * Requests new visit weekdays for one contract at one point of sale.
 */
package com.fendavio.infrastructure.protocol

import com.fendavio.infrastructure.webApi.model.ids.ContractId
import com.fendavio.infrastructure.webApi.model.ids.PosId

class EmployeeRoutePlanUpdate(val contract: ContractId, val pos: PosId, val days: Set<java.time.DayOfWeek>)
