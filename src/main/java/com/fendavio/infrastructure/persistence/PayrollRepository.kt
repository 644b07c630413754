/*
 * Keeps a Room copy of the server's payroll entries under the current user and exposes it as a
 * `Flow` of `PayrollEntry`. `synchronize` fetches entries and converts each with `toEntity`, then
 * hands them to `replaceForUser`. `payrolls` converts every list that `observeAll` emits back with
 * `toPayrollEntry`.
 */
package com.fendavio.infrastructure.persistence

import com.fendavio.app.room.AppDatabase
import com.fendavio.app.room.PayrollSummary
import com.fendavio.infrastructure.protocol.DateMsk
import com.fendavio.infrastructure.protocol.Employee
import com.fendavio.infrastructure.protocol.PayrollEntry
import io.reactivex.Single
import java.math.BigDecimal
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import unnamed.ProfileRepository

class PayrollRepository(
    private val payrollService: ProfileRepository,
    private val appDatabase: AppDatabase
) {
    val payrolls: Flow<List<PayrollEntry>> = appDatabase.payrollSummaryDao().observeAll()
        .map { entities: List<PayrollSummary> -> 
            entities.map { entity: PayrollSummary -> toPayrollEntry(entity) }
        }

    /**
     * `blockingGet` holds the IO thread until the fetch returns. It rethrows any fetch error, so
     * Room is left untouched then.
     */
    suspend fun synchronize() {
        withContext(Dispatchers.IO) {
            // Blocking fetch of the payroll entries from the server
            val source = Single.fromCallable(payrollService::fetchPayroll)
            @Suppress("UNCHECKED_CAST")
            val serverEntries = source.blockingGet() as List<PayrollEntry>
            
            val userId = appDatabase.userDao().currentUser().id
            
            // Преобразуем в Entity для Room
            val entities = serverEntries.map { toEntity(userId, it) }
            
            val dao = appDatabase.payrollSummaryDao()
            dao.replaceForUser(userId, entities)
        }
    }

    // Конвертация PayrollSummary -> PayrollEntry
    private fun toPayrollEntry(entity: PayrollSummary) = PayrollEntry().apply {
        employee = Employee().apply {
            id = entity.userId
            name = entity.worker
        }
        // Dates are stored as UTC longs and turned back into `DateMsk` here.
        periodStart = DateMsk.fromUtc(entity.startDate)
        periodEnd = DateMsk.fromUtc(entity.endDate)
        planReportCount = entity.planReportCount
        plannedAccrual = entity.plannedAccrual
        factReportCount = entity.factReportCount
        notSubmittedReportCount = entity.notSubmittedReportCount
        rejectedReportCount = entity.rejectedReportCount
        wage = entity.wage
        extras = entity.extras
        deductions = entity.deductions
        equipmentPenalty = entity.equipmentPenalty
        totalAmountPayable = entity.totalAmountPayable
        totalAmountPaid = entity.totalAmountPaid
    }

    // Конвертация PayrollEntry -> PayrollSummary
    private fun toEntity(userId: Long, entry: PayrollEntry): PayrollSummary {
        // Missing money fields are stored as zero.
        val wage = entry.wage ?: BigDecimal.ZERO
        val extras = entry.extras ?: BigDecimal.ZERO
        val deductions = entry.deductions ?: BigDecimal.ZERO
        val equipmentPenalty = entry.equipmentPenalty ?: BigDecimal.ZERO
        // Used only when the server sends no total, for example wage 1000 + extras 200 −
        // deductions 150 − |penalty −50| = 1000; `abs` makes the penalty subtract whatever its
        // sign.
        val totalAmountPayable = entry.totalAmountPayable
            ?: wage.add(extras).subtract(deductions).subtract(equipmentPenalty.abs())

        return PayrollSummary(
            userId = userId,
            worker = entry.employee?.name ?: "",
            startDate = requireNotNull(entry.periodStart?.toUtc()).toLong(),
            endDate = requireNotNull(entry.periodEnd?.toUtc()).toLong(),
            
            planReportCount = entry.planReportCount,
            plannedAccrual = entry.plannedAccrual,
            factReportCount = entry.factReportCount,
            
            notSubmittedReportCount = entry.notSubmittedReportCount,
            rejectedReportCount = entry.rejectedReportCount,
            
            wage = wage,
            extras = extras,
            deductions = deductions,
            equipmentPenalty = equipmentPenalty,
            
            totalAmountPayable = totalAmountPayable,
            totalAmountPaid = entry.totalAmountPaid
        )
    }
}
