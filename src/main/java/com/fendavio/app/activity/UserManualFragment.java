package com.fendavio.app.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;

import com.fendavio.app.BR;
import com.fendavio.app.FendavioApplication;
import com.fendavio.app.R;
import com.fendavio.app.databinding.UserManualBinding;
import com.fendavio.app.viewmodel.ManualViewModel;
import com.fendavio.domain.Manual;

import unnamed.BaseFragment2;
import unnamed.ManualSync;

public class UserManualFragment extends BaseFragment2 {
    public final ManualSync manualRepository = FendavioApplication.getInstance().getAppServices().manualSync;
    public Manual manual;
    public ManualViewModel model;
    
    @Override public final void onAttach(Context context) {
        super.onAttach(context);
        // Reads the manual's state (whether it was read) as soon as the fragment attaches, ahead
        // of view creation.
        manual = manualRepository.api.getManual();
    }
    
    @Override public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final UserManualBinding _binding = (UserManualBinding) DataBindingUtil.inflate(inflater, R.layout.user_manual, container, false);
        // The web view loads the manual from the current server's doc address.
        model = new ManualViewModel(manual);
        _binding.setManualViewModel(model);
        return _binding.getRoot();
    }
    
    /**
     * The accept button is enabled once the manual was read before, there is no network, or the
     * text has been scrolled to its end; accepting records that the manual was read.
     */
    @Override public final void onViewCreated(View root, Bundle savedInstanceState) {
        final String title = getString(R.string.title_user_manual);
        final ActionBar o = getActionBar();
        // If getActionBar returns null, the title is skipped but clearSubtitle still runs.
        if(o != null) {
            o.setTitle(title);
        }
        clearSubtitle();
        final Button accept = root.findViewById(R.id.accept);
        accept.setEnabled(model.getIsAcceptEnabled());
        model.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (propertyId == BR.isAcceptEnabled || propertyId == BR._all) {
                    accept.setEnabled(model.getIsAcceptEnabled());
                }
            }
        });
        accept.setOnClickListener(model::onClickAccept);
    }
}
