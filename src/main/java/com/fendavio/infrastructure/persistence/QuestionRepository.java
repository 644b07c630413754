/*
 * Handles Question rows through QuestionDao, fetched anew from the Database's DAO session on each
 * call. It adds rows, looks one up by local id or server id, and copies a Question in the
 * constructor's argument order.
 */
package com.fendavio.infrastructure.persistence;

import com.fendavio.dao.QuestionDao;
import com.fendavio.infrastructure.Database;

import entity.Question;

public class QuestionRepository {

    private final Database mDatabase;

    public QuestionRepository(Database database) {
        mDatabase = database;
    }

    private QuestionDao getQuestionDao() {
        return mDatabase.getDaoSession().getQuestionDao();
    }

    public void add(final Question question) {
        getQuestionDao().t(question);
    }

    /**
     * The examId is kept, so the copy still points at the same exam.
     */
    public Question clone(final Question question) {
        return new Question(
                question.getId(),
                question.getExamId(),
                question.getText(),
                question.getServerId(),
                question.getExplanation());
    }

    public Question getById(final Long id) {
        return (Question) getQuestionDao().G()
                .p(QuestionDao.Properties.Id.a(id))
                .o();
    }

    /**
     * Same chain as getById but filtered on ServerId, so the two ids must not be passed in place
     * of each other.
     */
    public Question getByServerId(final Long serverId) {
        return (Question) getQuestionDao().G()
                .p(QuestionDao.Properties.ServerId.a(serverId))
                .o();
    }

}
