/*
 * Menu provider for the notifications screen that inflates the notifications menu. When the
 * refresh item is selected, it has the application reschedule its periodic notification worker,
 * cancelling and re-enqueuing the existing one.
 */
package unnamed;

import android.content.Context;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.core.view.MenuProvider;
import androidx.work.ExistingPeriodicWorkPolicy;

import com.fendavio.app.FendavioApplication;
import com.fendavio.app.R;

public final class NotificationsMenuHandler implements MenuProvider {
	
	
	@Override
	public final boolean onMenuItemSelected (MenuItem item) {
		
		// getClass() makes a null item fail with NullPointerException.
		item.getClass();
		
		if (item.getItemId() == R.id.action_refresh) {
			Context appContext = FendavioApplication.appContext;
			// Enqueued anew, the periodic notification job runs at once.
			((FendavioApplication) appContext).scheduleNotificationWorker(ExistingPeriodicWorkPolicy.CANCEL_AND_REENQUEUE);
			return true;
		}
		
		// Returning false for other items leaves them to other handlers.
		return false;
	}
	
	
	@Override
	public final void onCreateMenu (Menu menu, MenuInflater menuInflater) {
		menu.getClass();
		menuInflater.getClass();
		
		menuInflater.inflate(R.menu.notifications_menu, menu);
	}
	
	
}
