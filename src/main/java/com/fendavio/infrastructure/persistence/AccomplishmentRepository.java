/*
 * Reads and writes stored Accomplishment rows through AccomplishmentDao, which it takes from the
 * Database's DAO session on every call. It also builds a field-by-field copy of an Accomplishment.
 */
package com.fendavio.infrastructure.persistence;

import com.fendavio.dao.AccomplishmentDao;
import com.fendavio.infrastructure.Database;

import entity.Accomplishment;

public class AccomplishmentRepository {

    private final Database mDatabase;

    public AccomplishmentRepository(Database database) {
        mDatabase = database;
    }

    /**
     * Nothing is cached here, so a null Database given to the constructor only fails now, with a
     * NullPointerException.
     */
    private AccomplishmentDao getAccomplishmentDao() {
        return mDatabase.getDaoSession().getAccomplishmentDao();
    }

    public void add(final Accomplishment accomplishment) {
        getAccomplishmentDao().t(accomplishment);
    }

    /**
     * The copy keeps the source's id. Several arguments are ids of one type, so a swapped pair
     * would still compile; keep the constructor's order.
     */
    public Accomplishment clone(final Accomplishment accomplishment) {
        return new Accomplishment(
                accomplishment.getId(),
                accomplishment.getUserId(),
                accomplishment.getExamId(),
                accomplishment.getScore(),
                accomplishment.getCorrectCount(),
                accomplishment.getQuestionCount(),
                accomplishment.getStartedAt(),
                accomplishment.getFinishedAt(),
                accomplishment.getIsPassed(),
                accomplishment.getSyncedAt());
    }

    public void deleteAll() {
        getAccomplishmentDao().g();
    }

    /**
     * A null result passes through the cast unchanged.
     */
    public Accomplishment getById(final long id) {
        return (Accomplishment) getAccomplishmentDao()
                .G()
                .p(AccomplishmentDao.Properties.Id.a(id))
                .o();
    }

}
