package com.fendavio.infrastructure.persistence;

import com.fendavio.app.room.AppDatabase;

import unnamed.ProfileRepository;
import unnamed.yq3;

public final class PayrollRepository_Factory implements yq3 {
    private final yq3 appDatabaseProvider;
    private final yq3 payrollServiceProvider;

    private PayrollRepository_Factory(yq3 payrollServiceProvider, yq3 appDatabaseProvider2) {
        this.payrollServiceProvider = payrollServiceProvider;
        this.appDatabaseProvider = appDatabaseProvider2;
    }

    /**
     * Only stores the two providers; nothing is resolved until get is called.
     */
    public static PayrollRepository_Factory create(yq3 payrollServiceProvider2, yq3 appDatabaseProvider2) {
        return new PayrollRepository_Factory(payrollServiceProvider2, appDatabaseProvider2);
    }

    public static PayrollRepository newInstance(ProfileRepository profileRepository, AppDatabase appDatabase) {
        return new PayrollRepository(profileRepository, appDatabase);
    }

    @Override
    public PayrollRepository get() {
        // Each call builds a new PayrollRepository from fresh provider values. The first provider
        // must yield a ProfileRepository and the second an AppDatabase, or the casts throw.
        PayrollRepository payrollRepository = newInstance((ProfileRepository) this.payrollServiceProvider.get(), (AppDatabase) this.appDatabaseProvider.get());
        return payrollRepository;
    }
}
