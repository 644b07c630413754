package com.fendavio.app.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.fendavio.app.R;

import unnamed.AppComponent;
import unnamed.BaseFragment;
import unnamed.ContentRepository;
import unnamed.EventBusHolder;
import unnamed.ExamRecord;
import unnamed.ExamSubmitBinding;
import unnamed.ExamSubmitFragmentArgs;
import unnamed.ExamSubmitHandler;
import unnamed.ExamSubmitter;
import unnamed.mt0;

/**
 * A fragment showing the submit screen of an exam.
 */
public class ExamSubmitFragment extends BaseFragment {
    @NonNull
    public final ContentRepository repository;
    @NonNull
    public final ExamSubmitHandler eventListener;
    public ExamRecord exam;
    public long examId;
    public ExamSubmitter submitter;

    public ExamSubmitFragment() {
        repository = AppComponent.getInstance().getServices().contentRepository;
        eventListener = new ExamSubmitHandler(this);
    }

    @Override
    public final void A() {
        J0 = true;
        // Needs exam from D; the title is the name of the exam's parent.
        requireBaseActivity()
                .o()
                .a0(exam.getParent().name);
        requireBaseActivity().o().Y(null);
    }

    @Override
    public final void D(@NonNull Context context) {
        super.D(context);
        ExamSubmitFragmentArgs args =
                ExamSubmitFragmentArgs.fromBundle(V());
        this.exam = repository.getExam(args.examId).get();
        // As in ExamFragment, examId holds the arguments' instanceId. ExamSubmitter is built with
        // that value.
        this.examId = args.instanceId;
    }

    @NonNull
    @Override
    public final View F(
            @NonNull LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {

        ExamSubmitBinding binding =
                (ExamSubmitBinding) mt0.a(inflater, R.layout.exam_submit, container, false);
        // A new submitter is created each time F runs. The field always refers to the one bound to
        // the current view.
        this.submitter = new ExamSubmitter(examId, exam);
        binding.setSubmitter(this.submitter);

        return binding.i0;
    }

    @Override
    public final void I() {
        J0 = true;
    }


    @Override
    public final void L() {
        J0 = true;
        // k in L and i in M, matching the pairing the activity uses in onPause and onResume.
        EventBusHolder.b().k(this.eventListener);
    }

    @Override
    public final void M() {
        J0 = true;
        EventBusHolder.b().i(this.eventListener);
    }


}
