/*
 * Mirrors the drawer's open state into a back handler's enabled flag; only the full open and close
 * events change it, since slides and state changes keep SimpleDrawerListener's empty defaults.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;

import com.fendavio.app.activity.MainActivity;

/**
 * Drawer listener of MainActivity: the drawer's back handler is enabled while the drawer is open.
 */
public final class NavigationDispatcher extends DrawerLayout.SimpleDrawerListener {
    public final MainActivity activity;
    public final BackNavigable backHandler;

    public NavigationDispatcher(MainActivity activity, BackNavigable backHandler) {
        this.activity = activity;
        this.backHandler = backHandler;
    }

    @Override
    public void onDrawerOpened(@NonNull View drawerView) {
        // Set only once the drawer has fully opened, so during a slide the flag keeps its earlier
        // value.
        backHandler.setEnabled(true);
    }

    @Override
    public void onDrawerClosed(@NonNull View drawerView) {
        backHandler.setEnabled(false);
    }
}
