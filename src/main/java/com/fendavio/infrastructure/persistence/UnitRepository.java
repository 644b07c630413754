/*
 * Adds Unit rows singly or in batches through UnitDao, fetched per call from the Database's DAO
 * session. It also copies a Unit.
 */
package com.fendavio.infrastructure.persistence;

import com.fendavio.dao.UnitDao;
import com.fendavio.infrastructure.Database;

import entity.Unit;

public class UnitRepository {

    private final Database mDatabase;

    public UnitRepository(Database database) {
        mDatabase = database;
    }

    private UnitDao getUnitDao() {
        return mDatabase.getDaoSession().getUnitDao();
    }

    public void add(final Unit unit) {
        getUnitDao().t(unit);
    }

    public void addAll(final Iterable<Unit> units) {
        getUnitDao().u(units);
    }

    /**
     * The copy keeps id and courseId, which are both ids of one type; argument order matters.
     */
    public Unit clone(final Unit unit) {
        return new Unit(
                unit.getId(),
                unit.getCourseId(),
                unit.getTitle(),
                unit.getServerId());
    }

}
