/*
 * Stores Exam rows through ExamDao, fetched from the Database's DAO session per call. It looks one
 * up by server id and copies an Exam.
 */
package com.fendavio.infrastructure.persistence;

import com.fendavio.dao.ExamDao;
import com.fendavio.infrastructure.Database;

import entity.Exam;

public class ExamRepository {

    private final Database mDatabase;

    public ExamRepository(Database database) {
        mDatabase = database;
    }

    private ExamDao getExamDao() {
        return mDatabase.getDaoSession().getExamDao();
    }

    public void add(final Exam exam) {
        getExamDao().t(exam);
    }

    /**
     * The copy keeps id and courseId; CourseId is the column CourseRepository.isAccomplished joins
     * on.
     */
    public Exam clone(final Exam exam) {
        return new Exam(
                exam.getId(),
                exam.getCourseId(),
                exam.getTitle(),
                exam.getDescription(),
                exam.getServerId(),
                exam.getPassingScore());
    }

    /**
     * A null result passes through the cast unchanged.
     */
    public Exam getByServerId(final Long serverId) {
        return (Exam) getExamDao()
                .G()
                .p(ExamDao.Properties.ServerId.a(serverId))
                .o();
    }

}
