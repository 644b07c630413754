/*
 * Stores and looks up Choice rows through ChoiceDao, which it fetches from the Database's DAO
 * session on each call. It can find a row by local id or by server id, and it can copy a Choice
 * field by field.
 */
package com.fendavio.infrastructure.persistence;

import com.fendavio.dao.ChoiceDao;
import com.fendavio.infrastructure.Database;

import entity.Choice;

public class ChoiceRepository {

    private final Database mDatabase;

    public ChoiceRepository(Database database) {
        mDatabase = database;
    }

    private ChoiceDao getChoiceDao() {
        return mDatabase.getDaoSession().getChoiceDao();
    }

    public void add(final Choice choice) {
        getChoiceDao().t(choice);
    }

    /**
     * Arguments follow the Choice constructor's order, with the same id; a null choice throws
     * NullPointerException at the first getter.
     */
    public Choice clone(final Choice choice) {
        return new Choice(
                choice.getId(),
                choice.getQuestionId(),
                choice.getText(),
                choice.getServerId(),
                choice.getIsCorrect(),
                choice.getPosition());
    }

    public Choice getById(final Long id) {
        return (Choice) getChoiceDao()
                .G()
                .p(ChoiceDao.Properties.Id.a(id))
                .o();
    }

    /**
     * Same chain as getById, differing only in filtering on ServerId rather than Id.
     */
    public Choice getByServerId(final Long serverId) {
        return (Choice) getChoiceDao()
                .G()
                .p(ChoiceDao.Properties.ServerId.a(serverId))
                .o();
    }

}
