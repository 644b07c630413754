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
import com.fendavio.app.databinding.ExamBinding;
import com.fendavio.app.viewmodel.ExamViewModel;
import com.fendavio.dao.Exam;
import com.fendavio.dao.User;
import com.fendavio.domain.services.EducationService;

import org.greenrobot.eventbus.EventBus;

import java.util.concurrent.TimeUnit;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import unnamed.BaseFragment;
import unnamed.ExamEventListener;
import unnamed.ExamFragmentAction;
import unnamed.ExamFragmentArgs;

/**
 * A fragment showing a single exam.
 */
public class ExamFragment extends BaseFragment {
    @NonNull
    public final EducationService repository;
    @NonNull
    public final ExamEventListener eventListener;
    /**
     * Assigned in onCreateView. scheduleExamTasks reads binding.questionPager, so it must only run
     * after onCreateView.
     */
    public ExamBinding binding;
    public Exam exam;
    public long userId;


    public ExamFragment() {
        repository = FendavioApplication.getSelf().getServices().getEducationService();
        eventListener = new ExamEventListener(this);
    }

    @Override
    public final void onStart() {
        super.onStart();
        ((AppCompatActivity) requireActivity()).getSupportActionBar().setSubtitle(null);
        ((AppCompatActivity) requireActivity())
                .getSupportActionBar()
                .setTitle(exam.getRootCourse().getName());
    }

    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        ExamFragmentArgs args = ExamFragmentArgs.fromBundle(requireArguments());
        // The exam is loaded once, here. onStart, onCreateView and onResume all use it afterwards.
        this.exam = repository.getExamById(args.examId).get();
        this.userId = args.userId;
    }

    public final User getUser() {
        return repository.getUser(userId);
    }

    @NonNull
    @Override
    public final View onCreateView(
            @NonNull LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {

        binding = (ExamBinding) DataBindingUtil.inflate(inflater, R.layout.exam, container, false);
        // One page per question. The question binder puts the image layout before the generic
        // layout, and so does the choice binder for each question's choices.
        binding.setExamViewModel(
                new ExamViewModel(exam, getUser(), Binders.questionItemBinder(), Binders.choiceItemBinder()));

        return binding.getRoot();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
    }


    @Override
    public final void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this.eventListener);
    }


    @Override
    public final void onResume() {
        super.onResume();
        EventBus.getDefault().register(this.eventListener);
        // Tasks are scheduled only when the exam already has answers and every question is
        // answered by this user.
        User user = getUser();
        if (exam.getQuestions().stream().anyMatch(question -> question.isAnsweredBy(user))
                && exam.areAllQuestionsAnsweredBy(user)) {
            scheduleExamTasks();
        }
    }

    /**
     * After a short pause (the chosen answer is shown), moves on from the current page: to the
     * next question while there is one; past the last one, to the submit screen when every
     * question is answered, or a toast naming the skipped questions otherwise.
     */
    public final void scheduleExamTasks() {
        // Read again here rather than passed in from onResume. Every check below gets the value
        // from the moment of scheduling.
        boolean allSaved = exam.areAllQuestionsAnsweredBy(getUser());
        // Starts from the page after the current one; each chain observes its result on the main
        // thread
        Single<Integer> persisted = Single.just(binding.questionPager.getCurrentItem() + 1)
                .delay(1, TimeUnit.SECONDS, Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .cache();
        persisted.filter(new ExamFragmentAction(this, 6))
                .subscribe(new ExamFragmentAction(this, 1));
        persisted.filter(new ExamFragmentAction(this, 7))
                .filter(page -> allSaved)
                .subscribe(new ExamFragmentAction(this, 4));
        persisted.filter(new ExamFragmentAction(this, 7))
                .filter(page -> !allSaved)
                .subscribe(new ExamFragmentAction(this, 5));
    }


}
