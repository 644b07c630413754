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
        return mStoreRepository.getLockedStoreInfo(currentUserId)
                .filter(store -> !globalId.equals(store.getId()))
                .map(Store::getAddress);
    }

    public boolean isCheckInCompleted(Long globalId) {
        return mStoreRepository.isCheckInCompleted(globalId);
    }

    /**
     * The stored store keeps no check-out state since Migration step 68 (a check-out only clears
     * checkInComplete and stamps the reports' checkoutDate), and no version of StoreRepository
     * answers this, so it fails.
     */
    public boolean isCheckOutCompleted(Long globalId) {
        throw new UnsupportedOperationException("The stored store has no check-out state");
    }

    public boolean isStoreReady(Store dbStore) {
        return dbStore.getReportList().where()
                .equalTo("expired", false)
                .and()
                .equalTo("uploaded", false)
                .count() == 0;
    }
}
