/*
 * Concrete EducationDatabase in which a lazily built SlotCache_Impl serves as the education DAO.
 * The tracker, open delegate and empty auto-migration and converter settings follow the same
 * pattern as the app database's.
 */
package com.fendavio.app.room.education

import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import kotlin.reflect.KClass
import unnamed.InvalidationTracker
import unnamed.OpenDelegate
import unnamed.SchemaOpenDelegate
import unnamed.SlotCache
import unnamed.SlotCache_Impl

@Suppress("UNCHECKED_CAST", "LocalVariableName")
@kotlin.jvm.JvmSuppressWildcards
internal class EducationDatabase_Impl : EducationDatabase() {
  private val _educationDao: Lazy<SlotCache> = lazy { SlotCache_Impl(this) }

  override fun createAutoMigrations(autoMigrationSpecsMap: LinkedHashMap<Class<out AutoMigrationSpec>,
      AutoMigrationSpec>): MutableList<Migration> = mutableListOf()

  override
      /**
       * Table names in the same order as the nine entities of the annotation.
       */
      fun createInvalidationTracker(): InvalidationTracker = InvalidationTracker(this, mutableMapOf(),
      mutableMapOf(), "course", "unit", "topic", "exam", "question", "choice", "unit_user",
      "choice_user", "accomplishment")

  override fun createOpenDelegate(): OpenDelegate = SchemaOpenDelegate(this)

  override fun getRequiredAutoMigrationSpecs(): MutableSet<Class<out AutoMigrationSpec>> = mutableSetOf()

  /**
   * Only the one DAO is listed, with no required type converters.
   */
  override fun getRequiredTypeConverters(): LinkedHashMap<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: LinkedHashMap<KClass<*>, List<KClass<*>>> = LinkedHashMap()
    _typeConvertersMap.put(SlotCache::class, emptyList())
    return _typeConvertersMap
  }

  /**
   * Returns the same SlotCache on every call, created on the first.
   */
  override fun educationDao(): SlotCache {
        return this._educationDao.value
  }
}
