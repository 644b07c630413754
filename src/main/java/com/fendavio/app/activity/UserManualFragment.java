package com.fendavio.app.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fendavio.app.R;

import unnamed.AppComponent;
import unnamed.BaseFragment2;
import unnamed.ManualSync;
import unnamed.UserManualBinding;
import unnamed.UserManualViewModel;
import unnamed.mt0;
import unnamed.o23;

public class UserManualFragment extends BaseFragment2 {
    public final ManualSync manualRepository = AppComponent.getInstance().getGraph().manualSync;
    
    @Override public final void D(Context context) {
        super.D(context);
        // Calls getManual as soon as the fragment attaches, ahead of view creation. Its result is
        // not kept here.
        manualRepository.api.getManual();
    }
    
    @Override public final View F(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final UserManualBinding _binding = (UserManualBinding) mt0.a(inflater, R.layout.user_manual, container, false);
        final UserManualViewModel model = new UserManualViewModel();
        AppComponent.getInstance().getGraph();
        // The view model's repository is assigned after construction, so it must be set before
        // setViewModel binds the model.
        model.manualRepository = AppComponent.getInstance().getGraph().manualSync;
        _binding.setViewModel(model);
        return _binding.i0;
    }
    
    @Override public final void Q(View root) {
        final String title = q(R.string.title_user_manual);
        final o23 o = getSupportActionBar();
        // If getSupportActionBar returns null, the title is skipped but clearSubtitle still runs.
        if(o != null) {
            o.a0(title);
        }
        clearSubtitle();
    }
}
