/*
 * Wraps a UnitUser link and exposes it whole or as its Unit and its User, both read through the
 * link on each call.
 */
package com.fendavio.app.events;

import com.fendavio.dao.Unit;
import com.fendavio.dao.UnitUser;
import com.fendavio.dao.User;

/**
 * Event sent when someone selected a unit
 *
 */
public class UnitSelectedEvent {
	
	private final UnitUser mUnitUser;
	
	public UnitSelectedEvent(UnitUser unitUser) {
		mUnitUser = unitUser;
	}
	
	public UnitUser getUnitUser() {
		return mUnitUser;
	}

    /**
     * Delegates to the wrapped link, so an event built with a null UnitUser throws
     * NullPointerException here and in getUser.
     */
    public Unit getUnit() {
        return mUnitUser.getUnit();
    }

    public User getUser() {
        return mUnitUser.getUser();
    }
	
}
