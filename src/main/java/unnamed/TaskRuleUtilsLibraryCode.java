/*
 * Gathers static helpers for several clients: argument-count checks, equality, integer conversion
 * and Java conversion for script values; construction of reflected types; argument-type parsing;
 * Android view, context and resource lookups; a table-change flow builder; and chunked map
 * copying. Helpers call one another rather than share state: toJavaObject and toJavaMap recurse
 * into each other, incrementCounter relies on toInt32, createTypeDefault and createType funnel
 * into createTypeInternal, which checks counts with checkTypeParamCount, wrapWithKey goes through
 * getInnerKey to wrapWithContext, and parseTypeName hands class names to createSerializerFor. The
 * only instance field, kind, decides how toString and hashCode behave.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import com.fendavio.infrastructure.webApi.model.MobileTaskRuleCombineMode;
import com.fendavio.infrastructure.webApi.model.MobileTaskRuleOperator;
import com.fendavio.infrastructure.webApi.model.MobileTaskRuleSkuMetric;
import com.fendavio.infrastructure.webApi.model.MobileTaskRuleSkuScopeKind;
import com.fendavio.infrastructure.webApi.model.MobileTaskRuleSourceProperty;
import com.fendavio.infrastructure.webApi.model.MobileTaskRuleTargetKind;
import com.fendavio.realm.dbmodel.DictionaryValueOption;
import com.fendavio.realm.dbmodel.Report;
import com.fendavio.realm.dbmodel.ReportValue;
import com.fendavio.realm.dbmodel.Sku;
import com.fendavio.realm.dbmodel.TaskRule;
import com.fendavio.realm.dbmodel.TaskRuleCondition;
import com.fendavio.realm.dbmodel.TaskRuleConditionGroup;
import com.fendavio.realm.dbmodel.TaskRuleNestedSubgroup;
import com.fendavio.realm.dbmodel.TaskRuleSubgroup;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.ServiceConfigurationError;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Static helpers for script values, type construction, argument checks, image checks and task-rule
 * evaluation. The only instance state is kind, which the constructor always sets to 15. This is the
 * library code (a script engine, kotlin-reflect, protobuf, Realm's change flows, Gson, AndroidX)
 * that R8 merged into TaskRuleUtils, moved out unchanged.
 */
public abstract class TaskRuleUtilsLibraryCode {
    public static final int[] MODE_CODES = {13, 15, 14};
    public static final int ZERO = 0;
    /**
     * Selects the branch in toString and hashCode; at 15 both take the qualified-name path, any
     * other value falls back to Object behaviour.
     */
    public final int kind;

    /**
     * Strips enhancement layers from key by recursing on the origin, then attaches internalKey as
     * the new enhancement when it is non-null and differs from key; PlainType and
     * FlexibleBoundsType get their matching wrapper class.
     */
    public static final QueryBuilder wrapWithContext(QueryBuilder key, MessageBase internalKey) {
        if (key instanceof EnhancedType) {
            return wrapWithContext(((EnhancedType) key).getOrigin(), internalKey);
        }
        // A null internalKey, or one equal to key, returns the unwrapped key as it is.
        if (internalKey != null && !internalKey.equals(key)) {
            if (key instanceof PlainType) {
                return new PlainTypeWithEnhancement((PlainType) key, internalKey);
            }
            if (key instanceof FlexibleBoundsType) {
                return new FlexibleBoundsTypeWithEnhancement((FlexibleBoundsType) key, internalKey);
            }
            // Other type kinds are not expected here; key is cleared after the failure call, so
            // the method returns null if that call comes back.
            Failures.unreachable();
            key = null;
        }
        return key;
    }

    /**
     * Fails fast with both counts in the message, e.g. an operation needing 3 parameters given 2
     * reports "requires 3 parameters found 2".
     */
    public static void requireExactArgs(String fnName, int size, List args) {
        if (args.size() != size) {
            throw new IllegalArgumentException(fnName + " operation requires " + size + " parameters found " + args.size());
        }
    }

    /**
     * Tries a generated loader class by name first; when that class is absent, it scans a provider
     * iterator, returning the single provider found, null when there is none, or a reflective
     * combine of several.
     */
    public static ExtensionRegistryProvider loadRegistry() {
        ClassLoader classLoader = TaskRuleUtils.class.getClassLoader();
        if (ExtensionRegistryProvider.class.equals(ExtensionRegistryProvider.class)) {
            try {
                // Passing true initializes the class as it loads; a missing class is the expected
                // case and drops to the catch below.
                Class<?> loaderClass = Class.forName("com.google.protobuf.BlazeGeneratedExtensionRegistryLiteLoader", true,
                        classLoader);
                try {
                    if (loaderClass.getConstructor().newInstance() != null) {
                        throw new ClassCastException();
                    }
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
                throw null;
            } catch (ClassNotFoundException e) {
                // No generated loader present; fall back to the service list below.
            }
        }
        Iterator iterator;
        try {
            // A failure while creating the iterator is rethrown as ServiceConfigurationError, the
            // same type ServiceLoader uses for provider problems.
            iterator = Arrays.asList(new TaskRuleUtils[0]).iterator();
        } catch (Throwable e) {
            throw new ServiceConfigurationError(e.getMessage(), e);
        }
        ArrayList list = new ArrayList<>();
        while (iterator.hasNext()) {
            try {
                if (iterator.next() != null) {
                    throw new ClassCastException();
                }
            } catch (ServiceConfigurationError e) {
                // A provider that fails to load is logged at SEVERE and skipped, so one bad entry
                // does not stop the scan.
                Logger.getLogger(RegistryLoader.class.getName())
                        .logp(Level.SEVERE, "com.google.protobuf.GeneratedExtensionRegistryLoader", "load",
                                "Unable to load ".concat(ExtensionRegistryProvider.class.getSimpleName()), e);
                continue;
            }
            throw null;
        }
        if (list.size() == 1) {
            return (ExtensionRegistryProvider) list.get(0);
        }
        if (list.size() == 0) {
            return null;
        }
        // Several providers are merged through a static combine(Collection) method found by
        // reflection; any reflection failure becomes IllegalStateException.
        try {
            Class[] parameterTypes = {Collection.class};
            return (ExtensionRegistryProvider) ExtensionRegistryProvider.class.getMethod("combine", parameterTypes)
                    .invoke(null, list);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The bound is inclusive: exactly min arguments passes, e.g. min 2 with 1 argument throws
     * "requires at least 2 parameters found 1".
     */
    public static void requireMinArgs(String fnName, int min, List args) {
        if (args.size() < min) {
            int size = args.size();
            throw new IllegalArgumentException(fnName + " operation requires at least " + min + " parameters found " + size);
        }
    }

    /**
     * Exactly max arguments passes; max 2 with 3 arguments throws "requires at most 2 parameters
     * found 3".
     */
    public static void requireMaxArgs(String fnName, int max, ArrayList args) {
        if (args.size() > max) {
            int size = args.size();
            throw new IllegalArgumentException(fnName + " operation requires at most " + max + " parameters found " + size);
        }
    }

    /**
     * Null is false and NaN is rejected before the comparisons; 3.0 passes, 3.5 fails because its
     * floor is 3.0, and -1.0 fails the sign test.
     */
    public static boolean isNonNegativeInteger(ScriptValue value) {
        if (value == null) {
            return false;
        }
        Double number = value.getNumber();
        return !number.isNaN() && number >= 0.0 && number.equals(Math.floor(number));
    }

    /**
     * Null or empty ids skip the lookup; a non-numeric id makes Integer.parseInt throw
     * NumberFormatException, so only numeric text reaches the BY_ID map. Ids with no entry are
     * reported through Logger3.error before null is returned.
     */
    public static CommandType findCommandById(String id) {
        CommandType command;
        if (id != null && !id.isEmpty()) {
            int commandId = Integer.parseInt(id);
            command = (CommandType) CommandType.BY_ID.get(commandId);
        } else {
            command = null;
        }
        if (command != null) {
            return command;
        }
        Logger3.error(StringConcat.join("Unsupported commandId ", id));
        return null;
    }

    /**
     * Values of different classes are unequal, so there is no cross-type coercion; undefined and
     * null values match any value of their own class.
     */
    public static boolean valuesEqual(ScriptValue left, ScriptValue right) {
        if (!left.getClass().equals(right.getClass())) {
            return false;
        }
        if (!(left instanceof UndefinedScriptValue) && !(left instanceof NullScriptValue)) {
            if (left instanceof NumberValue) {
                // NaN on either side gives false, so a NaN number is not equal even to itself;
                // other numbers compare with Double.equals.
                if (!Double.isNaN(left.getNumber().doubleValue()) && !Double.isNaN(right.getNumber().doubleValue())) {
                    return left.getNumber().equals(right.getNumber());
                }
                return false;
            }
            if (left instanceof StringValue) {
                return left.getString().equals(right.getString());
            }
            if (left instanceof BooleanValue) {
                return left.getBoolean().equals(right.getBoolean());
            }
            // Any other class compares by identity, so two distinct instances with the same
            // contents are unequal.
            return left == right;
        }
        return true;
    }

    // Truncates toward zero and wraps modulo 2^32.
    public static int toInt32(double value) {
        // NaN, infinities and zero give 0. Example: 4294967297.7 floors to 4294967297, whose
        // remainder modulo 2^32 is 1; -3.9 gives -3 because the sign is reapplied after the floor;
        // 3000000000.0 wraps through the int cast to -1294967296.
        if (!Double.isNaN(value) && !Double.isInfinite(value) && value != 0.0) {
            return (int) (long) ((value > 0.0 ? 1 : -1) * Math.floor(Math.abs(value)) % 4.294967296E09);
        }
        return 0;
    }

    /**
     * NaN becomes 0.0; infinities and zeros pass through unchanged; any other value truncates
     * toward zero, e.g. 2.7 gives 2.0 and -2.7 gives -2.0.
     */
    public static double truncateDouble(double value) {
        if (Double.isNaN(value)) {
            return 0.0;
        }
        if (!Double.isInfinite(value) && value != 0.0 && value != 0.0) {
            return (value > 0.0 ? 1 : -1) * Math.floor(Math.abs(value));
        }
        return value;
    }

    /**
     * Converts recursively: the shared null value maps to Java null, the shared empty value to "",
     * objects to a HashMap through toJavaMap, arrays to an ArrayList, and anything else to a
     * Double or a String.
     */
    public static Object toJavaObject(ScriptValue value) {
        if (ScriptValue.NULL_VALUE.equals(value)) {
            return null;
        }
        if (ScriptValue.EMPTY_VALUE.equals(value)) {
            return "";
        }
        if (value instanceof ObjectValue) {
            return toJavaMap((ObjectValue) value);
        }
        if (value instanceof ArrayValue) {
            ArrayList list = new ArrayList<>();
            ArrayValue array = (ArrayValue) value;
            int next;
            for (int index = 0; index < array.length(); index = next) {
                if (index >= array.length()) {
                    int length = String.valueOf(index).length();
                    // The builder capacity covers the 21-character prefix plus the digits of
                    // index.
                    BoundsChecks.fail(StringConcat.appendIndex(index, "Out of bounds index: ", new StringBuilder(length + 21)));
                    return null;
                }
                next = index + 1;
                Object element = toJavaObject(array.getElement(index));
                // Elements that convert to null are dropped, so an array of 1, null, 2 becomes a
                // list of 1.0 and 2.0 and indices shift.
                if (element != null) {
                    list.add(element);
                }
            }
            return list;
        }
        // A value whose number is not NaN is returned as that Double; otherwise its string form is
        // returned.
        if (!value.getNumber().isNaN()) {
            return value.getNumber();
        }
        return value.getString();
    }

    /**
     * Loops over a snapshot of the key set, so the walk does not depend on the live property map.
     * Keys whose values convert to null are left out, e.g. a: null and b: 1 gives only b=1.0; the
     * HashMap keeps no key order.
     */
    public static HashMap toJavaMap(ObjectValue object) {
        HashMap map = new HashMap<>();
        HashMap<String, ?> properties = object.properties;
        for (String key : new ArrayList<>(properties.keySet())) {
            Object converted = toJavaObject(object.getProperty(key));
            if (converted != null) {
                map.put(key, converted);
            }
        }
        return map;
    }

    public static void incrementCounter(ObjectHolder executionContext) {
        // Passing the sum through toInt32 keeps the stored counter an integer even if the stored
        // number was fractional.
        int newCount = toInt32(executionContext.resolve("runtime.counter").getNumber() + 1.0);
        // Counts up to 1,000,000 are written back; the step that would reach 1,000,001 is reported
        // as exceeding the allowed instructions and the counter is left unwritten.
        if (newCount <= 1000000) {
            executionContext.assign("runtime.counter", new NumberValue(Double.valueOf(newCount)));
            return;
        }
        Logger3.stateError("Instructions allowed exceeded");
    }

    public TaskRuleUtilsLibraryCode() {
        this.kind = 15;
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 15:
                // The name comes from the reflection provider's class for the runtime class, so
                // each subclass prints its own qualified name.
                ExpressionParsing expressionParsing = ProviderFactory.provider;
                Class<?> cls = getClass();
                return expressionParsing.classFor(cls).qualifiedName();
            default:
                return super.toString();
        }
    }

    @Override
    public int hashCode() {
        switch (this.kind) {
            case 15:
                // Hashes that same qualified name, so instances of one runtime class share a hash
                // code.
                return toString().hashCode();
            default:
                return super.hashCode();
        }
    }

    public static final TypedKey createTypedKey(ValueSerializer serializer, String name) {
        // The serializer is wrapped in a SerializerAdapter and paired with name.
        return new TypedKey(name, new SerializerAdapter(serializer));
    }

    /**
     * Used on both paths of createTypeInternal; a class with 2 type parameters given 1 argument
     * throws "Class declares 2 type parameters, but 1 were provided."
     */
    public static final void checkTypeParamCount(int size, int paramCount) {
        if (size != paramCount) {
            throw new IllegalArgumentException("Class declares " + size + " type parameters, but " + paramCount + " were provided.");
        }
    }


    /**
     * Only the upper end is checked, and toIndex equal to size passes since it is treated as
     * exclusive.
     */
    public static final void checkRange(int toIndex, int size) {
        if (toIndex > size) {
            throw new IndexOutOfBoundsException("toIndex (" + toIndex + ") is greater than size (" + size + ").");
        }
    }

    /**
     * Copying properties keeps later writes to the caller's array out of what the observer
     * resolves. The observer turns the names into parallel name and id arrays for the producer,
     * whose buffered stream feeds a TableChangeFlow bound to document and selection.
     */
    public static final TableChangeFlow createPropertyFlow(DatabaseHandle document, String[] properties, Consumer2 selection) {
        ChangeTracker readTx = document.getChangeTracker();
        String[] copyOf = Arrays.copyOf(properties, properties.length);
        TableObserver querySpec = readTx.observer;
        ValuePair cnf = querySpec.resolveTables(copyOf);
        String[] strArr = (String[]) cnf.first;
        int[] iArr = (int[]) cnf.second;
        TableChangeProducer producer = new TableChangeProducer(querySpec, iArr, strArr, null, 10);
        ValueStream stream = FlowOperators.buffered(new ConstraintsBlock(2, producer), -1);
        return new TableChangeFlow(stream, document, selection, 0);
    }

    public static final ReflectedType createType(TypeClassifier receiver, List typeArguments, boolean isMarkedNullable, List annotations) {
        // Passing no className skips the read-only to mutable swap in createTypeInternal.
        return createTypeInternal(receiver, typeArguments, isMarkedNullable, annotations, null);
    }

    // Bit 1 of mask selects empty arguments, bit 2 a non-nullable type.
    public static ReflectedType createTypeDefault(TypeClassifier receiver, List typeArguments, boolean isMarkedNullable, int mask) {
        EmptyItems empty = EmptyItems.INSTANCE;
        // Annotations are always the empty list here; mask 3 gives a non-nullable type with no
        // arguments whatever typeArguments holds, and mask 0 passes both inputs through.
        return createType(receiver, (mask & 1) != 0 ? empty : typeArguments, (mask & 2) != 0 ? false : isMarkedNullable, empty);
    }

    /**
     * With ReflectionFlags.enabled, the classifier is resolved to descriptor info, the argument
     * count is checked, and each argument becomes a projection before a simple type is built.
     * Otherwise a GenericTypeRef is built after checking the count against the ClassRef's
     * parameters, where a receiver that is not a ClassRef counts as declaring none.
     */
    public static final ReflectedType createTypeInternal(TypeClassifier receiver, List typeArguments, boolean isMarkedNullable, List annotations, ClassRef className) {
        List parameters = null;
        if (ReflectionFlags.enabled) {
            ClassifierInfo info;
            if (receiver instanceof ClassClassifier) {
                info = ((ClassClassifier) receiver).getInfo();
                // A non-null className asks for the mutable counterpart of a read-only collection
                // class; classes without one are reported through Logger2.fail.
                if (className != null) {
                    RawQualifiedName rawName = DescriptorNames.qualifiedNameOf(info);
                    String rootName = BuiltinClassMap.ROOT_NAME;
                    QualifiedName mutableName = BuiltinClassMap.mutableFor(rawName);
                    if (mutableName == null) {
                        Logger2.fail("Given class ", info, " is not a read-only collection");
                        return null;
                    }
                    info = BuiltinsAccess.of(info).classByName(mutableName);
                }
            } else {
                // Only class and type-parameter classifiers are handled; anything else throws
                // ReflectionError naming the classifier and its runtime class.
                if (!(receiver instanceof TypeParameterClassifier)) {
                    String message = "Cannot create type for an unsupported classifier: " + receiver + " ("
                            + String.valueOf(receiver.getClass()) + ")";
                    throw new ReflectionError(message);
                }
                TypeParameterClassifier typeParameter = (TypeParameterClassifier) receiver;
                info = typeParameter.info;
                if (info == null) {
                    Checks.fail("Descriptor-less type parameter: ", typeParameter);
                    return null;
                }
            }
            // This check must come before the loop, which reads shapeParameters by the same index
            // for arguments with no variance.
            checkTypeParamCount(info.getShape().getParameters().size(), typeArguments.size());
            Object shared = ReflectedTypeImpl.SHARED;
            TypeShape shape = info.getShape();
            List shapeParameters = shape.getParameters();
            TypeAttrs attributes = TypeAttrs.EMPTY;
            ArrayList arguments = new ArrayList<>(CollectionUtils.sizeOrDefault(typeArguments, 10));
            Iterator iterator = typeArguments.iterator();
            int index = 0;
            while (iterator.hasNext()) {
                Object next = iterator.next();
                int index2 = index + 1;
                if (index < 0) {
                    FlowUtils.indexOverflow();
                    throw null;
                }
                TypeArgument argument = (TypeArgument) next;
                ReflectedTypeImpl projectedType = (ReflectedTypeImpl) argument.type;
                MessageBase argumentType;
                if (projectedType != null) {
                    argumentType = projectedType.underlying;
                } else {
                    argumentType = null;
                }
                TypeVariance projection = argument.variance;
                int mapped;
                // A null variance produces a projection built from the declared type parameter at
                // that position instead of from the argument's type.
                if (projection == null) {
                    mapped = -1;
                } else {
                    // The switch map turns the variance into 1, 2 or 3 for invariant, in and out;
                    // any other result is treated as unreachable.
                    mapped = TypeVarianceMappings.$SwitchMap$unnamed$TypeVariance[projection.ordinal()];
                }
                ProjectionImpl typed;
                if (mapped == -1) {
                    typed = new ProjectionImpl((TypeParameterInfo) shapeParameters.get(index));
                } else if (mapped == 1) {
                    typed = new ProjectionImpl(argumentType, VarianceKind.INVARIANT);
                } else if (mapped == 2) {
                    typed = new ProjectionImpl(argumentType, VarianceKind.IN_VARIANCE);
                } else if (mapped == 3) {
                    typed = new ProjectionImpl(argumentType, VarianceKind.OUT_VARIANCE);
                } else {
                    Failures.unreachable();
                    return null;
                }
                arguments.add(typed);
                index = index2;
            }
            // The annotations argument is not used on this path; the type gets empty attributes
            // and the requested nullability.
            PlainType simpleType = TypeFactory.simpleType(attributes, shape, arguments, isMarkedNullable);
            return new ReflectedTypeImpl(simpleType, null, false);
        }
        ClassRef classRef;
        if (receiver instanceof ClassRef) {
            classRef = (ClassRef) receiver;
        } else {
            classRef = null;
        }
        if (classRef != null) {
            parameters = ClassTypeParameters.of(classRef);
        }
        checkTypeParamCount((parameters == null ? EmptyItems.INSTANCE : parameters).size(), typeArguments.size());
        return new GenericTypeRef(receiver, typeArguments, isMarkedNullable, annotations, null, false, false, false, className, null);
    }

    public static final File getDataStoreFile(Context context, String prefsName) {
        // Resolves against the application context's files directory, so every context of the app
        // gives the same file, e.g. name prefs gives files/datastore/prefs.
        return new File(context.getApplicationContext().getFilesDir(), "datastore/".concat(prefsName));
    }

    public static void applyPaddingInsets(View view, InsetsCallback onInsetsApplied) {
        int paddingStart = view.getPaddingStart();
        int paddingTop = view.getPaddingTop();
        int paddingEnd = view.getPaddingEnd();
        int paddingBottom = view.getPaddingBottom();
        // Taken before the listener is installed, so the snapshot holds the padding as laid out,
        // before any insets pass changes it; the listener receives it with the callback.
        PaddingSnapshot initialPadding = new PaddingSnapshot();
        initialPadding.start = paddingStart;
        initialPadding.top = paddingTop;
        initialPadding.end = paddingEnd;
        initialPadding.bottom = paddingBottom;
        TaggedHolder listener = new TaggedHolder(24, onInsetsApplied, initialPadding, false);
        WeakHashMap registry = ViewInsetsSupport.registry;
        InsetsApi.setOnApplyListener(view, listener);
        // An attached view gets an insets request at once, since requestApplyInsets only has an
        // effect on an attached view.
        if (view.isAttachedToWindow()) {
            view.requestApplyInsets();
        } else {
            // Insets are requested once the view gets attached.
            view.addOnAttachStateChangeListener(new InsetsAttachListener(1));
        }
    }




    public static final void failWithMessage(ObjectEncoderContextHolder holder, FieldReader reader, String message) {
        reader.current();
        throw null;
    }

    /**
     * Starts from the application context and, when that is not an Application, follows
     * ContextWrapper base contexts until one is. A chain that reaches a non-wrapper first is
     * reported through StateChecks.fail; the Application found is where ComponentLookup searches
     * for type.
     */
    public static final Object resolveFromContext(Context context, Class type) {
        Context applicationContext = context.getApplicationContext();
        Application application;
        if (applicationContext instanceof Application) {
            application = (Application) applicationContext;
        } else {
            Context current = applicationContext;
            do {
                if (!(current instanceof ContextWrapper)) {
                    StateChecks.fail("Could not find an Application in the given context: ", applicationContext);
                    return null;
                }
                current = ((ContextWrapper) current).getBaseContext();
            } while (!(current instanceof Application));
            application = (Application) current;
        }
        return ComponentLookup.find(type, application);
    }

    /**
     * Exact, case-sensitive built-in names are matched first, so "integer" matches and "Integer"
     * falls through to class loading. Other names are class names: a leading dot is resolved
     * against packageName and a trailing [] asks for an array type, e.g. ".Item[]" with package
     * "p" loads class p.Item as an array argument type.
     */
    public static ArgType parseTypeName(String typeName, String packageName) {
        if ("integer".equals(typeName)) {
            return ArgType.INT;
        }
        if ("integer[]".equals(typeName)) {
            return ArgType.INT_ARRAY;
        }
        if ("List<Int>".equals(typeName)) {
            return ArgType.INT_LIST;
        }
        if ("long".equals(typeName)) {
            return ArgType.LONG;
        }
        if ("long[]".equals(typeName)) {
            return ArgType.LONG_ARRAY;
        }
        if ("List<Long>".equals(typeName)) {
            return ArgType.LONG_LIST;
        }
        if ("boolean".equals(typeName)) {
            return ArgType.BOOL;
        }
        if ("boolean[]".equals(typeName)) {
            return ArgType.BOOL_ARRAY;
        }
        if ("List<Boolean>".equals(typeName)) {
            return ArgType.BOOL_LIST;
        }
        if ("string".equals(typeName)) {
            return ArgType.STRING;
        }
        if ("string[]".equals(typeName)) {
            return ArgType.STRING_ARRAY;
        }
        if ("List<String>".equals(typeName)) {
            return ArgType.STRING_LIST;
        }
        if ("float".equals(typeName)) {
            return ArgType.FLOAT;
        }
        if ("float[]".equals(typeName)) {
            return ArgType.FLOAT_ARRAY;
        }
        if ("List<Float>".equals(typeName)) {
            return ArgType.FLOAT_LIST;
        }
        if ("reference".equals(typeName)) {
            return ArgType.REFERENCE;
        }
        // Checked after the named types, so an empty name defaults to string.
        if (typeName.length() == 0) {
            return ArgType.STRING;
        }
        try {
            String fullClassName;
            if (StringUtils2.startsWith(typeName, ".", false) && packageName != null) {
                fullClassName = packageName.concat(typeName);
            } else {
                fullClassName = typeName;
            }
            boolean isArray = StringUtils2.endsWith(typeName, "[]", false);
            if (isArray) {
                fullClassName = fullClassName.substring(0, fullClassName.length() - 2);
            }
            // Classes that are not Parcelable, Serializable or a non-array enum yield null and are
            // rejected with IllegalArgumentException; a class that cannot be found goes through
            // Logger2.rethrow.
            ArgType argType = createSerializerFor(Class.forName(fullClassName), isArray);
            if (argType != null) {
                return argType;
            }
            throw new IllegalArgumentException(fullClassName.concat(" is not Serializable or Parcelable."));
        } catch (ClassNotFoundException e) {
            Logger2.rethrow(e);
            return null;
        }
    }

    public static ViewGroup findContentRoot(HostView view) {
        View root = view.getRootView();
        // Prefers the window's content container; failing that, the root is used when it is a
        // ViewGroup other than view itself, and otherwise null is returned.
        ViewGroup rootViewGroup = (ViewGroup) root.findViewById(android.R.id.content);
        if (rootViewGroup != null) {
            return rootViewGroup;
        }
        if (root == view || !(root instanceof ViewGroup)) {
            return null;
        }
        return (ViewGroup) root;
    }

    public static final Drawable getDrawableOrThrow(Context context, int resId) {
        Drawable drawable = DrawableLoader.load(context, resId);
        if (drawable != null) {
            return drawable;
        }
        // A null load is reported with the id, e.g. "Invalid resource ID: 42"; null is returned
        // only if that call comes back.
        Failures.fail(StringConcat.withNumber(resId, "Invalid resource ID: "));
        return null;
    }

    public static final MessageBase getInnerKey(MessageBase key) {
        // Only enhanced types carry an enhancement, so any other key yields null.
        return key instanceof EnhancedType ? ((EnhancedType) key).getEnhancement() : null;
    }

    public static final QueryBuilder wrapWithKey(QueryBuilder j, MessageBase key) {
        // With a key that is not enhanced, wrapWithContext gets null and returns j with its own
        // enhancement layers stripped and nothing added.
        return wrapWithContext(j, getInnerKey(key));
    }


    /**
     * Zero elements give the shared empty list, one gives a singleton, and more give an
     * unmodifiable view backed by the passed array, so later writes to that array show through the
     * list.
     */
    public static List listOf(Object... elements) {
        int length = elements.length;
        if (length != 0) {
            if (length != 1) {
                return Collections.unmodifiableList(Arrays.asList(elements));
            }
            return Collections.singletonList(elements[0]);
        }
        return Collections.EMPTY_LIST;
    }

    /**
     * Checks in order: Parcelable, then enum only when not an array, then Serializable. An enum
     * array therefore falls to the Serializable branch, as every Java enum is Serializable; a type
     * matching none gives null.
     */
    public static ArgType createSerializerFor(Class type, boolean isArray) {
        if (Parcelable.class.isAssignableFrom(type)) {
            if (isArray) {
                return new ParcelableArrayArgType(type);
            }
            return new ParcelableNavType(type);
        } else if (!Enum.class.isAssignableFrom(type) || isArray) {
            if (Serializable.class.isAssignableFrom(type)) {
                if (isArray) {
                    return new SerializableArrayArgType(type);
                }
                return new SerializableArgType(type);
            }
            return null;
        } else {
            return new EnumArgType(type);
        }
    }

    /**
     * Listed codes map to fixed modes, e.g. 14 gives MULTIPLY and 16 gives ADD; any other code
     * returns mode as the caller's default.
     */
    public static PorterDuff.Mode toPorterDuffMode(int modeCode, PorterDuff.Mode mode) {
        if (modeCode == 3) {
            return PorterDuff.Mode.SRC_OVER;
        }
        if (modeCode == 5) {
            return PorterDuff.Mode.SRC_IN;
        }
        if (modeCode == 9) {
            return PorterDuff.Mode.SRC_ATOP;
        }
        if (modeCode == 14) {
            return PorterDuff.Mode.MULTIPLY;
        }
        if (modeCode == 15) {
            return PorterDuff.Mode.SCREEN;
        }
        if (modeCode == 16) {
            return PorterDuff.Mode.ADD;
        }
        return mode;
    }

    // Hands the entries to block in chunks of at most 999.
    public static final void copyInChunks(LruCacheMap source, Consumer2 block) {
        // One map is filled and cleared between chunks, so block must copy anything it needs
        // before returning. For 2,100 entries block is called with 999, 999 and then 102 entries.
        ArrayBackedMap map = new LruCacheMap(999);
        int size = source.count;
        int index = 0;
        int count = 0;
        while (index < size) {
            map.put(source.keyAt(index), source.valueAt(index));
            index++;
            if (++count == 999) {
                block.accept(map);
                map.clear();
                count = 0;
            }
        }
        // The last partial chunk is sent only when non-empty, so an empty source makes no call and
        // a size that is an exact multiple of 999 ends without an empty call.
        if (count > 0) {
            block.accept(map);
        }
    }

}
