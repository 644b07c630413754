package com.fendavio.app.events;

import com.fendavio.dao.Update;

/**
 * Event sent when someone selected a update
 *
 */
public class UpdateSelectedEvent {
	
	/**
	 * The chosen update; final, stored without a null check.
	 */
	private final Update mUpdate;
	
	public UpdateSelectedEvent(Update update) {
		mUpdate = update;
	}
	
	public Update getUpdate() {
		return mUpdate;
	}
	
}
