package unnamed;

import androidx.activity.OnBackPressedCallback;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.fendavio.app.R;
import com.fendavio.app.activity.MainActivity;

/**
 * MainActivity's back handling. Kind 1 closes the open drawer and is enabled only while the
 * drawer is open (NavigationDispatcher switches it). Kind 0 is always enabled: it closes an open
 * drawer, otherwise goes back one destination, and ends the activity at the first one.
 */
public final class BackNavigable extends OnBackPressedCallback {
    public final MainActivity activity;
    public final int kind;

    public BackNavigable(MainActivity activity, int kind) {
        super(kind == 0);
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void handleOnBackPressed() {
        DrawerLayout drawer = (DrawerLayout) activity.binding.drawerLayout;
        switch (kind) {
            case 1:
                drawer.closeDrawer(GravityCompat.START);
                return;
            default: {
                if (drawer.isDrawerOpen(GravityCompat.START)) {
                    drawer.closeDrawer(GravityCompat.START);
                    return;
                }
                NavController navController = ((NavHostFragment) activity.getSupportFragmentManager()
                        .findFragmentById(R.id.nav_host_fragment)).getNavController();
                if (!navController.popBackStack()) {
                    activity.finish();
                }
            }
        }
    }
}
