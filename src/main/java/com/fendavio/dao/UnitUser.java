/*
 * Binds one user to one unit with the time they completed it: it holds the two ids and turns each
 * into its Unit or User through the EducationService on first access. Cached objects are tagged
 * with the key they were loaded or set for, so an id setter makes the next get reload, while
 * setUnit and setUser keep id, object and tag in step. Any relationship access or delete without a
 * service throws DaoException.
 */
package com.fendavio.dao;

import com.fendavio.domain.services.EducationService;

import org.greenrobot.greendao.DaoException;

/**
 * A user's completion of a unit (Room table "unit_user", keyed by unit and user); completed is
 * when the user finished it, in epoch milliseconds.
 */
public class UnitUser {

    private Long unitId;

    private Long userId;

    /**
     * Null until set; nothing here checks or fills it.
     */
    private Long completed;

    public UnitUser() {
    }

    /**
     * Full constructor taking every column.
     */
    public UnitUser(Long unitId, Long userId, Long completed) {
        this.unitId = unitId;
        this.userId = userId;
        this.completed = completed;
    }

    /** Set by EducationService when it builds the binding from its row. */
    public void __setEducationService(EducationService educationService) {
        this.educationService = educationService;
    }

    public Long getUnitId() {
        return unitId;
    }

    public void setUnitId(Long unitId) {
        this.unitId = unitId;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public Long getCompleted() {
        return completed;
    }

    public void setCompleted(Long completed) {
        this.completed = completed;
    }

    /** To-one relationship, resolved on first access. */
    public Unit getUnit() {
        Long __key = this.unitId;
        // Reloads when unresolved or the id changed, e.g. resolved for unit 3, then setUnitId(4):
        // 3 differs from 4, so unit 4 is loaded; while the tag is null, each call queries again.
        if (unit__resolvedKey == null || !unit__resolvedKey.equals(__key)) {
            // Query outside the lock; only the object and its tag are assigned under it, the same
            // lock setUnit takes.
            Unit unitNew = service().loadUnit(__key);
            synchronized (this) {
                unit = unitNew;
                unit__resolvedKey = __key;
            }
        }
        return unit;
    }

    public void setUnit(Unit unit) {
        synchronized (this) {
            this.unit = unit;
            // Id and tag follow the given unit, so the next getUnit keeps it without a query; null
            // clears the id as well.
            unitId = unit == null ? null : unit.getId();
            unit__resolvedKey = unitId;
        }
    }

    /** To-one relationship, resolved on first access. */
    public User getUser() {
        Long __key = this.userId;
        // Same rule for the user: a changed userId makes the next call load the user again.
        if (user__resolvedKey == null || !user__resolvedKey.equals(__key)) {
            User userNew = service().loadUser(__key);
            synchronized (this) {
                user = userNew;
                user__resolvedKey = __key;
            }
        }
        return user;
    }

    public void setUser(User user) {
        synchronized (this) {
            this.user = user;
            userId = user == null ? null : user.getId();
            user__resolvedKey = userId;
        }
    }

    /**
     * Hands this binding to the service; its fields and caches are left as they are.
     */
    public void delete() {
        service().delete(this);
    }

    private EducationService service() {
        if (educationService == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        return educationService;
    }

    private transient EducationService educationService;

    private transient Long unit__resolvedKey;

    private Unit unit;

    /**
     * Key the cached user belongs to; null means not resolved.
     */
    private transient Long user__resolvedKey;

    private User user;
}
