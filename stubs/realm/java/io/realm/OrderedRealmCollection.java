// Part of an in-memory stand-in for Realm Java, used because Realm's native library cannot run on this machine.
package io.realm;

import java.util.List;

/** Common surface of RealmResults and RealmList. */
public interface OrderedRealmCollection<E> extends List<E> {
    boolean isValid();

    boolean isManaged();

    E first();

    E last();

    RealmQuery<E> where();

    RealmResults<E> sort(String fieldName);

    RealmResults<E> sort(String fieldName, Sort sortOrder);

    RealmResults<E> sort(String[] fieldNames, Sort[] sortOrders);

    boolean deleteAllFromRealm();

    boolean deleteFirstFromRealm();

    boolean deleteLastFromRealm();
}
