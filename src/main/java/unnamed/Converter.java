/*
 * Runs one of many small conversions, chosen by the kind number fixed at construction; convert
 * switches on that number, and each public constant is a preset instance for one kind. The
 * conversions format map entries and elements as text, test item keys against a shared key set,
 * build class tokens and type descriptors, read reflection data such as declaring classes, bounds,
 * owner types and type arguments, and pick fields out of pairs. Some kinds return their input
 * unchanged, null or fixed text. Any kind outside 0 to 28, including negative numbers, takes the
 * default branch and returns a name.
 */
package unnamed;

import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class Converter implements Consumer2 {
   public static final Converter ENTRY_STRING = new Converter(0);
   public static final Converter ARRAY_STRING = new Converter(1);
   public static final Converter INDEX_PATH = new Converter(2);
   public static final Converter CLASS_LOADER = new Converter(3);
   public static final Converter CLASS_HOLDER = new Converter(4);
   public static final Converter CLASS_TYPE = new Converter(5);
   public static final Converter CLASS_TYPE_NULLABLE = new Converter(6);
   public static final Converter CONCURRENT_MAP = new Converter(7);
   public static final Converter DECLARING_CLASS = new Converter(8);
   public static final Converter TYPE_PARAMETERS = new Converter(9);
   public static final Converter IS_PARAMETERIZED = new Converter(10);
   public static final Converter NO_OP_A = new Converter(11);
   public static final Converter NO_OP_B = new Converter(12);
   public static final Converter NO_OP_C = new Converter(13);
   public static final Converter MODIFIERS = new Converter(14);
   public static final Converter REPEATING_WRAPPER = new Converter(15);
   public static final Converter MEMBER_STRING = new Converter(16);
   public static final Converter BOUNDS_VARIABLE = new Converter(17);
   public static final Converter ENCLOSING_CLASS = new Converter(18);
   public static final Converter CLASS_TYPE_VARIABLES = new Converter(19);
   public static final Converter OWNER_TYPE = new Converter(20);
   public static final Converter TYPE_ARGUMENTS = new Converter(21);
   public static final Converter CONSTRUCTOR_STRING = new Converter(22);
   public static final Converter FIELD_NAME = new Converter(23);
   public static final Converter FIELD_TYPE = new Converter(24);
   public static final Converter FIELD_SELF = new Converter(25);
   public static final Converter NO_OP_D = new Converter(26);
   public static final Converter NO_OP_E = new Converter(27);
   public static final Converter NO_OP_F = new Converter(28);
   public static final Converter DEFAULT_CASE = new Converter(29);
   /**
    * Chooses the branch taken in convert and never changes after construction.
    */
   public final int kind;

   public Converter(int kind) {
      this.kind = kind;
   }

   @Override
   public final Object convert(Object input) {
      switch (this.kind) {
         case 0: {
            // The entry key must be a String. A null value reaches toString and throws
            // NullPointerException.
            Map.Entry entry = (Map.Entry) input;
            entry.getClass();
            String key = (String) entry.getKey();
            Object value = entry.getValue();
            String valueString;
            // Arrays are formatted by contents rather than identity. For example, key "ids" with
            // int[]{1, 2} gives "ids=[1, 2]".
            if (value instanceof boolean[]) {
               valueString = Arrays.toString((boolean[]) value);
               valueString.getClass();
            } else if (value instanceof char[]) {
               valueString = Arrays.toString((char[]) value);
               valueString.getClass();
            } else if (value instanceof byte[]) {
               valueString = Arrays.toString((byte[]) value);
               valueString.getClass();
            } else if (value instanceof short[]) {
               valueString = Arrays.toString((short[]) value);
               valueString.getClass();
            } else if (value instanceof int[]) {
               valueString = Arrays.toString((int[]) value);
               valueString.getClass();
            } else if (value instanceof float[]) {
               valueString = Arrays.toString((float[]) value);
               valueString.getClass();
            } else if (value instanceof long[]) {
               valueString = Arrays.toString((long[]) value);
               valueString.getClass();
            } else if (value instanceof double[]) {
               valueString = Arrays.toString((double[]) value);
               valueString.getClass();
            } else if (value instanceof Object[]) {
               valueString = Arrays.toString((Object[]) value);
               valueString.getClass();
            } else {
               valueString = value.toString();
            }

            return key + "=" + valueString;
         }
         case 1: {
            KeyedItem item = (KeyedItem) input;
            int level = ApiHolder.level;
            item.getClass();
            // Returns a boxed Boolean that is true when the key CameraCore derives for the item is
            // in BaseDataObject.KEYS.
            return CollectionSearch.contains(BaseDataObject.KEYS, CameraCore.getKey(item));
         }
         case 2: {
            KeyedItem item = (KeyedItem) input;
            int level = ApiHolder.level;
            item.getClass();
            // The && short-circuits, so the key is looked up only for items that are Markers.
            // Every other item gives false.
            return item instanceof Marker && CollectionSearch.contains(BaseDataObject.KEYS, CameraCore.getKey(item));
         }
         case 3: {
            Class type = (Class) input;
            Flag marker = Caches.MARKER;
            type.getClass();
            return new ClassToken(type);
         }
         case 4: {
            Class type = (Class) input;
            Flag marker = Caches.MARKER;
            type.getClass();
            return new ClassTokenWrapper(type);
         }
         case 5: {
            Class type = (Class) input;
            Flag marker = Caches.MARKER;
            type.getClass();
            // Builds a type from the resolved class with empty lists and a null last argument.
            // Case 6 below differs only in passing true as the third argument.
            return TaskRuleUtils.createTypeInternal(Caches.resolve(type), EmptyItemList.INSTANCE, false, EmptyItemList.INSTANCE, null);
         }
         case 6: {
            Class type = (Class) input;
            Flag marker = Caches.MARKER;
            type.getClass();
            return TaskRuleUtils.createTypeInternal(Caches.resolve(type), EmptyItemList.INSTANCE, true, EmptyItemList.INSTANCE, null);
         }
         case 7: {
            Class type = (Class) input;
            Flag marker = Caches.MARKER;
            type.getClass();
            // The class argument is ignored. Each call returns a new, empty map, so results are
            // never shared between calls.
            ConcurrentHashMap map = new ConcurrentHashMap();
            return map;
         }
         case 8: {
            TypeRef typeRef = (TypeRef) input;
            typeRef.getClass();
            // Only member types have a declaring class looked up. That class is then passed
            // through the provider, and a missing declaring class or a non-member gives null.
            if (typeRef.isMember()) {
               Class declaringClass = ReflectUtils.toMember(typeRef).getDeclaringClass();
               return declaringClass != null ? ProviderFactory.provider.get(declaringClass) : null;
            }
            return null;
         }
         case 9: {
            TypeRef typeRef = (TypeRef) input;
            typeRef.getClass();
            return typeRef.getTypeParameters();
         }
         case 10: {
            // The input is cast to QueryBuilder, so any other MessageBase subtype throws
            // ClassCastException here.
            MessageBase message = (QueryBuilder) input;
            message.getClass();
            boolean result = (message.getSource() instanceof ReportSource) ? true : false;
            return result;
         }
         case 11: {
            ((Marker) input).getClass();
            return null;
         }
         case 12: {
            ((Marker) input).getClass();
            return null;
         }
         case 13: {
            ((Marker) input).getClass();
            return null;
         }
         case 14: {
            KeyedItem item = (KeyedItem) input;
            item.getClass();
            return Nodes.build(item);
         }
         case 15: {
            Source source = (Source) input;
            source.getClass();
            // Wraps the source in a MultiIterable, passing 1 as the first argument.
            return new MultiIterable(1, source);
         }
         case 16: {
            Element element = (Element) input;
            element.getClass();
            // Produces an indented list line, for example "  - x (description)". Case 22 builds
            // the same shape from describeAlt.
            String result = "  - " + element + " (" + ElementDescriptions.describe(element) + ")";
            return result;
         }
         case 17: {
            TypeVariable variable = (TypeVariable) input;
            variable.getClass();
            Type[] bounds = variable.getBounds();
            bounds.getClass();
            Object firstOrNull = ArrayHelpers.firstOrNull(bounds);
            // Returns the first bound only when that bound is itself a type variable. For example,
            // U in <T, U extends T> gives T, while U extends Number gives null. An unbounded
            // variable's single bound is Object, so it also gives null.
            return (firstOrNull instanceof TypeVariable) ? (TypeVariable) firstOrNull : null;
         }
         case 18: {
            Class type = (Class) input;
            type.getClass();
            // Non-static nested classes give their declaring class, for example Outer.Inner gives
            // Outer. Static nested classes give null, as does any class the platform reports
            // without a declaring class.
            return !Modifier.isStatic(type.getModifiers()) ? type.getDeclaringClass() : null;
         }
         case 19: {
            Class type = (Class) input;
            type.getClass();
            TypeVariable[] typeParameters = type.getTypeParameters();
            typeParameters.getClass();
            // A non-generic class gives an empty list.
            return ArrayHelpers.toList(typeParameters);
         }
         case 20: {
            ParameterizedType type = (ParameterizedType) input;
            type.getClass();
            Type ownerType = type.getOwnerType();
            // Only a parameterized owner is returned, so Outer<String>.Inner<Integer> gives
            // Outer<String>. A raw owner or a top-level type gives null.
            return (ownerType instanceof ParameterizedType) ? (ParameterizedType) ownerType : null;
         }
         case 21: {
            ParameterizedType type = (ParameterizedType) input;
            type.getClass();
            Type[] actualTypeArguments = type.getActualTypeArguments();
            actualTypeArguments.getClass();
            // For example, Map<String, Integer> gives [String, Integer].
            return ArrayHelpers.asList(actualTypeArguments);
         }
         case 22: {
            Element element = (Element) input;
            element.getClass();
            String result = "  - " + element + " (" + ElementDescriptions.describeAlt(element) + ")";
            return result;
         }
         case 23: {
            PairHolder pair = (PairHolder) input;
            pair.getClass();
            // Case 23 returns the pair's first element and case 24 its second.
            Object result = pair.elementA;
            return result;
         }
         case 24: {
            PairHolder pair = (PairHolder) input;
            pair.getClass();
            Object result = pair.elementB;
            return result;
         }
         case 25: {
            MessageBase message = (MessageBase) input;
            Placeholder placeholder = Placeholder.NONE;
            message.getClass();
            // Cases 25 and 27 check that the message is non-null and return it unchanged.
            MessageBase result = message;
            return result;
         }
         case 26: {
            Skipped skipped = (Skipped) input;
            Placeholder placeholder = Placeholder.NONE;
            // Returns empty text without touching the input, so a null Skipped is accepted here.
            // Case 28 instead requires a non-null input before returning "...".
            return "";
         }
         case 27: {
            MessageBase message = (MessageBase) input;
            Attr[] attrs = Attrs.EMPTY;
            message.getClass();
            MessageBase result = message;
            return result;
         }
         case 28: {
            Skipped skipped = (Skipped) input;
            Attr[] attrs = Attrs.EMPTY;
            skipped.getClass();
            return "...";
         }
         default: {
            Named named = (Named) input;
            int defaultValue = Defaults.DEFAULT;
            named.getClass();
            // Also reached for any kind the switch does not list. The input must be a non-null
            // Named.
            return named.name();
         }
      }
   }
}
