/*
 * Keeps the Realm copies of route reports in step with the server and with the user's edits.
 * fetchTodayRoutes and fetchRevisionRoute zip the clock Single from EventBus.getInstance() with an
 * API call. Today's routes flow through saveRoutes into saveRouteReports, which builds a Store per
 * route point and a Report per pos report and hands them to the repositories; revision routes are
 * only compared with stored guids. The save, set and delete methods each open the default Realm,
 * find a report by guid, change it in one transaction and end with stampReport. The static
 * progress and validity checks read those stored values and feed isReportReadyToSubmit.
 */
package unnamed;

import android.util.Pair;

import com.fendavio.infrastructure.ProtocolMapper;
import com.fendavio.infrastructure.persistence.ReportRepository;
import com.fendavio.infrastructure.persistence.StorageRepository;
import com.fendavio.infrastructure.persistence.StoreRepository;
import com.fendavio.infrastructure.persistence.UserRepository;
import com.fendavio.infrastructure.protocol.DataType;
import com.fendavio.infrastructure.protocol.RateStatus;
import com.fendavio.infrastructure.protocol.ReviewStatus;
import com.fendavio.infrastructure.protocol.RouteSignalDto;
import com.fendavio.infrastructure.protocol.ServerTanderProblem;
import com.fendavio.infrastructure.protocol.TaskCategory;
import com.fendavio.infrastructure.webApi.model.PosReport;
import com.fendavio.infrastructure.webApi.model.Route;
import com.fendavio.infrastructure.webApi.model.RoutePos;
import com.fendavio.realm.ReportToDb;
import com.fendavio.realm.dbmodel.Clock;
import com.fendavio.realm.dbmodel.Contract;
import com.fendavio.realm.dbmodel.Coordinates;
import com.fendavio.realm.dbmodel.Report;
import com.fendavio.realm.dbmodel.RealmMedia;
import com.fendavio.realm.dbmodel.ReportValue;
import com.fendavio.realm.dbmodel.Sku;
import com.fendavio.realm.dbmodel.SmartMerchTask;
import com.fendavio.realm.dbmodel.Store;
import com.fendavio.realm.dbmodel.TanderProductProblem;
import com.fendavio.realm.dbmodel.TanderShopProblem;
import com.fendavio.realm.dbmodel.TaskRule;
import com.fendavio.realm.dbmodel.User;
import com.fendavio.realm.dbmodel.Attachment;
import com.fendavio.infrastructure.webApi.model.RouteService;
import com.fendavio.utils.DateUtils;

import io.reactivex.Single;
import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.UUID;
import java.util.stream.Collectors;

public final class ReportSyncService {
    /**
     * Collaborators handed in by the constructor; every field is final, so none is replaced
     * afterwards.
     */
    public final ServerClient apiClient;
    public final EventBus schedulers;
    public final StoreRepository storeRepository;
    public final ProtocolMapper protocolMapper;
    public final ReportRepository reportRepository;
    public final UserRepository userRepository;
    public final StorageRepository storageRepository;

    public ReportSyncService(EventBus schedulers, 
                             ServerClient apiClient, 
                             StoreRepository storeRepository, 
                             ProtocolMapper protocolMapper, 
                             ReportRepository reportRepository, 
                             UserRepository userRepository, 
                             StorageRepository storageRepository) {
        this.apiClient = apiClient;
        this.schedulers = schedulers;
        this.storeRepository = storeRepository;
        this.protocolMapper = protocolMapper;
        this.reportRepository = reportRepository;
        this.userRepository = userRepository;
        this.storageRepository = storageRepository;
    }

    /**
     * The guids of the user's revision reports that the server's revision routes no longer carry.
     */
    public final Single<List<String>> fetchRevisionRoute(final Long id) {
        // Zip makes the result wait for the clock as well as the routes, but the combiner drops
        // the clock value. A clock error still fails the Single, since only the route call has a
        // fallback.
        final Single<Clock> clockSource = EventBus.getInstance();
        final Single<List<Route>> revisionRoute = this.apiClient.getApi().revisionRoute().map(ServerClient::unwrap);
        final List<Route> emptyRoutes = Collections.emptyList();
        // Falls back to an empty list when the revision route cannot be loaded
        final Single<List<Route>> withFallback = revisionRoute.onErrorReturnItem(emptyRoutes);
        return Single.zip(clockSource, withFallback.map(routes -> staleRevisionGuids(id, routes)), (clock, guids) -> guids);
    }

    /**
     * Builds the guid of every pos report in every route with the same formatReportGuid call
     * saveRouteReports uses, so stored and server guids compare directly. An empty route list
     * returns empty before the Realm is opened, so a failed fetch (turned into an empty list
     * above) never marks any guid as stale.
     */
    private List<String> staleRevisionGuids(final Long id, final List<Route> list) {
        if (list.isEmpty()) {
            return Collections.emptyList();
        }
        final ArrayList<String> routeGuids = new ArrayList<>();
        for (final Route route : list) {
            for (final RoutePos routePos : route.getPoses()) {
                for (final PosReport posReport : routePos.getReports()) {
                    routeGuids.add(this.protocolMapper.formatReportGuid(id, route, routePos, posReport));
                }
            }
        }
        // Example: stored revision guids [a, b, c] and route guids [b, x] leave [a, c]; route
        // guids with no stored report are ignored.
        final List<String> guids;
        // The Realm is opened and closed here on the thread the Single delivers on, and the guid
        // strings are gathered into a Java list before the instance closes, so they stay usable
        // after it.
        try (Realm realm = Realm.getDefaultInstance()) {
            final User user = realm.where(User.class).equalTo("id", id).findFirst();
            guids = user.getStoreList().stream()
                    .flatMap(store -> store.getReportList().stream().filter(Report::isRevision))
                    .map(Report::getGuid)
                    .collect(Collectors.toList());
        }
        // The result is the user's revision report guids minus every GUID found in the routes.
        guids.removeAll(routeGuids);
        return guids;
    }

    /**
     * Loads today's routes and stores them; the result is how many pos reports they carried.
     */
    public final Single<Integer> fetchTodayRoutes() {
        // saveRoutes runs inside the zip combiner, so the Realm writes happen on whichever thread
        // the two Singles complete on. Unlike fetchRevisionRoute there is no error fallback, so an
        // API failure fails the result.
        return Single.zip(EventBus.getInstance(), this.apiClient.getApi().todayRoute().map(ServerClient::unwrap), (clock, routes) -> saveRoutes(clock, routes));
    }

    /**
     * After trimming, "Да", "1" and "1.0" give TRUE, "Нет", "0" and "0.0" give FALSE, and null,
     * blank or any other text gives null. Example: " 1.0 " is TRUE, while "2" is null.
     */
    public static Boolean parseYesNo(final String s) {
        if (s == null) {
            return null;
        }
        final String trim = s.trim();
        if (trim.isEmpty()) {
            return null;
        }
        if ("Да".equals(trim)) {
            return Boolean.TRUE;
        }
        if ("Нет".equals(trim)) {
            return Boolean.FALSE;
        }
        if (!"1".equals(trim) && !"1.0".equals(trim)) {
            if (!"0".equals(trim) && !"0.0".equals(trim)) {
                return null;
            }
            return Boolean.FALSE;
        }
        else {
            return Boolean.TRUE;
        }
    }

    /**
     * Writes one task answer to the SKU with id uuid in the report with this guid. blockingGet
     * runs before the Realm opens, so the calling thread waits until a clock is available. A
     * missing report or SKU closes the Realm and returns without change; any exception also closes
     * it, attaches a close failure as suppressed, and is rethrown.
     */
    public final void saveSkuValue(final String guid, final UUID uuid, final String value, final TaskCategory taskCategory) {
        final Clock clock = EventBus.getInstance().blockingGet();
        final Realm realm = Realm.getDefaultInstance();
        try {
            final RealmQuery<Report> query = realm.where(Report.class);
            query.equalTo("guid", guid);
            final Report report = query.findFirst();
            if (report == null) {
                realm.close();
                return;
            }
            final RealmQuery<Sku> skuQuery = report.getSkuList().where();
            skuQuery.equalTo("id", uuid);
            final Sku sku = skuQuery.findFirst();
            if (sku == null) {
                realm.close();
                return;
            }
            // The field write, the completion flag and the report stamp commit together; if the
            // body throws, Realm cancels the transaction and rethrows into the catch below.
            realm.executeTransaction(transactionRealm -> {
                // The value goes to the sku field of its task; the sku is done when all its tasks are.
                switch (taskCategory) {
                    case PRICE:
                        sku.setPrice(value);
                        break;
                    case APRICE:
                        sku.setAprice(value);
                        break;
                    case FACE:
                        sku.setFace(value);
                        break;
                    case REMNANTS:
                        sku.setRemnants(value);
                        break;
                    case HOTLINE:
                        sku.setHotline(value);
                        break;
                    case VirtualRestAmount:
                        // Null or empty text clears the count; any other text goes through
                        // Integer.valueOf, which throws NumberFormatException on non-numbers and
                        // so aborts the transaction. Example: "12" stores 12, "" stores null.
                        sku.setAmountVirtualRestDetected(value != null && !value.isEmpty() ? Integer.valueOf(value) : null);
                        break;
                    // Other categories write no field, but the completion flag and the stamp below
                    // still run.
                    default:
                        break;
                }
                sku.setCompleted(sku.isAllTasksCompletedForSku());
                stampReport(report, clock.getNtp());
            });
            realm.close();
        }
        catch (final Throwable t) {
            if (realm != null) {
                try {
                    realm.close();
                }
                catch (final Throwable suppressed) {
                    t.addSuppressed(suppressed);
                }
            }
            throw t;
        }
    }

    /**
     * Stores the answer of one of the report's values (the service tasks): a HOTLINE answer goes
     * to the value's hotline and leaves "0" as its value ("" when the hotline is cleared); any
     * other answer is stored as given and drops the hotline unless it is "0". The value is
     * completed when areValuesValid passes for it. Same lookup and close rules as saveSkuValue.
     */
    public final void saveReportValue(final String guid, final UUID uuid, final String value, final TaskCategory taskCategory) {
        final Clock clock = EventBus.getInstance().blockingGet();
        final Realm realm = Realm.getDefaultInstance();
        try {
            final Report report = findReportByGuid(realm, guid);
            if (report == null) {
                realm.close();
                return;
            }
            final RealmQuery<ReportValue> valueQuery = report.getReportValues().where();
            valueQuery.equalTo("id", uuid);
            // findAll rather than findFirst: only the first match is written, but areValuesValid
            // checks the whole set of values sharing this id.
            final RealmResults<ReportValue> values = valueQuery.findAll();
            if (values.isEmpty()) {
                realm.close();
                return;
            }
            realm.executeTransaction(transactionRealm -> {
                final ReportValue reportValue = values.first();
                if (taskCategory == TaskCategory.HOTLINE) {
                    reportValue.setHotline(value);
                    reportValue.setValue(value == null || value.isEmpty() ? "" : "0");
                } else {
                    reportValue.setValue(value);
                    if (!"0".equals(value)) {
                        reportValue.setHotline("");
                    }
                }
                // The results are live inside the transaction, so completion is judged on the
                // values after the write above.
                reportValue.setCompleted(areValuesValid(values));
                stampReport(report, clock.getNtp());
            });
            realm.close();
        }
        catch (final Throwable t) {
            if (realm != null) {
                try {
                    realm.close();
                }
                catch (final Throwable suppressed) {
                    t.addSuppressed(suppressed);
                }
            }
            throw t;
        }
    }

    /**
     * Sets the SKU's flag exactly as given, without the task-based rule saveSkuValue applies, and
     * stamps the report; lookup, early returns and closing follow saveSkuValue.
     */
    public final void setSkuCompleted(final String guid, final UUID uuid, final boolean completed) {
        final Clock clock = EventBus.getInstance().blockingGet();
        final Realm realm = Realm.getDefaultInstance();
        try {
            final RealmQuery<Report> query = realm.where(Report.class);
            query.equalTo("guid", guid);
            final Report report = query.findFirst();
            if (report == null) {
                realm.close();
                return;
            }
            final RealmQuery<Sku> skuQuery = report.getSkuList().where();
            skuQuery.equalTo("id", uuid);
            final Sku sku = skuQuery.findFirst();
            if (sku == null) {
                realm.close();
                return;
            }
            realm.executeTransaction(transactionRealm -> {
                sku.setCompleted(completed);
                stampReport(report, clock.getNtp());
            });
            realm.close();
        }
        catch (final Throwable t) {
            if (realm != null) {
                try {
                    realm.close();
                }
                catch (final Throwable suppressed) {
                    t.addSuppressed(suppressed);
                }
            }
            throw t;
        }
    }

    /**
     * Returns (total SKUs, completed SKUs) as Longs in a raw Pair that isReportReadyToSubmit reads
     * through casts. It gives (0, 0) when there are no SKUs, when the first SKU has no fields, or
     * when no SKU has a service, so such a report counts as having no SKU work. Example: five
     * SKUs, three completed, gives (5, 3). On an AI full check, the second count is the SKUs whose
     * AI shelf is completed rather than those with the completed flag.
     */
    public static Pair getSkuProgress(final Report report) {
        final Long value = 0L;
        final RealmList<Sku> skuList = report.getSkuList();
        if (skuList.isEmpty()) {
            return new Pair<Object, Long>(value, value);
        }
        if (skuList.first().getSkuFields().isEmpty()) {
            return new Pair<Object, Long>(value, value);
        }
        if (skuList.stream().noneMatch(Sku::hasService)) {
            return new Pair<Object, Long>(value, value);
        }
        final long size = skuList.size();
        if (report.isAiFullCheck()) {
            return new Pair<Object, Long>(size, skuList.stream().filter(Sku::isAiShelfCompleted).count());
        }
        final RealmQuery<Sku> query = skuList.where();
        query.equalTo("completed", Boolean.TRUE);
        return new Pair<Object, Long>(size, query.count());
    }

    /**
     * BEFORE_REPORT and AFTER_REPORT values (the report's photos) are not counted. The second count keeps only values
     * that also pass the extra filter, so it never exceeds the first.
     */
    public static Pair getValueProgress(final Report report) {
        final RealmQuery<ReportValue> query = report.getReportValues().where();
        // Categories are stored as enum ordinals, so the photo categories are matched by their
        // ordinal numbers; reordering TaskCategory would change which stored rows match.
        query.not().in("category", new Integer[] { TaskCategory.BEFORE_REPORT.ordinal(), TaskCategory.AFTER_REPORT.ordinal() });
        final Collection<ReportValue> values = query.findAll();
        // Values a task rule of the report switches off are not counted.
        return new Pair<Object, Long>(values.stream().filter(value -> TaskRuleUtils.hasMatchingRule(value, report)).count(), values.stream().filter(value -> TaskRuleUtils.hasMatchingRule(value, report)).filter(ReportValue::getCompleted).count());
    }

    /**
     * Turns one server route into Realm rows inside the caller's open Realm and returns the number
     * of pos reports the route carried. Each route point becomes a Store added for the current
     * user, and its new reports are gathered in a ReportToDb; a stored report is updated in place
     * only while isNewTanderReport holds for it. Every ReportToDb group is written by one
     * addReports call at the end.
     */
    public final int saveRouteReports(final Clock clock, final Realm realm, final Route route) {
        // The clock's ntp time is UTC epoch milliseconds already.
        final long now = clock.getNtp();
        // Past routes that already have a server id are not stored again
        if (route.getId().getId() != 0L && route.getDate().toUtc() < DateUtils.getZeroTimeDate(now)) {
            // Example: a route with id 42 whose UTC date is below getZeroTimeDate(now) returns 0
            // and writes nothing; a route with id 0 is processed whatever its date.
            return 0;
        }
        // Raw list of ReportToDb, one per route point, handed to addReports after the loop.
        final ArrayList list = new ArrayList();
        final Long id = this.userRepository.getCurrentUser(realm).getId();
        int count = 0;
        final Iterator<RoutePos> iterator = route.getPoses().iterator();
        while (iterator.hasNext()) {
            final RoutePos routePos = iterator.next();
            final User currentUser = this.userRepository.getCurrentUser(realm);
            final long longValue = currentUser.getId();
            // The local store id adds the user id to the server's pos id. Example: pos id 100 for
            // user 7 gives store id 107, while setPosId below keeps 100.
            final long storeId = routePos.getPosId().getId() + longValue;
            final Store store = new Store();
            store.setAddress(routePos.getAddress());
            store.setChain(routePos.getChain());
            store.setCoordinates(new Coordinates(routePos.getLon(), routePos.getLat()));
            store.setId(storeId);
            store.setPosId(routePos.getPosId().getId());
            // The ReportToDb is built on the store the repository returns, not on the one
            // constructed above.
            final Store savedStore = this.storeRepository.add(realm, currentUser, store);
            final List<Report> reports = new ArrayList<Report>();
            final ReportToDb reportToDb = new ReportToDb(reports, savedStore);
            for (final PosReport smartMerch : routePos.getReports()) {
                // The guid format matches staleRevisionGuids, and an earlier download of this
                // report is found by it.
                final String formatReportGuid = this.protocolMapper.formatReportGuid(id, route, routePos, smartMerch);
                final RealmQuery<Report> query = realm.where(Report.class);
                query.equalTo("guid", formatReportGuid);
                final Report existing = query.findFirst();
                // Counted before the skip below, so the result also includes reports that are left
                // unchanged.
                ++count;
                // A fresh Report is built for every pos report even when one is stored; for a
                // stored row it only serves as the source passed to updateReport.
                final Report report = new Report();
                report.setGuid(formatReportGuid);
                report.setReportDate(route.getDate().toUtc());
                report.setClientId(smartMerch.getPosClientId());
                report.setContract(new Contract(smartMerch.getContractId().getId(), smartMerch.getContractName()));
                report.setProjectId(route.getProject().getId());
                report.setTander(smartMerch.getTander());
                report.setAiFullCheck(smartMerch.getAiFullCheck());
                report.setEmRouteCredentials(smartMerch.getEmCredentials());
                report.setReportValues(new RealmList<>());
                // Revision means a review status of Revision or a rate status of Claim or
                // Recommendation; the last two are also kept as separate flags.
                final boolean revision = smartMerch.getReviewStatus() == ReviewStatus.Revision || smartMerch.getRateStatus() == RateStatus.Claim || smartMerch.getRateStatus() == RateStatus.Recommendation;
                report.setRevision(revision);
                report.setClaim(smartMerch.getRateStatus() == RateStatus.Claim);
                report.setRecommendation(smartMerch.getRateStatus() == RateStatus.Recommendation);
                if (smartMerch.getFixDate() != null) {
                    // Set only when the server sends a fix date; without one, isRevisionExpired
                    // compares against the report date.
                    report.setRevisionDeclineDate(smartMerch.getFixDate().toUtc());
                }
                report.setRevisionComment(smartMerch.getNotes());
                if (smartMerch.getReportId() != null) {
                    report.setServerId(smartMerch.getReportId().getId());
                    // A server report id on a non-revision report marks it uploaded, which makes
                    // isReportReadyToSubmit return false for it; revisions skip these three flags.
                    if (!revision) {
                        report.setAlreadyExistOnServer(false);
                        report.setUploaded(true);
                        report.setByTrotter(false);
                    }
                }
                // Codes are joined with ";" and no trailing separator. Example: ["a", "b", "c"]
                // gives "a;b;c", an empty list gives "", and a null list leaves the field unset.
                // The action and CV blocks below join their lists the same way.
                if (smartMerch.getHotlines() != null) {
                    final Iterable hotlines = smartMerch.getHotlines();
                    final StringBuilder hotlineBuilder = new StringBuilder();
                    final Iterator hotlineIterator = hotlines.iterator();
                    if (hotlineIterator.hasNext()) {
                        CharSequence charSequence = (CharSequence)hotlineIterator.next();
                        while (true) {
                            hotlineBuilder.append(charSequence);
                            if (!hotlineIterator.hasNext()) {
                                break;
                            }
                            hotlineBuilder.append(";");
                            charSequence = (CharSequence)hotlineIterator.next();
                        }
                    }
                    report.setHotlineRange(hotlineBuilder.toString());
                }
                if (smartMerch.getActionHotlines() != null) {
                    final Iterable actionHotlines = smartMerch.getActionHotlines();
                    final StringBuilder actionBuilder = new StringBuilder();
                    final Iterator actionIterator = actionHotlines.iterator();
                    if (actionIterator.hasNext()) {
                        CharSequence charSequence = (CharSequence)actionIterator.next();
                        while (true) {
                            actionBuilder.append(charSequence);
                            if (!actionIterator.hasNext()) {
                                break;
                            }
                            actionBuilder.append(";");
                            charSequence = (CharSequence)actionIterator.next();
                        }
                    }
                    report.setActionHotlineRange(actionBuilder.toString());
                }
                if (smartMerch.getCvHotlines() != null) {
                    final Iterable cvHotlines = smartMerch.getCvHotlines();
                    final StringBuilder cvBuilder = new StringBuilder();
                    final Iterator cvIterator = cvHotlines.iterator();
                    if (cvIterator.hasNext()) {
                        CharSequence charSequence = (CharSequence)cvIterator.next();
                        while (true) {
                            cvBuilder.append(charSequence);
                            if (!cvIterator.hasNext()) {
                                break;
                            }
                            cvBuilder.append(";");
                            charSequence = (CharSequence)cvIterator.next();
                        }
                    }
                    report.setCvHotlineRange(cvBuilder.toString());
                }
                final RouteSignalDto tanderSignals = smartMerch.getTanderSignals();
                // Problems are read only when the signal list is non-null; each problem list then
                // replaces the report's list with one copy per server problem.
                if (tanderSignals != null && tanderSignals.getSignals() != null) {
                    if (tanderSignals.getProductProblems() != null) {
                        report.setTanderProductProblems(new RealmList<>());
                        for (final ServerTanderProblem serverTanderProblem : tanderSignals.getProductProblems()) {
                            report.getTanderProductProblems().add(new TanderProductProblem(serverTanderProblem.getId(), serverTanderProblem.getName(), serverTanderProblem.getDescription()));
                        }
                    }
                    if (tanderSignals.getShopProblems() != null) {
                        report.setTanderShopProblems(new RealmList<>());
                        for (final ServerTanderProblem serverTanderProblem : tanderSignals.getShopProblems()) {
                            report.getTanderShopProblems().add(new TanderShopProblem(serverTanderProblem.getId(), serverTanderProblem.getName(), serverTanderProblem.getDescription()));
                        }
                    }
                }
                List services;
                if (smartMerch.getServices() != null) {
                    services = smartMerch.getServices();
                }
                else {
                    services = Collections.emptyList();
                }
                final List serviceNames = (List)((List<RouteService>)services).stream().map(RouteService::getName).collect(Collectors.toList());
                // Services are matched by exact name. Either photo service adds an AFTER_REPORT
                // stub, but only "Фотоотчет до и после" also adds a BEFORE_REPORT stub, so
                // hasBeforeReportValues holds only for that service.
                final boolean hasPhotoReport = serviceNames.contains("Фотоотчет") || serviceNames.contains("Фотоотчет до и после");
                final boolean contains = serviceNames.contains("Фотоотчет до и после");
                report.setSmartMerch(serviceNames.contains("SmartMerch"));
                if (contains || hasPhotoReport) {
                    report.getReportValues().add(ReportValue.Companion.stub(TaskCategory.AFTER_REPORT));
                    if (contains) {
                        report.getReportValues().add(ReportValue.Companion.stub(TaskCategory.BEFORE_REPORT));
                    }
                }
                if (smartMerch.getSkus() != null) {
                    final List<RouteService> routeServices = services;
                    // Each SKU mapping receives the Tander signals, the service list and the
                    // revision flag worked out above.
                    final RealmList<Sku> skus = smartMerch.getSkus().stream().map(routeSku -> Sku.Companion.mapToModel(routeSku, tanderSignals, routeServices, revision)).collect(Collectors.toCollection(RealmList::new));
                    if (smartMerch.getAiFullCheck() && smartMerch.getReportId() == null) {
                        // The shelf photo's recognition tells the stock, so the server's is dropped.
                        skus.forEach(sku -> sku.setRemnants(null));
                    }
                    report.setSkuList(skus);
                }
                RealmList<Sku> skuList;
                if (report.getSkuList() != null) {
                    skuList = report.getSkuList();
                }
                else {
                    skuList = new RealmList<>();
                }
                // CV and action values are linked against this SKU list, which is empty when the
                // server sent no SKUs.
                final RealmList<Sku> reportSkus = skuList;
                if (smartMerch.getCvs() != null) {
                    // distinct() drops a CV value that equals one already mapped, as ReportValue's
                    // equals decides.
                    final RealmList<ReportValue> cvValues = smartMerch.getCvs().stream().map(routeCv -> ReportValue.Companion.mapToModel(routeCv, reportSkus, revision)).distinct().collect(Collectors.toCollection(RealmList::new));
                    report.getReportValues().addAll(cvValues);
                }
                if (smartMerch.getActions() != null) {
                    // Action mappings that return null are dropped.
                    final RealmList<ReportValue> actionValues = smartMerch.getActions().stream().map(routeAction -> ReportValue.Companion.mapToModel(routeAction, reportSkus, revision)).filter(Objects::nonNull).collect(Collectors.toCollection(RealmList::new));
                    report.getReportValues().addAll(actionValues);
                }
                if (smartMerch.getPlanograms() != null) {
                    final RealmList<Attachment> planograms = smartMerch.getPlanograms().stream().map(Attachment::new).collect(Collectors.toCollection(RealmList::new));
                    report.setPlanograms(planograms);
                }
                if (smartMerch.getSmartMerchTasks() != null) {
                    final RealmList<SmartMerchTask> smartMerchTasks = smartMerch.getSmartMerchTasks().stream().map(SmartMerchTask.Companion::mapToModel).collect(Collectors.toCollection(RealmList::new));
                    report.setSmartMerchTasks(smartMerchTasks);
                }
                if (smartMerch.getCustomerFiles() != null) {
                    final RealmList customerFiles = (RealmList)smartMerch.getCustomerFiles().stream().collect(Collectors.toCollection(RealmList::new));
                    report.setCustomerFiles(customerFiles);
                }
                if (smartMerch.getTaskRules() != null) {
                    final RealmList<TaskRule> taskRules = smartMerch.getTaskRules().stream().map(TaskRule.Companion::mapToModel).collect(Collectors.toCollection(RealmList::new));
                    report.setTaskRules(taskRules);
                }
                // A stored report is overwritten only while isNewTanderReport holds (isTander()
                // true, never stamped, no SKU signal); any other stored report stays as it is, and
                // the report built here is discarded.
                if (existing != null) {
                    if (!isNewTanderReport(existing)) {
                        continue;
                    }
                    this.reportRepository.updateReport(realm, report, existing);
                }
                else {
                    // Only brand-new reports get a receive time; they are written later by
                    // addReports, grouped by store.
                    report.setReceiveData(clock.getNtp());
                    reportToDb.getReports().add(report);
                }
            }
            list.add(reportToDb);
        }
        // One write covers the whole route, including groups whose report list stayed empty.
        this.reportRepository.addReports(realm, list);
        return count;
    }

    /**
     * Stores every route through saveRouteReports with one shared Realm and sums their counts.
     * Example: routes carrying 3 and 2 pos reports return 5. An exception closes the Realm,
     * attaches any close failure as suppressed, and is rethrown.
     */
    public final int saveRoutes(final Clock clock, final List list) {
        final Realm realm = Realm.getDefaultInstance();
        try {
            final Iterator<Route> iterator = list.iterator();
            int count = 0;
            while (iterator.hasNext()) {
                count += this.saveRouteReports(clock, realm, iterator.next());
            }
            realm.close();
            return count;
        }
        catch (final Throwable t) {
            if (realm != null) {
                try {
                    realm.close();
                }
                catch (final Throwable suppressed) {
                    t.addSuppressed(suppressed);
                }
            }
            throw t;
        }
    }

    /**
     * Deletes the report's media with this etag from its values, its SKUs and the report itself,
     * each file before its Realm row (ReportPhotoManager.deleteMediaFiles). A photo value left
     * without media has its value cleared and its completed flag recomputed; a SKU's completion
     * follows its shelf resolution on an AI full check, else whether all its tasks are done. The
     * report is stamped with the NTP time after all deletions. An unknown guid deletes nothing.
     */
    public final void deleteReportMedia(final String guid, final String etag) {
        final Clock clock = EventBus.getInstance().blockingGet();
        try (Realm realm = Realm.getDefaultInstance()) {
            final Report report = findReportByGuid(realm, guid);
            if (report == null) {
                return;
            }
            realm.executeTransaction(transactionRealm -> {
                for (final ReportValue reportValue : report.getReportValues()) {
                    final RealmResults<RealmMedia> media = reportValue.getMediaList().where().equalTo("etag", etag).findAll();
                    if (!media.isEmpty()) {
                        ReportPhotoManager.deleteMediaFiles(media);
                        media.deleteAllFromRealm();
                        // Only photo-type values lose their answer when their last medium is
                        // deleted; other types keep theirs.
                        if (reportValue.getType() == DataType.photo.ordinal() && reportValue.getMediaList().isEmpty()) {
                            reportValue.setValue(null);
                        }
                        // Validity is checked against the values sharing this value's id, as
                        // saveReportValue does.
                        reportValue.setCompleted(areValuesValid(report.getReportValues().where().equalTo("id", reportValue.getId()).findAll()));
                    }
                }
                for (final Sku sku : report.getSkuList()) {
                    final RealmResults<RealmMedia> media = sku.getMediaList().where().equalTo("etag", etag).findAll();
                    if (!media.isEmpty()) {
                        ReportPhotoManager.deleteMediaFiles(media);
                        media.deleteAllFromRealm();
                        sku.setCompleted(report.isAiFullCheck() ? sku.isAiShelfResolved() : sku.isAllTasksCompletedForSku());
                    }
                }
                // The report's own media are deleted without an emptiness check, so an etag that
                // matches nothing still reaches the stamp.
                final RealmResults<RealmMedia> media = report.getMediaList().where().equalTo("etag", etag).findAll();
                ReportPhotoManager.deleteMediaFiles(media);
                media.deleteAllFromRealm();
                stampReport(report, clock.getNtp());
            });
        }
    }

    /**
     * Returns the first report with this guid, or null; the result is a managed object that is
     * valid only while this Realm stays open.
     */
    public static Report findReportByGuid(final Realm realm, final String guid) {
        final RealmQuery<Report> query = realm.where(Report.class);
        query.equalTo("guid", guid);
        return query.findFirst();
    }

    /**
     * A SKU's availability photo of report reportGuid was saved (available true) or its last one
     * deleted: the SKU is marked available or not, then complete as far as resolved (the AI shelf
     * check's rule), and the report stamped.
     */
    public final void setPhotoState(final String reportGuid, final UUID skuId, final boolean available) {
        try (Realm realm = Realm.getDefaultInstance()) {
            // The lookup runs inside the transaction, so an unknown guid ends it with no change.
            realm.executeTransaction(r -> {
                final Report report = findReportByGuid(r, reportGuid);
                if (report == null) {
                    return;
                }
                for (final Sku sku : report.getSkuList()) {
                    if (sku.getId().equals(skuId)) {
                        sku.applyAiShelfAvailability(available);
                        sku.setCompleted(sku.isAiShelfResolved());
                    }
                }
                // The time comes from the stored Clock row rather than the EventBus Single, and
                // falls back to the device time when no row exists.
                final Clock clock = r.where(Clock.class).findFirst();
                stampReport(report, clock != null ? clock.getNtp() : System.currentTimeMillis());
            });
        }
    }

    /**
     * Any one of these blocks the report whatever the check-in state: it already exists on the
     * server, its revision time has passed, or it is uploaded.
     */
    public final boolean isCheckInBlocked(final Report report) {
        if (!report.isAlreadyExistOnServer() && !this.isRevisionExpired(report) && !report.isUploaded()) {
            // Only a finished check-in with a chosen comment type unblocks the report
            if (this.storeRepository.isCheckInCompleted(report.getStore().getId()) && report.getCommentType() != null) {
                return false;
            }
        }
        return true;
    }

    /**
     * Compares the NTP time with the revision decline date, or with the report date when none was
     * received. Example: report date 1000, no decline date and NTP time 1500 give true. A null
     * clock counts as not expired, and blockingGet holds the calling thread until the clock emits.
     */
    public final boolean isRevisionExpired(final Report report) {
        final Single<Clock> clockSource = EventBus.getInstance();
        final Clock clock = clockSource.blockingGet();
        if (clock != null) {
            return clock.getNtp() > Optional.ofNullable(report.getRevisionDeclineDate()).orElse(report.getReportDate());
        }
        return false;
    }

    /**
     * A null last-modified time means stampReport has never run on the report. Together with
     * isTander() and no SKU carrying a signal, that lets saveRouteReports overwrite it with the
     * server copy.
     */
    public static boolean isNewTanderReport(final Report report) {
        return report.isTander() && report.getLastModified() == null && !report.getSkuList().stream().anyMatch(sku -> sku.getSignal() != null);
    }

    /**
     * Sets the start time on the first stamp only and the last-modified time on every stamp, so
     * callers must run it inside a Realm transaction. Example: a stamp at 100 sets both to 100; a
     * later one at 250 keeps start 100 and sets last-modified to 250.
     */
    public static void stampReport(final Report report, final long n) {
        if (report.getStartDate() == null) {
            report.setStartDate(n);
        }
        report.setLastModified(n);
    }

    /**
     * Returns whether every value in the set is answered. An empty set is valid. If the first
     * value fails its min/max check, the whole set is invalid. Each of the three branches counts
     * the rows that break its rule and passes only on zero.
     */
    public static boolean areValuesValid(final RealmResults<ReportValue> values) {
        if (values.isEmpty()) {
            return true;
        }
        // The first value decides which kind of check applies to the whole list
        final ReportValue reportValue = values.first();
        if (!reportValue.checkMinMax()) {
            return false;
        }
        if (reportValue.isPhotoType()) {
            // Photo branch: any photo-type row without media fails. Example: two photo rows, one
            // of them empty, count 1 and give false.
            final RealmQuery<ReportValue> where = values.where();
            where.equalTo("type", DataType.photo.ordinal());
            where.isEmpty("mediaList");
            return where.count() == 0L;
        }
        if (reportValue.getRequiresPhoto()) {
            // A row fails here when it needs a photo and is not photo-typed, and also has a null
            // or empty value, or is a bool answered "Да" without media, or is a non-empty string,
            // numeric or currency answer without media. A bool with any other answer needs no
            // photo.
            final RealmQuery<ReportValue> where = values.where();
            where.beginGroup();
            where.equalTo("requiresPhoto", Boolean.TRUE);
            where.notEqualTo("type", DataType.photo.ordinal());
            where.endGroup();
            where.and();
            where.beginGroup();
            where.beginGroup();
            where.and();
            where.isNull("value");
            where.or();
            where.isEmpty("value");
            where.endGroup();
            where.or();
            where.beginGroup();
            where.in("type", new Integer[] { DataType.bool.ordinal() });
            where.equalTo("value", "Да");
            where.isEmpty("mediaList");
            where.endGroup();
            where.or();
            where.beginGroup();
            where.isNotEmpty("value");
            where.in("type", new Integer[] { DataType.string.ordinal(), DataType.numeric.ordinal(), DataType.currency.ordinal() });
            where.isEmpty("mediaList");
            where.endGroup();
            where.endGroup();
            return where.count() == 0L;
        }
        // Plain branch: rows that are not photos and need no photo fail only when their value is
        // null or empty.
        final RealmQuery<ReportValue> where = values.where();
        where.notEqualTo("type", DataType.photo.ordinal());
        where.equalTo("requiresPhoto", Boolean.FALSE);
        where.beginGroup();
        where.and();
        where.isNull("value");
        where.or();
        where.isEmpty("value");
        where.endGroup();
        return where.count() == 0L;
    }

    public static boolean hasAfterReportValues(final Report report) {
        final RealmQuery<ReportValue> query = report.getReportValues().where();
        query.equalTo("category", TaskCategory.AFTER_REPORT.ordinal());
        return query.count() > 0L;
    }

    public static boolean hasBeforeReportValues(final Report report) {
        final RealmQuery<ReportValue> query = report.getReportValues().where();
        query.equalTo("category", TaskCategory.BEFORE_REPORT.ordinal());
        return query.count() > 0L;
    }

    /**
     * True when the report has no AFTER_REPORT value, or when at least one of them has media; with
     * two such values, one photo is enough.
     */
    public static boolean isAfterReportMediaComplete(final Report report) {
        if (hasAfterReportValues(report)) {
            final RealmQuery<ReportValue> query = report.getReportValues().where();
            query.equalTo("category", TaskCategory.AFTER_REPORT.ordinal());
            query.isNotEmpty("mediaList");
            if (query.count() <= 0L) {
                return false;
            }
        }
        return true;
    }

    /**
     * The same rule as isAfterReportMediaComplete, applied to BEFORE_REPORT values.
     */
    public static boolean isBeforeReportMediaComplete(final Report report) {
        if (hasBeforeReportValues(report)) {
            final RealmQuery<ReportValue> query = report.getReportValues().where();
            query.equalTo("category", TaskCategory.BEFORE_REPORT.ordinal());
            query.isNotEmpty("mediaList");
            if (query.count() <= 0L) {
                return false;
            }
        }
        return true;
    }

    /**
     * Checks run in order: EM route credentials or an uploaded flag make the report never ready,
     * and force-closed makes it always ready. Otherwise it needs a comment type, complete
     * before-photos, all counted values done, all SKUs done and complete after-photos.
     */
    public static boolean isReportReadyToSubmit(Report report) {
        if (report.getEmRouteCredentials() != null || report.isUploaded()) {
            return false;
        }
        if (report.isForceClosed()) {
            return true;
        }
        if (report.getCommentType() == null || !isBeforeReportMediaComplete(report)) {
            return false;
        }
        boolean valuesDone;
        // The value check is applied only when there are values or SKUs to count; with neither, it
        // passes. Example: values (4, 4) with SKUs (3, 2) pass this step and fail at the SKU
        // comparison.
        if ((Long)getValueProgress(report).first > 0L || (Long)getSkuProgress(report).first > 0L) {
            final Pair valueProgress = getValueProgress(report);
            valuesDone = ((Long)valueProgress.first).equals(valueProgress.second);
        }
        else {
            valuesDone = true;
        }
        if (!valuesDone) {
            return false;
        }
        final Pair skuProgress = getSkuProgress(report);
        // The Longs are compared with equals, so the (0, 0) of a report without SKU work counts as
        // complete.
        return ((Long)skuProgress.first).equals(skuProgress.second) && isAfterReportMediaComplete(report);
    }
}
