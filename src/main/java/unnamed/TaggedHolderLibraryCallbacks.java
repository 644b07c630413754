/*
 * Each instance fills one role, picked by the type tag its constructor sets, and keeps that role's
 * state in the two untyped fields primary and secondary. Every method casts those fields to the
 * shapes its own role needs. The interface callbacks onFailure, onResult and onApplyWindowInsets,
 * and toString, switch on type; the other public methods assume the right role without checking
 * it. primary and secondary are public and mutable: ensureCapacity, reset and attachPreDraw
 * replace them after construction, and resolveSuggestedSpecs needs secondary set to a
 * SupportedCombinations before it can resolve anything. Several roles use one field as a lock or
 * counter for the other, and the methods that touch such a pair take that lock.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.util.Log;
import android.util.Pair;
import android.util.Range;
import android.util.Size;
import android.util.TypedValue;
import android.view.Surface;
import android.view.View;
import android.view.WindowInsetsAnimation;
import android.widget.LinearLayout;

import androidx.camera.core.internal.compat.quirk.ImageCaptureFailedForSpecificCombinationQuirk;
import androidx.camera.core.internal.compat.quirk.PreviewGreenTintQuirk;
import androidx.viewpager.widget.ViewPager;

import com.fendavio.app.FendavioApplication;
import com.fendavio.app.R;
import com.fendavio.app.activity.SplashActivity;
import com.fendavio.app.view.HotlineButton;
import com.fendavio.realm.dbmodel.Clock;
import com.fendavio.utils.DigestUtils;
import com.google.android.material.textfield.TextInputEditText;

import java.io.File;
import java.io.FileWriter;
import java.lang.ref.ReferenceQueue;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;

/**
 * Library code that R8 merged into TaggedHolder, moved here unchanged: CameraX's quirks, surface
 * and capture callbacks and stream-spec planning, RecyclerView's view-info store and child finder,
 * AndroidX core's window-insets and splash-screen internals, ViewPager's insets listener,
 * kotlin-reflect's type erasure and signature tables, WorkManager's work-token registry and
 * processor callbacks, Firebase Crashlytics' settings loader, Play services' string resources and
 * others, with a view binding (a hotline button and its input) that nothing constructs. The served
 * libraries hold them, and nothing in the app constructs these kinds. One holder
 * type serves many roles. The constructor sets type, and type decides what primary and secondary
 * hold and which methods apply. A method meant for another type fails on its casts with a
 * ClassCastException.
 */
public class TaggedHolderLibraryCallbacks implements
        FutureResultCallback,
        SuccessTaskContinuation,
        WindowInsetsListener,
        ResultSupplier {

    /**
     * Role tag, fixed at construction; the switch-based callbacks read it to choose a branch.
     */
    public final int type;
    /**
     * Role-specific state, cast by each method to whatever that role stores; some methods replace
     * it after construction.
     */
    public Object primary;
    /**
     * Second role-specific slot; in the type 13 and 27 roles it is a plain Object used only as the
     * lock that guards primary.
     */
    public Object secondary;

    /**
     * Builds the roles that need no outside objects. Tag 7 reads both quirks from QuirkRegistry.
     * Tag 18 sets up the name map and counter used by getOrAssignId. Tag 22 sets up the record map
     * and holder array used by consumeFlag, setPostRunnable, clearFlag and removeFromStack. Tag 28
     * creates a map with concurrency level 10 and a ReferenceQueue. Any other tag leaves both
     * fields null, which ensureCapacity treats as a table not yet created.
     */
    public TaggedHolderLibraryCallbacks(int i) {
        type = i;
        switch (i) {
            case 7:
                primary = (ImageCaptureFailedForSpecificCombinationQuirk) QuirkRegistry.instance.get(
                        ImageCaptureFailedForSpecificCombinationQuirk.class);
                secondary = (PreviewGreenTintQuirk) QuirkRegistry.instance.get(PreviewGreenTintQuirk.class);
                return;
            case 18:
                primary = new ConcurrentHashMap<>();
                secondary = new AtomicInteger(0);
                return;
            case 22:
                primary = new IndexedArrayMap(0);
                secondary = new SparseHolderArray();
                return;
            case 28:
                primary = new ConcurrentHashMap<>(16, 0.75F, 10);
                secondary = new ReferenceQueue<>();
                return;
            default:
                return;
        }
    }

    /**
     * Type 19, the erasure role: primary is a lazily computed value that getDefaultType falls back
     * on, and secondary is a function created by a LockedStorage that resolveTypeParam calls with
     * an ErasureKey. Both helpers are given this holder when they are built.
     */
    public TaggedHolderLibraryCallbacks(FileLocatorFactory fileLocatorFactory) {
        type = 19;
        LockedStorage moduleDescriptor = new LockedStorage("Type parameter upper bound erasure results");
        TaggedSupplier taggedSupplier = new TaggedSupplier(15, this);
        primary = new LazyValue(taggedSupplier);
        secondary = moduleDescriptor.createMemoizedFunction(new TaggedLambda(27, this));
    }

    /**
     * Type 8, stream-spec planning: primary holds the camera details passed to
     * ResolutionPlanner.plan. secondary starts null and must be set to a SupportedCombinations
     * before resolveSuggestedSpecs sees any attached or new use case, or that method stops with
     * "Required value was null.".
     */
    public TaggedHolderLibraryCallbacks(CameraDetails cameraDetails) {
        type = 8;
        primary = cameraDetails;
        secondary = null;
    }

    /**
     * Type 26: schedule and dispatchAt post their tasks through the ObjectHolder in secondary, and
     * dispatchAt also reads the processor from primary. Both arguments are rejected here when
     * null, so a null shows up at construction rather than when a task is posted.
     */
    public TaggedHolderLibraryCallbacks(WorkProcessor workProcessor, ObjectHolder objectHolder) {
        type = 26;
        Objects.requireNonNull(workProcessor);
        Objects.requireNonNull(objectHolder);
        primary = workProcessor;
        secondary = objectHolder;
    }

    /**
     * Type 13: primary is the token registry and secondary a fresh lock object; containsKey,
     * getCached and detachToken each hold that lock while they touch the registry.
     */
    public TaggedHolderLibraryCallbacks(TokenRegistry tokenRegistry) {
        type = 13;
        primary = tokenRegistry;
        secondary = new Object();
    }

    /**
     * Type 21: findChildInRange and isWithinBounds read child positions through primary and reuse
     * the single tester in secondary for every check, so two searches must not run on the same
     * holder at once.
     */
    public TaggedHolderLibraryCallbacks(ChildViewAccess childViewAccess) {
        type = 21;
        primary = childViewAccess;
        RangeFlagTester tester = new RangeFlagTester();
        tester.flags = 0;
        secondary = tester;
    }

    /**
     * Type 25: keeps the lower and upper insets of an animation's bounds, which toString prints.
     */
    public TaggedHolderLibraryCallbacks(WindowInsetsAnimation.Bounds bounds) {
        type = 25;
        primary = BoundsCompat.lowerBound(bounds);
        secondary = BoundsCompat.upperBound(bounds);
    }

    /**
     * Type 3: keeps the given object together with the thread that ran this constructor.
     */
    public TaggedHolderLibraryCallbacks(Object obj) {
        type = 3;
        primary = obj;
        secondary = Thread.currentThread();
    }

    /**
     * Type 1: the button goes to primary and the text field to secondary; the layout argument is
     * not kept.
     */
    public TaggedHolderLibraryCallbacks(LinearLayout linearLayout,
                                        HotlineButton hotlineButton,
                                        TextInputEditText textInputEditText) {
        type = 1;
        primary = hotlineButton;
        secondary = textInputEditText;
    }

    /**
     * Type 27: primary is a deque with initial capacity 3 and secondary the lock that
     * removeLastItem holds; the pool owner argument is not kept.
     */
    public TaggedHolderLibraryCallbacks(PoolOwner poolOwner) {
        type = 27;
        secondary = new Object();
        primary = new ArrayDeque<>(3);
    }

    /**
     * Type 4: primary is the splash activity used by applySplashTheme and attachPreDraw; secondary
     * starts as a placeholder that attachPreDraw replaces with its listener.
     */
    public TaggedHolderLibraryCallbacks(SplashActivity splashActivity) {
        type = 4;
        primary = splashActivity;
        secondary = new NoSuchElement(2);
    }

    /**
     * Type 23: the pager goes to secondary, and the Rect in primary is reused as scratch space by
     * every onApplyWindowInsets call.
     */
    public TaggedHolderLibraryCallbacks(ViewPager viewPager) {
        type = 23;
        secondary = viewPager;
        primary = new Rect();
    }

    /**
     * Generic form for any tag: the first argument goes to secondary and the third to primary, the
     * reverse of their parameter order, so callers must pass them in that order.
     */
    public TaggedHolderLibraryCallbacks(Object obj, int i, Object obj2) {
        type = i;
        secondary = obj;
        primary = obj2;
    }

    /**
     * Type 9: finds once the package that owns a Play services string resource, so
     * getStringResource can look names up in that package; a null context is rejected before
     * getResources is called.
     */
    public TaggedHolderLibraryCallbacks(Context context) {
        type = 9;
        CommonChecks.checkNotNull(context);
        Resources resources = context.getResources();
        primary = resources;
        secondary = resources.getResourcePackageName(
                R.string.common_google_play_services_unknown_issue
        );
    }

    /**
     * Throws any Throwable without declaring it: the unchecked cast to the inferred type parameter
     * lets checked exceptions past the compiler. It never returns; the RuntimeException return
     * type only lets callers write throw rethrow(t) so the compiler sees that path end.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable exception) throws T {
        throw (T) exception;
    }

    /**
     * An empty list maps to the shared ItemList.EMPTY instance, so every empty result is the same
     * object; any other list is wrapped in a new ItemList.
     */
    public static ItemList fromList(List list) {
        if (list.isEmpty()) {
            return ItemList.EMPTY;
        }
        return new ItemList(list);
    }

    /**
     * Hands out one int id per property name, dense from 0 in order of first request: asking for
     * "a", "b", then "a" again yields 0, 1, 0. Known names are read without locking. A miss takes
     * the map's lock and looks again, so two threads racing on the same new name both return the
     * id the first of them stored, as long as every insert goes through this method.
     */
    public int getOrAssignId(String propertyName) {
        ConcurrentHashMap keyMap = (ConcurrentHashMap) primary;
        Integer i = (Integer) keyMap.get(propertyName);

        if (i != null) {
            return i.intValue();
        } else {
            synchronized (keyMap) {
                i = (Integer) keyMap.get(propertyName);
                if (i != null) {
                    return i.intValue();
                } else {
                    // The counter advances only under the lock and only after the second lookup
                    // misses, so no id is handed out twice or skipped by a race between callers of
                    // this method.
                    int value = ((AtomicInteger) secondary).getAndIncrement();
                    keyMap.putIfAbsent(propertyName, value);

                    return value;
                }
            }
        }
    }

    /**
     * Erases the arguments of attributes.defaultType when one is set. When there is none, or
     * erasure yields null, it falls back to the value computed lazily in primary, which must be an
     * ErrorType for the cast to succeed.
     */
    public QueryBuilder getDefaultType(ErasureAttributes attributes) {
        SimpleTypeRef defaultType = attributes.defaultType;

        QueryBuilder f = defaultType == null ? null : TypeUtils.eraseArguments(defaultType);

        if (f == null) {
            LazyValue lazy = (LazyValue) primary;

            f = (ErrorType) lazy.getValue();
        }

        return f;
    }

    /**
     * Both arguments are checked, then bundled into an ErasureKey and passed to the function in
     * secondary; the type 19 constructor is the one that sets that function.
     */
    public MessageBase resolveTypeParam(TypeParameterRef typeParameter, ErasureAttributes attributes) {
        Objects.requireNonNull(typeParameter);
        Objects.requireNonNull(attributes);

        return (MessageBase) ((MemoizedFunction) secondary).invoke(new ErasureKey(typeParameter, attributes));
    }

    /**
     * Returns the set of types the bound erases to; an empty list gives an empty set. A class
     * bound has its arguments rebuilt and is then substituted. A type-parameter bound yields the
     * default type when that parameter is already in mode.visitedParameters, and otherwise
     * recurses into that parameter's own bounds. Bounds with any other descriptor kind add
     * nothing.
     */
    public SetAccumulator collectUpperBounds(Substitutor substitutor,
                                             List upperBounds,
                                             ErasureAttributes mode) {
        Substitution substitution = substitutor.substitution;

        SetAccumulator accumulator = new SetAccumulator();
        Iterator it = upperBounds.iterator();

        // Only the first upper bound is taken into account.
        if (it.hasNext()) {
            MessageBase next = (MessageBase) it.next();

            ListBase descriptorRef = next.getConstructor().getDescriptor();
            if (descriptorRef instanceof ClassDescriptorRef) {
                Set set = mode.visitedParameters;
                QueryBuilder unwrapped = next.unwrap();
                QueryBuilder descriptor;
                if (unwrapped instanceof FlexibleTypeRef) {
                    FlexibleTypeRef flexible = (FlexibleTypeRef) unwrapped;
                    SimpleTypeRef lower = flexible.lowerBound;
                    // An argument is kept only when one exists at the parameter's index, the
                    // parameter has not been visited, and the substitution maps the argument's
                    // type; otherwise it becomes a star projection. For List<T> with T already
                    // visited, the rewritten bound is List<*>. Bounds whose constructor has no
                    // parameters or no descriptor stay as they are.
                    if (!lower.getConstructor().getParameters().isEmpty()
                            && lower.getConstructor().getDescriptor() != null) {
                        Iterable parameters = lower.getConstructor().getParameters();
                        ArrayList result = new ArrayList<>(IterableUtils.collectionSizeOrDefault(parameters, 10));

                        for (TypeParameterRef parameter : (Iterable<TypeParameterRef>) parameters) {
                            TypeArgument argument = (TypeArgument) ListUtils.getOrNull(
                                    parameter.getIndex(), next.getArguments()
                            );
                            // A parameter counts as visited only when mode carries a visited set;
                            // a null set means none has been visited yet.
                            boolean visited = set != null && set.contains(parameter);
                            if (argument == null || visited || substitution.get(argument.getType()) == null) {
                                argument = new StarArgument(parameter);
                            }
                            result.add(argument);
                        }
                        lower = MiscUtils.withArguments(lower, result, null, 2);
                    }

                    // The upper half of a flexible type gets the same rewrite on its own, against
                    // its own constructor's parameters.
                    SimpleTypeRef upper = flexible.upperBound;
                    if (!upper.getConstructor().getParameters().isEmpty()
                            && upper.getConstructor().getDescriptor() != null) {
                        Iterable parameters = upper.getConstructor().getParameters();
                        ArrayList result = new ArrayList<>(IterableUtils.collectionSizeOrDefault(parameters, 10));

                        for (TypeParameterRef parameter : (Iterable<TypeParameterRef>) parameters) {
                            TypeArgument argument = (TypeArgument) ListUtils.getOrNull(
                                    parameter.getIndex(), next.getArguments()
                            );
                            boolean visited = set != null && set.contains(parameter);
                            if (argument == null || visited || substitution.get(argument.getType()) == null) {
                                argument = new StarArgument(parameter);
                            }
                            result.add(argument);
                        }
                        upper = MiscUtils.withArguments(upper, result, null, 2);
                    }

                    // The two rewritten halves are joined back into one flexible type before
                    // substitution.
                    descriptor = FlexibleTypes.create(lower, upper);
                } else if (unwrapped instanceof SimpleTypeRef) {
                    // A plain simple type follows the same argument rule; with no parameters or no
                    // descriptor it is used unchanged.
                    SimpleTypeRef simple = (SimpleTypeRef) unwrapped;
                    if (!simple.getConstructor().getParameters().isEmpty()
                            && simple.getConstructor().getDescriptor() != null) {
                        Iterable parameters = simple.getConstructor().getParameters();
                        ArrayList result = new ArrayList<>(IterableUtils.collectionSizeOrDefault(parameters, 10));

                        for (TypeParameterRef parameter : (Iterable<TypeParameterRef>) parameters) {
                            TypeArgument argument = (TypeArgument) ListUtils.getOrNull(
                                    parameter.getIndex(), next.getArguments()
                            );
                            boolean visited = set != null && set.contains(parameter);
                            if (argument == null || visited || substitution.get(argument.getType()) == null) {
                                argument = new StarArgument(parameter);
                            }
                            result.add(argument);
                        }
                        descriptor = MiscUtils.withArguments(simple, result, null, 2);
                    } else {
                        descriptor = simple;
                    }
                } else {
                    // Any unwrapped form other than flexible or simple goes to
                    // WhenErrors.noBranch, and the method gives back null instead of a set.
                    WhenErrors.noBranch();
                    return null;
                }
                // The rebuilt bound is tied back to the original unwrapped type by wrapWithKey,
                // then substituted with OUT variance; the substitutor's result is what the set
                // collects.
                accumulator.add(substitutor.substitute(
                        TaskRuleUtils.wrapWithKey(descriptor, unwrapped),
                        VarianceKind.OUT_VARIANCE
                ));
            } else if (descriptorRef instanceof TypeParameterRef) {
                Set set = mode.visitedParameters;
                // A parameter already in the visited set stops the descent and contributes
                // getDefaultType(mode) instead of its bounds.
                if (set != null && set.contains(descriptorRef)) {
                    accumulator.add(getDefaultType(mode));
                } else {
                    // Otherwise the recursion erases that parameter's own bounds with the same
                    // substitutor and mode, and its results are added to this set.
                    List bounds = ((TypeParameterRef) descriptorRef).getUpperBounds();
                    Objects.requireNonNull(bounds);
                    accumulator.addAll(
                            collectUpperBounds(substitutor, bounds, mode)
                    );
                }
            }
        }
        // The collected types pass through CommonChecks.buildSet before they are returned.
        return CommonChecks.buildSet(accumulator);
    }

    /**
     * Records a method signature in the SignatureTable held by secondary, keyed by the class
     * internal name in primary, a dot, and a JVM-style descriptor. The block runs first and fills
     * the builder's parameters, return type and modifiers, so it must set a return type or
     * requireNonNull fails. Parameters "I" and "J" with return "V" for a method "run" on "pkg/Cls"
     * give the key "pkg/Cls.run(IJ)V". A second call with the same key replaces the earlier
     * signature.
     */
    public void addMethodDescriptor(String methodName,
                                    String methodDescriptor,
                                    Consumer2 block) {
        Map descriptors = ((SignatureTable) secondary).methods;
        MethodSignatureBuilder methodBuilder = new MethodSignatureBuilder(this, methodName, methodDescriptor);
        block.accept(methodBuilder);

        String internalName = (String) primary;
        ArrayList descriptorEntries = methodBuilder.parameters;
        ArrayList<String> argumentNames = new ArrayList<>(
                IterableUtils.collectionSizeOrDefault(descriptorEntries, 10)
        );

        // Only the first half of each parameter pair, a descriptor string, goes into the key; the
        // second half, the type info, is gathered separately below.
        for (TypePair argument : (ArrayList<TypePair>) descriptorEntries) {
            argumentNames.add((String) argument.first);
        }

        String returnTypeInternalName = (String) methodBuilder.returnType.first;
        Objects.requireNonNull(returnTypeInternalName);

        StringBuilder builder = new StringBuilder(methodName);
        builder.append('(');

        // Parameter strings are joined with an empty separator, as JVM descriptors require, so "I"
        // and "J" become "IJ".
        String param = ListUtils.joinToString(
                argumentNames, "", null, null, DescriptorFunctions.AS_IS, 30);
        builder.append(param);
        builder.append(')');

        // A one-character return type is a primitive descriptor such as "V" and stays as it is; a
        // longer one is taken as a class internal name and wrapped with an "L" prefix and a ';'
        // suffix.
        String returnTypePrefixed = returnTypeInternalName.length() > 1
                ? Descriptors.wrapType(';', "L", returnTypeInternalName)
                : returnTypeInternalName;
        builder.append(returnTypePrefixed);

        String descriptorString = builder.toString();

        StringBuilder keyBuilder = new StringBuilder(internalName);
        keyBuilder.append('.');
        keyBuilder.append(descriptorString);

        // Return and parameter type infos follow the builder's parameter order, the same order as
        // the strings in the key.
        TypeInfo returnType = (TypeInfo) methodBuilder.returnType.second;
        ArrayList argumentTypes = new ArrayList<>(IterableUtils.collectionSizeOrDefault(descriptorEntries, 10));
        for (TypePair argument : (ArrayList<TypePair>) descriptorEntries) {
            argumentTypes.add((TypeInfo) argument.second);
        }
        descriptors.put(
                keyBuilder.toString(),
                new MethodSignature(returnType, argumentTypes, methodBuilder.modifiers)
        );
    }

    /**
     * Walks children from start toward end, end excluded, stepping by +1 or -1, and tests each one
     * through the shared tester. The first child whose test passes with stages is returned at
     * once; otherwise the last child that passed with candidateStages is returned, or null. A zero
     * mask skips its test. start 0 and end 3 visit 0, 1, 2; start 3 and end -1 visit 3, 2, 1, 0;
     * start equal to end visits nothing and returns null.
     */
    public View findChildInRange(int start,
                                 int end,
                                 int stages,
                                 int candidateStages) {
        View foundView = null;
        RangeFlagTester stateListener = (RangeFlagTester) secondary;

        View view;
        int pos, viewPos, i;
        int step;
        int childCount, firstPosition;
        ChildViewAccess orientation = (ChildViewAccess) primary;
        childCount = orientation.getChildCount();
        firstPosition = orientation.getFirstVisiblePosition();

        step = end > start ? 1 : -1;
        for (i = start; i != end; i += step) {
            view = orientation.getViewAt(i);
            pos = orientation.getPositionOf(view);
            viewPos = orientation.indexOfView(view);

            // The tester takes its inputs only from these fields, so each child's values are
            // stored before either test; the child count and first position are read once, before
            // the loop.
            stateListener.rangeStart = childCount;
            stateListener.rangeEnd = firstPosition;
            stateListener.itemStart = pos;
            stateListener.itemEnd = viewPos;

            if (stages != 0) {
                stateListener.flags = stages;
                if (stateListener.test()) return view;
            }
            // A candidate match only records the view, and later matches overwrite it, so the last
            // candidate in walk order wins.
            if (candidateStages != 0) {
                stateListener.flags = candidateStages;
                if (stateListener.test()) foundView = view;
            }
        }
        return foundView;
    }

    /**
     * Runs the same tester on one view with a fixed flag mask, so the answer depends only on that
     * view's position and the current child count and first visible position.
     */
    public boolean isWithinBounds(View view) {
        RangeFlagTester stateListener = (RangeFlagTester) secondary;
        ChildViewAccess orientation = (ChildViewAccess) primary;
        int childCount = orientation.getChildCount();
        int firstPosition = orientation.getFirstVisiblePosition();
        int pos = orientation.getPositionOf(view);
        int viewPos = orientation.indexOfView(view);
        stateListener.rangeStart = childCount;
        stateListener.rangeEnd = firstPosition;
        stateListener.itemStart = pos;
        stateListener.itemEnd = viewPos;
        stateListener.flags = 24579;
        return stateListener.test();
    }

    /**
     * Clears flag i from the holder's record and returns the pre-info for 4 or the post-info for
     * 8, or null when the holder has no record or the bit is not set. The bit is cleared before i
     * is checked, so any other flag value clears its bit and then fails with an illegal-argument
     * error. Once bits 4 and 8 are both clear the record is dropped even if other bits remain:
     * flags 13 consuming 4 leave 9 and keep it; consuming 8 then leaves 1 and drops it.
     */
    public ItemHolderInfo consumeFlag(ViewHolderBase viewHolderBase, int i) {
        IndexedArrayMap records = (IndexedArrayMap) primary;
        int d = records.indexOfKey(viewHolderBase);
        if (d >= 0) {
            ItemRecord record = (ItemRecord) records.valueAt(d);
            if (record != null && (record.flags & i) != 0) {
                int i2 = ~i;
                int i3 = record.flags & i2;
                record.flags = i3;
                ItemHolderInfo info = null;
                if (i == 4) {
                    info = record.preInfo;
                } else if (i == 8) {
                    info = record.postInfo;
                } else {
                    Throws.illegalArgument("Must provide flag PRE or POST");
                    return null;
                }

                // Drop the record once neither PRE nor POST info is left.
                if ((i3 & 12) == 0) {
                    records.removeAt(d);
                    // Fields are cleared before release so the pooled record holds no old infos;
                    // info was read beforehand, so the returned value is unaffected.
                    record.flags = 0;
                    record.preInfo = null;
                    record.postInfo = null;
                    ItemRecord.POOL.release(record);
                }
                return info;
            }
        }
        return null;
    }

    /**
     * Computes a stream spec for every use case. Attached use cases contribute their current spec
     * and surface description; new ones are planned, merged and resolved together with them, and
     * the result combines both. With no new use cases the attached specs come back with
     * maxFrameRate Integer.MAX_VALUE. A missing value, unknown camera id, mixed high-speed session
     * types, mixed strict-fps flags, or unsupported preview stabilization on a feature-combo call
     * is reported through the Throws and Checks helpers instead of a partial result.
     */
    public SuggestedSpecs resolveSuggestedSpecs(int mode,
                                                CameraHandle camera,
                                                ArrayList newUseCases,
                                                ArrayList attachedUseCases,
                                                CameraSettings suggestedConfig,
                                                Range targetFpsRange,
                                                boolean isFeatureComboInvocation) {
        // This boxed zero is the default passed to retrieve for the session type and surface
        // priority, so configs without them count as session type 0 and priority 0.
        Integer zero = 0;
        Objects.requireNonNull(camera);
        Objects.requireNonNull(suggestedConfig);
        Objects.requireNonNull(targetFpsRange);

        // These three collections describe the streams already attached: an AttachedSurface per
        // use case, plus maps from surface to use case and from use case to its current spec, kept
        // in attachedUseCases order by LinkedHashMap.
        ArrayList attachedSurfaces = new ArrayList<>();
        String cameraId = camera.getCameraId();
        Objects.requireNonNull(cameraId);
        Map streamSpecsByUseCase = new LinkedHashMap<>();
        Map useCasesBySurface = new LinkedHashMap<>();
        for (CameraUseCase useCase : (ArrayList<CameraUseCase>) attachedUseCases) {
            StreamSpecInfo streamSpec = useCase.attachedStreamSpec;
            if (streamSpec == null) {
                Throws.illegalArgument("Attached stream spec cannot be null for already attached use cases.");
                return null;
            }
            // The combinations table is checked only when there is an attached use case to
            // describe; the new-use-case branch checks it again for itself.
            SupportedCombinations combinations = (SupportedCombinations) secondary;
            if (combinations == null) {
                Throws.illegalState("Required value was null.");
                return null;
            }
            int inputFormat = useCase.currentConfig.getInputFormat();
            Size resolution = useCase.getAttachedResolution();
            if (resolution == null) {
                Throws.illegalArgument(
                        "Attached surface resolution cannot be null for already attached use cases.");
                return null;
            }
            ResolutionSpec resolutionSpec = useCase.currentConfig.getResolutionSpec();
            Checks.checkArgument(
                    "No such camera id in supported combination list: ".concat(cameraId),
                    combinations.byCameraId.containsKey(cameraId)
            );
            SurfaceCombinationHelper helper;
            // containsKey is checked outside the lock, so the value read under combinations.lock
            // is checked for null again below.
            synchronized (combinations.lock) {
                helper = (SurfaceCombinationHelper) combinations.byCameraId.get(cameraId);
            }
            if (helper == null) {
                Throws.illegalArgument("No such camera id in supported combination list: ".concat(cameraId));
                return null;
            }
            // The helper turns the use case's input format and attached resolution, under the
            // given mode, into the surface slot used for combination checks.
            SurfaceSlot slot = helper.transformSurfaceConfig(mode, inputFormat, resolution, resolutionSpec);
            int inputFormat2 = useCase.currentConfig.getInputFormat();
            Size resolution2 = useCase.getAttachedResolution();
            Objects.requireNonNull(resolution2);
            DynamicRangeInfo dynamicRange = streamSpec.dynamicRange;
            ArrayList captureTypes = new ArrayList<>();
            // A shared-stream use case stands for several children, so its surface carries every
            // child's capture type; any other use case adds only its own.
            if (useCase instanceof SharedStreamUseCase) {
                for (CameraUseCase child : (HashSet<CameraUseCase>) ((SharedStreamUseCase) useCase).children.useCases) {
                    captureTypes.add(child.currentConfig.getCaptureType());
                }
            } else {
                captureTypes.add(useCase.currentConfig.getCaptureType());
            }
            ConfigOptions options = streamSpec.implementationOptions;
            // Missing options fall back to session type 0, an unspecified frame rate and a
            // non-strict frame rate.
            int sessionType = (Integer) useCase.currentConfig.retrieve(UseCaseSettings.SESSION_TYPE, zero);
            Range frameRate = (Range) useCase.currentConfig.retrieve(
                    UseCaseSettings.TARGET_FRAME_RATE, StreamSpecInfo.FRAME_RATE_UNSPECIFIED);
            if (frameRate == null) {
                Throws.illegalArgument("Required value was null.");
                return null;
            }
            Boolean strict = (Boolean) useCase.currentConfig.retrieve(UseCaseSettings.STRICT_FRAME_RATE, Boolean.FALSE);
            Objects.requireNonNull(strict);
            boolean strictFrameRate = strict;
            Size resolution3 = useCase.getAttachedResolution();
            Objects.requireNonNull(resolution3);
            int orientation = useCase.currentConfig.orientationFor(resolution3);
            AttachedSurface surface = new AttachedSurface(slot, inputFormat2, resolution2, dynamicRange,
                    captureTypes, options, sessionType, frameRate, strictFrameRate, orientation);
            attachedSurfaces.add(surface);
            useCasesBySurface.put(surface, useCase);
            streamSpecsByUseCase.put(useCase, streamSpec);
        }

        // The pair keeps the attached-stream maps together: first, use case to current spec, is
        // merged into the result at the end; second, surface to use case, maps resolved attached
        // specs back to their use cases.
        Pair pair = new Pair<>(streamSpecsByUseCase, useCasesBySurface);
        Object second = pair.second;
        Objects.requireNonNull(second);
        Map attachedBySurface = (Map) second;
        // Plans candidate resolutions for the new use cases from the camera details in primary,
        // the use case factory in suggestedConfig (UseCaseFactory.EMPTY when absent) and the
        // target frame-rate range; the loop below requires an entry for each new use case.
        HashMap resolutions = ResolutionPlanner.plan(
                newUseCases,
                (UseCaseFactory) suggestedConfig.retrieve(CameraSettings.USE_CASE_FACTORY, UseCaseFactory.EMPTY),
                (CameraDetails) primary,
                targetFpsRange
        );
        String cameraId2 = camera.getCameraId();
        Objects.requireNonNull(cameraId2);
        Map suggestedSpecs = new LinkedHashMap<>();
        int maxFrameRate;
        if (!newUseCases.isEmpty()) {
            LinkedHashMap useCasesByConfig = new LinkedHashMap<>();
            LinkedHashMap sizesByConfig = new LinkedHashMap<>();
            Rect sensorRect = null;
            try {
                sensorRect = camera.getSensorRect();
            } catch (NullPointerException e) {
                // The sensor rect may not be available yet; continue without a sensor size.
            }
            Size sensorSize = sensorRect != null ? RectUtils.toSize(sensorRect) : null;
            // One MultiPurposeHolder, built from the camera and the possibly null sensor size,
            // answers getSupportedSizes for every merged config below.
            MultiPurposeHolder multiPurposeHolder = new MultiPurposeHolder(camera, sensorSize);
            // Each new use case's planned config pair is merged into one UseCaseSettings, which
            // then keys both the map back to the use case and its list of supported sizes; both
            // maps keep newUseCases order.
            for (CameraUseCase useCase : (ArrayList<CameraUseCase>) newUseCases) {
                Object resolved = resolutions.get(useCase);
                if (resolved == null) {
                    Throws.illegalArgument("Required value was null.");
                    return null;
                }
                ConfigPair configPair = (ConfigPair) resolved;
                UseCaseSettings merged = useCase.mergeConfigs(camera, configPair.extendedConfig, configPair.cameraConfig);
                Objects.requireNonNull(merged);
                useCasesByConfig.put(merged, useCase);
                sizesByConfig.put(merged, multiPurposeHolder.getSupportedSizes(merged));
            }

            StabilizationMode stabilizationMode = StabilizationUtils.resolveMode(
                    newUseCases, new TaggedFunction(resolutions, 26, camera));
            SupportedCombinations combinations = (SupportedCombinations) secondary;
            if (combinations == null) {
                Throws.illegalState("Required value was null.");
                return null;
            }
            Set keySet = attachedBySurface.keySet();
            ArrayList attachedSurfaceInfoList = new ArrayList<>(keySet);

            // Looks for the first non-null new use case that StabilizationUtils.requiresFeature
            // accepts; hasFeatureUseCase stays false when none does.
            Iterator useCaseIterator = newUseCases.iterator();
            boolean hasFeatureUseCase;
            while (true) {
                if (!useCaseIterator.hasNext()) {
                    hasFeatureUseCase = false;
                    break;
                }
                CameraUseCase useCase = (CameraUseCase) useCaseIterator.next();
                if (useCase != null && StabilizationUtils.requiresFeature(useCase)) {
                    hasFeatureUseCase = true;
                    break;
                }
            }

            Checks.checkArgument(
                    "No such camera id in supported combination list: ".concat(cameraId2),
                    combinations.byCameraId.containsKey(cameraId2)
            );
            SurfaceCombinationHelper helper;
            synchronized (combinations.lock) {
                helper = (SurfaceCombinationHelper) combinations.byCameraId.get(cameraId2);
            }
            if (helper == null) {
                Throws.illegalArgument("No such camera id in supported combination list: ".concat(cameraId2));
                return null;
            }
            // The display's preview size is recomputed under its lock on every call; the size
            // definition is then either built for the first time or rebuilt with that fresh
            // preview size while every other field is kept.
            DisplaySizeCache displayInfo = helper.displayInfo;
            synchronized (displayInfo.lock) {
                displayInfo.previewSize = displayInfo.computePreviewSize();
            }
            if (helper.sizeDefinition == null) {
                helper.refreshSizeDefinition();
            } else {
                Size previewSize = helper.displayInfo.getPreviewSize();
                Size analysisSize = helper.getSizeDefinition().analysisSize;
                LinkedHashMap s720pSizes = helper.getSizeDefinition().s720pSizes;
                LinkedHashMap s1440pSizes = helper.getSizeDefinition().s1440pSizes;
                Size recordSize = helper.getSizeDefinition().recordSize;
                LinkedHashMap maximumSizes = helper.getSizeDefinition().maximumSizes;
                LinkedHashMap maximum4x3Sizes = helper.getSizeDefinition().maximum4x3Sizes;
                LinkedHashMap maximum16x9Sizes = helper.getSizeDefinition().maximum16x9Sizes;
                LinkedHashMap ultraMaximumSizes = helper.getSizeDefinition().ultraMaximumSizes;
                helper.sizeDefinition = new SizeDefinition(analysisSize, s720pSizes, previewSize, s1440pSizes,
                        recordSize, maximumSizes, maximum4x3Sizes, maximum16x9Sizes, ultraMaximumSizes);
            }

            Range defaultRange = HighSpeedResolver.DEFAULT_RANGE;
            Iterable keys = sizesByConfig.keySet();
            ArrayList attachedSessionTypes = new ArrayList<>(
                    IterableUtils.collectionSizeOrDefault(attachedSurfaceInfoList, 10));
            for (AttachedSurface surface : (ArrayList<AttachedSurface>) attachedSurfaceInfoList) {
                attachedSessionTypes.add(Integer.valueOf(surface.sessionType));
            }
            ArrayList newSessionTypes = new ArrayList<>(IterableUtils.collectionSizeOrDefault(keys, 10));
            for (UseCaseSettings config : (Iterable<UseCaseSettings>) keys) {
                Integer sessionType = (Integer) config.retrieve(UseCaseSettings.SESSION_TYPE, zero);
                Objects.requireNonNull(sessionType);
                newSessionTypes.add(sessionType);
            }
            // Session types list the attached surfaces first, then the new configs.
            ArrayList sessionTypes = ListUtils.plus(attachedSessionTypes, newSessionTypes);

            // Session type 1 marks a high-speed session.
            boolean isHighSpeed = false;
            for (Number number : (ArrayList<Number>) sessionTypes) {
                if (number.intValue() == 1) {
                    isHighSpeed = true;
                    break;
                }
            }
            // If any session type is 1, every one must be 1: [1, 1] passes while [1, 0] fails.
            // Without a 1 the list may hold any mix.
            if (isHighSpeed && !sessionTypes.isEmpty()) {
                for (Number number : (ArrayList<Number>) sessionTypes) {
                    if (number.intValue() == 1) {
                        continue;
                    }
                    Throws.illegalArgument("All sessionTypes should be high-speed when any of them is high-speed");
                    return null;
                }
            }

            Map filteredSizes;
            // In a high-speed session each config keeps only the sizes the high-speed resolver
            // supports, in their original order, so a config can end with an empty list. Outside
            // high speed the size map is used as it is.
            if (isHighSpeed) {
                HighSpeedResolver resolver = helper.highSpeedResolver;
                Objects.requireNonNull(resolver);
                Iterable candidates = HighSpeedResolver.flatten(ListUtils.toList(sizesByConfig.values()));
                ArrayList supportedSizes = new ArrayList<>();
                for (Object candidate : candidates) {
                    Size size = (Size) candidate;
                    if (((List) resolver.supportedSizes.getValue()).contains(size)) {
                        supportedSizes.add(candidate);
                    }
                }
                filteredSizes = new LinkedHashMap<>(MapUtils.mapCapacity(sizesByConfig.size()));
                for (Map.Entry entry : (Set<Map.Entry>) sizesByConfig.entrySet()) {
                    Object key = entry.getKey();
                    Iterable sizes = (List) entry.getValue();
                    ArrayList kept = new ArrayList<>();
                    for (Object size : sizes) {
                        if (supportedSizes.contains((Size) size)) {
                            kept.add(size);
                        }
                    }
                    filteredSizes.put(key, kept);
                }
            } else {
                filteredSizes = sizesByConfig;
            }

            // configOrder holds config indexes sorted by descending surface priority, ties in
            // config order. Priorities 0, 2, 0 for configs 0, 1, 2 give the distinct list [0, 2],
            // sorted and reversed to [2, 0], and then configOrder [1, 0, 2].
            List configs = ListUtils.toList(filteredSizes.keySet());
            ArrayList configOrder = new ArrayList<>();
            ArrayList priorities = new ArrayList<>();
            for (UseCaseSettings config : (List<UseCaseSettings>) configs) {
                Integer priority = (Integer) config.retrieve(UseCaseSettings.SURFACE_PRIORITY, zero);
                Objects.requireNonNull(priority);
                if (!priorities.contains(priority)) {
                    priorities.add(priority);
                }
            }
            MutableListUtils.sort(priorities);
            Collections.reverse(priorities);
            for (Number number : (ArrayList<Number>) priorities) {
                int priority = number.intValue();
                Iterator configIterator = configs.iterator();
                while (configIterator.hasNext()) {
                    ConfigReader config = (UseCaseSettings) configIterator.next();
                    if (priority == ((Integer) config.retrieve(UseCaseSettings.SURFACE_PRIORITY, zero)).intValue()) {
                        configOrder.add(Integer.valueOf(configs.indexOf(config)));
                    }
                }
            }

            // Dynamic ranges come back per config from the resolver, which is given the attached
            // surfaces, the configs and their priority order.
            LinkedHashMap dynamicRanges = helper.dynamicRangeResolver.resolve(attachedSurfaceInfoList, configs, configOrder);
            if (Logs.isDebugEnabled("CXCP")) {
                Log.d("CXCP", "resolvedDynamicRanges = " + dynamicRanges);
            }

            // 4101 is the Ultra HDR input format.
            boolean hasUltraHdr = false;
            for (AttachedSurface surface : (ArrayList<AttachedSurface>) attachedSurfaceInfoList) {
                if (surface.imageFormat == 4101) {
                    hasUltraHdr = true;
                    break;
                }
            }
            // The new configs are searched for format 4101 only when no attached surface already
            // uses it.
            if (!hasUltraHdr) {
                for (Object config : filteredSizes.keySet()) {
                    if (((UseCaseSettings) config).getInputFormat() == 4101) {
                        hasUltraHdr = true;
                        break;
                    }
                }
            }

            // Every strict-fps flag, attached ones first and then new configs, must match the
            // first one seen: attached true with a new false fails. configs always has an entry
            // here, so the false fallback below only covers an empty list.
            Boolean strictFps = null;
            for (AttachedSurface surface : (ArrayList<AttachedSurface>) attachedSurfaceInfoList) {
                boolean strict = surface.strictFrameRate;
                if (strictFps != null && !strictFps.equals(strict)) {
                    Throws.illegalState("All isStrictFpsRequired should be the same");
                    return null;
                }
                strictFps = strict;
            }
            for (UseCaseSettings config : (List<UseCaseSettings>) configs) {
                Boolean strict = (Boolean) config.retrieve(UseCaseSettings.STRICT_FRAME_RATE, Boolean.FALSE);
                Objects.requireNonNull(strict);
                if (strictFps != null && !strictFps.equals(strict)) {
                    Throws.illegalState("All isStrictFpsRequired should be the same");
                    return null;
                }
                strictFps = strict;
            }
            boolean isStrictFps = strictFps != null ? strictFps : false;

            // The target frame-rate range starts unspecified and is narrowed by each attached
            // surface's target, then by each new config's in priority order, with isStrictFps
            // passed to every intersection.
            Range frameRateRange = StreamSpecInfo.FRAME_RATE_UNSPECIFIED;
            for (AttachedSurface surface : (ArrayList<AttachedSurface>) attachedSurfaceInfoList) {
                Range surfaceRange = surface.targetFrameRate;
                Objects.requireNonNull(surfaceRange);
                frameRateRange = SurfaceCombinationHelper.intersectFps(surfaceRange, frameRateRange, isStrictFps);
            }
            for (Number number : (ArrayList<Number>) configOrder) {
                ConfigReader config = (UseCaseSettings) configs.get(number.intValue());
                Range configRange = (Range) config.retrieve(
                        UseCaseSettings.TARGET_FRAME_RATE, StreamSpecInfo.FRAME_RATE_UNSPECIFIED);
                Objects.requireNonNull(configRange);
                frameRateRange = SurfaceCombinationHelper.intersectFps(configRange, frameRateRange, isStrictFps);
            }
            boolean isStrictFpsFlag = Boolean.valueOf(isStrictFps);

            boolean isPreviewStabilization = stabilizationMode == StabilizationMode.PREVIEW;
            if (Logs.isDebugEnabled("CXCP")) {
                Log.d("CXCP",
                        "getSuggestedStreamSpecifications: isPreviewStabilizationSupported = "
                                + helper.previewStabilizationSupported
                                + ", isFeatureComboInvocation = " + isFeatureComboInvocation);
            }
            // Unsupported preview stabilization stops the method only for a feature-combo
            // invocation; other calls continue with the mode as resolved.
            if (isPreviewStabilization && !helper.previewStabilizationSupported && isFeatureComboInvocation) {
                Throws.illegalArgument("Preview stabilization is not supported by the camera.");
                return null;
            }

            // The session bit depth becomes 10 as soon as any resolved dynamic range has bit depth
            // 10, and stays 8 otherwise.
            int bitDepth = 8;
            for (Object value : dynamicRanges.values()) {
                if (((DynamicRangeInfo) value).bitDepth == 10) {
                    bitDepth = 10;
                    break;
                }
            }
            FeatureSettings featureSettings = new FeatureSettings(mode, bitDepth, hasFeatureUseCase,
                    stabilizationMode, hasUltraHdr, isHighSpeed, isFeatureComboInvocation, false,
                    frameRateRange, isStrictFpsFlag);
            helper.applyFeatureSettings(featureSettings);

            Collection collectionValues = dynamicRanges.values();
            CheckingMethod checkingMethod;
            // The checking method counts the requested features: 10-bit HDR among the dynamic
            // ranges, an upper frame rate of exactly 60, stabilization ON or PREVIEW, and Ultra
            // HDR. Two or more pick WITH_FEATURE_COMBO, one tries without it first, none picks
            // WITHOUT_FEATURE_COMBO; a call that is not a feature-combo invocation always picks
            // WITHOUT_FEATURE_COMBO. HDR at 30 fps counts 1; HDR at 60 fps counts 2.
            if (!isFeatureComboInvocation) {
                checkingMethod = CheckingMethod.WITHOUT_FEATURE_COMBO;
            } else {
                int featureCount = collectionValues.contains(DynamicRangeInfo.HDR_10_BIT) ? 1 : 0;
                Integer upper = (Integer) frameRateRange.getUpper();
                if (upper != null && upper.intValue() == 60) {
                    featureCount++;
                }
                if (stabilizationMode == StabilizationMode.ON || stabilizationMode == StabilizationMode.PREVIEW) {
                    featureCount++;
                }
                if (hasUltraHdr) {
                    featureCount++;
                }
                if (featureCount > 1) {
                    checkingMethod = CheckingMethod.WITH_FEATURE_COMBO;
                } else if (featureCount == 1) {
                    checkingMethod = CheckingMethod.WITHOUT_FEATURE_COMBO_FIRST_AND_THEN_WITH_IT;
                } else {
                    checkingMethod = CheckingMethod.WITHOUT_FEATURE_COMBO;
                }
            }
            if (Logs.isDebugEnabled("CXCP")) {
                Log.d("CXCP", "resolveSpecsByCheckingMethod: checkingMethod = " + checkingMethod);
            }

            // The branches follow CheckingMethod's declaration order through ordinal(), so
            // reordering that enum changes which branch runs. The first resolves once with copy's
            // boolean false and no range, the second once with true and the intersected range, and
            // the third tries false first and retries with true; each copy is applied to the
            // helper before resolveSpecs.
            int ordinal = checkingMethod.ordinal();
            SpecResult specResult;
            if (ordinal == 0) {
                FeatureSettings settings = FeatureSettings.copy(featureSettings, false, null, 895);
                helper.applyFeatureSettings(settings);
                specResult = helper.resolveSpecs(settings, attachedSurfaceInfoList, filteredSizes, configs,
                        configOrder, dynamicRanges);
            } else if (ordinal == 1) {
                if (isFeatureComboInvocation) {
                    Range unspecified = StreamSpecInfo.FRAME_RATE_UNSPECIFIED;
                }
                FeatureSettings settings = FeatureSettings.copy(featureSettings, true, frameRateRange, 639);
                helper.applyFeatureSettings(settings);
                specResult = helper.resolveSpecs(settings, attachedSurfaceInfoList, filteredSizes, configs,
                        configOrder, dynamicRanges);
            } else if (ordinal == 2) {
                try {
                    FeatureSettings settings = FeatureSettings.copy(featureSettings, false, null, 895);
                    helper.applyFeatureSettings(settings);
                    specResult = helper.resolveSpecs(settings, attachedSurfaceInfoList, filteredSizes, configs,
                            configOrder, dynamicRanges);
                } catch (IllegalArgumentException e) {
                    if (Logs.isDebugEnabled("CXCP")) {
                        Log.d("CXCP",
                                "Failed to find a supported combination without feature combo, trying again with feature combo",
                                e);
                    }
                    // Only an IllegalArgumentException from the first attempt leads to this retry;
                    // any other exception leaves the method.
                    FeatureSettings settings = FeatureSettings.copy(featureSettings, true, null, 895);
                    helper.applyFeatureSettings(settings);
                    specResult = helper.resolveSpecs(settings, attachedSurfaceInfoList, filteredSizes, configs,
                            configOrder, dynamicRanges);
                }
            } else {
                WhenErrors.noBranch();
                return null;
            }

            // Every new use case must receive a spec through its merged config. Resolved attached
            // specs are kept only for surfaces built above, and are stored under the use case that
            // owns that surface.
            LinkedHashMap useCaseSpecs = specResult.useCaseSpecs;
            LinkedHashMap attachedSpecs = specResult.attachedSpecs;
            maxFrameRate = specResult.maxFrameRate;
            for (Map.Entry entry : (Set<Map.Entry>) useCasesByConfig.entrySet()) {
                Object useCase = entry.getValue();
                Object spec = useCaseSpecs.get(entry.getKey());
                if (spec == null) {
                    Throws.illegalArgument("Required value was null.");
                    return null;
                }
                suggestedSpecs.put(useCase, spec);
            }
            for (Map.Entry entry : (Set<Map.Entry>) attachedSpecs.entrySet()) {
                if (attachedBySurface.containsKey(entry.getKey())) {
                    Object useCase = attachedBySurface.get(entry.getKey());
                    if (useCase == null) {
                        Throws.illegalArgument("Required value was null.");
                        return null;
                    }
                    suggestedSpecs.put(useCase, entry.getValue());
                }
            }
        } else {
            // With no new use cases nothing is resolved, suggestedSpecs stays empty, and the
            // frame-rate cap reported is Integer.MAX_VALUE.
            maxFrameRate = Integer.MAX_VALUE;
        }
        Object first = pair.first;
        Objects.requireNonNull(first);
        // The result combines the current specs of attached use cases with suggestedSpecs, which
        // holds the new use cases and any attached ones given a resolved spec.
        LinkedHashMap merged = MapUtils.plus((Map) first, suggestedSpecs);
        return new SuggestedSpecs(merged, maxFrameRate);
    }

    /**
     * Opens i2 empty slots at index i in the position table in primary, where -1 marks an empty
     * slot. Entries from i move right by i2, and any pushed past the array's end are dropped;
     * items in the list in secondary at position i or later move by i2 as well. A null table, or i
     * at or past its length, leaves everything unchanged. A table of length 11 holding 5, 6, 7, 8
     * then -1s, with i 1 and i2 2, becomes 5, -1, -1, 6, 7, 8 then -1s.
     */
    public void shiftForInsert(int i, int i2) {
        int[] iArr = (int[]) primary;
        if (iArr != null && i < iArr.length) {
            // Growing first makes index i + i2 exist, so the copy length below stays positive.
            ensureCapacity((i + i2));
            int[] iArr2 = (int[]) primary;

            System.arraycopy(
                    iArr2, i,
                    iArr2, i + i2, iArr2.length - i - i2);

            Arrays.fill((int[]) primary, i, i + i2, -1);
            // The list must be an ArrayList, since its items are read through that cast.
            List<PositionedItem> list = (List<PositionedItem>) secondary;

            if (list != null) {
                for (
                        int size = list.size() - 1;
                        size >= 0;
                        size--
                ) {
                    PositionedItem item = (PositionedItem) ((ArrayList) secondary).get(size);
                    if (item.position >= i) {
                        item.position += i2;
                    }
                }
            }
        }
    }

    /**
     * Deletes i2 slots starting at i: later entries move left by i2 and the last i2 slots are
     * refilled with -1. List items inside the removed range are dropped, and those after it move
     * back by i2. With 5, 6, 7, 8 then -1s, i 1 and i2 2 give 5, 8 then -1s. A null table, or i at
     * or past its length, leaves everything unchanged.
     */
    public void removeRange(int i, int i2) {
        int[] iArr = (int[]) primary;
        if (iArr != null && i < iArr.length) {
            ensureCapacity((i + i2));
            int[] iArr2 = (int[]) primary;
            System.arraycopy(
                    iArr2, i + i2,
                    iArr2, i, iArr2.length - i - i2);
            int[] iArr3 = (int[]) primary;
            Arrays.fill(iArr3, iArr3.length - i2, iArr3.length, -1);
            List<PositionedItem> list = (List<PositionedItem>) secondary;
            if (list != null) {
                // The list is walked from its end, so remove(size) never shifts an item not yet
                // visited.
                for (
                        int size = list.size() - 1;
                        size >= 0;
                        size--
                ) {
                    PositionedItem item = (PositionedItem) ((ArrayList) secondary).get(size);
                    if (item.position >= i) {
                        if (item.position < i + i2) {
                            ((ArrayList) secondary).remove(size);
                        } else {
                            item.position -= i2;
                        }
                    }
                }
            }
        }
    }

    /**
     * Posts a TaggedRunnable carrying this holder, the token and the extras through the
     * ObjectHolder in secondary; a null token fails before anything is posted.
     */
    public void schedule(WorkToken snapshot, WorkExtras executor) {
        Objects.requireNonNull(snapshot);
        ((ObjectHolder) secondary).post(new TaggedRunnable(this, snapshot, executor, 17));
    }

    /**
     * Posts a StopWorkTask built from the processor in primary, the token, false and the given
     * index; a null token fails before anything is posted.
     */
    public void dispatchAt(WorkToken snapshot, int index) {
        Objects.requireNonNull(snapshot);
        WorkProcessor processor = (WorkProcessor) primary;
        ((ObjectHolder) secondary).post(new StopWorkTask(processor, snapshot, false, index));
    }

    /**
     * Reports a failed future according to the role tag; every tag without its own case throws
     * IllegalStateException wrapping t.
     */
    @Override
    public void onFailure(Throwable t) {
        switch (type) {
            // Type 11: a cancelled request cancels the future in secondary without interrupting;
            // any other failure completes the completer in primary with null. Each checkState
            // fails when that cancel or set call returns false.
            case 11:
                if (t instanceof RequestCancelledException) {
                    CompleterFuture future = (CompleterFuture) secondary;

                    Checks.checkState(null, future.cancel(false));
                } else {
                    Completer completer = (Completer) primary;

                    Checks.checkState(null, completer.set(null));
                }
                break;
            // Type 12 accepts only a cancellation; any other cause fails the check before the
            // consumer is called, and otherwise the consumer gets result code 1 with the surface
            // in secondary.
            case 12:
                Checks.checkState("Camera surface session should only fail with request cancellation. Instead failed due to:\n" +
                        t, t instanceof RequestCancelledException);
                SurfaceResultConsumer consumer = (SurfaceResultConsumer) primary;
                Surface surface = (Surface) secondary;

                consumer.accept(new SurfaceResult(1, surface));
                break;
            // Type 14: nothing is reported once the batch was aborted. Otherwise the failure is
            // tagged with the capture config id from the first config, or -1 when that tag is
            // missing, so the batch must hold at least one config. A CaptureException passes
            // through as it is; any other cause is wrapped with code 2. checkMainThread runs
            // before the error handler, and the listener is completed after the error is
            // delivered.
            case 14:
                CaptureWatcher watcher = (CaptureWatcher) secondary;
                CaptureBatch batch = (CaptureBatch) primary;

                if (!((CaptureState) batch.state).aborted) {
                    Object tag = ((CaptureConfig) ((ArrayList) batch.configs).get(0)).tagBundle.tags.get("CAPTURE_CONFIG_ID_KEY");
                    int i = tag == null ? -1 : (Integer) tag;

                    MainBinding main = watcher.pipeline;
                    if (t instanceof CaptureException) {
                        CaptureException codedException = (CaptureException) t;
                        CaptureFailure failure = new CaptureFailure(i, codedException);
                        CommonHelpers.checkMainThread();
                        ((CaptureCallbacks) main.callbacks).errorHandler.accept(failure);
                    } else {
                        CaptureException codedException = new CaptureException(2,
                                "Failed to submit capture request", t);

                        CaptureFailure failure = new CaptureFailure(i, codedException);
                        CommonHelpers.checkMainThread();
                        ((CaptureCallbacks) main.callbacks).errorHandler.accept(failure);
                    }
                    watcher.listener.onCompleted();
                }
                break;
            // Type 10: a cancellation when targets equals 2 is logged at debug level; every other
            // failure is logged as a warning naming the targets.
            case 10:
                SurfaceOutputConfig outputConfig = (SurfaceOutputConfig) primary;
                int targets = outputConfig.targets;
                if (targets == 2 && t instanceof CancellationException) {
                    Logs.debug(
                            "SurfaceProcessorNode", "Downstream VideoCapture failed to provide Surface.");
                } else {
                    Logs.warn(
                            "SurfaceProcessorNode",
                            "Downstream node failed to provide Surface. Target: " +
                                    MiscUtils.targetsToString(targets),
                            t
                    );
                }
                break;
            default:
                throw new IllegalStateException("SurfaceReleaseFuture did not complete nicely.", t);
        }
    }

    /**
     * Delivers a successful result according to the role tag; tags 10, 11, 12 and 14 have their
     * own cases, and all others fall to the texture-release branch, which expects a SurfaceResult.
     */
    @Override
    public void onResult(Object data) {
        switch (type) {
            // Type 10: when the dispatcher has already closed, the output is closed at once;
            // otherwise it is dispatched together with a TaggedAction on the same output.
            case 10: {
                SurfaceOutput output = (SurfaceOutput) data;
                Objects.requireNonNull(output);
                ClosingDispatcher dispatcher = (ClosingDispatcher) ((MultiPurposeHolder) secondary).value;
                if (dispatcher.closed.get()) {
                    output.close();
                } else {
                    dispatcher.dispatch(new TaggedTask(dispatcher, 24, output), new TaggedAction(14, output));
                }
                break;
            }
            // Type 11 completes the completer with null, and checkState fails when set returns
            // false.
            case 11:
                Completer completer = (Completer) primary;

                Checks.checkState(null, completer.set(null));
                break;
            // Type 12 reports code 0 with the surface in secondary, where onFailure reports code
            // 1.
            case 12:
                Surface surface2 = (Surface) secondary;
                SurfaceResultConsumer consumer = (SurfaceResultConsumer) primary;

                consumer.accept(new SurfaceResult(0, surface2));
                break;
            // Type 14 only completes the listener; errors reach the error handler through
            // onFailure.
            case 14:
                CaptureWatcher watcher = (CaptureWatcher) secondary;

                watcher.listener.onCompleted();
                break;
            // A result with code 3 fails this check before anything is released. Otherwise the
            // SurfaceTexture in primary is released and the owner's pending request cleared, so
            // primary must hold a SurfaceTexture and secondary a SurfaceRequestCallback.
            default:
                Checks.checkState(
                        "Unexpected result from SurfaceRequest. Surface was provided twice.",
                        ((SurfaceResult) data).code != 3
                );

                Logs.debug(
                        "TextureViewImpl", "SurfaceTexture about to manually be destroyed");
                SurfaceTexture surface = (SurfaceTexture) primary;
                surface.release();

                SurfaceRequestCallback owner = (SurfaceRequestCallback) secondary;
                TextureViewImplementation implementation = owner.owner;
                if (implementation.pendingRequest != null) {
                    implementation.pendingRequest = null;
                }
                break;
        }
    }

    /**
     * Marks every slot of the position table empty with -1 and drops the item list; a null table
     * stays null.
     */
    public void reset() {
        int[] iArr = (int[]) primary;
        if (iArr != null) Arrays.fill(iArr, -1);
        secondary = null;
    }

    /**
     * Makes index i valid in the position table. A missing table is created with length max(i, 10)
     * + 1, so i 3 gives 11 slots; an existing one doubles until it is longer than i, so length 11
     * with i 30 grows to 22 and then 44. New slots are -1, and old entries keep their indexes.
     */
    public void ensureCapacity(int i) {
        int[] iArr = (int[]) primary;
        if (iArr == null) {
            primary = new int[Math.max(i, 10) + 1];
            Arrays.fill((int[]) primary, -1);
            return;
        }

        if (i >= iArr.length) {
            int length2 = iArr.length;
            while (length2 <= i) {
                length2 *= 2;
            }

            int[] copy = new int[length2];
            System.arraycopy(iArr, 0, copy, 0, iArr.length);
            primary = copy;
            Arrays.fill((int[]) primary, iArr.length, length2, -1);
        }
    }

    /**
     * Stores the post-layout info for a holder and sets bit 8, taking a pooled record when the
     * holder has none; consumeFlag(holder, 8) later returns this info and clears the bit.
     */
    public void setPostRunnable(ViewHolderBase viewHolderBase, ItemHolderInfo info) {
        IndexedArrayMap records = (IndexedArrayMap) primary;
        ItemRecord record = (ItemRecord) records.get(viewHolderBase);
        if (record == null) {
            record = ItemRecord.obtain();
            records.put(viewHolderBase, record);
        }
        record.postInfo = info;
        record.flags |= 8;
    }

    /**
     * Clears only bit 1 of an existing record; the record stays in the map even when its flags
     * reach 0, and a holder without a record is ignored.
     */
    public void clearFlag(ViewHolderBase viewHolderBase) {
        ItemRecord record = (ItemRecord) ((IndexedArrayMap) primary).get(viewHolderBase);
        if (record == null) return;
        record.flags &= ~1;
    }

    /**
     * Removes all tracking for a holder: the last slot in the sparse array holding this exact
     * instance is marked DELETED and garbage is set, then the holder's record is removed, cleared
     * and returned to the pool. A holder found in neither place causes no change.
     */
    public void removeFromStack(ViewHolderBase viewHolderBase) {
        SparseHolderArray holders = (SparseHolderArray) secondary;
        int e = holders.size() - 1;
        while (e >= 0) {
            // Matching is by identity, not equals.
            if (viewHolderBase != holders.valueAt(e)) {
                e--;
                continue;
            }
            Object[] values = holders.values;
            Object deleted = SparseMarkers.DELETED;
            // A slot already marked DELETED is left alone, so garbage is set only when a slot
            // actually changes.
            if (values[e] != deleted) {
                values[e] = deleted;
                holders.garbage = true;
            }
            break;
        }
        ItemRecord record = (ItemRecord) ((IndexedArrayMap) primary).remove(viewHolderBase);
        if (record != null) {
            record.flags = 0;
            record.preInfo = null;
            record.postInfo = null;
            ItemRecord.POOL.release(record);
        }
    }

    /**
     * Takes the last element under the lock in secondary; ArrayDeque.removeLast throws
     * NoSuchElementException when the deque is empty.
     */
    public Object removeLastItem() {
        Object removeLast;
        synchronized (secondary) {
            removeLast = ((ArrayDeque) primary).removeLast();
        }
        return removeLast;
    }

    /**
     * Each registry call here holds the lock in secondary, so these calls do not interleave with
     * each other on the same holder.
     */
    public boolean containsKey(WorkId workId) {
        boolean containsKey;
        synchronized (secondary) {
            containsKey = ((TokenRegistry) primary).tokens.containsKey(workId);
        }
        return containsKey;
    }

    /**
     * A null id is rejected before the lock is taken.
     */
    public WorkToken getCached(WorkId workId) {
        WorkToken token;
        Objects.requireNonNull(workId);
        synchronized (secondary) {
            token = ((TokenRegistry) primary).lookup(workId);
        }
        return token;
    }

    public WorkToken detachToken(WorkId workId) {
        WorkToken token;
        synchronized (secondary) {
            token = ((TokenRegistry) primary).detach(workId);
        }
        return token;
    }

    /**
     * Reads the splash attributes from the activity's current theme into one reused TypedValue,
     * each lookup overwriting the last. The animated icon is loaded only when its attribute
     * resolves. The theme switches to postSplashScreenTheme last, and only when that attribute
     * resolves to a non-zero resource id, so every earlier attribute is read from the splash
     * theme.
     */
    public void applySplashTheme() {
        TypedValue typedValue = new TypedValue();
        SplashActivity activity = (SplashActivity) primary;

        Resources.Theme themeResources = activity.getTheme();
        themeResources.resolveAttribute(
                R.attr.windowSplashScreenBackground,
                typedValue, true);

        boolean z2 = themeResources.resolveAttribute(
                R.attr.windowSplashScreenAnimatedIcon,
                typedValue, true);
        if (z2) {
            SplashIconLoader.load(
                    activity, typedValue.resourceId);
        }
        themeResources.resolveAttribute(
                R.attr.splashScreenIconSize,
                typedValue, true);
        boolean z4 = themeResources.resolveAttribute(
                R.attr.postSplashScreenTheme,
                typedValue, true);
        if (z4) {
            int i2 = typedValue.resourceId;
            if (i2 != 0) activity.setTheme(i2);
        }
    }

    /**
     * Fetches settings JSON on the background executor and blocks on get until it finishes. When
     * JSON comes back, it is parsed, cached to a file with expires_at added, the instance id is
     * saved in shared preferences, and the settings are published and the pending task completed;
     * null JSON publishes nothing. A cache write failure is only logged; any other throwable,
     * including interruption or failure from get, is rethrown unchecked.
     */
    @Override
    public ResultTask loadSettings(Object obj) {
        try {
            Void unused = (Void) obj;
            SettingsController controller = (SettingsController) secondary;

            SettingsLoader loader = (SettingsLoader) primary;
            JSONObject jSONObject = (JSONObject) ((ExecutorSet) loader.executors).backgroundExecutor
                    .submit(new TaggedCallable(4, this)).get();
            if (jSONObject != null) {
                Settings settings = ((SettingsParser) controller.parser).parse(jSONObject);
                ObjectWrapper objectWrapper = (ObjectWrapper) controller.cacheFile;
                long expiresAt = settings.expiresAt;
                FileWriter fileWriter = null;
                if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                    Log.v(
                            "FirebaseCrashlytics", "Writing settings to cache file...", null);
                }

                try {
                    try {
                        // expires_at is added to the JSON object itself, so the "Loaded settings"
                        // log below shows it too.
                        jSONObject.put("expires_at", expiresAt);
                        fileWriter = new FileWriter((File) objectWrapper.target);
                        fileWriter.write(jSONObject.toString());
                        fileWriter.flush();
                    } catch (Exception e2) {
                        Log.e(
                                "FirebaseCrashlytics", "Failed to cache settings", e2);
                    }
                } finally {
                    // The writer is closed in finally even when writing failed; it is still null
                    // if the FileWriter could not be created.
                    IoUtils.closeQuietly(fileWriter, "Failed to close settings writer.");
                }
                SettingsController.logSettings(jSONObject, "Loaded settings: ");
                String str = ((IdentityProvider) controller.identity).instanceId;
                SharedPreferences.Editor edit =
                        ((Context) controller.context).getSharedPreferences(
                                "com.google.firebase.crashlytics", 0).edit();

                edit.putString("existing_instance_identifier", str);
                // apply() updates the preferences in memory at once and writes them to disk in the
                // background.
                edit.apply();
                // settingsRef is set before the task is completed, so code woken by trySetResult
                // already finds the settings there.
                AtomicReference atomicReference = (AtomicReference) controller.settingsRef;
                atomicReference.set(settings);
                ((ResultSource) ((AtomicReference) controller.taskRef).get()).trySetResult(settings);
            }

            // The returned task always completes with null; the settings travel through
            // controller.taskRef, not this return value.
            return TaskResults.completed(null);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Type 23 applies insets to the pager and then to each child, and returns the smallest inset
     * left on each side; every other tag applies padding through the handler in primary.
     */
    @Override
    public InsetsCompat onApplyWindowInsets(View view, InsetsCompat insets) {
        switch (type) {
            case 23: {
                ViewPager viewPager = (ViewPager) secondary;
                // Insets consumed by the pager itself are returned as they are and never reach the
                // children.
                InsetsCompat k = ViewInsetsCompat.applyInsets(view, insets);
                if (!k.impl.isConsumed()) {
                    // The Rect starts from the pager's own insets and is the holder's shared Rect,
                    // so calls must not overlap.
                    Rect rect = (Rect) primary;
                    rect.left = k.getLeft();
                    rect.top = k.getTop();
                    rect.right = k.getRight();
                    rect.bottom = k.getBottom();

                    int childCount = viewPager.getChildCount();
                    for (int i = 0; i < childCount; i++) {
                        InsetsCompat b = ViewInsetsCompat.dispatchInsets(
                                viewPager.getChildAt(i), k);

                        // Each side keeps the minimum over the pager and all children: with a top
                        // inset of 50, a child that consumes it returns 0 and one that does not
                        // returns 50, so the pager reports 0.
                        rect.left = Math.min(b.getLeft(), rect.left);
                        rect.top = Math.min(b.getTop(), rect.top);
                        rect.right = Math.min(b.getRight(), rect.right);
                        rect.bottom = Math.min(b.getBottom(), rect.bottom);
                    }
                    // With no children the insets come back with their own values.
                    k = k.replace(rect.left, rect.top, rect.right, rect.bottom);
                }
                return k;
            }
            // A fresh copy of the stored padding is passed each time, so the handler can change it
            // without altering the initial padding kept in secondary.
            default: {
                InsetsPaddingHandler handler = (InsetsPaddingHandler) primary;
                ViewPadding initialPadding = (ViewPadding) secondary;
                ViewPadding padding = new ViewPadding();
                padding.start = initialPadding.start;
                padding.top = initialPadding.top;
                padding.end = initialPadding.end;
                padding.bottom = initialPadding.bottom;
                return handler.apply(view, insets, padding);
            }
        }
    }

    /**
     * Maps each owner name listed in secondary to its highest-version entry in the registry; a tie
     * keeps the entry seen first, since only a strictly higher version replaces it. A name not yet
     * seen starts at -1, so entries with version -1 or below are never kept, and names without
     * entries are left out of the map.
     */
    @Override
    public Object filterByKey() {
        EntryRegistry registry = (EntryRegistry) primary;
        List filterKeys = (List) secondary;

        // getClass() throws NullPointerException when primary is null, before the loop starts.
        registry.getClass();
        HashMap filteredMap = new HashMap<>();
        for (VersionedEntry entry : (Collection<VersionedEntry>) registry.entries.values()) {
            String key = (String) entry.owner.name;
            if (filterKeys.contains(key)) {
                VersionedEntry value = (VersionedEntry) filteredMap.get(key);
                int nextValue = value == null ? -1 : value.version;
                if (nextValue < entry.version) {
                    filteredMap.put(key, entry);
                }
            }
        }
        return filteredMap;
    }

    /**
     * Replaces the placeholder in secondary with the listener, then registers a
     * SplashPreDrawListener holding this holder and the activity's content view.
     */
    public void attachPreDraw(MultiDispatchListener multiDispatchListener) {
        secondary = multiDispatchListener;

        View contentRoot = ((SplashActivity) primary).findViewById(android.R.id.content);

        contentRoot.getViewTreeObserver().addOnPreDrawListener(
                new SplashPreDrawListener(this, contentRoot, 0));
    }

    /**
     * Only type 25 has its own form, showing the lower and upper insets; every other tag uses
     * Object.toString.
     */
    @Override
    public String toString() {
        switch (type) {
            case 25:
                return "Bounds{lower=" + (InsetsValue) primary + " upper=" + (InsetsValue) secondary + "}";
            default:
                return super.toString();
        }
    }

    /**
     * Looks the name up as a string resource in the package found by the constructor; an unknown
     * name gives identifier 0 and returns null instead of throwing.
     */
    public String getStringResource(String name) {
        String packageName = (String) secondary;
        Resources resources = (Resources) primary;

        int identifier = resources.getIdentifier(
                name,
                "string", packageName
        );
        if (identifier == 0) return null;

        return resources.getString(identifier);
    }
}
