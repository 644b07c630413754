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
import com.fendavio.app.adapter.Binders;
import com.fendavio.app.databinding.UnitSelectBinding;
import com.fendavio.app.viewmodel.CourseViewModel;
import com.fendavio.dao.Course;
import com.fendavio.domain.services.EducationService;

import org.greenrobot.eventbus.EventBus;

import unnamed.BaseFragment;
import unnamed.UnitSelectArgs;
import unnamed.UnitSelectEventHandler;

public class UnitSelectFragment extends BaseFragment {
    public final EducationService courseRepository = FendavioApplication.getSelf().getServices().getEducationService();
    public final UnitSelectEventHandler eventListener = new UnitSelectEventHandler(this);
    
    public Course course;
    public long userId;
    
    /**
     * get() is called without a check, so a course with args.courseId has to exist when this
     * fragment attaches. userId is kept as passed, separate from the course.
     */
    @Override public final void onAttach(Context context) {
        super.onAttach(context);
        final UnitSelectArgs args = UnitSelectArgs.fromBundle(requireArguments());
        this.course = courseRepository.getCourseById(args.courseId).get();
        this.userId = args.userId;
    }
    
    @Override public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final UnitSelectBinding _binding = (UnitSelectBinding) DataBindingUtil.inflate(inflater, R.layout.unit_select, container, false);
        _binding.setCourseViewModel(new CourseViewModel(
                this.course,
                courseRepository.getUser(this.userId),
                Binders.unitItemBinder(),
                Binders.examItemBinder()));
        return _binding.getRoot();
    }
    
    @Override public final void onStart() {
        super.onStart();
        // Reads course, which is only assigned in onAttach.
        final String title = this.course.getName();
        final ActionBar supportActionBar = ((AppCompatActivity) requireActivity()).getSupportActionBar();
        supportActionBar.setSubtitle(null);
        supportActionBar.setTitle(title);
    }
    
    /**
     * onPause and onResume pass the same eventListener instance to EventBus.getDefault(), so the
     * unregister in onPause removes the instance registered in onResume.
     */
    @Override public final void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this.eventListener);
    }
    
    @Override public final void onResume() {
        super.onResume();
        EventBus.getDefault().register(this.eventListener);
    }
}
