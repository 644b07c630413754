/*
 * Wraps CourseDao for Course rows, fetched from the Database's DAO session per call. Besides
 * single and batch adds and lookups, it answers two yes/no questions by turning a query's count
 * into a boolean. isAccomplished reaches across ExamDao and AccomplishmentDao properties, so it
 * depends on those tables' CourseId, Id, ExamId, UserId and IsPassed columns.
 */
package com.fendavio.infrastructure.persistence;

import com.fendavio.dao.AccomplishmentDao;
import com.fendavio.dao.CourseDao;
import com.fendavio.dao.ExamDao;
import com.fendavio.infrastructure.Database;

import java.util.List;

import entity.Accomplishment;
import entity.Course;
import entity.Exam;

import nk.e_2;
import nk.f_2;
import nk.g_2;

public class CourseRepository {

    private final Database mDatabase;

    public CourseRepository(Database database) {
        mDatabase = database;
    }

    private CourseDao getCourseDao() {
        return mDatabase.getDaoSession().getCourseDao();
    }

    public void add(final Course course) {
        getCourseDao().t(course);
    }

    /**
     * The Iterable goes to u unchanged, where add uses t for a single course.
     */
    public void addAll(final Iterable<Course> courses) {
        getCourseDao().u(courses);
    }

    public Course clone(final Course course) {
        return new Course(
                course.getId(),
                course.getTitle(),
                course.getServerId(),
                course.getDescription(),
                course.getPosition(),
                course.getEtag());
    }

    public Course getById(final Long id) {
        return (Course) getCourseDao().G()
                .p(CourseDao.Properties.Id.a(id))
                .o();
    }

    /**
     * serverId enters twice: first in the condition, then again through h at index 0 on the built
     * query, before i() yields the result.
     */
    public Course getByServerId(final Long serverId) {
        final f_2 query = getCourseDao().G()
                .p(CourseDao.Properties.ServerId.a(serverId))
                .m(1)
                .c();
        query.h(0, serverId);
        return (Course) query.i();
    }

    public List<Course> getCourses() {
        return getCourseDao()
                .G()
                .n();
    }

    /**
     * Same d().d() chain the boolean methods use, but with no condition, so it is taken over every
     * course row.
     */
    public long getTotalCourseCount() {
        return getCourseDao()
                .G()
                .d()
                .d();
    }

    public boolean isAccomplished(final Long courseId, final Long userId) {
        // joins the course's exams with the user's passed accomplishments
        final g_2 qb = getCourseDao().G();
        // Conditions go on the two join objects, not on qb; accomplishmentJoin hangs off examJoin
        // through ExamDao Id to AccomplishmentDao ExamId.
        final e_2 examJoin = qb.j(Exam.class, ExamDao.Properties.CourseId);
        final e_2 accomplishmentJoin = qb.l(examJoin, ExamDao.Properties.Id,
                Accomplishment.class, AccomplishmentDao.Properties.ExamId);
        examJoin.a(ExamDao.Properties.CourseId.a(courseId));
        accomplishmentJoin.a(
                AccomplishmentDao.Properties.UserId.a(userId),
                AccomplishmentDao.Properties.IsPassed.a(Boolean.TRUE));
        // Any count of one or more gives true, so 2 gives true and 0 gives false.
        final long count = qb.d().d();
        return count > 0;
    }

    /**
     * ServerId is matched with a while Etag uses b, and both conditions must hold. A course absent
     * for this server id gives a count of 0 and false.
     */
    public boolean isMismatchEtag(final Long serverId, final Integer etag) {
        // true when a stored course with this server id has a different etag
        final long count = getCourseDao().G()
                .p(
                        CourseDao.Properties.ServerId.a(serverId),
                        CourseDao.Properties.Etag.b(etag))
                .d()
                .d();
        return count > 0;
    }

}
