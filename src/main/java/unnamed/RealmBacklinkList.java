/*
 * Exposes Realm query results, including the backlinks of a row, as a read-only List and
 * OrderedRealmCollection. Every mutating List method throws UnsupportedOperationException, while
 * reads check the realm's validity and then delegate to osResults or to a ResultsHelper that
 * createHelper picks from the item class and a primitive flag. Items are identified either by a
 * model Class or, when that is null, by a className string, and where() builds its query from
 * whichever is set. Change listeners are registered on osResults and removed from it with this
 * list as the owner.
 */
package unnamed;

import io.realm.OrderedRealmCollection;
import io.realm.RealmQuery;
import io.realm.internal.OsResults;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.log.RealmLog;

import java.util.AbstractList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.ListIterator;

public final class RealmBacklinkList extends AbstractList implements OrderedRealmCollection {
    public static final int INITIAL_INDEX = 0;
    public final RealmInstance realm;
    public final OsResults osResults;
    public final String className;

    /**
     * Performs the element reads behind first and get; createHelper chooses it once and it is
     * never replaced.
     */
    public final ResultsHelper resultsHelper;
    public final Class<?> itemClass;
    /**
     * Builds a list identified by className alone, with itemClass null and a non-primitive helper.
     */
    public RealmBacklinkList(RealmInstance realm, OsResults osResults, String className, int rowIndex) {
        this(
                realm,
                osResults,
                (Class<?>) null,
                className,
                RealmBacklinkList.createHelper(false, realm, osResults, (Class<?>) null, className)
        );
    }

    /**
     * A null listener goes to Logger3.fail; otherwise the realm must be valid and its thread able
     * to deliver notifications before the listener is registered on osResults.
     */
    public final void addChangeListener(ChangeListener listener) {
        if (listener != null) {
            RealmInstance baseRealm = this.realm;
            baseRealm.checkIfValid();
            ((ThreadCapabilities) baseRealm.sharedRealm.capabilities).checkCanDeliverNotification("Listeners cannot be used on current thread.");
            this.osResults.addListener(this, listener);
        } else {
            Logger3.fail("Listener should not be null");
        }
    }
    @Override
    public final boolean add(Object object) {
        throw new UnsupportedOperationException("This method is not supported by 'RealmResults' or 'OrderedRealmCollectionSnapshot'.");
    }
    @Override
    public final boolean addAll(int index, Collection elements) {
        throw new UnsupportedOperationException("This method is not supported by 'RealmResults' or 'OrderedRealmCollectionSnapshot'.");
    }
    @Override
    public final void add(int index, Object object) {
        throw new UnsupportedOperationException("This method is not supported by 'RealmResults' or 'OrderedRealmCollectionSnapshot'.");
    }
    @Override
    public final boolean addAll(Collection collection) {
        throw new UnsupportedOperationException("This method is not supported by 'RealmResults' or 'OrderedRealmCollectionSnapshot'.");
    }
    /**
     * Checks validity, then calls osResults.clear only when size reports at least one element;
     * when i0 is false size is 0, so no call is made.
     */
    public final void refresh() {
        this.realm.checkIfValid();
        if (this.size() > 0) {
            this.osResults.clear();
        }
    }
    @Override
    public final void clear() {
        throw new UnsupportedOperationException("This method is not supported by 'RealmResults' or 'OrderedRealmCollectionSnapshot'.");
    }
    @Override
    public final boolean contains(Object object) {
        this.realm.checkIfValid();
        // Detached objects are never contained in the results
        if (this.osResults.i0 && (!(object instanceof RealmProxy) || ((RealmProxy) object).getProxyState().row != DetachedRow.INSTANCE)) {
            BaseResultsIterator it = new RealmCursor(this);
            while (it.hasNext()) {
                Object element = it.next();
                // Linear scan in which byte arrays compare by content, so a separate {1, 2} array
                // matches a stored {1, 2}; other elements use equals, and null matches only null.
                if (element instanceof byte[] && object instanceof byte[] ? Arrays.equals((byte[]) element, (byte[]) object)
                        : element != null && element.equals(object) || element == null && object == null) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Unlike addChangeListener, removal still goes ahead on a closed realm, with only a warning
     * logged that names the realm's path.
     */
    public final void removeChangeListener(ChangeListener listener) {
        if (listener != null) {
            RealmInstance baseRealm = this.realm;
            if (baseRealm.isClosed()) {
                RealmLog.c("Calling removeChangeListener on a closed Realm %s, make sure to close all listeners before closing the Realm.", baseRealm.configuration.path);
            }
            this.osResults.removeListener(this, listener);
        } else {
            Logger3.fail("Listener should not be null");
        }
    }
    public final RealmQuery where() {
        this.realm.checkIfValid();
        Class clazz = this.itemClass;
        // A model class takes priority; className is used only when itemClass is null, as with the
        // string constructor.
        return clazz == null ? new RealmQuery<>(this, this.className) : new RealmQuery<>(this, clazz);
    }
    public final Object first() {
        return this.resultsHelper.first();
    }
    @Override
    public final Object get(int index) {
        this.realm.checkIfValid();
        return this.resultsHelper.get(index);
    }
    @Override
    public final boolean isManaged() {
        return true;
    }
    @Override
    public final boolean isValid() {
        return this.osResults.isValid();
    }
    @Override
    public final Iterator iterator() {
        return new RealmCursor(this);
    }
    @Override
    public final ListIterator listIterator() {
        return new RealmListCursor(this, 0);
    }
    @Override
    public final ListIterator listIterator(int index) {
        return new RealmListCursor(this, index);
    }
    @Override
    public final Object remove(int index) {
        throw new UnsupportedOperationException("This method is not supported by 'RealmResults' or 'OrderedRealmCollectionSnapshot'.");
    }
    @Override
    public final boolean remove(Object element) {
        throw new UnsupportedOperationException("This method is not supported by 'RealmResults' or 'OrderedRealmCollectionSnapshot'.");
    }
    @Override
    public final boolean removeAll(Collection elements) {
        throw new UnsupportedOperationException("This method is not supported by 'RealmResults' or 'OrderedRealmCollectionSnapshot'.");
    }
    @Override
    public final boolean retainAll(Collection elements) {
        throw new UnsupportedOperationException("This method is not supported by 'RealmResults' or 'OrderedRealmCollectionSnapshot'.");
    }
    @Override
    public final Object set(int index, Object object) {
        throw new UnsupportedOperationException("This method is not supported by 'RealmResults' or 'OrderedRealmCollectionSnapshot'.");
    }

    @Override
    public final int size() {
        this.realm.checkIfValid();

        OsResults results = this.osResults;
        // When i0 is false this returns 0 without asking osResults for a count.
        if (results.i0) {
            long count = results.size();

            // The native count is a long, so a count of 3,000,000,000 is clamped to
            // Integer.MAX_VALUE (2,147,483,647) rather than wrapping to a negative number.
            if (count > (long) Integer.MAX_VALUE) {
                return Integer.MAX_VALUE;
            }

            return (int) count;
        }
        return 0;
    }

    /**
     * Builds backlink results for row: the table comes from clazz in the realm schema, fieldName
     * is passed through to OsResults.createForBacklinks, and the helper is non-primitive. row must
     * be an UncheckedRow, or the cast fails.
     */
    public static RealmBacklinkList createFromRow(RealmInstance realm, RealmColumnAccessor row, Class clazz, String fieldName) {
        UncheckedRow uncheckedRow = (UncheckedRow) row;
        Table table = realm.getSchema().getTable(clazz);
        return new RealmBacklinkList(realm, OsResults.createForBacklinks(realm.sharedRealm, uncheckedRow, table, fieldName), clazz, false);
    }

    public RealmBacklinkList(RealmInstance realm, OsResults osResults, Class itemClass, boolean primitiveList) {
        this(realm, osResults, itemClass, (String) null, RealmBacklinkList.createHelper(primitiveList, realm, osResults, itemClass, (String) null));
    }

    /**
     * Chooses the element reader. When primitive is false, it is a plain ResultsHelper with 0.
     * When primitive is true, Integer, Short, Byte and RealmAnyHolder each get a
     * NumericResultsHelper with its own trailing code (1, 3, 0, 2), and any other class gets a
     * plain ResultsHelper with 1. Classes are matched by identity, so int.class falls through to
     * the generic case.
     */
    public static ResultsHelper createHelper(boolean primitive, RealmInstance realm, OsResults osResults, Class itemClass, String className) {

        if (primitive) {
            if (itemClass == Integer.class) {
                final ResultsHelper integerHelper = new NumericResultsHelper(realm, osResults, Integer.class, className, 1);
                return integerHelper;
            }
            if (itemClass == Short.class) {
                final ResultsHelper shortHelper = new NumericResultsHelper(realm, osResults, Short.class, className, 3);
                return shortHelper;
            }
            if (itemClass == Byte.class) {
                final ResultsHelper byteHelper = new NumericResultsHelper(realm, osResults, Byte.class, className, 0);
                return byteHelper;
            }

            if (itemClass == RealmAnyHolder.class) {
                final ResultsHelper anyHelper = new NumericResultsHelper(realm, osResults, RealmAnyHolder.class, className, 2);
                return anyHelper;
            }
            final ResultsHelper primitiveHelper = new ResultsHelper(realm, osResults, itemClass, className, 1);
            return primitiveHelper;
        }
        final ResultsHelper modelHelper = new ResultsHelper(realm, osResults, itemClass, className, 0);
        return modelHelper;
    }

    /**
     * Every other constructor ends here; fields are assigned as given and are never checked for
     * null.
     */
    public RealmBacklinkList(RealmInstance baseRealm, OsResults results, Class clazz, String className, ResultsHelper resultsHelper) {
        this.realm = baseRealm;
        this.osResults = results;
        this.itemClass = (Class<?>) clazz;
        this.className = className;
        this.resultsHelper = resultsHelper;
    }
}
