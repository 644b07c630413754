/*
 * Store queries for the domain layer. Most calls pass straight through to StoreRepository, while
 * getLockedStoreInfo narrows the repository's locked store to one other than the given store, and
 * isStoreReady counts a store's pending reports itself.
 */
package com.fendavio.domain.services;

import com.fendavio.infrastructure.persistence.StoreRepository;
import com.fendavio.realm.dbmodel.Store;

import io.realm.Realm;

import java.util.Optional;

public class StoreService {
    private final StoreRepository mStoreRepository;

    public StoreService(final StoreRepository storeRepository) {
        mStoreRepository = storeRepository;
    }

    public Store getById(Realm instance, Long storeId) {
        return mStoreRepository.getById(instance, storeId);
    }

    /**
     * The address of the user's checked-in store when that is another store than globalId, as the
     * store select's lock message shows it.
     */
    public Optional<String> getLockedStoreInfo(Long globalId, Long currentUserId) {
        // Example: the user is checked in at store 7; globalId 7 gives empty, globalId 9 gives
        // store 7's address. globalId must not be null, and a null address also gives empty, since
        // Optional.map yields empty for null.
        return mStoreRepository.getLockedStoreInfo(currentUserId)
                .filter(store -> !globalId.equals(store.getId()))
                .map(Store::getAddress);
    }

    public boolean isCheckInCompleted(Long globalId) {
        return mStoreRepository.isCheckInCompleted(globalId);
    }

    public boolean isCheckOutCompleted(Long globalId) {
        return mStoreRepository.isCheckOutCompleted(globalId);
    }

    /**
     * Ready when no report is both unexpired and not uploaded, so each report is uploaded or
     * expired, and a store with no reports is ready. Example: three reports, two uploaded and one
     * expired but unsent, give a count of 0 and the store is ready; one fresh unsent report makes
     * it not ready.
     */
    public boolean isStoreReady(Store dbStore) {
        return dbStore.getReportList().where()
                .equalTo("expired", false)
                .and()
                .equalTo("uploaded", false)
                .count() == 0;
    }
}
