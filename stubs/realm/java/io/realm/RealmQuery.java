// Part of an in-memory stand-in for Realm Java, used because Realm's native library cannot run on this machine.
package io.realm;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Deque;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.function.Supplier;
import java.util.function.UnaryOperator;

/**
 * Conditions over the objects of a table, a list or results. Conditions are ANDed; or() starts a
 * new alternative, so AND binds tighter than OR; not() negates the next condition or group. Field
 * names may be dotted paths through links and lists (a path through a list matches when any
 * element matches). Sorts and distinct apply in the order they were called.
 */
public class RealmQuery<E> {
    private final BaseRealm realm;
    private final RealmStore store;
    private final Supplier<List<Object>> source;
    private final Function<Object, E> wrap;
    private final Deque<Group> groups = new ArrayDeque<>();
    private final List<UnaryOperator<List<Object>>> steps = new ArrayList<>();

    RealmQuery(BaseRealm realm, RealmStore store, Supplier<List<Object>> source, Function<Object, E> wrap) {
        this.realm = realm;
        this.store = store;
        this.source = source;
        this.wrap = wrap;
        groups.push(new Group(false));
    }

    @SuppressWarnings("unchecked")
    static <E> Function<Object, E> cast() {
        return o -> (E) o;
    }

    /** A parenthesised run of conditions: a disjunction of conjunctions. */
    private static final class Group {
        final boolean negated;
        final List<List<Predicate<Object>>> alternatives = new ArrayList<>(List.of(new ArrayList<>()));
        boolean negateNext;

        Group(boolean negated) {
            this.negated = negated;
        }

        Predicate<Object> build(Predicate<Object> unclosed) {
            List<List<Predicate<Object>>> alts = new ArrayList<>();
            alternatives.forEach(a -> alts.add(new ArrayList<>(a)));
            if (unclosed != null) {
                alts.get(alts.size() - 1).add(unclosed);
            }
            Predicate<Object> p = o -> alts.stream().anyMatch(a -> a.stream().allMatch(c -> c.test(o)));
            return negated ? p.negate() : p;
        }
    }

    private RealmQuery<E> add(Predicate<Object> condition) {
        Group g = groups.peek();
        if (g.negateNext) {
            condition = condition.negate();
            g.negateNext = false;
        }
        g.alternatives.get(g.alternatives.size() - 1).add(condition);
        return this;
    }

    /** Adds a condition met when any value found at the path passes the test. */
    private RealmQuery<E> on(String path, boolean intoLastList, Predicate<Object> test) {
        String[] parts = path.split("\\.");
        return add(o -> {
            for (Object v : values(o, parts, intoLastList)) {
                if (test.test(v)) return true;
            }
            return false;
        });
    }

    private List<Object> values(Object o, String[] parts, boolean intoLastList) {
        List<Object> out = new ArrayList<>(1);
        collect(o, parts, 0, intoLastList, out);
        return out;
    }

    private void collect(Object o, String[] parts, int i, boolean intoLastList, List<Object> out) {
        if (o == null) {
            out.add(null);
            return;
        }
        Object v = RealmStore.get(store, o, parts[i]);
        boolean last = i == parts.length - 1;
        if (last && !intoLastList) {
            out.add(v);
        } else if (v instanceof RealmList<?> list) {
            for (Object e : new ArrayList<>(list.data)) {
                if (last) out.add(e);
                else collect(e, parts, i + 1, intoLastList, out);
            }
        } else if (v instanceof RealmResults<?> results) {
            for (Object e : results.raw()) {
                if (last) out.add(e);
                else collect(e, parts, i + 1, intoLastList, out);
            }
        } else if (last) {
            out.add(v);
        } else {
            collect(v, parts, i + 1, intoLastList, out);
        }
    }

    // ---- conditions -----------------------------------------------------------------------

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return on(fieldName, true, v -> Values.same(v, value, false));
    }

    public RealmQuery<E> equalTo(String fieldName, String value, Case casing) {
        return on(fieldName, true, v -> Values.same(v, value, casing == Case.INSENSITIVE));
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return on(fieldName, true, v -> Values.same(v, value, false));
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return on(fieldName, true, v -> Values.same(v, value, false));
    }

    public RealmQuery<E> equalTo(String fieldName, Long value) {
        return on(fieldName, true, v -> Values.same(v, value, false));
    }

    public RealmQuery<E> equalTo(String fieldName, UUID value) {
        return on(fieldName, true, v -> Values.same(v, value, false));
    }

    public RealmQuery<E> notEqualTo(String fieldName, Integer value) {
        return on(fieldName, true, v -> !Values.same(v, value, false));
    }

    public RealmQuery<E> in(String fieldName, String[] values) {
        return in(fieldName, (Object[]) values);
    }

    public RealmQuery<E> in(String fieldName, Integer[] values) {
        return in(fieldName, (Object[]) values);
    }

    public RealmQuery<E> in(String fieldName, Long[] values) {
        return in(fieldName, (Object[]) values);
    }

    private RealmQuery<E> in(String fieldName, Object[] values) {
        if (values == null || values.length == 0) {
            return alwaysFalse();
        }
        Set<Object> keys = new HashSet<>();
        for (Object value : values) {
            keys.add(Values.key(value));
        }
        return on(fieldName, true, v -> keys.contains(Values.key(v)));
    }

    public RealmQuery<E> isNull(String fieldName) {
        return on(fieldName, false, v -> v == null);
    }

    public RealmQuery<E> isNotNull(String fieldName) {
        return on(fieldName, false, v -> v != null);
    }

    /** Empty strings, lists and byte arrays; null is not empty. */
    public RealmQuery<E> isEmpty(String fieldName) {
        return on(fieldName, false, RealmQuery::empty);
    }

    public RealmQuery<E> isNotEmpty(String fieldName) {
        return on(fieldName, false, v -> !empty(v));
    }

    private static boolean empty(Object v) {
        return v instanceof String s ? s.isEmpty()
                : v instanceof Collection<?> c ? c.isEmpty()
                : v instanceof byte[] b && b.length == 0;
    }

    public RealmQuery<E> between(String fieldName, long from, long to) {
        return on(fieldName, true, v -> v instanceof Number && Values.compare(v, from) >= 0 && Values.compare(v, to) <= 0);
    }

    public RealmQuery<E> greaterThanOrEqualTo(String fieldName, long value) {
        return on(fieldName, true, v -> v instanceof Number && Values.compare(v, value) >= 0);
    }

    public RealmQuery<E> lessThan(String fieldName, long value) {
        return on(fieldName, true, v -> v instanceof Number && Values.compare(v, value) < 0);
    }

    public RealmQuery<E> alwaysFalse() {
        return add(o -> false);
    }

    public RealmQuery<E> beginGroup() {
        Group parent = groups.peek();
        groups.push(new Group(parent.negateNext));
        parent.negateNext = false;
        return this;
    }

    public RealmQuery<E> endGroup() {
        if (groups.size() == 1) {
            throw new UnsupportedOperationException("endGroup() without a matching beginGroup()");
        }
        Predicate<Object> group = groups.pop().build(null);
        groups.peek().alternatives.get(groups.peek().alternatives.size() - 1).add(group);
        return this;
    }

    public RealmQuery<E> or() {
        groups.peek().alternatives.add(new ArrayList<>());
        return this;
    }

    public RealmQuery<E> and() {
        return this;
    }

    public RealmQuery<E> not() {
        groups.peek().negateNext = true;
        return this;
    }

    // ---- ordering -------------------------------------------------------------------------

    public RealmQuery<E> sort(String fieldName) {
        return sort(new String[]{fieldName}, new Sort[]{Sort.ASCENDING});
    }

    public RealmQuery<E> sort(String fieldName, Sort sortOrder) {
        return sort(new String[]{fieldName}, new Sort[]{sortOrder});
    }

    public RealmQuery<E> sort(String[] fieldNames, Sort[] sortOrders) {
        if (fieldNames == null || sortOrders == null || fieldNames.length == 0 || fieldNames.length != sortOrders.length) {
            throw new IllegalArgumentException("Number of fields and sort orders do not match.");
        }
        Comparator<Object> order = null;
        for (int i = 0; i < fieldNames.length; i++) {
            String[] parts = fieldNames[i].split("\\.");
            Comparator<Object> c = (a, b) -> Values.compare(single(a, parts), single(b, parts));
            c = sortOrders[i] == Sort.DESCENDING ? c.reversed() : c;
            order = order == null ? c : order.thenComparing(c);
        }
        Comparator<Object> comparator = order;
        steps.add(list -> {
            List<Object> sorted = new ArrayList<>(list);
            sorted.sort(comparator);
            return sorted;
        });
        return this;
    }

    private Object single(Object o, String[] parts) {
        List<Object> v = values(o, parts, false);
        return v.isEmpty() ? null : Values.unwrap(v.get(0));
    }

    /** Keeps the first object of each distinct combination of the fields' values. */
    public RealmQuery<E> distinct(String firstFieldName, String... remainingFieldNames) {
        List<String[]> paths = new ArrayList<>();
        paths.add(firstFieldName.split("\\."));
        for (String name : remainingFieldNames) {
            paths.add(name.split("\\."));
        }
        steps.add(list -> {
            Set<List<Object>> seen = new HashSet<>();
            List<Object> out = new ArrayList<>();
            for (Object o : list) {
                List<Object> key = new ArrayList<>();
                paths.forEach(p -> key.add(Values.key(single(o, p))));
                if (seen.add(key)) out.add(o);
            }
            return out;
        });
        return this;
    }

    // ---- running --------------------------------------------------------------------------

    private Supplier<List<Object>> plan() {
        Predicate<Object> condition = null;
        for (Group g : groups) {
            condition = g.build(condition);
        }
        Predicate<Object> filter = condition;
        List<UnaryOperator<List<Object>>> ordering = List.copyOf(steps);
        Supplier<List<Object>> from = source;
        return () -> {
            List<Object> out = new ArrayList<>();
            for (Object o : from.get()) {
                if (filter.test(o)) out.add(o);
            }
            for (UnaryOperator<List<Object>> step : ordering) {
                out = step.apply(out);
            }
            return out;
        };
    }

    private void checkQuery() {
        // A query with no Realm (from an unmanaged list) runs here without any check, while in
        // Realm where() on an unmanaged RealmList throws UnsupportedOperationException, so no such
        // query exists there.
        if (realm != null) {
            realm.checkIfValid();
            realm.checkQueries();
        }
    }

    /** Live results: they run the query again after every commit. */
    public RealmResults<E> findAll() {
        checkQuery();
        return new RealmResults<>(realm, store, plan(), wrap);
    }

    /** Runs synchronously; the results are loaded when returned. */
    public RealmResults<E> findAllAsync() {
        if (realm != null) {
            realm.checkIfValid();
        }
        return new RealmResults<>(realm, store, plan(), wrap);
    }

    public E findFirst() {
        checkQuery();
        List<Object> found = plan().get();
        return found.isEmpty() ? null : wrap.apply(found.get(0));
    }

    public long count() {
        checkQuery();
        return plan().get().size();
    }

    /** Largest value of a numeric field: a Long for integer fields, a Double otherwise; null if none. */
    public Number max(String fieldName) {
        checkQuery();
        String[] parts = fieldName.split("\\.");
        Number best = null;
        for (Object o : plan().get()) {
            for (Object v : values(o, parts, true)) {
                // Values that are not numbers are skipped, so a field holding none gives null in
                // this stub, while Realm throws IllegalArgumentException for a field that is not
                // an int, float or double field.
                if (v instanceof Number n && (best == null || Values.compare(n, best) > 0)) best = n;
            }
        }
        return best == null ? null : Values.isFloating(best) ? (Number) best.doubleValue() : (Number) best.longValue();
    }
}
