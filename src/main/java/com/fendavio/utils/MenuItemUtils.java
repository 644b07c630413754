/*
 * Looks up menu items by id to report whether one is present, or to toggle its enabled state while
 * replacing its icon with a drawable loaded from resources using the context's theme.
 */
package com.fendavio.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.Menu;
import android.view.MenuItem;

import androidx.core.content.res.ResourcesCompat;

public class MenuItemUtils {

	/**
	 * Determines whether the object with the specified id exists in Menu
	 */
	public static boolean isExists(Context context, Menu menu, int menuItemId) {
		final MenuItem menuItem = menu.findItem(menuItemId);
		return (menuItem != null);
	}

	/**
	 * Enables/disables an menu item by id
	 */
	public static void enable(Context context, Menu menu, int menuItemId, int drawableTId, boolean enable) {
		MenuItem menuItem = menu.findItem(menuItemId);
		if (menuItem != null) {
			final Drawable icon = menuItem.getIcon();
			Drawable drawable = ResourcesCompat.getDrawable(context.getResources(), drawableTId, context.getTheme());
			// mutate gives this drawable its own state, so the light-gray tint does not spread to
			// other users of the same resource. An enabled item gets the untinted drawable.
			if (!enable) {
				// disabled
				drawable.mutate().setColorFilter(Color.LTGRAY, PorterDuff.Mode.SRC_IN);
			}
			menuItem.setEnabled(enable);
			menuItem.setIcon(drawable);
		}
	}
}
