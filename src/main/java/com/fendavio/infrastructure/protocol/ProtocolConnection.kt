package com.fendavio.infrastructure.protocol

import com.fendavio.infrastructure.webApi.model.ReportCreateModel
import com.fendavio.infrastructure.webApi.model.ReportPatchModel
import com.fendavio.infrastructure.webApi.model.RouteContact

import java.util.HashMap

import unnamed.au1
import unnamed.bs3
import unnamed.d64
import unnamed.di3
import unnamed.ex
import unnamed.hg3
import unnamed.hh0
import unnamed.hq4
import unnamed.ig3
import unnamed.kt
import unnamed.m74
import unnamed.p13
import unnamed.q13
import unnamed.q74
import unnamed.q93
import unnamed.ry1
import unnamed.sh3
import unnamed.th3

/**
 * Suspend methods return the decoded body directly, while the others return wrapper types, so
 * callers run and unwrap the two kinds differently.
 */
interface ProtocolConnection {
    @hg3("/json/2.0/smartmerch/upload")
    @p13
    fun uploadSMPhotos(
        @sh3("data") mobileRequest: SmartMerchMobileRequest,
        @sh3 files: List<q13>,
    ): hh0

    /**
     * range defaults to null, so callers may leave it out.
     */
    @au1("/json/contracts/mobile-models/{contractId}/{version}")
    @hq4
    fun mobileModelBundle(
        @di3("contractId") contractId: Long,
        @di3("version") version: Long,
        @ry1("Range") range: String? = null,
    ): ex<q74>

    @hg3("/json/contracts/mobile-models/manifest")
    fun mobileModelManifest(
        @kt request: MobileModelManifestRequest
    ): ex<MobileModelManifest>

    @au1("/json/2.0/projects/version")
    fun version(): q93<m74<VersionView>>

    @au1("/json/auth/info")
    fun login(@ry1("Authorization") authorization: String): q93<m74<LoginResponse>>

    @au1("/json/projects/news")
    fun mobileNews(): ex<List<MobileNews>>

    @au1("/json/employee/notifications/list")
    suspend fun notifications(): List<NotificationModel>

    @au1("/json/em/route/today")
    fun todayEmRoute(): q93<m74<com.fendavio.infrastructure.webApi.model.Route>>

    @au1("/json/projects/routes/today")
    fun todayRoute(): q93<m74<List<com.fendavio.infrastructure.webApi.model.Route>>>

    @au1("/json/projects/routes/revision")
    fun revisionRoute(): q93<m74<List<com.fendavio.infrastructure.webApi.model.Route>>>

    @au1("/json/projects/routes/contacts")
    fun routeContacts(): q93<m74<List<RouteContact>>>

    /**
     * Shares its path with updateMerchRoutePlan; only the method annotation tells the two apart.
     */
    @au1("/json/projects/routes/plan")
    suspend fun merchRoutePlan(): List<EmployeeRoutePlan>

    /**
     * Returns the plan list as sent back after the update.
     */
    @hg3("/json/projects/routes/plan")
    suspend fun updateMerchRoutePlan(
        @kt request: List<EmployeeRoutePlanUpdate>
    ): List<EmployeeRoutePlan>

    @au1("/json/2.0/employees/scans")
    fun scans(): q93<m74<List<ScanDTO>>>

    @hg3("/json/2.0/employees/addScan")
    @p13
    fun addScan(
        @sh3 scan: q13, @sh3("scanType") scanType: d64,
    ): q93<m74<ScanDTO>>

    /**
     * scanID fills the {scanId} placeholder; the names differ only in case.
     */
    @hg3("/json/2.0/employees/delScan/{scanId}")
    fun delScan(@di3("scanId") scanID: Long): hh0

    @au1("/json/2.0/sdo/courses")
    fun courses(): q93<m74<List<CourseEx>>>

    /**
     * Keys are Int and values are Long, in a HashMap.
     */
    @au1("/json/2.0/sdo/exam/{id}/attempts")
    fun getAttemptsForExam(@di3("id") examId: Long): q93<m74<HashMap<Int, Long>>>

    @au1("/json/2.0/sdo/certs")
    fun getCertificates(): q93<m74<List<EmployeeCertificate>>>

    @hg3("/json/2.0/sdo/exam/{id}")
    fun submitExamAnswers(
        @di3("id") examId: Long,
        @kt answers: ExamAnswersDTO,
    ): q93<m74<ExamPass>>

    @hg3("/json/reports/create")
    @p13
    suspend fun createReport(
        @sh3("report") report: ReportCreateModel,
        @th3 filesMap: Map<String, @JvmSuppressWildcards d64>,
    ): Long

    @hg3("/json/reports/patch")
    @p13
    suspend fun updateReport(
        @sh3("report") report: ReportPatchModel,
        @th3 filesMap: Map<String, @JvmSuppressWildcards d64>,
    ): Long

    /**
     * Returns Unit, so success carries no body.
     */
    @ig3("/json/reports/media/stage")
    @p13
    suspend fun stageReportMedia(
        @bs3("etag") etag: String,
        @sh3 file: q13,
    )

    @au1("/json/2.0/media/{id}")
    fun getMedia(@di3("id") mediaId: Long): q93<m74<Media>>

    /**
     * The parameter named mediaId fills the {id} in reports/{id}/media.
     */
    @hg3("/json/2.0/reports/{id}/media")
    fun createMedia(@di3("id") mediaId: Long, @kt media: Media): q93<m74<Media>>

    @au1("/json/2.0/reports/stats/{date}")
    fun getReportStatistic(@di3("date") date: Long): q93<m74<ReportLive>>

    @au1("/json/2.0/reports/declined")
    fun listDeclinedReports(): q93<m74<List<ServerReport>>>

    @au1("/json/2.0/devicetasks")
    fun listDeviceTasks(): q93<m74<DeviceTask>>

    @au1("/json/2.0/reports/revision")
    fun listRevisionReports(): q93<m74<List<ServerReport>>>

    @au1("/json/2.0/payouts")
    fun listPayouts(): q93<m74<List<PayoutDTO>>>

    @au1("/json/2.0/payouts/self")
    fun selfPayrolls(): q93<m74<List<PayrollEntry>>>

    /**
     * year and month are sent as given; nothing here checks their ranges.
     */
    @au1("/json/2.0/payrolls/{year}/{month}/current")
    fun getCurrentPayroll(
        @di3("year") year: Int,
        @di3("month") month: Int,
    ): q93<m74<CurrentPayments>>

    @au1("/json/2.0/routes")
    fun listRoutes(): q93<m74<List<Pos>>>

    @hg3("/json/2.0/routes/bearings")
    suspend fun createBearing(@kt bearing: Bearing): Bearing

}
