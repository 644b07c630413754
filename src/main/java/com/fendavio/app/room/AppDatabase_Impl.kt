/*
 * Concrete AppDatabase that supplies the pieces Room needs at runtime. Each accessor returns a DAO
 * implementation built lazily and bound to this database. The invalidation tracker is given the
 * seven table names and the open delegate wraps this database. Auto-migrations and required type
 * converters are declared empty, so upgrades rely on the builder's migrations or its destructive
 * fallback. Since the accessors return the lazy values, each DAO is created at most once per
 * database instance.
 */
package com.fendavio.app.room

import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import kotlin.reflect.KClass
import unnamed.BearingDao
import unnamed.BearingDao_Impl
import unnamed.DataStoreHolder
import unnamed.DataStoreHolder_Impl
import unnamed.InvalidationTracker
import unnamed.OfflineSkuSessionDao
import unnamed.OfflineSkuSessionDao_Impl
import unnamed.OpenDelegate
import unnamed.PayrollSummaryDao
import unnamed.PayrollSummaryDao_Impl
import unnamed.SchemaOpenDelegate
import unnamed.StagedMediaDao
import unnamed.StagedMediaDao_Impl
import unnamed.UserDao
import unnamed.UserDao_Impl

@Suppress("UNCHECKED_CAST", "LocalVariableName")
@kotlin.jvm.JvmSuppressWildcards
internal class AppDatabase_Impl : AppDatabase() {
  /**
   * Kotlin's lazy is synchronized by default, so each DAO is built once, on its first accessor
   * call, even when threads race, and it keeps a reference to this database.
   */
  private val _userDao: Lazy<UserDao> = lazy { UserDao_Impl(this) }

  private val _notificationDao: Lazy<DataStoreHolder> = lazy { DataStoreHolder_Impl(this) }

  private val _bearingDao: Lazy<BearingDao> = lazy { BearingDao_Impl(this) }

  private val _payrollSummaryDao: Lazy<PayrollSummaryDao> = lazy { PayrollSummaryDao_Impl(this) }

  private val _stagedMediaDao: Lazy<StagedMediaDao> = lazy { StagedMediaDao_Impl(this) }

  private val _offlineSkuSessionDao: Lazy<OfflineSkuSessionDao> = lazy { OfflineSkuSessionDao_Impl(this) }

  /**
   * No auto-migrations; every upgrade comes from the migrations added in the builder or from the
   * destructive fallback.
   */
  override fun createAutoMigrations(autoMigrationSpecsMap: LinkedHashMap<Class<out AutoMigrationSpec>,
      AutoMigrationSpec>): MutableList<Migration> = mutableListOf()

  override
      /**
       * The seven table names, in the entity order of AppDatabase's annotation; the two maps
       * passed before them are empty.
       */
      fun createInvalidationTracker(): InvalidationTracker = InvalidationTracker(this, mutableMapOf(),
      mutableMapOf(), "users", "notifications", "bearings", "payroll_summaries", "staged_media",
      "offline_sku_sessions", "offline_sku_photos")

  override fun createOpenDelegate(): OpenDelegate = SchemaOpenDelegate(this)

  override fun getRequiredAutoMigrationSpecs(): MutableSet<Class<out AutoMigrationSpec>> = mutableSetOf()

  /**
   * Each DAO interface maps to an empty list, so no DAO needs a type converter supplied at build
   * time; LinkedHashMap keeps the insertion order.
   */
  override fun getRequiredTypeConverters(): LinkedHashMap<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: LinkedHashMap<KClass<*>, List<KClass<*>>> = LinkedHashMap()
    _typeConvertersMap.put(UserDao::class, emptyList())
    _typeConvertersMap.put(DataStoreHolder::class, emptyList())
    _typeConvertersMap.put(BearingDao::class, emptyList())
    _typeConvertersMap.put(PayrollSummaryDao::class, emptyList())
    _typeConvertersMap.put(StagedMediaDao::class, emptyList())
    _typeConvertersMap.put(OfflineSkuSessionDao::class, emptyList())
    return _typeConvertersMap
  }

  override fun userDao(): UserDao {
        return this._userDao.value
  }

  override fun notificationDao(): DataStoreHolder {
        return this._notificationDao.value
  }

  override fun bearingDao(): BearingDao {
        return this._bearingDao.value
  }

  override fun payrollSummaryDao(): PayrollSummaryDao {
        return this._payrollSummaryDao.value
  }

  override fun stagedMediaDao(): StagedMediaDao {
        return this._stagedMediaDao.value
  }

  override fun offlineSkuSessionDao(): OfflineSkuSessionDao {
        return this._offlineSkuSessionDao.value
  }
}
