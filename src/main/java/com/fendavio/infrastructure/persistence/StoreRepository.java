package com.fendavio.infrastructure.persistence;

import com.fendavio.infrastructure.Database;
import com.fendavio.realm.dbmodel.Store;
import com.fendavio.realm.dbmodel.User;

import io.realm.RealmQuery;

import java.util.Optional;

import unnamed.SwitchingCallback;
import unnamed.hv3;

/**
 * The store repository.
 * Provides the wrapped methods the store local persistence.
 */
public class StoreRepository {

    private final Database mDatabase;

    public StoreRepository(Database database) {
        this.mDatabase = database;
    }

    public static void invokeAdd(hv3 transactionRealm, Store store, User owner, hv3 realmInstance) {
        addStoreIfAbsent(transactionRealm, store, owner, realmInstance);
    }

    /**
     * Upserts by id. A new store joins the owner's store list; for an existing store only chain,
     * coordinates and address are overwritten, and it is not linked to this owner.
     */
    private static void addStoreIfAbsent(hv3 transactionRealm, Store store, User owner, hv3 realmInstance) {
        RealmQuery query = transactionRealm.f0(Store.class);
        query.h(store.getId(), "id");
        Store existing = (Store) query.n();
        if (existing == null) {
            owner.getStoreList().add(store);
            return;
        }
        existing.setChain(store.getChain());
        existing.setCoordinates(store.getCoordinates());
        existing.setAddress(store.getAddress());
    }

    /**
     * Gets its realm from hv3.Z instead of mDatabase and closes it on return. True only when a
     * store with that id has check-in complete.
     */
    public boolean isCheckInCompleted(Long storeId) {
        try (hv3 realm = hv3.Z()) {
            RealmQuery query = realm.f0(Store.class);
            query.h(storeId, "id");
            query.i("checkInComplete", Boolean.TRUE);
            return query.e() > 0;
        }
    }

    /**
     * Returns the result of looking the id up in the same realm after realm.V, not the store
     * passed in.
     */
    public Store add(hv3 transactionRealm, User user, final Store store) {
        transactionRealm.V(new SwitchingCallback(transactionRealm, store, user, 14));
        return getById(transactionRealm, store.getId());
    }

    /**
     * Null when no store has the id.
     */
    public Store getById(hv3 transactionRealm, long j) {
        RealmQuery query = transactionRealm.f0(Store.class);
        query.h(j, "id");
        return (Store) query.n();
    }

    /**
     * Expects the user to exist, as its store list is read directly. Gives a store of that user
     * whose check-in is complete, or empty when none is.
     */
    public Optional<Store> getLockedStoreInfo(Long userId) {
        try (hv3 realmInstance = this.mDatabase.getRealmInstance()) {
            RealmQuery userQuery = realmInstance.f0(User.class);
            userQuery.h(userId, "id");
            User user = (User) userQuery.n();
            RealmQuery storeQuery = user.getStoreList().i();
            storeQuery.i("checkInComplete", Boolean.TRUE);
            Store store = (Store) storeQuery.n();
            if (store == null) {
                return Optional.empty();
            }
            return Optional.of(store);
        }
    }
}
