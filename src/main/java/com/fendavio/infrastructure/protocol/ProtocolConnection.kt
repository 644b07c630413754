/*
 * Declares the Retrofit HTTP API, with one endpoint per method, and Retrofit builds the
 * implementation at runtime. Three call styles are mixed. Call objects do nothing until the caller
 * runs them. RxJava Single and Completable send the request when subscribed. Suspend functions are
 * called from coroutines. Methods returning Response<T> let callers inspect status codes, while
 * suspend methods returning a bare body throw on non-2xx replies.
 */
package com.fendavio.infrastructure.protocol

import com.fendavio.infrastructure.webApi.model.ReportCreateModel
import com.fendavio.infrastructure.webApi.model.ReportPatchModel
import com.fendavio.infrastructure.webApi.model.RouteContact

import java.util.HashMap

import io.reactivex.Completable
import io.reactivex.Single
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.PartMap
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Streaming

interface ProtocolConnection {
    /**
     * Each path starts with a slash, so Retrofit resolves it against the base URL's host and drops
     * any path the base URL carries. The data part is serialized by the configured converter and
     * sent beside the file parts.
     */
    @POST("/json/2.0/smartmerch/upload")
    @Multipart
    fun uploadSMPhotos(
        @Part("data") mobileRequest: SmartMerchMobileRequest,
        @Part files: List<MultipartBody.Part>,
    ): Completable

    @GET("/json/contracts/mobile-models/{contractId}/{version}")
    @Streaming
    fun mobileModelBundle(
        @Path("contractId") contractId: Long,
        @Path("version") version: Long,
        @Header("Range") range: String? = null,
    ): Call<ResponseBody>

    /**
     * Nothing is sent until the returned Call is executed or enqueued, and a Call can run only
     * once.
     */
    @POST("/json/contracts/mobile-models/manifest")
    fun mobileModelManifest(
        @Body request: MobileModelManifestRequest
    ): Call<MobileModelManifest>

    @GET("/json/2.0/projects/version")
    fun version(): Single<Response<VersionView>>

    @GET("/json/auth/info")
    fun login(@Header("Authorization") authorization: String): Single<Response<LoginResponse>>

    @GET("/json/projects/news")
    fun mobileNews(): Call<List<MobileNews>>

    /**
     * Because it returns a bare list, an HTTP error surfaces as an exception rather than as an
     * empty list.
     */
    @GET("/json/employee/notifications/list")
    suspend fun notifications(): List<NotificationModel>

    /**
     * The webApi Route is written fully qualified because the plain name would resolve to the
     * Route class in this package.
     */
    @GET("/json/em/route/today")
    fun todayEmRoute(): Single<Response<com.fendavio.infrastructure.webApi.model.Route>>

    @GET("/json/projects/routes/today")
    fun todayRoute(): Single<Response<List<com.fendavio.infrastructure.webApi.model.Route>>>

    @GET("/json/projects/routes/revision")
    fun revisionRoute(): Single<Response<List<com.fendavio.infrastructure.webApi.model.Route>>>

    @GET("/json/projects/routes/contacts")
    fun routeContacts(): Single<Response<List<RouteContact>>>

    /**
     * The POST below uses the same path to send updates, and it also returns a plan list.
     */
    @GET("/json/projects/routes/plan")
    suspend fun merchRoutePlan(): List<EmployeeRoutePlan>

    @POST("/json/projects/routes/plan")
    suspend fun updateMerchRoutePlan(
        @Body request: List<EmployeeRoutePlanUpdate>
    ): List<EmployeeRoutePlan>

    @GET("/json/2.0/employees/scans")
    fun scans(): Single<Response<List<ScanDTO>>>

    @POST("/json/2.0/employees/addScan")
    @Multipart
    fun addScan(
        @Part scan: MultipartBody.Part, @Part("scanType") scanType: RequestBody,
    ): Single<Response<ScanDTO>>

    @POST("/json/2.0/employees/delScan/{scanId}")
    fun delScan(@Path("scanId") scanID: Long): Completable

    @GET("/json/2.0/sdo/courses")
    fun courses(): Single<Response<List<CourseEx>>>

    @GET("/json/2.0/sdo/exam/{id}/attempts")
    fun getAttemptsForExam(@Path("id") examId: Long): Single<Response<HashMap<Int, Long>>>

    @GET("/json/2.0/sdo/certs")
    fun getCertificates(): Single<Response<List<EmployeeCertificate>>>

    @POST("/json/2.0/sdo/exam/{id}")
    fun submitExamAnswers(
        @Path("id") examId: Long,
        @Body answers: ExamAnswersDTO,
    ): Single<Response<ExamPass>>

    @POST("/json/reports/create")
    @Multipart
    suspend fun createReport(
        @Part("report") report: ReportCreateModel,
        @PartMap filesMap: Map<String, @JvmSuppressWildcards RequestBody>,
    ): Long

    @POST("/json/reports/patch")
    @Multipart
    suspend fun updateReport(
        @Part("report") report: ReportPatchModel,
        @PartMap filesMap: Map<String, @JvmSuppressWildcards RequestBody>,
    ): Long

    @PUT("/json/reports/media/stage")
    @Multipart
    suspend fun stageReportMedia(
        @Query("etag") etag: String,
        @Part file: MultipartBody.Part,
    )

    @GET("/json/2.0/media/{id}")
    fun getMedia(@Path("id") mediaId: Long): Single<Response<Media>>

    /**
     * The mediaId value fills the {id} segment of reports/{id}/media.
     */
    @POST("/json/2.0/reports/{id}/media")
    fun createMedia(@Path("id") mediaId: Long, @Body media: Media): Single<Response<Media>>

    @GET("/json/2.0/reports/stats/{date}")
    fun getReportStatistic(@Path("date") date: Long): Single<Response<ReportLive>>

    @GET("/json/2.0/reports/declined")
    fun listDeclinedReports(): Single<Response<List<ServerReport>>>

    @GET("/json/2.0/devicetasks")
    fun listDeviceTasks(): Single<Response<DeviceTask>>

    @GET("/json/2.0/reports/revision")
    fun listRevisionReports(): Single<Response<List<ServerReport>>>

    @GET("/json/2.0/payouts")
    fun listPayouts(): Single<Response<List<PayoutDTO>>>

    @GET("/json/2.0/payouts/self")
    fun selfPayrolls(): Single<Response<List<PayrollEntry>>>

    @GET("/json/2.0/payrolls/{year}/{month}/current")
    fun getCurrentPayroll(
        @Path("year") year: Int,
        @Path("month") month: Int,
    ): Single<Response<CurrentPayments>>

    @GET("/json/2.0/routes")
    fun listRoutes(): Single<Response<List<Pos>>>

    @POST("/json/2.0/routes/bearings")
    suspend fun createBearing(@Body bearing: Bearing): Bearing

}
