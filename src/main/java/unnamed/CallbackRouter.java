/*
 * Routes many unrelated callbacks through one Consumer2 class: the int type picks a branch of
 * accept, and target holds the object that branch casts and acts on. Each branch casts p0 and
 * target to the types it expects, so pairing a type with the wrong target or argument fails with
 * ClassCastException at that cast. Branches return a computed value (a Boolean, a string, a
 * TimeRange, a created object) or UnitValue.INSTANCE after a side effect. The work ranges from set
 * lookups and completing futures to filling fragment views and styling an icon drawable from XML
 * attributes. Any type not matched by a case, not just 29, falls to the default branch.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.hardware.camera2.CaptureResult;
import android.util.Log;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fendavio.app.R;
import com.fendavio.app.nextgen.ui.ContactsFragment;
import com.fendavio.app.nextgen.ui.ReportInfoFragment;
import com.fendavio.app.nextgen.ui.StoreSelectFragment;
import com.fendavio.app.nextgen.ui.report.task.services.ReportTaskFragment;
import com.fendavio.realm.dbmodel.Clock;
import com.fendavio.realm.dbmodel.RealmMedia;
import com.fendavio.realm.dbmodel.Report;
import com.facebook.shimmer.ShimmerFrameLayout;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.regex.Pattern;

public final class CallbackRouter implements Consumer2 {

    /**
     * Chooses the branch of accept; fixed at construction, so one instance always runs the same
     * branch.
     */
    public final int type;
    /**
     * Object the chosen branch casts to its own type; its class has to match what that branch
     * casts to.
     */
    public final Object target;

    @Override // unnamed.Consumer2
    public final Object accept(Object p0) {
        switch (type) {
            case 0:
                // Compares by identity so a collection that holds itself prints a marker instead
                // of formatting itself again.
                return p0 == ((BaseCollection) this.target) ? "(this Collection)" : String.valueOf(p0);
            case 1:
                Set idSet = (LinkedHashSet) this.target;
                Long candidateId = (Long) p0;
                // getClass() only forces a NullPointerException for a null id before the set
                // lookup.
                candidateId.getClass();
                return Boolean.valueOf(idSet.contains(candidateId));
            case 2:
                // Identity comparison of the key, so an equal but distinct key object gives false.
                return ((KeyedEntry) p0).key == ((NodeKey) this.target);
            case 3:
                ContactsFragment contactsFragment = (ContactsFragment) this.target;
                List list = (List) p0;
                list.getClass();
                // An empty list shows flipper child 2; a non-empty one gets a vertical layout
                // manager and a MultiTypeAdapter, then child 1 is shown.
                if (list.isEmpty()) {
                    MainBinding emptyBinding = contactsFragment.binding;
                    if (emptyBinding != null) {
                        ((ViewFlipper) emptyBinding.stateView).setDisplayedChild(2);
                    } else {
                        // binding is read again before each use; when it is null,
                        // throwUninitialized is called and throw null ends the branch, so nothing
                        // after it runs.
                        EdgeShape.throwUninitialized("binding");
                        throw null;
                    }
                } else {
                    MainBinding listBinding = contactsFragment.binding;
                    if (listBinding != null) {
                        ((RecyclerView) listBinding.recycler).setLayoutManager(new LinearLayoutManager(contactsFragment.requireContext()));
                        MainBinding adapterBinding = contactsFragment.binding;
                        if (adapterBinding != null) {
                            ((RecyclerView) adapterBinding.recycler).setAdapter(new MultiTypeAdapter(0, list));
                            MainBinding flipperBinding = contactsFragment.binding;
                            if (flipperBinding != null) {
                                ((ViewFlipper) flipperBinding.stateView).setDisplayedChild(1);
                            } else {
                                EdgeShape.throwUninitialized("binding");
                                throw null;
                            }
                        } else {
                            EdgeShape.throwUninitialized("binding");
                            throw null;
                        }
                    } else {
                        EdgeShape.throwUninitialized("binding");
                        throw null;
                    }
                }
                // Reached after both the empty and the non-empty branch, so the shimmer
                // placeholder stops in either case.
                MainBinding shimmerBinding = contactsFragment.binding;
                if (shimmerBinding != null) {
                    ShimmerDrawable shimmerDrawable = ((ShimmerFrameLayout) shimmerBinding.detailView).mShimmerDrawable;
                    ValueAnimator shimmerAnimator = shimmerDrawable.mValueAnimator;
                    // cancel() is called only when an animator exists and has been started.
                    if (shimmerAnimator != null && shimmerAnimator.isStarted()) {
                        shimmerDrawable.mValueAnimator.cancel();
                    }
                    return UnitValue.INSTANCE;
                }
                EdgeShape.throwUninitialized("binding");
                throw null;
            case 4:
                FutureCompleter completer = (FutureCompleter) this.target;
                Throwable failure = (Throwable) p0;
                // A null throwable means success and completes with null; a CancellationException
                // marks the future cancelled and any other throwable fails it with that throwable.
                if (failure != null) {
                    if (failure instanceof CancellationException) {
                        completer.setCancelled();
                    } else {
                        completer.setException(failure);
                    }
                } else {
                    completer.set(null);
                }
                return UnitValue.INSTANCE;
            case 5:
                ((JournalCache) this.target).hasJournalErrors = true;
                return UnitValue.INSTANCE;
            case 6:
                // A null referenceTime makes every clock fail; with referenceTime 1,000,000 a
                // clock passes when its ntp is 395,200 or more, because 395,200 + 604,800 =
                // 1,000,000.
                Clock clock = (Clock) p0;
                Long referenceTime = ((ClockQuery) this.target).referenceTime;
                // 604800 seconds = one week before the reference time
                return Boolean.valueOf(referenceTime != null && clock.getNtp() + 604800L >= referenceTime);
            case 7:
                // p0 is cast to DataCorruptionException and logged; the result is a
                // FallbackSessionEvent built from a newly created session, with the two other
                // fields null.
                Log.w("FirebaseSessions", "CorruptionException in session data DataStore", (DataCorruptionException) p0);
                return new FallbackSessionEvent(((SessionDataSource) this.target).sessionFactory.create(null), null, null);
            case 8:
                // Wraps p0 together with target, passing 0 as the middle argument.
                return new OwnedComponent((ComponentOwner) this.target, 0, (ComponentInput) p0);
            case 9:
                // Copies each styling attribute found in the TypedArray onto the icon drawable; an
                // attribute that is absent leaves the matching property unchanged.
                IconDrawable state = (IconDrawable) p0;
                IconAttributes attrs = (IconAttributes) this.target;
                IconBrush shape = state.backgroundContourBrush;
                IconBrush stroke = state.contourBrush;
                TypedArray typedArray = attrs.typedArray;
                // A null or empty name skips the icon lookup, and the other attributes are still
                // applied.
                String string = typedArray.getString(9);
                if (string != null) {
                    if (string.length() != 0) {
                        HashMap fontTable = IconFonts.fonts;
                        Object initState;
                        try {
                            // A null appContext makes the throw here become a ResultFailure in the
                            // catch; that case only logs an error, and the lookup goes on.
                            initState = FontRegistry.appContext;
                            if (initState == null) {
                                throw new RuntimeException("A 'Iconics.init(context)' has to happen first. Call from your application. Usually this happens via an 'IconicsDrawable' usage.");
                            }
                        } catch (Throwable initError) {
                            initState = new ResultFailure(initError);
                        }
                        if (initState instanceof ResultFailure) {
                            Log.e("IconicsDrawable", "Iconics.init() not yet executed, icon will be missing");
                        }
                        try {
                            // The first three characters pick the font; e.g. "abc-home" looks up
                            // prefix "abc" and then icon "abc_home". A name shorter than three
                            // characters throws here, and the handler below logs it as a wrong
                            // icon name.
                            String substring = string.substring(0, 3);
                            IconFont iconFont = (IconFont) FontRegistry.mappings.get(substring);
                            if (iconFont == null) {
                                Log.w("IconicsDrawable", "No font identified matching the given `" + string.substring(0, 3) + "` prefix");
                            } else {
                                Pattern dashPattern = Pattern.compile("-");
                                String iconName = dashPattern.matcher(string).replaceAll("_");
                                IconSpec icon = iconFont.getIcon(iconName);
                                // An unknown icon name gives null, so this throws, and the catch
                                // below logs a wrong icon name instead of setting an icon.
                                Objects.requireNonNull(icon);
                                HashMap fontTableCheck = IconFonts.fonts;
                                Object initStateCheck;
                                // Runs the same initialization check again just before setIcon; it
                                // only logs.
                                try {
                                    initStateCheck = FontRegistry.appContext;
                                    if (initStateCheck == null) {
                                        throw new RuntimeException("A 'Iconics.init(context)' has to happen first. Call from your application. Usually this happens via an 'IconicsDrawable' usage.");
                                    }
                                } catch (Throwable initCheckError) {
                                    initStateCheck = new ResultFailure(initCheckError);
                                }
                                if (initStateCheck instanceof ResultFailure) {
                                    Log.e("IconicsDrawable", "Iconics.init() not yet executed, icon will be missing");
                                }
                                state.setIcon(icon);
                            }
                        } catch (Exception nameError) {
                            // Priority 6 is Log.ERROR.
                            Log.println(6, IconFonts.tag, "Wrong icon name: ".concat(string));
                        }
                    }
                }
                // Attribute 5 is the icon colour list.
                ColorStateList iconColors = typedArray.getColorStateList(5);
                if (iconColors != null) {
                    state.setColorList(iconColors);
                }
                Number sizeValue = IconAttributes.dimensionOrNull(typedArray, attrs.sizeIndex);
                if (sizeValue != null) {
                    // One value sets both sides; setBounds runs after each write, so the bounds
                    // end as (0, 0, v, v), e.g. 48 gives a 48 by 48 box.
                    int intValue = sizeValue.intValue();
                    state.sizeX = intValue;
                    state.setBounds(0, 0, intValue, state.sizeY);
                    state.sizeY = intValue;
                    state.setBounds(0, 0, state.sizeX, intValue);
                }
                Number paddingValue = IconAttributes.dimensionOrNull(typedArray, attrs.paddingIndex);
                if (paddingValue != null) {
                    state.applyPadding(paddingValue.intValue());
                }
                // applyState matches the new colours to the drawable's current state, and a true
                // result triggers a redraw.
                ColorStateList contourColors = typedArray.getColorStateList(6);
                if (contourColors != null) {
                    stroke.colorList = contourColors;
                    if (stroke.applyState(state.getState())) {
                        state.refresh();
                    }
                }
                // The first time the contour is turned on, its width is added to the padding, e.g.
                // padding 4 and width 2 give applyPadding(6); when the contour is already on, only
                // the width changes.
                Number contourWidthValue = IconAttributes.dimensionOrNull(typedArray, 7);
                if (contourWidthValue != null) {
                    state.contourWidth = contourWidthValue.intValue();
                    stroke.paint.setStrokeWidth(contourWidthValue.intValue());
                    if (true != state.drawContour) {
                        state.drawContour = true;
                        state.applyPadding(state.contourWidth + state.padding);
                        state.refresh();
                    }
                    state.refresh();
                }
                ColorStateList backgroundColors = typedArray.getColorStateList(2);
                if (backgroundColors != null) {
                    state.setBackgroundColorList(backgroundColors);
                }
                // The same radius goes to both X and Y, giving round corners.
                Number cornerRadiusValue = IconAttributes.dimensionOrNull(typedArray, 8);
                if (cornerRadiusValue != null) {
                    int radiusPx = cornerRadiusValue.intValue();
                    state.cornerRadiusX = radiusPx;
                    state.refresh();
                    float radius = radiusPx;
                    state.cornerRadiusY = radius;
                    state.refresh();
                }
                // Attribute 3 colours the background contour, set up in the same way as the icon
                // contour above.
                ColorStateList backgroundContourColors = typedArray.getColorStateList(3);
                if (backgroundContourColors != null) {
                    shape.colorList = backgroundContourColors;
                    if (shape.applyState(state.getState())) {
                        state.refresh();
                    }
                }
                // Setting a background contour width also turns on drawing of the background
                // contour.
                Number backgroundContourWidthValue = IconAttributes.dimensionOrNull(typedArray, 4);
                if (backgroundContourWidthValue != null) {
                    int widthPx = backgroundContourWidthValue.intValue();
                    state.backgroundContourWidth = widthPx;
                    shape.paint.setStrokeWidth(widthPx);
                    state.setDrawBackgroundContour(true);
                    state.refresh();
                }
                Integer shadowRadiusValue = IconAttributes.dimensionOrNull(typedArray, attrs.shadowRadiusIndex);
                Integer shadowDxValue = IconAttributes.dimensionOrNull(typedArray, attrs.shadowDxIndex);
                Integer shadowDyValue = IconAttributes.dimensionOrNull(typedArray, attrs.shadowDyIndex);
                // Integer.MIN_VALUE marks a missing colour, so the shadow is set only when all
                // four values are present, and a colour equal to that sentinel counts as missing.
                int shadowColor = typedArray.getColor(attrs.shadowColorIndex, Integer.MIN_VALUE);
                if (shadowRadiusValue != null && shadowDxValue != null && shadowDyValue != null && shadowColor != Integer.MIN_VALUE) {
                    // invalidationEnabled is off during the four field writes and their
                    // updateShadow calls, then turned back on before one last updateShadow.
                    state.invalidationEnabled = false;
                    state.shadowRadius = shadowRadiusValue.intValue();
                    state.updateShadow();
                    state.shadowDx = shadowDxValue.intValue();
                    state.updateShadow();
                    state.shadowDy = shadowDyValue.intValue();
                    state.updateShadow();
                    state.shadowColor = shadowColor;
                    state.updateShadow();
                    state.refresh();
                    state.invalidationEnabled = true;
                    state.updateShadow();
                }
                // Attribute 1 sets auto-mirroring and defaults to false; the field and the
                // drawable setter get the same value.
                state.setAutoMirrored(state.autoMirrored = typedArray.getBoolean(1, false));
                state.refresh();
                return UnitValue.INSTANCE;
            case 10:
                // Returns the stored result and ignores p0.
                return ((PendingOperation) this.target).result;
            case 11:
                return ((IndexedLookup) this.target).lookup((Integer) p0);
            case 12:
                ((PendingCall) this.target).complete(null);
                return UnitValue.INSTANCE;
            case 13:
                Context context = (Context) this.target;
                String fileName = ((File) p0).getName();
                // A file whose name is not a whole number, or whose number has no FileInfo, yields
                // null; e.g. a file named "1700" is looked up by the number 1700.
                Long fileNumber = StringParsing.toLongOrNull(fileName);
                TimeRange timeRange = null;
                if (fileNumber != null) {
                    FileInfo fileInfo = FileInfoLookup.lookup(context, fileNumber);
                    if (fileInfo != null) {
                        timeRange = new TimeRange(fileInfo.first, fileInfo.second);
                    }
                }
                return timeRange;
            case 14:
                // p0 is an index into the boolean array; an index out of range throws
                // ArrayIndexOutOfBoundsException.
                return ((boolean[]) this.target)[((Integer) p0).intValue()];
            case 15:
                Descriptor descriptor = (Descriptor) this.target;
                int index = ((Integer) p0).intValue();
                // Builds "elementName: serialName" for the element at that index.
                return descriptor.elementName(index) + ": " + descriptor.elementDescriptor(index).serialName();
            case 16:
                ((EventDeque) ((ImagePagerBinding) this.target).queue).addLast(p0);
                return UnitValue.INSTANCE;
            case 17:
                ((RequestHolder) this.target).resumeWith(UnitValue.INSTANCE);
                return UnitValue.INSTANCE;
            case 18:
                ((PendingResultHolder) this.target).sink.resumeWith(UnitValue.INSTANCE);
                return UnitValue.INSTANCE;
            case 19:
                Camera camera = (Camera) p0;
                CameraEvents cameraEvents = ((CameraSessionConfig) this.target).cameraEvents;
                ((SuspendSource) cameraEvents.events).send(new RequestCloseEvent(camera));
                return UnitValue.INSTANCE;
            case 20:
                ((EventDeque) ((CameraEvents) this.target).pending).addLast(p0);
                return UnitValue.INSTANCE;
            case 21:
                ReportInfoFragment reportFragment = (ReportInfoFragment) this.target;
                Report report = (Report) p0;
                report.getClass();
                reportFragment.setScreenTitle(report.getContract().getTitle());
                // Revision reports show the revision comment when there is one (visibility 0 is
                // VISIBLE); other reports hide stateView (8 is GONE) and put the no-data text in
                // detailView.
                if (report.isRevision()) {
                    if (report.getRevisionComment() != null) {
                        MainBinding commentBinding = reportFragment.binding;
                        if (commentBinding != null) {
                            ((TextView) commentBinding.detailView).setVisibility(0);
                            MainBinding commentTextBinding = reportFragment.binding;
                            if (commentTextBinding != null) {
                                ((TextView) commentTextBinding.detailView).setText(report.getRevisionComment());
                            } else {
                                EdgeShape.throwUninitialized("binding");
                                throw null;
                            }
                        } else {
                            EdgeShape.throwUninitialized("binding");
                            throw null;
                        }
                    }
                } else {
                    MainBinding labelBinding = reportFragment.binding;
                    if (labelBinding != null) {
                        ((TextView) labelBinding.stateView).setVisibility(8);
                        MainBinding noDataBinding = reportFragment.binding;
                        if (noDataBinding != null) {
                            ((TextView) noDataBinding.detailView).setText(R.string.text_no_data);
                        } else {
                            EdgeShape.throwUninitialized("binding");
                            throw null;
                        }
                    } else {
                        EdgeShape.throwUninitialized("binding");
                        throw null;
                    }
                }
                // requireNonNull throws when the report has no customer files; the list is laid
                // out horizontally (orientation 0) and not reversed.
                ReportAdapter reportAdapter = new ReportAdapter(Objects.requireNonNull(report.getCustomerFiles()), reportFragment);
                MainBinding filesBinding = reportFragment.binding;
                if (filesBinding != null) {
                    ((RecyclerView) filesBinding.recycler).setLayoutManager(new LinearLayoutManager(reportFragment.requireContext(), 0, false));
                    MainBinding filesAdapterBinding = reportFragment.binding;
                    if (filesAdapterBinding != null) {
                        ((RecyclerView) filesAdapterBinding.recycler).setAdapter(reportAdapter);
                        return UnitValue.INSTANCE;
                    }
                    EdgeShape.throwUninitialized("binding");
                    throw null;
                }
                EdgeShape.throwUninitialized("binding");
                throw null;
            case 22:
                // Same membership test as type 1, but accepts any Set.
                Set knownIds = (Set) this.target;
                Long queriedId = (Long) p0;
                queriedId.getClass();
                return Boolean.valueOf(knownIds.contains(queriedId));
            case 23:
                MediaItemBinder mediaItemBinder = (MediaItemBinder) this.target;
                RealmMedia media = (RealmMedia) p0;
                media.getClass();
                // The prompt appears only when a delete handler is set and the media has an etag;
                // confirming runs DialogClickAction with the etag and code 3, and cancel only
                // closes the dialog.
                if (mediaItemBinder.deleteHandler != null) {
                    ReportTaskFragment reportTaskFragment = (ReportTaskFragment) mediaItemBinder.owner;
                    reportTaskFragment.getClass();
                    String etag = media.getEtag();
                    if (etag != null) {
                        DialogBuilder dialogBuilder = new DialogBuilder(reportTaskFragment.requireContext());
                        dialogBuilder.setMessage(R.string.delete_photo_prompt);
                        dialogBuilder.setPositiveButton(R.string.menu_media_delete, new DialogClickAction(reportTaskFragment, etag, 3));
                        dialogBuilder.setNegativeButton(R.string.cancel, null);
                        dialogBuilder.show();
                    }
                }
                return UnitValue.INSTANCE;
            case 24:
                CaptureMetadata metadata = (CaptureMetadata) p0;
                metadata.getClass();
                // true only when every key's current value is one of its accepted values
                Iterator entryIterator = ((Map) this.target).entrySet().iterator();
                while (true) {
                    if (entryIterator.hasNext()) {
                        Map.Entry entry = (Map.Entry) entryIterator.next();
                        CaptureResult.Key key = (CaptureResult.Key) entry.getKey();
                        List expectedValues = (List) entry.getValue();
                        key.getClass();
                        // A key missing from the metadata gives null, which is tested against the
                        // accepted list like any other value; an empty map returns TRUE.
                        if (!CollectionUtils.contains(expectedValues, metadata.values.get(key))) {
                            break;
                        }
                    } else {
                        return Boolean.TRUE;
                    }
                }
                return Boolean.FALSE;
            case 25:
                ((ProxyState) this.target).current = (ProxyTarget) p0;
                return UnitValue.INSTANCE;
            case 26:
                ((Database2) p0).getClass();
                return ((EnabledChangeListener) this.target).get();
            case 27:
                p0.getClass();
                // p0 is only null-checked before the factory creates a new instance.
                return ((ComponentFactory) this.target).create();
            case 28:
                StoreSelectFragment storeSelectFragment = (StoreSelectFragment) this.target;
                RealmResultsList ww = (RealmResultsList) p0;
                ww.getClass();
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(storeSelectFragment.getContext());
                TaggedHolder storeListBinding = storeSelectFragment.binding;
                Objects.requireNonNull(storeListBinding);
                ((RecyclerView) storeListBinding.recycler).setLayoutManager(linearLayoutManager);
                TaggedHolder storeAdapterBinding = storeSelectFragment.binding;
                Objects.requireNonNull(storeAdapterBinding);
                ((RecyclerView) storeAdapterBinding.recycler).setAdapter(new StoreAdapter(ww, storeSelectFragment));
                return UnitValue.INSTANCE;
            default:
                ((ActiveJobHolder) this.target).activeJob = null;
                return UnitValue.INSTANCE;
        }
    }

    public CallbackRouter(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    /**
     * Always builds a type 12 router around pendingCall; the second argument is not stored.
     */
    public CallbackRouter(PendingCall pendingCall, CancellableContinuationDelegate cancellableContinuationDelegate) {
        this.type = 12;
        this.target = pendingCall;
    }
}
