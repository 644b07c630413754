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
import com.fendavio.realm.dbmodel.ReportValue;
import com.fendavio.realm.dbmodel.Sku;
import com.fendavio.realm.dbmodel.SmartMerchTask;
import com.fendavio.realm.dbmodel.Store;
import com.fendavio.realm.dbmodel.TanderProductProblem;
import com.fendavio.realm.dbmodel.TanderShopProblem;
import com.fendavio.realm.dbmodel.TaskRule;
import com.fendavio.realm.dbmodel.User;

import io.realm.RealmQuery;
import io.realm.internal.TableQuery;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Optional;
import java.util.UUID;
import java.util.stream.Collectors;

/**
 * Writes server routes into local stores and reports, edits sku values inside Realm transactions,
 * and derives the progress and readiness checks used before a report is submitted.
 */
public final class ReportSyncService {
    public final ServerClient apiClient;
    public final ClockProvider schedulers;
    public final StoreRepository storeRepository;
    public final ProtocolMapper protocolMapper;
    public final ReportRepository reportRepository;
    public final UserRepository userRepository;
    public final StorageRepository storageRepository;

    public ReportSyncService(ClockProvider schedulers, 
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

    public final nb3 fetchRevisionRoute(final Long id) {
        final ix clockSource = ClockProvider.observeClock();
        final q93 revisionRoute = this.apiClient.getApi().revisionRoute().d(new ContentCommitListener(20, this.apiClient));
        final List emptyRoutes = Collections.emptyList();
        e80.w("item is null", emptyRoutes);
        // Falls back to an empty list when the revision route cannot be loaded
        final la3 withFallback = new la3(revisionRoute, new nt1(0, emptyRoutes), 4);
        return q93.n(clockSource, new la3(withFallback, new ActionHandler(this, 20, id), 2), new ListMapper(19));
    }

    public final nb3 fetchTodayRoutes() {
        return q93.n(ClockProvider.observeClock(), this.apiClient.getApi().todayRoute().d(new ListMapper(6, this.apiClient)), new ClockRouteCounter(this, 0));
    }

    /**
     * Three-valued: null for null, blank or unrecognised input. Input is trimmed and compared
     * case-sensitively; "1.0" and "0.0" cover numbers formatted as decimals.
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
     * Does nothing when the report guid or the sku uuid is not found. The realm is closed on every
     * path; if closing fails after an error, that failure is attached as suppressed and the
     * original error is rethrown.
     */
    public final void saveSkuValue(final String guid, final UUID uuid, final String value, final TaskCategory taskCategory) {
        // The clock is read before the realm opens and passed into the transaction.
        final Clock clock = ClockProvider.getClock();
        final hv3 realm = hv3.Z();
        try {
            final RealmQuery query = realm.f0(Report.class);
            query.k("guid", guid);
            final Report report = (Report)query.n();
            if (report == null) {
                realm.close();
                return;
            }
            final RealmQuery skuQuery = report.getSkuList().i();
            skuQuery.l(uuid);
            final Sku sku = (Sku)skuQuery.n();
            if (sku == null) {
                realm.close();
                return;
            }
            realm.V(new SkuValueTransaction(this, taskCategory, sku, value, guid, uuid, report, clock));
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
     * Same lookup and close rules as saveSkuValue; only the completed flag is written.
     */
    public final void setSkuCompleted(final String guid, final UUID uuid, final boolean completed) {
        final Clock clock = ClockProvider.getClock();
        final hv3 realm = hv3.Z();
        try {
            final RealmQuery query = realm.f0(Report.class);
            query.k("guid", guid);
            final Report report = (Report)query.n();
            if (report == null) {
                realm.close();
                return;
            }
            final RealmQuery skuQuery = report.getSkuList().i();
            skuQuery.l(uuid);
            final Sku sku = (Sku)skuQuery.n();
            if (sku == null) {
                realm.close();
                return;
            }
            realm.V(new SkuCompletionTransaction(this, sku, completed, report, clock));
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
     * Returns (total, done) as Long values. Example: 5 skus with 3 completed gives (5, 3). (0, 0)
     * means there is nothing to track.
     */
    public static Pair getSkuProgress(final Report report) {
        final Long value = 0L;
        final xv3 skuList = report.getSkuList();
        if (skuList.isEmpty()) {
            return new Pair<Object, Long>(value, value);
        }
        // Only the first sku is inspected; if its field list is empty the result is (0, 0),
        // whatever the later skus hold.
        if (((Sku)skuList.first()).getSkuFields().isEmpty()) {
            return new Pair<Object, Long>(value, value);
        }
        if (skuList.stream().noneMatch(new ItemFilter(8))) {
            return new Pair<Object, Long>(value, value);
        }
        final long size = skuList.size();
        // AI full-check reports count done skus with their own filter instead of the completed
        // flag.
        if (report.isAiFullCheck()) {
            return new Pair<Object, Long>(size, skuList.stream().filter(new ItemFilter(9)).count());
        }
        final RealmQuery query = skuList.i();
        query.i("completed", Boolean.TRUE);
        return new Pair<Object, Long>(size, query.e());
    }

    /**
     * Only BEFORE_REPORT and AFTER_REPORT values are counted. The second count keeps only values
     * that also pass the extra filter, so it never exceeds the first.
     */
    public static Pair getValueProgress(final Report report) {
        final RealmQuery query = report.getReportValues().i();
        query.b.k();
        query.c.k();
        query.p("category", new Integer[] { TaskCategory.BEFORE_REPORT.ordinal(), TaskCategory.AFTER_REPORT.ordinal() });
        final Collection values = query.m();
        return new Pair<Object, Long>(values.stream().filter(new ReportValueFilter(report, 0)).count(), values.stream().filter(new ReportValueFilter(report, 1)).filter(new ItemFilter(6)).count());
    }

    /**
     * Returns how many pos reports the route carried, including ones left untouched because a
     * local copy exists.
     */
    public final int saveRouteReports(final Clock clock, final hv3 realm, final Route route) {
        final long now = UtcZones.toUtc(clock.getNtp());
        // Past routes that already have a server id are not stored again
        if (route.getId().getId() != 0L && route.getDate().toUtc() < now) {
            return 0;
        }
        final ArrayList list = new ArrayList();
        // The user id read here is part of every report guid built below.
        final Long id = this.userRepository.getCurrentUser(realm).getId();
        int count = 0;
        final Iterator<RoutePos> iterator = route.getPoses().iterator();
        while (iterator.hasNext()) {
            final RoutePos routePos = iterator.next();
            final User currentUser = this.userRepository.getCurrentUser(realm);
            final long longValue = currentUser.getId();
            // Store id is the pos id plus the current user id, e.g. pos 100 for user 7 gives store
            // 107, while posId keeps 100.
            final long storeId = routePos.getPosId().getId() + longValue;
            final Store store = new Store();
            store.setAddress(routePos.getAddress());
            store.setChain(routePos.getChain());
            store.setCoordinates(new Coordinates(routePos.getLon(), routePos.getLat()));
            store.setId(storeId);
            store.setPosId(routePos.getPosId().getId());
            final Store savedStore = this.storeRepository.add(realm, currentUser, store);
            final List<Report> reports = new ArrayList<Report>();
            final ReportToDb reportToDb = new ReportToDb(reports, savedStore);
            for (final PosReport smartMerch : routePos.getReports()) {
                final String formatReportGuid = this.protocolMapper.formatReportGuid(id, route, routePos, smartMerch);
                final RealmQuery query = realm.f0(Report.class);
                query.k("guid", formatReportGuid);
                final Report existing = (Report)query.n();
                // Counted before the existing-report check, so reports skipped below still add to
                // the returned total.
                ++count;
                final Report report = new Report();
                report.setGuid(formatReportGuid);
                report.setReportDate(route.getDate().toUtc());
                report.setClientId(smartMerch.getPosClientId());
                report.setContract(new Contract(smartMerch.getContractId().getId(), smartMerch.getContractName()));
                report.setProjectId(route.getProject().getId());
                report.setTander(smartMerch.getTander());
                report.setAiFullCheck(smartMerch.getAiFullCheck());
                report.setEmRouteCredentials(smartMerch.getEmCredentials());
                report.setReportValues(new xv3());
                // Claim and Recommendation both make a report a revision and also set their own
                // flags below.
                final boolean revision = smartMerch.getReviewStatus() == ReviewStatus.Revision || smartMerch.getRateStatus() == RateStatus.Claim || smartMerch.getRateStatus() == RateStatus.Recommendation;
                report.setRevision(revision);
                report.setClaim(smartMerch.getRateStatus() == RateStatus.Claim);
                report.setRecommendation(smartMerch.getRateStatus() == RateStatus.Recommendation);
                if (smartMerch.getFixDate() != null) {
                    report.setRevisionDeclineDate(smartMerch.getFixDate().toUtc());
                }
                report.setRevisionComment(smartMerch.getNotes());
                // The server id is always kept; only reports that are not revisions are marked as
                // uploaded.
                if (smartMerch.getReportId() != null) {
                    report.setServerId(smartMerch.getReportId().getId());
                    if (!revision) {
                        report.setAlreadyExistOnServer(false);
                        report.setUploaded(true);
                        report.setByTrotter(false);
                    }
                }
                // Joins with ";", e.g. ["a", "b"] gives "a;b"; an empty list stores "" and a null
                // list leaves the field unset.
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
                // Problems are copied only when getSignals() is non-null, even though the signals
                // themselves are not read here.
                if (tanderSignals != null && tanderSignals.getSignals() != null) {
                    if (tanderSignals.getProductProblems() != null) {
                        report.setTanderProductProblems(new xv3());
                        for (final ServerTanderProblem serverTanderProblem : tanderSignals.getProductProblems()) {
                            report.getTanderProductProblems().add(new TanderProductProblem(serverTanderProblem.getId(), serverTanderProblem.getName(), serverTanderProblem.getDescription()));
                        }
                    }
                    if (tanderSignals.getShopProblems() != null) {
                        report.setTanderShopProblems(new xv3());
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
                final List serviceNames = (List)services.stream().map(new FunctionDispatcher(18)).collect(Collectors.toList());
                // The before-and-after photo service adds both AFTER_REPORT and BEFORE_REPORT
                // stubs; the plain photo service adds only AFTER_REPORT.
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
                    final xv3 skus = (xv3)smartMerch.getSkus().stream().map(new SkuMapper(tanderSignals, services, revision)).collect(Collectors.toCollection(new CollectorSupplier(2)));
                    // Only AI full-check reports not yet on the server get this extra pass over
                    // their skus.
                    if (smartMerch.getAiFullCheck() && smartMerch.getReportId() == null) {
                        skus.forEach(new ForEachConsumer(1));
                    }
                    report.setSkuList(skus);
                }
                // Falls back to an empty list so the CV and action mappers always get a non-null
                // sku list.
                xv3 skuList;
                if (report.getSkuList() != null) {
                    skuList = report.getSkuList();
                }
                else {
                    skuList = new xv3();
                }
                if (smartMerch.getCvs() != null) {
                    // distinct() drops mapped CV values that are equal to one another.
                    final xv3 cvValues = (xv3)smartMerch.getCvs().stream().map(new CvValueMapper(skuList, revision, 0)).distinct().collect(Collectors.toCollection(new CollectorSupplier(2)));
                    report.getReportValues().addAll(cvValues);
                }
                if (smartMerch.getActions() != null) {
                    final xv3 actionValues = (xv3)smartMerch.getActions().stream().map(new CvValueMapper(skuList, revision, 1)).filter(new ItemFilter(5)).collect(Collectors.toCollection(new CollectorSupplier(2)));
                    report.getReportValues().addAll(actionValues);
                }
                if (smartMerch.getPlanograms() != null) {
                    final xv3 planograms = (xv3)smartMerch.getPlanograms().stream().map(new FunctionDispatcher(17)).collect(Collectors.toCollection(new CollectorSupplier(2)));
                    report.setPlanograms(planograms);
                }
                if (smartMerch.getSmartMerchTasks() != null) {
                    final xv3 smartMerchTasks = (xv3)smartMerch.getSmartMerchTasks().stream().map(new TaskMapper(2, SmartMerchTask.Companion)).collect(Collectors.toCollection(new CollectorSupplier(2)));
                    report.setSmartMerchTasks(smartMerchTasks);
                }
                if (smartMerch.getCustomerFiles() != null) {
                    final xv3 customerFiles = (xv3)smartMerch.getCustomerFiles().stream().collect(Collectors.toCollection(new CollectorSupplier(2)));
                    report.setCustomerFiles(customerFiles);
                }
                if (smartMerch.getTaskRules() != null) {
                    final xv3 taskRules = (xv3)smartMerch.getTaskRules().stream().map(new TaskMapper(3, TaskRule.Companion)).collect(Collectors.toCollection(new CollectorSupplier(2)));
                    report.setTaskRules(taskRules);
                }
                // An existing report is replaced only while isNewTanderReport holds for it;
                // otherwise the server copy is dropped and the local one stays as it is.
                if (existing != null) {
                    if (!isNewTanderReport(existing)) {
                        continue;
                    }
                    this.reportRepository.updateReport(realm, report, existing);
                }
                else {
                    // Only new reports get a receive time, and they are written in one batch at
                    // the end rather than one at a time.
                    report.setReceiveData(clock.getNtp());
                    reportToDb.getReports().add(report);
                }
            }
            // The store entry is queued even when none of its reports is new.
            list.add(reportToDb);
        }
        this.reportRepository.addReports(realm, list);
        return count;
    }

    /**
     * One realm serves all routes; the result is the sum of the per-route counts.
     */
    public final int saveRoutes(final Clock clock, final List list) {
        final hv3 realm = hv3.Z();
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
     * Returns null when no report has this guid.
     */
    public static Report findReportByGuid(final hv3 realm, final String guid) {
        final RealmQuery query = realm.f0(Report.class);
        query.k("guid", guid);
        return (Report)query.n();
    }

    /**
     * A report already on the server, with an expired revision, or already uploaded stays blocked
     * whatever its check-in state.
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
     * The deadline is the revision decline date, or the report date when there is none. A value
     * equal to the deadline is not yet expired, and with no clock value the revision never
     * expires.
     */
    public final boolean isRevisionExpired(final Report report) {
        final q93 clockSource = ClockProvider.observeClock();
        final ClockHolder holder = new ClockHolder(1, 0);
        clockSource.j(holder);
        final Clock clock = (Clock)holder.getValue();
        if (clock != null) {
            return UtcZones.toUtc(clock.getNtp()) > (Long)Optional.ofNullable(report.getRevisionDeclineDate()).orElse(report.getReportDate());
        }
        return false;
    }

    /**
     * True only for a Tander report that was never modified locally and has no sku matching the
     * filter.
     */
    public static boolean isNewTanderReport(final Report report) {
        return report.isTander() && report.getLastModified() == null && !report.getSkuList().stream().anyMatch(new ItemFilter(4));
    }

    /**
     * The start date is set once; every later call only moves the last-modified time.
     */
    public static void stampReport(final Report report, final long n) {
        if (report.getStartDate() == null) {
            report.setStartDate(n);
        }
        report.setLastModified(n);
    }

    /**
     * An empty list is valid. Each branch builds a query for offending values, and the list is
     * valid only when that query matches none.
     */
    public static boolean areValuesValid(final ww3 values) {
        if (values.isEmpty()) {
            return true;
        }
        // The first value decides which kind of check applies to the whole list
        final ReportValue reportValue = (ReportValue)values.i0.a();
        // A min/max failure on the first value fails the whole list; later values are not
        // range-checked here.
        if (!reportValue.checkMinMax()) {
            return false;
        }
        if (reportValue.isPhotoType()) {
            final RealmQuery where = values.f();
            where.j("type", DataType.photo.ordinal());
            where.q("mediaList");
            return where.e() == 0L;
        }
        if (reportValue.getRequiresPhoto()) {
            final RealmQuery where2 = values.f();
            final br realm = where2.b;
            where2.c();
            where2.i("requiresPhoto", Boolean.TRUE);
            where2.u(DataType.photo.ordinal());
            where2.g();
            realm.k();
            where2.c();
            where2.c();
            realm.k();
            final TableQuery tableQuery = where2.c;
            tableQuery.m(realm.u().e, TableQuery.d("value") + " = NULL");
            tableQuery.Z = false;
            where2.v();
            where2.q("value");
            where2.g();
            where2.v();
            where2.c();
            where2.p("type", new Integer[] { DataType.bool.ordinal() });
            where2.k("value", "Да");
            where2.q("mediaList");
            where2.g();
            where2.v();
            where2.c();
            where2.s("value");
            where2.p("type", new Integer[] { DataType.string.ordinal(), DataType.numeric.ordinal(), DataType.currency.ordinal() });
            where2.q("mediaList");
            where2.g();
            where2.g();
            return where2.e() == 0L;
        }
        final RealmQuery where3 = values.f();
        where3.u(DataType.photo.ordinal());
        where3.i("requiresPhoto", Boolean.FALSE);
        where3.c();
        final br realm = where3.b;
        realm.k();
        final TableQuery tableQuery = where3.c;
        tableQuery.m(realm.u().e, TableQuery.d("value") + " = NULL");
        tableQuery.Z = false;
        where3.v();
        where3.q("value");
        where3.g();
        return where3.e() == 0L;
    }

    public static boolean hasAfterReportValues(final Report report) {
        final RealmQuery query = report.getReportValues().i();
        query.j("category", TaskCategory.AFTER_REPORT.ordinal());
        return query.e() > 0L;
    }

    public static boolean hasBeforeReportValues(final Report report) {
        final RealmQuery query = report.getReportValues().i();
        query.j("category", TaskCategory.BEFORE_REPORT.ordinal());
        return query.e() > 0L;
    }

    /**
     * True when there are no AFTER_REPORT values; otherwise at least one of them must pass the
     * mediaList check.
     */
    public static boolean isAfterReportMediaComplete(final Report report) {
        if (hasAfterReportValues(report)) {
            final RealmQuery query = report.getReportValues().i();
            query.j("category", TaskCategory.AFTER_REPORT.ordinal());
            query.r("mediaList");
            if (query.e() <= 0L) {
                return false;
            }
        }
        return true;
    }

    /**
     * Same rule as isAfterReportMediaComplete, applied to BEFORE_REPORT values.
     */
    public static boolean isBeforeReportMediaComplete(final Report report) {
        if (hasBeforeReportValues(report)) {
            final RealmQuery query = report.getReportValues().i();
            query.j("category", TaskCategory.BEFORE_REPORT.ordinal());
            query.r("mediaList");
            if (query.e() <= 0L) {
                return false;
            }
        }
        return true;
    }

    /**
     * Order matters: emRoute credentials or an uploaded flag always block, and a force-closed
     * report is ready before comment type, media or progress are looked at.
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
        // Value completeness is enforced only when values or skus have a nonzero total; with both
        // totals 0 this step passes.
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
        // Sku progress must match too; (0, 0) counts as matched, while (5, 4) blocks.
        return ((Long)skuProgress.first).equals(skuProgress.second) && isAfterReportMediaComplete(report);
    }
}
