package com.fendavio.app.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.fendavio.app.R;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import unnamed.AppComponent;
import unnamed.BaseFragment;
import unnamed.ContentRepository;
import unnamed.EventBusHolder;
import unnamed.ExamBinding;
import unnamed.ExamEventListener;
import unnamed.ExamFlagAction;
import unnamed.ExamFragmentArgs;
import unnamed.ExamFunction;
import unnamed.ExamRecord;
import unnamed.ExamStep;
import unnamed.ExamSubmitter;
import unnamed.ItemType;
import unnamed.ItemTypeList;
import unnamed.QuestionItemType;
import unnamed.ba3;
import unnamed.da;
import unnamed.da3;
import unnamed.dc1;
import unnamed.e80;
import unnamed.ja3;
import unnamed.la3;
import unnamed.lc1;
import unnamed.lc4;
import unnamed.m91;
import unnamed.mt0;
import unnamed.ot1;
import unnamed.q93;
import unnamed.ta3;
import unnamed.uc4;

/**
 * A fragment showing a single exam.
 */
public class ExamFragment extends BaseFragment {
    @NonNull
    public final ContentRepository repository;
    @NonNull
    public final ExamEventListener eventListener;
    /**
     * Assigned in F. scheduleExamTasks reads binding.viewPager, so it must only run after F.
     */
    public ExamBinding binding;
    public ExamRecord exam;
    public long examId;


    public ExamFragment() {
        repository = AppComponent.getInstance().getServices().contentRepository;
        eventListener = new ExamEventListener(this);
    }

    @Override
    public final void A() {
        J0 = true;
        requireBaseActivity().o().Y(null);
        requireBaseActivity()
                .o()
                .a0(exam.getParent().name);
    }

    @Override
    public final void D(@NonNull Context context) {
        super.D(context);
        ExamFragmentArgs args = ExamFragmentArgs.fromBundle(V());
        // The exam is loaded once, here. A, F and M all use it afterwards.
        this.exam = repository.getExam(args.examId).get();
        // examId holds the arguments' instanceId, not args.examId. The repository checks and
        // ExamSubmitter are all keyed by this instance id.
        this.examId = args.instanceId;
    }

    @NonNull
    @Override
    public final View F(
            @NonNull LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {

        binding = (ExamBinding) mt0.a(inflater, R.layout.exam, container, false);
        // There are two item-type lists: one for question layouts and one for choice layouts. Each
        // list puts the image layout (flag 1) before the generic layout (flag 0).
        binding.setHandler(
                new ExamSubmitter(exam, examId, new ItemTypeList(
                    Arrays.<ItemType>asList(
                            new QuestionItemType(11 * 2, R.layout.question_image, 1),
                            new QuestionItemType(11 * 2, R.layout.question_any, 0)
                    )),
                        new ItemTypeList(
                                Arrays.<ItemType>asList(
                                        new QuestionItemType(3, R.layout.choice_item_image, 1),
                                        new QuestionItemType(3, R.layout.choice_item_any, 0)
                                )))
        );

        return binding.i0;
    }

    @Override
    public final void I() {
        J0 = true;
    }


    @Override
    public final void L() {
        J0 = true;
        EventBusHolder.b().k(this.eventListener);
    }


    @Override
    public final void M() {
        J0 = true;
        EventBusHolder.b().i(this.eventListener);
        // Tasks are scheduled only when the exam already has answers and checkAllSaved reports
        // true for this instance.
        if (!exam.answers.isEmpty() && repository.checkAllSaved(examId, exam)) {
            scheduleExamTasks();
        }
    }

    /**
     * Builds one shared source, persisted, from the pager's current page. Four chains branch from
     * it, each ending in its own h call with the same ot1 handlers. ExamStep indices 0–8 are each
     * used exactly once.
     */
    public final void scheduleExamTasks() {
        // Read again here rather than passed in from M. Every ExamFlagAction below gets the value
        // from the moment of scheduling.
        boolean allSaved = repository.checkAllSaved(examId, exam);
        // Starts from the current page; each chain observes its result on the main thread
        ta3 currentPage = q93.f(binding.viewPager.getCurrentItem());
        lc4 scheduler = uc4.a;
        e80.w("unit is null", TimeUnit.SECONDS);
        e80.w("scheduler is null", scheduler);
        ba3 delayed = new ba3(currentPage, scheduler, 0);
        ExamFunction persistPage = new ExamFunction(4, this);
        la3 persisted = new la3(delayed, persistPage, 2);
        ExamStep firstStep = new ExamStep(this, 6);
        // firstChain and finalChain both start from persisted, but they use different steps: 6 and
        // 7.
        da3 firstChain = new da3(persisted, firstStep, 1);
        ExamStep finalStep = new ExamStep(this, 7);
        da3 finalChain = new da3(persisted, finalStep, 1);
        ExamFlagAction firstFlag = new ExamFlagAction(1, allSaved);
        // First chain order: step 6, then flag kind 1, then result step 8.
        ja3 firstOnMain = new da3(firstChain, firstFlag, 1).g(da.a());
        ExamStep firstResult = new ExamStep(this, 8);
        q93 firstSingle = new da3(firstOnMain, firstResult, 0);
        lc1 onSuccess = ot1.d;
        m91 onError = ot1.e;
        dc1 onComplete = ot1.c;
        firstSingle.h(onSuccess, onError, onComplete);
        ExamFlagAction secondFlag = new ExamFlagAction(2, allSaved);
        da3 secondFlagged = new da3(persisted, secondFlag, 1);
        ExamStep secondStep = new ExamStep(this, 0);
        // Only the second chain adds .d(ExamStep 1) before g.
        ja3 secondOnMain = new da3(secondFlagged, secondStep, 1).d(new ExamStep(this, 1)).g(da.a());
        ExamStep secondResult = new ExamStep(this, 2);
        new da3(secondOnMain, secondResult, 0).h(onSuccess, onError, onComplete);
        // The second and third chains use the same flag kind, 2, with the same allSaved. They
        // differ only in their steps: 0, 1, 2 versus 3, 4.
        ExamFlagAction thirdFlag = new ExamFlagAction(2, allSaved);
        da3 thirdFlagged = new da3(persisted, thirdFlag, 1);
        ExamStep thirdStep = new ExamStep(this, 3);
        ja3 thirdOnMain = new da3(thirdFlagged, thirdStep, 1).g(da.a());
        ExamStep thirdResult = new ExamStep(this, 4);
        new da3(thirdOnMain, thirdResult, 0).h(onSuccess, onError, onComplete);
        ExamFlagAction finalFlag = new ExamFlagAction(0, allSaved);
        // Final chain order: step 7, then flag kind 0, then result step 5.
        ja3 finalOnMain = new da3(finalChain, finalFlag, 1).g(da.a());
        ExamStep finalResult = new ExamStep(this, 5);
        new da3(finalOnMain, finalResult, 0).h(onSuccess, onError, onComplete);
    }


}
