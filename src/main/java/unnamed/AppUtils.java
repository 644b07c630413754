/*
 * Static helpers, plus one abstract base whose toString delegates to describe(), covering several
 * unrelated jobs. They read SQLite foreign-key and index metadata from cursors, tint and size
 * drawables, and run reduce and filter over interpreter arrays. They also turn reflective type
 * references into java.lang.reflect types, build map-backed proxies and read property delegates.
 * Other parts check component graphs for cycles, parse two-digit and timestamp fragments, convert
 * dp to pixels, grant URI permissions and query camera capabilities. Most methods stand alone; the
 * type-conversion group calls itself recursively, and any checked throwable leaves through rethrow
 * unchecked.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Color;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Field;
import java.lang.reflect.GenericDeclaration;
import java.lang.reflect.Member;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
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
import java.util.Set;

public abstract class AppUtils {
   public static volatile ReflectionError primaryError;
   public static volatile ReflectionError secondaryError;
   /**
    * Holds 10^0 through 10^9, which covers every power of ten that fits in an int.
    */
   public static final int[] POWERS_OF_TEN = {1, 10, 100, 1000, 10000, 100000, 1000000, 10000000, 100000000, 1000000000};
   public static final int[] NON_MULTIPLES_OF_THREE_TO_14 = {1, 2, 4, 5, 7, 8, 10, 11, 13, 14};
   public static final int[] MULTIPLES_OF_THREE_TO_6 = {3, 6};
   public static final int[] NON_MULTIPLES_OF_THREE_TO_8 = {1, 2, 4, 5, 7, 8};
   public static final Object LOCK = new Object();
   /**
    * Final and set only by the constructor below, so it is 10 for every instance and toString()
    * always takes the describe() branch.
    */
   public final int type;

   public AppUtils() {
      type = 10;
   }

   /**
    * Column indices are looked up once, before iteration. Each row's id and seq are narrowed from
    * long to int. The cursor is only advanced here and is not closed, so the caller keeps
    * ownership of it.
    */
   public static final List readForeignKeys(Cursor2 cursor) {
      int idColumn = CameraCore.getColumnIndex(cursor, "id");
      int seqColumn = CameraCore.getColumnIndex(cursor, "seq");
      int fromColumn = CameraCore.getColumnIndex(cursor, "from");
      int toColumn = CameraCore.getColumnIndex(cursor, "to");
      RowList rows = FlowUtils.createList();

      while (cursor.moveToNext()) {
         rows.add(new ForeignKey((int) cursor.getLong(idColumn), (int) cursor.getLong(seqColumn), cursor.getString(fromColumn), cursor.getString(toColumn)));
      }

      return CollectionHelpers.toReadOnlyList(FlowUtils.toList(rows));
   }

   public static final IndexInfo readIndexInfo(Database2 database, String indexName, boolean unique) {
      Cursor2 cursor = database.rawQuery("PRAGMA index_xinfo(`" + indexName + "`)");

      // Breaking out of this labeled block skips the result path and falls through to the
      // close-and-return-null code after it.
      missingColumns: {
         IndexInfo indexInfo;
         try {
            int seqnoColumn = CameraCore.getColumnIndex(cursor, "seqno");
            int cidColumn = CameraCore.getColumnIndex(cursor, "cid");
            int nameColumn = CameraCore.getColumnIndex(cursor, "name");
            int descColumn = CameraCore.getColumnIndex(cursor, "desc");
            if (seqnoColumn == -1 || cidColumn == -1 || nameColumn == -1 || descColumn == -1) {
               break missingColumns;
            }

            // Both maps are keyed by seqno, so a repeated seqno keeps only its last row's name and
            // order.
            LinkedHashMap columnsBySeq = new LinkedHashMap<>();
            LinkedHashMap ordersBySeq = new LinkedHashMap<>();

            while (cursor.moveToNext()) {
               // Negative column ids are not real table columns.
               if ((int) cursor.getLong(cidColumn) < 0) {
                  continue;
               }

               int seq = (int) cursor.getLong(seqnoColumn);
               String columnName = cursor.getString(nameColumn);
               // A positive desc flag gives "DESC" and zero gives "ASC"; the strings go straight
               // into IndexInfo.
               String order = cursor.getLong(descColumn) > 0L ? "DESC" : "ASC";

               columnsBySeq.put(seq, columnName);
               ordersBySeq.put(seq, order);
            }

            // The column names and the sort orders are sorted separately from maps with the same
            // keys, then copied out into unmodifiable lists.
            Iterable sortedColumns = CollectionHelpers.sortedBy(columnsBySeq.entrySet(), new SelectorComparator(25));
            ArrayList columnNames = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(sortedColumns, 10));
            for (Map.Entry entry : (Iterable<Map.Entry>) sortedColumns) {
               columnNames.add((String) entry.getValue());
            }

            List columns = CollectionHelpers.unmodifiableList(columnNames);
            Iterable sortedOrders = CollectionHelpers.sortedBy(ordersBySeq.entrySet(), new SelectorComparator(26));
            ArrayList orderNames = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(sortedOrders, 10));
            for (Map.Entry entry : (Iterable<Map.Entry>) sortedOrders) {
               orderNames.add((String) entry.getValue());
            }

            List orders = CollectionHelpers.unmodifiableList(orderNames);
            indexInfo = new IndexInfo(indexName, unique, columns, orders);
         } catch (Throwable e) {
            try {
               throw e;
            } finally {
               CoreUtils.closeResource(cursor, e);
            }
         }

         CoreUtils.closeResource(cursor, null);
         return indexInfo;
      }

      CoreUtils.closeResource(cursor, null);
      return null;
   }

   /**
    * A null resource passes a null ColorStateList to setTint, which clears the tint. Otherwise the
    * color list is resolved against the drawable's own theme.
    */
   public static final void applyTint(TintableDrawable drawable, Logger4 resource) {
      ColorStateList tint = null;
      if (resource != null) {
         Resources resources = drawable.getResources();
         Resources.Theme theme = drawable.theme;
         tint = resources.getColorStateList(resource.resId, theme);
      }

      drawable.setTint(tint);
   }

   public static final void clearTint(TintableDrawable drawable) {
      drawable.getResources();
      drawable.setTint(ColorStateList.valueOf(Color.WHITE));
   }

   /**
    * Counts length in chars, and the "..." is added on top of the limit. For example, maxLength 5
    * and "abcdefgh" give "abcde...", eight chars. Text no longer than the limit comes back
    * unchanged.
    */
   public static final String truncate(int maxLength, String text) {
      return text.length() <= maxLength ? text.toString() : text.subSequence(0, maxLength).toString() + "...";
   }

   /**
    * For an array class, the name of the last element of the sequence built from the type is
    * written first. One "[]" is then appended for each element the sequence yields, so the suffix
    * count equals the sequence length. Classes that are not arrays use getName(), and other Type
    * kinds use toString().
    */
   public static final String getTypeName(Type type) {
      if (type instanceof Class) {
         Class clazz = (Class) type;
         if (clazz.isArray()) {
            LazySequence componentTypes = SequenceUtils.toSequence(TypeSequences.ROOT, type);
            StringBuilder builder = new StringBuilder(((Class) SequenceUtils.last(componentTypes)).getName());
            int depth = 0;

            for (Iterator iterator = componentTypes.iterator(); iterator.hasNext();) {
               iterator.next();
               // Throws through throwIndexOverflow if the counter wraps past Integer.MAX_VALUE.
               if (++depth < 0) {
                  FlowUtils.throwIndexOverflow();
                  throw null;
               }
            }

            return builder.append(StringUtils2.repeat(depth, "[]")).toString();
         }

         return clazz.getName();
      }

      return type.toString();
   }

   /**
    * Needs one or two arguments: a callback that must evaluate to a FunctionValue, and an optional
    * initial value. Problems are logged and return null rather than throwing. These include a
    * callback that is not a function, an initial value that evaluates to an ErrorValue, an empty
    * array with no initial value, and a callback result that is an ErrorValue. The callback
    * receives (accumulator, element, index as a number, array).
    */
   public static EvalValue reduceArray(EvalArray array, ObjectHolder context, ArrayList params, boolean fromStart) {
      TaskRuleUtils.requireMinArgs("reduce", 1, params);
      TaskRuleUtils.requireMaxArgs("reduce", 2, params);
      EvalValue callbackArg = (EvalValue) params.get(0);
      EvalValue callback = ((Interpreter) context.quaternary).evaluate(context, callbackArg);
      if (callback instanceof FunctionValue) {
         EvalValue accumulator;
         if (params.size() == 2) {
            EvalValue initialArg = (EvalValue) params.get(1);
            accumulator = ((Interpreter) context.quaternary).evaluate(context, initialArg);
            if (accumulator instanceof ErrorValue) {
               Logger3.logError("Failed to parse initial value");
               return null;
            }
         } else {
            if (array.size() == 0) {
               Logger3.logWarning("Empty array with no initial value error");
               return null;
            }
            accumulator = null;
         }

         FunctionValue function = (FunctionValue) callback;
         int size = array.size();
         int index;
         if (fromStart) {
            index = 0;
         } else {
            index = size - 1;
         }

         // Step and end give the walk direction. From the start, step is +1 and end is size-1;
         // from the end, step is -1 and end is 0. The loop test (end - index) * step >= 0 works
         // for both directions.
         int step = -1;
         int end = fromStart ? size - 1 : 0;

         if (true == fromStart) {
            step = 1;
         }

         // With no initial value, the first visited element seeds the accumulator and is skipped
         // in the loop. For example, with size 3 from the end, the seed is index 2, and the loop
         // visits 1 and 0, then stops at -1 because (0 - (-1)) * -1 is negative.
         if (accumulator == null) {
            accumulator = array.get(index);
            index += step;
         }

         for (; (end - index) * step >= 0; index += step) {
            // Indices the array does not hold are skipped and do not reach the callback.
            if (array.containsIndex(index)) {
               EvalValue element = array.get(index);
               Double position = (double) index;
               accumulator = function.invoke(context, Arrays.asList(new EvalValue[]{accumulator, element, new NumberValue(position), array}));
               if (accumulator instanceof ErrorValue) {
                  Logger3.logWarning("Reduce operation failed");
                  return null;
               }
            }
         }

         return accumulator;
      }

      Logger3.logError("Callback should be a method");
      return null;
   }

   /**
    * Walks the array's indices in iterator order, skips holes, and calls the function with
    * (element, index, array). The first result whose type equals stopType ends the walk without
    * being stored. When keepType is non-null, only results of that type are kept. Kept results are
    * stored at their original index, so the output can be sparse.
    */
   public static EvalArray filterArray(EvalArray array, ObjectHolder context, FilterFunction function, Boolean stopType, Boolean keepType) {
      EvalArray result = new EvalArray();
      Iterator indices = array.indices();

      while (indices.hasNext()) {
         int index = (Integer) indices.next();
         if (!array.containsIndex(index)) {
            continue;
         }

         EvalValue element = array.get(index);
         Double position = (double) index;
         EvalValue value = function.invoke(context, Arrays.asList(new EvalValue[]{element, new NumberValue(position), array}));
         if (value.getType().equals(stopType)) {
            break;
         }

         if (keepType != null && !value.getType().equals(keepType)) {
            continue;
         }

         result.put(index, value);
      }

      return result;
   }

   /**
    * Without a size spec, the size is -1. After both steps the bounds are (0, 0, size, size): the
    * first setBounds still uses the old height, and only the second uses both new values. Without
    * a tint spec, the default tint is 0.
    */
   public static final void applyDefaultBounds(TintableDrawable drawable) {
      CameraPlatform sizeSpec = CameraPlatform.boundsSize;
      int size;
      if (sizeSpec != null) {
         size = sizeSpec.resolveDimension(drawable.getResources());
      } else {
         size = -1;
      }

      drawable.width = size;
      drawable.setBounds(0, 0, size, drawable.height);
      drawable.height = size;
      drawable.setBounds(0, 0, drawable.width, size);
      CameraPlatform tintSpec = CameraPlatform.tintColor;
      drawable.setDefaultTint(tintSpec != null ? tintSpec.resolveDimension(drawable.getResources()) : 0);
   }

   /**
    * Splits ctx's parameter list across a chain of SelectableLists, walking outward through
    * getParent(). Each link takes as many parameters as it has items, starting where the previous
    * link stopped. A link with isEmptyList() false ends the chain and must reach exactly the end
    * of the list, or Errors.fail is called. For example, with five params, a two-item link takes
    * [0,2), and a final three-item parent takes [2,5).
    */
   public static final MultiPurposeHolder buildChain(ChainContext ctx, SelectableList args, int start) {
      if (args == null || Validations.isValid(args)) {
         return null;
      } else {
         int end = args.getItems().size() + start;
         if (!args.isEmptyList()) {
            if (end != ctx.getParams().size()) {
               Errors.fail(args);
            }

            return new MultiPurposeHolder(args, ctx.getParams().subList(start, ctx.getParams().size()), null);
         } else {
            List params = ctx.getParams().subList(start, end);
            ParentRef parent = args.getParent();
            return new MultiPurposeHolder(args, params, buildChain(ctx, parent instanceof SelectableList ? (SelectableList) parent : null, end));
         }
      }
   }

   /**
    * Returns the declared items unchanged unless the declaration is an empty list or has a
    * ClassMarker parent. Otherwise it collects parameters from the ancestor chain and from the
    * nearest ListOwner's data. Each of those is wrapped as a DeclaredParameter, and the wrapped
    * ones are appended after the declared items.
    */
   public static final List getAllParameters(SelectableList declaration) {
      List declaredParameters = declaration.getItems();
      declaredParameters.getClass();
      if (!declaration.isEmptyList() && !(declaration.getParent() instanceof ClassMarker)) {
         return declaredParameters;
      }

      int staticFlags = DescriptorStatics.flags;
      Converter parentStep = Converter.DEFAULT_CASE;
      // Ancestors are walked from the declaration outward, excluding the declaration itself. The
      // walk is cut at the first ancestor that fails the prefix predicate, filtered, and flattened
      // into one list of inherited parameters.
      LazySequence parents = SequenceUtils.drop(SequenceUtils.toSequence(parentStep, declaration), 1);
      PrefixSequence prefix = new PrefixSequence(parents, ListBase.PREFIX_PREDICATE);
      FilterSequence filtered = new FilterSequence(prefix, true, ListBase.FILTER_PREDICATE);
      List inheritedParameters = SequenceUtils.toList(new FlatMapSequence(filtered, DescriptorMapper.TRANSFORM, IteratorFunctions.SEQUENCE_ITERATOR));

      // A second, fresh walk of the same ancestor sequence looks for the first ListOwner. If none
      // is found, its parameters fall back to the empty list.
      Iterator iterator = SequenceUtils.drop(SequenceUtils.toSequence(parentStep, declaration), 1).iterator();
      List ownerParameters;
      Object parent;
      do {
         boolean hasNext = iterator.hasNext();
         ownerParameters = null;
         if (!hasNext) {
            parent = null;
            break;
         }
         parent = iterator.next();
      } while (!(parent instanceof ListOwner));

      ListOwner owner = (ListOwner) parent;
      if (owner != null) {
         ListData data = owner.getRef();
         if (data != null) {
            ownerParameters = data.values();
         }
      }

      if (ownerParameters == null) {
         ownerParameters = EmptyItems.INSTANCE;
      }

      // When nothing was found from outside, the declaration's own items are returned without
      // wrapping.
      if (inheritedParameters.isEmpty() && ownerParameters.isEmpty()) {
         List items = declaration.getItems();
         items.getClass();
         return items;
      }

      ArrayList combined = CollectionHelpers.plus(inheritedParameters, ownerParameters);
      ArrayList captured = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(combined, 10));
      for (TypeParameter parameter : (ArrayList<TypeParameter>) combined) {
         parameter.getClass();
         // Every wrapped parameter gets the same index: the count of declared items. For example,
         // with three declared items, every captured parameter is built with 3.
         int size = declaredParameters.size();
         captured.add(new DeclaredParameter(parameter, declaration, size));
      }

      return CollectionHelpers.plus(declaredParameters, captured);
   }

   /**
    * Type parameters resolve to the TypeVariable of the same name on their generic container.
    * Class references resolve to a raw Class, a ParameterizedJavaType, or a generic array type,
    * depending on the type arguments. objectType picks between the two class lookups in
    * ReflectionUtils. Any other classifier is reported as unsupported and gives null.
    */
   public static final Type toJavaType(TypeRef type, boolean objectType) {
      TypeClassifier classifier = type.getClassifier();
      if (classifier instanceof TypeParameterRef) {
         TypeParameterRef parameter = (TypeParameterRef) classifier;
         GenericDeclaration container = (GenericDeclaration) parameter.containerRef.getValue();
         if (container != null) {
            TypeVariable[] typeParameters = container.getTypeParameters();
            typeParameters.getClass();
            int length = typeParameters.length;
            TypeVariable match = null;
            boolean found = false;

            // The whole array is scanned so that a second name match can be detected. A duplicate
            // name logs an error and returns null; no match is reported through NoSuchElement.
            for (int i = 0; i < length; i++) {
               TypeVariable candidate = typeParameters[i];
               if (Objects2.areEqual(candidate.getName(), parameter.name)) {
                  if (found) {
                     Logger3.logError("Array contains more than one matching element.");
                     return null;
                  }

                  found = true;
                  match = candidate;
               }
            }

            if (found) {
               match.getClass();
               return match;
            }

            NoSuchElement.reportNotFound("Array contains no element matching the predicate.");
            return null;
         }

         NoSuchElement.reportUnsupported("javaType is not supported for this type: ", type);
         return null;
      }

      if (classifier instanceof ClassRef) {
         ClassRef classRef = (ClassRef) classifier;
         Class javaClass;
         if (objectType) {
            javaClass = ReflectionUtils.toJavaClass(classRef);
         } else {
            javaClass = ReflectionUtils.toJavaClassNullable(classRef);
         }

         Type result = javaClass;
         List arguments = type.getArguments();
         // With arguments, a non-array class becomes a parameterized type. An array whose
         // component type is primitive stays as its raw class.
         if (!arguments.isEmpty()) {
            if (!javaClass.isArray()) {
               return toParameterizedOwner(javaClass, arguments);
            }

            if (!javaClass.getComponentType().isPrimitive()) {
               TypeArgument argument = (TypeArgument) CollectionHelpers.firstOrNull(arguments);
               if (argument == null) {
                  Logger2.logUnsupported("kotlin.Array must have exactly one type argument: ", type);
                  return null;
               }

               Variance variance = argument.variance;
               TypeRef elementType = argument.type;
               int varianceCase;
               if (variance == null) {
                  varianceCase = -1;
               } else {
                  varianceCase = VarianceSwitchMap.$SwitchMap$unnamed$Variance[variance.ordinal()];
               }

               // Cases -1 and 1 keep the raw array class. Cases 2 and 3 convert the element type
               // and build a GenericArrayJavaType only when that element does not resolve to a
               // plain Class.
               if (varianceCase != -1 && varianceCase != 1) {
                  if (varianceCase != 2 && varianceCase != 3) {
                     ErrorReporter.throwUnreachable();
                     return null;
                  }

                  elementType.getClass();
                  Type elementJavaType = toJavaType(elementType, false);
                  if (!(elementJavaType instanceof Class)) {
                     result = new GenericArrayJavaType(elementJavaType);
                  }
               }
            }
         }

         return result;
      }

      NoSuchElement.reportUnsupported("Unsupported type classifier: ", type);
      return null;
   }

   /**
    * The proxy implements only clazz and is defined in clazz's class loader. The two lookups are
    * wrapped in LazyValue so their work happens only when the handler first needs it. Calls are
    * routed to ProxyHandler along with the value map and the method list.
    */
   public static final Object createProxy(Class clazz, Map values, List methods) {
      clazz.getClass();
      methods.getClass();
      MapLookup mapLookup = new MapLookup(3, values);
      LazyValue lazyMapLookup = new LazyValue(mapLookup);
      ClassLookup classLookup = new ClassLookup(2, clazz, values, false);
      LazyValue lazyClassLookup = new LazyValue(classLookup);
      Object proxy = Proxy.newProxyInstance(clazz.getClassLoader(), new Class[]{clazz}, new ProxyHandler(clazz, values, lazyClassLookup, lazyMapLookup, methods));
      proxy.getClass();
      return proxy;
   }

   /**
    * Each map key must name a method declared directly on type that takes no parameters. A missing
    * one makes getDeclaredMethod throw, and that exception leaves through rethrow without being
    * wrapped.
    */
   public static Object createMapProxy(Class type, Map properties) {
      try {
         Iterable names = properties.keySet();
         ArrayList methods = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(names, 10));
         for (String name : (Iterable<String>) names) {
            methods.add(type.getDeclaredMethod(name, (Class[]) null));
         }
         return createProxy(type, properties, methods);
      } catch (Throwable th) {
         throw rethrow(th);
      }
   }

   /**
    * Bit 4 of mask replaces the loader with BitmapLoader.DEFAULT_LOADER, and bit 8 replaces the
    * policy with LoadPolicy.DEFAULT. For example, mask 12 uses both defaults, and mask 0 keeps
    * both arguments. The scheduler is always the default and the two middle flags are always true.
    */
   public static LoadRequest create(boolean enabled, BitmapLoader loader, LoadPolicy policy, int mask) {
      SchedulerHolder scheduler = SchedulerHolder.DEFAULT;
      BitmapLoader effectiveLoader = (mask & 4) != 0 ? BitmapLoader.DEFAULT_LOADER : loader;
      LoadPolicy effectivePolicy = (mask & 8) != 0 ? LoadPolicy.DEFAULT : policy;
      return new LoadRequest(enabled, true, true, effectiveLoader, effectivePolicy, scheduler);
   }

   /**
    * Top-level classes get no owner, and static nested classes get their raw declaring class as
    * owner. For an inner class, the argument list holds the class's own arguments first and then
    * the enclosing class's arguments, so the owner is built recursively from the tail. For
    * example, an inner class with one type parameter and arguments [A, B, C] keeps [A] and builds
    * its owner from [B, C].
    */
   public static final ParameterizedJavaType toParameterizedOwner(Class type, List arguments) {
      Class declaringClass = type.getDeclaringClass();
      if (declaringClass == null) {
         ArrayList typeArguments = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(arguments, 10));
         Iterator iterator = arguments.iterator();

         while (iterator.hasNext()) {
            typeArguments.add(toWildcardType((TypeArgument) iterator.next()));
         }

         return new ParameterizedJavaType(type, null, typeArguments);
      }

      if (Modifier.isStatic(type.getModifiers())) {
         ArrayList typeArguments = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(arguments, 10));
         Iterator iterator = arguments.iterator();

         while (iterator.hasNext()) {
            typeArguments.add(toWildcardType((TypeArgument) iterator.next()));
         }

         return new ParameterizedJavaType(type, declaringClass, typeArguments);
      }

      int ownArgumentCount = type.getTypeParameters().length;
      ParameterizedJavaType owner = toParameterizedOwner(declaringClass, arguments.subList(ownArgumentCount, arguments.size()));
      Iterable ownArguments = arguments.subList(0, ownArgumentCount);
      ArrayList typeArguments = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(ownArguments, 10));
      for (TypeArgument argument : (Iterable<TypeArgument>) ownArguments) {
         typeArguments.add(toWildcardType(argument));
      }

      return new ParameterizedJavaType(type, owner, typeArguments);
   }

   /**
    * An exact match returns true. Otherwise the signature must start with '(' and its outermost
    * parentheses must close only at the last character. The trimmed text between them is then
    * compared with filter. For example, "( abc )" matches "abc", while "(a)(b)" fails when depth
    * returns to 0 at position 2. An empty signature that does not equal filter gives false.
    */
   public static final boolean matchesSignature(String signature, String filter) {
      signature.getClass();
      if (signature.equals(filter)) {
         return true;
      }

      if (signature.length() != 0) {
         int index = 0;
         int depth = 0;
         int position = 0;

         while (index < signature.length()) {
            char current = signature.charAt(index);
            int nextPosition = position + 1;
            if (position == 0 && current != '(') {
               return false;
            }

            if (current != '(') {
               // The outermost parentheses must close only at the last character.
               if (current == ')' && --depth == 0 && position != signature.length() - 1) {
                  return false;
               }
            } else {
               depth++;
            }

            index++;
            position = nextPosition;
         }

         // Unbalanced parentheses leave depth non-zero and fail the match.
         if (depth == 0) {
            return Objects2.areEqual(TrimUtils.trimmed(signature.substring(1, signature.length() - 1)).toString(), filter);
         }

         return false;
      }

      return false;
   }

   /**
    * Builds one Node per component and maps each ProvisionKey to the set of nodes providing it. It
    * then links nodes along their prerequisite edges and runs Kahn's topological sort. If fewer
    * nodes are removed than there are components, CycleException lists the components still linked
    * both ways. A second provider for a key whose component has scope 0 is only logged, and the
    * check stops there.
    */
   public static void checkDependencyCycles(ArrayList components) {
      HashMap providers = new HashMap<>(components.size());
      Iterator iterator = components.iterator();
      int sortedCount;

      while (true) {
         boolean hasNext = iterator.hasNext();
         sortedCount = 0;
         if (!hasNext) {
            break;
         }

         Component component = (Component) iterator.next();
         Node node = new Node(component);
         for (Dependency dependency : (Set<Dependency>) component.dependencies) {
            boolean unique;
            // Components with scope 0 build keys with false and must be sole providers. Other
            // scopes build keys with true, and their keys may be shared by several components.
            ProvisionKey key = new ProvisionKey(dependency, !(unique = component.scope == 0));
            if (!providers.containsKey(key)) {
               providers.put(key, new HashSet<>());
            }

            Set nodes = (Set) providers.get(key);
            if (!nodes.isEmpty() && unique) {
               Logger2.logDuplicate("Multiple components provide ", dependency, ".");
               return;
            }

            nodes.add(node);
         }
      }

      Iterator nodeSets = providers.values().iterator();
      while (nodeSets.hasNext()) {
         for (Node node : (Set<Node>) nodeSets.next()) {
            for (DependencyEdge edge : (Set<DependencyEdge>) node.component.prerequisites) {
               // Only edges of type 0 create links, and the lookup key's flag is true only for
               // edge kind 2. An edge whose key has no provider is skipped.
               if (edge.type == 0) {
                  Set targets = (Set) providers.get(new ProvisionKey(edge.key, edge.kind == 2));
                  if (targets == null) {
                     continue;
                  }

                  for (Node target : (Set<Node>) targets) {
                     node.dependents.add(target);
                     target.prerequisites.add(node);
                  }
               }
            }
         }
      }

      // A component that provides several keys sits in several sets as one Node, and the HashSet
      // keeps it once.
      HashSet allNodes = new HashSet<>();
      for (Set nodes : (Collection<Set>) providers.values()) {
         allNodes.addAll(nodes);
      }

      HashSet ready = new HashSet<>();
      for (Node node : (HashSet<Node>) allNodes) {
         if (node.prerequisites.isEmpty()) {
            ready.add(node);
         }
      }

      // Topological sort: every node that can be removed is counted.
      while (!ready.isEmpty()) {
         Node node = (Node) ready.iterator().next();
         ready.remove(node);
         sortedCount++;
         for (Node dependent : (HashSet<Node>) node.dependents) {
            dependent.prerequisites.remove(node);
            if (dependent.prerequisites.isEmpty()) {
               ready.add(dependent);
            }
         }
      }

      if (sortedCount == components.size()) {
         return;
      }

      // After the sort, nodes that still have both prerequisites and dependents are on or between
      // cycles, and their components go into the message.
      ArrayList cycle = new ArrayList<>();
      for (Node node : (HashSet<Node>) allNodes) {
         if (!node.prerequisites.isEmpty() && !node.dependents.isEmpty()) {
            cycle.add(node.component);
         }
      }

      throw new CycleException("Dependency cycle detected: " + Arrays.toString(cycle.toArray()), 2);
   }

   /**
    * A FlowFailure rethrows its stored cause instead of collecting. The suspension marker is
    * passed back unchanged so the caller can suspend. Any other completion returns
    * UnitValue.INSTANCE.
    */
   public static final Object collectFlow(ConstraintTracker flow, FlowCollector2 collector, SuspendCallback continuation) {
      try {
         if (flow instanceof FlowFailure) {
            throw ((FlowFailure) flow).cause;
         }

         Object result = collector.collect(flow, continuation);
         if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
         }

         return UnitValue.INSTANCE;
      } catch (Throwable th) {
         throw rethrow(th);
      }
   }

   /**
    * The zero pad goes to padding and the number goes to target. For example, 7 writes '0' to
    * padding and "7" to target; if both are the same builder, the result is "07". Values of 10 or
    * more, and negative values, get no pad.
    */
   public static final void appendTwoDigits(StringBuilder padding, StringBuilder target, int value) {
      try {
         if (value < 10) {
            ((Appendable) padding).append('0');
         }

         target.append(value);
      } catch (Throwable th) {
         throw rethrow(th);
      }
   }

   /**
    * A non-empty collection is joined with ",\n" between items and a newline before and after. The
    * joined text goes through LineJoiner.normalize and gets "}," appended. An empty collection
    * gives " }".
    */
   public static final String joinLines(Collection collection) {
      if (!collection.isEmpty()) {
         return LineJoiner.normalize(CollectionHelpers.joinToString(collection, ",\n", "\n", "\n", null, 56)).concat("},");
      }

      return " }";
   }

   /**
    * Reads a property's delegate through a Field or a static Method. The receiver is the
    * property's delegate instance, or null when there is none or it is not initialized. Method
    * members are dispatched by parameter count, and missing arguments are filled with
    * DefaultValues of the parameter type. A null member is returned as is. IllegalAccessException
    * becomes a ReflectionError with a hint about accessibility, and other throwables leave through
    * rethrow.
    */
   public static final Object getDelegateValue(ReflectiveProperty property, Member member) {
      try {
         try {
            DelegateCache.Companion.getClass();
            Object notInitialized = DelegateCache.NOT_INITIALIZED;
            extensionCheck: {
               // When this branch runs, the property must have an EXTENSION_RECEIVER parameter;
               // otherwise a RuntimeException is thrown. An empty parameter list also ends in that
               // exception.
               if (notInitialized == null || notInitialized == null) {
                  List parameters = property.getParameters();
                  if (parameters == null || !parameters.isEmpty()) {
                     Iterator it = parameters.iterator();
                     while (it.hasNext()) {
                        if (((PropertyParameter) it.next()).getKind() == ParameterKind.EXTENSION_RECEIVER) {
                           break extensionCheck;
                        }
                     }
                  }
                  throw new RuntimeException("'" + property + "' is not an extension property and thus getExtensionDelegate() is not going to work, use getDelegate() instead");
               }
            }

            Object obj;
            if (ReflectionUtils.hasDelegate(property)) {
               obj = ReflectionUtils.getDelegateInstance(property);
            } else {
               obj = null;
            }

            DelegateCache.Companion.getClass();
            if (obj == DelegateCache.NOT_INITIALIZED) {
               obj = null;
            }

            ReflectionUtils.hasDelegate(property);
            AccessibleObject accessibleObject = member != null ? (AccessibleObject) member : null;
            if (accessibleObject != null) {
               // Accessibility is set from the property's own visibility check rather than forced
               // to true.
               accessibleObject.setAccessible(Visibilities.isAccessible(property));
            }

            if (member != null) {
               Object value = null;
               if (member instanceof Field) {
                  value = ((Field) member).get(obj);
               } else if (member instanceof Method) {
                  // Zero parameters: invoked with no arguments. One: receives the receiver, or the
                  // default value for its type. Two: receives the receiver and the default for the
                  // second parameter type. Any other count throws an AssertionError.
                  switch (((Method) member).getParameterTypes().length) {
                     case 0:
                        return ((Method) member).invoke(null, new Object[0]);
                     case 1:
                        Method method = (Method) member;
                        Object[] args = new Object[1];
                        if (obj == null) {
                           obj = DefaultValues.defaultValueOf(((Method) member).getParameterTypes()[0]);
                        }
                        args[0] = obj;
                        return method.invoke(null, args);
                     case 2:
                        value = ((Method) member).invoke(null, new Object[]{obj, DefaultValues.defaultValueOf(((Method) member).getParameterTypes()[1])});
                        break;
                     default:
                        StringBuilder stringBuilder = new StringBuilder();
                        stringBuilder.append("delegate method ");
                        stringBuilder.append(member);
                        stringBuilder.append(" should take 0, 1, or 2 parameters");
                        throw new AssertionError(stringBuilder.toString());
                  }
               } else {
                  StringBuilder stringBuilder2 = new StringBuilder();
                  stringBuilder2.append("delegate field/method ");
                  stringBuilder2.append(member);
                  stringBuilder2.append(" neither field nor method");
                  throw new AssertionError(stringBuilder2.toString());
               }
               return value;
            }
            return member;
         } catch (IllegalAccessException e) {
            throw new ReflectionError(3,
                    "Cannot obtain the delegate of a non-accessible property. Use \"isAccessible = true\" to make the property accessible",
                    e);
         }
      } catch (Throwable th) {
         throw rethrow(th);
      }
   }

   /**
    * Uses the system display density and adds 0.5 before truncating, which rounds non-negative
    * results to the nearest pixel. For example, 10 dp at density 2.75 is 27.5 + 0.5, which gives
    * 28.
    */
   public static final int dpToPx(int dp) {
      Resources resources = Resources.getSystem();
      float density = resources.getDisplayMetrics().density;
      return (int) ((float) dp * density + 0.5F);
   }

   /**
    * Looked up reflectively, so any failure to find or call the method yields an empty set instead
    * of an exception. A null result, or any element that is not an int[], also gives an empty set.
    */
   public static Set getEmojiConsistencySet() {
      try {
         Object result = Class.forName("android.text.EmojiConsistency").getMethod("getEmojiConsistencySet", (Class[]) null).invoke(null, (Object[]) null);
         if (result == null) {
            return Collections.EMPTY_SET;
         }

         Set set = (Set) result;
         Iterator iterator = set.iterator();
         while (iterator.hasNext()) {
            // Only sets made entirely of code point arrays are accepted.
            if (!(iterator.next() instanceof int[])) {
               return Collections.EMPTY_SET;
            }
         }

         return set;
      } catch (Throwable e) {
         return Collections.EMPTY_SET;
      }
   }

   /**
    * A null variance maps to the unbounded wildcard. Ordinal 0 returns the converted type itself.
    * Ordinal 1 builds a wildcard with the type as its second argument, and ordinal 2 builds one
    * with the type as its first. Every conversion passes objectType true.
    */
   public static final Type toWildcardType(TypeArgument projection) {
      Variance variance = projection.variance;
      if (variance == null) {
         return WildcardJavaType.UNBOUNDED;
      }

      TypeRef type = projection.type;
      type.getClass();
      int ordinal = variance.ordinal();
      if (ordinal != 0) {
         if (ordinal != 1) {
            if (ordinal == 2) {
               return new WildcardJavaType(toJavaType(type, true), null);
            }

            ErrorReporter.throwUnreachable();
            return null;
         }

         return new WildcardJavaType(null, toJavaType(type, true));
      }

      return toJavaType(type, true);
   }

   public static final TypeContextImpl createTypeContext(TypeContext tp, ClassRef lg) {
      tp.getClass();
      lg.getClass();
      // The two PropertyAccessors take the same pair in opposite orders, one for each direction.
      return new TypeContextImpl(lg, tp.descriptor.module, new PropertyAccessor(lg, tp), new PropertyAccessor(tp, lg));
   }

   /**
    * Grants read and write access to uri for the package of every activity that resolves intent
    * with MATCH_DEFAULT_ONLY. Grants are per package, so a package with several matching
    * activities receives the same grant more than once.
    */
   public static void grantUriPermissions(Context context, Intent intent, Uri uri) {
      for (ResolveInfo resolveInfo : context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)) {
         context.grantUriPermission(resolveInfo.activityInfo.packageName, uri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
      }
   }

   /**
    * Under a Robolectric fingerprint it returns true without reading camera metadata. Otherwise it
    * returns true only when the available-capabilities array contains 0. A null array gives false,
    * and an access failure is logged when debug is on and wrapped in CameraException.
    */
   public static final boolean isBackwardCompatible(CameraBackendFactory factory, String cameraId) throws CameraException {
      cameraId.getClass();
      factory.getClass();
      if (Objects2.areEqual(Build.FINGERPRINT, "robolectric")) {
         if (CloseUtils.isLoggable("CXCP")) {
            Log.d("CXCP", "isBackwardCompatible method returns true because robolectric build detected.");
         }

         return true;
      }

      try {
         // Lets the checked CameraAccessException be caught; the callees do not declare it.
         if (false) {
            throw (CameraAccessException) null;
         }

         CameraIdValidator.validate(cameraId);
         CameraMetadataHolder metadata = CameraBackendFactory.getCharacteristics(factory, cameraId);
         CameraCharacteristics.Key key = CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES;
         key.getClass();
         int[] capabilities = (int[]) ((CameraCharacteristicsReader) metadata).get(key);
         return capabilities != null ? ArrayHelpers.contains(capabilities, 0) : false;
      } catch (CameraAccessException e) {
         if (CloseUtils.isDebugEnabled()) {
            Log.e("CXCP", "Error while accessing metadata for cameraID: ".concat(cameraId), e);
         }

         throw new CameraException(e);
      }
   }

   public static final boolean isVisible(ReflectiveProperty property) {
      property.getClass();
      return VisibilityChecker.INSTANCE.check(property.getVisibility());
   }

   public static ScopeRef createFlow(CoroutineContextRef context, CoroutineLambda lambda) {
      context.getClass();
      return ScopeFactory.create(new SwitchingCallback(context, StartMode.DEFAULT, lambda, 4));
   }

   /**
    * Returns null when predicate accepts the character at position, and otherwise returns an error
    * value naming the expected and actual characters. A position outside the text makes charAt
    * throw.
    */
   public static final UploadedFile expectChar(String text, String expected, int position, Callback predicate) {
      char actual = text.charAt(position);
      if ((Boolean) predicate.invoke(actual)) {
         return null;
      }

      return parseError(text, "Expected " + expected + ", but got '" + actual + "' at position " + position);
   }

   /**
    * Only a truncated copy of the text, 64 chars plus "...", goes into the message; the full text
    * is kept as the second argument.
    */
   public static final UploadedFile parseError(String text, String message) {
      return new UploadedFile(StringConcat.concat(message, " when parsing an Instant from \"").append(truncate(64, text)).append('"').toString(), text);
   }

   /**
    * Subtracts 48, the code of '0', from each char, and assumes both chars are ASCII digits. For
    * example, index 2 of "2024" gives 2 * 10 + 4 = 24. Non-digit chars produce a number instead of
    * an error.
    */
   public static final int parseTwoDigits(int index, String text) {
      int tens = (text.charAt(index) - 48) * 10;
      return text.charAt(index + 1) - 48 + tens;
   }

   @Override
   public String toString() {
      switch (this.type) {
         case 10:
            return this.describe();
         default:
            return super.toString();
      }
   }

   public abstract String describe();

   // Rethrows a checked throwable without declaring it.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
