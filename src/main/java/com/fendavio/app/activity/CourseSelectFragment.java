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
import com.fendavio.app.adapter.Binders;
import com.fendavio.app.databinding.CourseSelectBinding;
import com.fendavio.app.viewmodel.CoursesViewModel;
import com.fendavio.domain.services.EducationService;

import org.greenrobot.eventbus.EventBus;

import unnamed.AttachmentSync;
import unnamed.BaseFragment;
import unnamed.CourseSelectEventListener;
import unnamed.CourseSelectFragmentArgs;

/**
 * A fragment representing a list of Items.
 */
public class CourseSelectFragment extends BaseFragment {
    @NonNull
    public final AttachmentSync repository;
    @NonNull
    public final CourseSelectEventListener eventListener;
    /**
     * Set only in onAttach from the arguments (the drawer passes the signed-in user). onCreateView
     * passes it to the view model as a value, so onAttach must run before onCreateView.
     */
    public long userId;


    public CourseSelectFragment() {
        repository = FendavioApplication.getInstance().getAppServices().attachmentSync;
        eventListener = new CourseSelectEventListener(this);
    }

    @Override
    public final void onStart() {
        super.onStart();
        // The title comes from a string resource. Unlike the other fragments, this screen does not
        // depend on any loaded record.
        String title = getString(R.string.title_course_select);
        ((AppCompatActivity) requireActivity()).getSupportActionBar().setTitle(title);
        ((AppCompatActivity) requireActivity()).getSupportActionBar().setSubtitle(null);
    }

    @Override
    public final void onAttach(@NonNull Context ctx) {
        super.onAttach(ctx);
        CourseSelectFragmentArgs args =
                CourseSelectFragmentArgs.fromBundle(requireArguments());
        userId = args.userId;
    }

    @NonNull
    @Override
    public final View onCreateView(
            @NonNull LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        CourseSelectBinding binding =
                (CourseSelectBinding) DataBindingUtil.inflate(inflater, R.layout.course_select, container, false);
        // The view model copies userId when it is built here, so a later change to the field
        // does not reach it.
        EducationService educationService =
                FendavioApplication.getSelf().getServices().getEducationService();
        CoursesViewModel viewModel =
                new CoursesViewModel(educationService.getUser(this.userId), Binders.courseItemBinder());
        binding.setCoursesViewModel(viewModel);

        return binding.getRoot();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // The same register/unregister pairing across onPause and onResume as the other
        // fragments and the activity.
        EventBus.getDefault().unregister(this.eventListener);
    }

    @Override
    public final void onResume() {
        super.onResume();
        EventBus.getDefault().register(this.eventListener);
    }
}
