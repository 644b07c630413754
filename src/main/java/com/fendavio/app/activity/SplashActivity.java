package com.fendavio.app.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.widget.Toast;

import com.fendavio.app.R;
import com.fendavio.app.nextgen.ui.LoginActivity;

import unnamed.AppComponent;
import unnamed.CallbackUtils;
import unnamed.EventBus;
import unnamed.MultiDispatchListener;
import unnamed.SessionManager;
import unnamed.SplashCallback;
import unnamed.hh4;
import unnamed.mc;
import unnamed.wm4;

public final class SplashActivity extends mc {
    public final EventBus connectivity = AppComponent.getInstance().getGraph().eventBus;
    public final SessionManager authManager = AppComponent
            .getInstance().getGraph().sessionManager;
    
    public Boolean networkAvailable = Boolean.FALSE;
    
    /**
     * Only a null value makes this activity toast and finish(); the initial Boolean.FALSE still
     * routes on to MainActivity or LoginActivity.
     */
    @Override public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        CallbackUtils.subscribe(EventBus.checkConnection(),
                new SplashCallback(this, 0),
                new SplashCallback(this, 1));
        
        final hh4 helper;
        // Android 12 (API 31, S) and later get wm4, older versions hh4; wm4 has to be an hh4
        // subtype to fit the helper variable.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            helper = new wm4(this);
        }
        else {
            helper = new hh4(this);
        }
        helper.p();
        helper.z(new MultiDispatchListener(1, this));
        
        if(networkAvailable != null) {
            if (authManager.auth.getCurrentUser() != null) {
                startActivity(new Intent(this, MainActivity.class));
            } else {
                startActivity(new Intent(this, LoginActivity.class));
            }
        } else {
            Toast.makeText(this, getString(R.string.text_internet_req),
                    Toast.LENGTH_SHORT).show();
            finish();
        }
    }
    
    public static final int START_FLAG = 0;
}
