/*
 * Multi-role adapter in which each instance holds a kind code and one target object, and every
 * method casts target to the type it needs, so an instance only works for the methods that match
 * how it was built. The int constructor creates its own target for a few kinds (an
 * AtomicReference, a main-looper Handler, an access-ordered LinkedHashMap, a quirk lookup, or by
 * default a StatementSpec); the other constructors take a target or build a settings file path or
 * an EditText helper. The methods cover RecyclerView position bookkeeping, window insets, menu
 * callbacks, JSON reading and writing, cached settings, stream relays, permission results and
 * state updates. Among the methods, only the two menu callbacks branch on kind.
 */
package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.EditText;

import androidx.camera.camera2.compat.quirk.SmallDisplaySizeQuirk;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import io.realm.internal.OsCollectionChangeSet;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.StringWriter;
import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;

public final class ObjectWrapper implements MenuPresenterCallback, ThrowableCallback, WindowInsetsListener, EventConsumer, ConfigBuilder, ResultCallback, Predicate2, ChangeCallback, HttpCallback, SubscriptionSource, StreamObserver, TypeProvider {

    /**
     * Role code set once in a constructor; the menu callbacks use 2 for the action-menu helper
     * case and treat any other value as the panel case.
     */
    public final int kind;

    /**
     * Never reassigned after construction; each method casts it to its own expected type, so
     * calling a method that does not match the instance's role throws ClassCastException.
     */
    public final Object target;
    
    /**
     * Shared by every default-kind instance as the second part of its StatementSpec.
     */
    public static final lc1 SHARED_HELPER = new lc1(27);

    public ObjectWrapper(int i) {
        this.kind = i;
        // Each listed case assigns target and returns; any other kind falls to the default, so
        // kind 0 and kind 9 both get a StatementSpec built with 9 and the same two parts.
        switch (this.kind) {
            case 5: {
                this.target = new AtomicReference<>(null);
                return;
            }
            case 7: {
                this.target = new Handler(Looper.getMainLooper());
                return;
            }
            case 11: {
                this.target = StateHolder.wrap(UnsetSentinel.UNSET);
                return;
            }
            case 13: {
                QuirkList quirksHolder = QuirkRegistry.QUIRKS;
                this.target = (SmallDisplaySizeQuirk) QuirkRegistry.getQuirks().get(SmallDisplaySizeQuirk.class);
                return;
            }
            case 21: {
                // Access order is on, so iteration runs from the least to the most recently
                // accessed entry; an initial capacity of 0 is allowed and the map grows on the
                // first put.
                this.target = new LinkedHashMap(0, 0.75f, true);
                return;
            }
            default: {
                int version = SpecDefaults.version;
                SpecPart[] parts = {ApkHelper.DEFAULT_PART, SHARED_HELPER};
                StatementSpec spec = new StatementSpec(9, parts);
                this.target = spec;
                return;
            }
        }
    }

    public ObjectWrapper(int i, Object target) {
        this.kind = i;
        this.target = target;
    }

    /**
     * The mapper argument is not kept; only the type adapter becomes target, and parseResponse
     * reads with it.
     */
    public ObjectWrapper(mx1 objectMapper, c25 typeAdapter) {
        this.kind = 18;
        this.target = typeAdapter;
    }

    public ObjectWrapper(StorageLocation storageLocation) {
        super();
        this.kind = 6;
        // Target is the settings cache file under the location's base directory;
        // readCachedSettings reads it back.
        this.target = new File((File) storageLocation.baseDir, "com.crashlytics.settings.json");
    }

    public ObjectWrapper(EditText editText) {
        super();
        this.kind = 14;
        this.target = new EditTextHelper(editText);
    }

    /**
     * Reads the view's current click listener by reflection, first the listener-info object and
     * then its click-listener field, and replaces it with a GuardedClickListener that delegates to
     * the old listener and points back to this instance. An already guarded listener is left in
     * place with a warning, so repeated calls never nest guards. A view with no listener, or a
     * reflective read that fails and so yields null, is reported with its id in hex and left
     * unchanged.
     */
    public final void wrapOnClickListener(View view) {
        if (view != null) {
            ListenerFields fields = ListenerFields.INSTANCE;
            Field field = fields.listenerInfoField;
            Object obj = null;
            try {
                obj = field.get(view);
            } catch (IllegalAccessException unused) {
            }
            View.OnClickListener onClickListener = null;
            if (obj != null) {
                Field field2 = fields.clickListenerField;
                try {
                    obj = field2.get(obj);
                } catch (IllegalAccessException unused2) {
                    obj = null;
                }
                onClickListener = (View.OnClickListener) obj;
                obj = onClickListener;
            }
            if (obj != null) {
                if (!(obj instanceof GuardedClickListener)) {
                    GuardedClickListener guardedListener = new GuardedClickListener();
                    guardedListener.guard = this;
                    guardedListener.delegate = onClickListener;
                    view.setOnClickListener(guardedListener);
                    return;
                }
                Logger3.warn("Can't wrap GuardedOnClickListener!");
                return;
            }
            ListMapper.reportParts("Haven't set an OnClickListener to View (id: 0x", Integer.toHexString(view.getId()), ")!");
            return;
        }
        Logger3.warn("View shouldn't be null!");
    }

    /**
     * Closes the target whatever error is passed in; a failure while closing is rethrown
     * unchanged, checked or not, through rethrowUnchecked.
     */
    @Override
    public final void closeOnError(Throwable th) {
        try {
            ((CloseableResource) this.target).close();
        } catch (Throwable th2) {
            throw rethrowUnchecked(th2);
        }
    }

    /**
     * prepare and find run under the cache's monitor, so the lookup cannot interleave with other
     * code that locks the same cache; the snapshot is built after the lock is released. Returns
     * null when the request key has no entry.
     */
    public final EntrySnapshot lookupEntry() {
        EntryLoader loader = (EntryLoader) this.target;
        EntryCache cache = (EntryCache) loader.cache;
        CacheEntry entry;
        synchronized (cache) {
            loader.prepare(true);
            entry = cache.find(((EntryRequest) loader.request).key);
        }
        if (entry != null) {
            return new EntrySnapshot(entry);
        }
        return null;
    }

    /**
     * Maps the update command to one of four calls on recyclerView.u0, each given the same start
     * and count: 1, 2, 4 and 8 each select a different call, and any other command is ignored.
     */
    public final void dispatchAdapterUpdate(AdapterUpdate update) {
        RecyclerView recyclerView = (RecyclerView) this.target;
        int i = update.cmd;
        if (i != 1) {
            if (i == 2) {
                recyclerView.u0.d0(update.positionStart, update.itemCount);
                return;
            } else if (i == 4) {
                recyclerView.u0.e0(update.positionStart, update.itemCount);
                return;
            } else if (i != 8) {
                return;
            } else {
                recyclerView.u0.c0(update.positionStart, update.itemCount);
                return;
            }
        }
        recyclerView.u0.a0(update.positionStart, update.itemCount);
    }

    /**
     * Writes obj into an in-memory StringWriter through a JsonOutputWriter built from the target
     * settings; an IOException stops the writing and returns whatever text was produced so far
     * instead of throwing.
     */
    public final String toJsonString(Object obj) {
        StringWriter stringWriter = new StringWriter();
        try {
            JsonSettings settings = (JsonSettings) this.target;
            JsonOutputWriter jsonWriter = new JsonOutputWriter(stringWriter, settings.adaptersByType, settings.serializersByType, settings.defaultAdapter, settings.frozen);
            jsonWriter.writeValue(obj);
            jsonWriter.finish();
            jsonWriter.writer.flush();
            return stringWriter.toString();
        } catch (IOException unused) {
            return stringWriter.toString();
        }
    }

    /**
     * Acts only when the insets differ from those stored in coordinatorLayout.u0. It then stores
     * them, records in v0 whether the top system-window inset is positive, and lets the layout
     * skip drawing only when there is no such inset and no background. For example, a top inset of
     * 24 sets v0 to true and setWillNotDraw(false). The insets object passed in is always
     * returned.
     */
    @Override
    public final WindowInsetsSnapshot onApplyWindowInsets(View view, WindowInsetsSnapshot insets) {
        InsetsImpl impl = insets.impl;
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) this.target;
        if (!Objects.equals(coordinatorLayout.u0, insets)) {
            coordinatorLayout.u0 = insets;
            boolean z = insets.systemWindowInsetTop() > 0;
            coordinatorLayout.v0 = z;
            coordinatorLayout.setWillNotDraw(!z && coordinatorLayout.getBackground() == null);
            if (!impl.isConsumed()) {
                int childCount = coordinatorLayout.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    View childAt = coordinatorLayout.getChildAt(i);
                    WeakHashMap weakHashMap = ViewRegistry.viewMap;
                    if (childAt.getFitsSystemWindows() && ((CoordinatedLayoutParams) childAt.getLayoutParams()).behavior != null && impl.isConsumed()) {
                        break;
                    }
                }
            }
            coordinatorLayout.requestLayout();
        }
        return insets;
    }

    /**
     * Resolves the class through the target loader with initialize set to false, so static
     * initializers do not run. Returns null when the class is absent or DescriptorLookup has no
     * descriptor for it; otherwise the descriptor is wrapped as a kind-17 MultiRoleHolder.
     */
    public final MultiRoleHolder findClassDescriptor(String str) {
        ClassLoader classLoader = (ClassLoader) this.target;
        Class cls = null;
        // A null name throws NullPointerException here, before any class lookup.
        str.getClass();
        try {
            cls = Class.forName(str, false, classLoader);
        } catch (ClassNotFoundException unused) {
        }
        if (cls == null) {
            return null;
        }
        ClassDescriptor descriptor = DescriptorLookup.forClass(cls);
        if (descriptor != null) {
            return new MultiRoleHolder(17, descriptor);
        }
        return null;
    }

    /**
     * Scans the attached children for a holder that is at adapter position i and not removed. A
     * match whose view is not in hiddenViews ends the scan and is returned. If only hidden matches
     * turn up, the last one found fails the final visibility check, so null is returned, with a
     * debug log when H1 is set.
     */
    public final ReportViewHolder findViewHolderForPosition(int i) {
        RecyclerView recyclerView = (RecyclerView) this.target;
        int childCount = recyclerView.m0.childCount();
        ReportViewHolder reportViewHolder = null;
        for (int i2 = 0; i2 < childCount; i2++) {
            ReportViewHolder holder = RecyclerView.M(recyclerView.m0.childAt(i2));
            if (holder != null && !holder.isRemoved() && holder.position == i) {
                Action2 action2 = recyclerView.m0;
                View view = holder.itemView;
                if (!((ArrayList) action2.hiddenViews).contains(view)) {
                    reportViewHolder = holder;
                    break;
                }
                // Remember a hidden match, but keep looking for a visible one
                reportViewHolder = holder;
            }
        }
        if (reportViewHolder != null) {
            Action2 action2 = recyclerView.m0;
            View view = reportViewHolder.itemView;
            if (!((ArrayList) action2.hiddenViews).contains(view)) {
                return reportViewHolder;
            }
            if (RecyclerView.H1) {
                Log.d("RecyclerView", "assuming view holder cannot be find because it is hidden");
            }
        }
        return null;
    }

    /**
     * Reads the value currently held by the target; setStateIfNewer is the writer.
     */
    public final BaseKey currentState() {
        return (BaseKey) ((ro4) this.target).getValue();
    }

    /**
     * Every attached, non-ignored holder whose position lies in [i, i + itemCount) gets flag 2.
     * With no payload it also gets flag 1024. With a payload, the payload is appended to the
     * holder's list only while 1024 is unset, so once 1024 is set, later payloads are dropped.
     * Example: i = 3 and itemCount = 2 touch positions 3 and 4 only.
     */
    public final void markPositionsChanged(int i, int itemCount, Object obj) {
        RecyclerView recyclerView = (RecyclerView) this.target;
        int childCount = recyclerView.m0.childCount();
        int i2 = i + itemCount;
        for (int i3 = 0; i3 < childCount; i3++) {
            View child = recyclerView.m0.childAt(i3);
            ReportViewHolder holder = RecyclerView.M(child);
            if (holder != null && !holder.shouldIgnore()) {
                int position = holder.position;
                if (position >= i && position < i2) {
                    holder.addFlags(2);
                    if (obj == null) {
                        holder.addFlags(1024);
                    } else if ((holder.flags & 1024) == 0) {
                        // The payload list is created lazily, and an unmodifiable view over the
                        // same list is stored next to it.
                        if (holder.payloads == null) {
                            ArrayList arrayList = new ArrayList();
                            holder.payloads = arrayList;
                            holder.unmodifiablePayloads = Collections.unmodifiableList(arrayList);
                        }
                        holder.payloads.add(obj);
                    }
                    ((ItemLayoutParams) child.getLayoutParams()).insetsDirty = true;
                }
            }
        }
        ViewCache viewCache = recyclerView.j0;
        ArrayList arrayList2 = (ArrayList) viewCache.cachedViews;
        // Cached holders in the same range get flag 2 and are passed to recycleCachedViewAt. The
        // walk runs from the end, so if that call removes the entry, the entries still to be
        // visited keep their indices.
        for (int size = arrayList2.size() - 1; size >= 0; size--) {
            ReportViewHolder reportViewHolder = (ReportViewHolder) arrayList2.get(size);
            if (reportViewHolder != null) {
                int position = reportViewHolder.position;
                if (position >= i && position < i2) {
                    reportViewHolder.addFlags(2);
                    viewCache.recycleCachedViewAt(size);
                }
            }
        }
        recyclerView.p1 = true;
    }

    /**
     * Records that i2 items were inserted at position i. Every attached, non-ignored holder and
     * every cached holder at position i or later is shifted by i2, while holders before i keep
     * their positions. Example: inserting 2 at 5 moves a holder at 5 to 7 and leaves one at 4
     * alone. l1.f is set when an attached holder moves; layout is then requested and o1 set.
     */
    public final void offsetPositionRecordsForInsert(int i, int i2) {
        RecyclerView recyclerView = (RecyclerView) this.target;
        int childCount = recyclerView.m0.childCount();
        for (int i3 = 0; i3 < childCount; i3++) {
            ReportViewHolder holder = RecyclerView.M(recyclerView.m0.childAt(i3));
            if (holder != null && !holder.shouldIgnore() && holder.position >= i) {
                if (RecyclerView.H1) {
                    Log.d("RecyclerView", "offsetPositionRecordsForInsert attached child " + i3 + " holder " + holder + " now at position " + (holder.position + i2));
                }
                holder.offsetPosition(i2, false);
                recyclerView.l1.f = true;
            }
        }
        ArrayList arrayList = (ArrayList) recyclerView.j0.cachedViews;
        int size = arrayList.size();
        for (int i4 = 0; i4 < size; i4++) {
            ReportViewHolder reportViewHolder = (ReportViewHolder) arrayList.get(i4);
            if (reportViewHolder != null && reportViewHolder.position >= i) {
                if (RecyclerView.H1) {
                    Log.d("RecyclerView", "offsetPositionRecordsForInsert cached " + i4 + " holder " + reportViewHolder + " now at position " + (reportViewHolder.position + i2));
                }
                reportViewHolder.offsetPosition(i2, false);
            }
        }
        recyclerView.requestLayout();
        recyclerView.o1 = true;
    }

    /**
     * Records one item moving from i to i2. Holders between the two positions, inclusive, shift by
     * one toward the vacated slot, and the holder at i jumps by i2 - i. Example: i = 2 and i2 = 5
     * move the holder at 2 to 5 and those at 3, 4 and 5 to 2, 3 and 4. For i = 5 and i2 = 2, the
     * holder at 5 goes to 2, and those at 2, 3 and 4 go to 3, 4 and 5.
     */
    public final void offsetPositionRecordsForMove(int i, int i2) {
        int i3;
        int i4;
        int i5;
        int i6;
        RecyclerView recyclerView = (RecyclerView) this.target;
        int childCount = recyclerView.m0.childCount();
        if (i < i2) {
            i4 = -1;
            i3 = i;
            i6 = i2;
        } else {
            i3 = i2;
            i4 = 1;
            i6 = i;
        }
        for (int i7 = 0; i7 < childCount; i7++) {
            ReportViewHolder holder = RecyclerView.M(recyclerView.m0.childAt(i7));
            if (holder != null && (i5 = holder.position) >= i3 && i5 <= i6) {
                if (RecyclerView.H1) {
                    Log.d("RecyclerView", "offsetPositionRecordsForMove attached child " + i7 + " holder " + holder);
                }
                if (holder.position == i) {
                    holder.offsetPosition(i2 - i, false);
                } else {
                    holder.offsetPosition(i4, false);
                }
                recyclerView.l1.f = true;
            }
        }
        // Cached holders get the same shift, with bounds and direction recomputed exactly as for
        // the attached pass.
        ArrayList arrayList = (ArrayList) recyclerView.j0.cachedViews;
        int cachedStart;
        int cachedEnd;
        int cachedDirection = -1;
        if (i < i2) {
            cachedStart = i;
            cachedEnd = i2;
        } else {
            cachedEnd = i;
            cachedStart = i2;
            cachedDirection = 1;
        }
        int size = arrayList.size();
        for (int i8 = 0; i8 < size; i8++) {
            ReportViewHolder reportViewHolder = (ReportViewHolder) arrayList.get(i8);
            if (reportViewHolder != null && (i5 = reportViewHolder.position) >= cachedStart && i5 <= cachedEnd) {
                if (i5 == i) {
                    reportViewHolder.offsetPosition(i2 - i, false);
                } else {
                    reportViewHolder.offsetPosition(cachedDirection, false);
                }
                if (RecyclerView.H1) {
                    Log.d("RecyclerView", "offsetPositionRecordsForMove cached child " + i8 + " holder " + reportViewHolder);
                }
            }
        }
        recyclerView.requestLayout();
        recyclerView.o1 = true;
    }

    /**
     * Returns the JSON parsed from the target settings file, or null when the file does not exist
     * or reading or parsing throws; those failures are logged, not thrown.
     */
    public final JSONObject readCachedSettings() {
        try {
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", "Checking for cached settings...", null);
            }
            FileInputStream fileInputStream = null;
            try {
                File file = (File) this.target;
                if (!file.exists()) {
                    if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                        Log.v("FirebaseCrashlytics", "Settings file does not exist.", null);
                    }
                    return null;
                }
                fileInputStream = new FileInputStream(file);
                return new JSONObject(CoroutineUtils.readStreamToString(fileInputStream));
            } catch (Exception e) {
                Log.e("FirebaseCrashlytics", "Failed to fetch cached settings", e);
                return null;
            } finally {
                // Runs on every path, including the early return for a missing file, where the
                // stream is still null.
                CoroutineUtils.closeOrLog(fileInputStream, "Error while closing settings cache file.");
            }
        } catch (Throwable th3) {
            // Throwables the inner catch does not take, such as Errors or a failure while closing,
            // are rethrown unchanged.
            throw rethrowUnchecked(th3);
        }
    }

    /**
     * Retry loop: it reads the current value, chooses what to store, and repeats while g(value,
     * chosen) returns false. baseKey replaces an InitialState or UNSET value unconditionally and
     * replaces a ProgressEvent only when its sequence is strictly greater. A TerminalState is
     * never replaced; it is written back as it is. Any other current type goes to
     * Branches.unexpected, and the method returns. Example: a current sequence of 4 is kept
     * against a new sequence of 4 but replaced by 5.
     */
    public final void setStateIfNewer(BaseKey baseKey) {
        Object value;
        BaseKey baseKey2;
        // A null baseKey throws NullPointerException before the target is touched.
        baseKey.getClass();
        ro4 mutableStateFlow = (ro4) this.target;
        do {
            value = mutableStateFlow.getValue();
            baseKey2 = (BaseKey) value;
            if ((baseKey2 instanceof InitialState) ? false : !EdgeShape.areEqual(baseKey2, UnsetSentinel.UNSET)) {
                if (!(baseKey2 instanceof ProgressEvent)) {
                    if (baseKey2 instanceof TerminalState) {
                        continue;
                    } else {
                        Branches.unexpected();
                        return;
                    }
                }
                if (baseKey.sequence <= baseKey2.sequence) {
                    continue;
                }
            }
            baseKey2 = baseKey;
        } while (!mutableStateFlow.g(value, baseKey2));
    }

    @Override
    public final void consumeVoid(Object obj) {
        Void ignored = (Void) obj;
    }

    /**
     * Requires exactly two elements and passes them, in order, to the target function; any other
     * length goes to ArrayChecks.failSize with that length.
     */
    @Override
    public final Object applyToPair(Object obj) {
        Object[] objArr = (Object[]) obj;
        if (objArr.length == 2) {
            return ((PairFunction) this.target).apply(objArr[0], objArr[1]);
        }
        ArrayChecks.failSize(objArr.length, "Array of size 2 expected but got ");
        return null;
    }

    @Override
    public final void bindSubscriber(SubscriptionHandle subscription) {
        ((StreamObserver) this.target).bindSubscriber(subscription);
    }

    @Override
    public final BuiltConfig build() {
        return (EmptyNode) this.target;
    }

    /**
     * Kind 2: for a nested menu, c(false) is first called on the result of m() on its parent, and
     * the close is then forwarded to the helper's callback if there is one. Other kinds: the close
     * is resolved to the menu returned by m(), and the panel holding that menu is found by a
     * linear scan (none when panels is null). For a submenu, the panel gets dispatchPanelClosed
     * and is then closed with true; otherwise it is closed with z.
     */
    @Override
    public final void handleMenuClose(by2 menuBuilder, boolean z) {
        int i = this.kind;
        Object obj = this.target;
        int i1 = 0;
        switch (i) {
            case 2: {
                if (menuBuilder instanceof NestedMenu) {
                    ((NestedMenu) menuBuilder).parent.m().c(false);
                }
                MenuPresenterCallback callback = ((ActionMenuHelper) obj).callback;
                if (callback != null) {
                    callback.handleMenuClose(menuBuilder, z);
                }
                return;
            }
            default: {
                BackNavigable backNavigable = (BackNavigable) obj;
                by2 rootMenu = menuBuilder.m();
                boolean z2 = rootMenu != menuBuilder;
                if (z2) {
                    menuBuilder = rootMenu;
                }
                PanelState[] panels = backNavigable.panels;
                int length = panels != null ? panels.length : 0;
                PanelState panel;
                while (true) {
                    if (i1 >= length) {
                        panel = null;
                        break;
                    }
                    panel = panels[i1];
                    if (panel != null && panel.menu == menuBuilder) {
                        break;
                    }
                    i1++;
                }
                if (panel != null) {
                    if (z2) {
                        backNavigable.dispatchPanelClosed(panel.featureId, panel, rootMenu);
                        backNavigable.closePanel(panel, true);
                    } else {
                        backNavigable.closePanel(panel, z);
                    }
                }
                return;
            }
        }
    }

    @Override
    public final ConfigBuilder withArgs(List list) {
        return this;
    }

    /**
     * Turns the result map into parallel arrays: keys become permission names, and each Boolean
     * becomes 0 when granted or -1 when denied. keySet and values of one map iterate in matching
     * order, so index k in both arrays refers to the same permission.
     */
    @Override
    public final void handlePermissionResult(Object obj) {
        Map map = (Map) obj;
        FragmentHost fragmentHost = (FragmentHost) this.target;
        String[] strArr = (String[]) map.keySet().toArray(new String[0]);
        ArrayList arrayList = new ArrayList(map.values());
        int[] iArr = new int[arrayList.size()];
        for (int i = 0; i < arrayList.size(); i++) {
            iArr[i] = ((Boolean) arrayList.get(i)).booleanValue() ? 0 : -1;
        }
        // The oldest pending request is taken, so results are matched to launches first in, first
        // out; with no request pending, or no active fragment for its who, the result is only
        // logged.
        LaunchedRequest request = (LaunchedRequest) fragmentHost.launchedRequests.pollFirst();
        if (request == null) {
            Log.w("FragmentManager", "No permissions were requested for " + this);
            return;
        }
        String str = request.who;
        Fragment fragment = fragmentHost.fragmentStore.findActiveFragment(str);
        if (fragment == null) {
            Log.w("FragmentManager", "Permission request result delivered for unknown Fragment " + str);
            return;
        }
        fragment.onRequestPermissionsResult(request.requestCode, strArr, iArr);
    }

    @Override
    public final ConfigBuilder withMode(int i) {
        if (i != 0) {
            return this;
        }
        throw null;
    }

    @Override
    public final ConfigBuilder withFilter(FilterSpec filterSpec) {
        return this;
    }

    @Override
    public final ConfigBuilder asIdentity() {
        return this;
    }

    @Override
    public final ConfigBuilder asNoop() {
        return this;
    }

    @Override
    public final ConfigBuilder asEmpty() {
        return this;
    }

    @Override
    public final ConfigBuilder withCallback(CallbackSpec callbackSpec) {
        callbackSpec.getClass();
        return this;
    }

    @Override
    public final Type getType() {
        return (Type) this.target;
    }

    /**
     * Kind 2: opening a submenu other than the helper's own menu records the submenu item's id and
     * returns the callback's answer, or false when there is no callback. Other kinds: opening a
     * menu equal to its m() while an action bar is present passes feature id 108 to the window
     * callback unless destroyed is set, and this branch returns true in every case.
     */
    @Override
    public final boolean handleMenuOpened(by2 menuBuilder) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 2: {
                ActionMenuHelper helper = (ActionMenuHelper) obj;
                if (menuBuilder != helper.menu) {
                    helper.openSubMenuId = ((NestedMenu) menuBuilder).item.itemId;
                    MenuPresenterCallback callback = helper.callback;
                    if (callback != null) {
                        return callback.handleMenuOpened(menuBuilder);
                    }
                }
                return false;
            }
            default: {
                BackNavigable backNavigable = (BackNavigable) obj;
                if (menuBuilder == menuBuilder.m() && backNavigable.hasActionBar) {
                    Window.Callback callback = backNavigable.window.getCallback();
                    if (callback != null && !backNavigable.destroyed) {
                        callback.onMenuOpened(108, menuBuilder);
                    }
                }
                return true;
            }
        }
    }

    /**
     * The emitter gets a kind-8 CameraState2 wrapping the new handle as its disposable before the
     * handle is returned.
     */
    @Override
    public final Object createSubscription(SubscriptionEmitter emitter) {
        EmitterHandle handle = new EmitterHandle(emitter);
        emitter.setDisposable(new CameraState2(8, handle));
        return handle;
    }

    @Override
    public final ConfigBuilder withGroup(GroupSpec groupSpec) {
        groupSpec.getClass();
        return this;
    }

    @Override
    public final ConfigBuilder asSelf() {
        return this;
    }

    @Override
    public final void onComplete() {
        ((StreamObserver) this.target).onComplete();
    }

    /**
     * A non-null error is turned into a ResultWrapper(0) item followed by onComplete. A null
     * error, or a throw from onNext, goes to observer.onError instead, and onComplete is skipped.
     * If onError also throws, that throwable is first passed to DelayUtils.throwIfFatal and then
     * reported together with the first one as a CompositeError.
     */
    @Override
    public final void onError(Throwable th) {
        StreamObserver observer = (StreamObserver) this.target;
        try {
            if (th != null) {
                observer.onNext(new ResultWrapper(0));
            } else {
                throw new NullPointerException("error == null");
            }
        } catch (Throwable th2) {
            try {
                observer.onError(th2);
            } catch (Throwable th3) {
                DelayUtils.throwIfFatal(th3);
                ErrorHooks.report(new CompositeError(th2, th3));
            }
            return;
        }
        observer.onComplete();
    }

    /**
     * A non-null response is passed on as a new ResultWrapper(0) rather than the response itself;
     * null goes to Logger2.failNull.
     */
    @Override
    public final void onNext(Object obj) {
        ServerResponse response = (ServerResponse) obj;
        StreamObserver observer = (StreamObserver) this.target;
        if (response != null) {
            observer.onNext(new ResultWrapper(0));
            return;
        }
        Logger2.failNull("response == null");
    }

    @Override
    public final ConfigBuilder withQuery(q03 query) {
        return this;
    }

    @Override
    public final ConfigBuilder asNone() {
        return this;
    }

    @Override
    public final ConfigBuilder withSchedulerHint(MessageBase messageBase) {
        messageBase.getClass();
        return this;
    }

    /**
     * A successful reply is emitted and then completed; otherwise the emitter gets a failure built
     * from the status code. The body is closed in both cases, after the emitter calls have
     * returned.
     */
    @Override
    public final void handleResponse(HttpReply reply) {
        boolean z = reply.successful;
        ResultEmitter emitter = (ResultEmitter) this.target;
        if (z) {
            emitter.onNext(reply);
            emitter.onComplete();
        } else {
            emitter.onError(EdgeShape.failure(reply.status, "GET-request failed"));
        }
        reply.body.close();
    }

    @Override
    public final ConfigBuilder asDefault() {
        return this;
    }

    @Override
    public final void onRequestFailed(HttpCall call, IOException iOException) {
        ((ResultEmitter) this.target).onError(iOException);
    }

    /**
     * Reuses the content's cached reader or builds one from its byte source and the charset of its
     * media type, then stores it on the content. After the adapter reads one value at strictness
     * 2, peek() must return 10, or "JSON document was not fully consumed." is thrown, so trailing
     * data after the value is rejected. The content is closed whether reading succeeds or throws.
     */
    @Override
    public final Object parseResponse(Object obj) {
        ResponseContent content = (ResponseContent) obj;
        ContentReader reader = content.cachedReader;
        if (reader == null) {
            reader = new ContentReader(content.byteSource(), CoreUtils.charsetFor(content.mediaType()));
            content.cachedReader = reader;
        }
        JsonReader2 jsonReader2 = new JsonReader2(reader);
        jsonReader2.strictness = 2;
        Object read;
        try {
            read = ((c25) this.target).read(jsonReader2);
            if (jsonReader2.peek() != 10) {
                throw new uc2("JSON document was not fully consumed.", 8);
            }
        } finally {
            content.close();
        }
        return read;
    }

    /**
     * Only ChangeListener listeners are supported: each one gets the new value and a ThreadConfig
     * wrapping the target change set. Any other listener type goes to NoSuchElement.raise with a
     * message naming it.
     */
    @Override
    public final void notifyListener(ObserverPair observerPair, Object obj) {
        ObserverPair pair = (ConstrainedPair) observerPair;
        OsCollectionChangeSet changeSet = (OsCollectionChangeSet) this.target;
        Object listener = pair.listener;
        if (listener instanceof ChangeListener) {
            ((ChangeListener) listener).onChange(obj, new ThreadConfig(changeSet));
            return;
        }
        NoSuchElement.raise(StringHelpers.concat("Unsupported listener type: ", listener));
    }

    @Override
    public final ConfigBuilder withOptions(OptionsSpec optionsSpec) {
        return this;
    }

    @Override
    public final ConfigBuilder withTransform(TransformSpec transformSpec) {
        return this;
    }

    /**
     * Passes the bundle to the target logger as event "_ae" with origin "clx".
     */
    @Override
    public final void logAppEvent(Bundle bundle) {
        ((EventLoggerImpl) ((EventLogger) this.target)).logEvent("clx", "_ae", bundle);
    }

    @Override
    public final ConfigBuilder asPassThrough() {
        return this;
    }

    /**
     * Throws the given throwable unchanged. T is inferred as an unchecked type at the call sites,
     * so checked exceptions pass through without being wrapped or declared. The return is never
     * reached; callers write "throw rethrowUnchecked(...)" only so that Java's flow analysis sees
     * the statement end.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
