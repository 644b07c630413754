package unnamed;

import android.view.MenuItem;

import androidx.activity.result.ActivityResultCallback;
import androidx.annotation.NonNull;

import com.fendavio.app.activity.MainActivity;
import com.google.android.material.navigation.NavigationView;

import java.util.Map;

/**
 * MainActivity's drawer listener (the drawer handler, TypedHolder.g, reads the activity from it)
 * and the callback of its permission launcher.
 */
public final class NavigationItemListener
        implements NavigationView.OnNavigationItemSelectedListener, ActivityResultCallback<Map<String, Boolean>> {

    public final MainActivity activity;

    public NavigationItemListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        return new TypedHolder(0, this).g(null, item);
    }

    /**
     * The answers need no follow-up here: a screen that needs a permission checks it again when
     * it runs.
     */
    @Override
    public void onActivityResult(Map<String, Boolean> result) {
    }
}
