/*
 * Serves the learning screens from Room. Lookups by id give null when no row matches, list queries
 * give an empty list, and the EXISTS queries answer checks without loading rows. Content arrives
 * through REPLACE inserts or in-place updates; progress lives in choice_user, unit_user and
 * accomplishment, keyed by the caller's user id. isCourseChanged compares with IS NOT, so nulls
 * count as equal: stored etag 3 against 3 gives false, stored null against 5 gives true, and no
 * stored course gives false.
 */
package com.fendavio.app.room.education

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

/**
 * Courses, units, topics, exams, questions and choices as the server sent them, and the user's
 * progress: selected choices, unit completion and exam results. Deleting a course deletes its
 * units, topics, exams, questions, choices and their user rows with it (foreign key cascades).
 */
@Dao
interface EducationDao {
    @Query("SELECT * FROM course")
    fun allCourses(): List<Course>

    @Query("SELECT * FROM unit")
    fun allUnits(): List<Unit>

    @Query("SELECT * FROM topic")
    fun allTopics(): List<Topic>

    @Query("SELECT * FROM exam")
    fun allExams(): List<Exam>

    @Query("SELECT * FROM question")
    fun allQuestions(): List<Question>

    @Query("SELECT * FROM choice")
    fun allChoices(): List<Choice>

    /**
     * A row removed by a cascade from its deleted parent also makes these id lookups return null.
     */
    @Query("SELECT * FROM course WHERE id = :id")
    fun course(id: Long): Course?

    @Query("SELECT COUNT(*) FROM course")
    fun courseCount(): Long

    @Query("SELECT * FROM unit WHERE id = :id")
    fun unit(id: Long): Unit?

    @Query("SELECT * FROM unit WHERE courseId = :courseId")
    fun courseUnits(courseId: Long): List<Unit>

    @Query("SELECT * FROM topic WHERE id = :id")
    fun topic(id: Long): Topic?

    @Query("SELECT * FROM topic WHERE unitId = :unitId ORDER BY position")
    fun unitTopics(unitId: Long): List<Topic>

    @Query("SELECT * FROM exam WHERE id = :id")
    fun exam(id: Long): Exam?

    @Query("SELECT * FROM exam WHERE courseId = :courseId")
    fun courseExams(courseId: Long): List<Exam>

    /**
     * An exam whose unitId is null never matches, since = against null is never true in SQL.
     */
    @Query("SELECT * FROM exam WHERE unitId = :unitId")
    fun unitExams(unitId: Long): List<Exam>

    @Query("SELECT * FROM question WHERE id = :id")
    fun question(id: Long): Question?

    @Query("SELECT * FROM question WHERE examId = :examId")
    fun examQuestions(examId: Long): List<Question>

    @Query("SELECT * FROM choice WHERE id = :id")
    fun choice(id: Long): Choice?

    @Query("SELECT * FROM choice WHERE questionId = :questionId")
    fun questionChoices(questionId: Long): List<Choice>

    /** True when the course is stored with another etag than the given one. */
    @Query("SELECT EXISTS(SELECT 1 FROM course WHERE id = :id AND etag IS NOT :etag)")
    fun isCourseChanged(id: Long, etag: Int?): Boolean

    /**
     * Checks existence without loading the row, which is cheaper than exam(id) when only presence
     * matters.
     */
    @Query("SELECT EXISTS(SELECT 1 FROM exam WHERE id = :id)")
    fun examExists(id: Long): Boolean

    /**
     * REPLACE deletes a conflicting row before inserting, and SQLite runs the cascades for that
     * delete, so re-inserting a stored course drops its units, exams and all rows below them.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertCourse(course: Course)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertUnits(units: List<Unit>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertTopics(topics: List<Topic>)

    /**
     * The same holds here: replacing a stored exam removes its questions, choices and their
     * choice_user rows.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertExam(exam: Exam)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertQuestions(questions: List<Question>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertChoices(choices: List<Choice>)

    /**
     * Changes two columns in place, so courseId, unitId and the exam's questions stay; an unknown
     * id changes nothing.
     */
    @Query("UPDATE exam SET name = :name, scoreRequired = :scoreRequired WHERE id = :id")
    fun updateExam(name: String?, scoreRequired: Int?, id: Long)

    /**
     * Matches on id and rewrites the columns without a delete, so children survive; a course not
     * yet stored is not added.
     */
    @Update
    fun updateCourse(course: Course)

    @Update
    fun updateChoice(choice: Choice)

    @Query("DELETE FROM unit WHERE id = :id")
    fun deleteUnit(id: Long)

    @Query("DELETE FROM topic WHERE id = :id")
    fun deleteTopic(id: Long)

    @Query("DELETE FROM exam WHERE id = :id")
    fun deleteExam(id: Long)

    @Query("DELETE FROM question WHERE id = :id")
    fun deleteQuestion(id: Long)

    @Query("DELETE FROM choice WHERE id = :id")
    fun deleteChoice(id: Long)

    /**
     * Cascades to units, exams, topics, questions, choices, choice_user and unit_user rows;
     * accomplishment has no foreign key, so results remain.
     */
    @Query("DELETE FROM course WHERE id = :id")
    fun deleteCourse(id: Long)

    @Query("DELETE FROM course")
    fun deleteAllCourses()

    // The user's selected choices

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertChoiceUsers(choiceUsers: List<ChoiceUser>)

    @Query("SELECT * FROM choice_user WHERE choiceId = :choiceId")
    fun choiceUsersOfChoice(choiceId: Long): List<ChoiceUser>

    @Query("SELECT * FROM choice_user WHERE userId = :userId")
    fun choiceUsersOfUser(userId: Long): List<ChoiceUser>

    @Query("DELETE FROM choice_user WHERE choiceId = :choiceId AND userId = :userId")
    fun deleteChoiceUser(choiceId: Long, userId: Long)

    @Query("SELECT EXISTS(SELECT 1 FROM choice_user WHERE choiceId = :choiceId AND userId = :userId)")
    fun isChoiceSelected(choiceId: Long, userId: Long): Boolean

    /** The ids of the choices of the question that the user selected. */
    @Query("SELECT choiceId FROM choice_user WHERE userId = :userId AND choiceId IN (SELECT id FROM choice WHERE questionId = :questionId)")
    fun selectedChoiceIds(userId: Long, questionId: Long): List<Long>

    /** True when the user selected at least one choice of the question. */
    @Query("SELECT EXISTS(SELECT 1 FROM choice_user cu JOIN choice c ON cu.choiceId = c.id WHERE c.questionId = :questionId AND cu.userId = :userId)")
    fun isQuestionAnswered(questionId: Long, userId: Long): Boolean

    /**
     * Clears only this user's picks for one question, found through the subquery on choice; other
     * users' rows stay.
     */
    @Query("DELETE FROM choice_user WHERE userId = :userId AND choiceId IN (SELECT id FROM choice WHERE questionId = :questionId)")
    fun deleteQuestionChoices(userId: Long, questionId: Long)

    /**
     * Follows exam to question to choice, so every pick the user made in the exam goes in one
     * statement.
     */
    @Query("DELETE FROM choice_user WHERE userId = :userId AND choiceId IN (SELECT c.id FROM choice c JOIN question q ON c.questionId = q.id WHERE q.examId = :examId)")
    fun deleteExamChoices(userId: Long, examId: Long)

    // The user's progress in units

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertUnitUser(unitUser: UnitUser)

    @Query("SELECT * FROM unit_user WHERE unitId = :unitId")
    fun unitUsersOfUnit(unitId: Long): List<UnitUser>

    @Query("SELECT * FROM unit_user WHERE userId = :userId")
    fun unitUsersOfUser(userId: Long): List<UnitUser>

    @Query("DELETE FROM unit_user WHERE unitId = :unitId AND userId = :userId")
    fun deleteUnitUser(unitId: Long, userId: Long)

    /**
     * True for a started unit whether or not completed is set; unitCompleted gives null both for
     * no row and for an open unit, so this tells them apart.
     */
    @Query("SELECT EXISTS(SELECT 1 FROM unit_user WHERE unitId = :unitId AND userId = :userId)")
    fun isUnitStarted(unitId: Long, userId: Long): Boolean

    /** When the user completed the unit, or null. */
    @Query("SELECT completed FROM unit_user WHERE unitId = :unitId AND userId = :userId")
    fun unitCompleted(unitId: Long, userId: Long): Long?

    // The user's exam results

    @Insert
    fun insertAccomplishment(accomplishment: Accomplishment): Long

    /**
     * Matches on id; insertAccomplishment, a plain insert that aborts on a key clash, returns the
     * rowid to use here.
     */
    @Update
    fun updateAccomplishment(accomplishment: Accomplishment)

    @Query("SELECT * FROM accomplishment WHERE id = :id")
    fun accomplishment(id: Long): Accomplishment?

    @Query("SELECT * FROM accomplishment WHERE userId = :userId")
    fun accomplishmentsOfUser(userId: Long): List<Accomplishment>

    @Query("DELETE FROM accomplishment WHERE id = :id")
    fun deleteAccomplishment(id: Long)

    /**
     * Nothing makes userId and serverId unique; when several rows match, Room returns the first,
     * and none gives null.
     */
    @Query("SELECT * FROM accomplishment WHERE userId = :userId AND serverId = :serverId")
    fun findAccomplishment(userId: Long, serverId: Long): Accomplishment?

    @Query("SELECT * FROM accomplishment WHERE userId = :userId AND examId = :examId")
    fun accomplishments(userId: Long, examId: Long): List<Accomplishment>

    /**
     * passed is stored as 0 or 1. isCoursePassed joins on exam.courseId, so a passed exam tied to
     * a unit only, with a null courseId, does not count.
     */
    @Query("SELECT EXISTS(SELECT 1 FROM accomplishment WHERE examId = :examId AND userId = :userId AND passed = 1)")
    fun isExamPassed(examId: Long, userId: Long): Boolean

    /** True when the user passed an exam of the course. */
    @Query("SELECT EXISTS(SELECT 1 FROM exam e JOIN accomplishment a ON a.examId = e.id WHERE e.courseId = :courseId AND a.userId = :userId AND a.passed = 1)")
    fun isCoursePassed(courseId: Long, userId: Long): Boolean

    /**
     * Clears every user's results; content tables are untouched.
     */
    @Query("DELETE FROM accomplishment")
    fun deleteAllAccomplishments()
}
