/*
 * Launch screen: it subscribes two SplashCallback objects to a connectivity check, installs the
 * splash screen with a keep-on-screen condition, then opens MainActivity when a user is signed in
 * or LoginActivity otherwise. When networkAvailable is null, it instead shows an internet-required
 * toast and closes itself.
 */
package com.fendavio.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.splashscreen.SplashScreen;

import com.fendavio.app.FendavioApplication;
import com.fendavio.app.R;
import com.fendavio.app.nextgen.ui.LoginActivity;

import unnamed.EventBus;
import unnamed.MultiDispatchListener;
import unnamed.SessionManager;
import unnamed.SplashCallback;

public final class SplashActivity extends AppCompatActivity {
    public final EventBus connectivity = FendavioApplication.getInstance().getAppServices().eventBus;
    public final SessionManager authManager = FendavioApplication
            .getInstance().getAppServices().sessionManager;
    
    public Boolean networkAvailable = Boolean.FALSE;
    
    @Override public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        EventBus.checkConnection().subscribe(
                new SplashCallback(this, 0),
                new SplashCallback(this, 1));
        
        // installSplashScreen picks the Android 12 (API 31, S) splash screen or the compat one.
        final SplashScreen helper = SplashScreen.installSplashScreen(this);
        helper.setKeepOnScreenCondition(new MultiDispatchListener(1, this));
        
        // The test is for null, not for true: networkAvailable starts as FALSE, so this branch
        // runs unless something sets the field to null before this line.
        if(networkAvailable != null) {
            // The choice rests only on whether the auth object holds a current user.
            if (authManager.auth.getCurrentUser() != null) {
                startActivity(new Intent(this, MainActivity.class));
            } else {
                startActivity(new Intent(this, LoginActivity.class));
            }
        } else {
            Toast.makeText(this, getString(R.string.text_internet_req),
                    Toast.LENGTH_SHORT).show();
            // finish closes this screen after the toast, so no other activity is started in this
            // case.
            finish();
        }
    }
    
    public static final int START_FLAG = 0;
}
