/*
 * Adapts menu callbacks to an options-menu owner, forwarding each call without the menu, inflater
 * or item. Only the selection result travels back.
 */
package unnamed;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

public final class MenuProviderAdapter implements MenuListener {
    public final OptionsMenuOwner delegate;

    public MenuProviderAdapter(OptionsMenuOwner owner) {
        this.delegate = owner;
    }

    @Override
    public final void onCreateMenu(Menu menu, MenuInflater menuInflater) {
        // The inflater is not passed on; the owner builds the menu by itself.
        this.delegate.createOptionsMenu();
    }

    @Override
    public final boolean onMenuItemSelected(MenuItem menuItem) {
        return this.delegate.handleOptionsItemSelected();
    }

    @Override
    public final void onMenuClosed(Menu menu) {
        this.delegate.closeOptionsMenu();
    }

    @Override
    public final void onPrepareMenu(Menu menu) {
        this.delegate.prepareOptionsMenu();
    }
}
