/*
 * Wraps the protocol server's Retrofit interface in RxJava streams for the domain layer. Every
 * network call goes through getProtocolConnection, which builds the Retrofit proxy once from the
 * current server's protocol URI and caches it until resetProtocol clears it, so a server change
 * takes effect only after a reset. Most calls turn the connection's reactive result into an
 * Observable and pass each Response through extractResponse, which emits the body on success and
 * an error from RxNetwork otherwise. List endpoints are then flattened, where needed, into one
 * emission per element.
 */
package com.fendavio.domain.services;

import android.util.Base64;

import com.fendavio.infrastructure.HttpClient;
import com.fendavio.infrastructure.ProtocolMapper;
import com.fendavio.infrastructure.json.JsonIgnoreExclusionStrategy;
import com.fendavio.infrastructure.persistence.ServerRepository;
import com.fendavio.infrastructure.protocol.Bearing;
import com.fendavio.infrastructure.protocol.CourseEx;
import com.fendavio.infrastructure.protocol.DateMsk;
import com.fendavio.infrastructure.protocol.DateMskAdapter;
import com.fendavio.infrastructure.protocol.DeviceTask;
import com.fendavio.infrastructure.protocol.EmployeeCertificate;
import com.fendavio.infrastructure.protocol.EmployeeProfileCategoryDTO;
import com.fendavio.infrastructure.protocol.EmployeeProfileDTO;
import com.fendavio.infrastructure.protocol.ExamPass;
import com.fendavio.infrastructure.protocol.LoginResponse;
import com.fendavio.infrastructure.protocol.PayrollEntry;
import com.fendavio.infrastructure.protocol.Pos;
import com.fendavio.infrastructure.protocol.ProtocolConnection;
import com.fendavio.infrastructure.protocol.ReportLive;
import com.fendavio.infrastructure.protocol.Route;
import com.fendavio.infrastructure.protocol.ScanDTO;
import com.fendavio.infrastructure.protocol.ScanType;
import com.fendavio.infrastructure.protocol.ServerReport;
import com.fendavio.infrastructure.protocol.VersionView;
import com.fendavio.utils.RxNetwork;
import com.fendavio.utils.functional.SupplierThrowsException;
import com.fendavio.utils.functional.Try;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.io.File;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ProtocolService {
    /**
     * Content type given to every request body that the createRequestBody overloads build, whether
     * it holds text, bytes or a file.
     */
    private static final String MULTIPART_FORM_DATA = "multipart/form-data";
    private final HttpClient mHttpClient;
    private final ServerRepository mServerRepository;
    private final ProtocolMapper mProtocolMapper;
    /**
     * Lazily built Retrofit proxy: null until the first call and null again after resetProtocol,
     * which is why it is not final.
     */
    private ProtocolConnection mProtocolConnection;

    public ProtocolService(HttpClient httpClient,
                           ServerRepository connectionParamsRepository,
                           ProtocolMapper protocolMapper) {
        mHttpClient = httpClient;
        mServerRepository = connectionParamsRepository;
        mProtocolMapper = protocolMapper;
    }

    /**
     * Emits the whole route list as one item; a non-2xx status becomes an error instead of a list.
     */
    Observable<List<Pos>> listRoutes() {
        return getProtocolConnection()
                .listRoutes()
                .toObservable()
                .concatMap(this::extractResponse);
    }

    /**
     * The server no longer takes a report in this form (reports/create takes a ReportCreateModel
     * now, uploaded by ReportUploadTask), so this fails as the server answers an unknown endpoint:
     * not found.
     */
    Observable<ServerReport> createReport(ServerReport serverReport, Map<String, RequestBody> photoBodyMap) {
        return Observable.error(RxNetwork.statusCodeToException("Not Found", 404));
    }

    /**
     * Like createReport: reports/patch takes a ReportPatchModel now, so this fails with not found.
     */
    public Observable<ServerReport> updateReport(ServerReport serverReport, Map<String, RequestBody> photoBodyMap) {
        return Observable.error(RxNetwork.statusCodeToException("Not Found", 404));
    }

    public Observable<List<Pos>> listRevisionReports() {
        // flatMap unwraps the response, flatMapIterable emits each server report, asPos maps it to
        // a Pos, and toList gathers the results into one list, which is empty when the server
        // returns no reports. flatMapSingle merges the mappings, so the list follows their
        // completion order, which can differ from the server's order if a mapping completes
        // asynchronously.
        return getProtocolConnection()
                .listRevisionReports()
                .toObservable()
                .flatMap(this::extractResponse)
                .flatMapIterable(serverReports -> serverReports)
                .flatMapSingle(mProtocolMapper::asPos)
                .toList()
                .toObservable();
    }

    public Observable<DeviceTask> listDeviceTasks() {
        return getProtocolConnection().listDeviceTasks().toObservable().concatMap(this::extractResponse);
    }

    public Observable<PayrollEntry> selfPayrolls() {
        // concatMap(Observable::fromIterable) turns the response list into one emission per
        // payroll entry in server order; an empty list completes with no items.
        return getProtocolConnection()
                .selfPayrolls()
                .toObservable()
                .concatMap(this::extractResponse)
                .concatMap(Observable::fromIterable);
    }

    /**
     * Flattened like selfPayrolls: one emission per course, in server order.
     */
    public Observable<CourseEx> getCourses() {
        return getProtocolConnection()
                .courses()
                .toObservable()
                .concatMap(this::extractResponse)
                .concatMap(Observable::fromIterable);
    }

    /**
     * The answers map is converted by mProtocolMapper before the request is built, and the single
     * ExamPass result comes back through extractResponse.
     */
    public Observable<ExamPass> submitExamAnswers(Long examId, Map<Long, Long> answers) {
        return getProtocolConnection()
                .submitExamAnswers(examId, mProtocolMapper.toExamAnswers(answers))
                .toObservable()
                .concatMap(this::extractResponse);
    }

    public Observable<HashMap<Integer, Long>> getAttemptsForExam(Long examId) {
        return getProtocolConnection()
                .getAttemptsForExam(examId)
                .toObservable()
                .concatMap(this::extractResponse);
    }

    public Observable<EmployeeCertificate> getCertificates() {
        return getProtocolConnection()
                .getCertificates()
                .toObservable()
                .concatMap(this::extractResponse)
                .concatMap(Observable::fromIterable);
    }

    public Observable<VersionView> getVersion() {
        return getProtocolConnection()
                .version()
                .toObservable()
                .concatMap(this::extractResponse);
    }

    /**
     * The continuation that runBlocking supplies is passed as the last argument, which is how Java
     * calls a Kotlin suspend function; an exception from the call comes out of runBlocking into
     * fromCallable and so reaches subscribers as onError.
     */
    public Observable<Bearing> createBearing(Bearing bearing) {
        // createBearing is a suspend call now, returning the bearing itself; it runs blocking on
        // subscription.
        return Observable.fromCallable(() -> BuildersKt.runBlocking(
                EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> getProtocolConnection().createBearing(bearing, continuation)));
    }

    public Observable<ReportLive> getReportStatistic(Long storeId) {
        return getProtocolConnection()
                .getReportStatistic(storeId)
                .toObservable()
                .concatMap(this::extractResponse);
    }

    /**
     * No endpoint of the server serves the merch route info any more, so this fails with not found.
     */
    public Observable<List<Route>> getMerchRouteInfo() {
        return Observable.error(RxNetwork.statusCodeToException("Not Found", 404));
    }

    public Observable<LoginResponse> login(String login, String pass) {
        return getProtocolConnection().login(getAuthStr(login, pass)).toObservable().concatMap(this::extractResponse);
    }

    /**
     * No endpoint of the server serves the personal data any more, so this fails with not found.
     */
    Observable<List<EmployeeProfileCategoryDTO>> getPersonalData() {
        return Observable.error(RxNetwork.statusCodeToException("Not Found", 404));
    }

    Observable<List<ScanDTO>> getScans() {
        return getProtocolConnection().scans().toObservable().concatMap(this::extractResponse);
    }

    /**
     * No endpoint of the server takes the personal data any more, so this fails with not found.
     */
    Completable updatePersonalData(List<EmployeeProfileDTO> personalData) {
        return Completable.error(RxNetwork.statusCodeToException("Not Found", 404));
    }

    Observable<ScanDTO> addScan(String filePath, ScanType type) {
        File file = new File(filePath);
        MultipartBody.Part photo = MultipartBody.Part.createFormData("scan", file.getName(), createRequestBody(file));
        // The file part is named scan and carries the file's own name, while the type travels as a
        // separate text part holding the constant's name(). OkHttp reads the file only when the
        // request body is written, so an unreadable path fails at send time, not here.
        return getProtocolConnection().addScan(photo, createRequestBody(type.name())).toObservable().concatMap(this::extractResponse);
    }

    /**
     * Returns the connection's Completable as is, so a failed status is reported by the Rx call
     * adapter rather than mapped by RxNetwork as in the other calls.
     */
    Completable delScan(Long id) {
        return getProtocolConnection().delScan(id);
    }

    /**
     * Returns the cached proxy if there is one; otherwise reads the repository's current server
     * once, builds the proxy and stores it for later calls.
     */
    private ProtocolConnection getProtocolConnection() {
        if (mProtocolConnection != null) {
            return mProtocolConnection;
        }

        // Retrofit's baseUrl rejects a URL whose path does not end in a slash, so the stored
        // protocol URI must satisfy that or the build throws.
        String baseUrl = mServerRepository.getCurrent().getProtocolUri().toString();

        // DateMsk values use DateMskAdapter in both directions, but the exclusion strategy is
        // registered only for serialization, so fields it skips on requests are still read from
        // responses.
        final Gson gson = new GsonBuilder()
                .registerTypeAdapter(DateMsk.class, new DateMskAdapter())
                .addSerializationExclusionStrategy(new JsonIgnoreExclusionStrategy())
                .create();

        // The OkHttp client comes from HttpClient, so its settings apply to every call; the
        // RxJava2 adapter is what lets the interface return reactive types.
        Retrofit retrofitClient = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(mHttpClient.get())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();

        mProtocolConnection = retrofitClient.create(ProtocolConnection.class);

        return mProtocolConnection;
    }

    /**
     * Builds a Basic authorization value whose password part is a hash, not the password: SHA-1 of
     * the password bytes is Base64-encoded without line breaks, then login, a colon and that hash
     * are Base64-encoded again. SHA-1 gives 20 bytes, which Base64 turns into 28 characters ending
     * in one '=' pad, so for login user the text before the final encoding is user: followed by
     * those 28 characters. getBytes uses the platform default charset.
     */
    static String getAuthStr(String login, String password) {
        final String authorization = "Basic ";
        return Try.with(
                (SupplierThrowsException<String, Throwable>) () -> {
                    String passBase64SHA1 = Base64.encodeToString(MessageDigest.getInstance("SHA-1").digest(password.getBytes()), Base64.NO_WRAP);
                    // Encode to Base64 login:pass
                    return authorization + Base64.encodeToString((login + ":" + passBase64SHA1).getBytes(), Base64.NO_WRAP);
                }).getOrElse("");
    }

    /**
     * Turns a Retrofit Response into exactly one item or an error: a successful status gives the
     * body, any other status is handed to RxNetwork, which maps the response to an exception.
     */
    private <T> Observable<T> extractResponse(Response<T> response){
        if (response.isSuccessful()) {
            return Observable.just(response.body());
        } else {
            return Observable.error(RxNetwork.statusCodeToException(response));
        }
    }

    /**
     * The three overloads give the same multipart content type to bytes, a file or a string; since
     * that type names no charset, OkHttp encodes the string form as UTF-8.
     */
    public static RequestBody createRequestBody(byte[] content) {
        return RequestBody.create(MediaType.parse(MULTIPART_FORM_DATA), content);
    }

    public static RequestBody createRequestBody(File file) {
        return RequestBody.create(MediaType.parse(MULTIPART_FORM_DATA), file);
    }

    public static RequestBody createRequestBody(String text) {
        return RequestBody.create(MediaType.parse(MULTIPART_FORM_DATA), text);
    }

    /**
     * Clears the cached proxy so the next call rebuilds it with the repository's current server;
     * streams already created keep the proxy they were built with.
     */
    public void resetProtocol() {
        mProtocolConnection = null;
    }
}
