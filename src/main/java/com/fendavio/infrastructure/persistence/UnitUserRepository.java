/*
 * Tracks UnitUser rows through UnitUserDao, fetched from the Database's DAO session on each call.
 * exists and get both filter on one user id and unit id pair, so the pair acts as the lookup key.
 */
package com.fendavio.infrastructure.persistence;

import com.fendavio.dao.UnitUserDao;
import com.fendavio.infrastructure.Database;

import entity.UnitUser;

public class UnitUserRepository {

    private final Database mDatabase;

    public UnitUserRepository(Database database) {
        mDatabase = database;
    }

    private UnitUserDao getUnitUserDao() {
        return mDatabase.getDaoSession().getUnitUserDao();
    }

    public void add(final UnitUser unitUser) {
        getUnitUserDao().t(unitUser);
    }

    /**
     * completedAt is carried over along with the id and both foreign ids.
     */
    public UnitUser clone(final UnitUser unitUser) {
        return new UnitUser(
                unitUser.getId(),
                unitUser.getUserId(),
                unitUser.getUnitId(),
                unitUser.getCompletedAt());
    }

    /**
     * Both conditions must match; a count of 1 gives true, 0 gives false.
     */
    public boolean exists(final Long userId, final Long unitId) {
        final long count = getUnitUserDao()
                .G()
                .p(
                        UnitUserDao.Properties.UserId.a(userId),
                        UnitUserDao.Properties.UnitId.a(unitId))
                .d()
                .d();
        return count > 0;
    }

    /**
     * Same two conditions as exists; the result is cast to UnitUser, and a null passes through the
     * cast.
     */
    public UnitUser get(final Long userId, final Long unitId) {
        return (UnitUser) getUnitUserDao()
                .G()
                .p(
                        UnitUserDao.Properties.UserId.a(userId),
                        UnitUserDao.Properties.UnitId.a(unitId))
                .o();
    }

}
