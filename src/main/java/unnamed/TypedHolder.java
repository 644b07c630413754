package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.fendavio.app.R;
import com.fendavio.app.activity.MainActivity;
import com.fendavio.app.nextgen.ui.LoginActivity;
import com.fendavio.infrastructure.persistence.UserRepository;
import com.google.android.material.navigation.NavigationView;

import io.reactivex.Completable;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

import java.util.Optional;

/**
 * Holds one value whose type depends on kind. Each method casts value to the type it needs, so
 * calling a method on a holder of another kind throws ClassCastException. g() handles the main
 * drawer (value: MainActivity's NavigationItemListener). The mobile-model download that R8 merged
 * into this class is in MobileModelSync, the library kinds in TypedHolderLibraryCallbacks.
 */
public final class TypedHolder {

    public final int kind;
    public final Object value;

    public TypedHolder(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    /**
     * Handles drawer item selection, returning false only when no listener is set. value is the
     * drawer's listener, MainActivity's NavigationItemListener.
     */
    public boolean g(MenuBuilder menu, MenuItem item) {
        NavigationView.OnNavigationItemSelectedListener listener = (NavigationView.OnNavigationItemSelectedListener) this.value;

        if (listener == null) {
            return false;
        }

        MainActivity parent = ((NavigationItemListener) listener).activity;

        int mainFlag = MainActivity.MAIN_FLAG_NONE;

        SessionManager sessionManager = parent.sessionManager;
        NavController controller = Navigation.findNavController(parent, R.id.nav_host_fragment);
        int itemId = item.getItemId();

        UpdateService updateService = parent.localDbChecker;
        // A pending update overrides every item: the update screen is shown and the drawer closed.
        if (updateService.updateRepository.exists()) {
            String bundlePath = updateService.targetPath(updateService.updateRepository.get());
            if (updateService.storageRepository.exists(bundlePath)) {
                controller.navigate(R.id.updatePendingFragment, null, null);
                ((DrawerLayout) parent.binding.drawerLayout).closeDrawers();
                return true;
            }
        }

        // Selecting the current destination only closes the drawer.
        if (controller.getCurrentDestination() != null && controller.getCurrentDestination().getId() == itemId) {
            ((DrawerLayout) parent.binding.drawerLayout).closeDrawers();
        } else {
            boolean syncSelected = itemId == R.id.syncFragment;
            boolean courseSelected =
                    itemId == R.id.courseSelectFragment;
            boolean debugSelected =
                    itemId == R.id.offlineSkuDebug;
            boolean maxSelected =
                    itemId == R.string.subscribe_to_max;
            boolean logoutSelected =
                    itemId == R.string.title_logout;

            if (syncSelected) {
                StoreRepository2 storeRepository =
                        parent.storeRepository;
                Long userId =
                        sessionManager.userRepository.getCurrentUserID();
                // Sync is refused with a short toast while the user has a locked store.
                if (storeRepository.repository.getLockedStoreInfo(userId).isPresent()) {
                    Toast.makeText(parent, R.string.text_sync_active_check_in, Toast.LENGTH_SHORT).show();
                } else {
                    controller.navigate(itemId, null, null);
                }
            } else if (courseSelected) {
                Bundle navigationArgs = new Bundle();
                navigationArgs.putLong("userId", sessionManager.userRepository.getCurrentUserID());
                controller.navigate(itemId, navigationArgs, null);
            } else if (debugSelected) {
                Intent intent = new Intent();
                intent.setClassName(
                        parent,
                        "com.fendavio.app.debug.OfflineSkuDebugActivity");
                parent.startActivity(intent);
            } else if (maxSelected) {
                parent.startActivity(new Intent("android.intent.action.VIEW",
                        Uri.parse("https://max.ru/example_bot").buildUpon()
                                .appendQueryParameter("start",
                                        "merch_login_" + sessionManager.userRepository.getCurrentUser().getLogin())
                                .build()));
            } else if (logoutSelected) {
                Log.d("MainActivity", "Logout");
                UserRepository userRepository =
                        sessionManager.userRepository;
                // Logout order: the current user, if there is one, is unsubscribed from its
                // messages, SessionManager.logout is scheduled on the io scheduler, and the login
                // state is cleared. Then the login screen starts and this activity finishes.
                Optional.ofNullable(userRepository.getCurrentUser())
                        .ifPresent(sessionManager::unsubscribeFromUser);
                Action operation = sessionManager::logout;
                Completable deferred = Completable.fromAction(
                        operation);
                deferred.subscribeOn(Schedulers.io())
                        .subscribe(() -> Log.d("MainActivity", "Logged out"), Throwable::printStackTrace);
                userRepository.setLoginState(Boolean.FALSE);
                parent.startActivity(new Intent(parent, LoginActivity.class));
                parent.finish();
            } else {
                // A destination the controller rejects is only printed; the drawer still closes.
                try {
                    controller.navigate(itemId, null, null);
                } catch (IllegalArgumentException illegalArgument) {
                    illegalArgument.printStackTrace();
                }
            }
            ((DrawerLayout) parent.binding.drawerLayout).closeDrawers();
        }
        return true;
    }

    /**
     * Throws the given Throwable unchanged, checked or not, without wrapping or declaring it. The
     * type parameter lets the compiler treat it as unchecked. It never returns; the return type
     * only lets callers write "throw rethrow$(e)".
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
