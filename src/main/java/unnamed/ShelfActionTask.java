/*
 * Routes each call to A to one of many unrelated actions, chosen by the final caseIndex set at
 * construction. The inherited Y value is cast to the host type that branch expects and the
 * argument to its input type, so a mismatched pair fails with ClassCastException. Cases 0 to 5
 * drive AiShelfTaskFragment prompts and screens for SKU and photo actions. Cases 6, 7, 11 and 12
 * delegate to a host method or constructor, case 8 applies change events, case 9 notifies
 * observers of changed ids and case 10 forwards an error. Every other index reorders and prunes a
 * request list in place.
 */
package unnamed;

import android.os.Bundle;
import android.util.Log;

import com.fendavio.app.R;
import com.fendavio.app.activity.MainActivity;
import com.fendavio.app.nextgen.ui.report.task.sku.AiShelfTaskFragment;
import com.fendavio.app.nextgen.uimodel.BarCode;
import com.fendavio.app.nextgen.uimodel.MediaItem;
import com.fendavio.infrastructure.protocol.MediaCategory;
import com.fendavio.realm.dbmodel.RealmMedia;
import com.fendavio.realm.dbmodel.Report;
import com.fendavio.realm.dbmodel.Sku;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.ListIterator;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.locks.ReentrantLock;

public final class ShelfActionTask extends dt1 implements is1 {
    /**
     * Fixed at construction and read only by A's switch; any value outside 0 to 12 lands in the
     * default request-list branch.
     */
    public final int caseIndex;

    public ShelfActionTask(int index, Object host, Class kClass, String str, String str2, int n, int caseIndex) {
        super(index, host, kClass, str, str2, n);
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object A(Object object) {
        MainActivity mainActivity = null;
        // Every branch returns this value except cases 6, 7, 11 and 12, which return what the host
        // call or constructor produces.
        y65 unit = y65.a;
        Object host = this.Y;
        switch (this.caseIndex) {
            case 0: {
                RealmMedia media = (RealmMedia) object;
                AiShelfTaskFragment fragment = (AiShelfTaskFragment) host;
                String etag = media.getEtag();
                // A media item with a null etag gets no prompt; otherwise the etag itself goes to
                // SkuActionListener with 0 as the delete action, and cancel gets a null listener.
                if (etag != null) {
                    sv2 dialog = new sv2(fragment.W());
                    dialog.D(R.string.delete_photo_prompt);
                    dialog.F(R.string.menu_media_delete, new SkuActionListener(fragment, etag, 0));
                    dialog.E(R.string.cancel, null);
                    dialog.B();
                }
                return unit;
            }
            case 1: {
                Sku sku = (Sku) object;
                AiShelfTaskFragment fragment = (AiShelfTaskFragment) host;
                String remnants = sku.getRemnants();
                Double parsed;
                double remnantCount;
                // The count defaults to 0.0 when the string is null or xq4.K returns null for it.
                if (remnants != null && (parsed = xq4.K(remnants)) != null) {
                    remnantCount = parsed;
                } else {
                    remnantCount = 0.0;
                }
                // The cancel-availability prompt needs both a positive count and a completed AI
                // shelf; a remnantCount of 3.0 with completion set takes this path, while 3.0
                // without completion, or 0.0 with it, gets the photo prompt instead.
                if (remnantCount > 0.0 && sku.isAiShelfCompleted()) {
                    UUID skuId = sku.getId();
                    ArrayList displayMedia = AiShelfTaskFragment.getDisplayMedia(sku);
                    ArrayList etags = new ArrayList<>();
                    // Only non-null etags are passed on, so the listener may receive an empty list
                    // but never nulls.
                    for (RealmMedia media : (ArrayList<RealmMedia>) displayMedia) {
                        String etag = media.getEtag();
                        if (etag != null) {
                            etags.add(etag);
                        }
                    }
                    sv2 dialog = new sv2(fragment.W());
                    dialog.G(R.string.ai_shelf_cancel_availability_title);
                    dialog.D(R.string.ai_shelf_cancel_availability_message);
                    dialog.F(R.string.ai_shelf_cancel_available, new CancelAvailabilityListener(etags, fragment, skuId));
                    dialog.E(R.string.cancel, null);
                    dialog.B();
                } else {
                    UUID skuId = sku.getId();
                    sv2 dialog = new sv2(fragment.W());
                    dialog.G(R.string.ai_shelf_availability_photo_title);
                    String message = fragment.r(R.string.ai_shelf_availability_photo_message, sku.nameWithBrand());
                    ((d8) dialog.Z).f = message;
                    dialog.F(R.string.ai_shelf_availability_photo_action, new SkuActionListener(fragment, skuId, 1));
                    dialog.E(R.string.cancel, null);
                    dialog.B();
                }
                return unit;
            }
            case 2: {
                Sku sku = (Sku) object;
                cq1 fragment = (AiShelfTaskFragment) host;
                // The tag is built by ua3.n from the prefix and the SKU name, so two SKUs that
                // share a name share a tag.
                String tag = ua3.n("planogram_", sku.getName());
                // The viewer is created only when fragment.o().C returns null for this tag, and
                // the same tag is then passed to k0, so the check and the show use one key.
                if (fragment.o().C(tag) == null) {
                    MediaItem.SkuPlanogram planogram = new MediaItem.SkuPlanogram(sku);
                    ImagePagerDialog.pool.acquire(planogram).k0(fragment.o(), tag);
                }
                return unit;
            }
            case 3: {
                Sku sku = (Sku) object;
                cq1 fragment = (AiShelfTaskFragment) host;
                String barcode = sku.getBarcode();
                // A null barcode opens nothing; otherwise the name with brand and the code are
                // parcelled as a BarCode under "barcode" and attached through Z before k0.
                if (barcode != null) {
                    String tag = ua3.n("barcode_", sku.getName());
                    if (fragment.o().C(tag) == null) {
                        BarCode code = new BarCode(sku.nameWithBrand(), barcode);
                        BarCodeBottomSheet sheet = new BarCodeBottomSheet();
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("barcode", code);
                        sheet.Z(bundle);
                        sheet.k0(fragment.o(), tag);
                    }
                }
                return unit;
            }
            case 4: {
                Sku sku = (Sku) object;
                AiShelfTaskFragment fragment = (AiShelfTaskFragment) host;
                // Unlike the planogram and barcode tags, this one uses the SKU id, so SKUs with
                // the same name still get separate tags.
                String tag = "ai_shelf_hotline_" + sku.getId();
                if (fragment.o().C(tag) == null) {
                    ReportHotlineDialogFragment dialog = new ReportHotlineDialogFragment();
                    dialog.i0(1, R.style.FullScreenImageDialogStyle);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("sku", sku.getId());
                    bundle.putString("report", fragment.getViewModel().report.getGuid());
                    bundle.putBoolean("show_tsd_photo", false);
                    dialog.Z(bundle);
                    dialog.k0(fragment.o(), tag);
                }
                return unit;
            }
            case 5: {
                Sku sku = (Sku) object;
                AiShelfTaskFragment fragment = (AiShelfTaskFragment) host;
                mc hostActivity = fragment.k();
                // Capture starts only when k() returns a MainActivity; any other activity, or
                // null, leaves mainActivity null and the case does nothing.
                if (hostActivity instanceof MainActivity) {
                    mainActivity = (MainActivity) hostActivity;
                }
                if (mainActivity != null) {
                    ReportPhotoManager photoManager = fragment.appRepository;
                    MediaCategory category = MediaCategory.Display;
                    Report report = fragment.getViewModel().report;
                    String photoName = fragment.r(R.string.tsd_photo_name, sku.getName());
                    // A new path is requested on every call, so each capture request gets its own
                    // file, together with the report guid, the Display category and the localized
                    // photo name.
                    String filePath = photoManager.newImageFilePath();
                    photoManager.launchCameraCapture(mainActivity, new CaptureRequest(report.getGuid(), category, filePath, photoName));
                }
                return unit;
            }
            case 6: {
                return ((ValueResolver) host).resolve((String) object);
            }
            case 7: {
                return new LazyClassMemberScope((ModuleScope) host, (ClassKey) object);
            }
            case 8: {
                List events = (List) object;
                ChangeHandler changeHandler = (ChangeHandler) host;
                for (ChangeEvent event : (List<ChangeEvent>) events) {
                    // ItemChanged values are handled synchronously, each ItemAdded starts a
                    // ChangeSuspendAction through q90.B on the handler's scope, and every other
                    // event type is skipped.
                    if (event instanceof ItemChanged) {
                        changeHandler.handle(((ItemChanged) event).value);
                        continue;
                    }
                    if (event instanceof ItemAdded) {
                        po0 coroutineScope = changeHandler.scope;
                        ChangeSuspendAction action = new ChangeSuspendAction((ItemAdded) event, null, 10);
                        q90.B(coroutineScope, null, so0.UNDISPATCHED, action, 1);
                    }
                }
                return unit;
            }
            case 9: {
                Set changedIds = (Set) object;
                i82 tracker = (i82) host;
                // The lock is held only while uf0.O0 reads tracker.c.values(); the loop below runs
                // after unlock, so observer callbacks run without tracker.d held.
                ReentrantLock reentrantLock = tracker.d;
                reentrantLock.lock();
                Iterable observers;
                try {
                    observers = uf0.O0(tracker.c.values());
                } finally {
                    reentrantLock.unlock();
                }
                for (wb3 observer : (Iterable<wb3>) observers) {
                    int[] observedIds = observer.b;
                    int length = observedIds.length;
                    // This starting value is kept when the observer watches no ids or when its
                    // single id did not change.
                    Set matched = ia1.X;
                    if (length != 0) {
                        // With several ids, observer.c is read in step with observer.b: for
                        // observed ids [4, 7, 9] and changed ids {7, 9}, entries c[1] and c[2] are
                        // collected. A single id uses the stored observer.d as a whole.
                        if (length != 1) {
                            // Collect the names of every observed id that changed
                            vg4 builder = new vg4();
                            int position = 0;
                            for (int observedId : observedIds) {
                                int nextPosition = position + 1;
                                if (changedIds.contains(observedId)) {
                                    builder.add(observer.c[position]);
                                }
                                position = nextPosition;
                            }
                            matched = ya6.e(builder);
                        } else if (changedIds.contains(observedIds[0])) {
                            matched = observer.d;
                        }
                    }
                    if (!matched.isEmpty()) {
                        observer.a.a(matched);
                    }
                }
                return unit;
            }
            case 10: {
                ((ErrorHandlingBase) host).handleError((Throwable) object);
                return unit;
            }
            case 11: {
                return ((ResolverScope) host).resolveType((TypeReference) object);
            }
            case 12: {
                return ((ResolverScope) host).resolveTypeOrNull((TypeReference) object);
            }
            default: {
                // The list is edited in place through removeAll, add and remove, so the caller's
                // list ends up reordered and trimmed, and every element is cast to z40 along the
                // way.
                List requests = (List) object;
                ArrayList frontRequests = new ArrayList<>();
                Iterator iterator = requests.iterator();
                while (iterator.hasNext()) {
                    Object next = iterator.next();
                    if ((z40) next instanceof g64) {
                        frontRequests.add(next);
                    }
                }
                // Move these requests to the head of the queue, keeping their relative order
                requests.removeAll(frontRequests);
                for (z40 request : (List<z40>) uf0.C0(frontRequests)) {
                    requests.add(0, request);
                }
                // Scans from the end for the last h64; right after previous() returns it,
                // nextIndex() equals that element's own index, and with no h64 lastIndex is -1.
                ListIterator backwards = requests.listIterator(requests.size());
                int lastIndex;
                while (true) {
                    if (!backwards.hasPrevious()) {
                        lastIndex = -1;
                        break;
                    }
                    if ((z40) backwards.previous() instanceof h64) {
                        lastIndex = backwards.nextIndex();
                        break;
                    }
                }
                // Everything queued before the last h64 request is dropped
                if (lastIndex > 0) {
                    h64 last = (h64) requests.get(lastIndex);
                    // Each pass removes the current head, so after lastIndex passes the h64 sits
                    // at index 0. For example, [g64, i64, h64, p64] gives lastIndex 2, removes g64
                    // and i64, and leaves [h64, p64]. A lastIndex of 0 or -1 skips this step.
                    for (int k = 0; k < lastIndex; k++) {
                        z40 removed = (z40) requests.remove(0);
                        jh0 callback;
                        // Only i64 and h64 carry a callback, read from b and a respectively. A
                        // non-null callback is wrapped in e0 with 17 and passed to the surviving
                        // h64's a.N, and a removed p64 gets a.a(null).
                        if (removed instanceof i64) {
                            callback = ((i64) removed).b;
                        } else if (removed instanceof h64) {
                            callback = ((h64) removed).a;
                        } else {
                            callback = null;
                        }
                        if (callback != null) {
                            last.a.N(new e0(17, callback));
                        }
                        if (removed instanceof p64) {
                            ((p64) removed).a.a(null);
                        }
                    }
                }
                // Find requests superseded by a later request in the queue
                Set prunedIndices = new LinkedHashSet<>();
                Iterator requestIterator = requests.iterator();
                int index = 0;
                // Each request is compared only with requests after it, and indices refer to the
                // list before any pruning removal, so a request that will itself be pruned can
                // still prune an earlier one.
                while (requestIterator.hasNext()) {
                    int nextIndex = index + 1;
                    z40 request = (z40) requestIterator.next();
                    Integer prunedBy;
                    search: {
                        if (request instanceof p64) {
                            p64 open = (p64) request;
                            String cameraId = open.a.a;
                            // The set comes from uf0.T0 over uf0.z0 of open.b and the k30-wrapped
                            // own camera id; a later i64 supersedes this open when its k30-wrapped
                            // id is in the set.
                            Set sharedIds = uf0.T0(uf0.z0(open.b, new k30(cameraId)));
                            int size = requests.size();
                            for (int j = nextIndex; j < size; j++) {
                                z40 later = (z40) requests.get(j);
                                boolean supersedes;
                                if (later instanceof i64) {
                                    String laterId = ((i64) later).a;
                                    supersedes = sharedIds.contains(new k30(laterId));
                                } else if (later instanceof p64) {
                                    p64 laterOpen = (p64) later;
                                    String laterId = laterOpen.a.a;
                                    Set laterSharedIds = uf0.T0(uf0.z0(laterOpen.b, new k30(laterId)));
                                    // A later p64 supersedes this one if v72.e matches the two
                                    // camera ids or their sets differ, so only a later p64 with a
                                    // different camera id and an equal set leaves it in place.
                                    if (v72.e(cameraId, laterId) || !sharedIds.equals(laterSharedIds)) {
                                        supersedes = true;
                                    } else {
                                        supersedes = false;
                                    }
                                } else {
                                    supersedes = false;
                                }
                                if (supersedes) {
                                    prunedBy = j;
                                    break search;
                                }
                            }
                        } else if (request instanceof i64) {
                            int size = requests.size();
                            for (int j = nextIndex; j < size; j++) {
                                z40 later = (z40) requests.get(j);
                                // An i64 is pruned by the first later i64 whose id v72.e matches;
                                // no other later kind prunes it, and g64 and h64 requests are
                                // never pruned here.
                                if (later instanceof i64 && v72.e(((i64) later).a, ((i64) request).a)) {
                                    prunedBy = j;
                                    break search;
                                }
                            }
                        }
                        prunedBy = null;
                    }
                    if (prunedBy != null) {
                        z40 pruner = (z40) requests.get(prunedBy);
                        Log.d("CXCP", request + " is pruned by " + pruner);
                        prunedIndices.add(index);
                        // When one i64 prunes another, the pruner's b.N receives the pruned
                        // request wrapped in e0 with 18.
                        if (request instanceof i64 && pruner instanceof i64) {
                            ((i64) pruner).b.N(new e0(18, (i64) request));
                        }
                    }
                    index = nextIndex;
                }
                ArrayList pruned = new ArrayList<>();
                for (Number prunedIndex : (List<Number>) uf0.H0(prunedIndices)) {
                    // Indices were recorded in ascending order, and each one is shifted down by
                    // the number already removed: pruned indices 1 and 3 remove position 1, then
                    // position 3 - 1 = 2.
                    pruned.add(requests.remove(prunedIndex.intValue() - pruned.size()));
                }
                for (z40 request : (ArrayList<z40>) pruned) {
                    // Pruned p64 requests get a.a(null), just like p64 requests dropped before the
                    // last h64.
                    if (request instanceof p64) {
                        ((p64) request).a.a(null);
                    }
                }
                return unit;
            }
        }
    }
}
