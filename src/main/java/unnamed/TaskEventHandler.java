/*
 * Dispatches each change on kind: kind 1 casts target to MainActivity and value to User, then
 * writes the login into text_login in the navigation view's first header, while any other kind
 * throws IllegalStateException.
 */
package unnamed;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.fendavio.app.R;
import com.fendavio.app.activity.MainActivity;
import com.fendavio.realm.dbmodel.User;
import com.google.android.material.navigation.NavigationView;

/**
 * Observer of one of several sources, selected by kind. Kind 1: MainActivity's current user,
 * whose login the drawer header shows.
 */
public final class TaskEventHandler implements Observer<Object> {
    public final int kind;
    public final Object target;

    public TaskEventHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onChanged(Object value) {
        switch (kind) {
            case 1: {
                MainActivity activity = (MainActivity) target;
                User user = (User) value;
                // A null user leaves whatever login text the header already shows.
                if (user != null) {
                    TextView login = (TextView) ((NavigationView) activity.binding.navView).getHeaderView(0)
                            .findViewById(R.id.text_login);
                    login.setText(user.getLogin());
                }
                return;
            }
            default:
                // An unsupported kind is not rejected by the constructor; it fails only once a
                // value arrives.
                throw new IllegalStateException("No observer of kind " + kind);
        }
    }
}
