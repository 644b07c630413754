package com.fendavio.app.room

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.TypeConverters
import java.math.BigDecimal
import unnamed.DecimalConverters

/** One payroll period of a user, as the server sent it; amounts are stored as decimal strings. */
@Entity(tableName = "payroll_summaries", primaryKeys = ["user", "periodStart", "periodEnd"])
@TypeConverters(DecimalConverters::class)
data class PayrollSummary(
    @ColumnInfo(name = "user") val userId: Long,
    @ColumnInfo(name = "employeeName") val worker: String,
    @ColumnInfo(name = "periodStart") val startDate: Long,
    @ColumnInfo(name = "periodEnd") val endDate: Long,
    val planReportCount: Long?,
    val plannedAccrual: BigDecimal?,
    val factReportCount: Long?,
    val notSubmittedReportCount: Long?,
    val rejectedReportCount: Long?,
    val wage: BigDecimal,
    val extras: BigDecimal,
    val deductions: BigDecimal,
    val equipmentPenalty: BigDecimal,
    val totalAmountPayable: BigDecimal,
    val totalAmountPaid: BigDecimal?
)
