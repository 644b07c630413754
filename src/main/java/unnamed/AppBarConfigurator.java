package unnamed;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import com.fendavio.app.activity.MainActivity;
import com.google.android.material.navigation.NavigationView;

/**
 * Kind 0: MainActivity's toolbar colour follows the destination: the primary colour on the start
 * screen and the drawer's screens, the light gray on the screens opened from them.
 */
public final class AppBarConfigurator implements NavController.OnDestinationChangedListener {
    public final int kind;
    public final MainActivity activity;

    public AppBarConfigurator(int kind, MainActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onDestinationChanged(@NonNull NavController controller, @NonNull NavDestination destination,
            @Nullable Bundle arguments) {
        boolean drawerScreen = destination.getId() == controller.getGraph().getStartDestinationId()
                || ((NavigationView) activity.binding.navView).getMenu().findItem(destination.getId()) != null;
        activity.setToolbarTint(!drawerScreen);
    }
}
