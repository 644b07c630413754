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
import com.fendavio.app.databinding.ExamSubmitBinding;
import com.fendavio.app.viewmodel.ExamViewModel;
import com.fendavio.dao.Exam;
import com.fendavio.domain.services.EducationService;

import org.greenrobot.eventbus.EventBus;

import unnamed.BaseFragment;
import unnamed.ExamSubmitFragmentArgs;
import unnamed.ExamSubmitHandler;

/**
 * A fragment showing the submit screen of an exam.
 */
public class ExamSubmitFragment extends BaseFragment {
    @NonNull
    public final EducationService repository;
    @NonNull
    public final ExamSubmitHandler eventListener;
    public Exam exam;
    public long userId;
    public ExamViewModel submitter;

    public ExamSubmitFragment() {
        repository = FendavioApplication.getSelf().getServices().getEducationService();
        eventListener = new ExamSubmitHandler(this);
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Needs exam from onAttach; the title is the name of the exam's course.
        ((AppCompatActivity) requireActivity())
                .getSupportActionBar()
                .setTitle(exam.getRootCourse().getName());
        ((AppCompatActivity) requireActivity()).getSupportActionBar().setSubtitle(null);
    }

    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        ExamSubmitFragmentArgs args =
                ExamSubmitFragmentArgs.fromBundle(requireArguments());
        this.exam = repository.getExamById(args.examId).get();
        this.userId = args.userId;
    }

    @NonNull
    @Override
    public final View onCreateView(
            @NonNull LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {

        ExamSubmitBinding binding =
                (ExamSubmitBinding) DataBindingUtil.inflate(inflater, R.layout.exam_submit, container, false);
        // A new submitter is created each time onCreateView runs. The field always refers to the
        // one bound to the current view.
        this.submitter = new ExamViewModel(exam, repository.getUser(userId));
        binding.setExamViewModel(this.submitter);

        return binding.getRoot();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Unregistered in onPause and registered in onResume, the pairing the activity uses.
        EventBus.getDefault().unregister(this.eventListener);
    }

    @Override
    public final void onResume() {
        super.onResume();
        EventBus.getDefault().register(this.eventListener);
    }


}
