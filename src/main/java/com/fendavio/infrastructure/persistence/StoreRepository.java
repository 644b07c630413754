package com.fendavio.infrastructure.persistence;

import com.fendavio.infrastructure.Database;
import com.fendavio.realm.dbmodel.Store;
import com.fendavio.realm.dbmodel.User;

import io.realm.Realm;
import io.realm.RealmQuery;

import java.util.Optional;

/**
 * The store repository.
 * Provides the wrapped methods the store local persistence.
 */
public class StoreRepository {

    private final Database mDatabase;

    public StoreRepository(Database database) {
        this.mDatabase = database;
    }

    public static void invokeAdd(Realm transactionRealm, Store store, User owner, Realm realmInstance) {
        addStoreIfAbsent(transactionRealm, store, owner, realmInstance);
    }

    /**
     * Upserts by id. A new store joins the owner's store list; for an existing store only chain,
     * coordinates and address are overwritten, and it is not linked to this owner.
     */
    private static void addStoreIfAbsent(Realm transactionRealm, Store store, User owner, Realm realmInstance) {
        RealmQuery query = transactionRealm.where(Store.class);
        query.equalTo("id", store.getId());
        Store existing = (Store) query.findFirst();
        if (existing == null) {
            owner.getStoreList().add(store);
            return;
        }
        existing.setChain(store.getChain());
        existing.setCoordinates(store.getCoordinates());
        existing.setAddress(store.getAddress());
    }

    /**
     * Gets its realm from Realm.getDefaultInstance instead of mDatabase and closes it on return.
     * True only when a store with that id has check-in complete.
     */
    public boolean isCheckInCompleted(Long storeId) {
        try (Realm realm = Realm.getDefaultInstance()) {
            RealmQuery query = realm.where(Store.class);
            query.equalTo("id", storeId);
            query.equalTo("checkInComplete", Boolean.TRUE);
            return query.count() > 0;
        }
    }

    /**
     * A check-out clears check-in complete and stamps the store's reports with its date, so true
     * only when a store with that id is not checked in and one of its reports has a check-out date.
     */
    public boolean isCheckOutCompleted(Long storeId) {
        try (Realm realm = Realm.getDefaultInstance()) {
            RealmQuery query = realm.where(Store.class);
            query.equalTo("id", storeId);
            query.equalTo("checkInComplete", Boolean.FALSE);
            query.isNotNull("reportList.checkoutDate");
            return query.count() > 0;
        }
    }

    /**
     * Returns the result of looking the id up in the same realm after the transaction, not the
     * store passed in.
     */
    public Store add(Realm transactionRealm, User user, final Store store) {
        transactionRealm.executeTransaction(realm -> invokeAdd(transactionRealm, store, user, realm));
        return getById(transactionRealm, store.getId());
    }

    /**
     * Null when no store has the id.
     */
    public Store getById(Realm transactionRealm, long id) {
        RealmQuery query = transactionRealm.where(Store.class);
        query.equalTo("id", id);
        return (Store) query.findFirst();
    }

    /**
     * Expects the user to exist, as its store list is read directly. Gives a store of that user
     * whose check-in is complete, or empty when none is.
     */
    public Optional<Store> getLockedStoreInfo(Long userId) {
        try (Realm realmInstance = this.mDatabase.getRealmInstance()) {
            RealmQuery userQuery = realmInstance.where(User.class);
            userQuery.equalTo("id", userId);
            User user = (User) userQuery.findFirst();
            RealmQuery storeQuery = user.getStoreList().where();
            storeQuery.equalTo("checkInComplete", Boolean.TRUE);
            Store store = (Store) storeQuery.findFirst();
            if (store == null) {
                return Optional.empty();
            }
            return Optional.of(realmInstance.copyFromRealm(store));
        }
    }
}
