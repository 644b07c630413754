/*
 * A set of standalone helpers and five abstract hooks. The helpers parse unsigned decimal text,
 * format hex, read and write Bundle values and await a task from a coroutine. Others find a
 * charset in media-type parameters, close resources, approximate Kotlin types, read theme
 * attributes, relativise qualified names and map camera error numbers. The only state they share
 * is EMPTY_ARRAY, set once in the static initialiser, and the navigator name cache in
 * NavigatorNames. Checked throwables from awaitTask and closeResource escape unwrapped through
 * sneakyThrow, so callers see the original exception type.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.media.MediaDrm;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.util.TypedValue;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;

/**
 * Mix of static helpers and abstract instance hooks that subclasses implement: the library code
 * (kotlin-reflect, coroutines, okio/okhttp, Material attributes, CameraX) that R8 merged into
 * CoreUtils, moved out unchanged.
 */
public abstract class CoreUtilsLibraryCode {

	public static final int ZERO = 0;
    /**
     * Shared zero-length array that toDescriptorArrayOrEmpty returns for every null or empty list,
     * so those callers all get this same instance.
     */
    public static final Descriptor[] EMPTY_ARRAY;

    /**
     * Formats the int as unsigned hexadecimal with leading zeros trimmed, so negative values
     * always give eight digits; for 0x1A0 the nibbles are 0,0,0,0,0,1,A,0, start stops at 5 and
     * three characters come back.
     */
    public static final String toHexString(int value) {
        // Zero is handled first because the trimming loop would otherwise strip all eight digits
        // and leave an empty string.
        if (value == 0) {
            return "0";
        }
        // Each nibble, highest first, indexes the digit table; the shift is arithmetic, but the &
        // 15 mask keeps every index within 0..15.
        char[] digits = CoroutineUtils.HEX_DIGITS;
        char c = digits[(value >> 28) & 15];
        char c2 = digits[(value >> 24) & 15];
        char c3 = digits[(value >> 20) & 15];
        char c4 = digits[(value >> 16) & 15];
        char c5 = digits[(value >> 12) & 15];
        char c6 = digits[(value >> 8) & 15];
        char c7 = digits[(value >> 4) & 15];
        char c8 = digits[value & 15];
        char[] chars = {c, c2, c3, c4, c5, c6, c7, c8};
        int start = 0;
        while (start < 8 && chars[start] == '0') {
            start++;
        }
        // start is always within 0..8 at this point, so only the first return is taken; the other
        // branches report the range and return null.
        if (start >= 0) {
            if (start <= 8) {
                return new String(chars, start, 8 - start);
            }
            RequestUtils.logError("startIndex: " + start + " > endIndex: 8");
            return null;
        }
        ListMapper.outOfBounds("startIndex: " + start + ", endIndex: 8, size: 8");
        return null;
    }

    /**
     * Parses an unsigned decimal int of at most 4294967295, returning null for an empty string, a
     * lone sign, a leading '-', any non-digit or an overflowing value.
     */
    public static final UnsignedInt toIntOrNull(String str) {
        RadixChecks.checkRadix(10);
        int length = str.length();
        if (length == 0) {
            return null;
        }
        int result = 0;
        char first = str.charAt(0);
        int index;
        // Any first character below '0' is a sign candidate; only '+' followed by at least one
        // digit is accepted and skipped.
        if (first < '0') {
            index = 1;
            if (length == 1 || first != '+') {
                return null;
            }
        } else {
            index = 0;
        }
        // Unsigned comparisons are done by flipping the sign bit; the limit is narrowed from
        // UINT_MAX / 36 to UINT_MAX / 10 once the value grows past it.
        int limit = 119304647;
        // Before each multiply, result must not exceed 429496729 (UINT_MAX / 10), or result * 10
        // would wrap; once result first passes the loose limit, that tighter limit is checked and
        // kept.
        for (; index < length; index++) {
            int digit = Character.digit((int) str.charAt(index), 10);
            if (digit < 0) {
                return null;
            }
            int flipped = result ^ Integer.MIN_VALUE;
            if (Integer.compare(flipped, limit ^ Integer.MIN_VALUE) > 0) {
                // Flipping -1717986919 gives 429496729, so this rejects any result above UINT_MAX
                // / 10 the first time the loose limit is passed.
                if (limit != 119304647 || Integer.compare(flipped, -1717986919) > 0) {
                    return null;
                }
                limit = 429496729;
            }
            int multiplied = result * 10;
            result = digit + multiplied;
            // A sum below its multiplied part means adding the digit wrapped past 2^32; for
            // "4294967296" the last step is 4294967290 + 6, which wraps to 0 and returns null,
            // while "4294967295" passes.
            if (Integer.compare(result ^ Integer.MIN_VALUE, multiplied ^ Integer.MIN_VALUE) < 0) {
                return null;
            }
        }
        return new UnsignedInt(result);
    }

    /**
     * Same contract as toIntOrNull for unsigned 64-bit values, up to 18446744073709551615.
     */
    public static final ULongValue toLongOrNull(String str) {
        RadixChecks.checkRadix(10);
        int length = str.length();
        if (length == 0) {
            return null;
        }
        int index = 0;
        char first = str.charAt(0);
        if (first < '0') {
            index = 1;
            if (length == 1 || first != '+') {
                return null;
            }
        }
        long result = 0L;
        // Same unsigned overflow scheme as toIntOrNull, for 64-bit values.
        long limit = 512409557603043100L;
        for (; index < length; index++) {
            int digit = Character.digit((int) str.charAt(index), 10);
            if (digit < 0) {
                return null;
            }
            long flipped = result ^ Long.MIN_VALUE;
            if (Long.compare(flipped, limit ^ Long.MIN_VALUE) > 0) {
                // Flipping -7378697629483820647 gives 1844674407370955161 (ULONG_MAX / 10), so
                // this rejects any result whose multiplication by ten would wrap.
                if (limit != 512409557603043100L || Long.compare(flipped, -7378697629483820647L) > 0) {
                    return null;
                }
                limit = 1844674407370955161L;
            }
            long multiplied = result * 10L;
            // The digit is always 0..9, so the mask only widens it to a long before the add.
            result = (digit & 0xffffffffL) + multiplied;
            if (Long.compare(result ^ Long.MIN_VALUE, multiplied ^ Long.MIN_VALUE) < 0) {
                return null;
            }
        }
        return new ULongValue(result);
    }

    /**
     * Only Double and Long keep their type under the "value" key; anything else, such as an
     * Integer 5, is stored as the string "5".
     */
    public static void putBundleValue(Bundle bundle, Object obj) {
        if (obj instanceof Double) {
            bundle.putDouble("value", ((Double) obj).doubleValue());
        } else if (obj instanceof Long) {
            bundle.putLong("value", ((Long) obj).longValue());
        } else {
            bundle.putString("value", obj.toString());
        }
    }

    /**
     * A missing or null entry yields the default obj, and a value whose class is cls or a subclass
     * is returned as stored. Any other type logs a warning and returns null, not the default; for
     * example a stored Long asked for as String gives "... expected [java.lang.String] but was
     * [java.lang.Long]".
     */
    public static Object getBundleField(Bundle bundle, String str, Class cls, Object obj) {
        Object stored = bundle.get(str);
        if (stored == null) {
            return obj;
        }
        if (cls.isAssignableFrom(stored.getClass())) {
            return stored;
        }
        String canonicalName = cls.getCanonicalName();
        String storedCanonicalName = stored.getClass().getCanonicalName();
        StringBuilder sb = new StringBuilder("Invalid conditional user property field type. '");
        sb.append(str);
        sb.append("' expected [");
        sb.append(canonicalName);
        sb.append("] but was [");
        RequestUtils.logWarning(StringConcat.concat(sb, storedCanonicalName, "]"));
        return null;
    }

    public static final RequestHolder wrapInHolder(Object value) {
        RequestHolder requestHolder = new RequestHolder();
        requestHolder.setValue(value);
        return requestHolder;
    }

    /**
     * Compares count bytes starting at each offset and stops at the first difference; count 0
     * returns true, and offsets past either array throw ArrayIndexOutOfBoundsException since no
     * bounds are checked first.
     */
    public static final boolean rangeEquals(int offset, int otherOffset, int count, byte[] bytes, byte[] other) {
        for (int index = 0; index < count; index++) {
            if (bytes[index + offset] != other[index + otherOffset]) {
                return false;
            }
        }
        return true;
    }

    /**
     * For a task that has already finished, its exception is checked before the cancelled flag. A
     * stored exception is rethrown, cancellation becomes a CancellationException, and otherwise
     * the result comes back without suspending.
     */
    public static final Object awaitTask(TaskCompletionSource taskCompletionSource, Continuation continuation) {
        try {
            if (taskCompletionSource.isComplete()) {
                Exception exception = taskCompletionSource.getException();
                if (exception != null) {
                    throw exception;
                } else if (!taskCompletionSource.cancelled) {
                    return taskCompletionSource.getResult();
                } else {
                    StringBuilder sb = new StringBuilder("Task ");
                    sb.append(taskCompletionSource);
                    sb.append(" was cancelled normally.");
                    throw new CancellationException(sb.toString());
                }
            } else {
                // For an unfinished task, a cancellable continuation is wrapped around the
                // intercepted caller and resumed by a listener that runs directly on the
                // completing thread; getOrThrow supplies the return value.
                CancellableContinuation cancellable = new CancellableContinuation(1, CoroutineUtils.intercepted(continuation));
                cancellable.initCancellability();
                taskCompletionSource.addOnCompleteListener(TaskExecutors.DIRECT, new ContinuationListener(cancellable));
                return cancellable.getOrThrow();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * A SetDescriptor hands back its own set; any other descriptor is copied by index into a new
     * HashSet, so repeated names collapse into one entry.
     */
    public static final Set toSet(Descriptor descriptor) {
        if (descriptor instanceof SetDescriptor) {
            return ((SetDescriptor) descriptor).getSet();
        }
        HashSet names = new HashSet(descriptor.size());
        int size = descriptor.size();
        for (int i = 0; i < size; i++) {
            names.add(descriptor.get(i));
        }
        return names;
    }

    /**
     * Scans the provider's name/value parameter pairs for "charset" and returns the first match's
     * Charset. A null provider, no match, or a name Charset.forName rejects as illegal or
     * unsupported (both IllegalArgumentException subclasses) all fall back to
     * CharsetConstants.DEFAULT.
     */
    public static final Charset parseCharset(SourceProvider provider) {
        Charset charset;
        if (provider != null) {
            SourceProviderCompanion companion = SourceProvider.COMPANION;
            String[] parameters = provider.parameters;
            int lastIndex = parameters.length - 1;
            int index = 0;
            // parameters holds name/value pairs; end is the index of the last name
            int end = Progressions.lastElement(0, lastIndex, 2);
            charset = null;
            String value;
            search: {
                if (end >= 0) {
                    while (true) {
                        // Only even indexes are compared, so values are never mistaken for names;
                        // for {"charset", "utf-8"} the first pair matches and value is "utf-8".
                        if (ExtensionsKt.stringEquals(parameters[index], "charset", true)) {
                            value = parameters[index + 1];
                            break search;
                        }
                        if (index == end) {
                            break;
                        }
                        index += 2;
                    }
                }
                value = null;
            }
            if (value != null) {
                try {
                    charset = Charset.forName(value);
                } catch (IllegalArgumentException ignored) {
                }
            }
            if (charset != null) {
                return charset;
            }
        }
        return CharsetConstants.DEFAULT;
    }

    public static void requireNotNull(String str, Object obj) {
        if (obj == null) {
            NullChecks.throwNpe(str);
        }
    }

    /**
     * ORing offset and byteCount is negative when either is, so one test catches both. Comparing
     * size - offset with byteCount avoids the overflow offset + byteCount could hit; for size 10,
     * offset 8 and byteCount 3 the remaining 2 is less than 3, so it throws.
     */
    public static final void checkOffsetAndCount(long size, long offset, long byteCount) {
        if ((offset | byteCount) < 0 || offset > size || size - offset < byteCount) {
            StringBuilder sb = new StringBuilder("size=");
            sb.append(size);
            sb.append(" offset=");
            sb.append(offset);
            sb.append(" byteCount=");
            sb.append(byteCount);
            throw new ArrayIndexOutOfBoundsException(sb.toString());
        }
    }

    /**
     * With a pending cause, a failure while closing is attached to that cause as suppressed and
     * not thrown, so the caller's original exception stays the one reported.
     */
    public static final void closeResource(AutoCloseable autoCloseable, Throwable cause) {
        try {
            if (autoCloseable != null) {
                if (cause != null) {
                    try {
                        StringConcat.closeInternal(autoCloseable);
                    } catch (Throwable suppressed) {
                        ThrowableUtils.addSuppressed(cause, suppressed);
                    }
                } else if (autoCloseable instanceof AutoCloseable) {
                    // Without a pending cause, close failures propagate unchanged through
                    // sneakyThrow, including checked exceptions.
                    autoCloseable.close();
                } else if (autoCloseable instanceof ExecutorService) {
                    ExecutorService executorService = (ExecutorService) autoCloseable;
                    if (executorService != ForkJoinPool.commonPool()) {
                        boolean isTerminated = executorService.isTerminated();
                        if (!isTerminated) {
                            executorService.shutdown();
                            boolean interrupted = false;
                            while (!isTerminated) {
                                try {
                                    isTerminated = executorService.awaitTermination(1, TimeUnit.DAYS);
                                } catch (InterruptedException ignored) {
                                    if (!interrupted) {
                                        executorService.shutdownNow();
                                        interrupted = true;
                                    }
                                }
                            }
                            if (interrupted) {
                                Thread.currentThread().interrupt();
                            }
                        }
                    }
                } else if (autoCloseable instanceof TypedArray) {
                    ((TypedArray) autoCloseable).recycle();
                } else if (autoCloseable instanceof MediaMetadataRetriever) {
                    ((MediaMetadataRetriever) autoCloseable).release();
                } else if (autoCloseable instanceof MediaDrm) {
                    ((MediaDrm) autoCloseable).release();
                } else {
                    ListMapper.unsupported();
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Null and empty lists both map to the shared EMPTY_ARRAY; otherwise a new array is filled,
     * and every element must be a Descriptor or the copy throws ArrayStoreException.
     */
    public static final Descriptor[] toDescriptorArrayOrEmpty(List list) {
        Descriptor[] descriptors = null;
        if (!(list == null || list.isEmpty())) {
            descriptors = (Descriptor[]) list.toArray(new Descriptor[0]);
        }
        return descriptors == null ? EMPTY_ARRAY : descriptors;
    }

    /**
     * After expanding aliases of source, a type without arguments is returned as is. Otherwise
     * each declared parameter's first upper bound is approximated recursively to build the lower
     * bound. The result is a flexible type whose upper bound puts a star projection at every
     * parameter; type is used only in error messages.
     */
    public static final KotlinType approximateDenotableType(KotlinType source, KotlinType type) {
        KotlinType unwrap = (KotlinType) SequenceUtils.unwrap(SequenceUtils.applyAlias(TypeAliasRegistry.TYPE_ALIAS, source));
        List arguments = unwrap.getArguments();
        if (arguments.isEmpty()) {
            return unwrap;
        }
        TypeSubstitutor substitutor = TypeSubstitutor.INSTANCE;
        ArgumentsList argumentsOf = substitutor.argumentsOf((SimpleType) unwrap);
        int sizeOf = substitutor.sizeOf(argumentsOf);
        ArrayList<TypeParameter> parameters = new ArrayList<>(sizeOf);
        for (int i = 0; i < sizeOf; i++) {
            parameters.add((TypeParameter) substitutor.argAt(argumentsOf, i));
        }
        // Declared parameters and supplied arguments must pair one to one; a mismatch throws
        // IllegalStateException with both counts.
        if (parameters.size() != arguments.size()) {
            String message = "Error inside type '" + type + "'. '" + unwrap + "' params (" + parameters.size()
                    + ") vs args (" + arguments.size() + ") mismatch.";
            throw new IllegalStateException(message);
        }
        ArrayList projections = new ArrayList(CollectionUtils.collectionSizeOrDefault(parameters, 10));
        for (TypeParameter parameter : parameters) {
            KotlinType upperBound = (KotlinType) CollectionsKt.firstOrNull(parameter.getUpperBounds());
            if (upperBound != null) {
                KotlinType approximated = approximateDenotableType(upperBound, type);
                StarProjection star = StarProjection.STAR;
                projections.add(FlowUtils.asTypeProjection(approximated));
                continue;
            }
            // A parameter without any upper bound is reported through TypeErrors.fail and the
            // whole approximation yields null.
            TypeErrors.fail(type, "'. Parameter '", parameter,
                    "' has no upper bounds. There must always be at least the default 'Any?' upper bound",
                    "Error inside type '");
            return null;
        }
        TypeConstructor constructor = unwrap.getConstructor();
        if (constructor != null) {
            SimpleType createTypeWithDefaults = TaskRuleUtils.createTypeWithDefaults(
                    constructor, projections, unwrap.isMarkedNullable(), 4);
            int size = parameters.size();
            ArrayList starProjections = new ArrayList(size);
            // One STAR per parameter, so a type with two parameters gets a two-element list for
            // the upper bound.
            for (int index = 0; index < size; index++) {
                starProjections.add(StarProjection.STAR);
            }
            return Preconditions.flexible(createTypeWithDefaults, TaskRuleUtils.createTypeWithDefaults(
                            constructor, starProjections, unwrap.isMarkedNullable(), 4),
                    true);
        }
        TypeErrors.fail(type, "'. The current type '", unwrap, "' is not denotable", "Error inside type '");
        return null;
    }

    public static ActivityDelegate createSession(
        ComponentHost host,
        SessionOptions sessionOptions) {
    // The ComponentKey found for host in ServiceLocator builds the bundle whose context and
    // binding the delegate receives; a null sessionOptions throws NullPointerException before the
    // delegate is made.
    ComponentBundle build = ((ComponentHolder) (ComponentKey) ServiceLocator.get(ComponentKey.class, host)).components.build();
    ContextRef contextRef = (ContextRef) build.context;
    BarCodeSheetBinding binding = (BarCodeSheetBinding) build.binding;
    return new ActivityDelegate(contextRef, Objects.requireNonNull(sessionOptions), binding);
   }

    public static String getNavigatorName(Class cls) {
        NavigatorName navigatorName;
        LinkedHashMap linkedHashMap = NavigatorNames.NAME_CACHE;
        String str = (String) linkedHashMap.get(cls);
        if (str == null && (navigatorName = (NavigatorName) cls.getAnnotation(NavigatorName.class)) != null) {
            str = navigatorName.value();
        }
        if (str == null || str.length() <= 0) {
            StringBuilder sb = new StringBuilder("No @Navigator.Name annotation found for ");
            sb.append(cls.getSimpleName());
            RequestUtils.logFailure(sb.toString());
            return null;
        }
        linkedHashMap.put(cls, str);
        return str;
    }

    /**
     * Abstract hooks for subclasses; nothing in this class calls them.
     */
    public abstract boolean matches(Object first, Object second);

    public abstract void reset();

    public abstract boolean isActive();

    public abstract void setActive(boolean active);

    public abstract void detach();

    /**
     * True for exactly 1, 2, 4 and 6; for example 3 and 5 give false.
     */
    public static boolean isValidStatus(int i) {
        return i == 6 || i == 1 || i == 2 || i == 4;
    }


    public static TypedValue resolveAttribute(Resources.Theme theme, int attribute) {
        TypedValue tv = new TypedValue();
        // resolveRefs is true so references are followed to the final value; null means the theme
        // has no value for the attribute.
        if (theme.resolveAttribute(attribute, tv, true)) {
            return tv;
        }
        return null;
    }

    public static boolean getThemeBoolean(Resources.Theme theme, int attribute, boolean defaultValue) {
        TypedValue tv = resolveAttribute(theme, attribute);
        // Type 18 is TypedValue.TYPE_INT_BOOLEAN; any non-zero data counts as true, and an
        // unresolved or differently typed value gives the default.
        if (tv == null || tv.type != 18) {
            return defaultValue;
        }
        return tv.data != 0;
    }

    public static int getThemeInt(Context context, int attribute, int defaultValue) {
        TypedValue tv = resolveAttribute(context.getTheme(), attribute);
        // Type 16 is TypedValue.TYPE_INT_DEC, so an integer declared in hex (type 17) also falls
        // back to the default.
        if (tv == null || tv.type != 16) {
            return defaultValue;
        }
        return tv.data;
    }

    public static TypedValue getRequiredThemeAttribute(int attribute, Context context, String message) {
        // Only presence is checked, not the value's type; a missing value throws
        // IllegalArgumentException naming the caller's message and the attribute's resource name.
        TypedValue tv = resolveAttribute(context.getTheme(), attribute);
        if (tv == null) {
            throw new IllegalArgumentException(String.format("%1$s requires a value for the %2$s attribute to be set in your app theme. You can either set the attribute in your theme or update your theme to inherit from Theme.MaterialComponents (or a descendant).", message, context.getResources().getResourceName(attribute)));
        }
        return tv;
    }


    /**
     * Strips root and the following dot from fqName: a.b.c relative to a.b gives c, a name equal
     * to root gives ROOT, and a root-level root leaves fqName unchanged.
     */
    public static final FqName relativeTo(FqName fqName, FqName root) {
        FqNameUnsafe unsafe = fqName.unsafe;
        FqNameUnsafe rootUnsafe = root.unsafe;
        if (!fqName.equals(root) && !rootUnsafe.isRoot()) {
            String name = unsafe.fqName;
            String rootName = rootUnsafe.fqName;
            // The dot check keeps a.bc from counting as a child of a.b, because the character
            // after the prefix is 'c'; such names come back unchanged.
            if (!ExtensionsKt.startsWith(name, rootName, false) || name.charAt(rootName.length()) != '.') {
                return fqName;
            }
        }
        if (!rootUnsafe.isRoot()) {
            if (fqName.equals(root)) {
                return FqName.ROOT;
            }
            fqName = new FqName(unsafe.fqName.substring(rootUnsafe.fqName.length() + 1));
        }
        return fqName;
    }

    /**
     * Folds error numbers into CameraErrorResult codes, for example 1 and 6 both to 2 and 10 to 7;
     * any number not listed logs a warning with its name and returns null.
     */
    public static CameraErrorResult mapCameraError(int error) {
        int code;
        switch (error) {
            case 0:
            case 5:
            case 7:
            case 8:
            case 11:
            case 12:
            case 13:
                code = 6;
                break;
            case 1:
            case 6:
                code = 2;
                break;
            case 2:
                code = 1;
                break;
            case 3:
                code = 5;
                break;
            case 4:
                code = 3;
                break;
            case 9:
                code = 4;
                break;
            case 10:
                code = 7;
                break;
            default:
                ListMapper.warn("Unexpected CameraError: ", CameraErrorNames.nameOf(error));
                return null;
        }
        return new CameraErrorResult(code);
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the throwable is thrown as it is; the
        // RuntimeException return type lets callers write throw sneakyThrow(...) so the compiler
        // treats the path as ending.
        throw (T) thrown;
    }

    static {
        EMPTY_ARRAY = new Descriptor[0];
    }
}
