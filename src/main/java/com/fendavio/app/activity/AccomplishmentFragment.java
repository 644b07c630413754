package com.fendavio.app.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.fendavio.app.R;

import unnamed.AccomplishmentBinding;
import unnamed.AccomplishmentEventListener;
import unnamed.AccomplishmentFragmentArgs;
import unnamed.AccomplishmentListener;
import unnamed.AccomplishmentRecord;
import unnamed.AppComponent;
import unnamed.BaseFragment;
import unnamed.ContentRepository;
import unnamed.EventBusHolder;
import unnamed.RecordQuery;
import unnamed.SyncRecord;
import unnamed.mt0;
import unnamed.zl5;

/**
 * A fragment showing a single accomplishment.
 */
public class AccomplishmentFragment extends BaseFragment {
    @NonNull
    public final ContentRepository repository;
    @NonNull
    public final AccomplishmentEventListener eventListener;
    public SyncRecord accomplishment;

    public AccomplishmentFragment() {
        repository = AppComponent.getInstance().getServices().contentRepository;
        eventListener = new AccomplishmentEventListener(this);
    }

    /**
     * Expects D to have set accomplishment; the toolbar title is the name of the accomplishment's
     * parent.
     */
    @Override
    public final void A() {
        J0 = true;
        requireBaseActivity().o().Y(null);
        requireBaseActivity()
                .o()
                .a0(accomplishment.parent.get().name);
    }

    @Override
    public final void D(@NonNull Context context) {
        super.D(context);
        long accomplishmentId = AccomplishmentFragmentArgs.fromBundle(V()).accomplishmentId;
        // Blocking read of the record in the repository's database
        AccomplishmentRecord record = (AccomplishmentRecord) zl5.x(
                repository.accomplishmentDao.database, true, false, new RecordQuery(accomplishmentId, 4));
        // Left null when no record matches the id. A and F both use the field without checking it.
        this.accomplishment = record != null ? repository.loadSyncRecord(record) : null;
    }

    @NonNull
    @Override
    public final View F(
            @NonNull LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {

        AccomplishmentBinding binding =
                (AccomplishmentBinding) mt0.a(inflater, R.layout.accomplishment, container, false);
        // The listener gets the record that accomplishment holds now. If the field is reassigned
        // after F runs, the listener does not see the change.
        binding.setListener(new AccomplishmentListener(accomplishment));

        return binding.i0;
    }

    @Override
    public final void I() {
        J0 = true;
    }


    @Override
    public final void L() {
        J0 = true;
        // L calls k and M calls i. This matches the activity, which calls i in onResume and k in
        // onPause.
        EventBusHolder.b().k(this.eventListener);
    }


    @Override
    public final void M() {
        J0 = true;
        EventBusHolder.b().i(this.eventListener);
    }

}
