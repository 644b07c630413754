/*
 * Presents one exam for data binding, with its name, type, a pass color and a progress flag, plus
 * a list of question view models when a question binder is supplied. resetQuestions rebuilds that
 * list from the exam and can be called again after construction. Clicks on the exam and on submit
 * are published as EventBus events.
 */
package com.fendavio.app.viewmodel;

import android.view.View;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;
import androidx.databinding.ObservableArrayList;

import com.fendavio.app.adapter.binder.ItemBinder;
import com.fendavio.app.events.ExamSelectedEvent;
import com.fendavio.app.events.ExamSubmitEvent;
import com.fendavio.dao.Exam;
import com.fendavio.dao.Question;
import com.fendavio.dao.User;
import com.fendavio.domain.Card;

import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

public class ExamViewModel extends BaseObservable {

    private final Exam mExam;
    private final User mUser;
    /**
     * Toggled only through setIsProgress, which notifies bound views.
     */
    private boolean mIsProgress;
    private final ItemBinder<QuestionViewModel> mQuestionItemBinder;
    private final ItemBinder<ChoiceViewModel> mChoiceItemBinder;

    @Bindable
    public ObservableArrayList<QuestionViewModel> questions = new ObservableArrayList<>();

    public ExamViewModel(Exam exam, User user,
                         ItemBinder<QuestionViewModel> binder,
                         ItemBinder<ChoiceViewModel> choiceItemBinder) {
        this.mExam = exam;
        this.mUser = user;
        this.mQuestionItemBinder = binder;
        this.mChoiceItemBinder = choiceItemBinder;

        // With the two-argument constructor the binder is null, so the list stays empty.
        resetQuestions();
    }

    public ExamViewModel(Exam exam, User user) {
        this(exam, user, null, null);
    }

    public ItemBinder<QuestionViewModel> getQuestionItemBinder() {
        return mQuestionItemBinder;
    }

    public String getName() {
        return mExam.getName();
    }

    public String getTypeName() {
        return mExam.getTypeName();
    }

    public Card getColor() {
        // GREEN once the user has passed the exam, WHITE otherwise.
        return mExam.isPassedBy(mUser) ?
                Card.GREEN :
                Card.WHITE;
    }

    public boolean hasQuestions() {
        return !questions.isEmpty();
    }

    @Bindable
    public boolean getIsProgress() {
        return mIsProgress;
    }

    public void setIsProgress(final boolean isProgress) {
        this.mIsProgress = isProgress;
        notifyPropertyChanged(18);
    }

    public void onClickExam(View view) {
        EventBus.getDefault().post(new ExamSelectedEvent(mExam, mUser));
    }

    public void onClickExamSubmit(View view) {
        EventBus.getDefault().post(new ExamSubmitEvent(mExam));
    }

    public void resetQuestions() {
        if (mQuestionItemBinder == null) {
            return;
        }

        // Clearing first means repeated calls replace the list rather than append to it.
        questions.clear();

        for (Question q : mExam.getQuestions()) {
            // Each question view model receives the choice binder, which may be null.
            questions.add(new QuestionViewModel(q, mUser, mChoiceItemBinder));
        }
    }

    public boolean isBoundToCourse() {
        return mExam.isBoundToCourse();
    }

    public boolean areAllQuestionsAnswered() {
        return mExam.areAllQuestionsAnsweredBy(mUser);
    }

    boolean isContainExam(Exam exam) {
        // Compares by id with Objects.equals, so two null ids also count as a match.
        return Objects.equals(this.mExam.getId(), exam.getId());
    }
}
