/*
 * Shows a pending app update. On attach it wraps the recorded update's file name in an ApkFile,
 * and the view binds that file through an UpdatePendingItem. Each resume sets the action bar
 * title, and an UpdateInstaller listens on the default EventBus between onStart and onStop.
 * Because pendingUpdate is assigned in onAttach, it is already set when onCreateView builds the
 * view model.
 */
package com.fendavio.app.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.fendavio.app.FendavioApplication;
import com.fendavio.app.R;
import com.fendavio.app.databinding.UpdatePendingBinding;

import org.greenrobot.eventbus.EventBus;

import unnamed.ApkFile;
import unnamed.BaseFragment;
import unnamed.UpdateInstaller;
import unnamed.UpdatePendingItem;
import unnamed.UpdateService;

public class UpdatePendingFragment extends BaseFragment {
    /**
     * This is read from the application's service holder when the fragment is constructed, so the
     * application instance must exist by then.
     */
    public final UpdateService updateRepository = FendavioApplication.getInstance().getAppServices().updateService;
    public ApkFile pendingUpdate;
    
    @Override public final void onAttach(Context context) {
        super.onAttach(context);
        // updateRepository.get() is called without a check, so an update must be recorded before
        // this fragment attaches. Only its file name goes into the ApkFile.
        this.pendingUpdate = new ApkFile(this.updateRepository.updateRepository.get().fileName);
    }
    
    @Override public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final UpdatePendingBinding _binding = (UpdatePendingBinding) DataBindingUtil.inflate(inflater, R.layout.update_pending, container, false);
        _binding.setUpdateViewModel(new UpdatePendingItem(this.pendingUpdate));
        return _binding.getRoot();
    }
    
    @Override public final void onResume() {
        super.onResume();
        final String title = getString(R.string.title_update_pending);
        final ActionBar supportActionBar = ((AppCompatActivity) this.requireActivity()).getSupportActionBar();
        // The subtitle is cleared so that a subtitle left by an earlier screen does not show under
        // this title; setting both on every resume restores them when the user returns here.
        supportActionBar.setSubtitle(null);
        supportActionBar.setTitle(title);
    }
    
    /**
     * Although declared after the methods, this field initializer runs during construction, before
     * onStart hands it to the event bus.
     */
    public final UpdateInstaller eventListener = new UpdateInstaller(this);
    
    @Override public final void onStart() {
        super.onStart();
        // Registering in onStart and unregistering the same instance in onStop means the installer
        // receives events only while the fragment is started.
        EventBus.getDefault().register(this.eventListener);
    }
    
    @Override public final void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this.eventListener);
    }
}
