/*
 * Inflates activity_login with no parent and finds its five controls by id once, keeping them in
 * final fields for LoginActivity. The constructor is private and does the lookups, so inflate is
 * the only way to get an instance.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import com.fendavio.app.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

/**
 * The views of activity_login that LoginActivity and its click handler use.
 */
public final class LoginBinding {
    public final View root;
    public final TextInputEditText emailInput;
    public final TextInputEditText passwordInput;
    public final MaterialButton loginButton;
    public final ProgressBar loginProgress;
    public final MaterialButton serverType;

    private LoginBinding(View root) {
        this.root = root;
        // findViewById returns null for an id the layout lacks, so a field can end up null without
        // any error here.
        emailInput = root.findViewById(R.id.email_input);
        passwordInput = root.findViewById(R.id.password_input);
        loginButton = root.findViewById(R.id.login_button);
        loginProgress = root.findViewById(R.id.login_progress);
        serverType = root.findViewById(R.id.server_type);
    }

    public static LoginBinding inflate(LayoutInflater inflater) {
        return new LoginBinding(inflater.inflate(R.layout.activity_login, null, false));
    }
}
