/*
 * Bundles many small callbacks into one object. The kind value picks the branch each interface
 * method runs, and owner and arg hold the two captured values that the branch casts to the types
 * it expects. Handlers create each other: the pipeline in accept builds a kind-6 handler that
 * takes a Throwable, and step 10 in d builds a kind-11 handler for the follow-up request. A method
 * whose switch does not list the kind runs its default branch, while a, b, c, g, onCancel and run
 * ignore kind entirely. A kind that does not match the captured types fails with a
 * ClassCastException.
 */
package unnamed;

import android.animation.Animator;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Bundle;
import android.os.Trace;
import android.util.Log;
import android.view.Surface;
import android.widget.Toast;

import com.fendavio.app.R;
import com.fendavio.app.activity.CourseSelectFragment;
import com.fendavio.app.activity.UnitSelectFragment;
import com.fendavio.infrastructure.HttpClient;
import com.fendavio.infrastructure.persistence.ReportRepository;
import com.fendavio.infrastructure.webApi.model.PosReport;
import com.fendavio.infrastructure.webApi.model.Route;
import com.fendavio.infrastructure.webApi.model.RoutePos;
import com.fendavio.realm.dbmodel.Attachment;
import com.fendavio.realm.dbmodel.RealmMedia;
import com.fendavio.realm.dbmodel.Report;
import com.fendavio.realm.dbmodel.User;
import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.messaging.FirebaseMessagingService;

import io.realm.RealmQuery;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;
import java.util.stream.Collectors;

public final class ActionHandler implements ValueProvider2, Predicate2, Consumer3, Function2, Mapper2, MapListener, Callback, CancellationAction, Listener2, x3, ResultCallback, Attachable, gv3, Observer, SqlFunction, Callable2 {
    /**
     * Chooses the branch for methods that switch on it; a value a method does not list falls to
     * that method's default branch.
     */
    public final int kind;
    /**
     * Second captured value, cast per branch; the constructor that takes a String always stores
     * that String here.
     */
    public final Object arg;
    /**
     * First captured value, usually the component whose members the branch calls.
     */
    public final Object owner;

    /**
     * Takes kind first and stores the String as arg, while the other constructor takes owner
     * first; mixing up the two orders makes every cast in a branch target the wrong value.
     */
    public ActionHandler(int i, Object obj, String str) {
        this.kind = i;
        this.arg = str;
        this.owner = obj;
    }

    /**
     * Attaches the same listener to owner first and then to arg, so both must be Attachable; if
     * the first attach throws, the second never runs.
     */
    @Override
    public void a(ar3 listener) {
        Attachable first = (Attachable) this.owner;
        Attachable second = (Attachable) this.arg;
        first.a(listener);
        second.a(listener);
    }

    /**
     * Kind 5 builds and subscribes the attachment pipeline for the selected units, kind 6 handles
     * that pipeline's Throwable, and every other kind handles an attempts map from
     * UnitSelectFragment.
     */
    @Override
    public void accept(Object obj) {
        int i = this.kind;
        Object obj2 = this.arg;
        Object obj3 = this.owner;
        switch (i) {
            case 5:
                CourseSelectFragment courseSelectFragment = (CourseSelectFragment) obj3;
                Unit2 unit2 = (Unit2) obj2;
                Boolean bool = (Boolean) obj;
                // Flattens the units through FunctionDispatcher(10), keeps those FragmentPredicate
                // accepts and maps them with FunctionDispatcher(11); the whole list is built
                // before any dialog or subscription exists.
                List list = (List) unit2.units.stream().flatMap(new FunctionDispatcher(10)).filter(new FragmentPredicate(courseSelectFragment, 1)).map(new FunctionDispatcher(11)).collect(Collectors.toList());
                // The dialog uses the progress layout and a cancel button wired to
                // DialogClickHandler; both SwitchingCallback and the kind-6 handler later receive
                // this same dialog.
                AlertBuilder alertBuilder = new AlertBuilder(courseSelectFragment.W());
                AlertDialogParams alertDialogParams = (AlertDialogParams) alertBuilder.Z;
                alertDialogParams.r = null;
                alertDialogParams.q = R.layout.progress_dialog;
                alertDialogParams.m = false;
                alertBuilder.E(R.string.cancel, new DialogClickHandler(0, courseSelectFragment));
                AlertDialogHost create = alertBuilder.create();
                ResultKt.w("source is null", list);
                // Emits the list from a Single on uc4.b; each element is then mapped through
                // CallbackHandler(11), which is bound to the fragment's attachmentSync.
                ba3 source = new Single(5, list).l(uc4.b);
                CallbackHandler mapper = new CallbackHandler(11, courseSelectFragment.attachmentSync);
                int bufferSize = FlowableBase.X;
                // Both values are checked under the names maxConcurrency and bufferSize before the
                // merge is built, but only bufferSize is passed on to ja3.
                ResultKt.J(Integer.MAX_VALUE, "maxConcurrency");
                ResultKt.J(bufferSize, "bufferSize");
                q93 merged;
                // a scalar source is mapped directly instead of going through the flat-map operator
                if ((Object) source instanceof CallableTask) {
                    Object value = ((CallableTask) (Object) source).call();
                    // A null scalar selects fa3.X, so the mapper is never called for it.
                    merged = value == null ? fa3.X : new ur3(value, mapper);
                } else {
                    merged = new ja3(source, mapper, bufferSize, 0);
                }
                // The merged flow is converted with m() and subscribed through Subscriber2 with
                // the scheduler from Supplier2.a().
                BaseRealm m2 = merged.m();
                hy1 scheduler = Supplier2.a();
                SwitchingCallback listener = new SwitchingCallback(courseSelectFragment, create, unit2, 1);
                // SwitchingCallback gets the fragment, dialog and course data; the kind-6 handler,
                // whose accept expects a Throwable, shares the same dialog.
                CourseSubscription subscription = new CourseSubscription(listener, 2, new ActionHandler(courseSelectFragment, 6, create));
                try {
                    m2.B(new Subscriber2(subscription, scheduler, 1));
                } catch (NullPointerException e) {
                    throw e;
                } catch (Throwable th) {
                    ValueUtils.J(th);
                    NullPointerException nullPointerException = new NullPointerException("subscribeActual failed");
                    nullPointerException.initCause(th);
                    throw nullPointerException;
                }
                // The field is set only after subscribe returns normally, so a failed subscription
                // leaves the previous value in place.
                courseSelectFragment.downloadSubscription = subscription;
                return;
            // Dismisses the dialog before showing the short not-downloaded toast; the Throwable's
            // details are not shown.
            case 6:
                CourseSelectFragment courseSelectFragment2 = (CourseSelectFragment) obj3;
                AlertDialogHost alertDialogHost = (AlertDialogHost) obj2;
                Throwable th3 = (Throwable) obj;
                alertDialogHost.dismiss();
                Toast.makeText(courseSelectFragment2.W(), (int) R.string.sdo_not_download_error, 0).show();
                return;
            default:
                UnitSelectFragment unitSelectFragment = (UnitSelectFragment) obj3;
                ExamRecord examRecord = (ExamRecord) obj2;
                HashMap hashMap = (HashMap) obj;
                // Takes the first key in HashMap order, so with several entries which one is used
                // is unspecified, and subtracts its Long value. For example, key 3 and value 1
                // give 2, which the exam_attempts toast shows. An empty map makes get() throw
                // NoSuchElementException.
                Integer num = (Integer) hashMap.keySet().stream().findFirst().get();
                long intValue = num.intValue() - (Long) hashMap.get(num);
                // Zero or a negative count stops here with the zero-attempts toast, before the
                // units check runs.
                if (intValue <= 0) {
                    Toast.makeText(unitSelectFragment.m(), unitSelectFragment.q(R.string.exam_zero_attempts), 0).show();
                    return;
                } else if (unitSelectFragment.course.units.stream().anyMatch(new UnitPredicate(2, unitSelectFragment))) {
                    Toast.makeText(unitSelectFragment.m(), unitSelectFragment.q(R.string.not_all_units_completed), 0).show();
                    return;
                } else {
                    Toast.makeText(unitSelectFragment.m(), unitSelectFragment.r(R.string.exam_attempts, Long.valueOf(intValue)), 0).show();
                    ContentRepository contentRepository = unitSelectFragment.contentRepository;
                    long j = unitSelectFragment.userId;
                    long j3 = examRecord.id;
                    // The ExamAccomplishmentQuery for this user and exam runs against the record
                    // repository's database before navigation; if it throws, navigation does not
                    // happen.
                    zl5.x(contentRepository.recordRepository.database, false, true, new ExamAccomplishmentQuery(j, j3, 2));
                    long userId = unitSelectFragment.userId;
                    long courseId = unitSelectFragment.course.id;
                    f43 navOptions = new f43(false, false, R.id.unitSelectFragment, false, false, -1, -1, -1, -1);
                    c43 navController = FlowUtils.y(unitSelectFragment.X());
                    // The exam destination receives userId, courseId and examId under these keys,
                    // which any reader of the bundle must use.
                    Bundle bundle = new Bundle();
                    bundle.putLong("userId", userId);
                    bundle.putLong("courseId", courseId);
                    bundle.putLong("examId", j3);
                    navController.c(R.id.action_unitSelectFragment_to_examFragment, bundle, navOptions);
                    return;
                }
        }
    }

    /**
     * Kinds 1 and 2 save a response to a file, kind 15 builds a photo-fetch chain, and kind 20
     * returns the user's store-derived values that no server report matches. The default reads
     * events with their metadata from SQLite.
     */
    @Override
    public Object apply_2(Object obj) {
        int i = this.kind;
        Object obj2 = this.arg;
        Object obj3 = this.owner;
        switch (i) {
            // The file name comes from AttachmentSync for the attachment (kind 2 uses the FileRef
            // variant) and the content from response.k0.m().h0(); whatever saveToFile returns is
            // the result.
            case 1:
                AttachmentSync attachmentSync = (AttachmentSync) obj3;
                Attachment attachment = (Attachment) obj2;
                n74 response = (n74) obj;
                String c = attachmentSync.attachmentFileName(attachment);
                return attachmentSync.storage.saveToFile(response.k0.m().h0(), c);
            case 2:
                AttachmentSync attachmentSync2 = (AttachmentSync) obj3;
                FileRef fileRef = (FileRef) obj2;
                n74 response2 = (n74) obj;
                String b = attachmentSync2.fileRefFileName(fileRef);
                return attachmentSync2.storage.saveToFile(response2.k0.m().h0(), b);
            case 15:
                ReportPhotoManager reportPhotoManager = (ReportPhotoManager) obj3;
                Long l = (Long) obj2;
                RealmMedia realmMedia = (RealmMedia) obj;
                PhotoFetch photoFetch = new PhotoFetch(reportPhotoManager, realmMedia, l.longValue(), 4);
                // The kind-14 handler carries the same manager and media, and run() uses exactly
                // these two values to enqueue the media's etag and path.
                return new Wrapper4(new Wrapper3(1, photoFetch), 1, new ActionHandler(reportPhotoManager, 14, realmMedia));
            case 20:
                ReportSyncService reportSyncService = (ReportSyncService) obj3;
                Long l2 = (Long) obj2;
                List list = (List) obj;
                // An empty input returns an immutable empty list without opening a realm.
                if (list.isEmpty()) {
                    return Collections.emptyList();
                }
                // Collects a GUID formatted with the user id l2 for every report of every position
                // of every route, so all server-side reports end up in one list.
                ArrayList arrayList = new ArrayList();
                for (Route route : (List<Route>) list) {
                    for (RoutePos routePos : route.getPoses()) {
                        for (PosReport posReport : routePos.getReports()) {
                            arrayList.add(reportSyncService.protocolMapper.formatReportGuid(l2, route, routePos, posReport));
                        }
                    }
                }
                // The stream over the user's store list runs while the realm is open. The realm is
                // closed on both the normal and the failing path, and a failure while closing is
                // added as suppressed.
                hv3 realm = hv3.Z();
                List list2;
                try {
                    RealmQuery query = realm.f0(User.class);
                    query.h(l2, "id");
                    // Looks up the User whose id equals l2 and maps its store list through
                    // FunctionDispatcher(19) and then (20) into a new list.
                    list2 = (List) ((User) query.n()).getStoreList().stream().flatMap(new FunctionDispatcher(19)).map(new FunctionDispatcher(20)).collect(Collectors.toList());
                } catch (Throwable th) {
                    if (realm != null) {
                        try {
                            realm.close();
                        } catch (Throwable th2) {
                            th.addSuppressed(th2);
                        }
                    }
                    throw th;
                }
                realm.close();
                // Set difference by equals: store values [a, b, c] and server GUIDs [b] leave [a,
                // c], so the two formats must match exactly for anything to be removed.
                list2.removeAll(arrayList);
                return list2;
            // Reads up to limitOrder.b events, first for the criteria's own type and then from
            // each other EventType, asking each only for the room that remains.
            default:
                MediaBucket mediaBucket = (MediaBucket) obj3;
                Criteria criteria = (Criteria) obj2;
                SQLiteDatabase database = (SQLiteDatabase) obj;
                LimitOrder limitOrder = mediaBucket.h0;
                ArrayList events = mediaBucket.o(database, criteria, limitOrder.b);
                for (EventType eventType : EventType.values()) {
                    if (eventType != criteria.c) {
                        // With limit 10 and 7 rows from the first query, the next type is asked
                        // for 3; once the count reaches the limit, the loop stops.
                        int size = limitOrder.b - events.size();
                        if (size <= 0) {
                            break;
                        }
                        events.addAll(mediaBucket.o(database, criteria.b(eventType), size));
                    }
                }
                HashMap hashMap = new HashMap();
                // Builds an IN clause from the event ids with commas only between them; ids 4 and
                // 9 give event_id IN (4,9).
                StringBuilder sb = new StringBuilder("event_id IN (");
                for (int i2 = 0; i2 < events.size(); i2++) {
                    sb.append(((EventRow) events.get(i2)).a);
                    if (i2 < events.size() - 1) {
                        sb.append(',');
                    }
                }
                sb.append(')');
                // Metadata for all selected events comes from one query and is grouped into a set
                // of name/value pairs per event id.
                Cursor query = database.query("event_metadata", new String[]{"event_id", "name", "value"}, sb.toString(), null, null, null, null);
                try {
                    while (query.moveToNext()) {
                        long j = query.getLong(0);
                        Set set = (Set) hashMap.get(j);
                        if (set == null) {
                            set = new HashSet();
                            hashMap.put(j, set);
                        }
                        set.add(new MetadataPair(query.getString(1), query.getString(2)));
                    }
                } finally {
                    query.close();
                }
                // Events with metadata are replaced in place through the iterator, keeping the
                // order from the queries; events without metadata stay as they were.
                ListIterator listIterator = events.listIterator();
                while (listIterator.hasNext()) {
                    EventRow eventRow = (EventRow) listIterator.next();
                    long j2 = eventRow.a;
                    if (hashMap.containsKey(j2)) {
                        MetadataBuilder metadataBuilder = eventRow.c.c();
                        for (MetadataPair metadataPair : (Set<MetadataPair>) hashMap.get(j2)) {
                            metadataBuilder.a(metadataPair.a, metadataPair.b);
                        }
                        // The new EventRow keeps the id and field b and takes the builder's
                        // result, built from eventRow.c.c() plus each pair.
                        listIterator.set(new EventRow(j2, eventRow.b, metadataBuilder.b()));
                    }
                }
                return events;
        }
    }

    /**
     * Builds a request from the string in arg and passes it to c() of a Caller on the client from
     * httpClient.get(), with the action wrapped in ObjectWrapper(29).
     */
    @Override
    public void b(Action action) {
        String str = (String) this.arg;
        HttpClient httpClient = (HttpClient) this.owner;
        ImagePagerBinding requestBuilder = new ImagePagerBinding();
        requestBuilder.w(str);
        c5 request = new c5(requestBuilder);
        zc3 client = httpClient.get();
        new Caller(client, request).c(new ObjectWrapper(29, action));
    }

    /**
     * Chooses YUV only when both the capability check c.a() and info.d are true; otherwise it
     * chooses DEFAULT.
     */
    @Override
    public void c(xo info) {
        Bridge bridge = (Bridge) this.owner;
        ScanMode scanMode = ((Capabilities) this.arg).c.a() && info.d ? ScanMode.YUV : ScanMode.DEFAULT;
        Target target = bridge.a;
        Settings.d(target.a, true);
        Settings.c(target.c);
        // The two Settings calls run every time, but the target is reconfigured through
        // l(target.m) only when the mode actually changes.
        if (target.l != scanMode) {
            target.l = scanMode;
            target.l(target.m);
        }
    }

    /**
     * Kinds 10 and 11 form a two-step task chain, and the default evicts a cache entry.
     */
    @Override
    public Object d(bi6 task) {
        switch (this.kind) {
            case 10:
                ImagePagerBinding imagePagerBinding = (ImagePagerBinding) this.owner;
                ExecutorService executorService = (ExecutorService) this.arg;
                // A failed task short-circuits: its exception is returned through TaskUtils.z and
                // the next step is skipped. When the task has no exception, an ExecutionException
                // wrapping a RuntimeException is returned instead.
                if (!task.i()) {
                    return TaskUtils.z(task.f() != null ? task.f() : new ExecutionException(new RuntimeException("Unexpected Error")));
                }
                String str = (String) task.g();
                // On success, the string result becomes arg of a kind-11 handler run on a new
                // single-thread executor named Firebase-Messaging-Network-Io, and TokenHandler
                // then runs on executorService with the same string. A new executor is created on
                // each call.
                return ((TaskClient) (Source) imagePagerBinding.h0).d().e(Executors.newSingleThreadExecutor(new NamedThreadFactory3("Firebase-Messaging-Network-Io")), new ActionHandler(imagePagerBinding, 11, str)).d(executorService, new TokenHandler(str, 5));
            case 11:
                ImagePagerBinding imagePagerBinding2 = (ImagePagerBinding) this.owner;
                String str2 = (String) this.arg;
                AppInfo appInfo = (AppInfo) imagePagerBinding2.Z;
                if (!task.i()) {
                    return TaskUtils.z(task.f() != null ? task.f() : new ExecutionException(new RuntimeException("Unexpected Error")));
                }
                // Same failure rule as kind 10. On success, the request combines the key from
                // nm0.h, the two installation fields read after appInfo.a(), the string carried in
                // arg, and the token from the task result.
                String token = ((Result2) task.g()).a;
                appInfo.a();
                Installation installation = appInfo.c;
                String str3 = installation.a;
                appInfo.a();
                String str4 = installation.b;
                String key = nm0.h(appInfo);
                Request2 request2 = new Request2(key, str4, str3, str2, token);
                Client client = (RpcClient) imagePagerBinding2.Y;
                Owner builder = Owner.d();
                builder.e = new wh1[]{vt3.b};
                // The call is built through Owner with a Task2 bound to the client and request,
                // and the task returned by client.d is this step's result.
                builder.d = new Task2(client, 13, request2);
                builder.c = 39001;
                return client.d(0, builder.c());
            default:
                TypeRegistry typeRegistry = (TypeRegistry) this.owner;
                String str5 = (String) this.arg;
                // Removes arg from the registry's LruCacheMap while holding the registry's lock,
                // whatever the task's outcome. It returns the same task, so its result passes
                // through unchanged.
                synchronized (typeRegistry) {
                    ((LruCacheMap) typeRegistry.Z).remove(str5);
                }
                return task;
        }
    }

    /**
     * Does not read the incoming result; it hands owner to the ResultCallback in arg, cast to
     * TypeRegistry for kind 16 and to Holder otherwise.
     */
    @Override
    public void onResult(Result result) {
        int i = this.kind;
        Object obj = this.arg;
        Object obj2 = this.owner;
        switch (i) {
            case 16:
                ((ResultCallback) obj).onResult((TypeRegistry) obj2);
                return;
            default:
                ((ResultCallback) obj).onResult((Holder) obj2);
                return;
        }
    }

    /**
     * Does not read the task's outcome; it passes the Intent held in arg to the service's a().
     */
    @Override
    public void g(bi6 task) {
        ((FirebaseMessagingService) this.owner).a((Intent) this.arg);
    }

    /**
     * Kind 28 deletes the event rows whose ids are in arg; any other kind records a drop for each
     * entry of arg's map. Both return null.
     */
    @Override
    public Object h() {
        int i = this.kind;
        Object obj = this.arg;
        ReportTask reportTask = (ReportTask) this.owner;
        switch (i) {
            case 28:
                Iterable iterable = (Iterable) obj;
                MediaBucket mediaBucket = (MediaBucket) reportTask.Z;
                // An empty iterable issues no statement, so no delete with an empty id list is
                // ever compiled.
                if (iterable.iterator().hasNext()) {
                    mediaBucket.h().compileStatement("DELETE FROM events WHERE _id in ".concat(MediaBucket.u(iterable))).execute();
                    return null;
                }
                return null;
            default:
                // Each entry's Integer value and String key go to r() with the INVALID_PAYLOD
                // reason, one call per entry.
                for (Map.Entry entry : (Set<Map.Entry>) ((HashMap) obj).entrySet()) {
                    ((MediaBucket) reportTask.m0).r(((Integer) entry.getValue()).intValue(), EventDropKey.INVALID_PAYLOD, (String) entry.getKey());
                }
                return null;
        }
    }

    /**
     * Kind 18 updates a report through ReportRepository; any other kind deletes the Reports whose
     * guid is in the mapped list and counts them.
     */
    @Override
    public void i(hv3 realm) {
        int i = this.kind;
        Object obj = this.arg;
        Object obj2 = this.owner;
        switch (i) {
            case 18:
                ReportRepository.invokeUpdateReport((Report) obj2, (Report) obj, realm);
                return;
            default:
                List list = (List) obj2;
                AtomicInteger atomicInteger = (AtomicInteger) obj;
                RealmQuery query = realm.f0(Report.class);
                int marker = CollectorsHolder.a;
                // A null list becomes an empty String array; otherwise each element is mapped by
                // FunctionDispatcher(6) into a String array.
                String[] strArr = (String[]) (list == null ? (Object[]) Array.newInstance(String.class, 0) : list.stream().map(new FunctionDispatcher(6)).toArray(new StringArrayFactory(list)));
                br base = query.b;
                base.k();
                // An empty guid list takes query.a() instead of building an IN condition; null
                // strings inside a non-empty list are passed on as null entries.
                if (strArr == null || strArr.length == 0) {
                    query.a();
                } else {
                    RealmAnyHolder[] realmAnyHolderArr = new RealmAnyHolder[strArr.length];
                    for (int i3 = 0; i3 < strArr.length; i3++) {
                        String str = strArr[i3];
                        if (str != null) {
                            realmAnyHolderArr[i3] = RealmAnyHolder.d(str);
                        } else {
                            realmAnyHolderArr[i3] = null;
                        }
                    }
                    query.c.f(base.u().e, "guid", realmAnyHolderArr);
                }
                RealmBacklinkList results = query.m();
                ResultIterator iterator = new ResultsIterator(results);
                // Every matched report is deleted and counted, so the caller's AtomicInteger rises
                // by exactly the number deleted in this call.
                while (iterator.hasNext()) {
                    ((Report) iterator.next()).deleteFromRealm();
                    atomicInteger.incrementAndGet();
                }
                return;
        }
    }

    /**
     * Ends the animator at once, then logs only when FragmentLogger.H(2) allows level 2, which is
     * the value of Log.VERBOSE.
     */
    @Override
    public void onCancel() {
        Animator animator = (Animator) this.owner;
        gm4 operation = (gm4) this.arg;
        animator.end();
        if (FragmentLogger.H(2)) {
            Log.v("FragmentManager", "Animator from operation " + operation + " has been canceled.");
        }
    }

    /**
     * Ignores kind and enqueues a media stage from the RealmMedia's etag and path.
     */
    @Override
    public void run() {
        ReportPhotoManager reportPhotoManager = (ReportPhotoManager) this.owner;
        RealmMedia realmMedia = (RealmMedia) this.arg;
        reportPhotoManager.enqueueMediaStage(realmMedia.getEtag(), realmMedia.getPath());
    }

    @Override
    public Object s(c5 container) {
        int i = this.kind;
        Object obj = this.owner;
        String str = (String) this.arg;
        switch (i) {
            // Runs the wrapped s() inside a trace section named by arg; the finally block ends the
            // section even when the delegate throws.
            case 4:
                TraceWrapper traceWrapper = (TraceWrapper) obj;
                try {
                    Trace.beginSection(str);
                    return traceWrapper.f.s(container);
                } finally {
                    Trace.endSection();
                }
            // Resolves the Context from the container and computes a value string chosen by
            // contextProvider.X, which is returned paired with the name in arg.
            default:
                ContextProvider contextProvider = (ContextProvider) obj;
                Context context = (Context) container.a(Context.class);
                String value;
                switch (contextProvider.X) {
                    case 13:
                        ApplicationInfo applicationInfo = context.getApplicationInfo();
                        // X 13 gives the target SDK and 14 the minimum SDK as decimal strings, or
                        // an empty string when ApplicationInfo is null.
                        value = applicationInfo != null ? String.valueOf(applicationInfo.targetSdkVersion) : "";
                        break;
                    case 14:
                        ApplicationInfo applicationInfo2 = context.getApplicationInfo();
                        value = applicationInfo2 != null ? String.valueOf(applicationInfo2.minSdkVersion) : "";
                        break;
                    case 15:
                        // The first matching feature wins, checked as tv, watch, auto, then
                        // embedded, which is checked only on API 26 or later. A device matching
                        // none yields an empty string.
                        if (context.getPackageManager().hasSystemFeature("android.hardware.type.television")) {
                            value = "tv";
                            break;
                        } else if (context.getPackageManager().hasSystemFeature("android.hardware.type.watch")) {
                            value = "watch";
                            break;
                        } else if (context.getPackageManager().hasSystemFeature("android.hardware.type.automotive")) {
                            value = "auto";
                            break;
                        } else if (Build.VERSION.SDK_INT < 26 || !context.getPackageManager().hasSystemFeature("android.hardware.type.embedded")) {
                            value = "";
                            break;
                        } else {
                            value = "embedded";
                            break;
                        }
                    default:
                        // Any other X uses the installer package name run through
                        // FirebaseCommonRegistrar.a, or an empty string when no installer is
                        // reported.
                        String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
                        value = installerPackageName != null ? FirebaseCommonRegistrar.a(installerPackageName) : "";
                        break;
                }
                return new LibraryVersion(str, value);
        }
    }

    /**
     * Each branch wires the completer into its target and returns a descriptive string.
     */
    @Override
    public Object x(vx completer) {
        int i = this.kind;
        Object obj = this.arg;
        Object obj2 = this.owner;
        switch (i) {
            case 0:
                RequestHolderBase holder = (RequestHolder) obj2;
                String str = (String) obj;
                // Registers a Completer wrapping the completer with the holder, and returns the
                // arg string unchanged.
                holder.N(new Completer(completer, 2, holder));
                return str;
            case 25:
                Capabilities capabilities = (Capabilities) obj2;
                ((AtomicReference) obj).set(completer);
                return "SurfaceRequest-surface-recreation(" + capabilities.hashCode() + ")";
            default:
                Preview preview = (Preview) obj2;
                Surface surface = (Surface) obj;
                CloseUtils.o("TextureViewImpl", "Surface set on Preview.");
                // Provides the Surface to preview.h on the main executor, with a SurfaceCallback
                // holding the completer; the label names both the request and the surface.
                preview.h.a(surface, MainExecutor.a(), new SurfaceCallback(2, completer));
                return "provideSurface[request=" + preview.h + " surface=" + surface + "]";
        }
    }

    /**
     * Takes owner first, then kind, then an arg of any type; handlers use this order when they
     * create other handlers.
     */
    public ActionHandler(Object obj, int i, Object obj2) {
        this.kind = i;
        this.owner = obj;
        this.arg = obj2;
    }
}
