/*
 * Keeps local Realm copies of field reports in step with the server and answers whether each
 * report is complete. Route and revision downloads are paired with the current clock, stripped of
 * reports already stored or expired, rewritten into task values and turned into stores, reports
 * and SKUs for the report repository. Editing methods wait for a clock value, open the default
 * Realm and change reports found by guid inside a transaction. Readiness combines comment, photo,
 * task and SKU checks, and removeExpiredReports prunes reports, geolocations, bearings and media
 * by their age against the clock's NTP time.
 */
package com.fendavio.domain.services;

import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import com.fendavio.app.nextgen.uimodel.CommentType;
import com.fendavio.app.nextgen.uimodel.MediaCategory;
import com.fendavio.infrastructure.ProtocolMapper;
import com.fendavio.infrastructure.persistence.ReportRepository;
import com.fendavio.infrastructure.persistence.StoreRepository;
import com.fendavio.infrastructure.persistence.UserRepository;
import com.fendavio.infrastructure.protocol.CustomCategory;
import com.fendavio.infrastructure.protocol.CustomServiceHotline;
import com.fendavio.infrastructure.protocol.CustomValue;
import com.fendavio.infrastructure.protocol.DataType;
import com.fendavio.infrastructure.protocol.Pos;
import com.fendavio.infrastructure.protocol.ReportItem;
import com.fendavio.infrastructure.protocol.ReportLive;
import com.fendavio.infrastructure.protocol.ServerReport;
import com.fendavio.infrastructure.protocol.ServerReportValue;
import com.fendavio.infrastructure.protocol.ServerSku;
import com.fendavio.infrastructure.protocol.TaskCategory;
import com.fendavio.realm.ReportToDb;
import com.fendavio.realm.dbmodel.Attachment;
import com.fendavio.realm.dbmodel.Bearing;
import com.fendavio.realm.dbmodel.Claim;
import com.fendavio.realm.dbmodel.Clock;
import com.fendavio.realm.dbmodel.Contract;
import com.fendavio.realm.dbmodel.Geolocation;
import com.fendavio.realm.dbmodel.RealmMedia;
import com.fendavio.realm.dbmodel.Report;
import com.fendavio.realm.dbmodel.ReportValue;
import com.fendavio.realm.dbmodel.Sku;
import com.fendavio.realm.dbmodel.Store;
import com.fendavio.realm.dbmodel.User;
import com.fendavio.utils.ArraysUtils;
import com.fendavio.utils.CrashlyticsUtils;
import com.fendavio.utils.DateUtils;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.Optional;
import java.util.stream.Collectors;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.RequestBody;

import org.apache.commons.lang3.BooleanUtils;

/**
 * Stateless apart from its injected collaborators, so one instance can serve every caller; each
 * Realm it touches is passed in or opened and closed per call.
 */
public class ReportService {

    private final ProtocolService mProtocolService;
    /**
     * Emits the Clock whose NTP time stamps every start, modification and upload date here and
     * drives every age and expiry check.
     */
    private final ClockService mClockService;
    private final StoreRepository mStoreRepository;
    private final ProtocolMapper mProtocolMapper;
    private final ReportRepository mReportRepository;
    private final UserRepository mUserRepository;

    /**
     * The constructor takes the clock service before the protocol service, unlike the field order,
     * so positional wiring must follow this signature.
     */
    public ReportService(ClockService clockService,
                         ProtocolService protocolService,
                         StoreRepository storeRepository,
                         ProtocolMapper protocolMapper,
                         ReportRepository reportRepository,
                         UserRepository userRepository) {

        mProtocolService = protocolService;
        mClockService = clockService;
        mStoreRepository = storeRepository;
        mProtocolMapper = protocolMapper;
        mReportRepository = reportRepository;
        mUserRepository = userRepository;
    }

    /**
     * Passes the contract id straight to the protocol service; nothing is read or written locally.
     */
    public Observable<ReportLive> getServerReportStatistic(Long contractID) {
        return mProtocolService.getReportStatistic(contractID);
    }

    /**
     * Updates an existing server report, attaching the media files of the local report that shares
     * its guid.
     */
    public Observable<ServerReport> updateServerReport(ServerReport serverReport) {
        return mProtocolService.updateReport(serverReport, getImagesToUpload(serverReport));
    }

    /**
     * Creates the report on the server with the same media attachment rule as the update path.
     */
    public Observable<ServerReport> createServerReport(ServerReport serverReport) {
        return mProtocolService.createReport(serverReport, getImagesToUpload(serverReport));
    }

    /**
     * Returns uploads keyed by media etag, and it is empty when no local report has this guid.
     * Stubs are skipped. Media keep their bytes only in the file on disk (the stored schema has no
     * in-memory copy since Migration step 47); media without a non-empty file are logged and left
     * out rather than failing the upload, and a repeated etag keeps the last body.
     */
    private Map<String, RequestBody> getImagesToUpload(ServerReport serverReport) {
        // Filled only inside the Realm block below; the map is returned after that instance has
        // been closed.
        Map<String, RequestBody> photos = new HashMap<>();

        try (Realm realm = Realm.getDefaultInstance()) {
            // findFirst yields null when no local report has this guid, and the Optional then
            // turns that into an empty upload map.
            Optional<Report> report = Optional.ofNullable(
                    realm
                            .where(Report.class)
                            .equalTo("guid", serverReport.getGuid())
                            .findFirst());

            report.ifPresent(result -> result.getMediaList().stream()
                    .filter(media -> !media.isStub())
                    .forEach(media -> {
                        File targetFile = new File(media.getPath());
                        // A file that exists but has zero length is treated the same as a missing
                        // one.
                        if (targetFile.exists() && targetFile.length() > 0) {
                            photos.put(media.getEtag(), ProtocolService.createRequestBody(targetFile));
                        } else {
                            // The failure is only logged, with the media's own description, and
                            // the remaining media are still processed.
                            CrashlyticsUtils.logMessage("Media: " + media.toString());
                            CrashlyticsUtils.logException(new IllegalArgumentException("Error while read media!"));
                        }
                    }));
        }

        return photos;
    }

    /**
     * Zips the next clock value with the route list, drops and converts reports through
     * convertReports, builds stored objects through store and completes once the repository has
     * saved them.
     */
    public Completable route(Realm localRealm) {
        return Observable.zip(
                mClockService.current(),
                mProtocolService.listRoutes(),
                (clock, posList) -> convertReports(clock, localRealm, posList))
                .map(posList -> store(localRealm, posList)).flatMapCompletable(reportList -> saveReports(localRealm, reportList));
    }


    /**
     * Follows the same pipeline as route, with revision reports from the server as its source.
     */
    public Completable getServerRevision(Realm localRealm) {
        return Observable.zip(
                mClockService.current(),
                mProtocolService.listRevisionReports(),
                (clock, posList) -> convertReports(clock, localRealm, posList))
                .map(posList -> store(localRealm, posList))
                .flatMapCompletable(reportList -> saveReports(localRealm, reportList));
    }

    /**
     * Changes posList in place and returns the same list. Example: a pos listing report A already
     * stored locally, report B already expired and new report C keeps only C, which
     * convertOldReport has rewritten in place.
     */
    private List<Pos> convertReports(Clock realmClock, Realm localRealm, List<Pos> posList) {

        for (Pos currentPos : posList) {

            // Holds the reports to remove from this pos; they are removed only after the inner
            // loop has finished.
            List<ServerReport> convertedReports = new ArrayList<>();

            for (ServerReport currentServerReport : currentPos.getReports()) {

                // The guid names the report's pos, which a route lists its reports under.
                currentServerReport.setPos(currentPos);
                // The lookup key must be built exactly as store builds the guid it saves, or known
                // reports would come back as new ones.
                String currentGuid = mProtocolMapper.formatReportGuid(currentServerReport);

                Report localReport = localRealm
                        .where(Report.class)
                        .equalTo("guid", currentGuid)
                        .findFirst();

                // Отчеты, уже сохраненные локально или просроченные, отбрасываются;
                // остальные конвертируются в новый стиль
                if (localReport != null || isServerReportExpired(currentServerReport, realmClock))
                    convertedReports.add(currentServerReport);
                else
                    convertOldReport(currentServerReport);
            }

            // Removing after the loop leaves the pos's report list unchanged while it is still
            // being iterated.
            currentPos.getReports().removeAll(convertedReports);
        }

        return posList;
    }

    /**
     * Builds a store whose id is the current user's id plus the pos id. Example: user 100 and pos
     * 5 give store id 105, with posId 5.
     */
    private Store getDbStore(Realm localRealm, Pos serverPos) {

        User currentUser = mUserRepository.getCurrentUser(localRealm);

        long id = currentUser.getId() + serverPos.getId();
        Store store = new Store();
        store.setAddress(serverPos.getAddress());
        // The pos must carry a chain, since its title is read without a null check.
        store.setChain(serverPos.getChain().getTitle());
        // Coordinates are only set when the server sends them, and the constructor receives
        // longitude before latitude.
        Optional.ofNullable(serverPos.getCoordinates()).ifPresent(
                apiCoords -> store.setCoordinates(
                        new com.fendavio.realm.dbmodel.Coordinates(apiCoords.getLongitude(), apiCoords.getLatitude())));
        store.setId(id);
        store.setPosId(serverPos.getId());

        // Returns whatever the store repository's add gives back for this user and store, and the
        // reports are linked to that object.
        return mStoreRepository.add(localRealm, currentUser, store);
    }

    /**
     * Produces one ReportToDb per pos, even when every report of that pos is skipped, so each pos
     * still gets its store saved.
     */
    private List<ReportToDb> store(Realm localRealm, List<Pos> posList) {

        List<ReportToDb> allReports = new ArrayList<>();

        for (Pos serverPos : posList) {

            Store dbStore = getDbStore(localRealm, serverPos);

            List<Report> reportList = new ArrayList<>();

            for (ServerReport serverReport : serverPos.getReports()) {

                // The pos is set again here because the guid formatted below is built from the
                // report, and that guid must match the one convertReports looked up.
                serverReport.setPos(serverPos);

                Report dbReport = new Report();
                // Each planogram URL becomes one Attachment in a new RealmList.
                dbReport.setPlanograms(serverReport.getPlanograms().stream()
                        .map(photo -> new Attachment(photo.getUrl()))
                        .collect(Collectors.toCollection(RealmList::new)));
                // Values outside the four SKU categories become plain report values. FACE, PRICE,
                // REMNANTS and HOTLINE values are handled through SKUs below, so such a value that
                // has no SKU ends up in neither list.
                dbReport.setReportValues(serverReport.getValues().stream()
                        .filter(value -> !value.getCategory().equals(TaskCategory.FACE)
                                && !value.getCategory().equals(TaskCategory.PRICE)
                                && !value.getCategory().equals(TaskCategory.REMNANTS)
                                && !value.getCategory().equals(TaskCategory.HOTLINE))
                        .map(serverReportValue -> new ReportValue(serverReportValue, serverReport))
                        .collect(Collectors.toCollection(RealmList::new)));

                // Groups the SKU-category values by ServerSku, so the key's equals and hashCode
                // decide which values share one Sku.
                Map<ServerSku, List<ServerReportValue>> skuTasks = serverReport.getValues().stream()
                        .filter(sr -> sr.getSku() != null)
                        .filter(sr -> sr.getCategory().equals(TaskCategory.FACE) || sr.getCategory().equals(TaskCategory.PRICE) || sr.getCategory().equals(TaskCategory.HOTLINE) || sr.getCategory().equals(TaskCategory.REMNANTS))
                        .collect(Collectors.groupingBy(ServerReportValue::getSku));

                // One Sku is built for each distinct ServerSku key.
                dbReport.setSkuList(skuTasks.keySet().stream().map(skuName -> {
                    Sku sku = new Sku(skuName, serverReport.hashCode());

                    // This filter matches the grouping filter, so every grouped value passes. Each
                    // value fills its field first and then appends its category ordinal to
                    // skuFields.
                    skuTasks.get(skuName).stream()
                            .filter(skuValue -> skuValue.getCategory().equals(TaskCategory.FACE)
                                    || skuValue.getCategory().equals(TaskCategory.PRICE)
                                    || skuValue.getCategory().equals(TaskCategory.HOTLINE)
                                    || skuValue.getCategory().equals(TaskCategory.REMNANTS)
                            )
                            .forEach(skuValue -> {
                                fillSkuFromRevision(serverReport, skuValue, sku);
                                setSkuFieldsTypes(skuValue, sku);
                            });

                    // For a report that is neither revision nor claim, a SKU with more than one
                    // field entry that includes REMNANTS has its remnants preset to "0". Example:
                    // FACE plus REMNANTS ends with remnants "0", overriding what
                    // fillSkuFromRevision set.
                    if (!serverReport.isRevisionOrClaim()) {
                        RealmList<Integer> skuFields = sku.getSkuFields();
                        if ((skuFields.size() > 1) && (skuFields.contains(TaskCategory.REMNANTS.ordinal()))) {
                            sku.setRemnants("0");
                        }
                    }

                    return sku;
                }).collect(Collectors.toCollection(RealmList::new)));

                // Only the contract's id and title are copied into the stored contract.
                Contract dbContract = new Contract();
                dbContract.setId(serverReport.getContract().getId());
                dbContract.setTitle(serverReport.getContract().getTitle());
                dbReport.setContract(dbContract);

                // Revision and claim reports keep their server id and a decline date, which
                // isServerReportExpired and removeExpiredReports compare with the clock.
                if (serverReport.isRevisionOrClaim()) {

                    dbReport.setRevision(true);

                    if (serverReport.isClaim()) {

                        // The stored report keeps a claim as a flag, its fix date as the revision
                        // decline date and its notes as the revision comment (Migration step 44).
                        Claim claim = new Claim();
                        claim.setExpectedFixDate(serverReport.getClaim().getExpectedFixDate().toUtc());
                        claim.setNotes(serverReport.getClaim().getNotes());
                        dbReport.setClaim(true);
                        dbReport.setRevisionDeclineDate(claim.getExpectedFixDate());
                        dbReport.setRevisionComment(claim.getNotes());
                    } else if (serverReport.isRevision()) {

                        // Sorts the reviews by ascending date and takes the earliest. Its comment
                        // is kept only when non-empty, otherwise the revision comment is the empty
                        // string.
                        StringBuilder revisionComment = new StringBuilder();

                        serverReport.getReviews().stream()
                                .sorted((review1, review2) -> Long.compare(review1.getLongDate(), review2.getLongDate()))
                                .findFirst()
                                .filter(item -> !TextUtils.isEmpty(item.getComment()))
                                .ifPresent(review -> revisionComment.append(review.getComment()));

                        dbReport.setRevisionComment(revisionComment.toString());
                        dbReport.setRevisionDeclineDate(serverReport.getRevisionDeclineDate().toUtc());
                    }

                    dbReport.setServerId(serverReport.getId());
                } else
                    dbReport.setRevision(false);

                dbReport.setReportDate(serverReport.getDate().toUtc());
                // New reports start unexpired and not uploaded; a route report below overrides the
                // upload flag.
                dbReport.setExpired(false);
                dbReport.setUploaded(false);
                dbReport.setGuid(mProtocolMapper.formatReportGuid(serverReport));

                /** отчет уже есть на сервере **/
                if (serverReport.getRouteReport() != null) {
                    dbReport.setByTrotter(serverReport.getRouteReport().getByTrotter());
                    dbReport.setAlreadyExistOnServer(true);
                    // Marking it uploaded makes isReady return false and isReportReadOnly return
                    // true for this report.
                    dbReport.setUploaded(true);
                }
                /** Горячие линии через ";" **/
                String hotline = Optional
                        .ofNullable(Optional.ofNullable(serverReport.getHotlines())
                                .orElse(serverReport.getContract().getHotLines()))
                        .map(hotlines -> hotlines.stream().collect(Collectors.joining(";")))
                        .orElse(null);

                dbReport.setHotlineRange(hotline);
                // Names of the custom service hotlines are joined with ";"; when the report has
                // none the range stays null.
                String cvHotline = Optional.ofNullable(serverReport.getCvHotlines())
                        .map(cvHotlines -> cvHotlines.stream()
                                .map(CustomServiceHotline::getName).collect(Collectors.joining(";")))
                        .orElse(null);
                dbReport.setCvHotlineRange(cvHotline);

                // A report with neither plain values nor SKUs is only logged and is not stored.
                if (dbReport.getReportValues().isEmpty() && dbReport.getSkuList().isEmpty()) {
                    Log.d(TAG, "Skip " + dbReport.getContract().getTitle() + " " + serverReport.getReviewStatus() + " " + serverReport.getRateStatus());
                } else
                    reportList.add(dbReport);
            }

            allReports.add(new ReportToDb(reportList, dbStore));
        }

        return allReports;
    }

    /**
     * Saving is delegated entirely to the report repository, which receives the stores and report
     * lists built above.
     */
    private Completable saveReports(Realm localRealm, List<ReportToDb> allReports) {
        return mReportRepository.add(localRealm, allReports);
    }


    /**
     * Null, "-1" and "-1.0" mean unfilled. For revisions and claims the raw marker is kept, while
     * other reports get null. When a SKU has several values, each call overwrites the completed
     * flag and the hotline, so the last value processed wins.
     */
    private void fillSkuFromRevision(ServerReport serverReport,
                                     ServerReportValue serverReportValue, Sku rSku) {

        boolean isCompleted = true;
        String value = serverReportValue.getValue();

        if (value == null || value.equals("-1") || value.equals("-1.0")) {
            isCompleted = false;
            if (!serverReport.isRevisionOrClaim()) {
                value = null;
            }
        }

        // Only FACE, PRICE and REMNANTS touch a field; a HOTLINE value changes nothing but the
        // hotline set below.
        switch (serverReportValue.getCategory()) {
            case FACE:
                rSku.setFace(value);
                rSku.setCompleted(isCompleted);
                break;
            case PRICE:
                rSku.setPrice(value);
                rSku.setCompleted(isCompleted);
                break;
            // For a report that is neither revision nor claim, remnants count as done only when
            // the value is "0" and a hotline is present. Revision and claim remnants always count
            // as done.
            case REMNANTS:
                rSku.setRemnants(value);
                if (!serverReport.isRevisionOrClaim()) {
                    if (Objects.equals("0", value) && serverReportValue.getHotline() != null) {
                        rSku.setCompleted(true);
                    } else
                        rSku.setCompleted(false);
                } else rSku.setCompleted(true);
                break;
        }

        rSku.setHotline(serverReportValue.getHotline());
    }

    /**
     * Appends the value's category ordinal to the SKU's field list, creating the list when the SKU
     * has none. A HOTLINE value adds no entry, and REMNANTS also records whether the remnants are
     * boolean or numeric.
     */
    private ServerReportValue setSkuFieldsTypes(ServerReportValue value, Sku sku) {
        RealmList<Integer> fields = Optional.ofNullable(sku.getSkuFields()).orElse(new RealmList<>());
        if (value.getCategory().equals(TaskCategory.FACE)) {
            fields.add(TaskCategory.FACE.ordinal());
        } else if (value.getCategory().equals(TaskCategory.PRICE)) {
            fields.add(TaskCategory.PRICE.ordinal());
        } else if (value.getCategory().equals(TaskCategory.REMNANTS)) {
            fields.add(TaskCategory.REMNANTS.ordinal());

            if (value.getType().equals(DataType.bool)) {
                sku.setRemnantsType(DataType.bool.ordinal());
            } else {
                sku.setRemnantsType(DataType.numeric.ordinal());
            }
        }
        sku.setSkuFields(fields);
        return value;
    }


    private boolean isServerReportExpired(
            ServerReport serverReport, Clock clock) {

        // The start of the clock's day is computed up front but is only used by the regular date
        // check at the end.
        Long zeroTimeDate = DateUtils.getZeroTimeDate(clock.getNtp());

        if (serverReport.isRevisionOrClaim()) {

            // A claim expires once its expected fix date is earlier than now, and a revision once
            // its decline date is. A revision-or-claim report that is neither falls through to the
            // date check.
            if (serverReport.isClaim()) {

                return serverReport.getClaim().getExpectedFixDate().toUtc() < clock.getNtp();
            } else if (serverReport.isRevision()) {

                return serverReport.getRevisionDeclineDate().toUtc() < clock.getNtp();
            }
        }

        // Regular reports expire when dated before today's midnight. Example: at 15:00 a report
        // dated yesterday expires, while one dated exactly today's midnight does not, because the
        // comparison is strict.
        return serverReport.getDate().toUtc() < zeroTimeDate;
    }

    //Converts an old-style report into task values
    private void convertOldReport(ServerReport serverReport) {

        // The report is flagged old style only when its contract did not already use tasks.
        serverReport.setOldStyle(!serverReport.getContract().isUseTasks());

        List<ReportItem> items = Optional.ofNullable(serverReport.getItems()).orElse(Collections.emptyList());

        //Общие кастомные значения; идентификатор берется из хеша
        List<ServerReportValue> values = (Optional.ofNullable(serverReport.getCustomValues()).orElse(Collections.emptyList())).stream()
                .map(customValue -> {
                    ServerReportValue value = new ServerReportValue();
                    value.setClientId(customValue.getClientId());
                    value.setDescription(customValue.getDescription());
                    value.setName(customValue.getName());
                    value.setMax(customValue.getMax());
                    value.setMin(customValue.getMin());
                    value.setRequiresPhoto(customValue.isRequiresPhoto());
                    value.setPosSpecific(true);
                    value.setType(customValue.getType());
                    value.setValue(customValue.getValue());
                    value.setHotline(customValue.getHotline());
                    value.setPhoto(customValue.getAttachment());

                    if (customValue.getTask() != null) {
                        value.setSubTaskId(customValue.getTask().getId());
                        value.setCategory(TaskCategory.SPECIAL);
                    } else {
                        value.setId((long) customValue.hashCode());

                        if (customValue.getCategory() != null) {
                            if (customValue.getCategory().equals(CustomCategory.Action.name())) {
                                value.setCategory(TaskCategory.ACTION);
                            } else
                                value.setCategory(TaskCategory.DEFAULT);
                        } else
                            value.setCategory(TaskCategory.DEFAULT);
                    }
                    return value;
                })
                .collect(Collectors.toList());


        // Each item yields one value per enabled field, with the number as text or "" when absent,
        // plus one HOTLINE value when any field is enabled. All of them get the id of the item's
        // hash code, so values from one item share an id. Example: an item with face 3 and price
        // yields FACE "3", PRICE and HOTLINE.
        items.stream()
                .forEach(item -> {
                    if (item.isFace()) {
                        ServerReportValue faceReportValue = generateRvForSku(item);
                        faceReportValue.setCategory(TaskCategory.FACE);
                        faceReportValue.setType(DataType.numeric);
                        faceReportValue.setValue(Optional.ofNullable(item.getFace()).map(Object::toString).orElse(""));
                        values.add(faceReportValue);
                    }
                    if (item.isPrice()) {
                        ServerReportValue priceReportValue = generateRvForSku(item);
                        priceReportValue.setCategory(TaskCategory.PRICE);
                        priceReportValue.setType(DataType.currency);
                        priceReportValue.setValue(Optional.ofNullable(item.getPrice()).map(Object::toString).orElse(""));
                        values.add(priceReportValue);
                    }
                    if (item.isStockAvailability()) {
                        ServerReportValue stockAvailabilityReportValue = generateRvForSku(item);
                        stockAvailabilityReportValue.setCategory(TaskCategory.REMNANTS);
                        // Remnants default to numeric when the item gives no stock availability
                        // type.
                        stockAvailabilityReportValue.setType(Optional.ofNullable(item.getStockAvailabilityType()).orElse(DataType.numeric));
                        stockAvailabilityReportValue.setValue(Optional.ofNullable(item.getStockAvaliability()).map(Object::toString).orElse(""));
                        values.add(stockAvailabilityReportValue);
                    }
                    if (item.isFace() || item.isPrice() || item.isStockAvailability()) {
                        ServerReportValue hotlineRV = generateRvForSku(item);
                        hotlineRV.setCategory(TaskCategory.HOTLINE);
                        hotlineRV.setType(DataType.string);
                        values.add(hotlineRV);
                    }

                });

        // Item-level custom values keep the item's SKU and are not pos-specific. No id is set on
        // them here, and the photo is set only when there is an attachment.
        items.stream()
                .filter(item -> item.getCustomValues() != null)
                .forEach(item ->
                {
                    for (CustomValue customValue : item.getCustomValues()) {
                        ServerReportValue value = new ServerReportValue();
                        value.setSku(item.getSku());
                        value.setClientId(customValue.getClientId());
                        value.setDescription(customValue.getDescription());
                        value.setName(customValue.getName());
                        value.setMax(customValue.getMax());
                        value.setMin(customValue.getMin());
                        value.setRequiresPhoto(customValue.isRequiresPhoto());
                        value.setType(customValue.getType());
                        value.setPosSpecific(false);
                        value.setValue(customValue.getValue());
                        value.setHotline(customValue.getHotline());

                        if (customValue.getAttachment() != null)
                            value.setPhoto(customValue.getAttachment());

                        if (customValue.getTask() != null) {
                            value.setSubTaskId(customValue.getTask().getId());
                            value.setCategory(TaskCategory.SPECIAL);
                        } else if (customValue.getCategory() != null) {
                            if (customValue.getCategory().equals(CustomCategory.Action.name())) {
                                //Контракт не использующий задачи, но с действиями
                                value.setCategory(TaskCategory.ACTION);
                            } else
                                value.setCategory(TaskCategory.DEFAULT);
                        } else
                            value.setCategory(TaskCategory.DEFAULT);

                        values.add(value);
                    }
                });


        // Revisions and claims always get an empty before-photo task; other reports get one only
        // when the report requires before-and-after photos.
        if (serverReport.isRevisionOrClaim() || serverReport.isRequiredPhotoBeforeAfter()) {
            ServerReportValue beforeReportValue = new ServerReportValue();
            beforeReportValue.setCategory(TaskCategory.BEFORE_REPORT);
            beforeReportValue.setPosSpecific(true);
            beforeReportValue.setType(DataType.photo);
            values.add(beforeReportValue);
        }

        // The after-photo task is added for revisions and claims, or when the report requires
        // photos.
        if (serverReport.isRevisionOrClaim() || serverReport.isRequiredPhoto()) {
            ServerReportValue afterReportValue = new ServerReportValue();
            afterReportValue.setCategory(TaskCategory.AFTER_REPORT);

            afterReportValue.setPosSpecific(true);
            afterReportValue.setType(DataType.photo);
            values.add(afterReportValue);
        }

        // The built list replaces any values the report carried. Clearing items and custom values
        // and switching the contract to tasks leaves the report in the shape store reads.
        serverReport.setValues(values);
        serverReport.setItems(null);
        serverReport.setCustomValues(null);
        serverReport.getContract().setUseTasks(true);
    }

    /**
     * Every value built here for one item shares the item's hash code as its id, its SKU and its
     * hotline.
     */
    private ServerReportValue generateRvForSku(ReportItem item) {
        ServerReportValue value = new ServerReportValue();
        value.setSku(item.getSku());
        value.setPosSpecific(false);
        value.setHotline(item.getHotline());
        value.setId((long) item.hashCode());
        return value;
    }

    /**
     * Runs the update once for each clock emission, in a synchronous transaction per emission.
     * ALLOWED also reopens a force-closed report, the start date is set only when still empty, and
     * every listed report gets the same last-modified time.
     */
    public void setReportCommentType(CommentType commentType,
                                     List<String> guids) {
        mClockService.current().subscribe(clock -> {
            try (Realm realm = Realm.getDefaultInstance()) {
                realm.executeTransaction(bgRealm ->
                        guids.stream().forEach(guid -> {
                            Report report = getReportByGuid(bgRealm, guid);

                            if (commentType.equals(CommentType.ALLOWED)) {
                                report.setForceClosed(false);
                            }

                            if (report.getStartDate() == null) {
                                report.setStartDate(clock.getNtp());
                            }

                            report.setLastModified(clock.getNtp());

                            report.setCommentType(commentType.toString());
                        }));
            }
        });
    }

    /**
     * The write runs as an asynchronous transaction, so the method returns before the comment is
     * stored.
     */
    public void setReportsComment(String commentText, List<String> guids) {
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransactionAsync(bgRealm ->
                    guids.stream().forEach(guid -> {
                        Report report = getReportByGuid(bgRealm, guid);
                        report.setUserComment(commentText);
                    }));
        }
    }

    /**
     * Like setReportsComment, the flag is written asynchronously after the method returns.
     */
    public void closeReports(List<String> guids, boolean forceClose) {
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransactionAsync(bgRealm ->
                    guids.stream().forEach(guid -> {
                        Report report = getReportByGuid(bgRealm, guid);
                        report.setForceClosed(forceClose);
                    }));
        }
    }

    /**
     * Considers only reports that are neither uploaded nor expired and returns empty when there
     * are none. Sorting revision ascending and date descending puts the newest non-revision report
     * first. Example: non-revision reports on the 3rd and 4th plus one revision give every report
     * dated the 4th plus the revision.
     */
    public Optional<RealmResults<Report>> getTodayReportsByStore(Store store) {

        return Optional.of(
                store.getReportList()
                        .where().equalTo("uploaded", false)
                        .equalTo("expired", false).findAll())
                .filter(results -> !results.isEmpty())
                .map(results -> new Pair<>(
                        results,
                        results.sort(new String[]{"revision", "reportDate"},
                                new Sort[]{Sort.ASCENDING, Sort.DESCENDING})
                                .first()
                                .getReportDate()))
                .map(resultDatePair -> resultDatePair.first.where()
                        .between("reportDate",
                                DateUtils.getZeroTimeDate(resultDatePair.second),
                                DateUtils.getEndTimeDate(resultDatePair.second)).or()
                        .equalTo("revision", true)
                        .findAll());
    }

    /**
     * ALLOWED is enough. CLOSED also needs a Declined photo, and NOT_ALLOWED needs that photo plus
     * a non-blank user comment. A null or any other comment type gives false.
     */
    public boolean isCommentExist(Report report) {
        return report.getCommentType() != null && (
                report.getCommentType().equals(CommentType.ALLOWED.toString()) ||
                        (report.getCommentType().equals(CommentType.CLOSED.toString()) && isCommentPhotoExist(report)) ||
                        (report.getCommentType().equals(CommentType.NOT_ALLOWED.toString())
                                && isCommentPhotoExist(report)
                                && report.getUserComment() != null
                                && !report.getUserComment().trim().isEmpty()));
    }

    /**
     * Counts the report's media whose category is the Declined category name.
     */
    private boolean isCommentPhotoExist(Report report) {
        return report.getMediaList()
                .where().equalTo("category", MediaCategory.Declined.toString()).count() > 0;
    }

    /**
     * True when no before-photo task exists; otherwise at least one before-photo task needs a
     * non-empty media list.
     */
    public boolean isPhotoBeforeComplete(Report report) {
        if (!isNeedPhotoBefore(report)) {
            return true;
        }

        return report.getReportValues().where()
                .equalTo("category", TaskCategory.BEFORE_REPORT.ordinal()).isNotEmpty("mediaList").count() > 0;
    }

    /**
     * Matches media by the category's enum name, the same text isCommentPhotoExist compares with
     * Declined.
     */
    public long calcNumOfPhotosByType(Report report, MediaCategory mediaCategory) {
        return report.getMediaList().where().equalTo("category", mediaCategory.name()).count();
    }

    /**
     * Mirrors isPhotoBeforeComplete for the after-photo task.
     */
    public boolean isPhotoAfterComplete(Report report) {
        if (!isNeedPhotoAfter(report)) {
            return true;
        }
        return report.getReportValues().where()
                .equalTo("category", TaskCategory.AFTER_REPORT.ordinal()).isNotEmpty("mediaList").count() > 0;
    }

    /**
     * A before-photo task exists only if convertOldReport or the server added a BEFORE_REPORT
     * value.
     */
    public boolean isNeedPhotoBefore(Report report) {
        return report.getReportValues().where().equalTo("category", TaskCategory.BEFORE_REPORT.ordinal()).count() > 0;
    }

    public boolean isNeedPhotoAfter(Report report) {
        return report.getReportValues().where().equalTo("category", TaskCategory.AFTER_REPORT.ordinal()).count() > 0;
    }

    /**
     * Returns the SKU count first and the completed count second. Example: four SKUs with three
     * completed give (4, 3).
     */
    public Pair<Long, Long> calcReportSkuTasks(Report report) {
        long totalTasksCount = report.getSkuList().size();
        long completedTasksCount = report.getSkuList().stream()
                .mapToLong(item -> BooleanUtils.toInteger(item.getCompleted()))
                .sum();
        return new Pair<>(totalTasksCount, completedTasksCount);
    }

    /**
     * Photo before and after tasks are excluded, so both counts cover only the remaining report
     * values.
     */
    public Pair<Long, Long> calcReportTasks(Report report) {
        RealmResults<ReportValue> reportValueRealmResults = report.getReportValues()
                .where().not().in("category", new Integer[]{
                        TaskCategory.BEFORE_REPORT.ordinal(),
                        TaskCategory.AFTER_REPORT.ordinal()
                }).findAll();

        long completedTasksCount = reportValueRealmResults.stream()
                .filter(ReportValue::getCompleted)
                .count();

        long totalTasksCount = reportValueRealmResults.size();

        return new Pair<>(totalTasksCount, completedTasksCount);
    }

    /**
     * True when the report has at least one SKU.
     */
    public boolean isNeedNumbersTask(Report report) {
        final Pair<Long, Long> skuTasksPair = calcReportSkuTasks(report);
        return skuTasksPair.first > 0;
    }

    /**
     * True when at least one report value outside the photo tasks exists.
     */
    public boolean isNeedReportTasks(Report report) {
        final Pair<Long, Long> reportTasksPair = calcReportTasks(report);
        return reportTasksPair.first > 0;
    }

    /**
     * Only the report-value counts are compared here; SKU completion is checked separately by
     * isSkuCompleted in isReady. Example: no report values but two SKUs gives (0, 0), so the
     * result is true.
     */
    public boolean isTasksCompleted(Report report) {
        if (!isNeedReportTasks(report) && !isNeedNumbersTask(report)) {
            return true;
        }

        final Pair<Long, Long> reportTasksPair = calcReportTasks(report);
        return reportTasksPair.first.equals(reportTasksPair.second);
    }

    /**
     * Takes the values sharing one id. The first value's photo type and photo requirement choose
     * the query applied to the whole group, and an empty group counts as complete.
     */
    public boolean isTaskCompleted(RealmResults<ReportValue> reportValueRealmResults) {

        if (reportValueRealmResults.isEmpty()) {
            return true;
        }

        final ReportValue value = reportValueRealmResults.first();

        if (value.isPhotoType()) {
            return notCompletedPhotoFields(reportValueRealmResults).count() == 0;
        } else {
            if (value.getRequiresPhoto()) {
                return notCompletedFieldsWithPhoto(reportValueRealmResults).count() == 0;
            } else {
                return notCompletedFieldsWithoutPhoto(reportValueRealmResults).count() == 0;
            }
        }

    }

    /**
     * Price needs any non-empty text. Face and remnants need a non-empty value other than "0", or
     * else a non-empty hotline. Example: face "0" with hotline "x" passes, while face "0" without
     * a hotline fails; a SKU with no fields passes.
     */
    private boolean isAllTasksCompletedForSku(Sku sku) {
        return sku.getSkuFields().stream().allMatch(fieldId -> {
            if (fieldId.equals(TaskCategory.PRICE.ordinal())) {
                return !TextUtils.isEmpty(sku.getPrice());
            } else {
                // A field ordinal other than remnants or face leaves this null, so only a hotline
                // can satisfy it.
                String field = null;
                if (fieldId.equals(TaskCategory.REMNANTS.ordinal())) {
                    field = sku.getRemnants();
                } else if (fieldId.equals(TaskCategory.FACE.ordinal())) {
                    field = sku.getFace();
                }

                return (!TextUtils.isEmpty(field) && !field.equals("0"))
                        || !TextUtils.isEmpty(sku.getHotline());
            }
        });
    }

    /**
     * Matches non-photo values that need no photo and have a null or empty value.
     */
    private RealmQuery<ReportValue> notCompletedFieldsWithoutPhoto(RealmResults<ReportValue> reportValueRealmResults) {
        return reportValueRealmResults
                .where().notEqualTo("type", DataType.photo.ordinal()).
                        equalTo("requiresPhoto", false).
                        beginGroup().isNull("value").or().isEmpty("value")
                        .endGroup();
    }

    /**
     * Matches values that need a photo and are not of photo type, and that have no value, or are a
     * boolean "1" without media, or are a string or number with a value but no media. Example:
     * numeric "5" with no media is incomplete, while boolean "0" without media is complete.
     */
    private RealmQuery<ReportValue> notCompletedFieldsWithPhoto(RealmResults<ReportValue> reportValueRealmResults) {
        return reportValueRealmResults
                .where()
                .beginGroup().equalTo("requiresPhoto", true).notEqualTo("type", DataType.photo.ordinal()).endGroup()
                .and()
                .beginGroup()
                .beginGroup()
                .isNull("value").or()
                .isEmpty("value")
                .endGroup()
                .or()
                .beginGroup()
                .in("type", new Integer[]{DataType.bool.ordinal()})
                .equalTo("value", "1")
                .isEmpty("mediaList")
                .endGroup()
                .or()
                .beginGroup()
                .isNotNull("value")
                .in("type", new Integer[]{DataType.string.ordinal(), DataType.numeric.ordinal()})
                .isEmpty("mediaList")
                .endGroup()
                .endGroup();
    }

    /**
     * Matches photo-type values that have no media attached.
     */
    private RealmQuery<ReportValue> notCompletedPhotoFields(RealmResults<ReportValue> reportValueRealmResults) {
        return reportValueRealmResults
                .where()
                .equalTo("type", DataType.photo.ordinal())
                .isEmpty("mediaList");
    }

    public boolean isExistOnServer(Report report) {
        return report.isAlreadyExistOnServer();
    }

    /**
     * An uploaded report is never ready, and a force-closed one always is. Otherwise the comment,
     * before-photo, task, SKU and after-photo checks must all pass in that order, and each debug
     * log prints milliseconds elapsed since entry.
     */
    public boolean isReady(Report report) {

        long ms = System.currentTimeMillis();

        if (report.isUploaded())
            return false;
        else if (report.isForceClosed())
            return true;
        else if (isCommentExist(report)) {

            Log.d(TAG, "isCommentExist: " + (System.currentTimeMillis() - ms));

            if (isPhotoBeforeComplete(report)) {

                Log.d(TAG, "isPhotoBeforeComplete: " + (System.currentTimeMillis() - ms));

                if (isTasksCompleted(report)) {

                    Log.d(TAG, "isTasksCompleted: " + (System.currentTimeMillis() - ms));

                    if (isSkuCompleted(report)) {

                        Log.d(TAG, "isSkuTasksCompleted: " + (System.currentTimeMillis() - ms));

                        if (isPhotoAfterComplete(report)) {

                            Log.d(TAG, "isPhotoAfterCompleted" + (System.currentTimeMillis() - ms));

                            return true;
                        }
                    }

                }
            }
        }

        return false;
    }

    /**
     * A report with no SKUs gives (0, 0) and counts as complete.
     */
    public boolean isSkuCompleted(Report report) {

        final Pair<Long, Long> skuTasksPair = calcReportSkuTasks(report);
        return skuTasksPair.first.equals(skuTasksPair.second);
    }

    /**
     * Runs in a synchronous transaction per clock emission. A HOTLINE edit stores the hotline and
     * sets the value to "0" when the hotline is non-empty, or to "" when it is empty. Other edits
     * compare with whitespace-only input treated as null but store the raw input. Example: current
     * null with input "  " changes nothing.
     */
    public void updateReportTaskValue(String guid,
                                      long id,
                                      String value,
                                      TaskCategory rc) {
        mClockService.current().subscribe(clock -> {
            try (Realm realm = Realm.getDefaultInstance()) {

                realm.executeTransaction(bgRealm -> {

                    RealmResults<ReportValue> reportValues = getReportValueByIdAsRealmResults(bgRealm, id, guid);
                    ReportValue reportValue = reportValues.first();

                    if (rc.equals(TaskCategory.HOTLINE)) {
                        reportValue.setHotline(value);
                        if (TextUtils.isEmpty(value))
                            reportValue.setValue("");
                        else
                            reportValue.setValue("0");
                    } else {
                        String normalizedValue = value != null && value.trim().isEmpty() ? null : value;

                        if (!Objects.equals(reportValue.getValue(), normalizedValue)) {
                            Log.d(TAG, String.format("%s: %s -> %s", reportValue.getName(), reportValue.getValue(), value));
                            reportValue.setValue(value);
                            // Any new value other than "0" clears the hotline.
                            if (!Objects.equals(value, "0")) {
                                reportValue.setHotline("");
                            }
                        }

                    }

                    setReportLastModified(bgRealm, guid, clock);

                    // Completion is recomputed over every value with this id, since the live
                    // results reflect the write above, but only the first value's flag is set.
                    if (isTaskCompleted(reportValues))
                        reportValue.setCompleted(true);
                    else
                        reportValue.setCompleted(false);

                });
            }
        });
    }

    private void setReportLastModified(Realm realm, String guid, Clock clock) {
        getReportByGuid(realm, guid).setLastModified(clock.getNtp());
    }

    /**
     * Writes directly to the given managed report, so the caller must already be inside a write
     * transaction.
     */
    public void setReportLastModified(Report report, long lastModified) {
        report.setLastModified(lastModified);
    }

    /**
     * Writes the edited field, then clears the hotline once the SKU's face and/or remnants fields
     * are filled with something other than "0". Completion and the report's last-modified time are
     * updated afterwards in the same transaction.
     */
    public void updateSkuValue(String guid, long id, String value, TaskCategory rc) {
        mClockService.current().subscribe(clock -> {
            try (Realm realm = Realm.getDefaultInstance()) {
                realm.executeTransaction(bgRealm -> {
                    Sku sku = getSkuById(bgRealm, id, guid);

                    if (rc.equals(TaskCategory.REMNANTS)) {
                        sku.setRemnants(value);
                    } else if (rc.equals(TaskCategory.FACE)) {
                        sku.setFace(value);
                    } else if (rc.equals(TaskCategory.PRICE)) {
                        // An empty price or one starting with "." is stored as null. Example: ".5"
                        // becomes null and "0.5" is kept.
                        if (TextUtils.isEmpty(value) || value.startsWith(".")) {
                            sku.setPrice(null);
                        } else {
                            sku.setPrice(value);
                        }
                    } else if (rc.equals(TaskCategory.HOTLINE)) {
                        sku.setHotline(value);
                    }

                    boolean skuHasFaceTask = sku.getSkuFields().contains(TaskCategory.FACE.ordinal());
                    boolean skuHasRemnantsTask = sku.getSkuFields().contains(TaskCategory.REMNANTS.ordinal());

                    // With only a face field, face alone decides; with only remnants, remnants
                    // decides; with both, both must be filled and non-zero before the hotline is
                    // cleared.
                    if (skuHasFaceTask && !skuHasRemnantsTask) {
                        if (!TextUtils.isEmpty(sku.getFace()) && !sku.getFace().equals("0")) {
                            sku.setHotline(null);
                        }
                    } else if (!skuHasFaceTask && skuHasRemnantsTask) {
                        if (!TextUtils.isEmpty(sku.getRemnants()) && !sku.getRemnants().equals("0")) {
                            sku.setHotline(null);
                        }
                    } else if (skuHasFaceTask && skuHasRemnantsTask) {
                        if (!TextUtils.isEmpty(sku.getFace()) && !sku.getFace().equals("0") && !TextUtils.isEmpty(sku.getRemnants()) && !sku.getRemnants().equals("0"))
                            sku.setHotline(null);
                    }

                    if (isAllTasksCompletedForSku(sku)) {
                        sku.setCompleted(true);
                    } else {
                        sku.setCompleted(false);
                    }
                    setReportLastModified(bgRealm, guid, clock);
                });
            }
        });
    }

    /**
     * Records the NTP upload time and the server id and clears any earlier upload error, all in
     * one transaction.
     */
    public void setReportUploaded(String guid, Long serverId) {
        mClockService.current().subscribe(clock -> {
            try (Realm realm = Realm.getDefaultInstance()) {
                realm.executeTransaction(bgRealm -> {
                    Report report = getReportByGuid(bgRealm, guid);
                    report.setUploadedDate(clock.getNtp());
                    report.setUploaded(true);
                    report.setServerId(serverId);
                    report.setLastUploadError(null);
                });
            }
        });
    }

    /**
     * Stores the error code inside a fixed Russian message that replaces any earlier error text.
     */
    public void setReportUploadError(String guid, int errorCode) {
        mClockService.current().subscribe(clock -> {
            try (Realm realm = Realm.getDefaultInstance()) {
                realm.executeTransaction(bgRealm -> {
                    Report report = getReportByGuid(bgRealm, guid);
                    report.setLastUploadError("Ошибка загрузки: " + errorCode);
                });
            }
        });
    }

    /**
     * Unlike setReportCommentType, this overwrites a start date that is already set.
     */
    public void setReportStartDate(String guid) {
        mClockService.current().subscribe(clock -> {
            try (Realm realm = Realm.getDefaultInstance()) {
                realm.executeTransaction(bgRealm -> {
                    Report report = getReportByGuid(bgRealm, guid);
                    report.setStartDate(clock.getNtp());
                });
            }
        });
    }

    /**
     * Any one condition makes the report read-only, including a store that the store repository
     * reports as not checked in.
     */
    public boolean isReportReadOnly(Report report) {
        return isExistOnServer(report)
                || report.isExpired()
                || report.isUploaded()
                || !mStoreRepository.isCheckInCompleted(report.getStore().getId())
                || (!isCommentExist(report));
    }

    /**
     * Runs once for each clock emission and emits the number of reports deleted; pruned
     * geolocations, bearings and media are not counted. The first matching rule decides. Example:
     * an uploaded report 80 hours old goes by the 72-hour rule, while a ready report 100 hours old
     * is kept.
     */
    public Observable<Integer> removeExpiredReports() {

        return mClockService.current().map(clock -> {

            AtomicInteger removed = new AtomicInteger();

            try (Realm realm = Realm.getDefaultInstance()) {

                realm.executeTransaction(bgRealm -> {

                    // Reports are gathered first and deleted after the scan.
                    Set<Report> reportsToDelete = new HashSet<>();

                    for (Store store : bgRealm.where(Store.class).findAll()) {

                        for (Report report : store.getReportList()) {

                            // Age in hours from the report date to now feeds the 24, 72 and 120
                            // hour rules below.
                            long hours = DateUtils.hoursBetweenTwoDates(report.getReportDate(), clock.getNtp());
                            boolean assignClaim = report.isClaim();
                            boolean isReady = isReady(report);

                            // Срок исправления претензии истек
                            // A claim's fix date is kept as the revision decline date (Migration step 44).
                            if (assignClaim && report.getRevisionDeclineDate() != null
                                    && report.getRevisionDeclineDate() < clock.getNtp())
                                reportsToDelete.add(report);
                                // Дата отклонения ревизии прошла
                            else if (report.getRevisionDeclineDate() != null &&
                                    report.getRevisionDeclineDate() < clock.getNtp())
                                reportsToDelete.add(report);
                                // Отчет не готов, не залит и просрочен
                            else if (!isReady && !report.isUploaded() && report.isExpired())
                                reportsToDelete.add(report);
                                // Отчет уже есть на сервере и старше 1 дня
                            else if (isExistOnServer(report) && hours > 24)
                                reportsToDelete.add(report);
                                // Отчет залит и старше 3 дней
                            else if (report.isUploaded() && hours > 72)
                                reportsToDelete.add(report);
                                // Отчет готов к загрузке, но старше 5 дней
                            else if (!assignClaim && isReady && hours > 120)
                                reportsToDelete.add(report);
                        }

                    }

                    // Deleting happens after the scan because deleting changes the store report
                    // lists being iterated.
                    for (Report report : reportsToDelete) {
                        report.deleteFromRealm();
                        removed.incrementAndGet();
                    }

                    // Stores left without reports lose their check-in state, so the next visit starts
                    // fresh (the stored store keeps no check-out flag or check-in/out geolocations
                    // since Migration step 68; its geolocations age out below).
                    for (Store store : bgRealm.where(Store.class).isEmpty("reportList").findAll()) {
                        store.setCheckInComplete(false);
                    }

                    // Geolocations and bearings older than 120 hours are deleted, whether or not
                    // any report still exists.
                    for (Geolocation checkpoint : bgRealm.where(Geolocation.class).findAll()) {

                        long hours = DateUtils.hoursBetweenTwoDates(checkpoint.getDate(), clock.getNtp());

                        if (hours > 120) {
                            checkpoint.deleteFromRealm();
                        }
                    }

                    for (Bearing bearing : bgRealm.where(Bearing.class).findAll()) {
                        long hours = DateUtils.hoursBetweenTwoDates(bearing.getDate(), clock.getNtp());

                        if (hours > 120) {
                            bearing.deleteFromRealm();
                        }
                    }

                    reportsToDelete.clear();

                    //Медиа старше 5 дней или стабы
                    checkExpiredMedia(bgRealm, clock);

                });

            }
            return removed.get();
        });
    }

    /**
     * Selects stubs and media older than 120 hours, then deletes by etag, so any other media
     * sharing one of those etags goes too. A file that cannot be deleted is logged, and its Realm
     * row is still removed.
     */
    private void checkExpiredMedia(Realm realm, Clock clock) {
        List<String> etagsToRemove = realm.where(RealmMedia.class).findAll().stream()
                .filter(media -> media.isStub()
                        || DateUtils.hoursBetweenTwoDates(media.getCreated(), clock.getNtp()) > 120)
                .map(RealmMedia::getEtag)
                .collect(Collectors.toList());

        if (!etagsToRemove.isEmpty()) {
            RealmResults<RealmMedia> mediaToRemove = realm.where(RealmMedia.class)
                    .in("etag", ArraysUtils.convertToArray(String.class, etagsToRemove))
                    .findAll();

            // Media with an empty path have no file to delete but are still removed from Realm
            // below.
            mediaToRemove.stream()
                    .filter(realmMedia -> !TextUtils.isEmpty(realmMedia.getPath()))
                    .forEach(realmMedia -> {
                        boolean deleted = new File(realmMedia.getPath()).delete();
                        if (!deleted) {
                            CrashlyticsUtils.logMessage("Cant delete file: " + realmMedia.getPath());
                        }
                    });

            mediaToRemove.deleteAllFromRealm();
        }
    }

    /**
     * A synchronous transaction, unlike the asynchronous writes of setReportsComment and
     * closeReports.
     */
    public void setReportContractComment(String guid, String comment) {
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(bgRealm -> {
                Report report = getReportByGuid(bgRealm, guid);
                report.setContractComment(comment);
            });
        }
    }

    /**
     * Looks the SKU up by id only among the SKUs of the report with this guid; findFirst yields
     * null when none matches.
     */
    public Sku getSkuById(Realm realm, long id, String guid) {
        return getReportByGuid(realm, guid).getSkuList().where().equalTo("id", id).findFirst();
    }

    /**
     * Returns every value with this id in the report, which is the group isTaskCompleted judges
     * together.
     */
    public RealmResults<ReportValue> getReportValueByIdAsRealmResults(Realm realm, long id, String guid) {
        return getReportByGuid(realm, guid).getReportValues().where().equalTo("id", id).findAll();
    }

    /**
     * Matches the report values' id field against the given UUID.
     */
    public RealmResults<ReportValue> getReportValueById(UUID id, Report report) {
        return report.getReportValues().where().equalTo("id", id).findAll();
    }

    /**
     * Guids are matched exactly, and findFirst returns null when no report has this guid.
     */
    public Report getReportByGuid(Realm realm, String guid) {
        return realm
                .where(Report.class)
                .equalTo("guid", guid)
                .findFirst();
    }

    /**
     * Debug log tag used by store, isReady and updateReportTaskValue.
     */
    public static final String TAG = "ReportService";
    private static final int MAX_EXPIRE_DAYS = 120;
}
