/*
 * Dagger factory for PayrollRepository. On each call, get() takes one value from each of two
 * providers, casts them to ProfileRepository and AppDatabase, and builds a new repository through
 * newInstance.
 */
package com.fendavio.infrastructure.persistence;

import com.fendavio.app.room.AppDatabase;

import dagger.internal.Factory;
import dagger.internal.Provider;

import unnamed.ProfileRepository;

public final class PayrollRepository_Factory implements Factory<PayrollRepository> {
    private final Provider appDatabaseProvider;
    private final Provider payrollServiceProvider;

    /**
     * Argument order matters here: the first provider must supply the ProfileRepository and the
     * second the AppDatabase.
     */
    private PayrollRepository_Factory(Provider payrollServiceProvider, Provider appDatabaseProvider2) {
        this.payrollServiceProvider = payrollServiceProvider;
        this.appDatabaseProvider = appDatabaseProvider2;
    }

    public static PayrollRepository_Factory create(Provider payrollServiceProvider2, Provider appDatabaseProvider2) {
        return new PayrollRepository_Factory(payrollServiceProvider2, appDatabaseProvider2);
    }

    public static PayrollRepository newInstance(ProfileRepository profileRepository, AppDatabase appDatabase) {
        return new PayrollRepository(profileRepository, appDatabase);
    }

    @Override
    public PayrollRepository get() {
        // The providers are raw types, so a provider of the wrong type fails here with
        // ClassCastException rather than at compile time.
        PayrollRepository payrollRepository = newInstance((ProfileRepository) this.payrollServiceProvider.get(), (AppDatabase) this.appDatabaseProvider.get());
        return payrollRepository;
    }
}
