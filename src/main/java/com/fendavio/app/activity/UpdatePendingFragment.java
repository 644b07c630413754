package com.fendavio.app.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fendavio.app.R;

import unnamed.ApkFile;
import unnamed.AppComponent;
import unnamed.BaseFragment;
import unnamed.UpdateInstaller;
import unnamed.UpdatePendingBinding;
import unnamed.UpdatePendingItem;
import unnamed.UpdateService;
import unnamed.fd1;
import unnamed.mt0;
import unnamed.o23;

public class UpdatePendingFragment extends BaseFragment {
    public final UpdateService updateRepository = AppComponent.getInstance().getGraph().updateService;
    public ApkFile pendingUpdate;
    
    @Override public final void D(Context context) {
        super.D(context);
        // latestUpdate.get() is called without a check, so an update must be recorded before this
        // fragment attaches. Only its revision goes into the ApkFile.
        this.pendingUpdate = new ApkFile(this.updateRepository.latestUpdate.get().revision);
    }
    
    @Override public final View F(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final UpdatePendingBinding _binding = (UpdatePendingBinding) mt0.a(inflater, R.layout.update_pending, container, false);
        _binding.setItem(new UpdatePendingItem(this.pendingUpdate));
        return _binding.i0;
    }
    
    @Override public final void A() {
        super.A();
        final String title = q(R.string.title_update_pending);
        final o23 supportActionBar = this.k().o();
        supportActionBar.Y(null);
        supportActionBar.a0(title);
    }
    
    /**
     * Although declared after the methods, this field initializer runs during construction, before
     * L hands it to fd1.b().
     */
    public final UpdateInstaller eventListener = new UpdateInstaller(this);
    
    @Override public final void L() {
        super.L();
        fd1.b().k(this.eventListener);
    }
    
    @Override public final void M() {
        super.M();
        fd1.b().i(this.eventListener);
    }
}
