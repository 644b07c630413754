/*
 * Room database of the nine study tables, from courses through users' choices and accomplishments,
 * at schema version 1 behind one DAO.
 */
package com.fendavio.app.room.education

import androidx.room.Database
import androidx.room.RoomDatabase

/** EducationDatabase provides storage to studying progress */
@Database(
    entities = [Course::class, Unit::class, Topic::class, Exam::class, Question::class, Choice::class,
        UnitUser::class, ChoiceUser::class, Accomplishment::class],
    version = 1
)
abstract class EducationDatabase : RoomDatabase() {
    abstract fun educationDao(): EducationDao
}
