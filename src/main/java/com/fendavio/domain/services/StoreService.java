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

    public Optional<String> getLockedStoreInfo(Long globalId, Long currentUserId) {
        return mStoreRepository.getLockedStoreInfo(globalId, currentUserId);
    }

    public boolean isCheckInCompleted(Long globalId) {
        return mStoreRepository.isCheckInCompleted(globalId);
    }

    public boolean isCheckOutCompleted(Long globalId) {
        return mStoreRepository.isCheckOutCompleted(globalId);
    }

    public boolean isStoreReady(Store dbStore) {
        return dbStore.getReportList().where()
                .equalTo("expired", false)
                .and()
                .equalTo("uploaded", false)
                .count() == 0;
    }
}
