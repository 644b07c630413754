package com.fendavio.app.events;

import android.os.Bundle;

/**
 * Event sent when the user views a new screen
 *
 */
public class ViewEvent {
	
	/**
	 * The bundle is stored by reference, so later changes to it show through getBundle.
	 */
	private Bundle mBundle;

    public ViewEvent(Bundle bundle) {
        mBundle = bundle;
    }

    public Bundle getBundle() {
        return mBundle;
    }
}
