/*
 * Adds ChoiceUser rows through ChoiceUserDao and copies a ChoiceUser. It carries over the id, user
 * id and choice id.
 */
package com.fendavio.infrastructure.persistence;

import com.fendavio.dao.ChoiceUserDao;
import com.fendavio.infrastructure.Database;

import entity.ChoiceUser;

public class ChoiceUserRepository {

    private final Database mDatabase;

    public ChoiceUserRepository(Database database) {
        mDatabase = database;
    }

    private ChoiceUserDao getChoiceUserDao() {
        return mDatabase.getDaoSession().getChoiceUserDao();
    }

    public void add(final ChoiceUser choiceUser) {
        getChoiceUserDao().t(choiceUser);
    }

    /**
     * The user id and choice id share a type, so swapping them would compile unnoticed.
     */
    public ChoiceUser clone(final ChoiceUser choiceUser) {
        return new ChoiceUser(
                choiceUser.getId(),
                choiceUser.getUserId(),
                choiceUser.getChoiceId());
    }

}
