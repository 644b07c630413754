/*
 * A single final class packs many unrelated helpers into three loosely typed slots (primary,
 * secondary, tertiary) plus an integer kind that each constructor fixes. Every method casts those
 * slots back to whatever its matching constructor stored, so a method only works on an instance
 * built by that constructor; calling it on another kind fails with a ClassCastException or
 * NullPointerException. The callback methods onFailure, onSuccess, subscribe and toString switch
 * on kind to choose their behaviour. The helper groups cover QR segment sizing, offline SKU
 * session storage as JSON in a Room database, image decode options and network tracking, Firebase
 * topic subscription calls and their persisted queue, styled-attribute lookups, camera output-size
 * ordering, Realm change streams and lazily built navigation arguments.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.ColorSpace;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.util.Pair;
import android.util.Rational;
import android.util.Size;
import android.util.TypedValue;
import android.view.View;

import androidx.work.impl.foreground.SystemForegroundService;

import com.fendavio.app.FendavioApplication;
import com.fendavio.app.room.AppDatabase;
import com.google.firebase.messaging.FirebaseMessaging;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Each implemented interface only makes sense for some kinds: shutdown and isOnline assume the
 * kind 12 layout, getValue the kind 5 layout, onSuccess and onFailure kind 11 or a completer
 * layout, and subscribe a Realm object layout.
 */
public final class MultiPurposeHolder implements ConnectivityMonitor, ResultCallback, ChangeSource, LazyValue {
    /**
     * Fixed per constructor. onFailure and onSuccess branch on 11, subscribe on 13, and toString
     * on 1, 3 and 6; any other value takes each switch's default branch.
     */
    public final int kind;
    /**
     * Primary is the only slot that cannot be reassigned, so values cached after construction
     * (navigation arguments, a reusable TypedValue, a pending lifecycle task) live in tertiary
     * instead.
     */
    public final Object primary;
    public Object secondary;
    public Object tertiary;

    /**
     * Passes 0 as the default style resource. The TypedArray stays in secondary, so the caller
     * must call recycle() once finished with the styled getters.
     */
    public static MultiPurposeHolder fromAttributes(Context context, AttributeSet attrs, int[] attr, int defStyleAttr) {
        return new MultiPurposeHolder(context, context.obtainStyledAttributes(attrs, attr, defStyleAttr, 0));
    }

    /**
     * Builds a kind 19 holder and refills its deque from the stored, comma-separated topic
     * operation queue, preserving stored order.
     */
    public static MultiPurposeHolder loadTopicQueue(SharedPreferences prefs, ScheduledThreadPoolExecutor executor) {
        MultiPurposeHolder holder = new MultiPurposeHolder(prefs, executor);
        // The deque is both the lock and the data, so a reload cannot interleave with other code
        // that locks the same deque. It is cleared first so reloading replaces the contents
        // instead of appending.
        synchronized ((ArrayDeque) holder.secondary) {
            ((ArrayDeque) holder.secondary).clear();
            String str = ((SharedPreferences) holder.primary).getString("topic_operation_queue", "");
            // Only a stored value that contains a comma is parsed. For example "a" yields an empty
            // queue, while "a," yields [a].
            if (TextUtils.isEmpty(str) || !str.contains(",")) {
                return holder;
            }
            // A limit of -1 keeps trailing empty pieces: "a,,b," splits into [a, "", b, ""], and
            // the loop below then keeps only a and b.
            String[] items = str.split(",", -1);
            if (items.length == 0) {
                Log.e("FirebaseMessaging", "Corrupted queue. Please check the queue contents and item separator provided");
            }
            for (String str2 : items) {
                if (!TextUtils.isEmpty(str2)) {
                    ((ArrayDeque) holder.secondary).add(str2);
                }
            }
        }
        return holder;
    }

    /**
     * Kind 1: turns a linked chain of encoding edges, walked from the last edge back through
     * previous, into an ordered segment list in primary, then picks a version in secondary. The
     * tertiary slot keeps the encoder settings.
     */
    public MultiPurposeHolder(SegmentEncoder sequence, QrVersion version, EncodingEdge data) {
        kind = 1;
        int minVersion = 1;
        this.tertiary = sequence;
        this.primary = new ArrayList<>();
        EncodingEdge edge = data;
        int length = 0;
        boolean containsEci = false;
        SegmentMode eci = SegmentMode.ECI;
        // Segments are inserted at index 0 while walking backwards, so the finished list runs in
        // input order.
        while (edge != null) {
            int value = edge.charsetIndex;
            // Lengths of consecutive edges accumulate until a segment boundary closes them into
            // one segment. The counter is reset after each close.
            length += edge.characterLength;
            EncodingEdge nextInfo = edge.previous;
            SegmentMode mode = edge.mode;
            // An ECI marker is needed when this edge's charset index differs from its
            // predecessor's, or when the very first edge is in byte mode with a non-zero charset
            // index.
            boolean needsEci = mode == SegmentMode.BYTE && nextInfo == null && value != 0
                    || nextInfo != null && value != nextInfo.charsetIndex;
            if (needsEci) {
                containsEci = true;
            }
            // Trace for edges C (numeric), then B and A (both byte), walked from A. At A the
            // predecessor is B in the same mode, so A's length is only accumulated. At B the
            // predecessor C differs, so one byte segment of lenA+lenB starts at B's position. At C
            // there is no predecessor, so a numeric segment is added in front.
            if (nextInfo == null || nextInfo.mode != mode || needsEci) {
                ((ArrayList) this.primary).add(0, new EncodedSegment(this, mode, edge.fromPosition, value, length));
                length = 0;
            }
            // The ECI marker carries zero characters and the new charset index. It goes in front
            // of the segment it switches.
            if (needsEci) {
                ((ArrayList) this.primary).add(0, new EncodedSegment(this, eci, edge.fromPosition, edge.charsetIndex, 0));
            }
            edge = nextInfo;
        }
        boolean isGs1 = sequence.isGs1;
        int ecLevel = sequence.errorCorrectionLevel;
        // For GS1 input, a leading ECI is added when any ECI was used and the list does not
        // already start with one. The FNC1 marker then goes right after a leading ECI, or first
        // otherwise.
        if (isGs1) {
            // Reading element 0 assumes at least one segment was produced, which needs a non-null
            // edge chain.
            EncodedSegment first = (EncodedSegment) ((ArrayList) this.primary).get(0);
            if (first != null && first.mode != eci && containsEci) {
                ((ArrayList) this.primary).add(0, new EncodedSegment(this, eci, 0, 0, 0));
            }
            EncodedSegment head = (EncodedSegment) ((ArrayList) this.primary).get(0);
            ((ArrayList) this.primary).add(head.mode == eci ? 1 : 0,
                    new EncodedSegment(this, SegmentMode.FNC1_FIRST_POSITION, 0, 0, 0));
        }
        int valueForVersion = version.number;
        int maxVersion = 26;
        // The branches below map the three size classes to version ranges 1–9, 10–26 and 27–40.
        // The search never leaves the class of the starting version.
        int sizeClass = CompatHelpers.ordinalOf(valueForVersion <= 9 ? 1 : valueForVersion <= 26 ? 2 : 3);
        if (sizeClass != 0) {
            if (sizeClass != 1) {
                minVersion = 27;
                maxVersion = 40;
            } else {
                minVersion = 10;
            }
        } else {
            maxVersion = 9;
        }
        // The bit length is measured once, against the starting version, and reused for every
        // candidate version checked below.
        int bitLength = computeEncodedLength(version);
        // Grow until the data fits, then shrink to the smallest version of the same size class that still fits.
        while (valueForVersion < maxVersion && !QrCapacity.willFit(bitLength, QrVersion.forNumber(valueForVersion), ecLevel)) {
            // Example: starting at version 5 with data that first fits at 7, this loop stops at 7.
            // If nothing fits, it stops at the class maximum, such as 9.
            valueForVersion++;
        }
        // Example: starting at 5 with data that already fits version 3, the loop steps 5→4→3 and
        // stops when version 2 no longer fits or the class minimum is reached.
        while (valueForVersion > minVersion && QrCapacity.willFit(bitLength, QrVersion.forNumber(valueForVersion - 1), ecLevel)) {
            valueForVersion--;
        }
        // Secondary holds the chosen version object; primary keeps the segment list that toString
        // and computeEncodedLength read.
        this.secondary = QrVersion.forNumber(valueForVersion);
    }

    /**
     * Kind 17: holds the image loader core and the network tracker, and picks the hardware-bitmap
     * policy in tertiary from the SDK level and a device quirk flag.
     */
    public MultiPurposeHolder(ImageLoaderCore mediaProvider, SystemCallbacksTracker silentLogger) {
        kind = 17;
        this.primary = mediaProvider;
        this.secondary = silentLogger;
        int sdk = Build.VERSION.SDK_INT;
        Object policy;
        if (sdk >= 26) {
            if (!DeviceQuirks.hardwareBitmapsBroken) {
                // SDK 28 and above get HardwareBitmapGate(true). SDK 26 and 27 get
                // FileLocatorFactory(7). Both need the quirk flag to be false.
                policy = sdk != 26 && sdk != 27 ? new HardwareBitmapGate(true) : new FileLocatorFactory(7);
                this.tertiary = policy;
                return;
            }
        } else {
            boolean broken = DeviceQuirks.hardwareBitmapsBroken;
        }
        // Below SDK 26, or when the quirk flag is set, the gate is built with false.
        policy = new HardwareBitmapGate(false);
        this.tertiary = policy;
    }

    /**
     * Kind 18: the main-looper Handler receives lifecycle tasks. Tertiary stays null until
     * replaceAndPost stores the latest task.
     */
    public MultiPurposeHolder(SystemForegroundService service) {
        kind = 18;
        this.primary = new ServiceLifecycle(service);
        this.secondary = new Handler(Looper.getMainLooper());
    }

    /**
     * Kind 19: the deque must exist before loadTopicQueue locks and fills it.
     */
    public MultiPurposeHolder(SharedPreferences prefs, ScheduledThreadPoolExecutor es) {
        kind = 19;
        this.secondary = new ArrayDeque<>();
        this.primary = prefs;
        this.tertiary = es;
    }

    public MultiPurposeHolder(SelectableList playlist, List supportedCommands, MultiPurposeHolder itemHolder) {
        kind = 10;
        this.primary = playlist;
        this.secondary = supportedCommands;
        this.tertiary = itemHolder;
    }

    public static MultiPurposeHolder sharedInstance;

    public MultiPurposeHolder(String prefKey) {
        kind = 3;
        // Both slots start at the same head node. toString begins at that node's next, so the
        // head's own value is never printed.
        this.tertiary = this.secondary = new TypeRegistry(8, false);
        this.primary = prefKey;
    }

    /**
     * Kind 4: a freshly generated identifier, an initial request state and an empty list.
     */
    public MultiPurposeHolder() {
        kind = 4;
        String randomUUID = UUID.randomUUID().toString();
        IdNamespace namespace = IdNamespace.DEFAULT;
        this.primary = Identifiers.fromString(randomUUID);
        this.secondary = RequestState.INITIAL;
        this.tertiary = new ArrayList<>();
    }

    /**
     * Kind 0: providers in a copy-on-write list that is safe to iterate during changes, a map from
     * provider to its lifecycle holder, and a listener that removeProvider runs after each
     * removal.
     */
    public MultiPurposeHolder(Runnable listener) {
        kind = 0;
        this.secondary = new CopyOnWriteArrayList<>();
        this.tertiary = new HashMap<>();
        this.primary = listener;
    }

    /**
     * Takes the slots in the order tertiary, primary, secondary, unlike the four-argument
     * constructor, and uses the explicit kind given.
     */
    public MultiPurposeHolder(Object third, Object first, Object second, int kind, boolean marker) {
        this.kind = kind;
        this.tertiary = third;
        this.primary = first;
        this.secondary = second;
    }

    /**
     * Kind 7: session id, the offline session DAO from the database singleton, and the directory
     * that restoreOfflineSession creates if it is absent.
     */
    public MultiPurposeHolder(FendavioApplication application, String sessionId) {
        kind = 7;
        this.primary = sessionId;
        this.secondary = AppDatabase.Companion.getInstance(application).offlineSkuSessionDao();
        this.tertiary = new File(application.getFilesDir(), "offline_sku_sessions");
    }

    public MultiPurposeHolder(ResourceResolver resolver, ResultSink sink) {
        kind = 8;
        this.primary = resolver;
        this.secondary = sink;
        this.tertiary = new ConcurrentHashMap<>();
    }

    /**
     * Kind 5: tertiary starts null and caches the navigation arguments the first time getValue
     * runs.
     */
    public MultiPurposeHolder(KotlinClassRef argsClass, BundleProducer argumentProducer) {
        kind = 5;
        this.primary = argsClass;
        this.secondary = argumentProducer;
    }

    /**
     * Kind 20: tertiary is a state flow seeded with the empty marker value.
     */
    public MultiPurposeHolder(ChangeProducer producer) {
        kind = 20;
        this.primary = producer;
        this.secondary = FlowUtils.createSharedFlow(1);
        this.tertiary = FlowUtils.createStateFlow(EmptyValues.EMPTY);
    }

    public MultiPurposeHolder(ProxyTarget target, Method[] methods, Method fallbackMethod) {
        kind = 28;
        this.primary = target;
        this.secondary = methods;
        this.tertiary = fallbackMethod;
    }

    /**
     * Kind 26: the installations API sits in primary and the app handle in secondary. The app
     * handle is the slot sendTopicOperation reads.
     */
    public MultiPurposeHolder(FirebaseAppHandle app, FirebaseMessaging messaging, InstallationsApi installations) {
        kind = 26;
        this.primary = installations;
        this.secondary = app;
        this.tertiary = messaging;
    }

    /**
     * Kind 25: the context and TypedArray back the styled getters. Tertiary later caches a
     * TypedValue for getFont.
     */
    public MultiPurposeHolder(Context context, TypedArray array) {
        kind = 25;
        this.primary = context;
        this.secondary = array;
    }

    public MultiPurposeHolder(Context context, LocationManager manager) {
        kind = 27;
        this.tertiary = new LocationState();
        this.primary = context;
        this.secondary = manager;
    }

    /**
     * Kind 12: the callback receives this holder and is registered immediately, so network changes
     * reach onNetworkAvailabilityChanged until shutdown unregisters it.
     */
    public MultiPurposeHolder(ConnectivityManager manager, SystemCallbacksTracker tracker) {
        kind = 12;
        this.primary = manager;
        this.secondary = tracker;
        NetworkCallbackAdapter callback = new NetworkCallbackAdapter(2, this);
        this.tertiary = callback;
        // Only networks that declare capability 12 trigger the callback.
        manager.registerNetworkCallback(new NetworkRequest.Builder().addCapability(12).build(), callback);
    }

    /**
     * Kind 22: finds the full field-of-view aspect ratio and gives it to a ResolutionHelper that
     * getSupportedSizes uses.
     */
    public MultiPurposeHolder(CameraInfoSource cameraInfo, Size fullFovSize) {
        kind = 22;
        this.primary = cameraInfo;
        cameraInfo.getCameraId();
        cameraInfo.getLensFacing();
        Rational rational;
        if (fullFovSize != null) {
            rational = new Rational(fullFovSize.getWidth(), fullFovSize.getHeight());
        } else {
            // With no explicit size, the ratio comes from the largest-area resolution reported for
            // format 256. If that list is empty, the ratio stays null.
            List list = cameraInfo.getSupportedResolutions(256);
            if (list.isEmpty()) {
                rational = null;
            } else {
                Size largest = (Size) Collections.max(list, new AreaComparator(false));
                rational = new Rational(largest.getWidth(), largest.getHeight());
            }
        }
        this.secondary = rational;
        this.tertiary = new ResolutionHelper(cameraInfo, rational);
    }

    /**
     * Kind 23: note the order, with the camera in secondary and the processor in primary.
     * connectOutputEdge reads the camera.
     */
    public MultiPurposeHolder(CameraHandle camera, SurfaceProcessorBridge processor) {
        kind = 23;
        this.secondary = camera;
        this.primary = processor;
    }

    public MultiPurposeHolder(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.primary = first;
        this.secondary = second;
        this.tertiary = third;
    }

    /**
     * Kind 29: three parallel arrays, one row per request index, filled by storeRequestResults.
     */
    public MultiPurposeHolder(int size) {
        kind = 29;
        this.primary = new String[size][];
        this.secondary = new int[size][];
        this.tertiary = new int[size][];
    }

    /**
     * Writes one session and its shelves in a single replaceSession call. An empty shelf list
     * deletes the session instead. Checked JSON exceptions come out unchecked through sneakyThrow.
     */
    public void saveSession(List shelves, int lastIndex, Set pinnedSkuIds, boolean insufficientClassifier) {
        try {
            String sessionId = (String) this.primary;
            OfflineSkuSessionDao repository = (OfflineSkuSessionDao) this.secondary;
            if (shelves.isEmpty()) {
                repository.deleteSession(sessionId);
                return;
            }
            // The current index is clamped into the shelf range. For example, 7 with three shelves
            // becomes 2, and -1 becomes 0.
            int currentIndex = SizeDimension.coerceIn(lastIndex, 0, shelves.size() - 1);
            // Pinned SKU ids are stored as one JSON array string, which restoreOfflineSession
            // reads back with getLong.
            List pinnedList = CollectionExtensions.toList(pinnedSkuIds);
            String pinnedJson = new JSONArray(pinnedList).toString();
            OfflineSessionEntity session = new OfflineSessionEntity(currentIndex, sessionId, pinnedJson, insufficientClassifier);
            ArrayList arrayList = new ArrayList<>(IterableExtensions.collectionSizeOrDefault(shelves, 10));
            Iterator it = shelves.iterator();
            int i = 0;
            while (it.hasNext()) {
                Object next = it.next();
                int nextIndex = i + 1;
                // The index can only go negative after int overflow, beyond about two billion
                // shelves. That case throws rather than writing a wrong position.
                if (i < 0) {
                    CollectionBuilders.throwIndexOverflow();
                    throw null;
                }
                CapturedShelf p1 = (CapturedShelf) next;
                String str = p1.imagePath;
                Iterable list = p1.detections;
                JSONArray jSONArray = new JSONArray();
                // The key names written here must match those parseDetections reads. Renaming one
                // side makes every restore fail and delete the session.
                for (Detection detection : (Iterable<Detection>) list) {
                    jSONArray.put(new JSONObject().put("left", detection.left).put("top", detection.top)
                            .put("right", detection.right).put("bottom", detection.bottom).put("skuId", detection.skuId)
                            .put("classifierConfidence", detection.classifierConfidence)
                            .put("accepted", detection.accepted));
                }
                String jSONArray2 = jSONArray.toString();
                // Each shelf records its position in the given list, which becomes its order key
                // on restore.
                arrayList.add(new StoredShelfEntity(str, sessionId, i, jSONArray2, p1.timestamp, p1.artifactKey));
                i = nextIndex;
            }
            // Replacing the session along with its whole shelf list lets a save also drop shelves
            // that are no longer present.
            repository.replaceSession(session, arrayList);
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Returns null when the read fails, when no session exists, when every shelf is gone, or when
     * processing throws. In the last two cases the stored session is also deleted.
     */
    public StoredSession restoreOfflineSession(Set existingArtifactPaths) {
        String str = (String) this.primary;
        OfflineSkuSessionDao dao = (OfflineSkuSessionDao) this.secondary;
        // The storage directory is created before querying so that later file operations on it
        // have a place to write.
        FileUtils.ensureDir((File) this.tertiary);
        SessionWithShelves stored;
        // A failed read is only logged and returns null, leaving the stored data untouched for a
        // later attempt.
        try {
            stored = (SessionWithShelves) RoomQueries.performBlocking(dao.database, true, true,
                    new SessionQueryTask(str, 16, dao));
        } catch (Throwable th) {
            Log.e("OfflineSkuSession", "Cannot read offline SKU session", th);
            return null;
        }
        if (stored == null) {
            return null;
        }
        try {
            OfflineSessionEntity session = stored.session;
            int savedIndex = session.currentIndex;
            // The saved current index refers to a position in this sorted order, which is why it
            // is looked up in sorted rather than in the survivors.
            List sorted = CollectionExtensions.sortedWith(stored.shelves, new SelectorComparator(22));
            ArrayList itemsWithPaths = new ArrayList<>();
            ArrayList shelves = new ArrayList<>();
            Iterator iterator = sorted.iterator();
            while (iterator.hasNext()) {
                StoredShelfEntity entity = (StoredShelfEntity) iterator.next();
                CapturedShelf kept = null;
                // A shelf survives only if its artifact key is in the caller's set and its image
                // path still points at an existing regular file.
                if (existingArtifactPaths.contains(entity.artifactKey)) {
                    File file = new File(entity.imagePath);
                    if (!file.isFile()) {
                        file = null;
                    }
                    if (file != null) {
                        itemsWithPaths.add(entity);
                        String absolutePath = file.getAbsolutePath();
                        GrowableList detections = parseDetections(entity.detectionsJson);
                        kept = new CapturedShelf(absolutePath, detections, entity.timestamp, entity.artifactKey);
                    }
                }
                if (kept != null) {
                    shelves.add(kept);
                }
            }
            // If no shelf survived, the stale session is removed so the next restore does not
            // repeat the work.
            if (shelves.isEmpty()) {
                dao.deleteSession(str);
                return null;
            }
            // Example: four saved shelves, current index 2, and shelf 1's image is missing. The
            // survivors are saved shelves 0, 2 and 3, and the current shelf's path is found at
            // survivor position 1, which becomes the index.
            StoredShelfEntity current = (StoredShelfEntity) CollectionExtensions.getOrNull(savedIndex, sorted);
            String key = current != null ? current.imagePath : null;
            Iterator it = itemsWithPaths.iterator();
            int i2 = 0;
            while (true) {
                if (!it.hasNext()) {
                    i2 = -1;
                    break;
                }
                if (EdgeShape.areEqual(((StoredShelfEntity) it.next()).imagePath, key)) {
                    break;
                }
                i2++;
            }
            Integer valueOf = i2;
            if (i2 < 0) {
                valueOf = null;
            }
            int intValue;
            if (valueOf != null) {
                intValue = valueOf;
            } else {
                // If the current shelf itself was dropped, the saved index is clamped instead. For
                // example, 2 with three survivors stays 2, now pointing at what was saved shelf 3.
                intValue = SizeDimension.coerceIn(savedIndex, 0, shelves.size() - 1);
            }
            // When any shelf was dropped, the session is rewritten with positions renumbered
            // 0..n-1 and the recomputed index, so the next restore starts consistent.
            if (itemsWithPaths.size() != sorted.size()) {
                OfflineSessionEntity updated = OfflineSessionEntity.withCurrentIndex(session, intValue);
                ArrayList arrayList = new ArrayList<>(IterableExtensions.collectionSizeOrDefault(itemsWithPaths, 10));
                Iterator it2 = itemsWithPaths.iterator();
                int i = 0;
                while (it2.hasNext()) {
                    Object next = it2.next();
                    int nextIndex = i + 1;
                    if (i < 0) {
                        CollectionBuilders.throwIndexOverflow();
                        throw null;
                    }
                    arrayList.add(StoredShelfEntity.withPosition((StoredShelfEntity) next, i));
                    i = nextIndex;
                }
                dao.replaceSession(updated, arrayList);
            }
            // Any malformed pinned-id array throws here and ends in the catch below, which deletes
            // the session.
            JSONArray jSONArray = new JSONArray(session.pinnedSkuIdsJson);
            GrowableSet pinned = new GrowableSet();
            int length = jSONArray.length();
            for (int j = 0; j < length; j++) {
                pinned.add(jSONArray.getLong(j));
            }
            GrowableSet pinnedSkuIds = CollectionBuilders.buildSet(pinned);
            return new StoredSession(shelves, intValue, pinnedSkuIds, session.insufficientClassifier);
        } catch (Throwable th) {
            Log.e("OfflineSkuSession", "Cannot restore offline SKU session", th);
            dao.deleteSession(str);
            return null;
        }
    }

    public static GrowableList parseDetections(String response) {
        try {
            JSONArray json = new JSONArray(response);
            // The list is pre-sized to the array length. A missing key or a wrong type throws
            // JSONException, which is rethrown unchecked.
            int capacity = json.length();
            GrowableList detections = new GrowableList(capacity);
            int count = json.length();
            for (int i = 0; i < count; i++) {
                JSONObject jSONObject = json.getJSONObject(i);
                detections.add(new Detection((float) jSONObject.getDouble("left"), (float) jSONObject.getDouble("top"),
                        (float) jSONObject.getDouble("right"), (float) jSONObject.getDouble("bottom"),
                        jSONObject.getLong("skuId"), (float) jSONObject.getDouble("classifierConfidence"),
                        jSONObject.getBoolean("accepted")));
            }
            return CollectionBuilders.buildList(detections);
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Makes at most two changes: a hardware bitmap config becomes ARGB_8888 when the policy
     * disallows it here, and network reads are disabled while offline. If neither applies, the
     * same instance is returned, so callers can compare by identity.
     */
    public DecodeOptions adjustRequestConfig(DecodeOptions config) {
        Bitmap.Config bitmapConfig = config.config;
        CacheMode networkPolicy = config.networkCachePolicy;
        boolean hardware = BitmapConfigs.isHardware(bitmapConfig);
        // This flag stays true only on the offline path. Every other path resets it to whether the
        // bitmap config changed.
        boolean changed = true;
        boolean configChanged;
        if (hardware && !((HardwareBitmapPolicy) this.tertiary).allowOnMainThread()) {
            bitmapConfig = Bitmap.Config.ARGB_8888;
            configChanged = true;
        } else {
            configChanged = false;
        }
        if (config.networkCachePolicy.readEnabled) {
            SystemCallbacksTracker logger = (SystemCallbacksTracker) this.secondary;
            boolean online;
            // Locked on the tracker because onNetworkAvailabilityChanged writes isOnline under the
            // same lock. The first call may register the tracker.
            synchronized (logger) {
                logger.registerIfNeeded();
                online = logger.isOnline;
            }
            if (!online) {
                networkPolicy = CacheMode.DISABLED;
            } else {
                changed = configChanged;
            }
        } else {
            changed = configChanged;
        }
        // The copy carries every other field over unchanged, so a new field added to DecodeOptions
        // must also be copied here.
        if (changed) {
            Context context = config.context;
            ColorSpace colorSpace = config.colorSpace;
            SizeSpec size = config.size;
            ImageFitMode scale = config.scale;
            boolean allowInexactSize = config.allowInexactSize;
            boolean allowRgb565 = config.allowRgb565;
            boolean premultipliedAlpha = config.premultipliedAlpha;
            String diskCacheKey = config.diskCacheKey;
            HeaderSet headers = config.headers;
            TagSet tags = config.tags;
            ParameterSet parameters = config.parameters;
            CacheMode memoryPolicy = config.memoryCachePolicy;
            CacheMode diskPolicy = config.diskCachePolicy;
            return new DecodeOptions(context, bitmapConfig, colorSpace, size, scale, allowInexactSize, allowRgb565,
                    premultipliedAlpha, diskCacheKey, headers, tags, parameters, memoryPolicy, diskPolicy, networkPolicy);
        }
        return config;
    }

    public DecodeOptions buildDecodeConfig(LoadRequest request, SizeSpec size) {
        List transformations = request.transformations;
        Bitmap.Config configToUse = request.bitmapConfig;
        // Falls back to ARGB_8888 in two cases: transformations exist and the config is not in the
        // supported list, or the config is hardware but not allowed for this request or size.
        if (!transformations.isEmpty() && !ArrayExtensions.contains(configToUse, TransformationConfigs.SUPPORTED)
                || BitmapConfigs.isHardware(configToUse)
                        && (!isHardwareConfigAllowed(request, configToUse)
                                || !((HardwareBitmapPolicy) this.tertiary).allowForSize(size))) {
            configToUse = Bitmap.Config.ARGB_8888;
        }
        SizeDimension width = size.width;
        UndefinedDimension undefined = UndefinedDimension.INSTANCE;
        // The request's scale applies only when both width and height are defined. Otherwise FIT
        // is used.
        ImageFitMode mode = !width.equals(undefined) && !size.height.equals(undefined) ? request.scale : ImageFitMode.FIT;
        // RGB_565 is allowed only with no transformations and a config other than ALPHA_8.
        boolean allowRgb565 = request.allowRgb565 && request.transformations.isEmpty()
                && configToUse != Bitmap.Config.ALPHA_8;
        return new DecodeOptions(request.context, configToUse, null, size, mode, RequestExtensions.allowInexactSize(request),
                allowRgb565, true, null, request.headers, request.tags, request.parameters, request.memoryCachePolicy,
                request.diskCachePolicy, request.networkCachePolicy);
    }

    /**
     * Non-hardware configs always pass. A hardware config needs allowHardware and a target that is
     * either not an AnimatedDrawableTarget or whose view is detached or hardware accelerated. An
     * attached view without acceleration returns false.
     */
    public static boolean isHardwareConfigAllowed(LoadRequest request, Bitmap.Config config) {
        if (BitmapConfigs.isHardware(config)) {
            if (request.allowHardware) {
                AnimatedDrawableTarget target = request.target;
                if (!(target instanceof AnimatedDrawableTarget)) {
                    return true;
                }
                View view = target.imageView;
                if (!view.isAttachedToWindow() || view.isHardwareAccelerated()) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Either branch takes the error drawable from the request's defaults. The cause and the
     * request are stored with it in the result.
     */
    public static FailureResult buildErrorResult(LoadRequest request, Throwable throwable) {
        Drawable errorDrawable;
        if (throwable instanceof MissingDataException) {
            RequestDefaults defaults = request.defaults;
            RequestDefaults fallback = RequestExtensions.FALLBACK_DEFAULTS;
            errorDrawable = defaults.errorDrawable;
        } else {
            errorDrawable = request.defaults.errorDrawable;
            RequestDefaults fallback = RequestExtensions.FALLBACK_DEFAULTS;
        }
        return new FailureResult(errorDrawable, request, throwable);
    }

    public void replaceAndPost(LifecycleEvent lifecycleEvent) {
        // A still-pending previous task is run synchronously before it is replaced, so its event
        // is delivered before the new one.
        LifecycleDispatchTask runnable = (LifecycleDispatchTask) this.tertiary;
        if (runnable != null) {
            runnable.run();
        }
        // The new task goes to the front of the main queue, ahead of messages already waiting.
        LifecycleDispatchTask task = new LifecycleDispatchTask((ServiceLifecycle) this.primary, lifecycleEvent);
        this.tertiary = task;
        ((Handler) this.secondary).postAtFrontOfQueue(task);
    }

    /**
     * The index must be below the size given to the kind 29 constructor, or an
     * ArrayIndexOutOfBoundsException is thrown.
     */
    public void storeRequestResults(int requestIndex, String[] results, int[] modes, int[] scopes) {
        ((String[][]) this.primary)[requestIndex] = results;
        ((int[][]) this.secondary)[requestIndex] = modes;
        ((int[][]) this.tertiary)[requestIndex] = scopes;
    }

    @Override
    public void shutdown() {
        ((ConnectivityManager) this.primary).unregisterNetworkCallback((NetworkCallbackAdapter) this.tertiary);
    }

    public void onNetworkAvailabilityChanged(Network network, boolean available) {
        // Online is recomputed over all networks instead of trusting one event, because another
        // network may still provide connectivity.
        Network[] allNetworks = ((ConnectivityManager) this.primary).getAllNetworks();
        boolean z = false;
        for (Network network2 : allNetworks) {
            boolean z2;
            // The network from the event uses the reported availability, since the manager may
            // still list a network that is being lost.
            if (EdgeShape.areEqual(network2, network)) {
                z2 = available;
            } else {
                NetworkCapabilities networkCapabilities = ((ConnectivityManager) this.primary).getNetworkCapabilities(network2);
                z2 = networkCapabilities != null && networkCapabilities.hasCapability(12);
            }
            if (z2) {
                z = true;
                break;
            }
        }
        SystemCallbacksTracker tracker = (SystemCallbacksTracker) this.secondary;
        synchronized (tracker) {
            // Once the tracker's loader reference is cleared, the tracker is shut down instead of
            // updated.
            if ((ImageLoaderCore) tracker.loaderRef.get() != null) {
                tracker.isOnline = z;
            } else {
                tracker.shutdown();
            }
        }
    }

    @Override
    public boolean isOnline() {
        // A fresh scan with no caching: true as soon as any network reports capability 12, false
        // when there are no networks.
        ConnectivityManager manager = (ConnectivityManager) this.primary;
        for (Network network : manager.getAllNetworks()) {
            NetworkCapabilities networkCapabilities = manager.getNetworkCapabilities(network);
            if (networkCapabilities != null && networkCapabilities.hasCapability(12)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sends one topic operation as a POST, using the API key and the installation auth token as
     * headers. The URL is built from the project id, installation id, topic and operation, with
     * the last two joined by a colon.
     */
    public void sendTopicOperation(String topic, String authToken, String installationId, String operation) {
        try {
            FirebaseAppHandle app = (FirebaseAppHandle) this.secondary;
            // A missing token or installation id is only reported, and the method returns without
            // a request.
            if (authToken != null && installationId != null) {
                app.ensureNotDeleted();
                AppOptions options = app.options;
                String projectId = options.projectId;
                app.ensureNotDeleted();
                String apiKey = options.apiKey;
                // Only the project id gates the request; the API key is sent as read.
                if (projectId != null) {
                    URL url = new URL(CompatHelpers.finish(CompatHelpers.builderOf(
                            "https://fcmregistrations.googleapis.com/v1/projects/", projectId, "/registrations/",
                            installationId, "/topicSubscriptions/"), topic, ":", operation));
                    if (Log.isLoggable("FirebaseMessaging", 3)) {
                        Log.d("FirebaseMessaging",
                                CompatHelpers.builderOf("Topic ", operation, " for: ", topic, " with url: ").append(url).toString());
                    }
                    // A 2xx response returns quietly. A 403 or 404 throws with the server message,
                    // any other code below 500 throws with the status, and 500 or above is
                    // reported without throwing.
                    HttpURLConnection openConnection = (HttpURLConnection) url.openConnection();
                    openConnection.setRequestMethod("POST");
                    openConnection.setRequestProperty("x-goog-api-key", apiKey);
                    openConnection.setRequestProperty("x-goog-firebase-installations-auth", authToken);
                    // No request body is written; everything the call needs is in the URL and
                    // headers.
                    openConnection.setDoOutput(false);
                    int responseCode;
                    try {
                        // A failure to get any response becomes an IOException with
                        // SERVICE_NOT_AVAILABLE, which callers can tell apart from status errors.
                        responseCode = openConnection.getResponseCode();
                    } catch (IOException e) {
                        throw new IOException("SERVICE_NOT_AVAILABLE", e);
                    } finally {
                        openConnection.disconnect();
                    }
                    if (responseCode >= 200 && responseCode < 300) {
                        if (Log.isLoggable("FirebaseMessaging", 3)) {
                            Log.d("FirebaseMessaging", CompatHelpers.join("Topic ", operation, " for: ", topic, " succeeded."));
                        }
                        return;
                    }
                    if (responseCode != 404 && responseCode != 403) {
                        if (responseCode < 500) {
                            throw new IOException("Topic " + operation + " failed with status: " + responseCode);
                        }
                        Logger2.report("INTERNAL_SERVER_ERROR");
                        return;
                    }
                    if (Log.isLoggable("FirebaseMessaging", 3)) {
                        Log.d("FirebaseMessaging",
                                TextBuilders.start("Topic ", operation, " failed: ").append(openConnection.getResponseMessage()).toString());
                    }
                    throw new IOException(TextBuilders.start("Topic ", operation, " failed: ")
                            .append(openConnection.getResponseMessage()).toString());
                }
                Logger2.report("Project ID or API Key is missing");
                return;
            }
            Logger2.report("FIS auth token or FIS ID is empty");
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Blocks for at most 30 seconds on the task.
     */
    public static Object awaitResult(PendingTask task) {
        try {
            try {
                return FlowUtils.awaitTask(task, 30L, TimeUnit.SECONDS);
            } catch (ExecutionException e) {
                // An IOException or RuntimeException cause is rethrown unchanged. Any other cause
                // is wrapped in IOException.
                Throwable cause = e.getCause();
                if (cause instanceof IOException) {
                    throw (IOException) cause;
                }
                if (cause instanceof RuntimeException) {
                    throw (RuntimeException) cause;
                }
                throw new IOException(e);
            } catch (InterruptedException | TimeoutException e) {
                throw new IOException("SERVICE_NOT_AVAILABLE", e);
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    @Override
    public void onFailure(Throwable throwable) {
        switch (kind) {
            case 11: {
                ((PendingOperationHolder) this.tertiary).pendingFuture = null;
                // Kind 11: clears the pending future, then unregisters every session callback
                // collected in primary from the camera info and empties the list so they are not
                // removed twice.
                ArrayList list = (ArrayList) this.primary;
                if (!list.isEmpty()) {
                    for (SessionCallback callback : (ArrayList<SessionCallback>) list) {
                        ((CameraInfoSource) this.secondary).removeSessionCallback(callback);
                    }
                    list.clear();
                }
                return;
            }
            default: {
                // Other kinds: a cancellation fails the completer with an error whose message is
                // tertiary plus " cancelled.". Any other failure completes it with null.
                boolean cancelled = throwable instanceof CancellationException;
                FutureCompleter completer = (FutureCompleter) this.secondary;
                if (cancelled) {
                    Checks.checkState(null, completer.setException(
                            new OperationCancelledException(((String) this.tertiary).concat(" cancelled."), throwable)));
                } else {
                    completer.set(null);
                }
                return;
            }
        }
    }

    @Override
    public void onSuccess(Object result) {
        switch (kind) {
            // Kind 11 only clears the pending-future marker on success.
            case 11: {
                ((PendingOperationHolder) this.tertiary).pendingFuture = null;
                return;
            }
            default: {
                // Other kinds forward primary's outcome into the completer on a direct executor,
                // with no thread hop.
                ScopeFactory.propagate(true, (ListenableSource) this.primary, (FutureCompleter) this.secondary,
                        DirectExecutors.direct());
                return;
            }
        }
    }

    @Override
    public void subscribe(ChangeEmitter emitter) {
        int i = this.kind;
        VersionKind flattenAlways = VersionKind.LIVE;
        Object obj = this.primary;
        switch (i) {
            case 13: {
                ObjectRefCounter counter = (ObjectRefCounter) this.tertiary;
                DynamicRealmEntry entry = (DynamicRealmEntry) obj;
                // An invalid entry returns without emitting anything or installing a disposable.
                if (RealmObjectUtils.isValid(entry)) {
                    io.realm.a configuration = (io.realm.a) this.secondary;
                    Object lock = DynamicRealmHandle.LOCK;
                    // A null configuration goes to Requirements.fail instead of opening a realm.
                    if (configuration != null) {
                        ArrayList caches = RealmInstanceCache.CACHES;
                        DynamicRealmHandle realm = (DynamicRealmHandle) RealmInstanceCache.getCache(configuration.c, true)
                                .getInstance(configuration, DynamicRealmHandle.class, flattenAlways);
                        ((RefCounter) counter.references.get()).acquire(entry);
                        // The entry is reference-counted before the listener is attached. The
                        // disposable set next ties teardown of the listener and realm to the
                        // emitter.
                        ChangeEmitterListener listener = new ChangeEmitterListener(this, emitter, 0);
                        RealmObjectUtils.addChangeListener(entry, listener);
                        ListenerDisposer disposer = new ListenerDisposer(this, realm, listener, 1);
                        emitter.setDisposable(new DisposableAction(2, disposer));
                        // A frozen snapshot is emitted at once, so subscribers get the current
                        // state before any change.
                        emitter.onNext(new ObjectChange(RealmObjectUtils.freeze(entry), null));
                    } else {
                        Requirements.fail("A non-null RealmConfiguration must be provided");
                    }
                }
                return;
            }
            default: {
                ObjectRefCounter counter = (ObjectRefCounter) this.tertiary;
                RealmObjectUtils entry = (RealmEntry) obj;
                // Other kinds follow the same steps for a typed Realm entry, with listener variant
                // 1 and disposer variant 2.
                if (RealmObjectUtils.isValid(entry)) {
                    io.realm.a configuration = (io.realm.a) this.secondary;
                    int cacheLimit = RealmHandle.INSTANCE_LIMIT;
                    if (configuration != null) {
                        ArrayList caches = RealmInstanceCache.CACHES;
                        RealmHandle realm = (RealmHandle) RealmInstanceCache.getCache(configuration.c, true)
                                .getInstance(configuration, RealmHandle.class, flattenAlways);
                        ((RefCounter) counter.references.get()).acquire(entry);
                        ChangeEmitterListener listener = new ChangeEmitterListener(this, emitter, 1);
                        entry.addChangeListener(listener);
                        ListenerDisposer disposer = new ListenerDisposer(this, realm, listener, 2);
                        emitter.setDisposable(new DisposableAction(2, disposer));
                        emitter.onNext(new ObjectChange((RealmEntry) RealmObjectUtils.freeze(entry), null));
                    } else {
                        Requirements.fail("A non-null RealmConfiguration must be provided");
                    }
                }
                return;
            }
        }
    }

    @Override
    public Object getValue() {
        try {
            KotlinClassRef argsClass = (KotlinClassRef) this.primary;
            NavArguments cached = (NavArguments) this.tertiary;
            // On the first call, the bundle producer runs and the static fromBundle method of the
            // argument class is invoked through reflection. The result is cached in tertiary, so
            // later calls skip all of this.
            if (cached == null) {
                Bundle bundle = (Bundle) ((BundleProducer) this.secondary).invoke();
                MethodCache methods = NavArgsCache.METHODS;
                // The reflected Method is cached per class in a shared cache, so each class is
                // looked up once.
                Method method = (Method) methods.get(argsClass);
                if (method == null) {
                    method = ClassMapping.toJavaClass(argsClass).getMethod("fromBundle",
                            Arrays.copyOf(NavArgsCache.SIGNATURE, 1));
                    methods.put(argsClass, method);
                }
                // Passing null as the receiver works because fromBundle is looked up as a static
                // method. Reflection errors come out unchecked through sneakyThrow.
                Object args = method.invoke(null, bundle);
                return this.tertiary = (NavArguments) args;
            }
            return cached;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    public ColorStateList getColorStateList(int colorStateListResource) {
        TypedArray array = (TypedArray) this.secondary;
        // A real resource id goes through ColorStateLists. When there is no value, the id is 0 or
        // that lookup returns null, the TypedArray's own color list is used.
        if (array.hasValue(colorStateListResource)) {
            int resourceId = array.getResourceId(colorStateListResource, 0);
            if (resourceId != 0) {
                ColorStateList list = ColorStateLists.get((Context) this.primary, resourceId);
                if (list != null) {
                    return list;
                }
            }
        }
        return array.getColorStateList(colorStateListResource);
    }

    public Drawable getDrawable(int drawableResource) {
        TypedArray array = (TypedArray) this.secondary;
        // With a non-zero resource id the drawable comes from the resolver. Otherwise the
        // TypedArray decodes it directly.
        if (array.hasValue(drawableResource)) {
            int resourceId = array.getResourceId(drawableResource, 0);
            if (resourceId != 0) {
                return DrawableResolver.getDrawable((Context) this.primary, resourceId);
            }
        }
        return array.getDrawable(drawableResource);
    }

    public Drawable getCachedDrawable(int index) {
        // Unlike getDrawable, returns null when there is no value or no resource id, instead of
        // falling back to the TypedArray.
        if (((TypedArray) this.secondary).hasValue(index)) {
            int resourceId = ((TypedArray) this.secondary).getResourceId(index, 0);
            if (resourceId != 0) {
                DrawableCache cache = DrawableCache.get();
                Context context = (Context) this.primary;
                Drawable drawable;
                // The drawable cache is a shared singleton, so lookups hold its lock.
                synchronized (cache) {
                    drawable = cache.manager.getDrawable(context, resourceId, true);
                }
                return drawable;
            }
        }
        return null;
    }

    public Typeface getFont(int index, int style, FontCallback feature) {
        // Returns null for a missing id or a restricted context. The TypedValue in tertiary is
        // created once and reused on later calls.
        int resourceId = ((TypedArray) this.secondary).getResourceId(index, 0);
        if (resourceId != 0) {
            TypedValue typedValue = (TypedValue) this.tertiary;
            if (typedValue == null) {
                typedValue = new TypedValue();
                this.tertiary = typedValue;
            }
            Context context = (Context) this.primary;
            ThreadLocal threadLocal = FontResources.TYPED_VALUE_CACHE;
            if (!context.isRestricted()) {
                return FontResources.loadFont(context, resourceId, typedValue, style, feature, true, false);
            }
        }
        return null;
    }

    public void connectOutputEdge(ProcessingEdge node, Map.Entry sample) {
        ProcessingEdge edge = (ProcessingEdge) sample.getValue();
        CloseUtils.debug("SurfaceProcessorNode", "     -> outputEdge = " + edge);
        // The output spec combines the node's stream resolution with the entry key's crop rect,
        // rotation and mirroring.
        Size resolution = node.streamSpec.resolution;
        Rect cropRect = ((OutputSpec) sample.getKey()).cropRect;
        // The camera is passed along only when the node carries a camera transform.
        CameraHandle camera = node.hasCameraTransform ? (CameraHandle) this.secondary : null;
        int rotation = ((OutputSpec) sample.getKey()).rotationDegrees;
        boolean mirroring = ((OutputSpec) sample.getKey()).mirroring;
        SurfaceOutputSpec outputSpec = new SurfaceOutputSpec(resolution, cropRect, camera, rotation, mirroring);
        int format = ((OutputSpec) sample.getKey()).format;
        // Must run on the main thread, on an edge that is not closed. Each edge accepts one
        // consumer, marked right after the check.
        CommonHelpers.checkMainThread();
        edge.checkNotClosed();
        Checks.checkState("Consumer can only be linked once.", !edge.consumerLinked);
        edge.consumerLinked = true;
        SettableSurfaceHolder surface = edge.settableSurface;
        // The output is built once the edge's surface future completes. The completion listener
        // also runs on the main-thread executor.
        ChainedFuture future = ScopeFactory.transformAsync(surface.getSurfaceFuture(),
                new OutputFutureFactory(edge, surface, format, outputSpec, null), SizeDimension.mainThreadExecutor());
        TaggedHolder taggedHolder = new TaggedHolder(this, 10, edge);
        ScheduledExecutorService service = SizeDimension.mainThreadExecutor();
        future.addListener(new CallbackRunnable(future, 0, taggedHolder), service);
    }

    public ArrayList getSupportedSizes(CaptureKeys useCaseConfig) {
        CameraInfoSource capInfoInternal = (CameraInfoSource) this.primary;
        OutputConfig outputConfig = (OutputConfig) useCaseConfig;
        // A custom ordered resolution list is returned verbatim as a copy, and nothing below
        // applies to it.
        List customOrdered = (List) outputConfig.retrieveOption(OutputConfig.CUSTOM_ORDERED_RESOLUTIONS, null);
        ArrayList customList;
        if (customOrdered != null) {
            customList = new ArrayList<>(customOrdered);
        } else {
            customList = null;
        }
        if (customList != null) {
            return customList;
        }
        SelectorSettings selector = (SelectorSettings) outputConfig.retrieveOption(OutputConfig.RESOLUTION_SELECTOR, null);
        List supportedResolutions = (List) outputConfig.retrieveOption(OutputConfig.SUPPORTED_RESOLUTIONS, null);
        int format = useCaseConfig.getInputFormat();
        Size[] formatSizes = null;
        // Sizes listed for the input format take precedence over the camera's own list. For
        // example, a (format, sizes) pair matching the input format replaces the camera query.
        if (supportedResolutions != null) {
            Iterator it = supportedResolutions.iterator();
            while (it.hasNext()) {
                Pair pair = (Pair) it.next();
                if (((Integer) pair.first).intValue() == format) {
                    formatSizes = (Size[]) pair.second;
                    break;
                }
            }
        }
        List listedSizes;
        if (formatSizes == null) {
            listedSizes = null;
        } else {
            listedSizes = Arrays.asList(formatSizes);
        }
        List sourceSizes = listedSizes == null ? capInfoInternal.getSupportedResolutions(format) : listedSizes;
        ArrayList candidateSizes = new ArrayList<>(sourceSizes);
        // The code below treats the first element after this sort as the largest size.
        Collections.sort(candidateSizes, new AreaComparator(true));
        if (candidateSizes.isEmpty()) {
            CloseUtils.warn("SupportedOutputSizesCollector",
                    "The retrieved supported resolutions from camera info internal is empty. Format is " + format + ".");
        }
        // Without a resolution selector, the legacy path runs: filter by area bounds, choose an
        // aspect ratio, then order around a target size.
        if (selector == null) {
            ResolutionHelper helper = (ResolutionHelper) this.tertiary;
            if (candidateSizes.isEmpty()) {
                return candidateSizes;
            }
            ArrayList sortedSizes = new ArrayList<>(candidateSizes);
            Collections.sort(sortedSizes, new AreaComparator(true));
            ArrayList filtered = new ArrayList<>();
            // The maximum is clamped to the largest candidate. An absent maximum means the largest
            // candidate.
            Size maxSize = (Size) outputConfig.retrieveOption(OutputConfig.MAX_RESOLUTION, null);
            Size largest = (Size) sortedSizes.get(0);
            if (maxSize != null) {
                int largestArea = SizeUtils.area(largest);
                int width = maxSize.getWidth();
                if (largestArea < maxSize.getHeight() * width) {
                    maxSize = largest;
                }
            } else {
                maxSize = largest;
            }
            Size targetSize = helper.getTargetSize(outputConfig);
            // The minimum defaults to VGA area. It becomes zero when the maximum is below VGA, or
            // becomes the target size when a target below VGA is given.
            Size minSize = SizeUtils.VGA_SIZE;
            int minArea = SizeUtils.area(minSize);
            if (SizeUtils.area(maxSize) < minArea) {
                minSize = SizeUtils.ZERO_SIZE;
            } else if (targetSize != null) {
                int width = targetSize.getWidth();
                if (targetSize.getHeight() * width < minArea) {
                    minSize = targetSize;
                }
            }
            // Keeps sizes whose area lies between the two bounds, without duplicates. For example,
            // with VGA as the minimum, 320x240 is dropped.
            for (Size size : (ArrayList<Size>) sortedSizes) {
                int area = SizeUtils.area(size);
                int width = maxSize.getWidth();
                if (area <= maxSize.getHeight() * width) {
                    int width1 = size.getWidth();
                    if (size.getHeight() * width1 >= SizeUtils.area(minSize) && !filtered.contains(size)) {
                        filtered.add(size);
                    }
                }
            }
            // If the bounds leave nothing, this throws with both bounds and the full list to show
            // why.
            if (filtered.isEmpty()) {
                throw new IllegalArgumentException("All supported output sizes are filtered out according to current resolution selection settings. \nminSize = "
                        + minSize + "\nmaxSize = " + maxSize + "\ninitial size list: " + sortedSizes);
            }
            ConfigKey aspectKey = OutputConfig.TARGET_ASPECT_RATIO;
            Rational rational;
            // An explicit aspect setting wins. Otherwise the first known ratio matching the target
            // size is used, or the target's own ratio if none matches. With no target, no ratio is
            // used.
            if (outputConfig.containsOption(aspectKey)) {
                rational = getTargetAspectRatio((Integer) outputConfig.retrieveRequired(aspectKey), helper.isSensorLandscape);
            } else {
                Size target = helper.getTargetSize(outputConfig);
                if (target != null) {
                    Iterator iterator = getAspectRatios(filtered).iterator();
                    do {
                        if (!iterator.hasNext()) {
                            rational = new Rational(target.getWidth(), target.getHeight());
                            break;
                        }
                        rational = (Rational) iterator.next();
                    } while (!AspectRatios.hasMatchingAspectRatio(rational, target));
                } else {
                    rational = null;
                }
            }
            // A missing target size falls back to the configured default resolution.
            if (targetSize == null) {
                targetSize = (Size) outputConfig.retrieveOption(OutputConfig.DEFAULT_RESOLUTION, null);
            }
            ArrayList result = new ArrayList<>();
            new HashMap<>();
            // With no ratio, the filtered list is trimmed around the target. With no target
            // either, it is returned in sorted order.
            if (rational == null) {
                result.addAll(filtered);
                if (targetSize != null) {
                    trimSizesBelow(result, targetSize, true);
                    return result;
                }
            } else {
                // Each ratio group is trimmed around the target, then the groups are concatenated
                // nearest ratio first, with sizes shared by several groups appearing once.
                HashMap groups = groupSizesByRatio(filtered);
                if (targetSize != null) {
                    for (Rational key : (Set<Rational>) groups.keySet()) {
                        trimSizesBelow((List) groups.get(key), targetSize, true);
                    }
                }
                ArrayList keys = new ArrayList<>(groups.keySet());
                Collections.sort(keys, new RatioDistanceComparator(rational, (Rational) helper.fullFovRatio));
                Iterator iterator = keys.iterator();
                while (iterator.hasNext()) {
                    for (Size size : (List<Size>) groups.get((Rational) iterator.next())) {
                        if (!result.contains(size)) {
                            result.add(size);
                        }
                    }
                }
            }
            return result;
        }
        // With a selector, all candidates are grouped by ratio, the groups are ordered, capped by
        // area and then narrowed by the strategy.
        Size maxResolution = (Size) outputConfig.retrieveOption(OutputConfig.MAX_RESOLUTION, null);
        outputConfig.getTargetRotation(0);
        if (!(Boolean) useCaseConfig.retrieveOption(CaptureKeys.HIGH_RESOLUTION_FLAG, Boolean.FALSE)) {
            useCaseConfig.getInputFormat();
        }
        CloseUtils.debug("SupportedOutputSizesCollector",
                "useCaseConfig = " + useCaseConfig + ", candidateSizes = " + candidateSizes);
        SelectorSettings settings = (SelectorSettings) outputConfig.retrieveRequired(OutputConfig.RESOLUTION_SELECTOR);
        Rational fullFovRatio = (Rational) this.secondary;
        HashMap groupedSizes = groupSizesByRatio(candidateSizes);
        // Treated as landscape when the full field-of-view ratio is unknown or at least as wide as
        // tall, so the target becomes 4:3 rather than 3:4.
        boolean landscape = fullFovRatio == null || fullFovRatio.getNumerator() >= fullFovRatio.getDenominator();
        Rational targetAspectRatio = getTargetAspectRatio(0, landscape);
        ArrayList ratioKeys = new ArrayList<>(groupedSizes.keySet());
        // Sorting the keys and copying into a LinkedHashMap fixes the group order, which HashMap
        // iteration would leave arbitrary.
        Collections.sort(ratioKeys, new RatioDistanceComparator(targetAspectRatio, fullFovRatio));
        LinkedHashMap linkedHashMap = new LinkedHashMap<>();
        for (Rational rational2 : (ArrayList<Rational>) ratioKeys) {
            linkedHashMap.put(rational2, (List) groupedSizes.get(rational2));
        }
        // Sizes whose area exceeds the maximum are removed from every group, in place.
        if (maxResolution != null) {
            Size zeroSize = SizeUtils.ZERO_SIZE;
            int width = maxResolution.getWidth();
            int maxArea = maxResolution.getHeight() * width;
            for (Rational rational2 : (Set<Rational>) linkedHashMap.keySet()) {
                List sizes = (List) linkedHashMap.get(rational2);
                ArrayList kept = new ArrayList<>();
                for (Size size : (List<Size>) sizes) {
                    if (SizeUtils.area(size) <= maxArea) {
                        kept.add(size);
                    }
                }
                sizes.clear();
                sizes.addAll(kept);
            }
        }
        SizeHolder sizeHolder = settings.resolutionStrategy;
        if (sizeHolder != null) {
            for (Rational rational2 : (Set<Rational>) linkedHashMap.keySet()) {
                List list4 = (List) linkedHashMap.get(rational2);
                if (list4.isEmpty()) {
                    continue;
                }
                int rule = sizeHolder.fallbackRule;
                if (sizeHolder != SizeHolder.EMPTY) {
                    Size boundSize = sizeHolder.boundSize;
                    // Rule 0 keeps only the exact bound size, or empties the group. Rules 1 and 2
                    // trim below the bound, keeping or dropping the trimmed sizes. Rules 3 and 4
                    // do the same above the bound. Other values leave the group alone.
                    switch (rule) {
                        case 0: {
                            boolean contains = list4.contains(boundSize);
                            list4.clear();
                            if (contains) {
                                list4.add(boundSize);
                            }
                            break;
                        }
                        case 1:
                            trimSizesBelow(list4, boundSize, true);
                            break;
                        case 2:
                            trimSizesBelow(list4, boundSize, false);
                            break;
                        case 3:
                            trimSizesAbove(list4, boundSize, true);
                            break;
                        case 4:
                            trimSizesAbove(list4, boundSize, false);
                            break;
                        default:
                            break;
                    }
                }
            }
        }
        // Groups are flattened in ratio order, with each size kept at its first occurrence.
        ArrayList result = new ArrayList<>();
        Iterator iterator = linkedHashMap.values().iterator();
        while (iterator.hasNext()) {
            for (Size s : (List<Size>) iterator.next()) {
                if (!result.contains(s)) {
                    result.add(s);
                }
            }
        }
        return result;
    }

    /**
     * Walks from the end while sizes are smaller than the bound in either dimension. Example:
     * [4000x3000, 1920x1080, 1280x720, 640x480] with bound 1280x720 trims 640x480, leaves
     * [1280x720, 1920x1080, 4000x3000], and appends 640x480 when kept.
     */
    public static void trimSizesBelow(List sizes, Size bound, boolean keepTrimmed) {
        ArrayList trimmed = new ArrayList<>();
        for (int i = sizes.size() - 1; i >= 0; i--) {
            Size size = (Size) sizes.get(i);
            if (size.getWidth() >= bound.getWidth() && size.getHeight() >= bound.getHeight()) {
                break;
            }
            trimmed.add(0, size);
        }
        // removeAll drops every equal element, so a duplicate of a trimmed size elsewhere in the
        // list is removed too.
        sizes.removeAll(trimmed);
        // Reversal puts the covering size nearest the bound first and larger ones after it.
        Collections.reverse(sizes);
        if (keepTrimmed) {
            sizes.addAll(trimmed);
        }
    }

    /**
     * Walks from the start while sizes exceed the bound in either dimension. Example: [4000x3000,
     * 1920x1080, 1280x720] with bound 1920x1080 gives [1920x1080, 1280x720], then 4000x3000 when
     * kept. The remainder is not reversed, and the trimmed sizes come back in reverse order.
     */
    public static void trimSizesAbove(List sizes, Size bound, boolean keepTrimmed) {
        ArrayList trimmed = new ArrayList<>();
        for (int i = 0; i < sizes.size(); i++) {
            Size size = (Size) sizes.get(i);
            if (size.getWidth() <= bound.getWidth() && size.getHeight() <= bound.getHeight()) {
                break;
            }
            trimmed.add(0, size);
        }
        sizes.removeAll(trimmed);
        if (keepTrimmed) {
            sizes.addAll(trimmed);
        }
    }

    public static ArrayList getAspectRatios(ArrayList sizes) {
        ArrayList ratios = new ArrayList<>();
        // 4:3 and 16:9 are always present and come first, even when no size matches them.
        ratios.add(AspectRatios.RATIO_4_3);
        ratios.add(AspectRatios.RATIO_16_9);
        outer:
        for (Size size : (ArrayList<Size>) sizes) {
            Rational rational = new Rational(size.getWidth(), size.getHeight());
            // A size adds its own ratio only when that ratio is not already listed and no listed
            // ratio matches the size. Near matches therefore join an existing ratio instead of
            // adding a new one.
            if (!ratios.contains(rational)) {
                for (Rational existing : (ArrayList<Rational>) ratios) {
                    if (AspectRatios.hasMatchingAspectRatio(existing, size)) {
                        continue outer;
                    }
                }
                ratios.add(rational);
            }
        }
        return ratios;
    }

    public static Rational getTargetAspectRatio(int aspectRatio, boolean landscape) {
        // Values -1 and 0 give 4:3 (3:4 in portrait) and 1 gives 16:9 (9:16 in portrait). Any
        // other value is logged and yields null.
        if (aspectRatio != -1 && aspectRatio != 0) {
            if (aspectRatio != 1) {
                CloseUtils.error("SupportedOutputSizesCollector", "Undefined target aspect ratio: " + aspectRatio);
                return null;
            }
            if (landscape) {
                return AspectRatios.RATIO_16_9;
            }
            return AspectRatios.RATIO_9_16;
        }
        if (landscape) {
            return AspectRatios.RATIO_4_3;
        }
        return AspectRatios.RATIO_3_4;
    }

    public static HashMap groupSizesByRatio(ArrayList sizes) {
        // Every candidate ratio gets a group, possibly empty, so callers can look up any listed
        // key.
        HashMap groups = new HashMap<>();
        for (Rational rational : (ArrayList<Rational>) getAspectRatios(sizes)) {
            groups.put(rational, new ArrayList<>());
        }
        // A size is added to every ratio it matches, so it can sit in more than one group. Callers
        // deduplicate when flattening.
        for (Size size : (ArrayList<Size>) sizes) {
            for (Rational rational : (Set<Rational>) groups.keySet()) {
                if (AspectRatios.hasMatchingAspectRatio(rational, size)) {
                    ((List) groups.get(rational)).add(size);
                }
            }
        }
        return groups;
    }

    /**
     * After this call the styled getters must not be used, because they read the recycled array.
     */
    public void recycle() {
        ((TypedArray) this.secondary).recycle();
    }

    public void removeProvider(MenuEntryProvider provider) {
        ((CopyOnWriteArrayList) this.secondary).remove(provider);
        // Detaches the provider's lifecycle observer and clears the holder's reference to it, so
        // the lifecycle no longer calls back into a removed provider.
        ProviderLifecycleHolder holder = (ProviderLifecycleHolder) ((HashMap) this.tertiary).remove(provider);
        if (holder != null) {
            holder.lifecycle.removeObserver(holder.observer);
            holder.observer = null;
        }
        ((Runnable) this.primary).run();
    }

    /**
     * Sums, for each segment, 4 mode bits plus the mode's character-count bits for the given
     * version plus the data bits chosen by the mode's ordinal.
     */
    public int computeEncodedLength(QrVersion block) {
        int result = 0;
        for (EncodedSegment seg : (ArrayList<EncodedSegment>) this.primary) {
            int len = seg.characterLength;
            SegmentMode mode = seg.mode;
            int countBits = mode.characterCountBits(block);
            int segmentBits = countBits + 4;
            int r2;
            switch (mode.ordinal()) {
                // Three characters cost 10 bits, and a leftover 1 or 2 costs 4 or 7. For example,
                // length 8 gives 2×10 + 7 = 27 data bits.
                case 1:
                    segmentBits += len / 3 * 10;
                    switch (len % 3) {
                        case 1:
                            r2 = 4;
                            break;
                        case 2:
                            r2 = 7;
                            break;
                        default:
                            r2 = 0;
                            break;
                    }
                    segmentBits += r2;
                    break;
                // Two characters cost 11 bits, and an odd leftover costs 6. For example, length 5
                // gives 2×11 + 6 = 28.
                case 2:
                    segmentBits += len / 2 * 11 + (len % 2 == 1 ? 6 : 0);
                    break;
                // Cost is 8 bits per encoded byte, taken from the segment's own byte count rather
                // than its character length.
                case 4:
                    segmentBits += seg.encodedByteCount() * 8;
                    break;
                // Here the total is set to count bits plus 12 instead of being added to, so the 4
                // header bits are not included.
                case 5:
                    segmentBits = countBits + 12;
                    break;
                // 13 bits per character; length 3 gives 39. Ordinals not listed add only the
                // header bits.
                case 6:
                    segmentBits += len * 13;
                    break;
                default:
                    break;
            }
            result += segmentBits;
        }
        return result;
    }

    @Override
    public String toString() {
        int i = this.kind;
        Object obj = this.primary;
        switch (i) {
            // Kind 1 prints the segments separated by commas with no spaces.
            case 1: {
                StringBuilder stringBuilder = new StringBuilder();
                EncodedSegment previous = null;
                for (EncodedSegment seg : (ArrayList<EncodedSegment>) obj) {
                    if (previous != null) {
                        stringBuilder.append(",");
                    }
                    stringBuilder.append(seg.toString());
                    previous = seg;
                }
                return stringBuilder.toString();
            }
            case 3: {
                StringBuilder stringBuilder2 = new StringBuilder(32);
                stringBuilder2.append((String) obj);
                stringBuilder2.append('{');
                // Kind 3 prints the key followed by the values in braces. An int[]{1, 2} value
                // goes through deepToString as "[[1, 2]]" and has its outer brackets cut, printing
                // "[1, 2]".
                TypeRegistry node = (TypeRegistry) ((TypeRegistry) this.secondary).next;
                String separator = "";
                while (node != null) {
                    Object value = node.value;
                    stringBuilder2.append(separator);
                    if (value != null && value.getClass().isArray()) {
                        String text = Arrays.deepToString(new Object[]{value});
                        stringBuilder2.append(text, 1, text.length() - 1);
                    } else {
                        stringBuilder2.append(value);
                    }
                    node = (TypeRegistry) node.next;
                    separator = ", ";
                }
                return stringBuilder2.append('}').toString();
            }
            // Kind 6 prints only the parts that are non-null, in the order uri, action, mimetype.
            case 6: {
                String mimeType = (String) this.tertiary;
                String action = (String) this.secondary;
                StringBuilder stringBuilder3 = new StringBuilder("NavDeepLinkRequest{");
                Uri uri = (Uri) obj;
                if (uri != null) {
                    stringBuilder3.append(" uri=");
                    stringBuilder3.append(String.valueOf(uri));
                }
                if (action != null) {
                    stringBuilder3.append(" action=");
                    stringBuilder3.append(action);
                }
                if (mimeType != null) {
                    stringBuilder3.append(" mimetype=");
                    stringBuilder3.append(mimeType);
                }
                return stringBuilder3.append(" }").toString();
            }
            default:
                return super.toString();
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure turns the cast into a no-op, so any Throwable escapes unchanged. The declared
        // RuntimeException return lets callers write throw sneakyThrow(e) so the compiler sees the
        // path end.
        throw (T) thrown;
    }
}
