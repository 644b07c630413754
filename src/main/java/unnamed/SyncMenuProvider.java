/*
 * Supplies the sync screen's toolbar menu. onCreateMenu inflates it, and onMenuItemSelected starts
 * a new sync through the fragment's view model when the sync item is tapped.
 */
package unnamed;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.core.view.MenuProvider;

import com.fendavio.app.R;
import com.fendavio.app.nextgen.ui.SynchronizeFragment;

/**
 * The sync screen's menu (menu sync): its sync item runs the sync again.
 */
public final class SyncMenuProvider implements MenuProvider {
    public final SynchronizeFragment fragment;
    public final int kind;

    public SyncMenuProvider(SynchronizeFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onCreateMenu(Menu menu, MenuInflater menuInflater) {
        menuInflater.inflate(R.menu.sync, menu);
    }

    @Override
    public boolean onMenuItemSelected(MenuItem item) {
        // Returning false for any other item leaves it to the menu's other handlers.
        if (item.getItemId() == R.id.action_sync) {
            fragment.getViewModel().enqueueSync(true);
            return true;
        }
        return false;
    }
}
