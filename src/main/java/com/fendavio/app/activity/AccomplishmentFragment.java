package com.fendavio.app.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.fendavio.app.FendavioApplication;
import com.fendavio.app.R;
import com.fendavio.app.databinding.AccomplishmentBinding;
import com.fendavio.app.viewmodel.AccomplishmentViewModel;
import com.fendavio.dao.Accomplishment;
import com.fendavio.domain.services.EducationService;

import org.greenrobot.eventbus.EventBus;

import unnamed.AccomplishmentEventListener;
import unnamed.AccomplishmentFragmentArgs;
import unnamed.BaseFragment;

/**
 * A fragment showing a single accomplishment.
 */
public class AccomplishmentFragment extends BaseFragment {
    @NonNull
    public final EducationService repository;
    @NonNull
    public final AccomplishmentEventListener eventListener;
    public Accomplishment accomplishment;

    public AccomplishmentFragment() {
        repository = FendavioApplication.getSelf().getServices().getEducationService();
        eventListener = new AccomplishmentEventListener(this);
    }

    /**
     * Expects onAttach to have set accomplishment; the toolbar title is the name of the course of
     * the accomplishment's exam.
     */
    @Override
    public final void onStart() {
        super.onStart();
        ((AppCompatActivity) requireActivity()).getSupportActionBar().setSubtitle(null);
        ((AppCompatActivity) requireActivity())
                .getSupportActionBar()
                .setTitle(accomplishment.getExam().getRootCourse().getName());
    }

    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        long accomplishmentId = AccomplishmentFragmentArgs.fromBundle(requireArguments()).accomplishmentId;
        // Left null when no record matches the id. onStart and onCreateView both use the field
        // without checking it.
        this.accomplishment = repository.getAccomplishmentById(accomplishmentId);
    }

    @NonNull
    @Override
    public final View onCreateView(
            @NonNull LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {

        AccomplishmentBinding binding =
                (AccomplishmentBinding) DataBindingUtil.inflate(inflater, R.layout.accomplishment, container, false);
        // The view model gets the record that accomplishment holds now. If the field is reassigned
        // after onCreateView runs, the view model does not see the change.
        binding.setAccomplishmentViewModel(new AccomplishmentViewModel(accomplishment));

        return binding.getRoot();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // onPause unregisters and onResume registers, as the activity does.
        EventBus.getDefault().unregister(this.eventListener);
    }


    @Override
    public final void onResume() {
        super.onResume();
        EventBus.getDefault().register(this.eventListener);
    }

}
