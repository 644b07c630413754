package unnamed;

import android.content.pm.PackageManager;

import com.fendavio.app.nextgen.aac.LoginViewModel;

/**
 * Carries the credentials of a sign-in that waited for the local network permission: the sign-in
 * goes on once every permission asked for is granted.
 */
public final class LoginPermissionCallback implements PermissionHelper.Callback {
    public final LoginViewModel auth;
    public final String email;
    public final String password;

    public LoginPermissionCallback(LoginViewModel auth, String email, String password) {
        this.auth = auth;
        this.email = email;
        this.password = password;
    }

    @Override
    public void onResult(int[] grantResults) {
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return;
            }
        }
        auth.loginToServer(email, password);
    }
}
